/*
 * Builds the list of beans that the ArC container works from. Each entry is a Default_Bean that
 * pairs its types, scope and qualifiers with a factory lambda, and getComponents returns the list
 * wrapped in a Components. No factory runs while the list is built: each runs when the container
 * first needs that bean, and it reaches its own dependencies back through Arc.container(), using
 * get, select and the reflective helpers construct and inject. Synthetic entries read their
 * supplier from ArcRecorder.supplierMap under the entry's key, so the map must hold that key
 * before such a bean is first made. Request-scoped entries hand out proxies that look up the
 * active request's instance on every call.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.jackson.runtime.ObjectMapperProducer;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.oidc.runtime.OidcIdentityProvider;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.smallrye.health.registry.StartupHealthRegistry;
import io.smallrye.health.registry.WellnessHealthRegistry;
import io.vertx.core.Vertx;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

/**
 * The bean registry that Arc.initialize() loads: a synthetic bean for every supplier that the
 * SyntheticBeansProcessor tasks put in ArcRecorder.supplierMap, and the beans that the startup
 * tasks and the request handlers look up.
 */
public class Default_ComponentsProvider implements ComponentsProvider
{
    public Components getComponents()
    {
        // No factory runs here, so an entry may depend on a bean listed after it. For example,
        // HttpAuthorizer's factory asks for IdentityProviderManager and AuthorizationController,
        // which are both added further down.
        List<InjectableBean<?>> beans = new ArrayList<>();
        // synthetic beans: the supplier is read when the instance is first made, after both maps are in
        synthetic(beans, "io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", null, JacksonConfigSupport.class);
        synthetic(beans, "io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", null, io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport.class);
        // Boss and Main both give an EventLoopGroup bean. With a qualifier given, Default_Bean
        // sets the qualifiers to {qualifier, @Any} without @Default, so only an injection point
        // carrying the matching annotation selects either one.
        synthetic(beans, "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", new Boss(), io.netty.channel.EventLoopGroup.class);
        synthetic(beans, "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", null, Vertx.class);
        synthetic(beans, "io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", null, io.vertx.mutiny.ext.web.Router.class);
        // With two types, the bean answers lookups of both SmallRyeManagedExecutor and
        // ManagedExecutor, and the first type becomes its bean class.
        synthetic(beans, "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", null, io.smallrye.context.SmallRyeManagedExecutor.class, org.eclipse.microprofile.context.ManagedExecutor.class);
        synthetic(beans, "io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", null, io.vertx.ext.web.Router.class);
        // HttpAuthenticationMechanism is listed here and on the OIDC mechanism, so
        // HttpAuthenticator's select(HttpAuthenticationMechanism.class) yields both beans.
        synthetic(beans, "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", null, BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class);
        // The first type is also taken as the bean class, so here it is String[].class; the
        // CommandLine qualifier keeps this bean out of plain String[] lookups.
        synthetic(beans, "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", new CommandLine(), String[].class);
        synthetic(beans, "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", new Main(), io.netty.channel.EventLoopGroup.class);
        synthetic(beans, "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", null, TenantConfigBean.class);
        synthetic(beans, "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", null, io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache.class);
        // every request: the authentication (proxykey22) and authorization (proxykey31) filters
        bean(beans, ApplicationScoped.class, () -> inject(new HttpAuthenticator(select(HttpAuthenticationMechanism.class), select(IdentityProvider.class)), "identityProviderManager", get(IdentityProviderManager.class), "pathMatchingPolicy", select(PathMatchingHttpSecurityPolicy.class)), HttpAuthenticator.class);
        // construct reaches the constructor whatever its access and picks it by parameter count:
        // here the one taking a single value, the Instance over HttpSecurityPolicy beans.
        bean(beans, Singleton.class, () -> inject(construct(HttpAuthorizer.class, select(HttpSecurityPolicy.class)), "httpAuthenticator", get(HttpAuthenticator.class), "identityProviderManager", get(IdentityProviderManager.class), "controller", get(AuthorizationController.class)), HttpAuthorizer.class);
        bean(beans, Singleton.class, AuthorizationController::new, AuthorizationController.class);
        // The creator is filled and then dropped: only what ipm() returns becomes the bean
        // instance, and since the types name only IdentityProviderManager (plus Object), the
        // creator itself can't be looked up.
        bean(beans, ApplicationScoped.class, () -> inject(new IdentityProviderManagerCreator(), "identityProviders", select(IdentityProvider.class), "augmentors", select(SecurityIdentityAugmentor.class)).ipm(), IdentityProviderManager.class);
        // health: the reporter's checks run through the Quarkus factory on the synthetic Vertx bean
        bean(beans, ApplicationScoped.class, Default_ComponentsProvider::health, SmallRyeHealthReporter.class);
        // Listing AsyncHealthCheckFactory as a second type is what lets
        // get(AsyncHealthCheckFactory.class) in health() resolve to this bean.
        bean(beans, ApplicationScoped.class, () -> inject(new QuarkusAsyncHealthCheckFactory(), "vertx", get(Vertx.class)), QuarkusAsyncHealthCheckFactory.class, AsyncHealthCheckFactory.class);
        // OpenAPI: no security filter is made, as the application has no secured endpoint
        bean(beans, ApplicationScoped.class, () -> new OpenApiDocumentService(null, ConfigProvider.getConfig()), OpenApiDocumentService.class);
        // OIDC: the mechanism and identity provider that HttpAuthenticator picks up, and the ObjectMapper
        // that Vert.x's JSON codec looks up to read the provider's documents
        bean(beans, ApplicationScoped.class, () -> inject(new DefaultTenantConfigResolver(), "tenantResolver", select(io.quarkus.oidc.TenantResolver.class), "tenantConfigResolver", select(io.quarkus.oidc.TenantConfigResolver.class), "tenantConfigBean", get(TenantConfigBean.class),
                "tokenStateManager", select(io.quarkus.oidc.TokenStateManager.class), "tokenIntrospectionCache", select(io.quarkus.oidc.TokenIntrospectionCache.class), "userInfoCache", select(io.quarkus.oidc.UserInfoCache.class)), DefaultTenantConfigResolver.class);
        // The factory is oidcMechanism, which sets the resolver field before calling init().
        bean(beans, ApplicationScoped.class, Default_ComponentsProvider::oidcMechanism, OidcAuthenticationMechanism.class, HttpAuthenticationMechanism.class);
        // This is the only entry in the list with the type IdentityProvider, so it is what
        // HttpAuthenticator and IdentityProviderManagerCreator receive from
        // select(IdentityProvider.class).
        bean(beans, ApplicationScoped.class, () -> inject(new OidcIdentityProvider(), "tenantResolver", get(DefaultTenantConfigResolver.class)), OidcIdentityProvider.class, IdentityProvider.class);
        // As a Singleton, one ObjectMapper is built, from the customizers found at that moment and
        // the synthetic JacksonConfigSupport bean.
        bean(beans, Singleton.class, () -> new ObjectMapperProducer().objectMapper(select(io.quarkus.jackson.ObjectMapperCustomizer.class), get(JacksonConfigSupport.class)), com.fasterxml.jackson.databind.ObjectMapper.class);
        // RESTEasy's handler keeps the request-scoped beans it looks up at start: they get a proxy
        beans.add(new Default_Bean<CurrentIdentityAssociation>(null, RequestScoped.class, null, () -> inject(new SecurityIdentityAssociation(), "identityProviderManager", get(IdentityProviderManager.class)), bean -> proxy(CurrentIdentityAssociation.class, bean), CurrentIdentityAssociation.class));
        // java.lang.reflect.Proxy works only for interfaces and CurrentVertxRequest is a class, so
        // RequestProxy subclasses it. Default_Bean.get calls RequestProxy::new on every lookup, so
        // each lookup gets a new proxy, and all of them reach the same per-request instance.
        beans.add(new Default_Bean<>(null, RequestScoped.class, null, CurrentVertxRequest::new, RequestProxy::new, CurrentVertxRequest.class));
        // Only beans are registered; the other three arguments are empty.
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    // the reporter with its injected fields, then its @PostConstruct
    private static SmallRyeHealthReporter health()
    {
        // asyncHealthCheckFactory is resolved here, so making the reporter also makes the factory
        // bean, and through it the synthetic Vertx bean, if they don't exist yet. The four
        // registries are new objects, not beans in the list.
        SmallRyeHealthReporter reporter = inject(new SmallRyeHealthReporter(), "emptyChecksOutcome", "UP", "timeoutSeconds", 60, "beanManager", Arc.container().beanManager(), "asyncHealthCheckFactory", get(AsyncHealthCheckFactory.class),
                "livenessHealthRegistry", new LivenessHealthRegistry(), "readinessHealthRegistry", new ReadinessHealthRegistry(), "wellnessHealthRegistry", new WellnessHealthRegistry(), "startupHealthRegistry", new StartupHealthRegistry());
        Annotation any = Any.Literal.INSTANCE;
        // Each check set is an Instance narrowed by a qualifier literal. The two all-checks sets
        // use @Any, so they take every HealthCheck or AsyncHealthCheck bean whatever its
        // qualifier, while the others take only beans carrying their qualifier.
        inject(reporter, "livenessChecks", select(HealthCheck.class, Liveness.Literal.INSTANCE), "readinessChecks", select(HealthCheck.class, Readiness.Literal.INSTANCE), "wellnessChecks", select(HealthCheck.class, Wellness.Literal.INSTANCE), "startupChecks", select(HealthCheck.class, Startup.Literal.INSTANCE), "allHealthChecks", select(HealthCheck.class, any),
                "asyncLivenessChecks", select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE), "asyncReadinessChecks", select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE), "asyncWellnessChecks", select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE), "asyncStartupChecks", select(AsyncHealthCheck.class, Startup.Literal.INSTANCE), "allAsyncHealthChecks", select(AsyncHealthCheck.class, any));
        // initChecks runs after both inject calls, so all eighteen fields set above (eight in the
        // first call, ten in the second) are in place before it runs.
        reporter.initChecks();
        return reporter;
    }

    private static OidcAuthenticationMechanism oidcMechanism()
    {
        // get makes the DefaultTenantConfigResolver bean if it doesn't exist yet, and the field is
        // set before init() is called.
        OidcAuthenticationMechanism mechanism = inject(new OidcAuthenticationMechanism(), "resolver", get(DefaultTenantConfigResolver.class));
        mechanism.init();
        return mechanism;
    }

    /**
     * The null identifier makes Default_Bean name the bean after its first type, for example
     * "io.quarkus.vertx.http.runtime.security.HttpAuthorizer". The null qualifier gives the
     * default qualifiers, and the null proxy makes get return the scope's own instance. The first
     * type also becomes the bean class, so at least one type is required.
     */
    private static <T> void bean(List<InjectableBean<?>> beans, Class<? extends Annotation> scope, java.util.function.Supplier<T> factory, Class<?>... types)
    {
        beans.add(new Default_Bean<>(null, scope, null, factory, null, types));
    }

    /**
     * The key serves both as the bean's identifier and as the supplierMap key. The supplier is
     * looked up only when the singleton is first made, so the map needs to hold the key only by
     * then.
     */
    private static void synthetic(List<InjectableBean<?>> beans, String key, Annotation qualifier, Class<?>... types)
    {
        beans.add(new Default_Bean<>(key, Singleton.class, qualifier, () -> ArcRecorder.supplierMap.get(key).get(), null, types));
    }

    // raw, so that a raw bean type such as IdentityProvider serves an Instance<IdentityProvider<?>>
    private static javax.enterprise.inject.Instance select(Class<?> type, Annotation... qualifiers)
    {
        // The returned Instance is lazy: no bean is made until it is iterated or get() is called
        // on it.
        return Arc.container().select(type, qualifiers);
    }

    private static <T> T get(Class<T> type)
    {
        // This lookup uses only the default qualifier, so it can't reach the Boss, Main or
        // CommandLine beans. A type with two matching beans, such as HttpAuthenticationMechanism,
        // would make get() fail as ambiguous.
        return Arc.container().instance(type).get();
    }

    // makes an instance through the constructor that takes the given values, package-private included
    private static <T> T construct(Class<T> type, Object... values)
    {
        // getDeclaredConstructors returns constructors in no set order, and parameter types are
        // not compared. If two constructors take the same number of values, which one is used is
        // not fixed.
        for (java.lang.reflect.Constructor<?> constructor : type.getDeclaredConstructors())
        {
            if (constructor.getParameterCount() == values.length)
            {
                try
                {
                    constructor.setAccessible(true);
                    // A value of the wrong type makes newInstance throw IllegalArgumentException,
                    // which passes through unwrapped. An exception thrown by the constructor
                    // itself arrives as an InvocationTargetException inside the
                    // IllegalStateException.
                    return type.cast(constructor.newInstance(values));
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        }
        // This is reached when no constructor has exactly values.length parameters, for example
        // one value given to a class whose constructors take zero and two.
        throw new IllegalStateException("No constructor of " + type);
    }

    // sets the injected fields, package-private ones included, from name and value pairs
    private static <T> T inject(T object, Object... namesAndValues)
    {
        // Names sit at even positions: with ("vertx", v) the loop runs once, with i = 0, and sets
        // the field vertx to v. An odd count fails with ArrayIndexOutOfBoundsException on the last
        // name, and an empty array returns the object unchanged.
        for (int i = 0; i < namesAndValues.length; i += 2)
        {
            try
            {
                // getDeclaredField sees only fields declared by the runtime class itself, so a
                // field inherited from a superclass ends in NoSuchFieldException, wrapped below;
                // fields already set before a failure stay set.
                java.lang.reflect.Field field = object.getClass().getDeclaredField((String) namesAndValues[i]);
                field.setAccessible(true);
                field.set(object, namesAndValues[i + 1]);
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException(e);
            }
        }
        // Returning the object lets the call wrap a constructor expression inside a bean factory.
        return object;
    }

    // the instance of a request-scoped bean in the active request
    private static <T> T current(Default_Bean<T> bean)
    {
        // A new CreationalContextImpl is passed on each call. If the request has no instance yet,
        // the context makes one through the bean's factory, so for example one
        // SecurityIdentityAssociation is made per request.
        return Arc.container().requestContext().get(bean, new io.quarkus.arc.impl.CreationalContextImpl<>(bean));
    }

    // the client proxy of a request-scoped bean seen through an interface
    private static <T> T proxy(Class<T> type, Default_Bean<T> bean)
    {
        // The proxy also sends equals, hashCode and toString to the handler, so these too act on
        // the current request's instance.
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> method.invoke(current(bean), args)));
    }

    // the client proxy of CurrentVertxRequest, a class: each call goes to the instance of the active request
    static class RequestProxy extends CurrentVertxRequest
    {
        /**
         * The bean whose request-scoped instance receives every forwarded call.
         */
        private final Default_Bean<CurrentVertxRequest> bean;

        RequestProxy(Default_Bean<CurrentVertxRequest> bean)
        {
            this.bean = bean;
        }

        /**
         * The instance is looked up afresh on each call and never cached, so a proxy kept across
         * requests reaches each request's own instance.
         */
        private CurrentVertxRequest current()
        {
            return Default_ComponentsProvider.current(bean);
        }

        public io.vertx.ext.web.RoutingContext getCurrent()
        {
            return current().getCurrent();
        }

        /**
         * This returns what the request's instance returns, which is that instance and not this
         * proxy.
         */
        public CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext current)
        {
            return current().setCurrent(current);
        }

        public CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext current, Object otherHttpContextObject)
        {
            return current().setCurrent(current, otherHttpContextObject);
        }

        public Object getOtherHttpContextObject()
        {
            return current().getOtherHttpContextObject();
        }

        public void setOtherHttpContextObject(Object otherHttpContextObject)
        {
            current().setOtherHttpContextObject(otherHttpContextObject);
        }
    }

    static class Main extends AnnotationLiteral<io.quarkus.netty.MainEventLoopGroup> implements io.quarkus.netty.MainEventLoopGroup
    {
    }

    static class Boss extends AnnotationLiteral<io.quarkus.netty.BossEventLoopGroup> implements io.quarkus.netty.BossEventLoopGroup
    {
    }

    static class CommandLine extends AnnotationLiteral<io.quarkus.runtime.annotations.CommandLineArguments> implements io.quarkus.runtime.annotations.CommandLineArguments
    {
    }
}
