package app.json2;

import fb.e_2;
import fb.h_2;

import app.json.l_2;
import app.json.t_2;

import ob.j_2;

import sa.e0_2;
import sa.z_2;

public final class JsonRequestBodyConverter<T>
    implements j_2 {

    /**
     * Every request body built here is sent with this media type.
     */
    public static final z_2 JSON_MEDIA_TYPE = z_2.b("application/json; charset=UTF-8");

    public final l_2<T> adapter;

    public JsonRequestBodyConverter(l_2<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) {
        // The whole value is written into an in-memory buffer before the body is created.
        e_2 buffer = new e_2();

        t_2 output = new t_2(buffer);
        adapter.c(output, (T) value);
        z_2 mediaType = JSON_MEDIA_TYPE;
        // The buffer's contents are taken only after the adapter has finished writing.
        h_2 content = buffer.o0();
        e0_2 result = new e0_2(content, mediaType);

        return result;
    }
}
