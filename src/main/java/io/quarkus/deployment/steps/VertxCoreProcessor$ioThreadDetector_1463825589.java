/*
 * Creates a VertxCoreRecorder, asks it for an I/O thread detector, and stores the result in the
 * StartupContext under proxykey2. It is the first task in ApplicationImpl's static block, so its
 * value is already present when the static-init tasks after it run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/** Puts the I/O thread detector under proxykey2 for BlockingOperationControlBuildStep.blockingOP. */
public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask
{
    public VertxCoreProcessor$ioThreadDetector_1463825589()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");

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
            final Object methodResult = ((VertxCoreRecorder) instance).detector();
            context.putValue("proxykey2", methodResult);
        }

    }
}
