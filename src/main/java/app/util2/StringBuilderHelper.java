/*
 * Same as LogBuilder.createBuilder: a new builder seeded with str.
 */
package app.util2;

public final class StringBuilderHelper {
    public static StringBuilder createBuilder(String str) {
        return LogBuilder.createBuilder(str);
    }
}
