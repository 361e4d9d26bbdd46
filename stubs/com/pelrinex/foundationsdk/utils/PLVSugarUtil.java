// Stand-in for the live SDK's (PolyV foundation SDK) PLVSugarUtil, not served by any registry: only the callback types this project uses.
package com.pelrinex.foundationsdk.utils;

public class PLVSugarUtil {
    public interface Consumer<T> {
        void accept(T t);
    }

    public interface Callback {
        void onCallback();
    }
}
