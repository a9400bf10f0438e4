/*
 * Creates a RESTEasy deployment object, sets its injector factory class by name, then hands that
 * same object and the path "/" to the standalone recorder's staticInit. deploy records the step
 * name in the shared StartupContext and then runs deploy_0 with a three-slot results array.
 * ApplicationImpl's static block runs this task last among its static-init tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/** Builds the RESTEasy deployment with the Quarkus injector factory and starts it under "/". */
public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask
{
    public ResteasyStandaloneBuildStep$staticInit345281060()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");

        // Three slots: 0 holds the recorder, 1 the deployment, 2 a second reference to slot 1.
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment();
            results[1] = methodResult;
        }

        {
            final Object instance = results[1];
            final String methodParam1 = "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory";
            ((io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment) instance).setInjectorFactoryClass(methodParam1);
        }

        // Slot 2 points to the same deployment object, so the injector factory class set just
        // above is what staticInit receives.
        results[2] = results[1];
        {
            final Object methodResult = new ResteasyStandaloneRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            final Object constructorParam1 = results[2];
            final String constructorParam2 = "/";
            ((ResteasyStandaloneRecorder) instance).staticInit((org.jboss.resteasy.spi.ResteasyDeployment) constructorParam1, constructorParam2);
        }

    }
}
