/*
 * Registers HTTP routes. It builds a router from the Vert.x supplier in proxykey49, stores it
 * under proxykey124, and adds six health routes and an OpenAPI route to it. It then adds two
 * catch-all routes to the router from proxykey58. Each route is a BasicRoute with a path, and in
 * some cases an order, passed to VertxHttpRecorder.addRoute together with a handler and a
 * HandlerType. One recorder instance in results[0] is used throughout. Every route on the
 * proxykey124 router reads it back from the context, so the block that stores it must come first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask
{
    public VertxHttpProcessor$initializeRouter1092737031()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");

        // There are 31 slots: 0 for the recorder, then for each of the six health routes one slot
        // for the BasicRoute, one for its alias, one for the handler and one for its alias (1 to
        // 24). Slots 25 and 26 hold the OpenAPI route and its alias, and slots 27 to 30 hold the
        // two catch-all routes with their aliases.
        Object[] results = new Object[31];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new VertxHttpRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object value = context.getValue("proxykey49");
            final Object methodResult = ((VertxHttpRecorder) instance).initializeRouter((java.util.function.Supplier) value);
            // This value is stored before any addRoute call, because each health and OpenAPI route
            // reads its router back from proxykey124 instead of from a slot.
            context.putValue("proxykey124", methodResult);
        }

        {
            final Object methodResult = new BasicRoute();
            results[1] = methodResult;
        }

        {
            final Object instance = results[1];
            // The path is set before the route reaches addRoute, which takes the route as a
            // Function; the alias in slot 2 is the same BasicRoute object, not a copy.
            final String methodParam1 = "/health";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        results[2] = results[1];
        {
            // Each health handler is a new instance created here, unlike the OpenAPI and catch-all
            // handlers, which are read from the context.
            final Object methodResult = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
            results[3] = methodResult;
        }

        results[4] = results[3];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey124");
            final Object constructorParam2 = results[2];
            final Object constructorParam3 = results[4];
            // BLOCKING is used for all six health routes and the OpenAPI route; only the two
            // routes on the proxykey58 router use NORMAL.
            final HandlerType constructorParam4 = HandlerType.BLOCKING;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

        {
            final Object methodResult = new BasicRoute();
            results[5] = methodResult;
        }

        {
            final Object instance = results[5];
            // This follows the same four steps as "/health": set the path, create the handler,
            // alias both, and add them to the proxykey124 router.
            final String methodParam1 = "/health/live";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        results[6] = results[5];
        {
            final Object methodResult = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
            results[7] = methodResult;
        }

        results[8] = results[7];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey124");
            final Object constructorParam2 = results[6];
            final Object constructorParam3 = results[8];
            final HandlerType constructorParam4 = HandlerType.BLOCKING;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

        {
            final Object methodResult = new BasicRoute();
            results[9] = methodResult;
        }

        {
            final Object instance = results[9];
            final String methodParam1 = "/health/ready";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        results[10] = results[9];
        {
            final Object methodResult = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
            results[11] = methodResult;
        }

        results[12] = results[11];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey124");
            final Object constructorParam2 = results[10];
            final Object constructorParam3 = results[12];
            final HandlerType constructorParam4 = HandlerType.BLOCKING;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

        {
            final Object methodResult = new BasicRoute();
            results[13] = methodResult;
        }

        {
            final Object instance = results[13];
            final String methodParam1 = "/health/group";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        results[14] = results[13];
        {
            final Object methodResult = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
            results[15] = methodResult;
        }

        results[16] = results[15];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey124");
            final Object constructorParam2 = results[14];
            final Object constructorParam3 = results[16];
            final HandlerType constructorParam4 = HandlerType.BLOCKING;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

        {
            final Object methodResult = new BasicRoute();
            results[17] = methodResult;
        }

        {
            final Object instance = results[17];
            final String methodParam1 = "/health/well";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        results[18] = results[17];
        {
            final Object methodResult = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
            results[19] = methodResult;
        }

        results[20] = results[19];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey124");
            final Object constructorParam2 = results[18];
            final Object constructorParam3 = results[20];
            final HandlerType constructorParam4 = HandlerType.BLOCKING;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

        {
            final Object methodResult = new BasicRoute();
            results[21] = methodResult;
        }

        {
            final Object instance = results[21];
            // This is the last of the six health routes, whose paths are "/health" and "/health"
            // plus live, ready, group, well and started, each with its own handler class.
            final String methodParam1 = "/health/started";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        results[22] = results[21];
        {
            final Object methodResult = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
            results[23] = methodResult;
        }

        results[24] = results[23];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey124");
            final Object constructorParam2 = results[22];
            final Object constructorParam3 = results[24];
            final HandlerType constructorParam4 = HandlerType.BLOCKING;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

        {
            final Object methodResult = new BasicRoute();
            results[25] = methodResult;
        }

        {
            final Object instance = results[25];
            // The OpenAPI route has no handler slot: its handler comes from proxykey72, which must
            // already be in the context, and is cast to Handler.
            final String methodParam1 = "/openapi";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        results[26] = results[25];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey124");
            final Object constructorParam2 = results[26];
            final Object constructorParam3 = context.getValue("proxykey72");
            final HandlerType constructorParam4 = HandlerType.BLOCKING;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

        {
            final Object methodResult = new BasicRoute();
            results[27] = methodResult;
        }

        {
            final Object instance = results[27];
            // The two catch-all routes are added to the router stored under proxykey58, which the
            // router pre-initialisation task created, not to proxykey124.
            final String methodParam1 = "/";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        {
            final Object instance = results[27];
            final Integer methodParam1 = 10001;
            ((BasicRoute) instance).setOrder(methodParam1);
        }

        results[28] = results[27];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey58");
            final Object constructorParam2 = results[28];
            final Object constructorParam3 = context.getValue("proxykey122");
            final HandlerType constructorParam4 = HandlerType.NORMAL;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

        {
            final Object methodResult = new BasicRoute();
            results[29] = methodResult;
        }

        {
            final Object instance = results[29];
            // This route is built the same way as "/", with its own BasicRoute object in slots 29
            // and 30.
            final String methodParam1 = "/*";
            ((BasicRoute) instance).setPath(methodParam1);
        }

        {
            final Object instance = results[29];
            final Integer methodParam1 = 10001;
            ((BasicRoute) instance).setOrder(methodParam1);
        }

        results[30] = results[29];
        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey58");
            final Object constructorParam2 = results[30];
            final Object constructorParam3 = context.getValue("proxykey122");
            final HandlerType constructorParam4 = HandlerType.NORMAL;
            ((VertxHttpRecorder) instance).addRoute((io.quarkus.runtime.RuntimeValue) constructorParam1, (java.util.function.Function) constructorParam2, (io.vertx.core.Handler) constructorParam3, constructorParam4);
        }

    }
}
