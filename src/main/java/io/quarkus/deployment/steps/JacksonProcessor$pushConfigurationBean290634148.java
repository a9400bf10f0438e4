/*
 * Hands the Jackson build-time config to a new JacksonRecorder and stores what
 * jacksonConfigSupport returns in the startup context, where later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/** Puts the Jackson config support supplier under proxykey70 for SyntheticBeansProcessor.initStatic. */
public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask
{
    public JacksonProcessor$pushConfigurationBean290634148()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");

        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        // Slot 1 holds the static build-time config object, and slot 0 holds the recorder.
        results[1] = Config.JacksonBuildTimeConfig;
        {
            final Object methodResult = new JacksonRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object value = results[1];
            // The cast fixes the parameter type; the result is stored without being checked or
            // used here.
            final Object methodResult = ((JacksonRecorder) instance).jacksonConfigSupport((io.quarkus.jackson.runtime.JacksonBuildTimeConfig) value);
            context.putValue("proxykey70", methodResult);
        }

    }
}
