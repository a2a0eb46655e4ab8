/*
 * Wraps the fragment_categories layout, whose root is the RecyclerView that lists the categories.
 */
package com.brivirix.apkzep.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.apkzep.R;

/**
 * View binding of layout fragment_categories, as Android's view binding generates it.
 */
public final class FragmentCategoriesBinding {

    private final RecyclerView rootView;
    public final RecyclerView recyclerCategories;

    private FragmentCategoriesBinding(RecyclerView rootView) {
        this.rootView = rootView;
        // The layout is a single RecyclerView, so both fields name one view, and a layout manager
        // or adapter set through either applies to the same list.
        recyclerCategories = rootView;
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCategoriesBinding((RecyclerView) inflater.inflate(R.layout.fragment_categories, parent, attachToParent));
    }
}
