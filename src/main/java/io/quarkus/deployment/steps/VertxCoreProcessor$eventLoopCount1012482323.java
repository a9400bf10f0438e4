/*
 * Takes the Vert.x config root from Config, lets a new VertxCoreRecorder calculate the event loop
 * thread count from it, and stores the result under proxykey28. If Config has not been initialized
 * yet, this access runs its static initializer, so a failure while reading properties would
 * surface in this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/** Puts the event loop count supplier under proxykey28 for VertxHttpProcessor.openSocket. */
public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask
{
    public VertxCoreProcessor$eventLoopCount1012482323()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");

        // Slot 0 holds the recorder, slot 1 the Vert.x config root.
        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        results[1] = Config.VertxConfiguration;
        {
            final Object methodResult = new VertxCoreRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object value = results[1];
            final Object methodResult = ((VertxCoreRecorder) instance).calculateEventLoopThreads((io.quarkus.vertx.core.runtime.config.VertxConfiguration) value);
            context.putValue("proxykey28", methodResult);
        }

    }
}
