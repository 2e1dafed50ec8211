package app.json2;

import app.json.l_2;
import app.json.p_2;
import app.json.y_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import ob.d0_2;
import ob.j_2;

import sa.g0_2;
import sa.j0_2;

public final class JsonConverterFactory
    extends j_2.a_2 {

    public final y_2 converterAdapter;

    public JsonConverterFactory(y_2 converterAdapter, boolean forceNulls, boolean nonStrict, boolean coerceInputValues) {
        this.converterAdapter = converterAdapter;
    }

    /**
     * Keeps only annotations whose type carries p_2, in declaration order. Returns an empty set
     * when none match, and the result cannot be modified.
     */
    public static Set<? extends Annotation> qualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(p_2.class)) {
                // The set is allocated only on the first match, so calls with no qualifiers
                // allocate nothing.
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }

    @Override
    public j_2<?, g0_2> a(
        Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, d0_2 retrofit
    ) {
        // For request bodies, qualifiers come from the parameter annotations only. Method
        // annotations are not consulted.
        l_2<Object> adapter = converterAdapter.d(type, qualifiers(parameterAnnotations), null);
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public j_2<j0_2, ?> b(
        Type type, Annotation[] annotations, d0_2 retrofit
    ) {
        // Each call resolves an adapter for the declared type and wraps it for reading response
        // bodies.
        l_2<Object> adapter = converterAdapter.d(type, qualifiers(annotations), null);
        return new JsonResponseBodyConverter<>(adapter);
    }
}
