/*
 * Creates a native button element from its JSON description on an xhdpi configuration (density 2)
 * and renders it into a container. Style sizes and offsets arrive in dp and are laid out in
 * pixels. A tap sends one message to the player holder. Style and hide commands change the live
 * button, an unknown command is refused and removeViews takes the button out.
 */
package app.element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A script-made native button: drawn from its JSON, its taps sent to the game's native player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class NativeButtonElementTest {

    @Test
    public void theButtonIsLaidOutAtTheDensityAndReportsTapsToThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(app);
        final List<String[]> sent = new ArrayList<>();
        // PlayerHolder wraps a lambda that records each (name, message) pair the element sends.
        ViewHost host = new ViewHost(app, container, new PlayerHolder((name, message) -> sent.add(new String[]{name, message})));
        JsApi element = new NativeButtonElement.Factory().create(new JSONObject(
                "{\"type\":\"text\",\"text\":\"Go\",\"style\":{\"left\":10,\"top\":20,\"width\":45,\"height\":30,"
                        + "\"color\":\"#FFFFFF\",\"backgroundColor\":\"#FF0000\",\"borderRadius\":8,\"fontSize\":14}}"));
        // The player and objId are set before render, because the click handler sends objId as
        // "obj" through this player.
        element.player = host;
        element.objId = 7;

        element.render();

        Button button = (Button) container.getChildAt(0);
        assertEquals("Go", button.getText().toString());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        // At density 2, width 45 becomes 90 and height 30 becomes 60; left 10 and top 20 become
        // margins of 20 and 40.
        assertEquals(90, params.width);
        assertEquals(60, params.height);
        assertEquals(20, params.leftMargin);
        assertEquals(40, params.topMargin);

        // A single tap sends exactly one "RTObjMsg" whose JSON holds obj and cmd "click" and no
        // data field.
        button.performClick();
        assertEquals(1, sent.size());
        assertEquals("RTObjMsg", sent.get(0)[0]);
        JSONObject message = new JSONObject(sent.get(0)[1]);
        assertEquals(7, message.getInt("obj"));
        assertEquals("click", message.getString("cmd"));
        assertFalse(message.has("data"));

        // A handled command returns true; a width of 50 is laid out as 100 pixels.
        assertTrue(element.handleCommand("style", new JSONObject("{\"prop\":\"width\",\"value\":50}")));
        assertEquals(100, ((FrameLayout.LayoutParams) button.getLayoutParams()).width);
        assertTrue(element.handleCommand("hide", new JSONObject()));
        assertEquals(View.INVISIBLE, button.getVisibility());
        // An unrecognised command returns false and changes nothing.
        assertFalse(element.handleCommand("unknown", new JSONObject()));

        element.removeViews();
        assertEquals(0, container.getChildCount());
    }
}
