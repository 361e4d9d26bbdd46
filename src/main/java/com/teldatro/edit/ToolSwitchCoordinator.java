package com.teldatro.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.teldatro.edit.gl.GLEditView;

/**
 * Tool Switch Coordinator
 * Manages switching between OpenGL and Canvas rendering modes
 */
public class ToolSwitchCoordinator {
    private static final String TAG = "ToolSwitchCoordinator";

    private final EditImageActivity mActivity;
    private ToolMode mCurrentMode = ToolMode.NONE;
    private SwitchCallback mSwitchCallback;

    /**
     * Tool Modes
     */
    public enum ToolMode {
        NONE,       // None
        OPENGL,     // OpenGL rendering mode
        CANVAS      // Canvas rendering mode
    }

    /**
     * Switch Callback Interface
     */
    public interface SwitchCallback {
        void onSwitchStart();
        void onSwitchComplete();
        void onSwitchError(String error);
    }

    /**
     * Switch Completion Callback Interface
     */
    public interface SwitchCompleteCallback {
        void onSwitchComplete();
    }

    public ToolSwitchCoordinator(EditImageActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Set Switch Callback
     */
    public void setSwitchCallback(SwitchCallback callback) {
        this.mSwitchCallback = callback;
    }

    /**
     * Prepare Mode Switch
     * @param fromMode Source mode
     * @param toMode Target mode
     */
    public void prepareSwitch(ToolMode fromMode, ToolMode toMode) {
        prepareSwitch(fromMode, toMode, null);
    }

    /**
     * Prepare Mode Switch (with Callback)
     * @param fromMode Source mode
     * @param toMode Target mode
     * @param completeCallback Switch completion callback
     */
    public void prepareSwitch(ToolMode fromMode, ToolMode toMode, SwitchCompleteCallback completeCallback) {
        Log.d(TAG, "prepareSwitch: " + fromMode + " -> " + toMode);

        // An unchanged mode returns before onSwitchStart, so the listener hears neither start nor
        // complete. Only completeCallback runs.
        if (fromMode == toMode) {
            Log.d(TAG, "Same mode, no switch needed");
            // Even with the same mode, the callback should be executed
            if (completeCallback != null) {
                completeCallback.onSwitchComplete();
            }
            return;
        }

        // The source mode stays current until a switch succeeds. A failed or still-pending
        // OpenGL-to-Canvas switch leaves it at fromMode.
        mCurrentMode = fromMode;

        if (mSwitchCallback != null) {
            mSwitchCallback.onSwitchStart();
        }

        // Execute switch based on source and target modes
        if (fromMode == ToolMode.OPENGL && toMode == ToolMode.CANVAS) {
            // This path is asynchronous. completeCallback runs only after capture and merge
            // succeed, and never after a capture or merge error.
            switchFromOpenGLToCanvas(completeCallback);
        } else if (fromMode == ToolMode.CANVAS && toMode == ToolMode.OPENGL) {
            // This path is synchronous. completeCallback below runs even when the call reported
            // onSwitchError for a null view or invalid mainBitmap.
            switchFromCanvasToOpenGL();
            // Completion is reported right after the switch call returns
            if (completeCallback != null) {
                completeCallback.onSwitchComplete();
            }
        } else if (fromMode == ToolMode.OPENGL && toMode == ToolMode.OPENGL) {
            // OpenGL internal switch (handled by the shared layer)
            Log.d(TAG, "OpenGL internal switch, handled by shared layer");
            mCurrentMode = toMode;

            // 通知监听器切换完成
            if (mSwitchCallback != null) {
                mSwitchCallback.onSwitchComplete();
            }

            // 执行completion回调
            if (completeCallback != null) {
                completeCallback.onSwitchComplete();
            }
        } else if (fromMode == ToolMode.CANVAS && toMode == ToolMode.CANVAS) {
            // 画布内部切换（由原有逻辑处理）
            Log.d(TAG, "Canvas internal switch, handled by existing logic");
            mCurrentMode = toMode;

            // Notify listeners that the switch is complete (even though no actual switching was done)
            if (mSwitchCallback != null) {
                mSwitchCallback.onSwitchComplete();
            }

            // Execute completion callback
            if (completeCallback != null) {
                completeCallback.onSwitchComplete();
            }
        } else {
            // Other switches (including NONE start, etc.)
            mCurrentMode = toMode;

            // Notify listeners that the switch is complete
            if (mSwitchCallback != null) {
                mSwitchCallback.onSwitchComplete();
            }

            // Execute completion callback
            if (completeCallback != null) {
                completeCallback.onSwitchComplete();
            }
        }
    }

    /**
     * Switch from OpenGL to Canvas
     * 将OpenGL内容Merge到mainBitmap
     * @param completeCallback Switch completion callback
     */
    private void switchFromOpenGLToCanvas(SwitchCompleteCallback completeCallback) {
        Log.d(TAG, "Switching from OpenGL to Canvas");

        GLEditView glEditView = mActivity.mGLEditView;
        if (glEditView == null) {
            Log.e(TAG, "GLEditView is null");
            if (mSwitchCallback != null) {
                mSwitchCallback.onSwitchError("GLEditView is null");
            }
            return;
        }

        // 1. 提交当前工具的操作
        glEditView.commitCurrentTool();

        // 2. 捕获OpenGL内容
        glEditView.captureResult(new GLEditView.CaptureResultCallback() {
            // Capture is requested after commitCurrentTool, so the current tool's operations are
            // committed before the content is read.
            @Override
            public void onCaptureSuccess(Bitmap glContentBitmap) {
                Log.d(TAG, "OpenGL content captured: " +
                        glContentBitmap.getWidth() + "x" + glContentBitmap.getHeight());

                // 3. 将glContentBitmap merge到mainBitmap
                Bitmap mergedBitmap = mergeBitmaps(mActivity.mainBitmap, glContentBitmap);

                // On a null merge, mainBitmap and the GL state stay untouched. The mode remains at
                // the source mode.
                if (mergedBitmap != null) {
                    // 4. 更新mainBitmap
                    mActivity.changeMainBitmap(mergedBitmap);

                    // 5. 清空OpenGL状态，准备下次使用
                    glEditView.clearAll();

                    Log.d(TAG, "Switch from OpenGL to Canvas completed");

                    // The mode becomes CANVAS only once the merged bitmap has replaced mainBitmap
                    // and GL state is cleared.
                    mCurrentMode = ToolMode.CANVAS;
                    
                    // 通知监听器切换完成
                    if (mSwitchCallback != null) {
                        mSwitchCallback.onSwitchComplete();
                    }
                    
                    // 执行completion回调
                    if (completeCallback != null) {
                        completeCallback.onSwitchComplete();
                    }
                } else {
                    Log.e(TAG, "Failed to merge bitmaps");
                    if (mSwitchCallback != null) {
                        mSwitchCallback.onSwitchError("Failed to merge bitmaps");
                    }
                }

                // Clean up temporary Bitmap
                if (glContentBitmap != null && !glContentBitmap.isRecycled()) {
                    // Recycling here is possible because mergeBitmaps always returns a copy, even
                    // when base is null. The captured bitmap is never reused.
                    glContentBitmap.recycle();
                }
            }

            // A capture error fires no completion callbacks and leaves the mode unchanged.
            @Override
            public void onCaptureError(String error) {
                Log.e(TAG, "Failed to capture OpenGL content: " + error);
                if (mSwitchCallback != null) {
                    mSwitchCallback.onSwitchError("Capture failed: " + error);
                }
            }
        });
    }

    /**
     * Switch from Canvas to OpenGL
     * 将mainBitmap设置为OpenGL的底图
     */
    private void switchFromCanvasToOpenGL() {
        Log.d(TAG, "Switching from Canvas to OpenGL");

        GLEditView glEditView = mActivity.mGLEditView;
        if (glEditView == null) {
            Log.e(TAG, "GLEditView is null");
            if (mSwitchCallback != null) {
                mSwitchCallback.onSwitchError("GLEditView is null");
            }
            return;
        }

        // GL receives mainBitmap itself, so it must be non-null and not recycled.
        if (mActivity.mainBitmap == null || mActivity.mainBitmap.isRecycled()) {
            Log.e(TAG, "mainBitmap is null or recycled");
            if (mSwitchCallback != null) {
                mSwitchCallback.onSwitchError("mainBitmap is invalid");
            }
            return;
        }

        // Update the OpenGL base image
        glEditView.setBaseImage(mActivity.mainBitmap);

        Log.d(TAG, "Updated OpenGL base image");

        mCurrentMode = ToolMode.OPENGL;
        if (mSwitchCallback != null) {
            mSwitchCallback.onSwitchComplete();
        }
    }

    /**
     * Merge two Bitmaps (draw new Bitmap on the original Bitmap)
     * @param base Base Bitmap (usually mainBitmap)
     * @param overlay Overlay Bitmap (usually Bitmap captured from OpenGL)
     * @return Merged Bitmap
     */
    private Bitmap mergeBitmaps(Bitmap base, Bitmap overlay) {
        // With a null base the result is a copy of the overlay. If both are null it returns null,
        // which the caller treats as a merge failure.
        if (base == null) {
            Log.e(TAG, "Base bitmap is null");
            return overlay != null ? overlay.copy(Bitmap.Config.ARGB_8888, true) : null;
        }

        if (overlay == null) {
            Log.w(TAG, "Overlay bitmap is null, returning base bitmap");
            return base.copy(Bitmap.Config.ARGB_8888, true);
        }

        // The base is copied to a mutable ARGB_8888 bitmap because Canvas needs a mutable target,
        // and the base itself is never drawn on. The overlay is drawn unscaled at 0,0. A 1080x1920
        // overlay on a 1080x1920 base covers it fully, while a 540x960 overlay covers only the
        // top-left quarter.
        try {
            // Create a mutable copy of the base Bitmap
            Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
            
            // 创建画布并绘制覆盖层（OpenGL内容）
            Canvas canvas = new Canvas(result);
            
            // 使用抗锯齿绘制
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // 绘制overlay到result上
            canvas.drawBitmap(overlay, 0, 0, paint);
            
            Log.d(TAG, "Bitmaps merged successfully: " + 
                  result.getWidth() + "x" + result.getHeight());
            
            return result;
        } catch (Exception e) {
            // Any exception during copy or draw returns null instead of propagating.
            Log.e(TAG, "Failed to merge bitmaps: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Get Current Tool Mode
     * @return current ToolMode
     */
    public ToolMode getCurrentMode() {
        return mCurrentMode;
    }

    /**
     * 根据EditModel获取对应的工具模式
     * @param mode EditModel中的模式常量
     * @return 对应的ToolMode
     */
    public static ToolMode getModeForEditMode(int mode) {
        switch (mode) {
            // modes 11 and 12 are rendered with OpenGL
            case 11:
            case 12:
                return ToolMode.OPENGL;
            
            // Any other value, including unknown ones, falls back to CANVAS.
            default:
                return ToolMode.CANVAS;
        }
    }
}
