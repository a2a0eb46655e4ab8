/*
 * Shows channels whose names start with typed text and passes a tapped one to ChannelOnClick. The
 * constructor copies the given list into originalList, which filter() reads, and into
 * filteredList, which each bind and the item count read; each filter call replaces filteredList
 * and redraws all rows.
 */
package com.brivirix.apkzep.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivirix.apkzep.R;
import com.brivirix.apkzep.databinding.SearchRowBinding;
import com.brivirix.apkzep.models.Channel;
import com.brivirix.apkzep.utils.ChannelOnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchVHolder>{
    private final Activity activity;
    private final List<Channel> originalList;
    private List<Channel> filteredList;
    private final ChannelOnClick channelOnClick;

    public SearchAdapter(Activity activity, List<Channel> channelList, ChannelOnClick channelOnClick) {
        this.activity = activity;
        // Copies, so later changes to the caller's list don't show here; a null list throws from
        // the ArrayList constructor.
        this.originalList = new ArrayList<>(channelList);
        this.filteredList = new ArrayList<>(channelList);
        this.channelOnClick = channelOnClick;
    }

    @NonNull
    @Override
    public SearchAdapter.SearchVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchVHolder(SearchRowBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.SearchVHolder holder, int position) {
        Channel chan = filteredList.get(position);
        holder. bind(channelOnClick, chan);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        // Null, empty or whitespace-only text restores the full copy.
        if (text == null || text.trim().isEmpty()) {
            filteredList = new ArrayList<>(originalList);
        } else {
            // Only the emptiness check uses trimmed text; the match itself uses the untrimmed
            // input lowercased with the default locale. For example "sp" matches "Sports 1" but
            // not "ESPN", and channels with a null name never match.
            String input = text.toLowerCase();
            filteredList = originalList.stream()
                    .filter(c -> c.getChannelName() != null && c.getChannelName().toLowerCase().startsWith(input))
                    .collect(Collectors.toList());
        }
        // filteredList is a new list each time, so the whole data set is reported changed.
        notifyDataSetChanged();
    }

    class SearchVHolder extends RecyclerView.ViewHolder{

        private final SearchRowBinding binding;

        public SearchVHolder(SearchRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ChannelOnClick channelOnClick, Channel chan){
            // The placeholder and error drawable cover the time spent loading and any load that
            // fails.
            Glide.with(activity)
                    .load(chan.getChannelImg())
                    .override(200, 200)
                    .placeholder(R.drawable.ic__thum_tv)
                    .error(R.drawable.ic__thum_tv)
                    .into(binding.searchRowImage);
            binding.searchRowName.setText(chan.getChannelName());

            itemView.setOnClickListener(view -> channelOnClick.channelOnClick(chan));
        }
    }
}
