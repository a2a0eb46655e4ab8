/*
 * Checks that UrlSelectRepository.readFile turns M3U text into Channel objects on its LiveData,
 * including tag attributes, KODIPROP DRM lines and lines that are skipped. The main looper is
 * idled before each read so that any pending update is delivered.
 */
package com.brivirix.apkzep.ui.activitys.urlselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivirix.apkzep.models.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlSelectRepositoryTest {

    @Test
    public void readFileParsesTagsAndUrlLines() {
        UrlSelectRepository repository = new UrlSelectRepository();
        // Expected result: three channels. The rtmp line and the "# a comment" line produce none,
        // and the two KODIPROP lines attach to B.
        repository.readFile("#EXTM3U\n"
                + "#EXTINF:-1 tvg-name=\"A\" tvg-logo=\"L\" group-title=\"G\",A\n"
                + "http://a\n"
                + "#EXTINF:-1 group-title=\"H\",B\n"
                + "#KODIPROP:inputstream.adaptive.license_type=clearkey\n"
                + "#KODIPROP:inputstream.adaptive.license_key= k1 \n"
                + "rtmp://ignored\n"
                + "https://b\n"
                + "#EXTINF:-1,C\n"
                + "# a comment\n"
                + "http://c\n");
        shadowOf(Looper.getMainLooper()).idle();
        List<Channel> channels = repository.getChannels().getValue();

        assertEquals(3, channels.size());
        Channel a = channels.get(0);
        // Name and logo are expected to keep a trailing space, while the group has none.
        assertEquals("A ", a.getChannelName());
        assertEquals("G", a.getChannelGroup());
        assertEquals("L ", a.getChannelImg());
        assertEquals("http://a", a.getChannelUrl());
        assertNull(a.getChannelDrmType());
        Channel b = channels.get(1);
        assertEquals("B", b.getChannelName());
        assertEquals("H", b.getChannelGroup());
        // A missing tvg-logo gives an empty string, not null.
        assertEquals("", b.getChannelImg());
        assertEquals("https://b", b.getChannelUrl());
        assertEquals("clearkey", b.getChannelDrmType());
        // The " k1 " value comes back trimmed to "k1".
        assertEquals("k1", b.getChannelDrmKey());
        Channel c = channels.get(2);
        assertEquals("C", c.getChannelName());
        // A bare "#EXTINF:-1,C" gives an empty group and no DRM key.
        assertEquals("", c.getChannelGroup());
        assertNull(c.getChannelDrmKey());

        repository.readFile("#EXTINF:-1,D\nhttp://d\n");
        shadowOf(Looper.getMainLooper()).idle();
        // A second readFile replaces the list rather than appending to it: one channel, not four.
        assertEquals(1, repository.getChannels().getValue().size());
    }
}
