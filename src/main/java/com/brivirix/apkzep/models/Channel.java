/*
 * A plain mutable holder for one playlist entry's six text fields, with no checks, so any field
 * may be null. IPTvRealm writes and reads them one column each: group to channel_group, image to
 * img, URL to url and the two DRM fields to drm_type and drm_key.
 */
package com.brivirix.apkzep.models;

/**
 * One playlist entry, filled by UrlSelectRepository.readFile and stored by IPTvRealm.
 */
public class Channel {

    /**
     * The name shows in channel rows.
     */
    private String channelName;
    /**
     * Kept untrimmed as set; IPTvRealm trims it only when grouping and matching categories.
     */
    private String channelGroup;
    private String channelImg;
    /**
     * ChannelActivity passes this to an ACTION_VIEW intent when the channel's row is tapped.
     */
    private String channelUrl;
    private String channelDrmType;
    private String channelDrmKey;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelGroup() {
        return channelGroup;
    }

    public void setChannelGroup(String channelGroup) {
        this.channelGroup = channelGroup;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public void setChannelImg(String channelImg) {
        this.channelImg = channelImg;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelDrmType() {
        return channelDrmType;
    }

    public void setChannelDrmType(String channelDrmType) {
        this.channelDrmType = channelDrmType;
    }

    public String getChannelDrmKey() {
        return channelDrmKey;
    }

    public void setChannelDrmKey(String channelDrmKey) {
        this.channelDrmKey = channelDrmKey;
    }
}
