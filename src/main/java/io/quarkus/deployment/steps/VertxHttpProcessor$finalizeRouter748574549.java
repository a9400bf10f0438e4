/*
 * Completes HTTP router setup. It creates a graceful shutdown handler and passes the routers from
 * proxykey58 and proxykey124, with the prefix "/q/", to mountFrameworkRouter. It then builds a
 * list of three filters and calls VertxHttpRecorder.finalizeRouter with that list and many context
 * and configuration values. All three recorder calls use the one VertxHttpRecorder held in
 * results[0]. The task reads proxykey58 and proxykey60 from router pre-initialisation, proxykey124
 * from router initialisation, proxykey49 from Vert.x core setup and proxykey45 from thread pool
 * setup, so it must follow all of those tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;

import java.util.Optional;

public class VertxHttpProcessor$finalizeRouter748574549 implements StartupTask
{
    public VertxHttpProcessor$finalizeRouter748574549()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");

        // There are thirteen slots: 0 for the recorder, 1 to 6 for three filters each with an
        // alias, 7 and 8 for the list and its alias, and 9 to 12 for configuration values.
        Object[] results = new Object[13];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new VertxHttpRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            // The handler is stored in the context rather than a slot so that the finalizeRouter
            // call below can read it back as proxykey126 and cast it to GracefulShutdownFilter.
            final Object methodResult = ((VertxHttpRecorder) instance).createGracefulShutdownHandler();
            context.putValue("proxykey126", methodResult);
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey58");
            final Object constructorParam2 = context.getValue("proxykey124");
            final String constructorParam3 = "/q/";
            ((VertxHttpRecorder) instance).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue) constructorParam1, (io.quarkus.runtime.RuntimeValue) constructorParam2, constructorParam3);
        }

        {
            // The initial capacity of 3 matches the three filters added below; the list still
            // grows if more are added.
            final Object methodResult = new java.util.ArrayList(3);
            results[7] = methodResult;
        }

        {
            final Object methodResult = new Filters.SimpleFilter();
            results[1] = methodResult;
        }

        {
            final Object instance = results[1];
            final Object value = context.getValue("proxykey22");
            ((Filters.SimpleFilter) instance).setHandler((io.vertx.core.Handler) value);
        }

        {
            final Object instance = results[1];
            // Each filter gets a handler from the context and a fixed priority: proxykey22 with
            // 200, proxykey31 with 100 and proxykey39 with 300. The list keeps the insertion order
            // 200, 100, 300, and nothing in this task sorts it by priority.
            final Integer methodParam1 = 200;
            ((Filters.SimpleFilter) instance).setPriority(methodParam1);
        }

        results[2] = results[1];
        {
            final Object methodResult = new Filters.SimpleFilter();
            results[3] = methodResult;
        }

        {
            final Object instance = results[3];
            final Object value = context.getValue("proxykey31");
            ((Filters.SimpleFilter) instance).setHandler((io.vertx.core.Handler) value);
        }

        {
            final Object instance = results[3];
            final Integer methodParam1 = 100;
            ((Filters.SimpleFilter) instance).setPriority(methodParam1);
        }

        results[4] = results[3];
        {
            final Object methodResult = new Filters.SimpleFilter();
            results[5] = methodResult;
        }

        {
            final Object instance = results[5];
            final Object value = context.getValue("proxykey39");
            ((Filters.SimpleFilter) instance).setHandler((io.vertx.core.Handler) value);
        }

        {
            final Object instance = results[5];
            final Integer methodParam1 = 300;
            ((Filters.SimpleFilter) instance).setPriority(methodParam1);
        }

        results[6] = results[5];
        {
            // This adds the alias slots 2, 4 and 6, which point to the same filter objects as
            // slots 1, 3 and 5.
            final Object previousResult = results[7];
            final Object value = results[2];
            ((java.util.Collection) previousResult).add(value);
        }

        {
            final Object previousResult = results[7];
            final Object value = results[4];
            ((java.util.Collection) previousResult).add(value);
        }

        {
            final Object previousResult = results[7];
            final Object value = results[6];
            ((java.util.Collection) previousResult).add(value);
        }

        results[8] = results[7];
        results[9] = Config.LiveReloadConfig;
        // An empty Optional is passed as the sixth finalizeRouter argument.
        results[10] = java.util.Optional.empty();
        results[11] = Config.HttpConfiguration;
        results[12] = Config.ShutdownConfig;
        {
            final Object instance = results[0];
            // proxykey113 and proxykey116 are cast to BeanContainer and Consumer, so an earlier
            // task must have stored values of those types.
            final Object constructorParam1 = context.getValue("proxykey113");
            final Object constructorParam2 = context.getValue("proxykey116");
            final Object constructorParam3 = results[8];
            final Object constructorParam4 = context.getValue("proxykey49");
            final Object constructorParam5 = results[9];
            final Object constructorParam6 = results[10];
            final Object constructorParam7 = context.getValue("proxykey58");
            final Object constructorParam8 = context.getValue("proxykey60");
            // The root path "/", launch mode NORMAL, Boolean false and the null body handler are
            // fixed values passed in this task.
            final String constructorParam9 = "/";
            final LaunchMode constructorParam10 = LaunchMode.NORMAL;
            final Boolean constructorParam11 = false;
            final Object constructorParam12 = null;
            final Object constructorParam13 = results[11];
            final Object constructorParam14 = context.getValue("proxykey126");
            final Object constructorParam15 = results[12];
            // This is the executor from thread pool setup, the same proxykey45 value that Vert.x
            // core setup received as an ExecutorService.
            final Object constructorParam16 = context.getValue("proxykey45");
            ((VertxHttpRecorder) instance).finalizeRouter((io.quarkus.arc.runtime.BeanContainer) constructorParam1, (java.util.function.Consumer) constructorParam2, (java.util.List) constructorParam3, (java.util.function.Supplier) constructorParam4, (io.quarkus.runtime.LiveReloadConfig) constructorParam5, (Optional) constructorParam6, (io.quarkus.runtime.RuntimeValue) constructorParam7, (io.quarkus.runtime.RuntimeValue) constructorParam8, constructorParam9, constructorParam10, constructorParam11, (io.vertx.core.Handler) constructorParam12, (io.quarkus.vertx.http.runtime.HttpConfiguration) constructorParam13, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) constructorParam14, (io.quarkus.runtime.shutdown.ShutdownConfig) constructorParam15, (java.util.concurrent.Executor) constructorParam16);
        }

    }
}
