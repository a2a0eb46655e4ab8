package com.brivirix.apkzep.ui.activitys.cpa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivirix.apkzep.R;
import com.brivirix.apkzep.utils.ConstantValues;

/**
 * Shows the offer page for the gated category in the "category" extra. Only a page that reaches
 * ConstantValues.cpaSuccess_url unlocks it: the flag CPA_COMPLETED_<category> is stored in
 * CPA_PREFS and the category is returned with RESULT_OK. Back leaves with RESULT_CANCELED.
 */
public class CPALockerActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpalocker);

        String category = getIntent().getStringExtra("category");
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!ConstantValues.cpaSuccess_url.isEmpty() && url.startsWith(ConstantValues.cpaSuccess_url)) {
                    // The key holds the category's exact text, so "Movies" and "movies" are
                    // separate flags.
                    getSharedPreferences("CPA_PREFS", Context.MODE_PRIVATE).edit()
                            .putBoolean("CPA_COMPLETED_" + category, true).apply();
                    setResult(RESULT_OK, new Intent().putExtra("category", category));
                    finish();
                }
            }
        });
        webView.loadUrl(ConstantValues.cpaLocker_url);
        Toast.makeText(this, ConstantValues.cpaMsg_txt, Toast.LENGTH_LONG).show();
    }
}
