/*
 * Drives the app from its launcher through the load-previous-data button to MainActivity, with
 * four channels saved first, then checks the category grid, the channel list with its stream
 * intent, and the gate on the Movies category. Robolectric records started activities instead of
 * launching them, so each test reads the intent from the shadow and builds the next activity
 * itself. The gated path runs through an AlertDialog, CPALockerActivity started for a result, and
 * receiveResult, and ends with the flag stored in CPA_PREFS.
 */
package com.brivirix.apkzep.ui.activitys.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivirix.apkzep.AppRunner;
import com.brivirix.apkzep.R;
import com.brivirix.apkzep.database.IPTvRealm;
import com.brivirix.apkzep.models.Channel;
import com.brivirix.apkzep.ui.activitys.channels.ChannelActivity;
import com.brivirix.apkzep.ui.activitys.cpa.CPALockerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import confighost.ConfigHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reassigned before each test, since every test starts the app afresh.
     */
    private MainActivity main;

    @BeforeClass
    public static void host() throws Exception {
        // Started once for the class; it serves the config that the splash screen must read before
        // it opens the URL screen.
        ConfigHost.start();
    }

    /** Saved channels, then the app from its launcher to the main screen through "load previous data". */
    @Before
    public void openMain() throws Exception {
        List<Channel> channels = new ArrayList<>();
        // 'News Two' has group ' News ', so it joins News once trimmed; only News One has a logo
        // URL, and spaces in a name become dashes in its stream URL, as in .../streams/News-Two.
        String[][] rows = {{"News One", "News", "https://config.example/logos/news.png"}, {"Movie Max", "Movies", ""},
                {"News Two", " News ", ""}, {"Kids Fun", "Kids", ""}};
        for (String[] row : rows) {
            Channel channel = new Channel();
            channel.setChannelName(row[0]);
            channel.setChannelGroup(row[1]);
            channel.setChannelImg(row[2]);
            channel.setChannelUrl("https://config.example/streams/" + row[0].replace(' ', '-'));
            channels.add(channel);
        }
        // Saved before launch, so the main screen's categories come from these rows.
        new IPTvRealm().channelListSave(channels);
        Activity urlScreen = AppRunner.startApp();
        urlScreen.findViewById(R.id.loadPreviousData).performClick();
        main = (MainActivity) AppRunner.follow(urlScreen);
        // Runs pending main-looper work so the category list has its rows in place before a test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only rows currently attached as children are searched, so a category scrolled off screen
     * would not be tapped; every row with matching text is clicked.
     */
    private void tap(String category) {
        RecyclerView categories = main.findViewById(R.id.recyclerCategories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            TextView row = (TextView) categories.getChildAt(i);
            if (row.getText().toString().equals(category)) row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ChannelActivity opened(String category) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later call sees
        // only newer starts.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(category, intent.getStringExtra("category"));
        // Robolectric records the start without creating the activity, so it is built here from
        // the captured intent.
        return Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
    }

    @Test
    public void categoriesShowInTwoColumns() {
        RecyclerView categories = main.findViewById(R.id.recyclerCategories);
        // Four channels give three categories because ' News ' and 'News' merge, listed in order
        // of first appearance.
        assertEquals(2, ((StaggeredGridLayoutManager) categories.getLayoutManager()).getSpanCount());
        assertEquals(3, categories.getAdapter().getItemCount());
        String[] names = {"News", "Movies", "Kids"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) categories.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void categoryListsItsChannelsAndChannelOpensStream() {
        tap("News");
        ChannelActivity channels = opened("News");
        assertEquals("News", ((Toolbar) channels.findViewById(R.id.channelListToolbar)).getTitle().toString());

        RecyclerView list = channels.findViewById(R.id.channelRecycler);
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are numbered from 1 in list order, and each row shows a drawable even where the
        // saved img is empty.
        assertEquals(2, list.getAdapter().getItemCount());
        String[] names = {"News One", "News Two"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(String.valueOf(i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.channelListRowId)).getText().toString());
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.channelListRowName)).getText().toString());
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.channelListRowImg)).getDrawable());
        }

        // Tapping the second row must send an ACTION_VIEW intent whose data is that channel's
        // stream URL.
        list.getChildAt(1).performClick();
        Intent stream = shadowOf(channels).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, stream.getAction());
        assertEquals("https://config.example/streams/News-Two", stream.getDataString());
    }

    /** Taps the gated category and continues to the locker, which is started for a result. */
    private ShadowActivity.IntentForResult continueToLocker() {
        tap("Movies");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is showing, nothing has been started yet.
        assertNull(shadowOf(main).peekNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start is read from both queues Robolectric keeps: the plain one for the target class
        // and the for-result one for the request that must be answered later.
        assertEquals(CPALockerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("Movies", request.intent.getStringExtra("category"));
        return request;
    }

    @Test
    public void gatedCategoryOpensOnlyAfterTheOfferSucceeds() {
        ShadowActivity.IntentForResult request = continueToLocker();
        CPALockerActivity locker = Robolectric.buildActivity(CPALockerActivity.class, request.intent).setup().get();
        WebView webView = locker.findViewById(R.id.webView);
        // The offer URL and the toast text both come from the config read at startup.
        assertEquals("https://config.example/offer.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Finish one offer to unlock this category.", ShadowToast.getTextOfLatestToast());

        // A URL on the offer page itself does not start with the success URL, so the locker stays
        // open; one beginning with .../offer/done does and finishes it with RESULT_OK.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://config.example/offer.html?step=2", null);
        assertFalse(locker.isFinishing());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://config.example/offer/done?id=7", null);
        assertTrue(locker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(locker).getResultCode());

        // Hands the locker's result back to MainActivity as Android would, which must then open
        // the category.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(locker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        opened("Movies");

        // Later taps open it at once.
        tap("Movies");
        // The stored CPA_COMPLETED_Movies flag lets this tap start ChannelActivity directly.
        opened("Movies");
    }

    @Test
    public void gateHoldsWhenDeclinedCancelledOrFlaggedUnderOtherText() {
        // Declining in the dialog closes it without starting any activity.
        tap("Movies");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());

        ShadowActivity.IntentForResult request = continueToLocker();
        CPALockerActivity locker = Robolectric.buildActivity(CPALockerActivity.class, request.intent).setup().get();
        // Back leaves the locker with RESULT_CANCELED, after which MainActivity starts nothing.
        locker.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(locker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(locker).getResultCode());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, shadowOf(locker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).peekNextStartedActivity());

        // The flag is kept per exact category text.
        main.getSharedPreferences("CPA_PREFS", Context.MODE_PRIVATE).edit().putBoolean("CPA_COMPLETED_movies", true).commit();
        // A flag under lower-case movies does not match CPA_COMPLETED_Movies, so the tap still
        // goes through the dialog to the locker.
        continueToLocker();
    }
}
