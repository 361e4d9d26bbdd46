// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc.audio;

import android.content.Context;

/** Audio in and out for calls; the stand-in opens no device. */
public class JavaAudioDeviceModule implements AudioDeviceModule {
    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    public interface AudioRecordStateCallback {
        void onWebRtcAudioRecordStart();

        void onWebRtcAudioRecordStop();
    }

    public interface AudioTrackStateCallback {
        void onWebRtcAudioTrackStart();

        void onWebRtcAudioTrackStop();
    }

    public static Builder builder(Context context) { return new Builder(); }

    @Override
    public void release() { }

    public static class Builder {
        private boolean hardwareAec, hardwareNs;
        private AudioRecordErrorCallback recordErrorCallback;
        private AudioTrackErrorCallback trackErrorCallback;
        private AudioRecordStateCallback recordStateCallback;
        private AudioTrackStateCallback trackStateCallback;

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) { hardwareAec = use; return this; }
        public Builder setUseHardwareNoiseSuppressor(boolean use) { hardwareNs = use; return this; }
        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback cb) { recordErrorCallback = cb; return this; }
        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback cb) { trackErrorCallback = cb; return this; }
        public Builder setAudioRecordStateCallback(AudioRecordStateCallback cb) { recordStateCallback = cb; return this; }
        public Builder setAudioTrackStateCallback(AudioTrackStateCallback cb) { trackStateCallback = cb; return this; }
        public AudioDeviceModule createAudioDeviceModule() { return new JavaAudioDeviceModule(); }
    }
}
