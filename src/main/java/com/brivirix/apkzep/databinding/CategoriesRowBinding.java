/*
 * Wraps the categories_row layout, whose root is itself the TextView that shows one category name.
 */
package com.brivirix.apkzep.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivirix.apkzep.R;

/**
 * View binding of layout categories_row, as Android's view binding generates it.
 */
public final class CategoriesRowBinding {

    private final TextView rootView;
    public final TextView categoryRowName;

    private CategoriesRowBinding(TextView rootView) {
        this.rootView = rootView;
        // The row has no other view, so categoryRowName and getRoot() are the same TextView.
        categoryRowName = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static CategoriesRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CategoriesRowBinding((TextView) inflater.inflate(R.layout.categories_row, parent, attachToParent));
    }
}
