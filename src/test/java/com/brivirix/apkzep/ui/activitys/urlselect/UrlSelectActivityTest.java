/*
 * Robolectric tests that drive UrlSelectActivity through its view binding. They check that the
 * screen is set up from config values and saved channels. They check that a typed URL, the demo
 * playlist or saved data leads to MainActivity, and that bad URLs or failed downloads only show a
 * toast. They also cover social links that open the browser after a delay, and the exit dialog on
 * back. ConfigHost serves the config and playlist files over local HTTPS and HTTP, and IPTvRealm
 * holds the saved channels that tests count or seed.
 */
package com.brivirix.apkzep.ui.activitys.urlselect;

import static com.brivirix.apkzep.AppRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.brivirix.apkzep.AppRunner;
import com.brivirix.apkzep.database.IPTvRealm;
import com.brivirix.apkzep.databinding.ActivityUrlSelectBinding;
import com.brivirix.apkzep.models.Channel;
import com.brivirix.apkzep.ui.activitys.main.MainActivity;
import com.brivirix.apkzep.utils.ConstantValues;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import confighost.ConfigHost;

@RunWith(RobolectricTestRunner.class)
public class UrlSelectActivityTest {

    @BeforeClass
    public static void host() throws Exception {
        // Starts both local servers before any activity launches; start() returns at once if they
        // already run, so the servers are shared across tests.
        ConfigHost.start();
    }

    private static UrlSelectActivity start() throws Exception {
        return (UrlSelectActivity) AppRunner.startApp();
    }

    /**
     * Seeds the database so that the "load previous data" path has something to show; assertTrue
     * fails the test if channelListSave reports failure.
     */
    private static void saveOneChannel() {
        Channel channel = new Channel();
        channel.setChannelName("Saved");
        channel.setChannelGroup("News");
        channel.setChannelUrl("https://config.example/streams/saved.m3u8");
        assertTrue(new IPTvRealm().channelListSave(List.of(channel)));
    }

    @Test
    public void screenIsSetUpFromConfigAndSavedChannels() throws Exception {
        ActivityUrlSelectBinding b = start().binding;
        assertEquals("Try our demo playlist", b.tryDemo.getText().toString());
        assertEquals("More apps", b.moApps.getText().toString());
        for (View view : new View[]{b.tryDemo, b.moApps, b.tGramImage, b.fBookImage, b.tTokImage, b.joinCommunity}) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        // With no saved channels the button stays hidden.
        assertEquals(View.GONE, b.loadPreviousData.getVisibility());

        // Empty social links hide their icons and the community label; saved channels bring the
        // "load previous data" button.
        ConstantValues.tGram_url = "";
        // These are static fields, so the cleared links are read by the next activity that is set
        // up in this process.
        ConstantValues.fBook_url = "";
        ConstantValues.tTok_url = "";
        saveOneChannel();
        // A fresh activity is built so that its setup reads the cleared links and the channel
        // saved just above.
        b = Robolectric.buildActivity(UrlSelectActivity.class).setup().get().binding;
        for (View view : new View[]{b.tGramImage, b.fBookImage, b.tTokImage, b.joinCommunity}) {
            assertEquals(View.GONE, view.getVisibility());
        }
        assertEquals(View.VISIBLE, b.loadPreviousData.getVisibility());
        assertEquals("New Playlist:", b.textView2.getText().toString());
        assertEquals("Update Our PlayList", b.tryDemo.getText().toString());
    }

    @Test
    public void typedUrlIsLoadedSavedAndOpensMain() throws Exception {
        UrlSelectActivity activity = start();
        // httpUrl points at the plain HTTP server, which resolves "/demo.m3u" to a file under
        // ConfigHost.root.
        activity.binding.nameEditext.setText(ConfigHost.httpUrl("/demo.m3u"));
        activity.binding.selectURL.performClick();

        assertTrue(AppRunner.follow(activity) instanceof MainActivity);
        // The served demo playlist yields three channels, and they end up in the database.
        assertEquals(3, new IPTvRealm().allChannelCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badUrlOrDownloadShowsToast() throws Exception {
        UrlSelectActivity activity = start();
        // Both the empty string and a string without a URL form are rejected with the same toast.
        for (String url : new String[]{"", "not a url"}) {
            ShadowToast.reset();
            activity.binding.nameEditext.setText(url);
            activity.binding.selectURL.performClick();
            assertTrue(AppRunner.toastShown("Invalid URL. Please check the link and try again"));
        }
        // A download that fails, and one that holds no channel.
        LiveData<List<Channel>> channels = new ViewModelProvider(activity).get(UrlSelectViewModel.class).getChannels();
        // "/missing.m3u" gets a 404 from the server; "/app/data.json" exists but holds no playlist
        // entries, so it yields no channel.
        for (String path : new String[]{"/missing.m3u", "/app/data.json"}) {
            ShadowToast.reset();
            // Kept so the wait below can tell when the LiveData is given a new list object, which
            // marks the end of the download.
            List<Channel> before = channels.getValue();
            activity.binding.nameEditext.setText(ConfigHost.httpUrl(path));
            activity.binding.selectURL.performClick();
            await(() -> channels.getValue() != before);
            assertTrue(AppRunner.toastShown("Oops! Something went wrong. Please try again"));
        }
        // Neither failure starts an activity or stores any channel.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, new IPTvRealm().allChannelCount());
    }

    @Test
    public void demoPlaylistIsLoadedAndOpensMain() throws Exception {
        UrlSelectActivity activity = start();
        activity.binding.tryDemo.performClick();

        assertTrue(AppRunner.follow(activity) instanceof MainActivity);
        assertEquals(3, new IPTvRealm().allChannelCount());
    }

    @Test
    public void loadPreviousDataOpensMain() throws Exception {
        saveOneChannel();
        UrlSelectActivity activity = start();
        activity.binding.loadPreviousData.performClick();

        assertTrue(AppRunner.follow(activity) instanceof MainActivity);
    }

    @Test
    public void linksOpenBrowserAfterTwoSeconds() throws Exception {
        UrlSelectActivity activity = start();
        ActivityUrlSelectBinding b = activity.binding;
        // Views and urls are paired by index.
        View[] views = {b.tGramImage, b.fBookImage, b.tTokImage, b.moApps};
        String[] urls = {"https://telegram.example/apkzep", "https://facebook.example/apkzep",
                "https://tiktok.example/@apkzep", "https://apps.example/brivirix"};
        for (int i = 0; i < views.length; i++) {
            views[i].performClick();
            // At 1900 ms no intent exists yet; peek leaves the queue untouched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertNull(shadowOf(activity).peekNextStartedActivity());
            // The extra 100 ms reaches the two-second mark. getNextStartedActivity removes the
            // intent, so the next loop pass starts with an empty queue.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void backAsksToExitAndNoStays() throws Exception {
        UrlSelectActivity activity = start();
        // Back is sent through the dispatcher, the same route a real back press takes.
        activity.getOnBackPressedDispatcher().onBackPressed();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs pending main-looper work so that the dismissal takes effect before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
