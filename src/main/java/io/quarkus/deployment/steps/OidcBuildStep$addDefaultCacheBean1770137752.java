/*
 * Passes the OIDC config and a supplier read from the startup context to
 * OidcRecorder.setupTokenCache, and stores the result. The value under proxykey49 has to be in the
 * context before this task runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/** Puts the OIDC token cache supplier under proxykey65. */
public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask
{
    public OidcBuildStep$addDefaultCacheBean1770137752()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");

        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        results[1] = Config.OidcConfig;
        {
            final Object methodResult = new OidcRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = results[1];
            // The same proxykey49 value also goes to OidcBuildStep.setup and to the RESTEasy boot
            // task's vertxRequestHandler, so all three receive one shared object.
            final Object constructorParam2 = context.getValue("proxykey49");
            final Object methodResult = ((OidcRecorder) instance).setupTokenCache((io.quarkus.oidc.runtime.OidcConfig) constructorParam1, (java.util.function.Supplier) constructorParam2);
            context.putValue("proxykey65", methodResult);
        }

    }
}
