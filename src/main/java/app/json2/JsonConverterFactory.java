/*
 * Plugs Moshi into Retrofit so that request and response bodies are converted through JSON
 * adapters. For each endpoint type, Retrofit asks this factory for a converter. The factory looks
 * up an adapter from the shared Moshi instance, keyed by the type and any JsonQualifier
 * annotations, and wraps it in the request or response converter.
 */
package app.json2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Retrofit;
import retrofit2.Converter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class JsonConverterFactory
    extends Converter.Factory {

    public final Moshi moshi;

    public JsonConverterFactory(Moshi moshi, boolean forceNulls, boolean nonStrict, boolean coerceInputValues) {
        this.moshi = moshi;
    }

    /**
     * Keeps only annotations whose type carries JsonQualifier, in declaration order. Returns an empty set
     * when none match, and the result cannot be modified.
     */
    public static Set<? extends Annotation> qualifiers(Annotation[] annotations) {
        // Left null until the first match, so the common case with no qualifiers allocates no set
        // and returns the shared empty set.
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
        Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit
    ) {
        // Qualifiers come from the parameter's annotations only; the method annotations are not
        // consulted for the request body.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(parameterAnnotations), null);
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
        Type type, Annotation[] annotations, Retrofit retrofit
    ) {
        // For responses, the annotations Retrofit passes for the method are the ones searched for
        // qualifiers.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(annotations), null);
        return new JsonResponseBodyConverter<>(adapter);
    }
}
