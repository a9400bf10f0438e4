/*
 * Creates the main router and its Mutiny form. initializeRouter on the Vert.x supplier from
 * proxykey49 gives proxykey58, and createMutinyRouter on that gives proxykey60. The synthetic
 * bean, route and router finalisation tasks read these keys, so this task runs before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$preinitializeRouter_1141331088 implements StartupTask
{
    public VertxHttpProcessor$preinitializeRouter_1141331088()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");

        Object[] results = new Object[1];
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
            final Object value = context.getValue("proxykey49");
            final Object methodResult = ((VertxHttpRecorder) instance).initializeRouter((java.util.function.Supplier) value);
            context.putValue("proxykey58", methodResult);
        }

        {
            final Object instance = results[0];
            // This block reads proxykey58 back from the context right after the previous block
            // stored it, so the two blocks must stay in this order.
            final Object value = context.getValue("proxykey58");
            final Object methodResult = ((VertxHttpRecorder) instance).createMutinyRouter((io.quarkus.runtime.RuntimeValue) value);
            context.putValue("proxykey60", methodResult);
        }

    }
}
