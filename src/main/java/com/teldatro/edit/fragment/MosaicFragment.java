/*
 * Runs the mosaic editing panel on the activity's shared MosaicView. When shown, it hides the main
 * image and loads two bitmaps into the view: the activity's current bitmap as the background and a
 * mosaic copy made from it. If the activity has a tool-switch coordinator, this loading waits for
 * the coordinator's completion callback; otherwise it runs at once. Going back to the menu selects
 * gallery item 0, shows the main image again, hides the view and makes the view's result the new
 * main bitmap.
 */
package com.teldatro.edit.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.teldatro.edit.R;
import com.teldatro.edit.ToolSwitchCoordinator;
import com.teldatro.edit.view.MosaicUtil;
import com.teldatro.edit.view.MosaicView;

/**
 * 马赛克功能
 */

public class MosaicFragment extends BaseEditFragment {

    /**
     * Same value that onShow stores into activity.mode.
     */
    public static final int INDEX = 4;

    private View backToMenu;
    // 滚动条
    public SeekBar mSeekBar;
    private MosaicView mosaicView;
    private ImageView mEraserView;
    /**
     * Kept across shows so the width the user picked is applied again each time onShow loads new
     * bitmaps into the view.
     */
    private int mBrushWidth = 10;

    public static MosaicFragment newInstance() {
        MosaicFragment fragment = new MosaicFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_image_mosaic;
    }

    @Override
    protected void initViews(View view) {

        // The view belongs to the activity and is not inflated from this fragment's layout, so its
        // state outlives this fragment's views.
        mosaicView = ensureEditActivity().mMosaicView;

        backToMenu = view.findViewById(R.id.back_to_main);
        backToMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMain();
            }
        });


        mSeekBar = view.findViewById(R.id.rotate_bar);
        // Progress is set before the listener is attached, so no callback fires here; onShow
        // pushes the width to the view instead.
        mSeekBar.setProgress(mBrushWidth);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBrushWidth = progress;
                mosaicView.setMosaicBrushWidth(mBrushWidth);
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //橡皮擦
        mEraserView = (ImageView) view.findViewById(R.id.paint_eraser);
        mEraserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls clear on the shared view instead of changing brush mode.
                mosaicView.clear();
            }
        });

    }

    public void backToMain() {
        activity.bottomGallery.setCurrentItem(0);
        activity.mainImage.setVisibility(View.VISIBLE);
        mosaicView.setVisibility(View.GONE);
        // Runs last, after the views are switched, and reads the view's current bitmap into the
        // activity.
        saveMosaicImage();
    }


    @Override
    public void onShow() {
        Log.d("MosaicFragment", "onShow() called");
        
        // 使用协调器处理工具切换
        ToolSwitchCoordinator coordinator = activity.getToolSwitchCoordinator();
        int currentMode = activity.mode;
        
        if (coordinator != null) {
            ToolSwitchCoordinator.ToolMode sourceMode = ToolSwitchCoordinator.getModeForEditMode(currentMode);
            ToolSwitchCoordinator.ToolMode targetMode = ToolSwitchCoordinator.ToolMode.CANVAS;
            
            Log.d("MosaicFragment", "Preparing switch: " + sourceMode + " -> " + targetMode);
            
            // The callback may run after onShow returns, so the mode change and hiding below can
            // happen before the mosaic view becomes visible.
            coordinator.prepareSwitch(sourceMode, targetMode, new ToolSwitchCoordinator.SwitchCompleteCallback() {
                @Override
                public void onSwitchComplete() {
                    Log.d("MosaicFragment", "Switch completed, now setting mosaic background");
                    // 图层切换完成后设置背景和马赛克图层
                    mosaicView.setMosaicBackgroundResource(activity.mainBitmap);
                    // Rebuilt from the latest main bitmap on every show, so earlier edits carry
                    // into the mosaic layer.
                    Bitmap tempMosaicBit = MosaicUtil.getMosaic(activity.mainBitmap);
                    mosaicView.setMosaicResource(tempMosaicBit);
                    mosaicView.setMosaicBrushWidth(mBrushWidth);
                    
                    mosaicView.setVisibility(View.VISIBLE);
                    Log.d("MosaicFragment", "Mosaic view shown with updated bitmap");
                }
            });
        } else {
            // 没有协调器时直接设置
            mosaicView.setMosaicBackgroundResource(activity.mainBitmap);
            Bitmap tempMosaicBit = MosaicUtil.getMosaic(activity.mainBitmap);
            mosaicView.setMosaicResource(tempMosaicBit);
            mosaicView.setMosaicBrushWidth(mBrushWidth);
            
            mosaicView.setVisibility(View.VISIBLE);
        }

        activity.mode = 4;
        activity.mainImage.setVisibility(View.GONE);
        if (activity.mGLEditView != null) {
            activity.mGLEditView.setVisibility(View.GONE);
        }

    }


    public void saveMosaicImage() {
        // Replaces the main bitmap with whatever the view returns as its mosaic result.
        activity.changeMainBitmap(mosaicView.getMosaicBitmap());
    }
}
