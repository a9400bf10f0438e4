/*
 * Calls ArcRecorder.handleLifecycleEvents once, with the shutdown context read from the startup
 * context, a fixed launch mode and a fixed false flag; nothing is stored back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/** Fires the ArC startup event and registers the shutdown event. */
public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask
{
    public LifecycleEventsBuildStep$startupEvent1144526294()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");

        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new ArcRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("io.quarkus.runtime.ShutdownContext");
            // The launch mode is the constant NORMAL rather than a value read from the context.
            final LaunchMode constructorParam2 = LaunchMode.NORMAL;
            // The third argument is the constant false on every run.
            final Boolean constructorParam3 = false;
            ((ArcRecorder) instance).handleLifecycleEvents((io.quarkus.runtime.ShutdownContext) constructorParam1, constructorParam2, constructorParam3);
        }

    }
}
