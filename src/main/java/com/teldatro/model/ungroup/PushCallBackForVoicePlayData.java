package com.teldatro.model.ungroup;

/**
 * The outer layer of a push notification's extras: content holds the PushCallBackData (whose
 * jsonStr is the second JSON layer).
 */
public class PushCallBackForVoicePlayData {

    private PushCallBackData content;

    public PushCallBackData getContent() {
        return content;
    }

    public void setContent(PushCallBackData content) {
        this.content = content;
    }
}
