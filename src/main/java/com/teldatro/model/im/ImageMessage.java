/*
 * Chat entry for an image. The string constructor stores the image path as the new message's url,
 * not as its text. copy and save do nothing.
 */
package com.teldatro.model.im;

import android.content.Context;

public class ImageMessage extends ChatMessage {


    public ImageMessage(IMMessage message) {
        setMessage(message);
    }

    public ImageMessage(String imagePath) {
        IMMessage message = new IMMessage();
        message.setUrl(imagePath);
        setMessage(message);
    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
