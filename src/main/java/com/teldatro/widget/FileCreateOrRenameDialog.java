/*
 * Wraps a plain Dialog with one field for entering or editing a file name, plus confirm, cancel
 * and clear controls. The constructor inflates the layout and wires every listener, showDialog
 * opens it with the soft keyboard requested, and dismissDiaLog hides the keyboard before closing.
 * Confirm passes non-blank text to the callback, cancel notifies it, and both then close the
 * dialog; a tap outside closes it without calling the callback.
 */
package com.teldatro.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;

/**
 * 店务-文件管理，===文件创建/重命名对话框===
 */

public class FileCreateOrRenameDialog {

    private Activity activity;
    private Dialog dialog;
    private EditText editText;

    private String title;
    private String showText;
    private Callback callback;

    public FileCreateOrRenameDialog(Activity activity, String title, String showText, Callback callback) {
        this.activity = activity;
        this.title = title;
        this.callback = callback;
        this.showText = showText;

        dialog = new Dialog(activity);
        initView();
    }

    private void initView() {
        View dialogView = View.inflate(activity, R.layout.view_file_create_or_rename, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        TextView titleTv = dialogView.findViewById(R.id.tv_filemanage_title);
        editText = dialogView.findViewById(R.id.et_tv_filemanage_edit);
        TextView confirmBtn = dialogView.findViewById(R.id.tv_filemanage_confirm);
        TextView cancelBtn = dialogView.findViewById(R.id.tv_filemanage_cancel);
        ImageView clearBtn = dialogView.findViewById(R.id.iv_filemanage_clean_text);

        // A prefilled name is selected only up to its last dot, so for "report.pdf" the selection
        // is "report" and typing keeps the extension; a name with no dot or only a leading dot,
        // such as ".env", is selected whole.
        if (!StringUtils.isBlank(showText)) {
            editText.setText(showText);
            int position = showText.lastIndexOf(".");
            if (position > 0) {
                editText.setSelection(0, position);
            } else {
                editText.selectAll();
            }
        }
        titleTv.setText(title);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the Editable into a String; blank input shows a
                // toast and leaves the dialog open.
                if (StringUtils.isBlank("" + editText.getText())) {
                    ToastUtil.showToast(activity, activity.getString(R.string.filemanage_not_null));
                    return;
                }
                // The callback receives the raw text, surrounding whitespace included, before the
                // dialog is closed.
                callback.onConfirmClick("" + editText.getText());
                dismissDiaLog();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancelClick();
                dismissDiaLog();
            }
        });
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only empties the field; the dialog stays open.
                editText.setText("");
            }
        });
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void showDialog() {
        // The soft input mode is set before show so the keyboard is requested when the window
        // appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    public void dismissDiaLog() {
        // The keyboard is hidden through the edit field while the dialog's context is still valid,
        // then the dialog is closed.
        CommonUtils.hideInputMethod(dialog.getContext(), editText);
        dialog.dismiss();
    }

    public interface Callback {
        /**
         * 取消点击
         */
        void onCancelClick();

        /**
         * 确认点击
         *
         * @param text 输入框内容
         */
        void onConfirmClick(String text);
    }
}
