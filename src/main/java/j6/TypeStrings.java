package j6;

import java.lang.reflect.Type;

public final class TypeStrings {
    /**
     * A null text likewise comes out as the word null in the result.
     */
    public static String concat(String text, Type type) {
        // Concatenates the text with the type's toString form; a null type appends "null".
        return text + type;
    }
}
