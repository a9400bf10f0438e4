/*
 * Builds one SmallRyeConfig when the class initializes, registers it with QuarkusConfigFactory,
 * and fills eleven config root objects by reflection, each under its property prefix. read walks
 * the fields of an object and its superclasses, derives each field's property name, and asks value
 * for the field's value. value recurses into read for nested groups and into itself for map values
 * and Optional contents, and hands single strings to convert. The roots are static final, so they
 * are filled once, in the listed order, and a failure in any read stops class initialization.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.common.utils.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots that the startup tasks pass, filled from application.properties, system
 * properties and the environment by their @ConfigItem fields.
 */
public class Config
{
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static final io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration;
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig;
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static final io.quarkus.oidc.runtime.OidcConfig OidcConfig;
    public static final io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static final io.quarkus.runtime.TlsConfig TlsConfig;
    public static final io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig;
    public static final io.quarkus.resteasy.runtime.ResteasyVertxConfig ResteasyVertxConfig;

    /**
     * Assigned first in the static block; value and convert read and convert through it, so they
     * depend on that assignment having run.
     */
    private static final SmallRyeConfig config;

    static
    {
        // the HTTP extension's runtime source gives quarkus.http.host its default, 0.0.0.0
        config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).withSources(new io.quarkus.vertx.http.runtime.HttpHostConfigSource(Integer.MIN_VALUE)).build();
        // the factory hands this config to the libraries' ConfigProvider.getConfig()
        QuarkusConfigFactory.setConfig(config);
        ThreadPoolConfig = read("quarkus.thread-pool", new io.quarkus.runtime.ThreadPoolConfig());
        VertxConfiguration = read("quarkus.vertx", new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
        // Both HTTP roots read names under quarkus.http, each into its own object, so one property
        // fills a field in each root that declares it.
        HttpBuildTimeConfig = read("quarkus.http", new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
        HttpConfiguration = read("quarkus.http", new io.quarkus.vertx.http.runtime.HttpConfiguration());
        LiveReloadConfig = read("quarkus.live-reload", new io.quarkus.runtime.LiveReloadConfig());
        ShutdownConfig = read("quarkus.shutdown", new io.quarkus.runtime.shutdown.ShutdownConfig());
        OidcConfig = read("quarkus.oidc", new io.quarkus.oidc.runtime.OidcConfig());
        OpenApiRuntimeConfig = read("quarkus.smallrye-openapi", new io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig());
        TlsConfig = read("quarkus.tls", new io.quarkus.runtime.TlsConfig());
        JacksonBuildTimeConfig = read("quarkus.jackson", new io.quarkus.jackson.runtime.JacksonBuildTimeConfig());
        ResteasyVertxConfig = read("quarkus.resteasy.vertx", new io.quarkus.resteasy.runtime.ResteasyVertxConfig());
    }

    // fills every instance field of the object and its superclasses from the names under the prefix
    private static <T> T read(String prefix, T object)
    {
        // Walking up to Object fills inherited fields as well as the class's own.
        for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass())
        {
            for (Field field : c.getDeclaredFields())
            {
                // Static fields and synthetic ones, such as an inner class's captured outer
                // instance, are skipped as config items.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic())
                {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                // A field without @ConfigItem is treated as having a hyphenated name and no
                // default.
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                boolean parent = ConfigItem.PARENT.equals(name);
                // Example: prefix quarkus.http and field corsOrigins give
                // quarkus.http.cors-origins, since the regex inserts a hyphen at each
                // lower-to-upper boundary before lowercasing; a PARENT field uses the prefix
                // itself as its key.
                String key = parent ? prefix : prefix + "." + (ConfigItem.HYPHENATED_ELEMENT_NAME.equals(name)
                        ? field.getName().replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase() : name);
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                try
                {
                    // The converter is built anew for each field through its no-argument
                    // constructor and applied to every leaf value of that field.
                    Converter<?> converter = convertWith == null ? null : convertWith.value().getDeclaredConstructor().newInstance();
                    // named tenants share the parent's names with the default tenant: none are read
                    Object value = parent && field.getType() == java.util.Map.class ? new java.util.HashMap<>()
                            : value(key, field.getGenericType(), defaultValue, converter);
                    // A null value, meaning a missing property with no default, leaves the field's
                    // initial value in place.
                    if (value != null)
                    {
                        // Needed so private config fields can be written.
                        field.setAccessible(true);
                        field.set(object, value);
                    }
                }
                catch (ReflectiveOperationException e)
                {
                    // A reflection failure, such as a group or converter without a no-argument
                    // constructor, ends config loading, and the message names the key being read.
                    throw new IllegalStateException("Cannot read " + key, e);
                }
            }
        }
        return object;
    }

    // the value of one config item: a group, an Optional, a map, a list or a single converted value
    private static Object value(String key, Type type, String defaultValue, Converter<?> converter) throws ReflectiveOperationException
    {
        // For Optional<Integer>, raw is Optional and argument is Integer; for Map<String, X>, the
        // last type argument X is taken, so the map values are typed, not the keys.
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type argument = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[((ParameterizedType) type).getActualTypeArguments().length - 1] : null;
        // A group gets a new instance filled with the field's key as its prefix; for example, a
        // group field cors under quarkus.http is read with prefix quarkus.http.cors.
        if (raw.isAnnotationPresent(ConfigGroup.class))
        {
            java.lang.reflect.Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            return read(key, constructor.newInstance());
        }
        if (raw == java.util.Map.class)
        {
            java.util.Map<String, Object> map = new java.util.HashMap<>();
            // Map entries are found by scanning every property name that starts with the key plus
            // a dot.
            for (String name : config.getPropertyNames())
            {
                if (name.startsWith(key + "."))
                {
                    String rest = name.substring(key.length() + 1);
                    // Example: under key k, the name k.a.b gives mapKey a, while k."x.y".z gives
                    // "x.y" with its quotes. The quotes are stripped only for the stored key, so
                    // the nested lookup keeps the quoted form. Several names under one entry
                    // recompute it, and each put replaces the last.
                    String mapKey = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
                    map.put(mapKey.replace("\"", ""), value(key + "." + mapKey, argument, ConfigItem.NO_DEFAULT, converter));
                }
            }
            return map;
        }
        // getValue is null when no source defines the key.
        String text = config.getConfigValue(key).getValue();
        // Only a real default replaces a missing value; a property set to an empty string is not
        // replaced but still counts as empty below.
        if (text == null && !ConfigItem.NO_DEFAULT.equals(defaultValue))
        {
            text = defaultValue;
        }
        // From here on, null text and empty text are both treated as unset.
        boolean empty = text == null || text.isEmpty();
        if (raw == java.util.Optional.class)
        {
            // The content is converted by recursing with the argument type and the resolved text
            // as its default, so the repeated lookup of the same key yields the same text.
            return empty ? java.util.Optional.empty() : java.util.Optional.of(value(key, argument, text, converter));
        }
        if (raw == java.util.OptionalInt.class)
        {
            // Integer.parseInt throws NumberFormatException on non-numeric text, and read does not
            // catch it, so it escapes the static initializer.
            return empty ? java.util.OptionalInt.empty() : java.util.OptionalInt.of(Integer.parseInt(text));
        }
        if (raw == java.util.List.class || raw == java.util.Set.class)
        {
            java.util.Collection<Object> values = raw == java.util.List.class ? new java.util.ArrayList<>() : new java.util.LinkedHashSet<>();
            // StringUtil.split breaks the text on unescaped commas, so a,b gives two elements; an
            // unset value gives an empty collection, not null, and a Set keeps first-seen order
            // while dropping duplicates.
            for (String element : empty ? new String[0] : StringUtil.split(text))
            {
                values.add(convert(element, (Class<?>) argument, converter));
            }
            return values;
        }
        // Every other type is null when unset and otherwise a single converted value.
        return empty ? null : convert(text, raw, converter);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object convert(String text, Class<?> type, Converter<?> converter)
    {
        // A field's own converter takes precedence over enum and type-based conversion.
        if (converter != null)
        {
            return converter.convert(text);
        }
        if (type.isEnum())
        {
            // Enum text goes through HyphenateEnumConverter, so a hyphenated value can select a
            // constant.
            return new HyphenateEnumConverter(type).convert(text);
        }
        // a primitive field takes the converter of its wrapper class
        return type == String.class ? text : config.convert(text, java.lang.invoke.MethodType.methodType(type).wrap().returnType());
    }
}
