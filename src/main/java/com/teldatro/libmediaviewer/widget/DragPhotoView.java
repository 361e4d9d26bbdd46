package com.teldatro.libmediaviewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.teldatro.framework.photoview.PhotoView;

/**
 * A zoomable picture (PhotoView) that can be dragged down to close the viewer: at its normal
 * scale a one-finger drag moves and shrinks it; let go past MAX_EXIT_Y and the exit listener is
 * told (with the picture's offset and size), else it springs back.
 */
public class DragPhotoView extends PhotoView {

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float width, float height);
    }

    private static final float MAX_EXIT_Y = 500f;
    private static final float MIN_SCALE = 0.5f;

    private OnExitListener exitListener;
    private float downX;
    private float downY;
    private float translateX;
    private float translateY;
    private boolean dragging;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnExitListener(OnExitListener listener) {
        exitListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getScale() != 1f || event.getPointerCount() > 1) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dragging || dy > 10f) {
                    dragging = true;
                    translateX = event.getX() - downX;
                    translateY = Math.max(0f, dy);
                    float scale = Math.max(MIN_SCALE, 1f - translateY / (getHeight() > 0 ? getHeight() : MAX_EXIT_Y * 2));
                    setTranslationX(translateX);
                    setTranslationY(translateY);
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (translateY > MAX_EXIT_Y && exitListener != null) {
                        exitListener.onExit(this, translateX, translateY, getWidth(), getHeight());
                    } else {
                        animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(200).start();
                    }
                    translateX = 0f;
                    translateY = 0f;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
