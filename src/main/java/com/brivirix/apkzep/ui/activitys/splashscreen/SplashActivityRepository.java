/*
 * Requests one JSON object from BuildConfig.JSONURL on the app-wide Volley queue and copies its
 * string values into static ConstantValues fields. It reports the outcome through a status
 * LiveData: 1 when every field was read, 2 when the request fails or a key is missing.
 * UrlSelectActivity later reads those static fields.
 */
package com.brivirix.apkzep.ui.activitys.splashscreen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivirix.apkzep.BuildConfig;
import com.brivirix.apkzep.IPTVPlayer;
import com.brivirix.apkzep.utils.ConstantValues;

import org.json.JSONException;

public class SplashActivityRepository{

    /**
     * Starts with no value, so observers are called only after the first post; every getData call
     * posts again into this same object.
     */
    private final MutableLiveData<Integer> status = new MutableLiveData<>();

    public void getData(){

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                BuildConfig.JSONURL,
                null,
                response -> {
                    try {
                        // getString throws JSONException on a missing key, so copying stops there.
                        // Fields assigned before it keep their new values, later ones keep their
                        // old values, and status 2 is posted.
                        ConstantValues.demo_txt= response.getString("demo_txt");
                        ConstantValues.demo_m3u= response.getString("demo_m3u");
                        // Some JSON key names differ from the field names (moApps_* into mApps_*,
                        // mCpa* into cpa*). Rename only the side you mean to change.
                        ConstantValues.tGram_url= response.getString("tGram_url");
                        ConstantValues.fBook_url= response.getString("fBook_url");
                        ConstantValues.tTok_url= response.getString("tTok_url");
                        ConstantValues.mApps_txt= response.getString("moApps_txt");
                        ConstantValues.mApps_url= response.getString("moApps_url");

                        ConstantValues.cpaMsg_txt= response.getString("mCpaMsg_txt");
                        ConstantValues.cpaCat_title_1= response.getString("mCpaCat_title_1");
                        ConstantValues.cpaCat_title_2= response.getString("mCpaCat_title_2");
                        ConstantValues.cpaCat_title_3= response.getString("mCpaCat_title_3");
                        ConstantValues.cpaCat_title_4= response.getString("mCpaCat_title_4");
                        ConstantValues.cpaCat_title_5= response.getString("mCpaCat_title_5");
                        ConstantValues.cpaLocker_url= response.getString("mCpaLocker_url");
                        ConstantValues.cpaSuccess_url= response.getString("mCpaSuccess_url");

                        // Reached only after all 15 assignments above succeed.
                        status.postValue(1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        status.postValue(2);
                    }
                },
                error -> {
                    error.printStackTrace();
                    status.postValue(2);
                });

        // Disable request cache
        request.setShouldCache(false);

        // getData returns as soon as the request is queued; the listeners above post the status
        // when Volley delivers the response or the error.
        IPTVPlayer.queue.add(request);
    }


    // Get the status
    public LiveData<Integer> getStatus() {
        return status;
    }
}
