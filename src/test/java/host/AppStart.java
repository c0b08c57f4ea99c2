package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start command (not part of the default test run):
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * Launches the manifest's launcher activity with the stand-in servers running, runs the main looper,
 * follows each activity of the app that the app starts (at most {@link #MAX_SCREENS}), and writes for
 * each screen a PNG screenshot and its visible texts under target/run/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Caps the chain of screens, so an app that keeps starting activities still ends the run.
     */
    private static final int MAX_SCREENS = 8;
    /** How long (app time) the main looper runs on one screen waiting for it to start the next. */
    private static final Duration SCREEN_TIME = Duration.ofSeconds(15);
    /**
     * With SCREEN_TIME at 15 s this gives at most 150 rounds per screen. Each round also sleeps
     * 100 ms of wall time so network threads can answer.
     */
    private static final Duration STEP = Duration.ofMillis(100);

    private final File out = new File("target/run");
    private Dialog shown;

    @Test
    public void start() throws Exception {
        AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        out.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> previous = null;
        // Ends when a screen starts nothing within SCREEN_TIME (next is null) or after
        // MAX_SCREENS.
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start: screen " + screen + " " + type.getSimpleName());
            // Pauses and stops the covered activity, as Android does when a new one starts; one
            // that is already finishing is skipped.
            if (previous != null && !previous.get().isFinishing()) {
                previous.pause().stop();
            }
            previous = Robolectric.buildActivity(type, next).setup();
            next = run(app);
            // Written after run, so the screenshot shows the screen as it was when it handed over.
            write(screen + "-" + type.getSimpleName(), previous.get());
        }
    }

    /** Runs the main looper (and the app's clock) until the app starts one of its own activities. */
    private Intent run(Application app) throws InterruptedException {
        for (Duration t = Duration.ZERO; t.compareTo(SCREEN_TIME) < 0; t = t.plus(STEP)) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            // Drains every intent started in this step. Those outside the app's package, such as a
            // browser or market link, are only logged and never followed.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                    return started;
                }
                System.out.println("start: the app sent " + started);
            }
            Thread.sleep(STEP.toMillis());
        }
        return null;
    }

    private void write(String name, Activity activity) throws IOException {
        StringBuilder texts = new StringBuilder();
        snapshot(name, activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog not yet written, so one still showing on the next screen is not written
        // twice.
        if (dialog != null && dialog != shown && dialog.isShowing()) {
            shown = dialog;
            snapshot(name + "-dialog", dialog.getWindow().getDecorView(), texts);
        }
        Files.write(new File(out, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void snapshot(String name, View root, StringBuilder texts) throws IOException {
        // Bitmap.createBitmap throws on a zero width or height, so an unlaid-out view gets no PNG,
        // but its texts are still collected.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        collect(root, texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
