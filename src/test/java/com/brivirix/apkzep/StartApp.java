package com.brivirix.apkzep;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import confighost.ConfigHost;

/**
 * Starts the app (README: mvn test -Dtest=StartApp): the launcher activity from the manifest, with
 * the config host stand-in up, followed to the screen that it opens, whose texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void host() throws Exception {
        ConfigHost.start();
    }

    @Test
    public void start() throws Exception {
        Activity screen = AppRunner.startApp();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is tested before TextView because it is one; for it the hint is printed, not
        // the typed text.
        if (view instanceof EditText) System.out.println("[" + ((EditText) view).getHint() + "]");
        else if (view instanceof TextView) System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        else if (view instanceof ImageView) System.out.println("Image: " + view.getContentDescription());
        if (view instanceof ViewGroup) {
            // Depth-first, so the output follows the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
