/*
 * Persists one playlist of channels in a SQLite table and reads it back for the category screens.
 * channelListSave clears and refills the table in one transaction, so the autoincrement id records
 * playlist order, and both queries sort by it. getCleanedUniqueCategories and getCategoryChannels
 * apply the same TRIM to channel_group, so every listed category maps back to its channels. Each
 * method opens and closes its own database handle.
 */
package com.brivirix.apkzep.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivirix.apkzep.IPTVPlayer;
import com.brivirix.apkzep.models.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved playlist: the channels of the last loaded playlist, kept in SQLite in their playlist
 * order.
 */
public class IPTvRealm extends SQLiteOpenHelper {

    private static final String TABLE = "channels";

    /**
     * Reads the static IPTVPlayer.context, so a helper can only be built after IPTVPlayer.onCreate
     * has assigned it; the database file is iptv.db at schema version 1.
     */
    public IPTvRealm() {
        super(IPTVPlayer.context, "iptv.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow and are not reused, so sorting by id gives insertion order,
        // which is playlist order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " channel_group TEXT, img TEXT, url TEXT, drm_type TEXT, drm_key TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the saved channels with the given list. Returns false, keeping the old list, when
     * any insert fails.
     */
    public boolean channelListSave(List<Channel> channels) {
        // The inner finally runs endTransaction before try-with-resources closes the database, so
        // the transaction is always settled first.
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.beginTransaction();
            try {
                // The delete shares the transaction with the inserts, so a failed insert rolls it
                // back too and the previous rows remain.
                db.delete(TABLE, null, null);
                for (Channel channel : channels) {
                    ContentValues values = new ContentValues();
                    values.put("name", channel.getChannelName());
                    values.put("channel_group", channel.getChannelGroup());
                    values.put("img", channel.getChannelImg());
                    values.put("url", channel.getChannelUrl());
                    values.put("drm_type", channel.getChannelDrmType());
                    values.put("drm_key", channel.getChannelDrmKey());
                    // insert returns -1 on failure; returning here skips setTransactionSuccessful,
                    // so endTransaction rolls back the delete and every insert.
                    if (db.insert(TABLE, null, values) == -1) return false;
                }
                db.setTransactionSuccessful();
                return true;
            } finally {
                db.endTransaction();
            }
        }
    }

    public long allChannelCount() {
        try (SQLiteDatabase db = getReadableDatabase()) {
            // Counts rows without loading them; because each save replaces the table, this is the
            // size of the last saved playlist.
            return DatabaseUtils.queryNumEntries(db, TABLE);
        }
    }

    /**
     * The channels' groups, trimmed, without blanks, each once, in playlist order.
     */
    public List<String> getCleanedUniqueCategories() {
        List<String> categories = new ArrayList<>();
        // Example: groups ' News ', 'Movies', 'News' with ids 1, 2, 3 trim to News and Movies, and
        // News sorts first because its MIN(id) is 1. A null group stays null after TRIM, and null
        // != '' is not true, so HAVING drops it along with blank groups.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT TRIM(channel_group) AS category FROM " + TABLE
                     + " GROUP BY category HAVING category != '' ORDER BY MIN(id)", null)) {
            while (cursor.moveToNext()) categories.add(cursor.getString(0));
        }
        return categories;
    }

    /**
     * The channels whose trimmed group is the given category, in playlist order.
     */
    public List<Channel> getCategoryChannels(String category) {
        List<Channel> channels = new ArrayList<>();
        // The trimmed match mirrors the category query, so rows grouped ' News ' and 'News' both
        // come back for News, each Channel still holding its untrimmed group. The getString
        // indexes below follow the projection order.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(TABLE, new String[]{"name", "channel_group", "img", "url", "drm_type", "drm_key"},
                     "TRIM(channel_group) = ?", new String[]{category}, null, null, "id")) {
            while (cursor.moveToNext()) {
                Channel channel = new Channel();
                channel.setChannelName(cursor.getString(0));
                channel.setChannelGroup(cursor.getString(1));
                channel.setChannelImg(cursor.getString(2));
                channel.setChannelUrl(cursor.getString(3));
                channel.setChannelDrmType(cursor.getString(4));
                channel.setChannelDrmKey(cursor.getString(5));
                channels.add(channel);
            }
        }
        return channels;
    }
}
