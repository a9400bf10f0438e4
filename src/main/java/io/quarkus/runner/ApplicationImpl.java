/*
 * Starts and stops the application as a fixed series of startup tasks that share one
 * StartupContext. The class initializer creates the context, points buffered log output at a
 * console handler, and runs the static-init tasks. doStart reuses that same context for the
 * runtime-init tasks, which pass values to one another through it, and doStop closes it. A failure
 * in either phase closes the context and is rethrown as a RuntimeException that carries the
 * original as its cause.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;

import org.jboss.logging.Logger;
import org.jboss.logmanager.formatters.PatternFormatter;
import org.jboss.logmanager.handlers.ConsoleHandler;

/**
 * The application: its static block runs the static-init tasks once per class load, doStart runs
 * the runtime-init tasks in the order that hands each proxykey to its readers.
 */
public class ApplicationImpl extends Application
{
    /**
     * Set once in the class initializer; the static-init catch block logs through it.
     */
    static Logger LOG;
    /**
     * If the static block throws, the class never initializes and no instance can be built, so
     * this is set whenever doStart or doStop runs.
     */
    static StartupContext STARTUP_CONTEXT;

    public ApplicationImpl()
    {
        super(false);
    }

    static
    {
        // No logging task exists: the buffered root handler is sent to the console here, or
        // nothing is printed.
        ConsoleHandler console = new ConsoleHandler(new PatternFormatter("%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n"));
        // Only records at INFO and above reach the console.
        console.setLevel(java.util.logging.Level.INFO);
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new java.util.logging.Handler[] { console });
        Timing.staticInitStarted(false);
        LOG = Logger.getLogger("io.quarkus.application");
        // The context outlives this block through STARTUP_CONTEXT, so values put by static-init
        // tasks are still there when doStart runs.
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        try
        {
            // Each task sees only the values put by tasks above it, so moving a task below one
            // that reads its key breaks the handoff.
            new VertxCoreProcessor$ioThreadDetector_1463825589().deploy(context);
            new BlockingOperationControlBuildStep$blockingOP558072755().deploy(context);
            new SmallRyeContextPropagationProcessor$buildStatic_850855720().deploy(context);
            new JacksonProcessor$pushConfigurationBean290634148().deploy(context);
            new HibernateValidatorProcessor$registerAdditionalBeans1546186032().deploy(context);
            new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
            new HttpSecurityProcessor$setupAuthenticationMechanisms_1840628556().deploy(context);
            new ArcProcessor$generateResources_1025303321().deploy(context);
            new ResteasyStandaloneBuildStep$staticInit345281060().deploy(context);
        }
        catch (Throwable t)
        {
            // Any Throwable, errors included, is logged with the profile name, the context is
            // closed, and the rethrow makes class initialization fail.
            LOG.error("Failed to start application (with profile prod)", t);
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    protected void doStart(String[] args)
    {
        // Marks the start of runtime init for the startup-time line printed after the last task.
        Timing.mainStarted();
        StartupContext context = STARTUP_CONTEXT;
        // Stored before any task runs, so every task below can read the arguments from the
        // context.
        context.setCommandLineArguments(args);
        try
        {
            // The thread factory, context handler and event loop tasks store their values before
            // ThreadPoolSetup.createExecutor runs. Their order relative to that task must hold.
            new VertxCoreProcessor$createVertxThreadFactory1036986175().deploy(context);
            new VertxCoreProcessor$createVertxContextHandlers_784870001().deploy(context);
            new VertxCoreProcessor$eventLoopCount1012482323().deploy(context);
            new ThreadPoolSetup$createExecutor_1937095500().deploy(context);
            new VertxCoreProcessor$build_1776260624().deploy(context);
            new VertxProcessor$build609260703().deploy(context);
            new VertxHttpProcessor$preinitializeRouter_1141331088().deploy(context);
            // Reads proxykey45, so whichever task above stores that key must stay above this line.
            new SmallRyeContextPropagationProcessor$build1300494616().deploy(context);
            new HttpSecurityProcessor$initBasicAuth_1881575400().deploy(context);
            new OidcBuildStep$addDefaultCacheBean1770137752().deploy(context);
            new OidcBuildStep$setup_635434700().deploy(context);
            new SyntheticBeansProcessor$initRuntime_975230615().deploy(context);
            new VertxHttpProcessor$cors_1956812358().deploy(context);
            new SmallRyeOpenApiProcessor$handler_629773118().deploy(context);
            new ResteasyStandaloneBuildStep$boot176468913().deploy(context);
            new VertxHttpProcessor$initializeRouter1092737031().deploy(context);
            new VertxHttpProcessor$finalizeRouter748574549().deploy(context);
            new ShutdownListenerBuildStep$setupShutdown24485890().deploy(context);
            new ArcProcessor$setupExecutor_1831044820().deploy(context);
            new LifecycleEventsBuildStep$startupEvent1144526294().deploy(context);
            new VertxHttpProcessor$openSocket_2064782366().deploy(context);
            // Printed only after every task has succeeded; the arguments give the application
            // name, its version, the Quarkus version, the feature list and the profile.
            Timing.printStartupTime("http-service", "1.0.0-SNAPSHOT", "2.3.1.Final", "cdi, hibernate-validator, oidc, resteasy, resteasy-jackson, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, vertx", "prod", false, false);
        }
        catch (Throwable t)
        {
            // ApplicationLifecycleManager logs the failure of start
            context.close();
            // The original failure stays the cause, so callers can see which task failed.
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    protected void doStop()
    {
        // Closing the shared context is the whole of stop; it is the same context that both start
        // phases filled.
        STARTUP_CONTEXT.close();
    }

    public String getName()
    {
        // This is the same name that the startup line above prints.
        return "http-service";
    }
}
