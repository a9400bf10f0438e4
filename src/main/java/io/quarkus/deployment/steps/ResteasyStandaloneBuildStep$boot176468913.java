/*
 * Builds the RESTEasy request handler from two values in the startup context and two static config
 * objects, and stores it. Then it calls start on the same recorder with the shutdown context. Both
 * calls use the one recorder in slot 0, and start runs only after the handler is stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/** Puts the RESTEasy request handler under proxykey122 and registers the deployment's shutdown. */
public class ResteasyStandaloneBuildStep$boot176468913 implements StartupTask
{
    public ResteasyStandaloneBuildStep$boot176468913()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");

        // Three slots: 0 holds the recorder, 1 the HTTP config, and 2 the RESTEasy Vert.x config.
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        results[1] = Config.HttpConfiguration;
        results[2] = Config.ResteasyVertxConfig;
        {
            final Object methodResult = new ResteasyStandaloneRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey49");
            // ArcProcessor.setupExecutor reads this same key as an ExecutorService; here the value
            // is cast only to Executor, so one object serves both roles.
            final Object constructorParam2 = context.getValue("proxykey45");
            final Object constructorParam3 = results[1];
            final Object constructorParam4 = results[2];
            final Object methodResult = ((ResteasyStandaloneRecorder) instance).vertxRequestHandler((java.util.function.Supplier) constructorParam1, (java.util.concurrent.Executor) constructorParam2, (io.quarkus.vertx.http.runtime.HttpConfiguration) constructorParam3, (io.quarkus.resteasy.runtime.ResteasyVertxConfig) constructorParam4);
            context.putValue("proxykey122", methodResult);
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("io.quarkus.runtime.ShutdownContext");
            final Boolean constructorParam2 = false;
            ((ResteasyStandaloneRecorder) instance).start((io.quarkus.runtime.ShutdownContext) constructorParam1, constructorParam2);
        }

    }
}
