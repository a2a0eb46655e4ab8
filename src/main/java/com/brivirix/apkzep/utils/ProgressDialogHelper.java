/*
 * Wraps one untitled, non-cancelable dialog with a transparent window and a custom layout; build
 * it with a Context, then call show and dismiss.
 */
package com.brivirix.apkzep.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.brivirix.apkzep.R;

import java.util.Objects;

public class ProgressDialogHelper {

    private final Dialog customProgressDialog;

    public ProgressDialogHelper(Context context) {
        customProgressDialog = new Dialog(context);
        // Must come before setContentView, since Android rejects window feature requests once
        // content is added.
        customProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customProgressDialog.setContentView(R.layout.custom_progress_dialog);
        // Throws NullPointerException if the dialog has no window; the clear background lets only
        // the custom layout show.
        Objects.requireNonNull(customProgressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it; only dismiss does.
        customProgressDialog.setCancelable(false);
    }

    public void show() {
        customProgressDialog.show();
    }

    public void dismiss() {
        // The isShowing guard makes repeat calls, or calls before show, do nothing.
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
    }
}
