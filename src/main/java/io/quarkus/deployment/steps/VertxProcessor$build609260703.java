/*
 * Calls VertxRecorder.configureVertx with the Vert.x supplier from proxykey49, two empty HashMaps,
 * launch mode NORMAL and the shutdown context. It then calls forceStart on the same supplier and
 * stores the result under proxykey108. The Vert.x core task must have stored proxykey49 first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

public class VertxProcessor$build609260703 implements StartupTask
{
    public VertxProcessor$build609260703()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxProcessor.build");

        Object[] results = new Object[5];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new java.util.HashMap();
            results[1] = methodResult;
        }

        // Slots 2 and 4 alias the HashMaps in slots 1 and 3; neither map gets entries before
        // configureVertx, so both map arguments are empty.
        results[2] = results[1];
        {
            final Object methodResult = new java.util.HashMap();
            results[3] = methodResult;
        }

        results[4] = results[3];
        {
            final Object methodResult = new VertxRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey49");
            final Object constructorParam2 = results[2];
            final LaunchMode constructorParam3 = LaunchMode.NORMAL;
            final Object constructorParam4 = context.getValue("io.quarkus.runtime.ShutdownContext");
            final Object constructorParam5 = results[4];
            ((VertxRecorder) instance).configureVertx((java.util.function.Supplier) constructorParam1, (java.util.Map) constructorParam2, constructorParam3, (io.quarkus.runtime.ShutdownContext) constructorParam4, (java.util.Map) constructorParam5);
        }

        {
            final Object instance = results[0];
            final Object value = context.getValue("proxykey49");
            // forceStart runs after configureVertx on the same recorder and reads proxykey49 from
            // the context again.
            final Object methodResult = ((VertxRecorder) instance).forceStart((java.util.function.Supplier) value);
            context.putValue("proxykey108", methodResult);
        }

    }
}
