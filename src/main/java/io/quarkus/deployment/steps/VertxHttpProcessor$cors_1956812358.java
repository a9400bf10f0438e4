/*
 * Takes the HTTP config root from Config, asks a new CORSRecorder for a CORS handler built from
 * it, and stores the handler under proxykey39. The CORS settings the handler uses come from
 * properties under quarkus.http, which the test sets as system properties before the application
 * starts.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/** Puts the CORS handler under proxykey39 for VertxHttpProcessor.finalizeRouter. */
public class VertxHttpProcessor$cors_1956812358 implements StartupTask
{
    public VertxHttpProcessor$cors_1956812358()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");

        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        results[1] = Config.HttpConfiguration;
        {
            final Object methodResult = new CORSRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object value = results[1];
            final Object methodResult = ((CORSRecorder) instance).corsHandler((io.quarkus.vertx.http.runtime.HttpConfiguration) value);
            context.putValue("proxykey39", methodResult);
        }

    }
}
