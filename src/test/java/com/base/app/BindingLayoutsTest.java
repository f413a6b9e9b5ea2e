package com.base.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.base.ui.baseview.SupportActivity;
import com.mobile.common.service.SocketLiveService;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * Every ViewBinding class of the tree inflates its own layout through its inflate(), and bind() finds
 * every view it looks up (in the id class it uses).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Copies whose layout name another, used binding class owns (the layout follows that one), and the
     * call screen, whose CallBottomControlView routes audio through the engine of a running call.
     */
    private static final List<String> SKIPPED = Arrays.asList(
            "com.mobile.gift.databinding.GiftViewBannerBinding",
            "com.mobile.home.databinding.HomeFragmentPartyTabListBinding",
            "com.mobile.room.databinding.CallViewBaseBinding");

    private static final Path SOURCES = Paths.get("src/main/java");

    @Parameters(name = "{0}")
    public static Collection<Object[]> bindings() throws IOException {
        try (Stream<Path> files = Files.walk(SOURCES)) {
            return files.filter(p -> p.getParent().endsWith("databinding") && p.toString().endsWith(".java"))
                    .map(p -> SOURCES.relativize(p).toString().replace('/', '.').replaceAll("\\.java$", ""))
                    .filter(c -> !SKIPPED.contains(c))
                    .sorted().map(c -> new Object[] {c}).collect(Collectors.toList());
        }
    }

    private final String bindingClass;

    public BindingLayoutsTest(String bindingClass) {
        this.bindingClass = bindingClass;
    }

    @Before
    public void bindSocketService() {
        // BaseApplication binds SocketLiveService when an activity starts; Robolectric hands a bound
        // service's binder only when told which one.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketLiveService.class),
                Robolectric.buildService(SocketLiveService.class).create().get().onBind(new Intent()));
    }

    @Test
    public void inflatesAndBindsEveryView() throws Exception {
        Class<?> cls = Class.forName(bindingClass);
        // Views built on MVVMBaseLinearLayout take their view model from the app's host activity.
        Activity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup parent = new FrameLayout(activity);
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
