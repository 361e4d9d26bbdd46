/*
 * Shows a bottom-sheet list of devices and reports the chosen row index to a listener. The
 * constructor inflates the layout, builds the dialog and adapter, then wires the cancel and
 * confirm buttons. Item taps and setSelect both store the index in a shared field and set the
 * click flag only on that row. Confirm passes the stored index to the listener and then dismisses,
 * and any dismissal hides the soft keyboard when a height check judges it open.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.videosetting.adapter.ShopSceneDeviceDialogAdapter;
import com.teldatro.model.ungroup.Device;

import java.util.ArrayList;
import java.util.List;

public class SceneDeviceDialog {

    private TextView tvCancel,tvConfirm;
    private RecyclerView recycle;
    private BottomSheetDialog bsdl;

    private ShopSceneDeviceDialogAdapter adapter;

    private List<Device> deviceList = new ArrayList<>();

    /**
     * Starts at 0 and changes on item taps and on setSelect, so confirming
     * reports the last selected position, or 0.
     */
    private int clickPostion;

    private Activity mActivity;

    private OnDialogClickListener mListener;

    /**
     * The field holds the caller's list itself, so the selection loops run over that same list.
     */
    public SceneDeviceDialog(Activity activity, List<Device> list, OnDialogClickListener listener) {
        mActivity = activity;
        deviceList = list;
        mListener = listener;
        // initDialog must run first, since addEvent sets listeners on the text views that
        // initDialog looks up, and they would still be null otherwise.
        initDialog();
        addEvent();
    }

    public void initDialog() {
        View view = View.inflate(mActivity, R.layout.dialog_scene_device, null);


        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        recycle = view.findViewById(R.id.recycle_category);



        bsdl = new BottomSheetDialog(mActivity, R.style.Translucent_NoTitle);
        bsdl.setContentView(view);
        // A tap outside dismisses without a listener callback, and it still runs the dismiss
        // listener below.
        bsdl.setCanceledOnTouchOutside(true);

        bsdl.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // toggleSoftInput flips the keyboard state, so calling it while no keyboard is
                // open would show one; the height check guards against that.
                if (isSoftShowing()) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                }
            }
        });


        adapter = new ShopSceneDeviceDialogAdapter(mActivity, new ShopSceneDeviceDialogAdapter.ShopSceneDeviceDialogCallback() {
            @Override
            public void onItemClick(int position) {
                clickPostion = position;
                // The loop counts deviceList but indexes adapter.getList(), so both lists must be
                // the same length. Tapping row 2 of 4 leaves the flags false, false, true, false.
                for (int i = 0; i < deviceList.size(); i++) {
                    adapter.getList().get(i).setClick(i == clickPostion);
                }
                adapter.notifyDataSetChanged();
            }
        });


        adapter.setList(deviceList);
        recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        recycle.setAdapter(adapter);

    }

    public void addEvent() {

        tvCancel .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();

            }
        });

        tvConfirm .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the index before the dialog closes, and a null listener passed
                // to the constructor would throw here.
                mListener.onConfirmClick(clickPostion);
                dismissDialog();
            }
        });

    }


    /**
     * This does the same as an item tap, for preselecting a row. A position outside the list
     * clears every flag, but confirm still reports that position.
     */
    public void setSelect(int position) {
        clickPostion = position;
        for (int i = 0; i < deviceList.size(); i++) {
            adapter.getList().get(i).setClick(i == position);
        }
        adapter.notifyDataSetChanged();
    }


    public void showDialog() {
        // The isShowing checks make repeated show or dismiss calls do nothing.
        if (null != bsdl && !bsdl.isShowing()) {
            bsdl.show();
        }
    }

    public void dismissDialog() {
        if (null != bsdl && bsdl.isShowing()) {
            bsdl.dismiss();
        }
    }

    /**
     * 软键盘是否在显示
     *
     * @return 当且仅当当前页面显示并且存在软键盘时候，返回true.
     */
    private boolean isSoftShowing() {
        // 获取屏幕的高度
        int screenHeight = mActivity.getWindow().getDecorView().getHeight();
        // 计算出可见屏幕的高度
        Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        boolean isKeyboardShowing = false;
        // A decor height of 1800 gives a threshold of 1200, so a visible bottom of 1000 counts as
        // shown and 1700 does not.
        if (((screenHeight*2)/3) > rect.bottom) {
            // 可见区域底部低于屏幕高度的2/3则可判定键盘为显示状态
            isKeyboardShowing = true;
        }
        return isKeyboardShowing;
    }

    /**
     * The position is an index into the device list given to the constructor.
     */
    public interface OnDialogClickListener {
        void onConfirmClick(int position);
    }


}
