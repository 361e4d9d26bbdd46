/*
 * ChatMessage for a video; a newly built one stores the URL as the message body and adds no
 * element.
 */
package com.dallalix.teldatro.module.im.model;

import android.content.Context;

public class VideoMessage extends ChatMessage {
    private static final String TAG = "VideoMessage";

    public VideoMessage(IMMessage msg) {
        setMessage(msg);
    }

    public VideoMessage(String url, Context context) {
        message = new IMMessage();
        message.setMessage(url);
    }


    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }

}
