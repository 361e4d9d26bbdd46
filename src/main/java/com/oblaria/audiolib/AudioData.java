package com.oblaria.audiolib;

/**
 * Header of one audio frame sent to the talk-back server (19 bytes, see DataUtils.getBytes):
 * encoding type, frame sequence number, timestamp, sample rate, channels, sample size in bits and
 * the length of the data that follows. The capture is 8000 Hz, mono, 16-bit PCM.
 */
public class AudioData {
    private byte enc_type;
    private int sn;
    private int timestamp;
    private int sampleRate = 8000;
    private byte channel = 1;
    private byte sampleSize = 16;
    private int dataLen;

    public byte getEnc_type() {
        return enc_type;
    }

    public void setEnc_type(byte enc_type) {
        this.enc_type = enc_type;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public byte getChannel() {
        return channel;
    }

    public byte getSampleSize() {
        return sampleSize;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }
}
