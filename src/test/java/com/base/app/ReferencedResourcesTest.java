/*
 * Scans every file under src/main/java for R.string and R.drawable references, then resolves each
 * distinct name in the app's resources. Every string must load as non-empty text and every
 * drawable must load. Unresolved names are collected and reported together.
 */
package com.base.app;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every R.string and R.drawable that the sources name resolves and loads (text, or a drawable). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReferencedResourcesTest {

    @Test
    public void referencedStringsAndDrawablesLoad() throws IOException {
        // The theme wrapper gives the context AppTheme, so drawables that refer to theme
        // attributes can be loaded.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Resources res = context.getResources();
        // The lookbehind skips android.R references, and \b rejects names such as MyR.string.
        // Example: "R.drawable.ic_back" yields group 1 "drawable" and group 2 "ic_back".
        Pattern ref = Pattern.compile("(?<!android\\.)\\bR\\.(string|drawable)\\.(\\w+)");
        // A TreeSet drops repeated references and sorts the names, so the failure message lists
        // them in order.
        TreeSet<String> names = new TreeSet<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // Every regular file is read whatever its extension, so Kotlin and Java sources are
            // both scanned.
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Matcher m = ref.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
                while (m.find()) {
                    names.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        List<String> missing = new ArrayList<>();
        for (String n : names) {
            String[] typeName = n.split("/");
            // getIdentifier returns 0 for an unknown name; such names are gathered so that all of
            // them show up in one failure.
            int id = res.getIdentifier(typeName[1], typeName[0], context.getPackageName());
            if (id == 0) {
                missing.add(n);
            } else if (typeName[0].equals("string")) {
                // A string that resolves but is empty also fails.
                assertNotEquals(n, "", res.getString(id));
            } else {
                assertNotNull(n, context.getDrawable(id));
            }
        }
        assertTrue("unresolved: " + missing, missing.isEmpty());
        // Requiring more than 1000 names stops a wrong path or a broken pattern from passing with
        // nothing checked.
        assertTrue(names.size() > 1000);
    }
}
