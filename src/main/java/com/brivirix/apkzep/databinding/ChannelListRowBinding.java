/*
 * Wraps one channel_list_row: a LinearLayout holding the number, logo and name views of a channel
 * row, looked up once so a list adapter can refill them each time the row is rebound.
 */
package com.brivirix.apkzep.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirix.apkzep.R;

/**
 * View binding of layout channel_list_row, as Android's view binding generates it.
 */
public final class ChannelListRowBinding {

    private final LinearLayout rootView;
    public final TextView channelListRowId;
    public final ImageView channelListRowImg;
    public final TextView channelListRowName;

    private ChannelListRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        channelListRowId = rootView.findViewById(R.id.channelListRowId);
        channelListRowImg = rootView.findViewById(R.id.channelListRowImg);
        channelListRowName = rootView.findViewById(R.id.channelListRowName);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * List rows are normally inflated with attachToParent false, since the RecyclerView attaches
     * them itself; the cast requires the layout root to be a LinearLayout.
     */
    public static ChannelListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChannelListRowBinding((LinearLayout) inflater.inflate(R.layout.channel_list_row, parent, attachToParent));
    }
}
