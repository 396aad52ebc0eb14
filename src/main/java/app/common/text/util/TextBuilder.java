package app.common.text.util;

public class TextBuilder {
    /** A StringBuilder that holds the parts in order. */
    public static StringBuilder create(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
