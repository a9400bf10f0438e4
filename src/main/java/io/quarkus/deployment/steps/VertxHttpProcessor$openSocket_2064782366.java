/*
 * Starts the HTTP server. It gathers the HTTP build-time and runtime configuration, an empty list
 * and several context values, and calls VertxHttpRecorder.startServer once. The Vert.x supplier in
 * proxykey49, the shutdown context and proxykey28 must already be in the context. Every Throwable
 * from the body is caught and rethrown unchanged through sneakyThrow, so checked exceptions leave
 * deploy without being declared.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask
{
    public VertxHttpProcessor$openSocket_2064782366()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");

        Object[] results = new Object[5];
        deploy_0(context,results);
    }

    public void deploy_0(StartupContext context,Object[] results)
    {
        try
        {
            results[1] = Config.HttpBuildTimeConfig;
            results[2] = Config.HttpConfiguration;
            {
                final Object methodResult = new java.util.ArrayList();
                results[3] = methodResult;
            }

            // Slot 4 aliases the new ArrayList in slot 3, which stays empty up to the startServer
            // call.
            results[4] = results[3];
            {
                final Object methodResult = new VertxHttpRecorder();
                results[0] = methodResult;
            }

            {
                final Object instance = results[0];
                final Object constructorParam1 = context.getValue("proxykey49");
                final Object constructorParam2 = context.getValue("io.quarkus.runtime.ShutdownContext");
                final Object constructorParam3 = results[1];
                final Object constructorParam4 = results[2];
                final LaunchMode constructorParam5 = LaunchMode.NORMAL;
                // Fixed Boolean values are passed as the sixth, seventh and tenth startServer
                // arguments: false, true and false.
                final Boolean constructorParam6 = false;
                final Boolean constructorParam7 = true;
                // proxykey28 is cast to Supplier at the call, so an earlier task must have stored
                // a Supplier under that key.
                final Object constructorParam8 = context.getValue("proxykey28");
                final Object constructorParam9 = results[4];
                final Boolean constructorParam10 = false;
                {
                    ((VertxHttpRecorder) instance).startServer((java.util.function.Supplier) constructorParam1, (io.quarkus.runtime.ShutdownContext) constructorParam2, (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) constructorParam3, (io.quarkus.vertx.http.runtime.HttpConfiguration) constructorParam4, constructorParam5, constructorParam6, constructorParam7, (java.util.function.Supplier) constructorParam8, (java.util.List) constructorParam9, constructorParam10);
                }

            }

        }
        catch (Throwable t)
        {
            // sneakyThrow never returns; the throw in front only lets Java's flow rules treat the
            // catch block as ending here.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T
    {
        // T is erased, so this cast is not checked at run time, and x is thrown as the same object
        // whatever its type.
        throw (T) x;
    }
}
