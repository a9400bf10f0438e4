/*
 * Builds two lists and passes them to configureStaticInit on a new
 * SmallRyeContextPropagationRecorder. The first list holds an ArC context provider followed by a
 * RESTEasy context provider. The second holds a single Mutiny context manager extension. Every
 * object is created here, and nothing is read from or put into the StartupContext, so no other
 * task's output is needed. ApplicationImpl's static block runs it third.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

/** Registers the ArC and RESTEasy context providers and the Mutiny context manager extension. */
public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask
{
    public SmallRyeContextPropagationProcessor$buildStatic_850855720()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");

        // Eight slots: 0 recorder, 1 and 4 the provider list, 2 and 3 the providers, 5 and 7 the
        // extension list, 6 the extension. A new index beyond 7 needs a larger array.
        Object[] results = new Object[8];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new java.util.ArrayList();
            results[1] = methodResult;
        }

        {
            final Object methodResult = new io.quarkus.arc.runtime.context.ArcContextProvider();
            results[2] = methodResult;
        }

        {
            // Adds follow creation order, so the provider list reads ArC first, then RESTEasy.
            final Object previousResult = results[1];
            final Object value = results[2];
            ((java.util.Collection) previousResult).add(value);
        }

        {
            final Object methodResult = new io.quarkus.resteasy.common.runtime.ResteasyContextProvider();
            results[3] = methodResult;
        }

        {
            final Object previousResult = results[1];
            final Object value = results[3];
            ((java.util.Collection) previousResult).add(value);
        }

        // Slots 4 and 7 refer to their lists rather than copy them, so configureStaticInit gets
        // the lists already filled.
        results[4] = results[1];
        {
            final Object methodResult = new java.util.ArrayList();
            results[5] = methodResult;
        }

        {
            final Object methodResult = new io.smallrye.mutiny.context.MutinyContextManagerExtension();
            results[6] = methodResult;
        }

        {
            final Object previousResult = results[5];
            final Object value = results[6];
            ((java.util.Collection) previousResult).add(value);
        }

        results[7] = results[5];
        {
            final Object methodResult = new SmallRyeContextPropagationRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = results[4];
            final Object constructorParam2 = results[7];
            ((SmallRyeContextPropagationRecorder) instance).configureStaticInit((java.util.List) constructorParam1, (java.util.List) constructorParam2);
        }

    }
}
