// Stand-in for the live SDK's (PolyV live scenes) PLVSocketWrapper, not served by any registry: only the members this project calls. No chat socket connects: listeners are kept and called only for events emitted here.
package com.pelrinex.livescenes.socket;

import io.socket.emitter.Emitter;

public class PLVSocketWrapper {
    private static final PLVSocketWrapper INSTANCE = new PLVSocketWrapper();
    private final Emitter events = new Emitter();

    public static PLVSocketWrapper getInstance() {
        return INSTANCE;
    }

    /** Calls the listener with each message of the given event type. */
    public void observeOn(String event, Emitter.Listener listener) {
        events.on(event, listener);
    }
}
