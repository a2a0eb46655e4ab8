/*
 * Reads the cleaned unique category names from IPTvRealm once, in the constructor, and exposes
 * them as LiveData for the categories screen.
 */
package com.brivirix.apkzep.ui.fragments.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivirix.apkzep.database.IPTvRealm;

import java.util.List;

public class CategoriesViewModel extends ViewModel {

    private final MutableLiveData<List<String>> categoriesLiveData;

    public CategoriesViewModel() {
        categoriesLiveData = new MutableLiveData<>();

        setCategoriesLiveData();
    }

    private void setCategoriesLiveData()
    {
        IPTvRealm ipTvRealm = new IPTvRealm();

        // Publishes only a non-null, non-empty list; otherwise the LiveData keeps no value and
        // observers are never called.
        if (ipTvRealm.getCleanedUniqueCategories() != null && ipTvRealm.getCleanedUniqueCategories().size() > 0)
            categoriesLiveData.setValue(ipTvRealm.getCleanedUniqueCategories());
    }

    public MutableLiveData<List<String>> getCategoriesLiveData() {
        return categoriesLiveData;
    }
}
