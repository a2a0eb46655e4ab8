package com.brivirix.apkzep.ui.activitys.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivirix.apkzep.R;
import com.brivirix.apkzep.ui.fragments.home.CategoriesFragment;

/**
 * Main screen: hosts CategoriesFragment, which lists the saved channels' categories.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Added here, so CategoryAdapter registers its result launcher before this activity starts.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the fragment itself; adding it again
            // would stack a second one.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bottomFrameLayout, CategoriesFragment.newInstance())
                    .commit();
        }
    }
}
