/*
 * Checks IPTvRealm on Robolectric's SQLite: a save replaces the whole playlist, and categories
 * come out trimmed, once each, without blanks or nulls and in first-seen order, with their
 * channels in playlist order.
 */
package com.brivirix.apkzep.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivirix.apkzep.models.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IPTvRealmTest {

    private static List<Channel> channels(String... nameGroupPairs) {
        List<Channel> channels = new ArrayList<>();
        for (int i = 0; i < nameGroupPairs.length; i += 2) {
            Channel channel = new Channel();
            channel.setChannelName(nameGroupPairs[i]);
            channel.setChannelGroup(nameGroupPairs[i + 1]);
            channel.setChannelUrl("http://stream/" + i);
            channels.add(channel);
        }
        return channels;
    }

    @Test
    public void saveReplacesTheSavedList() {
        IPTvRealm realm = new IPTvRealm();
        assertTrue(realm.channelListSave(channels("a", "X", "b", "X", "c", "Y")));
        assertTrue(realm.channelListSave(channels("d", "Z")));

        // A fresh helper opens the same iptv.db, showing that the second save replaced the first's
        // three rows rather than adding to them.
        assertEquals(1, new IPTvRealm().allChannelCount());
        assertEquals(List.of("Z"), realm.getCleanedUniqueCategories());
    }

    @Test
    public void categoriesAreTrimmedUniqueWithoutBlanks() {
        IPTvRealm realm = new IPTvRealm();
        // Groups ' News ', '', 'Movies', 'News', '   ' and null leave only News and Movies: both
        // News spellings trim to one, and the blank and null groups are dropped.
        realm.channelListSave(channels("a", " News ", "b", "", "c", "Movies", "d", "News", "e", "   ", "f", null));

        assertEquals(List.of("News", "Movies"), realm.getCleanedUniqueCategories());
        List<Channel> news = realm.getCategoryChannels("News");
        assertEquals(2, news.size());
        assertEquals("a", news.get(0).getChannelName());
        assertEquals("d", news.get(1).getChannelName());
        // The second News channel is the fourth pair, so its URL carries index 6.
        assertEquals("http://stream/6", news.get(1).getChannelUrl());
    }
}
