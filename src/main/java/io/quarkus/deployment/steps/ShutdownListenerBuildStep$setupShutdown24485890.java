/*
 * Builds a new ArrayList holding two shutdown listeners and passes it, with the shutdown config
 * root, to ShutdownRecorder.setListeners. The first listener is a readiness listener created here;
 * the second is whatever an earlier task stored under proxykey126, so that key must already be in
 * the StartupContext. doStart runs this task right after VertxHttpProcessor.finalizeRouter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

/** Registers the health readiness listener and the proxykey126 listener as shutdown listeners. */
public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask
{
    public ShutdownListenerBuildStep$setupShutdown24485890()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");

        // Five slots: 0 recorder, 1 ShutdownConfig, 2 the list, 3 the readiness listener, 4 a
        // second reference to the list.
        Object[] results = new Object[5];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        results[1] = Config.ShutdownConfig;
        {
            final Object methodResult = new java.util.ArrayList();
            results[2] = methodResult;
        }

        {
            final Object methodResult = new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
            results[3] = methodResult;
        }

        {
            final Object previousResult = results[2];
            final Object value = results[3];
            ((java.util.Collection) previousResult).add(value);
        }

        {
            final Object previousResult = results[2];
            // The value comes from an earlier task through the shared context and goes second in
            // the list, after the readiness listener.
            final Object value = context.getValue("proxykey126");
            ((java.util.Collection) previousResult).add(value);
        }

        // Slot 4 is the same list, not a copy, so both adds reach setListeners.
        results[4] = results[2];
        {
            final Object methodResult = new ShutdownRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = results[4];
            final Object constructorParam2 = results[1];
            ((ShutdownRecorder) instance).setListeners((java.util.List) constructorParam1, (io.quarkus.runtime.shutdown.ShutdownConfig) constructorParam2);
        }

    }
}
