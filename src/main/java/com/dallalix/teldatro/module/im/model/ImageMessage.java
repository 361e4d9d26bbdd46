/*
 * ChatMessage for an image; a newly built one carries only its URL on the IMMessage and adds no
 * element.
 */
package com.dallalix.teldatro.module.im.model;

import android.content.Context;

public class ImageMessage extends ChatMessage {

    public ImageMessage (IMMessage msg) {
        setMessage(msg);
    }

    public ImageMessage(String url) {
        message = new IMMessage();
        message.setUrl(url);
    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
