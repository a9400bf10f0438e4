/*
 * Reads an executor that an earlier task stored in the startup context and passes it to a new
 * ArcRecorder; nothing is written back, so the task acts only through initExecutor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/** Hands the proxykey45 executor to ArcRecorder.initExecutor. */
public class ArcProcessor$setupExecutor_1831044820 implements StartupTask
{
    public ArcProcessor$setupExecutor_1831044820()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");

        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new ArcRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            // The value is cast to ExecutorService, so whatever is stored under this key must
            // implement that interface.
            final Object value = context.getValue("proxykey45");
            ((ArcRecorder) instance).initExecutor((java.util.concurrent.ExecutorService) value);
        }

    }
}
