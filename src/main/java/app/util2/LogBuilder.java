/*
 * Returns a new StringBuilder already holding str, ready for chained appends.
 */
package app.util2;

public final class LogBuilder {
    public static StringBuilder createBuilder(String str) {
        return new StringBuilder().append(str);
    }

}
