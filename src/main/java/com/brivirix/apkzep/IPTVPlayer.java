package com.brivirix.apkzep;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the application-wide Volley queue and the context that IPTvRealm opens its database on.
 */
public class IPTVPlayer extends Application {

    public static RequestQueue queue;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any IPTvRealm is built; both fields stay null until this runs.
        context = getApplicationContext();
        queue = Volley.newRequestQueue(context);
    }
}
