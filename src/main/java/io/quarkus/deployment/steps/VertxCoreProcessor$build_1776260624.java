/*
 * Configures the core Vert.x instance and publishes it along with two event loop suppliers.
 * configureVertx receives the Vert.x configuration, launch mode NORMAL, the shutdown context, an
 * empty list and the executor from proxykey45. Its result goes to proxykey49, which the HTTP,
 * router, Vert.x and synthetic bean tasks here read. The mainSupplier and bossSupplier results go
 * to proxykey54 and proxykey55, which the runtime synthetic bean map stores under its two
 * EventLoopGroup keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$build_1776260624 implements StartupTask
{
    public VertxCoreProcessor$build_1776260624()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");

        Object[] results = new Object[4];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        results[1] = Config.VertxConfiguration;
        {
            final Object methodResult = new java.util.ArrayList();
            results[2] = methodResult;
        }

        // Slot 3 aliases the ArrayList in slot 2; nothing is added to it before configureVertx, so
        // the list argument is always empty.
        results[3] = results[2];
        {
            final Object methodResult = new VertxCoreRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam2 = results[1];
            final LaunchMode constructorParam3 = LaunchMode.NORMAL;
            final Object constructorParam4 = context.getValue("io.quarkus.runtime.ShutdownContext");
            final Object constructorParam5 = results[3];
            // The thread pool task must have stored proxykey45 first; the value is cast to
            // ExecutorService at the call.
            final Object constructorParam6 = context.getValue("proxykey45");
            final Object methodResult = ((VertxCoreRecorder) instance).configureVertx((io.quarkus.vertx.core.runtime.config.VertxConfiguration) constructorParam2, constructorParam3, (io.quarkus.runtime.ShutdownContext) constructorParam4, (java.util.List) constructorParam5, (java.util.concurrent.ExecutorService) constructorParam6);
            context.putValue("proxykey49", methodResult);
        }

        {
            final Object instance = results[0];
            // Both supplier calls use the recorder object that has already run configureVertx in
            // the block above.
            final Object methodResult = ((VertxCoreRecorder) instance).mainSupplier();
            context.putValue("proxykey54", methodResult);
        }

        {
            final Object instance = results[0];
            final Object methodResult = ((VertxCoreRecorder) instance).bossSupplier();
            context.putValue("proxykey55", methodResult);
        }

    }
}
