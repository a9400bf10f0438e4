/*
 * Uses one HttpSecurityRecorder to build two handlers in turn and stores each in the startup
 * context under its own key. Only the first receives an argument, the proactive flag from the HTTP
 * build-time config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/** Puts the authentication handler under proxykey22 and the permission check handler under proxykey31. */
public class HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556 implements StartupTask
{
    public HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");

        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new HttpSecurityRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            // The flag is read from the static build-time config object at the time this task
            // runs.
            final Boolean methodParam1 = Config.HttpBuildTimeConfig.auth.proactive;
            final Object methodResult = ((HttpSecurityRecorder) instance).authenticationMechanismHandler(methodParam1);
            context.putValue("proxykey22", methodResult);
        }

        {
            final Object instance = results[0];
            // permissionCheckHandler takes no arguments; since the recorder in slot 0 is reused,
            // both handlers come from the same recorder instance.
            final Object methodResult = ((HttpSecurityRecorder) instance).permissionCheckHandler();
            context.putValue("proxykey31", methodResult);
        }

    }
}
