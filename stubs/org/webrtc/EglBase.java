// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

/** The GL context holder. Nothing is rendered by the stand-in, so it holds no real EGL context. */
public interface EglBase {
    interface Context {
    }

    Context getEglBaseContext();

    void release();

    static EglBase create() {
        Context context = new Context() { };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() { return context; }

            @Override
            public void release() { }
        };
    }
}
