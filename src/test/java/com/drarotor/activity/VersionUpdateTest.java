/*
 * Checks the update flow that runs when the main screen starts. Each test edits the server's
 * version record and builds MainActivity again, so it asks for the version and may prompt. 更新 then
 * downloads the package to external storage. The first test declares the archive signed with the
 * app's own key, and the install intent is sent. The second does not, so the download is refused
 * and no file is left. A forced update prompts even at an equal version code and can only be left
 * through 退出. The download runs on a client Device.settle does not wait for, so the tests poll the
 * main looper through idleUntil.
 */
package com.drarotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;

import com.drarotor.Device;
import com.drarotor.downloadmanager.DownLoadService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    /** Where DownLoadService saves the update. */
    private static File update() {
        return new File(Environment.getExternalStorageDirectory(), "M_DEFAULT_DIR/hjl.apk");
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        Device d = Device.launch();
        // VERSION_CODE + 1 makes the published version newer than the running build, and is_forced
        // 0 asks for an ordinary update.
        publish(d, BuildConfig.VERSION_CODE + 1, 0);
        MainActivity main = startAgain(d);
        assertTrue(d.findText("2.7.0: 新增扫码付款").isShown());

        // This is registered before 更新 is tapped because the archive info is keyed by the file's
        // path, and the downloaded file only appears at that path later.
        signedLikeThisApp(update());
        d.findText("更新").performClick();
        // Polls for a recorded activity start for up to 150 rounds, each advancing about 100 ms of
        // looper time.
        Intent install = idleUntilStarted();

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(update().getAbsolutePath(), install.getData().getPath());
        // The saved file holds exactly the body served for the package's download path, which
        // shows the whole response reached the file.
        assertEquals("stand-in update package /download/hjl.apk", new String(Files.readAllBytes(update().toPath()), StandardCharsets.UTF_8));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog ends at 100 and is closed, and the main screen finishes once the
        // install intent is sent.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aDownloadThatIsNotASignedUpdateOfThisAppIsRefused() throws Exception {
        Device d = Device.launch();
        publish(d, BuildConfig.VERSION_CODE + 1, 0);
        startAgain(d);
        // Without signedLikeThisApp no signer is known for the archive, which is the case this
        // test needs.
        d.findText("更新").performClick();
        idleUntil(() -> isShown(d, "下载失败"));

        assertFalse(update().exists());
        assertTrue(d.findText("重试").isShown());
        // No activity start was recorded, so the refused download never produced an install
        // intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aForcedUpdatePromptsEvenForTheSameVersionAndCannotBeDismissed() throws Exception {
        Device d = Device.launch();
        // The code equals the running build's, so only is_forced 1 can make a prompt appear here.
        publish(d, BuildConfig.VERSION_CODE, 1);
        MainActivity main = startAgain(d);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        // Back leaves the forced prompt showing, and 退出 is the way out: it finishes the main
        // screen.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        d.findText("退出").performClick();
        assertTrue(main.isFinishing());
    }

    /** The server stand-in publishes a new version. */
    private static void publish(Device d, int id, int forced) {
        JsonObject v = d.server.db().getAsJsonObject("version");
        v.addProperty("id", id);
        v.addProperty("is_forced", forced);
        v.addProperty("update_desc", "2.7.0: 新增扫码付款");
    }

    /** The person opens the app again, so it asks the server for its version once more. */
    private static MainActivity startAgain(Device d) {
        // setup() takes the activity through create, start and resume as a fresh launch would, so
        // it asks for the version again. settle then lets that reply arrive.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        d.settle();
        return main;
    }

    /** Robolectric can't read an archive's signer: the file is declared signed with this app's key. */
    private static void signedLikeThisApp(File file) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The same Signature object is given to the installed app and to the archive info, so
        // comparing their signatures finds them equal.
        Signature key = new Signature("30820122300d06092a864886f70d0101");
        // getInternalMutablePackageInfo edits the record Robolectric already holds for the
        // installed app, so later package lookups return this signature.
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        // The archive info is keyed by the absolute path, so it only applies to a file at exactly
        // that path.
        pm.setPackageArchiveInfo(file.getAbsolutePath(), archive);
    }

    private static Intent idleUntilStarted() {
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        // idleUntil gives up silently after its last round, so a null here means no activity was
        // started in time.
        assertNotNull(started);
        return started;
    }

    private static boolean isShown(Device d, String text) {
        try {
            // findText fails with AssertionError when no view shows the text, which during polling
            // just means the text is not shown yet.
            return d.findText(text).isShown();
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Runs the main looper while the download (on its own client, which Device.settle doesn't watch) goes on. */
    private static void idleUntil(java.util.function.BooleanSupplier done) {
        // Runs at most 150 rounds, about 15 s of looper time, then returns whether or not done
        // holds, so callers check the outcome afterwards.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) idle();
    }

    private static void idle() {
        // idleFor advances the paused main looper's clock by 100 ms and runs whatever falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            // The real 30 ms sleep gives the download's own thread time to make progress between
            // looper rounds.
            Thread.sleep(30);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
