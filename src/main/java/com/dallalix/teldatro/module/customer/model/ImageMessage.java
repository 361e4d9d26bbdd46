/*
 * Chat list item for an image. It either wraps an existing IMMessage or builds a new one that
 * holds only the image URL.
 */
package com.dallalix.teldatro.module.customer.model;

import android.content.Context;

public class ImageMessage extends CustomerMessage {

    public ImageMessage(IMMessage message) {
        this.message = message;
    }

    public ImageMessage(String url) {
        this.message = new IMMessage();
        this.message.setUrl(url);
    }

    @Override
    public void save(Context context) {

    }
}
