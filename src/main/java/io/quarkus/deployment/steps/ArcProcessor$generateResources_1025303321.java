/*
 * Builds the ArC container from the shutdown context, then turns it and an empty list into a bean
 * container, which is stored in the startup context. Each step puts its output in a slot of
 * results, and later steps read it back from there.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/** Creates the ArC container and puts its bean container under proxykey113. */
public class ArcProcessor$generateResources_1025303321 implements StartupTask
{
    public ArcProcessor$generateResources_1025303321()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");

        // Four slots: 0 holds the recorder, 1 and 2 the same list, and 3 the container.
        Object[] results = new Object[4];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        try
        {
            {
                final Object methodResult = new java.util.ArrayList();
                results[1] = methodResult;
            }

            // Slot 2 holds the same list object as slot 1, not a copy; nothing is added to it, so
            // initBeanContainer receives it empty.
            results[2] = results[1];
            {
                final Object methodResult = new ArcRecorder();
                results[0] = methodResult;
            }

            {
                final Object instance = results[0];
                final Object value = context.getValue("io.quarkus.runtime.ShutdownContext");
                final Object methodResult = ((ArcRecorder) instance).getContainer((io.quarkus.runtime.ShutdownContext) value);
                results[3] = methodResult;
            }

            {
                final Object instance = results[0];
                final Object constructorParam1 = results[3];
                final Object constructorParam2 = results[2];
                final Object methodResult = ((ArcRecorder) instance).initBeanContainer((io.quarkus.arc.ArcContainer) constructorParam1, (java.util.List) constructorParam2);
                context.putValue("proxykey113", methodResult);
            }

        }
        catch (Throwable t)
        {
            // The outer throw is never reached because sneakyThrow throws first; t leaves
            // unwrapped and undeclared.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T
    {
        // The cast to T is unchecked and erased, so a checked exception passes through as it is.
        throw (T) x;
    }
}
