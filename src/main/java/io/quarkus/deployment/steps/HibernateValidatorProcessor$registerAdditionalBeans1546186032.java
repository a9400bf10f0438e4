/*
 * Creates a HibernateValidatorRecorder, asks it for a supplier with the flag set to true, and
 * stores that supplier in the startup context for later tasks to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/** Puts the RESTEasy config support supplier under proxykey30 for SyntheticBeansProcessor.initStatic. */
public class HibernateValidatorProcessor$registerAdditionalBeans1546186032 implements StartupTask
{
    public HibernateValidatorProcessor$registerAdditionalBeans1546186032()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");

        // A single slot, which holds the recorder.
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new HibernateValidatorRecorder();
            results[0] = methodResult;
        }

        {
            final Object instance = results[0];
            // true: quarkus-resteasy-jackson makes JSON the default media type.
            final Boolean methodParam1 = true;
            // Only the supplier itself is stored; its get is not called here, so whatever it
            // supplies is made when a later reader calls it.
            final Object methodResult = ((HibernateValidatorRecorder) instance).resteasyConfigSupportSupplier(methodParam1);
            context.putValue("proxykey30", methodResult);
        }

    }
}
