/*
 * Creates one SplashActivityRepository per ViewModel and exposes its status LiveData, so the
 * status survives activity recreation and repeated getData calls post into the same stream.
 */
package com.brivirix.apkzep.ui.activitys.splashscreen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public class SplashViewModel extends ViewModel {
    private final SplashActivityRepository repository;
    private final LiveData<Integer> status;

    public SplashViewModel() {
        repository = new SplashActivityRepository();
        status = repository.getStatus();
    }

    public void getData() {
        repository.getData();
    }

    public LiveData<Integer> getStatus() {
        return status;
    }
}
