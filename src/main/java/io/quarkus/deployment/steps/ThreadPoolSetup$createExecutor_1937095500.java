/*
 * Creates the executor used by later startup tasks. It reads the thread pool configuration and the
 * shutdown context, calls ExecutorRecorder.setupRunTime and stores the result under proxykey45.
 * The Vert.x core task reads proxykey45 as an ExecutorService and the router finalisation task
 * reads it as an Executor, so this task must run before both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask
{
    public ThreadPoolSetup$createExecutor_1937095500()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");

        Object[] results = new Object[2];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        // This is a static configuration object taken from the Config class; it is cast to
        // ThreadPoolConfig in the call below.
        results[1] = Config.ThreadPoolConfig;
        {
            final Object methodResult = new ExecutorRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object value = context.getValue("io.quarkus.runtime.ShutdownContext");
            final Object constructorParam2 = results[1];
            final LaunchMode constructorParam3 = LaunchMode.NORMAL;
            // The thread factory and the context handler come from proxykey35 and proxykey38,
            // which must already be in the context. The casts below throw ClassCastException if a
            // value of another type is stored there.
            final Object constructorParam4 = context.getValue("proxykey35");
            final Object constructorParam5 = context.getValue("proxykey38");
            final Object methodResult = ((ExecutorRecorder) instance).setupRunTime((io.quarkus.runtime.ShutdownContext) value, (io.quarkus.runtime.ThreadPoolConfig) constructorParam2, constructorParam3, (java.util.concurrent.ThreadFactory) constructorParam4, (org.jboss.threads.ContextHandler) constructorParam5);
            context.putValue("proxykey45", methodResult);
        }

    }
}
