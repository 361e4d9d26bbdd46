/*
 * Runs the arrow tool on an OpenGL editing view that belongs to the hosting activity rather than
 * to this fragment. initViews takes that view from the activity and wires up the undo/redo
 * buttons, a horizontal color list and a stroke-width popup. onShow asks the activity's tool
 * switch coordinator to prepare a switch from the current edit mode to OpenGL mode, then records
 * INDEX as the mode, selects the arrow tool and registers this fragment for drawing-state
 * callbacks; onHide reverses the registration and hides the view. Color and width choices go to
 * whichever tool is current on the GL view, and applyArrowImage captures the rendered result into
 * the activity's main bitmap.
 */
package com.teldatro.edit.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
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
 * OpenGL 箭头编辑 Fragment
 */
public class GLArrowFragment extends BaseEditFragment implements
        View.OnClickListener,
        ColorListAdapter.IColorListAction,
        GLEditView.OnDrawingStateChangeListener {

    public static final String TAG = "GLArrowFragment";
    /**
     * onShow writes this value into the activity's mode field, so whichever tool is shown next
     * reads it as the mode it is switching away from.
     */
    public static final int INDEX = 11;

    /**
     * Set only in initViews from the activity's field, and left null if no activity was attached
     * then; every use checks for null first.
     */
    private GLEditView mGLEditView;

    private View mBackToMenu;
    private ImageView mBtnUndo, mBtnRedo;
    private RecyclerView mColorListView;
    private PaintModeView mPaintModeView;

    private ColorListAdapter mColorAdapter;

    // 颜色列表
    private final int[] mColors = {
            0xFF000000, // 黑
            0xFFFF0000, // 红
            0xFF00FF00, // 绿
            0xFF0000FF, // 蓝
            0xFFFFFF00, // 黄
            0xFFFF00FF, // 紫
            0xFF00FFFF, // 青
            0xFFFFFFFF, // 白
            0xFFFF8800, // 橙
            0xFF8800FF, // 深紫
            0xFF888888, // 灰
    };

    /**
     * ARGB value shown on the paint preview; the GL tool receives a color only after
     * onColorSelected runs.
     */
    private int mCurrentColor = 0xFFFF0000; // 默认红色
    /**
     * Width as a fraction rather than pixels; setStrokeWidth multiplies it by 1000 for the seek
     * bar, so 0.01 opens the bar at progress 10.
     */
    private float mCurrentStrokeWidth = 0.01f; // 默认笔触宽度

    /**
     * Inflated once and reused; its height stays 0 until setStrokeWidth measures it, and that
     * height sets the popup's vertical position.
     */
    private View mPopView;
    private PopupWindow mStrokeWidthWindow;
    private SeekBar mStrokeWidthSeekBar;

    public static GLArrowFragment newInstance() {
        return new GLArrowFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gl_arrow;
    }

    @Override
    protected void initViews(View rootView) {
        // The activity is cast directly, so hosting this fragment elsewhere would throw
        // ClassCastException here.
        EditImageActivity activity = (EditImageActivity) getActivity();
        if (activity != null) {
            mGLEditView = activity.mGLEditView;
        }

        mBackToMenu = rootView.findViewById(R.id.back_to_main);
        mBtnUndo = rootView.findViewById(R.id.btn_undo);
        mBtnRedo = rootView.findViewById(R.id.btn_redo);
        mColorListView = rootView.findViewById(R.id.arrow_color_list);
        mPaintModeView = rootView.findViewById(R.id.paint_mode_view);

        // 设置点击监听器
        mBackToMenu.setOnClickListener(this);
        mBtnUndo.setOnClickListener(this);
        mBtnRedo.setOnClickListener(this);
        mPaintModeView.setOnClickListener(this);

        // The popup setup writes to mPaintModeView, so both init calls must come after the
        // findViewById lookups above.
        initColorListView();
        initStrokeWidthPopWindow();

        // 更新撤销/重做按钮状态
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
        // This fragment is passed twice: once as the owner and once as the IColorListAction that
        // receives onColorSelected and onMoreSelected.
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
            // Leaving the tool means switching the activity's bottom gallery to its first page.
            activity.bottomGallery.setCurrentItem(0);
        }
    }

    /**
     * 撤销操作
     */
    private void onUndoClick() {
        // canUndo is checked first, so a tap on an unavailable button does nothing, and the button
        // state is refreshed only after a real undo.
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

            // Buttons are both disabled and dimmed to 0.3 alpha; if the GL view is null, neither
            // changes.
            mBtnUndo.setEnabled(canUndo);
            mBtnRedo.setEnabled(canRedo);

            // 更新透明度以表示可用状态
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

        // 使用 ToolSwitchCoordinator 准备切换
        ToolSwitchCoordinator coordinator = activity.getToolSwitchCoordinator();
        int oldMode = activity.mode;

        if (coordinator != null) {
            ToolSwitchCoordinator.ToolMode fromMode = ToolSwitchCoordinator.getModeForEditMode(oldMode);
            ToolSwitchCoordinator.ToolMode toMode = ToolSwitchCoordinator.ToolMode.OPENGL;
            android.util.Log.d(TAG, "Preparing switch: " + fromMode + " -> " + toMode);
            coordinator.prepareSwitch(fromMode, toMode);
        }

        activity.mode = INDEX;

        // 显示 GLEditView 并激活箭头工具
        if (mGLEditView != null) {
            // The tool is set before the listener and visibility, so the first touch on the
            // now-visible view already draws arrows.
            mGLEditView.setCurrentTool(ToolType.ARROW);
            mGLEditView.setOnDrawingStateChangeListener(this); // 设置监听器
            mGLEditView.setVisibility(View.VISIBLE);
            mGLEditView.requestFocus();
            android.util.Log.d(TAG, "GLEditView set to VISIBLE and arrow tool activated");
        } else {
            android.util.Log.e(TAG, "mGLEditView is NULL!");
        }

        // 更新撤销/重做按钮状态
        updateUndoRedoButtons();
    }

    public void onHide() {
        android.util.Log.d(TAG, "onHide() called");

        // 移除监听器
        if (mGLEditView != null) {
            // Removing the listener stops a hidden fragment from getting callbacks and touching
            // its buttons.
            mGLEditView.setOnDrawingStateChangeListener(null);
        }

        // 隐藏 GLEditView
        EditImageActivity activity = (EditImageActivity) getActivity();
        // The activity's current field is read here instead of the cached one, so the view is
        // hidden even when this fragment never cached it.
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
        // A non-null background lets the focusable, outside-touchable popup close when the user
        // taps outside it.
        mStrokeWidthWindow.setBackgroundDrawable(new BitmapDrawable());
        mStrokeWidthWindow.setAnimationStyle(R.style.popwin_anim_style);
        mPaintModeView.setPaintStrokeColor(mCurrentColor);
        // The preview width is set directly in preview units and does not come from
        // mCurrentStrokeWidth.
        mPaintModeView.setPaintStrokeWidth(10);
    }

    private void setStrokeWidth() {
        // measure(0, 0) measures with unspecified size, so the popup gets a real height on first
        // open; later opens reuse it.
        if (mPopView.getMeasuredHeight() == 0) {
            mPopView.measure(0, 0);
        }
        // 设置 SeekBar 范围为 5-50，对应 0.005-0.05 (0.5%-5%)
        mStrokeWidthSeekBar.setMax(50);
        // 将 mCurrentStrokeWidth (0.005-0.05) 转换为 SeekBar 进度 (5-50)
        int progress = (int) (mCurrentStrokeWidth * 1000);
        // The current width is clamped into 5..50; for example, 0.01 becomes (int) 10.0 = 10, and
        // 0.2 would become 200, which is clamped to 50.
        mStrokeWidthSeekBar.setProgress(Math.max(5, Math.min(50, progress)));

        // A new listener replaces the previous one each time the popup opens; setting progress
        // above happens first, so that change reaches the old listener, if any.
        mStrokeWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 确保最小值为 5 (对应 0.005 = 0.5%)
                if (progress < 5) {
                    // SeekBar starts at 0, so values below 5 are pulled back up; setProgress calls
                    // this method again with 5.
                    seekBar.setProgress(5);
                    progress = 5;
                }
                // 将 progress 转换为笔触宽度 (5-50 -> 0.005-0.05)
                mCurrentStrokeWidth = progress / 1000.0f;
                mPaintModeView.setPaintStrokeWidth(progress / 2.0f);

                // 更新当前工具的笔触宽度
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
        // The popup is placed so its bottom edge sits on the top of the bottom gallery: its y is
        // the gallery's screen y minus the popup's measured height.
        activity.bottomGallery.getLocationOnScreen(location);
        mStrokeWidthWindow.showAtLocation(activity.bottomGallery,
                Gravity.NO_GRAVITY, 0, location[1] - mPopView.getMeasuredHeight());
    }

    @Override
    public void onColorSelected(int position, int colorCode) {
        mCurrentColor = colorCode;
        mPaintModeView.setPaintStrokeColor(colorCode);

        // 将 ARGB 转换为 RGBA
        float a = ((colorCode >> 24) & 0xFF) / 255.0f;
        float r = ((colorCode >> 16) & 0xFF) / 255.0f;
        float g = ((colorCode >> 8) & 0xFF) / 255.0f;
        float b = (colorCode & 0xFF) / 255.0f;

        // 更新当前工具的颜色
        float[] rgba = new float[]{r, g, b, a};
        if (mGLEditView != null && mGLEditView.getCurrentTool() != null) {
            mGLEditView.getCurrentTool().setColor(rgba);
        }
    }

    @Override
    public void onMoreSelected(int position) {
        // The "more" entry only logs and has no other effect.
        Log.d(TAG, "More color button clicked");
    }

    /**
     * 绘制完成回调
     */
    @Override
    public void onDrawingComplete() {
        // The GL view calls this after a stroke ends, so the undo button enables without any tap
        // on this fragment.
        Log.d(TAG, "onDrawingComplete: Updating undo/redo buttons");
        updateUndoRedoButtons();
    }

    /**
     * 撤销/重做状态变化回调
     */
    @Override
    public void onUndoRedoStateChanged() {
        Log.d(TAG, "onUndoRedoStateChanged: Updating undo/redo buttons");
        updateUndoRedoButtons();
    }

    /**
     * 应用箭头到图片并保存为新图片
     *
     * @param callback 保存完成回调
     */
    public void applyArrowImage(SaveCallback callback) {
        // The result arrives asynchronously through the callback; the method itself returns
        // nothing.
        Log.d(TAG, "applyArrowImage: Starting to capture arrow drawing result");

        // With no GL view, the callback is told false at once and no capture starts.
        if (mGLEditView == null) {
            Log.e(TAG, "applyArrowImage: GLEditView is null");
            if (callback != null) {
                callback.onSaveComplete(false);
            }
            return;
        }

        // 直接使用 GLEditView 的 captureResult 方法获取截取后的图像
        mGLEditView.captureResult(new GLEditView.CaptureResultCallback() {
            // On success, the captured bitmap replaces the activity's main bitmap before the
            // callback is told true, so the callback already sees the changed image.
            @Override
            public void onCaptureSuccess(final Bitmap result) {
                Log.d(TAG, "applyArrowImage: Capture success - "
                        + result.getWidth() + "x" + result.getHeight());

                // 将图像直接覆盖到 mainBitmap，改变原图
                activity.changeMainBitmap(result);
                Log.d(TAG, "applyArrowImage: mainBitmap updated successfully");

                if (callback != null) {
                    callback.onSaveComplete(true);
                }
            }

            @Override
            public void onCaptureError(String error) {
                // A failed capture leaves the main bitmap untouched and reports false with the
                // error only logged.
                Log.e(TAG, "applyArrowImage: Capture failed - " + error);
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
         * @param success 是否成功
         */
        void onSaveComplete(boolean success);
    }
}
