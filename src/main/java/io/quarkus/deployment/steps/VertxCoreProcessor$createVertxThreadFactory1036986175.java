/*
 * Creates a VertxCoreRecorder, has it build a thread factory for LaunchMode.NORMAL, and stores the
 * factory in the StartupContext under proxykey35. The launch mode is fixed in the code, not read
 * from configuration, so every run passes the same mode. This is the first task doStart runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/** Puts the Vert.x thread factory under proxykey35 for ThreadPoolSetup.createExecutor. */
public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask
{
    public VertxCoreProcessor$createVertxThreadFactory1036986175()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");

        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new VertxCoreRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final LaunchMode value = LaunchMode.NORMAL;
            final Object methodResult = ((VertxCoreRecorder) instance).createThreadFactory(value);
            context.putValue("proxykey35", methodResult);
        }

    }
}
