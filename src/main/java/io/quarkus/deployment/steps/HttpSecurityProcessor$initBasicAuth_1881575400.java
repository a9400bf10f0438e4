/*
 * Passes the HTTP build-time config to a new HttpSecurityRecorder, and what setupBasicAuth returns
 * is stored for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/** Puts the basic authentication mechanism supplier under proxykey24. */
public class HttpSecurityProcessor$initBasicAuth_1881575400 implements StartupTask
{
    public HttpSecurityProcessor$initBasicAuth_1881575400()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");

        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        // Slot 1 holds the static build-time config object, read before the recorder is made; slot
        // 0 holds the recorder.
        results[1] = Config.HttpBuildTimeConfig;
        {
            final Object methodResult = new HttpSecurityRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object value = results[1];
            // The return value of setupBasicAuth is stored as it is, with no type check.
            final Object methodResult = ((HttpSecurityRecorder) instance).setupBasicAuth((io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) value);
            context.putValue("proxykey24", methodResult);
        }

    }
}
