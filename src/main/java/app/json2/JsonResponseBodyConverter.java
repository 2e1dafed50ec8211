package app.json2;

import fb.g_2;
import fb.h_2;

import app.json.l_2;
import app.json.n_2;
import app.json.q_2;
import app.json.s_2;

import ob.j_2;

import sa.j0_2;

public final class JsonResponseBodyConverter<T>
    implements j_2 {

    public static final h_2 UTF8_BOM =
        h_2.k.a("EFBBBF");

    public final l_2<T> adapter;

    public JsonResponseBodyConverter(l_2<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object a(Object body) {
        j0_2 value = (j0_2) body;
        g_2 source = value.g();

        T result;
        try {
            // Skip a UTF-8 byte order mark if present.
            if (source.O(0, UTF8_BOM)) source.b(UTF8_BOM.d());
            s_2 reader = new s_2(source);
            result = adapter.a(reader);
            // Content after the first JSON value is rejected, so a body holding two concatenated
            // objects fails instead of returning the first.
            if (reader.H() != q_2.b_2.END_DOCUMENT)
                throw new n_2("JSON document was not fully consumed.");
        } finally {
            // The body is closed even when parsing throws, so it is released on every path.
            value.close();
        }

        return result;
    }
}
