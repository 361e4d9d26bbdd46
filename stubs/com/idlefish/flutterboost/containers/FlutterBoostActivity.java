// Stand-in for com.idlefish.flutterboost (FlutterBoost), not served by any registry: only the members this project calls.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A container page for a Flutter route. Without an engine it shows an empty frame. */
public class FlutterBoostActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";
    public static final String EXTRA_UNIQUE_ID = "unique_id";
    public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    public FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        String mode = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_BACKGROUND_MODE);
        return mode == null ? FlutterActivityLaunchConfigs.BackgroundMode.opaque
                : FlutterActivityLaunchConfigs.BackgroundMode.valueOf(mode);
    }

    public String getUrl() { return getIntent() == null ? null : getIntent().getStringExtra(EXTRA_URL); }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        private String url;
        private String uniqueId;
        private boolean destroyEngine;
        private final HashMap<String, Object> urlParams = new HashMap<>();

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) { this.activityClass = activityClass; }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            backgroundMode = mode;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            destroyEngine = destroy;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String id) {
            uniqueId = id;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, ?> params) {
            if (params != null) urlParams.putAll(params);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name())
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId)
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngine)
                    .putExtra(EXTRA_URL_PARAM, (Serializable) urlParams);
        }
    }
}
