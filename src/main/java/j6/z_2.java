package j6;

import java.lang.reflect.Type;

public final class z_2 {
    public static String a(String s, Type type) {
        // Concatenates the string with the type's toString form; a null type appends "null".
        return s + type;
    }
}
