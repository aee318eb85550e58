/*
 * Rebuilds a ComponentRegistrar's component list, replacing each component whose i() is non-null
 * with t(...) applied to a lambda that goes through traceComponent. Components with a null i()
 * pass through unchanged, and order is kept.
 */
package firebase;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import firebase.c_2;
import w9.e_2;
import w9.j_2;

public class TracingRegistrar implements j_2 {

    @Override
    public List<w9.c_2<?>> a(ComponentRegistrar component) {
        List<w9.c_2<?>> output = new ArrayList<>();
        for (final w9.c_2<?> builder : component.getComponents()) {
            final String name = builder.i();
            w9.c_2<?> tracing =
                    name == null ? builder : builder.t((componentResolver) -> traceComponent(name, builder, componentResolver));
            output.add(tracing);
        }
        return output;
    }

    public static Object traceComponent(String name, w9.c_2<?> component, e_2 resolver) {
        try {
            c_2.b(name);
            return component.h().a(resolver);
        } finally {
            // Being in finally, c_2.a() follows c_2.b(name) even when resolving throws.
            c_2.a();
        }
    }

}
