/*
 * Holds the inflated activity_url_select layout and direct references to its views, each found
 * once by id in the constructor so callers skip repeated lookups. inflate is the only way to build
 * one, and the caller shows getRoot() as its content.
 */
package com.brivirix.apkzep.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirix.apkzep.R;

/**
 * View binding of layout activity_url_select, as Android's view binding generates it.
 */
public final class ActivityUrlSelectBinding {

    private final LinearLayout rootView;
    public final TextView textView2;
    public final EditText nameEditext;
    public final Button selectURL;
    public final Button tryDemo;
    public final Button loadPreviousData;
    public final Button moApps;
    public final TextView joinCommunity;
    public final ImageView tGramImage;
    public final ImageView fBookImage;
    public final ImageView tTokImage;

    /**
     * Each findViewById searches the whole inflated tree; an id absent from the layout leaves its
     * field null rather than failing here.
     */
    private ActivityUrlSelectBinding(LinearLayout rootView) {
        this.rootView = rootView;
        textView2 = rootView.findViewById(R.id.textView2);
        nameEditext = rootView.findViewById(R.id.nameEditext);
        selectURL = rootView.findViewById(R.id.selectURL);
        tryDemo = rootView.findViewById(R.id.tryDemo);
        loadPreviousData = rootView.findViewById(R.id.loadPreviousData);
        moApps = rootView.findViewById(R.id.moApps);
        joinCommunity = rootView.findViewById(R.id.joinCommunity);
        tGramImage = rootView.findViewById(R.id.tGramImage);
        fBookImage = rootView.findViewById(R.id.fBookImage);
        tTokImage = rootView.findViewById(R.id.tTokImage);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUrlSelectBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LinearLayout; with no parent given,
        // the root is returned unattached.
        return new ActivityUrlSelectBinding((LinearLayout) inflater.inflate(R.layout.activity_url_select, null, false));
    }
}
