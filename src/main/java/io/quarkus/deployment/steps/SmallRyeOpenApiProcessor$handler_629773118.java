/*
 * Takes the OpenAPI runtime config root and the HTTP config root from Config, asks a new
 * OpenApiRecorder for a handler built from them, and stores the handler in the StartupContext
 * under proxykey72. If no earlier task has touched Config, reading its fields here runs its static
 * initializer, which loads every config root. doStart runs this task after the CORS task and
 * before the RESTEasy boot task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

/** Puts the OpenAPI handler under proxykey72 for VertxHttpProcessor.initializeRouter. */
public class SmallRyeOpenApiProcessor$handler_629773118 implements StartupTask
{
    public SmallRyeOpenApiProcessor$handler_629773118()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");

        // Slot 0 holds the recorder; slots 1 and 2 hold the two config roots, in the order handler
        // takes them.
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        results[1] = Config.OpenApiRuntimeConfig;
        results[2] = Config.HttpConfiguration;
        {
            final Object methodResult = new OpenApiRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = results[1];
            final Object constructorParam2 = results[2];
            final Object methodResult = ((OpenApiRecorder) instance).handler((io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig) constructorParam1, (io.quarkus.vertx.http.runtime.HttpConfiguration) constructorParam2);
            context.putValue("proxykey72", methodResult);
        }

    }
}
