// Stand-in for org.webrtc (WebRTC Android SDK with its custom encoder factory), not served in a form that loads on the host: only the members this project calls.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/** A video surface that draws nothing; frame listeners hear only frames that arrive, and none do. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror, hardwareScaler;

    public SurfaceViewRenderer(Context context) { super(context); }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) { super(context, attrs); }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) { }

    public void setScalingType(RendererCommon.ScalingType type) { scalingType = type; }
    public void setMirror(boolean mirror) { this.mirror = mirror; }
    public void setEnableHardwareScaler(boolean enabled) { hardwareScaler = enabled; }

    public synchronized void addFrameListener(EglRenderer.FrameListener listener, float scale) { frameListeners.add(listener); }
    public synchronized void removeFrameListener(EglRenderer.FrameListener listener) { frameListeners.remove(listener); }

    public synchronized void release() { frameListeners.clear(); }

    @Override
    public void onFrame(VideoFrame frame) { }
}
