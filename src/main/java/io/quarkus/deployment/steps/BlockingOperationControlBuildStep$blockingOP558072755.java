/*
 * Builds a list holding one value read from the startup context and passes it to a new
 * BlockingOperationRecorder; nothing is stored back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/** Hands the proxykey2 I/O thread detector to BlockingOperationRecorder.control. */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask
{
    public BlockingOperationControlBuildStep$blockingOP558072755()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");

        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new java.util.ArrayList();
            results[1] = methodResult;
        }

        {
            // The list ends up with exactly one element, the proxykey2 value, even if that value
            // is null, since ArrayList accepts null.
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey2");
            ((java.util.Collection) previousResult).add(value);
        }

        // Slot 2 holds the same list object as slot 1, so control receives the list filled above.
        results[2] = results[1];
        {
            final Object methodResult = new BlockingOperationRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object value = results[2];
            ((BlockingOperationRecorder) instance).control((java.util.List) value);
        }

    }
}
