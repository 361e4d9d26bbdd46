/*
 * Chat entry for voice. The path constructor sets the new message's text to the path, and the byte
 * constructor leaves the new message empty. Both also build a local IMSoundElem with the duration;
 * copy and save do nothing.
 */
package com.teldatro.model.im;

import android.content.Context;

public class VoiceMessage extends ChatMessage {

    public VoiceMessage(IMMessage message) {
        setMessage(message);
    }

    public VoiceMessage(long duration, String path) {
        IMMessage message = new IMMessage();
        IMSoundElem soundElem = new IMSoundElem();
        // setPath also reads the file size into the element.
        soundElem.setPath(path);
        soundElem.setDuration(duration);
        message.setMessage(path);
        setMessage(message);
    }

    public VoiceMessage(long duration, byte[] data) {
        IMMessage message = new IMMessage();
        IMSoundElem soundElem = new IMSoundElem();
        soundElem.setData(data);
        soundElem.setDuration(duration);
        setMessage(message);
    }

    @Override
    public void save(Context context) {

    }

    @Override
    public void copy(Context context) {

    }
}
