package com.teldatro.model.ungroup;

/**
 * A speech-recognition item of a video (parsed with fastjson): either a configured keyword
 * (voiceKeyWords, matched as plain text to highlight matches) or a recognised voice message
 * (message said by userName at voiceTime, a date-time string).
 */
public class SpeechKeyWord {

    private String voiceKeyWords;
    private String message;
    private String userName;
    private String voiceTime;

    public String getVoiceKeyWords() {
        return voiceKeyWords;
    }

    public void setVoiceKeyWords(String voiceKeyWords) {
        this.voiceKeyWords = voiceKeyWords;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }
}
