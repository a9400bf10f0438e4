package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

/**
 * One bean of the registry: its types, qualifier and scope, and the factory that makes its
 * instance. A bean with a proxy hands that out in place of the instance of the current context.
 */
public class Default_Bean<T> implements InjectableBean<T>
{
    private final String identifier;
    private final Class<? extends Annotation> scope;
    private final Set<Annotation> qualifiers;
    private final java.util.function.Supplier<T> factory;
    private final Function<Default_Bean<T>, T> proxy;
    private final Set<Type> types = new java.util.HashSet<>(java.util.List.of(Object.class));
    private final Class<?> beanClass;

    public Default_Bean(String identifier, Class<? extends Annotation> scope, Annotation qualifier, java.util.function.Supplier<T> factory, Function<Default_Bean<T>, T> proxy, Type... types)
    {
        this.identifier = identifier != null ? identifier : types[0].getTypeName();
        this.scope = scope;
        this.qualifiers = qualifier == null ? Qualifiers.DEFAULT_QUALIFIERS : Set.of(qualifier, Any.Literal.INSTANCE);
        this.factory = factory;
        this.proxy = proxy;
        this.types.addAll(java.util.List.of(types));
        this.beanClass = (Class<?>) types[0];
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public Class<? extends Annotation> getScope()
    {
        return scope;
    }

    public Set<Type> getTypes()
    {
        return types;
    }

    public Set<Annotation> getQualifiers()
    {
        return qualifiers;
    }

    public Class<?> getBeanClass()
    {
        return beanClass;
    }

    public T create(CreationalContext<T> creationalContext)
    {
        return factory.get();
    }

    public T get(CreationalContext<T> creationalContext)
    {
        if (proxy != null)
        {
            return proxy.apply(this);
        }
        // a dependent bean is made anew each time; any other scope's context keeps the instance
        return scope == Dependent.class ? create(creationalContext) : Arc.container().getActiveContext(scope).get(this, creationalContext);
    }
}
