/*
 * Records microphone audio into an AAC ADTS file, by default tempAudio.aac from IMFileUtil's cache
 * path, and serves the recording as a path or as bytes. startRecording must come first, and
 * fixedTimeInterval must run before getTimeInterval has a length. stopRecording should come before
 * getDate reads the file. isRecording is static, so its flag is shared across every RecorderUtil
 * instance.
 */
package com.teldatro.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;


import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RecorderUtil {

    private static final String TAG = "RecorderUtil";
    public static boolean isRecording;
    private long startTime;
    /**
     * Milliseconds from startRecording to the last fixedTimeInterval call; startRecording resets
     * it to 0.
     */
    public long timeInterval;

    private String mFileName = null;
    private MediaRecorder mRecorder = null;



    public RecorderUtil(Context context) {
        mFileName= IMFileUtil.getInstance(context).getCacheFilePath("tempAudio.aac");
    }

    public void startRecording() {
        if (mFileName == null) {
            return;
        }

        // A recorder left from an earlier start is released before a new one is built, and the new
        // one writes to the same path.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder =null;
            isRecording = false;
        }

        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order before prepare: audio source, then output format, then
        // output file and encoder.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        startTime = System.currentTimeMillis();
        timeInterval = 0;
        try {
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            Log.e(TAG, "prepare() failed");
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void stopRecording() {
        if (mFileName == null) {
            return;
        }
        // stop() can throw when nothing was recorded or the recorder is null. The finally block
        // still releases a non-null recorder and clears isRecording.
        try {
            mRecorder.stop();
        } catch (Exception e) {
            Log.e(TAG, "release() failed");
        } finally {
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
                isRecording = false;
            }
        }

    }

    /**
     * Reads the whole recording into memory. Returns null when no path is set or reading fails.
     */
    public byte[] getDate() {
        if (mFileName == null) {
            return null;
        }
        try {
            return readFile(new File(mFileName));
        } catch (IOException e) {
            Log.e(TAG, "read file error" + e);
            return null;
        }
    }

    public String getAudioFilePath() {
        return mFileName;
    }

    /** Records into this file instead of the shared cache file. */
    public void setAudioFilePath(String path) {
        mFileName = path;
    }

     public String getFilePath(){
        return mFileName;
    }

    /**
     * Whole seconds, truncated: 2500 ms gives 2.
     */
    public long getTimeInterval(){
        return timeInterval/1000;
    }

    public void fixedTimeInterval(){
        timeInterval =System.currentTimeMillis()-startTime;
    }

    /**
     * Files over Integer.MAX_VALUE bytes cannot fit one array and are rejected. The file is closed
     * even when readFully fails.
     */
    private static byte[] readFile(File file) throws IOException {
        long length = file.length();
        byte[] bytes;
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File size >= 2 GB");
        }
        bytes = new byte[(int) length];

        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        try {
            randomAccessFile.readFully(bytes);
        } finally {
            randomAccessFile.close();
        }

        return bytes;
    }

    /**
     * getMaxAmplitude reports the peak since its last call, between 0 and 32767, so the result
     * spans 1 to maxLevel. For example, maxLevel 7 and amplitude 16384 give 7*16384/32768+1 = 4.
     * Not recording, or any exception, yields 1.
     */
    public int  getVoiceLevel(int maxLevel) {
        if (isRecording) {
            try {
                return maxLevel * mRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }
        return 1;
    }
}
