/*
 * Gives OidcRecorder.setup the OIDC config, a supplier from the startup context and the TLS
 * config, and stores the result for later tasks. The two config objects are static fields, read
 * into slots 1 and 2 before the recorder is made.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/** Puts the OIDC tenant config bean supplier under proxykey64. */
public class OidcBuildStep$setup_635434700 implements StartupTask
{
    public OidcBuildStep$setup_635434700()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("OidcBuildStep.setup");

        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        results[1] = Config.OidcConfig;
        results[2] = Config.TlsConfig;
        {
            final Object methodResult = new OidcRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = results[1];
            // The arguments go in the order config, supplier, TLS config, with the supplier taken
            // straight from the context rather than from a slot.
            final Object constructorParam2 = context.getValue("proxykey49");
            final Object constructorParam3 = results[2];
            final Object methodResult = ((OidcRecorder) instance).setup((io.quarkus.oidc.runtime.OidcConfig) constructorParam1, (java.util.function.Supplier) constructorParam2, (io.quarkus.runtime.TlsConfig) constructorParam3);
            // The result is stored without being called or checked.
            context.putValue("proxykey64", methodResult);
        }

    }
}
