package com.base.app;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

/**
 * Every ViewBinding class of the tree inflates its own layout through its inflate(), and bind() finds
 * every view it looks up (in the id class it uses).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Copies whose layout name another, used binding class owns (the layout follows that one). */
    private static final List<String> SHADOWED = Arrays.asList(
            "com.mobile.gift.databinding.GiftViewBannerBinding",
            "com.mobile.home.databinding.HomeFragmentPartyTabListBinding");

    private static final Path SOURCES = Paths.get("src/main/java");

    @Parameters(name = "{0}")
    public static Collection<Object[]> bindings() throws IOException {
        try (Stream<Path> files = Files.walk(SOURCES)) {
            return files.filter(p -> p.getParent().endsWith("databinding") && p.toString().endsWith(".java"))
                    .map(p -> SOURCES.relativize(p).toString().replace('/', '.').replaceAll("\\.java$", ""))
                    .filter(c -> !SHADOWED.contains(c))
                    .sorted().map(c -> new Object[] {c}).collect(Collectors.toList());
        }
    }

    private final String bindingClass;

    public BindingLayoutsTest(String bindingClass) {
        this.bindingClass = bindingClass;
    }

    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void inflatesAndBindsEveryView() throws Exception {
        Class<?> cls = Class.forName(bindingClass);
        LayoutInflater inflater = LayoutInflater.from(themed());
        ViewGroup parent = new FrameLayout(themed());
        ViewBinding binding;
        try {
            Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) { // <merge> layouts inflate into their parent
            binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                    .invoke(null, inflater, parent);
        }
        assertNotNull(binding.getRoot());
        for (Field f : cls.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())
                    && (View.class.isAssignableFrom(f.getType()) || ViewBinding.class.isAssignableFrom(f.getType()))) {
                assertNotNull(bindingClass + "." + f.getName(), f.get(binding));
            }
        }
    }
}
