/*
 * Produces a space-separated list of name/version pairs from the ModuleEntry set it is built with,
 * plus any entries in the shared ExtraInfoStore. The registered part is formatted once in the
 * constructor, while extras are read again on every getInfo call, so extras added later still
 * appear. buildDescriptor declares the class as the InfoSource that needs the ModuleEntry set, and
 * create builds it from a resolver.
 */
package app.info;

import java.util.Iterator;
import java.util.Set;

import components.ComponentBuilder;
import components.ComponentDependency;
import components.ComponentResolver;

/**
 * Builds an info string from the registered module entries.
 */
public class ComponentInfo implements InfoSource {
    public final String entries;
    public final ExtraInfoStore extras;

    public ComponentInfo(final Set<ModuleEntry> definitions, final ExtraInfoStore extras) {
        entries = formatEntries(definitions);
        this.extras = extras;
    }

    @Override
    public String getInfo() {
        final String result;

        if (extras.getEntries().isEmpty()) {
            result = entries;
        } else {
            // For entries a/1 b/2 and extras c/3 this gives a/1 b/2 c/3; with no registered
            // entries the result starts with a space.
            result = entries + " " + formatEntries(extras.getEntries());
        }

        return result;
    }

    public static ComponentBuilder<InfoSource> buildDescriptor() {
        return ComponentBuilder.builder(InfoSource.class)
                .add(ComponentDependency.setOf(ModuleEntry.class))
                .factory((last) -> create(last)).build();
    }

    public static InfoSource create(final ComponentResolver last) {
        return new ComponentInfo(last.getSet(ModuleEntry.class), ExtraInfoStore.getInstance());
    }

    public static String formatEntries(final Set<ModuleEntry> definitions) {
        final StringBuilder result = new StringBuilder();

        for (final Iterator<ModuleEntry> iterator = definitions.iterator(); iterator.hasNext(); ) {
            final ModuleEntry next = iterator.next();

            result.append(next.getName());
            result.append('/');
            result.append(next.getVersion());

            if (iterator.hasNext()) {
                result.append(' ');
            }
        }

        return result.toString();
    }
}
