// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

import java.nio.ByteBuffer;

/** A data channel that never opens: there is no transport behind the stand-in. */
public class DataChannel {
    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final String label;
    private State state = State.CONNECTING;
    private Observer observer;

    DataChannel(String label) { this.label = label; }

    public String label() { return label; }
    public State state() { return state; }
    public void registerObserver(Observer observer) { this.observer = observer; }

    /** Only an open channel sends; this one never opens. */
    public boolean send(Buffer buffer) { return state == State.OPEN; }

    public void close() {
        if (state == State.CLOSED) return;
        state = State.CLOSED;
        if (observer != null) observer.onStateChange();
    }
}
