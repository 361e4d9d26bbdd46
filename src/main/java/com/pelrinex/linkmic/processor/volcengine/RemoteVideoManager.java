/*
 * Binds remote users' video to Android render views through the engine and keeps each binding on
 * the stream index the user currently publishes on. Publish and unpublish callbacks arriving
 * through the handler returned by getEventHandler update per-user flags in streamStates. A
 * screen-share change moves every view of that user between the main and screen index. Views are
 * remembered in canvases so they can be re-applied after such a change and detached in release.
 * setEngine must come first: without an engine, most calls return 0 and do nothing.
 */
package com.pelrinex.linkmic.processor.volcengine;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.pelrinex.rtc.vrtc.IPLVRTCEngineEventHandlerProxy;
import com.pelrinex.rtc.vrtc.PLVVRTCEngine;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteVideoManager {
    private final IRTCEngineEventHandler handler;
    /**
     * Keyed by user id. An entry is created on the first publish or unpublish event for that user
     * and is removed only by release.
     */
    private final Map<String, StreamState> streamStates = new HashMap<>();
    /**
     * Keyed by render view, so setting up the same view again replaces its earlier canvas, even
     * when the new canvas is for another user.
     */
    private final Map<View, VideoCanvas> canvases = new HashMap<>();

    private PLVVRTCEngine engine;
    /**
     * Created lazily by getEventHandler and cached, so repeated calls return the same proxy until
     * release clears it.
     */
    private Object eventHandler;

    // ==================================================
    // 构造函数
    // ==================================================

    public RemoteVideoManager(IRTCEngineEventHandler handler) {
        this.handler = handler;
    }

    // ==================================================
    // 对外方法
    // ==================================================

    public void setEngine(PLVVRTCEngine engine) {
        this.engine = engine;
    }

    /**
     * Builds a canvas for the view and binds it through applyCanvas, returning the engine's
     * result. With no engine set, the view is not recorded and 0 is returned, so later publish
     * events will not bind it.
     */
    public int setupRemoteVideo(View view, int renderMode, String linkMicUid) {
        if (engine == null) {
            return 0;
        }
        VideoCanvas canvas = new VideoCanvas();
        canvas.renderView = view;
        canvas.uid = linkMicUid;
        canvas.renderMode = toRenderMode(renderMode);
        return applyCanvas(canvas);
    }

    public SurfaceView createSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    public TextureView createTextureView(Context context) {
        return new TextureView(context);
    }

    public void removeRemoteVideo(View renderView) {
        // Views never set up, or set up while no engine was present, are ignored. A known view is
        // dropped from the map even when no engine is set and nothing could be detached.
        VideoCanvas canvas = canvases.get(renderView);
        if (canvas == null) {
            return;
        }
        clearRemoteCanvas(canvas.uid);
        canvases.remove(renderView);
    }

    /**
     * Muting unsubscribes the user's video stream and unmuting subscribes it again. The engine
     * call's result is not passed on; 0 is returned in every case.
     */
    public int muteRemoteVideo(String linkMicUid, boolean isMute) {
        if (engine == null) {
            return 0;
        }
        if (isMute) {
            engine.unsubscribeStream(linkMicUid, RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO);
        } else {
            engine.subscribeStream(linkMicUid, RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO);
        }
        return 0;
    }

    public int muteRemoteAudio(String linkMicUid, boolean isMute) {
        if (engine == null) {
            return 0;
        }
        if (isMute) {
            engine.unsubscribeStream(linkMicUid, RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
        } else {
            engine.subscribeStream(linkMicUid, RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
        }
        return 0;
    }

    public int muteAllVideo(boolean isMute) {
        if (engine == null) {
            return 0;
        }
        // Only users whose main stream is currently flagged as published are touched, so a user
        // known only from screen-share events is skipped.
        for (Map.Entry<String, StreamState> entry : streamStates.entrySet()) {
            if (entry.getValue().mainPublished) {
                muteRemoteVideo(entry.getKey(), isMute);
            }
        }
        return 0;
    }

    public int muteAllAudio(boolean isMute) {
        if (engine == null) {
            return 0;
        }
        for (Map.Entry<String, StreamState> entry : streamStates.entrySet()) {
            if (entry.getValue().mainPublished) {
                muteRemoteAudio(entry.getKey(), isMute);
            }
        }
        return 0;
    }

    public void release() {
        // The keys are copied first because removeRemoteVideo deletes from canvases during the
        // loop. Views are detached while engine is still set; clearing engine first would make
        // clearRemoteCanvas skip every detach.
        List<View> renderViews = new ArrayList<>(canvases.keySet());
        for (View renderView : renderViews) {
            removeRemoteVideo(renderView);
        }
        streamStates.clear();
        canvases.clear();
        eventHandler = null;
        engine = null;
    }

    public IRTCEngineEventHandler getEventHandler() {
        if (eventHandler != null) {
            return (IRTCEngineEventHandler) eventHandler;
        }
        // Each override runs the base class's handling first and then records the event. Any media
        // type counts, so an audio-only publish also sets mainPublished.
        eventHandler = new IPLVRTCEngineEventHandlerProxy(handler) {
            @Override
            public void onUserPublishStream(String linkMicUid, RTCEngine.MediaStreamType type) {
                super.onUserPublishStream(linkMicUid, type);
                updateStreamState(linkMicUid, StreamIndex.STREAM_INDEX_MAIN, true);
            }

            @Override
            public void onUserUnPublishStream(String linkMicUid, RTCEngine.MediaStreamType type, IRTCEngineEventHandler.StreamRemoveReason reason) {
                super.onUserUnPublishStream(linkMicUid, type, reason);
                updateStreamState(linkMicUid, StreamIndex.STREAM_INDEX_MAIN, false);
            }

            @Override
            public void onUserPublishScreen(String linkMicUid, RTCEngine.MediaStreamType type) {
                super.onUserPublishScreen(linkMicUid, type);
                updateStreamState(linkMicUid, StreamIndex.STREAM_INDEX_SCREEN, true);
            }

            @Override
            public void onUserUnPublishScreen(String linkMicUid, RTCEngine.MediaStreamType type, IRTCEngineEventHandler.StreamRemoveReason reason) {
                super.onUserUnPublishScreen(linkMicUid, type, reason);
                updateStreamState(linkMicUid, StreamIndex.STREAM_INDEX_SCREEN, false);
            }
        };
        return (IRTCEngineEventHandler) eventHandler;
    }

    // ==================================================
    // 私有辅助方法
    // ==================================================

    private void updateStreamState(String linkMicUid, StreamIndex streamIndex, boolean hasVideo) {
        // Example: a user with a view bound to main starts screen sharing. wasScreen is false and
        // screenPublished becomes true, so the main index gets a null-view canvas. refreshCanvases
        // then re-binds the view on the screen index with isScreen set. When only the main flag
        // changes, nothing is detached, but the views are still re-applied on the same index.
        StreamState state = streamStates.get(linkMicUid);
        if (state == null) {
            state = new StreamState();
            state.uid = linkMicUid;
        }
        boolean wasScreen = state.screenPublished;
        switch (streamIndex) {
            case STREAM_INDEX_MAIN:
                state.mainPublished = hasVideo;
                break;
            case STREAM_INDEX_SCREEN:
                state.screenPublished = hasVideo;
                break;
        }
        streamStates.put(linkMicUid, state);
        if (engine != null && wasScreen != state.screenPublished && !findCanvases(linkMicUid).isEmpty()) {
            // Detach the index the views were bound to before they move to the other one.
            engine.setRemoteVideoCanvas(linkMicUid, wasScreen ? StreamIndex.STREAM_INDEX_SCREEN : StreamIndex.STREAM_INDEX_MAIN, new VideoCanvas(null, 0, linkMicUid, wasScreen));
        }
        refreshCanvases(linkMicUid);
    }

    private int applyCanvas(VideoCanvas canvas) {
        if (engine == null) {
            return 0;
        }
        // Users with no recorded state are bound to the main index, and the canvas's isScreen is
        // left as it was.
        StreamState state = streamStates.get(canvas.uid);
        StreamIndex index = StreamIndex.STREAM_INDEX_MAIN;
        if (state != null) {
            index = state.screenPublished ? StreamIndex.STREAM_INDEX_SCREEN : StreamIndex.STREAM_INDEX_MAIN;
            canvas.isScreen = state.screenPublished;
        }
        // The canvas is stored before the engine call, so it stays tracked even if the engine
        // rejects it.
        canvases.put(canvas.renderView, canvas);
        return engine.setRemoteVideoCanvas(canvas.uid, index, canvas);
    }

    private void clearRemoteCanvas(String linkMicUid) {
        if (engine == null) {
            return;
        }
        // A canvas with a null view is set on the index the user's canvases are bound to, to detach
        // rendering for this user.
        StreamState state = streamStates.get(linkMicUid);
        // Users with no state count as main, matching the index applyCanvas picks for them.
        boolean isScreen = state != null && state.screenPublished;
        StreamIndex index = isScreen ? StreamIndex.STREAM_INDEX_SCREEN : StreamIndex.STREAM_INDEX_MAIN;
        engine.setRemoteVideoCanvas(linkMicUid, index, new VideoCanvas(null, 0, linkMicUid, isScreen));
    }

    private void refreshCanvases(String linkMicUid) {
        List<VideoCanvas> items = findCanvases(linkMicUid);
        for (VideoCanvas item : items) {
            applyCanvas(item);
        }
    }

    private List<VideoCanvas> findCanvases(String linkMicUid) {
        List<VideoCanvas> out = new ArrayList<>();
        // Linear scan over all canvases. A null id matches nothing and yields an empty list.
        for (VideoCanvas canvas : canvases.values()) {
            if (linkMicUid != null && linkMicUid.equals(canvas.uid)) {
                out.add(canvas);
            }
        }
        return out;
    }

    private int toRenderMode(int sdkRenderMode) {
        // 2 is passed through, and every other value, for example 0, becomes 1.
        switch (sdkRenderMode) {
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    // ==================================================
    // 内部数据结构
    // ==================================================

    private static class StreamState {
        public String uid;
        /**
         * Set or cleared by main-stream events; muteAllVideo and muteAllAudio act only on users
         * where it is true.
         */
        public boolean mainPublished;
        /**
         * Decides which index every view of the user is bound to. A change in this flag triggers
         * the detach-and-rebind in updateStreamState.
         */
        public boolean screenPublished;
    }
}
