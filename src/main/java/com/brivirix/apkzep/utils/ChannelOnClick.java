/*
 * Callback that receives the Channel of a clicked item.
 */
package com.brivirix.apkzep.utils;

import com.brivirix.apkzep.models.Channel;

public interface ChannelOnClick {
    void channelOnClick(Channel channel);
}
