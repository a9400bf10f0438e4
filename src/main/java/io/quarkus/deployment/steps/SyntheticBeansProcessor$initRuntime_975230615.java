/*
 * Builds the runtime set of synthetic bean suppliers and hands it to
 * ArcRecorder.initRuntimeSupplierBeans. deploy_0 first wraps the router values stored under
 * proxykey58 and proxykey60 into suppliers. It then fills a HashMap whose keys are type-based
 * strings and whose values are read from the StartupContext, and finally passes that map to the
 * same recorder. The StartupContext is the shared state between tasks. This task needs the tasks
 * that store proxykey49, proxykey54, proxykey55, proxykey58 and proxykey60 to have run first. It
 * publishes proxykey106 and proxykey109, which its own map then reads back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask
{
    public SyntheticBeansProcessor$initRuntime_975230615()
    {

    }

    public void deploy(StartupContext context)
    {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");

        // Slot 0 holds the recorder, slot 1 the map and slot 2 a second reference to that same
        // map, so three slots are enough.
        Object[] results = new Object[3];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results)
    {
        {
            final Object methodResult = new ArcRecorder();
            results[0] = methodResult;
        }

        {
            // This must stay ahead of the map filling, because the io_vertx_ext_web_Router entry
            // reads proxykey106 back from the context; moving this block below that entry would
            // change what the entry receives.
            final Object value = context.getValue("proxykey58");
            final Object instance = results[0];
            final Object methodResult = ((ArcRecorder) instance).createSupplier((io.quarkus.runtime.RuntimeValue) value);
            context.putValue("proxykey106", methodResult);
        }

        {
            // The same applies to proxykey109, which feeds the Mutiny router entry; its input
            // proxykey60 is the Mutiny router built from proxykey58 by the router
            // pre-initialisation task.
            final Object value = context.getValue("proxykey60");
            final Object instance = results[0];
            final Object methodResult = ((ArcRecorder) instance).createSupplier((io.quarkus.runtime.RuntimeValue) value);
            context.putValue("proxykey109", methodResult);
        }

        {
            final Object methodResult = new java.util.HashMap();
            results[1] = methodResult;
        }

        {
            // The keys are plain strings, and HashMap keeps one value per key; the two
            // EventLoopGroup entries differ only in their suffix, so both survive. Values are
            // stored exactly as getValue returns them, with no checks, and HashMap accepts null
            // values.
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey55");
            ((java.util.Map) previousResult).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey49");
            ((java.util.Map) previousResult).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey109");
            ((java.util.Map) previousResult).put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey51");
            ((java.util.Map) previousResult).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey106");
            ((java.util.Map) previousResult).put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey24");
            ((java.util.Map) previousResult).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        {
            final Object previousResult = results[1];
            // Unlike the other entries, this value is read under a fully qualified name rather
            // than a proxykey and is stored against a java.lang.Object key.
            final Object value = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
            ((java.util.Map) previousResult).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey54");
            ((java.util.Map) previousResult).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey64");
            ((java.util.Map) previousResult).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        {
            final Object previousResult = results[1];
            final Object value = context.getValue("proxykey65");
            ((java.util.Map) previousResult).put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", value);
        }

        // This is an alias, not a copy: results[2] and results[1] refer to the same HashMap
        // object.
        results[2] = results[1];
        {
            // It runs last, so the recorder receives every entry put above; it is the same
            // ArcRecorder instance that created the two suppliers.
            final Object previousResult = results[0];
            final Object value = results[2];
            ((io.quarkus.arc.runtime.ArcRecorder) previousResult).initRuntimeSupplierBeans((java.util.Map) value);
        }

    }
}
