/*
 * Shows category names in a two-column staggered grid and opens ChannelActivity for the one
 * tapped. onCreate caches the host activity. onCreateView creates the ViewModel and binding before
 * wiring the observer, so the binding exists when a list arrives. Each emitted list gets a fresh
 * adapter, and a tap passes the name as the "category" extra.
 */
package com.brivirix.apkzep.ui.fragments.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivirix.apkzep.adapters.CategoryAdapter;
import com.brivirix.apkzep.databinding.FragmentCategoriesBinding;
import com.brivirix.apkzep.ui.activitys.channels.ChannelActivity;
import com.brivirix.apkzep.utils.CategoryOnClick;

public class CategoriesFragment extends Fragment {

    private FragmentCategoriesBinding binding;
    private CategoriesViewModel mViewModel;

    /**
     * Stays null until onCreate runs, and is read both when adapters are built and when a tap
     * starts the next screen.
     */
    private Activity activity;

    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same ViewModel and its loaded list outlive configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(CategoriesViewModel.class);

        binding = FragmentCategoriesBinding.inflate(inflater, container, false);

        initialize();

        return binding.getRoot();
    }

    private void initialize()
    {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed; if no
        // categories were loaded the LiveData never gets a value and the grid stays empty.
        mViewModel.getCategoriesLiveData().observe(getViewLifecycleOwner(), categories -> {

            CategoryAdapter categoryAdapter = new  CategoryAdapter(activity, categories, categoryOnClick);
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);

            binding.recyclerCategories.setAdapter(categoryAdapter);
            binding.recyclerCategories.setLayoutManager(staggeredGridLayoutManager);
        });
    }

    /**
     * The lambda reads the activity field when invoked, not when the field is initialized during
     * construction, so it sees the value set in onCreate.
     */
    private final CategoryOnClick categoryOnClick = category -> {

        Intent intent = new Intent(activity, ChannelActivity.class);
        intent.putExtra("category", category);
        activity.startActivity(intent);
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Dropping the binding lets the destroyed view hierarchy be collected while the
            // fragment itself lives on.
            binding = null;
        }
    }
}
