/*
 * Lets the user fill the channel database from a typed playlist URL or the demo URL, reopen saved
 * channels, or open the social and app links held in ConstantValues. initialize sets each
 * control's visibility from whether its ConstantValues string is empty, then wires the clicks. URL
 * and demo requests go through UrlSelectViewModel, whose channel observer saves a non-empty result
 * through IPTvRealm and opens MainActivity. Back press asks for confirmation before ending the
 * process.
 */
package com.brivirix.apkzep.ui.activitys.urlselect;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brivirix.apkzep.R;
import com.brivirix.apkzep.database.IPTvRealm;
import com.brivirix.apkzep.databinding.ActivityUrlSelectBinding;
import com.brivirix.apkzep.models.Channel;
import com.brivirix.apkzep.ui.activitys.main.MainActivity;
import com.brivirix.apkzep.utils.ConstantValues;
import com.brivirix.apkzep.utils.ProgressDialogHelper;

import java.util.List;
import java.util.Objects;

public class UrlSelectActivity extends AppCompatActivity {

     ActivityUrlSelectBinding binding;

    private RelativeLayout adLayout;
    private UrlSelectViewModel urlSelectViewModel;
    /**
     * Set when a request starts, recording whether the demo button or the typed URL issued it;
     * read by the channel observer.
     */
    private boolean isDemo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUrlSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Scoped to this activity, so a recreated instance gets the same repository and LiveData;
        // it must exist before initialize registers its observer.
        urlSelectViewModel = new ViewModelProvider(this).get(UrlSelectViewModel.class);

        initialize();

