package com.brivirix.apkzep.ui.activitys.channels;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.apkzep.R;
import com.brivirix.apkzep.adapters.ChannelListAdapter;
import com.brivirix.apkzep.database.IPTvRealm;

/**
 * Lists the saved channels of the category given in the "category" extra; a tap opens the
 * channel's stream in the app that handles its URL.
 */
public class ChannelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);

        // Also the query argument, so it must equal a trimmed group exactly.
        String category = getIntent().getStringExtra("category");
        Toolbar toolbar = findViewById(R.id.channelListToolbar);
        toolbar.setTitle(category);

        RecyclerView recyclerView = findViewById(R.id.channelRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is read once here and never refreshed. The tap hands the stored URL unchanged
        // to ACTION_VIEW; startActivity throws ActivityNotFoundException when no app handles it.
        recyclerView.setAdapter(new ChannelListAdapter(this, new IPTvRealm().getCategoryChannels(category),
                channel -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channel.getChannelUrl())))));
    }
}
