/*
 * Creates one context propagation recorder and makes two calls on it with the executor stored
 * under proxykey45. It first calls configureRuntime with that executor and the context's
 * ShutdownContext, then calls initializeManagedExecutor and stores the result under proxykey51 for
 * later tasks. Both calls read proxykey45 from the StartupContext, so a task above this one in
 * doStart must have put it there.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

/** Configures context propagation on the proxykey45 executor and puts the managed executor under proxykey51. */
public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask
{
    public SmallRyeContextPropagationProcessor$build1300494616()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");

        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new SmallRyeContextPropagationRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = context.getValue("proxykey45");
            // The ShutdownContext is stored under its fully qualified class name, which serves as
            // the key.
            final Object constructorParam2 = context.getValue("io.quarkus.runtime.ShutdownContext");
            ((SmallRyeContextPropagationRecorder) instance).configureRuntime((java.util.concurrent.ExecutorService) constructorParam1, (io.quarkus.runtime.ShutdownContext) constructorParam2);
        }

        {
            final Object instance = results[0];
            final Object value = context.getValue("proxykey45");
            final Object methodResult = ((SmallRyeContextPropagationRecorder) instance).initializeManagedExecutor((java.util.concurrent.ExecutorService) value);
            context.putValue("proxykey51", methodResult);
        }

    }
}