        // Enabled from the start, so it replaces the default back handling; the dialog is not
        // cancelable, so only Yes or No closes it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new AlertDialog.Builder(UrlSelectActivity.this)
                        .setTitle("Exit App?")
                        .setMessage("Do you want to exit the App?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (dialog, which) -> {
                            // Yes sends the task to the background and then kills this process, so
                            // nothing after these calls runs.
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        })
                        .setNegativeButton("No", (dialog, id) -> dialog.dismiss())
                        .show();
            }
        });
    }

    private void initialize() {
        EditText editText = binding.nameEditext;
        Button sendBtn = binding.selectURL;
        Button demoBtn = binding.tryDemo;
        TextView community = binding.joinCommunity;
        // Set from the remote text here, and replaced below when saved channels exist.
        demoBtn.setText(ConstantValues.demo_txt);
        Button moApps = binding.moApps;
        ImageView tGramImage = binding.tGramImage;
        ImageView fBookImage = binding.fBookImage;
        ImageView tTokImage = binding.tTokImage;
        Button allChannels = binding.loadPreviousData;
        TextView iPTvPlaylist = findViewById(R.id.textView2);

        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(this);

        moApps.setText(ConstantValues.mApps_txt);

        // show or hide buttons acording to the data
        if (ConstantValues.tGram_url.isEmpty())    tGramImage.setVisibility(View.GONE);
        else tGramImage.setVisibility(View.VISIBLE);
        if (ConstantValues.fBook_url.isEmpty())    fBookImage.setVisibility(View.GONE);
        else fBookImage.setVisibility(View.VISIBLE);
        if (ConstantValues.tTok_url.isEmpty())     tTokImage.setVisibility(View.GONE);
        else tTokImage.setVisibility(View.VISIBLE);
        if (ConstantValues.demo_m3u.isEmpty())     demoBtn.setVisibility(View.GONE);
        else demoBtn.setVisibility(View.VISIBLE);
        if (ConstantValues.mApps_url.isEmpty())    moApps.setVisibility(View.GONE);
        else moApps.setVisibility(View.VISIBLE) ;

        // hide the community label if all social media links are blank
        if (tGramImage.getVisibility()!=View.VISIBLE &&
                fBookImage.getVisibility()!=View.VISIBLE &&
                tTokImage.getVisibility()!=View.VISIBLE){
            community.setVisibility(View.GONE);
        } else community.setVisibility(View.VISIBLE) ;

        // show the load previous data button only if channels are saved
        if (new IPTvRealm().allChannelCount() > 0) {
            allChannels.setVisibility(View.VISIBLE);
            iPTvPlaylist.setText("New Playlist:");
            iPTvPlaylist.setTypeface(null, Typeface.BOLD);
            demoBtn.setText("Update Our PlayList");
        }else {
            allChannels.setVisibility(View.GONE);
        }

        // save the loaded playlist and open the main screen
        urlSelectViewModel.getChannels().observe(this, new Observer<List<Channel>>() {
            @Override
            public void onChanged(List<Channel> channels) {
                // Runs first so every outcome closes the dialog opened by the send or demo click.
                progressDialogHelper.dismiss();

                if (channels == null || channels.size() ==0) {

                    if (isDemo){
                        showToast("Oops! Something went wrong. Please try again",2500);
                    }else {
                        showToast("Oops! Something went wrong. Please try again",2500);
                    }
                }else {
                    // Only a successful save opens MainActivity and finishes this screen; a failed
                    // save keeps the user here with a toast.
                    if (new IPTvRealm().channelListSave(channels)){
                        startActivity(new Intent(UrlSelectActivity.this, MainActivity.class));
                        finish();
                    } else {
                        showToast("Oops! Something went wrong. Please try again",2500);
                    }
                }
            }
        });


        // This screen is not finished, so back from MainActivity returns here; show and dismiss
        // run in the same click, so the dialog closes at once.
        allChannels.setOnClickListener(v->{
            progressDialogHelper.show();
            startActivity(new Intent(UrlSelectActivity.this, MainActivity.class));
            progressDialogHelper.dismiss();
        });


        // handle URL submission
        sendBtn.setOnClickListener(v -> {
            String url = Objects.requireNonNull(editText.getText()).toString();
            if (URLUtil.isValidUrl(url)) {
                progressDialogHelper.show();
                // The text is read before the next line clears the field; swapping the two would
                // request an empty string.
                urlSelectViewModel.getData(editText.getText().toString());
                editText.setText("");
                isDemo = false;
            }else {
                editText.setText("");
                showToast("Invalid URL. Please check the link and try again",2500);
            }
        });

        // handle demo button click
        demoBtn.setOnClickListener(v -> {
            if (URLUtil.isValidUrl(ConstantValues.demo_m3u)){
                progressDialogHelper.show();
                urlSelectViewModel.getData(ConstantValues.demo_m3u);
                isDemo = true;
            } else {
                showToast("Oops! Something went wrong. Please try again",2500);
            }

        });

        // opens links when click the social media logo image
        tGramImage.setOnClickListener(v -> {
            if (URLUtil.isValidUrl(ConstantValues.tGram_url)) {
                progressDialogHelper.show();

                new Handler().postDelayed(() -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantValues.tGram_url)));
                    progressDialogHelper.dismiss();
                }, 2000);
            }
        });

        fBookImage.setOnClickListener(v -> {
            if (URLUtil.isValidUrl(ConstantValues.fBook_url)) {

                progressDialogHelper.show();

                new Handler().postDelayed(() -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantValues.fBook_url)));
                    progressDialogHelper.dismiss();
                }, 2000);

            }
        });

        tTokImage.setOnClickListener(v -> {
            if (URLUtil.isValidUrl(ConstantValues.tTok_url)) {

                progressDialogHelper.show();

                new Handler().postDelayed(() -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantValues.tTok_url)));
                    progressDialogHelper.dismiss();
                }, 2000);
            }
        });

        moApps.setOnClickListener(v -> {
            if (URLUtil.isValidUrl(ConstantValues.mApps_url)) {
                progressDialogHelper.show();

                new Handler().postDelayed(() -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantValues.mApps_url)));
                    progressDialogHelper.dismiss();
                }, 2000);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Shows a custom toast layout and re-shows it every 2000 ms while less than durationInMillis
     * has passed since the first call. With 2500, it shows at 0 ms and at about 2000 ms; the check
     * at about 4000 ms fails and the loop stops.
     */
    public void showToast(String message, int durationInMillis) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_layout,
                findViewById(R.id.custom_toast_container));

        ImageView toastImage = layout.findViewById(R.id.custom_toast_image);
        TextView toastText = layout.findViewById(R.id.custom_toast_text);

        toastImage.setImageResource(R.drawable.outline_error_outline_24);
        toastText.setText(message);

        final Toast toast = new Toast(getApplicationContext());
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 150);
        toast.setDuration(Toast.LENGTH_SHORT);

        Handler handler = new Handler(Looper.getMainLooper());
        long startTime = System.currentTimeMillis();

        Runnable toastRunnable = new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                if (currentTime - startTime < durationInMillis) {
                    toast.show();
                    handler.postDelayed(this, 2000);
                }
            }
        };

        // The first run is synchronous, so the first show is requested before showToast returns.
        toastRunnable.run();
    }
}
