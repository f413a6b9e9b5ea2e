/*
 * Clears the activity's static player and installs a DefaultUnityViewCreatedListener bound to a
 * fresh UnityPlayerMgr and PlayerEventHandler. It then creates the activity with an existing
 * library directory in its intent. It checks that one SudUnityPlayer reaches the static field, the
 * manager and the handler, and that the player and the manager use the application context. It
 * also checks that UnityPlayer.currentActivity and the listener field are null afterwards.
 */
package tech.sud.mgp.engine.hub.real.unity.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playerevent.PlayerEventHandler;
import sud.unity.SudUnityPlayer;
import unityplayer.DefaultUnityViewCreatedListener;
import unityplayer.UnityPlayerMgr;

/** The hidden in-process player activity. */
@RunWith(RobolectricTestRunner.class)
public class SudUnityPlayerActivityTest {

    @Test
    public void thePlayerIsBuiltOnceAndHandedToTheWaitingGameInItsContext() {
        Application app = RuntimeEnvironment.getApplication();
        // The player field is static, so it is cleared first; the assertions below then see only
        // the player that this create builds.
        SudUnityPlayerActivity._unityPlayer = null;
        UnityPlayerMgr manager = new UnityPlayerMgr();
        PlayerEventHandler handler = new PlayerEventHandler();
        SudUnityPlayerActivity.onUnityViewCreatedListener = new DefaultUnityViewCreatedListener(manager, app, handler);
        // The directory is created so that LIBRARY_PATH names a path that exists.
        File libs = new File(app.getCacheDir(), "unity-core");
        libs.mkdirs();
        Intent intent = new Intent(app, SudUnityPlayerActivity.class).putExtra(SudUnityPlayerActivity.LIBRARY_PATH, libs.getPath());

        Robolectric.buildActivity(SudUnityPlayerActivity.class, intent).create();

        SudUnityPlayer player = SudUnityPlayerActivity._unityPlayer;
        assertNotNull(player);
        assertSame(player, manager.unityPlayer);
        assertSame(player, handler.player);
        assertSame(app, manager.appContext);
        // moved off the activity onto the game's context
        assertSame(app, player.getContext());
        assertNull(UnityPlayer.currentActivity);
        // each waiting listener gets the player once
        assertNull(SudUnityPlayerActivity.onUnityViewCreatedListener);
    }
}
