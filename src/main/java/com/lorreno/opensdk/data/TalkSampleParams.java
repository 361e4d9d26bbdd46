package com.lorreno.opensdk.data;

/**
 * Audio sampling of a video talk: encode type 14, pack type 0, 16-bit samples at 16000 Hz.
 */
public class TalkSampleParams {

    private int encodeType = 14;
    private int packType = 0;
    private int sampleDepth = 16;
    private int sampleRate = 16000;

    public int getEncodeType() {
        return encodeType;
    }

    public int getPackType() {
        return packType;
    }

    public int getSampleDepth() {
        return sampleDepth;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public String toString() {
        return "{ \"encodeType\":" + encodeType + ", \"packType\":" + packType + ", \"sampleDepth\":" + sampleDepth
                + ", \"sampleRate\":" + sampleRate + "}";
    }
}
