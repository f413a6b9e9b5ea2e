// Stand-in for the mini-game SDK's LogTagHelper (package logging): a log tag made of a prefix and the
// class's simple name ("SudMGP " + name).
package logging;

public final class LogTagHelper {
    private LogTagHelper() {
    }

    public static String makeTag(Class<?> cls, StringBuilder prefix) {
        return prefix.append(cls.getSimpleName()).toString();
    }

    public static String tag(Class<?> cls, StringBuilder prefix) {
        return makeTag(cls, prefix);
    }
}
