/*
 * Tests the splash screen against the config host: a whole config opens the URL screen exactly
 * once, even across a rotation, while a config missing a key or not found shows a dialog with
 * refresh and exit buttons. Tests point ConfigHost.root at other folders to serve other files, and
 * restoreHost sets it back to stubs after each test so the next one sees the whole config.
 */
package com.brivirix.apkzep.ui.activitys.splashscreen;

import static com.brivirix.apkzep.AppRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.brivirix.apkzep.AppRunner;
import com.brivirix.apkzep.ui.activitys.urlselect.UrlSelectActivity;
import com.brivirix.apkzep.utils.ConstantValues;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import confighost.ConfigHost;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void host() throws Exception {
        ConfigHost.start();
    }

    @After
    public void restoreHost() {
        ConfigHost.root = Paths.get("stubs");
    }

    @Test
    public void configFromHostOpensUrlScreen() throws Exception {
        // launch resolves the launcher intent from the manifest, so this also checks that
        // SplashActivity is the launcher.
        Activity splash = AppRunner.launch();
        assertTrue(splash instanceof SplashActivity);

        Activity next = AppRunner.follow(splash);

        assertTrue(next instanceof UrlSelectActivity);
        assertTrue(splash.isFinishing());
        // Values from stubs/app/data.json reach ConstantValues once the splash has read the
        // config.
        assertEquals("Try our demo playlist", ConstantValues.demo_txt);
        assertEquals("https://config.example/offer/done", ConstantValues.cpaSuccess_url);
    }

    @Test
    public void rotationBeforeTheDelayEndsOpensUrlScreenOnce() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The ViewModel outlives recreate, so the status loaded here is what the recreated
        // activity sees.
        SplashViewModel model = new ViewModelProvider(controller.get()).get(SplashViewModel.class);
        // Waits for the config to load, so the rotation lands after loading but before the URL
        // screen opens.
        await(() -> model.getStatus().getValue() != null);

        controller.recreate();
        // Advances four seconds of app time, past the point where the splash opens the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent first = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UrlSelectActivity.class.getName(), first.getComponent().getClassName());
        // A second start would mean both the old and the recreated activity acted on the loaded
        // status.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void missingKeyShowsRefreshDialogUntilConfigIsWhole() throws Exception {
        Path broken = Files.createTempDirectory("config");
        Files.createDirectories(broken.resolve("app"));
        // Copies the whole config with its tTok_url line removed; the pattern deletes from the key
        // to the end of that line.
        Files.writeString(broken.resolve("app/data.json"),
                Files.readString(Paths.get("stubs/app/data.json")).replaceAll("\"tTok_url\".*\n", ""));
        ConfigHost.root = broken;

        Activity splash = AppRunner.launch();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // Restoring the host before pressing refresh makes the retry fetch the whole config.
        ConfigHost.root = Paths.get("stubs");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.follow(splash) instanceof UrlSelectActivity);
    }

    @Test
    public void exitClosesTheApp() throws Exception {
        // No such folder exists, so the config request fails and the dialog appears.
        ConfigHost.root = Paths.get("missing");
        Activity splash = AppRunner.launch();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
    }
}
