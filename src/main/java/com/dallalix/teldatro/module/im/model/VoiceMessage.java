/*
 * Voice chat entry that holds one IMSoundElem with a duration and either raw audio bytes or a file
 * path.
 */
package com.dallalix.teldatro.module.im.model;

import android.content.Context;

import com.dallalix.teldatro.module.im.elem.IMSoundElem;

public class VoiceMessage extends ChatMessage  {
    public VoiceMessage(IMMessage msg){
        setMessage(msg);
    }

    /**
     * This version holds the audio bytes in the element only and leaves the message body unset.
     */
    public VoiceMessage(long time, byte[] data) {
        message = new IMMessage();

        IMSoundElem elem = new IMSoundElem();
        elem.setData(data);
        elem.setDuration(time);
        message.addElement(elem);
    }

    /**
     * This version also stores the path as the message body, which the byte version does not do.
     */
    public VoiceMessage(long time, String path) {
        message = new IMMessage();

        IMSoundElem elem = new IMSoundElem();
        elem.setPath(path);
        elem.setDuration(time);
        message.addElement(elem);
        message.setMessage(path);

    }

    @Override
    public void copy(Context context) {

    }

    @Override
    public void save(Context context) {

    }
}
