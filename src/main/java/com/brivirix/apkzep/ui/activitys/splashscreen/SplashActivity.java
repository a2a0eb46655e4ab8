/*
 * Shows the splash layout with a progress dialog while SplashViewModel fetches remote settings,
 * then acts on the status integer the repository posts. Each status waits three seconds. Then this
 * screen either opens UrlSelectActivity and finishes (status 1) or offers a Refresh/Exit dialog
 * (any other value). Refresh calls getData on the same ViewModel instance, so its result reaches
 * the observer registered in onCreate and follows the same path.
 */
package com.brivirix.apkzep.ui.activitys.splashscreen;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivirix.apkzep.R;
import com.brivirix.apkzep.ui.activitys.urlselect.UrlSelectActivity;
import com.brivirix.apkzep.utils.ProgressDialogHelper;

import java.lang.ref.WeakReference;

public class SplashActivity extends AppCompatActivity {

    /**
     * Read inside the delayed runnable, which can run after this instance has finished; the checks
     * there decide whether it acts.
     */
    private final WeakReference<SplashActivity> weakActivity = new WeakReference<>(this);

    private ProgressDialogHelper progressDialogHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressDialogHelper = new ProgressDialogHelper(this);

        // Show progress dialog initially
        if (!isFinishing()) progressDialogHelper.show();

        SplashViewModel splashViewModel= new ViewModelProvider(this).get(SplashViewModel.class);

        // LiveData hands its latest value to a newly registered observer, so an instance recreated
        // after rotation receives the status already posted and continues from it.
        splashViewModel.getStatus().observe(this,integer -> {
            // The no-argument Handler posts to the looper of the current thread, the main thread
            // where onCreate runs.
            new Handler().postDelayed(() -> {
                SplashActivity activity =  weakActivity.get();
                // A finished or destroyed instance (back, rotation, or a status that arrives again
                // after the next screen opened) takes no step: its successor, if any, does.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                progressDialogHelper.dismiss();

                if (integer==1){
                    activity.startActivity(new Intent(activity, UrlSelectActivity.class));
                    activity.finish();
                } else {
                    activity.showRefreshDialog();
                }
            }, 3000);
        });

        // Fetch data in ViewModel
        try {
            // Network and JSON failures arrive later as status 2 through the observer; this catch
            // only covers exceptions thrown while the request is built and queued.
            splashViewModel.getData();
        } catch (Exception e) {
            if (!isFinishing()) progressDialogHelper.dismiss();
            showRefreshDialog();
        }
    }


    /**
     * ViewModelProvider(this) returns the instance created in onCreate, so Refresh reuses its
     * repository and status LiveData.
     */
    private void showRefreshDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("No internet connection detected. Please try again later.")
                .setPositiveButton("Refresh", (dialog, which) -> {
                    dialog.dismiss();
                    if (!isFinishing()) progressDialogHelper.show();

                    try {
                        SplashViewModel splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
                        splashViewModel.getData();
                    } catch (Exception e) {
                        progressDialogHelper.dismiss();
                        showRefreshDialog();
                    }
                })
                .setNegativeButton("Exit", (dialog, which) -> finishAffinity());

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialogHelper != null) {
            progressDialogHelper.dismiss();
        }
    }
}
