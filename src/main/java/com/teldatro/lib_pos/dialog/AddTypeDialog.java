/*
 * Shows a centred dialog with a name field and confirm and cancel buttons for adding a goods
 * category. Confirm rejects an empty name, or one containing emoji, with a toast and leaves the
 * dialog open. Otherwise it passes the text to OnAddGoodTypeListener, hides the keyboard and
 * closes. Cancel hides the keyboard and closes without calling the listener.
 */
package com.teldatro.lib_pos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.teldatro.lib_pos.R;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.EmojiFilter;
import com.teldatro.widget.XEditText;

public class AddTypeDialog {
    protected Dialog mDialog;
    /**
     * 布局填充器
     */
    protected LayoutInflater mInflater;
    private XEditText etName;
    private Button btnSure, btnCancel;
    private OnAddGoodTypeListener onAddGoodTypeListener;
    private Context activity;

    public AddTypeDialog(final Context activity, OnAddGoodTypeListener onAddGoodTypeListener) {
        this.onAddGoodTypeListener = onAddGoodTypeListener;
        this.activity = activity;
        mDialog = new Dialog(activity, R.style.CommonDialog);
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.dialog_add_postype, null);
        // window设置
        Window window = mDialog.getWindow();
        // Color value 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The content is 85% of the display width, truncated to an int (for example 918 px on a
        // 1080 px display), and as tall as its content.
        window.setContentView(contentView, new ViewGroup.LayoutParams((int) (DensityUtils.getDisplayWidth(activity) * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);
        // Taps outside do not close the dialog, so the two buttons are the intended way out.
        mDialog.setCanceledOnTouchOutside(false);
        etName = (XEditText) contentView.findViewById(R.id.popwindow_live_search_edit);
        btnSure = (Button) contentView.findViewById(R.id.btnsure);
        btnCancel = (Button) contentView.findViewById(R.id.btncancel);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks return early. The listener is therefore only called with a
                // non-empty, emoji-free name, and the dialog stays open so the user can correct
                // the text.
                if (TextUtils.isEmpty(etName.getXEditTextContent())) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.pos_dialog_category_not_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (EmojiFilter.containsEmoji(etName.getXEditTextContent())) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.pos_dialog_category_not_emoji), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onAddGoodTypeListener != null) {
                    onAddGoodTypeListener.onAddGoodType(etName.getXEditTextContent());
                }
                // The keyboard is hidden before dismissing so it does not stay up over the screen
                // underneath.
                CommonUtils.hideInputMethod(activity, etName);
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideInputMethod(activity, etName);
                dismiss();
            }
        });
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 显示
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * Unlike show, this has no null check; it relies on mDialog being set in the constructor.
     */
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public interface OnAddGoodTypeListener {
        void onAddGoodType(String typeName);
    }
}
