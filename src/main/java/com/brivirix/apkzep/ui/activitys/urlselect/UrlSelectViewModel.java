/*
 * Creates one UrlSelectRepository per ViewModel, so every getData call, including one from a
 * recreated activity, publishes into the same channel LiveData that getChannels returns.
 */
package com.brivirix.apkzep.ui.activitys.urlselect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.brivirix.apkzep.models.Channel;

import java.util.List;

public class UrlSelectViewModel extends ViewModel {
    private final UrlSelectRepository repository;
    private final LiveData<List<Channel>> data;

    public UrlSelectViewModel() {
        repository = new UrlSelectRepository();
        data = repository.getChannels();
    }

    public void getData(String url) {
        repository.getData(url);
    }

    public LiveData<List<Channel>> getChannels() {
        return data;
    }
}
