package com.oblaria.audiolib;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * Records the microphone (mono, 16-bit PCM) on a thread of its own and hands every frame of
 * audioSize bytes to the listener. startCapture() without a rate records at 8000 Hz. After each
 * frame the thread waits sleepTime ms when that is set.
 */
public class AudioCapturer {
    private static final String TAG = "AudioCapturer";
    private static final int DEFAULT_SAMPLE_RATE = 8000;
    private static final int DEFAULT_AUDIO_SIZE = 1024;

    public interface OnAudioFrameCapturedListener {
        void onAudioFrameCaptured(byte[] audioData);
    }

    private AudioRecord audioRecord;
    private Thread captureThread;
    private volatile boolean isCapturing;
    private volatile int audioSize = DEFAULT_AUDIO_SIZE;
    private volatile int sleepTime;
    private OnAudioFrameCapturedListener listener;

    public void setOnAudioFrameCapturedListener(OnAudioFrameCapturedListener listener) {
        this.listener = listener;
    }

    public void setAudioSize(int audioSize) {
        this.audioSize = audioSize;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public boolean startCapture() {
        return startCapture(DEFAULT_SAMPLE_RATE);
    }

    /**
     * Starts recording; false when already recording or the microphone can't be opened.
     */
    public synchronized boolean startCapture(int sampleRate) {
        if (isCapturing) {
            Log.w(TAG, "capture already started");
            return false;
        }
        if (sampleRate <= 0) {
            sampleRate = DEFAULT_SAMPLE_RATE;
        }
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBufferSize <= 0) {
            Log.e(TAG, "unsupported sample rate: " + sampleRate);
            return false;
        }
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(minBufferSize, audioSize) * 4);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "AudioRecord not initialized");
                audioRecord.release();
                audioRecord = null;
                return false;
            }
            audioRecord.startRecording();
        } catch (Exception e) {
            Log.e(TAG, "startCapture failed", e);
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            return false;
        }
        isCapturing = true;
        captureThread = new Thread(new CaptureRunnable(audioRecord), TAG);
        captureThread.start();
        return true;
    }

    public synchronized void stopCapture() {
        if (!isCapturing) {
            return;
        }
        isCapturing = false;
        try {
            if (captureThread != null) {
                captureThread.interrupt();
                captureThread.join(1000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        captureThread = null;
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "stop failed", e);
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    private class CaptureRunnable implements Runnable {
        private final AudioRecord record;

        CaptureRunnable(AudioRecord record) {
            this.record = record;
        }

        @Override
        public void run() {
            while (isCapturing) {
                byte[] buffer = new byte[audioSize];
                int read = record.read(buffer, 0, buffer.length);
                if (read < 0) {
                    Log.e(TAG, "read error: " + read);
                    break;
                }
                if (read == 0) {
                    continue;
                }
                if (read < buffer.length) {
                    byte[] part = new byte[read];
                    System.arraycopy(buffer, 0, part, 0, read);
                    buffer = part;
                }
                OnAudioFrameCapturedListener l = listener;
                if (l != null) {
                    l.onAudioFrameCaptured(buffer);
                }
                if (sleepTime > 0) {
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        }
    }
}
