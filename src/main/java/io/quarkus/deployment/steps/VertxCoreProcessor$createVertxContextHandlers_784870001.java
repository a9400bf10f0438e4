/*
 * Creates a VertxCoreRecorder, asks it for an execution context handler, and stores the result in
 * the StartupContext under proxykey38, where later doStart tasks can fetch it. It reads no config
 * and no earlier value, so only its place in doStart ties it to other tasks: second, after the
 * thread factory task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/** Puts the execution context handler under proxykey38 for ThreadPoolSetup.createExecutor. */
public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask
{
    public VertxCoreProcessor$createVertxContextHandlers_784870001()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");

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
            final Object methodResult = ((VertxCoreRecorder) instance).executionContextHandler();
            context.putValue("proxykey38", methodResult);
        }

    }
}
