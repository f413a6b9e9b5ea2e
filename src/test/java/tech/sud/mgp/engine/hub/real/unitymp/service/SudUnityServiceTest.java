/*
 * Binds to SudUnityService and calls it through an IUnityAidlInterface proxy over the returned
 * binder. After a listener registers, createUnityPlayer must start SudUnityMPPlayerActivity as a
 * new task with the library path. Creating that activity tells the listener once, marks the player
 * as created and finishes the activity. A listener whose callback throws DeadObjectException is
 * then registered and createUnityPlayer is called again. A later listener must still receive a
 * game custom command sent through the service.
 */
package tech.sud.mgp.engine.hub.real.unitymp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Unity service of the game process, driven through its binder as the app's process drives it. */
@RunWith(RobolectricTestRunner.class)
public class SudUnityServiceTest {

    @Test
    public void createUnityPlayerOpensThePlayerActivityAndTellsTheRegisteredListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SudUnityService service = Robolectric.buildService(SudUnityService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, SudUnityService.class));
        // Stub.Proxy always goes through transact, so every call here is marshalled through
        // Parcels, as it would be between processes.
        IUnityAidlInterface remote = new IUnityAidlInterface.Stub.Proxy(binder);
        /** A client of the service; a dead one's calls throw, as a dead process's binder proxy does. */
        class Client extends IUnityListener.Stub {
            final boolean dead;
            int created;
            String command;

            Client(boolean dead) {
                this.dead = dead;
            }

            @Override
            public void onUnityCreated() throws DeadObjectException {
                // A dead client throws before counting, so created counts only the calls a live
                // client received.
                if (dead) throw new DeadObjectException();
                created++;
            }

            @Override
            public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) {
            }

            @Override
            public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) {
                command = cmd;
            }
        }
        Client client = new Client(false);
        remote.registerUnityListener(client);
        assertFalse(remote.isCreatedUnityPlayer());

        File libs = new File(app.getCacheDir(), "unity-core");
        libs.mkdirs();
        remote.createUnityPlayer(libs.getPath());
        // Runs whatever createUnityPlayer posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SudUnityMPPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(libs.getPath(), started.getStringExtra(SudUnityMPPlayerActivity.LIBRARY_PATH));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The intent the service started is used unchanged, so the activity reads the same
        // LIBRARY_PATH extra that was asserted above.
        SudUnityMPPlayerActivity activity = Robolectric.buildActivity(SudUnityMPPlayerActivity.class, started).create().get();
        assertEquals(1, client.created);
        assertTrue(remote.isCreatedUnityPlayer());
        assertTrue(activity.isFinishing());

        // A client that died is told of the player too; a later client still registers and hears the game.
        remote.registerUnityListener(new Client(true));
        remote.createUnityPlayer(libs.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        Client later = new Client(false);
        remote.registerUnityListener(later);
        service.onGameCustomCommand(1L, "game_start", "", "{}", "{}");
        assertEquals("game_start", later.command);
    }
}
