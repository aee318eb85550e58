/*
 * Creates component definitions that each add one ModuleEntry to the set that ComponentInfo
 * formats. createConstant fixes the version up front, while createRegistration depends on the
 * Context and uses resolve to derive the version from it with the given formatter only when the
 * component is resolved.
 */
package app.info;

import android.content.Context;

import components.ComponentBuilder;
import components.ComponentDependency;
import components.ComponentResolver;

public class ComponentRegistry {

    public static ComponentBuilder<?> createRegistration(final String className, final ContextFormatter<Context> formatted) {
        return 
        	ComponentBuilder.intoSetBuilder(ModuleEntry.class)
            .add(ComponentDependency.required(Context.class))
            .factory((last) -> resolve(className, formatted, last)).build();
    }

    public static ComponentBuilder<?> createConstant(final String className, final String version) {
        return ComponentBuilder.intoSet(ModuleEntry.create(className, version), ModuleEntry.class);
    }

    public static ModuleEntry resolve(final String className, final ContextFormatter formatted,
            final ComponentResolver resolver) {
        return ModuleEntry.create(className, formatted.format(resolver.get(Context.class)));
    }

    /**
     * Turns a resolved value into the version text.
     */
    public interface ContextFormatter<T> {
        public abstract String format(T context);
    }
}
