/*
 * Downloads playlist text from a URL on the app-wide Volley queue, turns its M3U lines into
 * Channel objects and publishes the list through one LiveData that UrlSelectViewModel exposes. A
 * failed request or an empty parse result publishes an empty list, which the activity treats as an
 * error.
 */
package com.brivirix.apkzep.ui.activitys.urlselect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brivirix.apkzep.IPTVPlayer;
import com.brivirix.apkzep.models.Channel;
import com.brivirix.apkzep.utils.SimpleM3UParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UrlSelectRepository {

    private final MutableLiveData<List<Channel>> data = new MutableLiveData<>();
    /**
     * Replaced by a new list at the start of each readFile, so channels from an earlier playlist
     * do not carry over.
     */
    List<Channel> channelList = new ArrayList<>();

    public void getData(String url){


        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        SimpleM3UParser m3UParser = new SimpleM3UParser();

                        List<?> playlistItems = m3UParser.parseString(url);

                        // An empty item list posts an empty list; otherwise readFile parses the
                        // raw response body line by line.
                        if(playlistItems.size()==0){
                            data.postValue(new ArrayList<>());
                        }else{
                            readFile(response);
                        }
                    }
                },
                error -> {
                    data.postValue(new ArrayList<>());
                });

        request.setShouldCache(false);

        IPTVPlayer.queue.add(request);

    }

    public void readFile(String playlistData) {

        try {
            channelList = new ArrayList<>();

            InputStream inputStream = new ByteArrayInputStream(playlistData.getBytes());

            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            Channel channel = new Channel();

            while ((line = br.readLine()) != null) {

                line = line.replaceAll("\"", "");

                if (line.startsWith("#KODIPROP:inputstream.adaptive.license_type=")) {
                    channel.setChannelDrmType(line.split("#KODIPROP:inputstream.adaptive.license_type=")[1].trim());
                } else if (line.startsWith("#KODIPROP:inputstream.adaptive.license_key=")) {
                    channel.setChannelDrmKey(line.split("#KODIPROP:inputstream.adaptive.license_key=")[1].trim());
                } else if (line.startsWith("#EXTINF:-1")) {
                    // Quotes were already stripped, so #EXTINF:-1 tvg-name="A" tvg-logo="L"
                    // group-title="G",A yields name "A " and logo "L " (each keeps the space
                    // before the next attribute) and group "G". Without tvg-name, the name is the
                    // text between the first and second commas.
                    if (line.split("tvg-name=").length > 1) {
                        channel.setChannelName(line.split("tvg-name=")[1].split("tvg-logo=")[0]);
                    } else channel.setChannelName(line.split(",")[1]);

                    if (line.split("group-title=").length > 1) {
                        channel.setChannelGroup(line.split("group-title=")[1].split(",")[0]);
                    } else channel.setChannelGroup("");
                    if (line.split("tvg-logo=").length > 1) {
                        channel.setChannelImg(line.split("tvg-logo=")[1].split("group-title=")[0]);
                    } else channel.setChannelImg("");
                }else if (line.startsWith("http://") || line.startsWith("https://")) {
                    channel.setChannelUrl(line);
                    channelList.add(channel);
                    channel = new Channel();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even after an IOException, posting whatever channels were collected.
            data.postValue(channelList);
        }
    }


    // Get the channels
    public LiveData<List<Channel>> getChannels() {
        return data;
    }
}
