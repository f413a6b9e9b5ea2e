// Stand-in for the mini-game SDK's StringFormatter (package tagtext): joins two strings (log tags).
package tagtext;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
