package com.brivirix.apkzep;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android would under Robolectric: starts the launcher activity named in the
 * manifest and follows the activities that it starts.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** Runs the main looper, 100 ms of app time a step, until the condition holds or 20 s pass. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time, while each step moves the looper's clock 100 ms; the 10 ms
        // sleep lets background threads such as Volley's deliver.
        long end = System.currentTimeMillis() + 20000;
        // A condition that already holds returns at once without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Waits for the activity that from starts next, and starts it. */
    public static Activity follow(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Peeking waits without consuming; getNextStartedActivity then takes the intent off the
        // queue, so each start is followed once.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** From the launcher to the screen that the splash opens once the config is read. */
    public static Activity startApp() throws Exception {
        return follow(launch());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        assertNotNull(intent);
        // The intent must name a component; setup() takes the activity through create, start and
        // resume to visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether the app showed a custom toast with this text since the last ShadowToast.reset(). */
    public static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Only custom toasts count: the toast's view must contain custom_toast_text.
            if (text.equals(((TextView) toast.getView().findViewById(R.id.custom_toast_text)).getText().toString())) return true;
        }
        return false;
    }
}
