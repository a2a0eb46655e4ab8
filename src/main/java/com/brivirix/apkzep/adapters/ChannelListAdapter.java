/*
 * Lists channels as numbered rows with a thumbnail and name, and hands the tapped Channel to the
 * ChannelOnClick callback. Row views come from ChannelListRowBinding; the thumbnail is loaded by
 * Glide from the channel's image URL, with a bundled TV drawable used while loading, on failure,
 * or when there is no URL.
 */
package com.brivirix.apkzep.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivirix.apkzep.R;
import com.brivirix.apkzep.databinding.ChannelListRowBinding;
import com.brivirix.apkzep.models.Channel;
import com.brivirix.apkzep.utils.ChannelOnClick;
import com.brivirix.apkzep.utils.ProgressDialogHelper;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelListVHolder> {
    private final Activity activity;
    private final List<Channel> channelList;
    private final ChannelOnClick channelOnClick;
    /**
     * Built in the constructor and shared by every row's click handler.
     */
    private final ProgressDialogHelper progressDialogHelper;

    public ChannelListAdapter(Activity activity, List<Channel> channelList, ChannelOnClick channelOnClick) {
        this.activity = activity;
        this.channelList = channelList;
        this.channelOnClick = channelOnClick;
        progressDialogHelper = new ProgressDialogHelper(activity);
    }

    @NonNull
    @Override
    public ChannelListVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelListVHolder(ChannelListRowBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChannelListAdapter.ChannelListVHolder holder, int position) {
        Channel currentChannel = channelList.get(position);
        // A null entry is skipped, leaving that row's views as they were.
        if(currentChannel != null){
            // The number is the 1-based position, e.g. position 0 shows "1", so it follows list
            // order rather than anything stored in the Channel.
            holder.binding.channelListRowId.setText(String.valueOf(position+1));
            holder.binding.channelListRowName.setText(currentChannel.getChannelName());

            // Setting the default drawable explicitly in the else branch matters for recycled
            // rows, which would otherwise keep an earlier channel's image; override(200, 200) has
            // Glide size the image to 200 by 200 pixels.
            if (currentChannel.getChannelImg() != null && !currentChannel.getChannelImg().equals("")){
                Glide.with(activity)
                        .load(currentChannel.getChannelImg())
                        .override(200, 200)
                        .placeholder(R.drawable.ic__thum_tv)
                        .error(R.drawable.ic__thum_tv)
                        .into(holder.binding.channelListRowImg);
            }else {
                holder.binding.channelListRowImg.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic__thum_tv, null));
            }

            holder.binder(channelOnClick, currentChannel);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (channelList != null && channelList.size()>0){
            return channelList.size();
        }else{
            return 0;
        }
    }

    class ChannelListVHolder extends RecyclerView.ViewHolder{

        private final ChannelListRowBinding binding;

        public ChannelListVHolder(ChannelListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void binder(ChannelOnClick channelOnClick, Channel channel){
            itemView.setOnClickListener(view -> {
                // The progress dialog is shown and dismissed back to back before the callback, so
                // it does not stay up while the callback runs.
                progressDialogHelper.show();
                progressDialogHelper.dismiss();
                channelOnClick.channelOnClick(channel);
            });
        }
    }
}
