// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android), not served by any registry: only the members this project calls; animations are not rendered.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

/** Loads animation files; an asset that exists parses to an entity, a missing one reports an error. */
public class SVGAParser {
    private static final SVGAParser SHARE = new SVGAParser();
    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static SVGAParser shareParser() {
        return SHARE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reports on the main thread. */
    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        boolean found = false;
        if (context != null) {
            try (InputStream in = context.getAssets().open(name)) {
                found = in != null;
            } catch (IOException e) {
                found = false;
            }
        }
        final boolean ok = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (ok) {
                callback.onComplete(new SVGAVideoEntity(name));
            } else {
                callback.onError();
            }
        });
    }
}
