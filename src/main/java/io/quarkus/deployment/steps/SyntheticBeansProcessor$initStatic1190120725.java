/*
 * Builds a two-entry map from the context values proxykey70 and proxykey30 and passes it to a new
 * ArcRecorder's initStaticSupplierBeans. The map is complete before the recorder call, and nothing
 * is written back to the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask
{
    public SyntheticBeansProcessor$initStatic1190120725()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");

        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new java.util.HashMap();
            results[1] = methodResult;
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey70");
            ((java.util.Map) previousResult).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey30");
            ((java.util.Map) previousResult).put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        // Slot 2 is the same map object as slot 1. The recorder is created only after the map is
        // filled, which changes nothing because neither step uses the other.
        results[2] = results[1];
        {
            final Object methodResult = new ArcRecorder();
            results[0] = methodResult;
        }

        {
            // The map is passed as a raw java.util.Map, and HashMap gives its two entries no
            // defined iteration order.
            final Object instance = results[0];
            final Object previousResult = results[2];
            ((ArcRecorder) instance).initStaticSupplierBeans((java.util.Map) previousResult);
        }

    }
}
