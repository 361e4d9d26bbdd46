/*
 * Chat entry for video; the path constructor stores the path as the new message's text, and copy
 * and save do nothing.
 */
package com.teldatro.model.im;

import android.content.Context;

public class VideoMessage extends ChatMessage {

    private static final String TAG = "VideoMessage";

    public VideoMessage(IMMessage message) {
        setMessage(message);
    }

    public VideoMessage(String path, Context context) {
        IMMessage message = new IMMessage();
        message.setMessage(path);
        setMessage(message);
    }


    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
