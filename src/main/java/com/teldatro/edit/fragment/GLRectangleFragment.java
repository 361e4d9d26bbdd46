/*
 * Runs the rectangle tool on the activity's shared OpenGL editing view, in the same way as the
 * other GL tool fragments. initViews takes the view from the activity and wires up undo/redo, a
 * horizontal color list and a stroke-width popup. onShow has the activity's tool switch
 * coordinator prepare a switch into OpenGL mode from the previous mode, records INDEX, selects the
 * rectangle tool and listens for drawing-state changes; onHide stops listening and hides the view.
 * applyRectangleImage captures the drawn result and writes it over the activity's main bitmap,
 * reporting through SaveCallback.
 */
package com.teldatro.edit.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.edit.EditImageActivity;
import com.teldatro.edit.R;
import com.teldatro.edit.ToolSwitchCoordinator;
import com.teldatro.edit.adapter.ColorListAdapter;
import com.teldatro.edit.gl.GLEditView;
import com.teldatro.edit.gl.tool.ToolType;
import com.teldatro.edit.view.PaintModeView;

/**
 * OpenGL 矩形编辑 Fragment
 * 提供矩形绘制功能，支持颜色选择、笔触宽度调整和撤销/重做操作
 */
public class GLRectangleFragment extends BaseEditFragment implements
        View.OnClickListener,
        ColorListAdapter.IColorListAction,
        GLEditView.OnDrawingStateChangeListener {

    public static final String TAG = "GLRectangleFragment";
    /**
     * Stored as the activity's mode when this tool is shown, so the next tool's onShow treats it
     * as the mode it is leaving.
     */
    public static final int INDEX = 12;

    /**
     * Borrowed from the hosting activity in initViews; it stays null if no activity was attached
     * then, so every use checks for null.
     */
    private GLEditView mGLEditView;

    private View mBackToMenu;
    private ImageView mBtnUndo, mBtnRedo;
    private RecyclerView mColorListView;
    private PaintModeView mPaintModeView;

    private ColorListAdapter mColorAdapter;

    private final int[] mColors = {
            0xFF000000, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF,
            0xFFFFFF00, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF,
            0xFFFF8800, 0xFF8800FF, 0xFF888888,
    };

    /**
     * The preview shows this red at start, but the rectangle tool keeps its own color until
     * onColorSelected runs.
     */
    private int mCurrentColor = 0xFFFF0000;
    /**
     * Fractional width; setStrokeWidth turns it into seek bar progress by multiplying by 1000
     * (0.01 opens the bar at 10).
     */
    private float mCurrentStrokeWidth = 0.01f;

    /**
     * Reused for every opening; it is measured lazily because its height is needed to place the
     * popup.
     */
    private View mPopView;
    private PopupWindow mStrokeWidthWindow;
    private SeekBar mStrokeWidthSeekBar;

    public static GLRectangleFragment newInstance() {
        return new GLRectangleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gl_rectangle;
    }

    @Override
    protected void initViews(View rootView) {
        // The activity is cast directly; hosting this fragment in another activity would throw
        // ClassCastException.
        EditImageActivity activity = (EditImageActivity) getActivity();
        if (activity != null) {
            mGLEditView = activity.mGLEditView;
        }

        mBackToMenu = rootView.findViewById(R.id.back_to_main);
        mBtnUndo = rootView.findViewById(R.id.btn_undo);
        mBtnRedo = rootView.findViewById(R.id.btn_redo);
        mColorListView = rootView.findViewById(R.id.rectangle_color_list);
        mPaintModeView = rootView.findViewById(R.id.paint_mode_view);

        mBackToMenu.setOnClickListener(this);
        mBtnUndo.setOnClickListener(this);
        mBtnRedo.setOnClickListener(this);
        mPaintModeView.setOnClickListener(this);

        // Both init calls use views found above, and the popup setup also paints the preview.
        initColorListView();
        initStrokeWidthPopWindow();
        updateUndoRedoButtons();
    }

    /**
     * 初始化颜色列表
     */
    private void initColorListView() {
        mColorListView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mColorListView.setLayoutManager(layoutManager);
        // This fragment is both the adapter's owner and the receiver of color selections.
        mColorAdapter = new ColorListAdapter(this, mColors, this);
        mColorListView.setAdapter(mColorAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_to_main) {
            backToMain();
        } else if (id == R.id.btn_undo) {
            onUndoClick();
        } else if (id == R.id.btn_redo) {
            onRedoClick();
        } else if (id == R.id.paint_mode_view) {
            setStrokeWidth();
        }
    }

    public void backToMain() {
        EditImageActivity activity = (EditImageActivity) getActivity();
        if (activity != null) {
            // Going back to the menu selects page 0 of the activity's bottom gallery.
            activity.bottomGallery.setCurrentItem(0);
        }
    }

    /**
     * 撤销操作
     */
    private void onUndoClick() {
        // A tap does nothing unless canUndo is true, so the buttons refresh only after an actual
        // undo.
        if (mGLEditView != null && mGLEditView.canUndo()) {
            mGLEditView.undo();
            updateUndoRedoButtons();
        }
    }

    /**
     * 重做操作
     */
    private void onRedoClick() {
        if (mGLEditView != null && mGLEditView.canRedo()) {
            mGLEditView.redo();
            updateUndoRedoButtons();
        }
    }

    /**
     * 更新撤销/重做按钮状态
     */
    private void updateUndoRedoButtons() {
        if (mGLEditView != null) {
            boolean canUndo = mGLEditView.canUndo();
            boolean canRedo = mGLEditView.canRedo();

            // The enabled state and the alpha (1.0 or 0.3) change together; with no GL view, the
            // buttons keep their previous state.
            mBtnUndo.setEnabled(canUndo);
            mBtnRedo.setEnabled(canRedo);

            mBtnUndo.setAlpha(canUndo ? 1.0f : 0.3f);
            mBtnRedo.setAlpha(canRedo ? 1.0f : 0.3f);
        }
    }

    @Override
    public void onShow() {
        android.util.Log.d(TAG, "onShow() called");

        EditImageActivity activity = (EditImageActivity) getActivity();
        if (activity == null) {
            android.util.Log.e(TAG, "Activity is NULL!");
            return;
        }

        // 使用 ToolSwitchCoordinator 协调工具切换
        ToolSwitchCoordinator coordinator = activity.getToolSwitchCoordinator();
        // Read before activity.mode is overwritten below, since the coordinator needs the mode
        // being left, not this one.
        int oldMode = activity.mode;

        if (coordinator != null) {
            ToolSwitchCoordinator.ToolMode fromMode = ToolSwitchCoordinator.getModeForEditMode(oldMode);
            ToolSwitchCoordinator.ToolMode toMode = ToolSwitchCoordinator.ToolMode.OPENGL;
            android.util.Log.d(TAG, "Preparing switch: " + fromMode + " -> " + toMode);
            coordinator.prepareSwitch(fromMode, toMode);
        }

        activity.mode = INDEX;

        if (mGLEditView != null) {
            // The rectangle tool is selected before the view becomes visible, so drawing uses it
            // immediately.
            mGLEditView.setCurrentTool(ToolType.RECTANGLE);
            mGLEditView.setOnDrawingStateChangeListener(this);
            mGLEditView.setVisibility(View.VISIBLE);
            mGLEditView.requestFocus();
            android.util.Log.d(TAG, "GLEditView set to VISIBLE and rectangle tool activated");
        } else {
            android.util.Log.e(TAG, "mGLEditView is NULL!");
        }

        updateUndoRedoButtons();
    }

    public void onHide() {
        android.util.Log.d(TAG, "onHide() called");

        // 移除监听器
        if (mGLEditView != null) {
            // The listener is cleared so that a hidden fragment no longer updates its buttons on
            // drawing events.
            mGLEditView.setOnDrawingStateChangeListener(null);
        }

        EditImageActivity activity = (EditImageActivity) getActivity();
        // Uses the activity's field directly, so the view is hidden even when the cached field was
        // never set.
        if (activity != null && activity.mGLEditView != null) {
            activity.mGLEditView.setVisibility(View.GONE);
            android.util.Log.d(TAG, "GLEditView hidden");
        }
    }

    private void initStrokeWidthPopWindow() {
        mPopView = LayoutInflater.from(activity).inflate(R.layout.view_set_stoke_width, null);
        mStrokeWidthWindow = new PopupWindow(mPopView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mStrokeWidthSeekBar = mPopView.findViewById(R.id.stoke_width_seekbar);
        mStrokeWidthWindow.setFocusable(true);
        mStrokeWidthWindow.setOutsideTouchable(true);
        // Any non-null background lets the popup close on outside touches.
        mStrokeWidthWindow.setBackgroundDrawable(new BitmapDrawable());
        mStrokeWidthWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPaintModeView.setPaintStrokeColor(mCurrentColor);
        // Starts the preview at 10 preview units, independent of mCurrentStrokeWidth.
        mPaintModeView.setPaintStrokeWidth(10);
    }

    private void setStrokeWidth() {
        // Measuring with unspecified size gives the inflated popup a height on first open, which
        // the placement below needs.
        if (mPopView.getMeasuredHeight() == 0) {
            mPopView.measure(0, 0);
        }
        mStrokeWidthSeekBar.setMax(50);
        int progress = (int) (mCurrentStrokeWidth * 1000);
        // Clamped to 5..50: 0.01 gives 10, and anything above 0.05 gives 50.
        mStrokeWidthSeekBar.setProgress(Math.max(5, Math.min(50, progress)));

        // Each opening installs a new listener; the progress was already set above, so that set
        // does not go through this listener.
        mStrokeWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 5) {
                    // Progress under the minimum of 5 is forced back to 5, and setProgress calls
                    // this method again with that value.
                    seekBar.setProgress(5);
                    progress = 5;
                }
                // Progress 30 becomes width 0.03 for the GL tool and 15 for the preview.
                mCurrentStrokeWidth = progress / 1000.0f;
                mPaintModeView.setPaintStrokeWidth(progress / 2.0f);

                // Applied to whichever tool is current on the GL view at that moment.
                if (mGLEditView != null && mGLEditView.getCurrentTool() != null) {
                    mGLEditView.getCurrentTool().setStrokeWidth(mCurrentStrokeWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        int[] location = new int[2];
        // The popup's top is set one measured popup height above the bottom gallery's screen y, so
        // the popup sits just over the gallery.
        activity.bottomGallery.getLocationOnScreen(location);
        mStrokeWidthWindow.showAtLocation(activity.bottomGallery,
                Gravity.NO_GRAVITY, 0, location[1] - mPopView.getMeasuredHeight());
    }

    @Override
    public void onColorSelected(int position, int colorCode) {
        mCurrentColor = colorCode;
        mPaintModeView.setPaintStrokeColor(colorCode);

        // Masking with 0xFF after each shift removes the sign bits of the negative int; 0xFF0000FF
        // becomes a=1, r=0, g=0, b=1.
        float a = ((colorCode >> 24) & 0xFF) / 255.0f;
        float r = ((colorCode >> 16) & 0xFF) / 255.0f;
        float g = ((colorCode >> 8) & 0xFF) / 255.0f;
        float b = (colorCode & 0xFF) / 255.0f;

        // Passed in r, g, b, a order, unlike the int's ARGB layout.
        float[] rgba = new float[]{r, g, b, a};
        if (mGLEditView != null && mGLEditView.getCurrentTool() != null) {
            mGLEditView.getCurrentTool().setColor(rgba);
        }
    }

    @Override
    public void onMoreSelected(int position) {
    }

    /**
     * 绘制完成回调
     */
    @Override
    public void onDrawingComplete() {
        // Called by the GL view when a shape finishes, so undo becomes available without another
        // tap.
        updateUndoRedoButtons();
    }

    /**
     * 撤销/重做状态变化回调
     */
    @Override
    public void onUndoRedoStateChanged() {
        // Keeps the buttons in step with undo/redo changes made through the GL view.
        updateUndoRedoButtons();
    }

    /**
     * 应用矩形到图片并保存为新图片
     * @param callback 保存完成回调
     */
    public void applyRectangleImage(SaveCallback callback) {
        android.util.Log.d(TAG, "applyRectangleImage: Starting to capture rectangle drawing result");

        // Without a GL view, the callback receives false at once and nothing is captured.
        if (mGLEditView == null) {
            android.util.Log.e(TAG, "applyRectangleImage: GLEditView is null");
            if (callback != null) {
                callback.onSaveComplete(false);
            }
            return;
        }

        // 直接使用 GLEditView 的 captureResult 方法获取截取后的图像
        mGLEditView.captureResult(new GLEditView.CaptureResultCallback() {
            // The captured bitmap replaces the activity's main bitmap before the callback receives
            // true.
            @Override
            public void onCaptureSuccess(final Bitmap result) {
                android.util.Log.d(TAG, "applyRectangleImage: Capture success - " +
                        result.getWidth() + "x" + result.getHeight());

                // 将图像直接覆盖到 mainBitmap，改变原图
                activity.changeMainBitmap(result);
                android.util.Log.d(TAG, "applyRectangleImage: mainBitmap updated successfully");

                if (callback != null) {
                    callback.onSaveComplete(true);
                }
            }

            @Override
            public void onCaptureError(String error) {
                // On failure, the main bitmap stays as it was and the callback receives false.
                android.util.Log.e(TAG, "applyRectangleImage: Capture failed - " + error);
                if (callback != null) {
                    callback.onSaveComplete(false);
                }
            }
        });
    }

    /**
     * 保存完成回调接口
     */
    public interface SaveCallback {
        /**
         * Called exactly once per applyRectangleImage call that has a non-null callback: true
         * after the main bitmap is replaced, false if there is no GL view or the capture fails.
         */
        void onSaveComplete(boolean success);
    }
}
