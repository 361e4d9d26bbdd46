/*
 * Shows a bottom-anchored remark dialog that displays an order number and name, collects a line of
 * text and passes it to a listener supplied by the caller. The five-argument constructor stores
 * the hint, the order fields and the listener. onCreateDialog builds the window, binds the views
 * through ButterKnife and copies the stored values into those views. Tapping the send image passes
 * the trimmed text to sendBack unless it is blank. When the fragment is destroyed, onDestroy hides
 * the keyboard and reports whatever text remains through the listener's onDestroy.
 */
package com.teldatro.lib_sale_order.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.R2;

public class RemarkDailog extends DialogFragment {
    private Dialog dialog;
    private String texthint;
    private String orderNum;
    private String orderName;
    private Context context;
    @BindView(R2.id.edt_input)
    EditText editInput;
    @BindView(R2.id.order_num)
    TextView orderNumTv;
    @BindView(R2.id.order_name)
    TextView orderNameTv;
    @BindView(R2.id.img_send)
    ImageView imgSend;
    /**
     * Receives every non-blank send from onViewClicked and the final text from onDestroy.
     */
    public SendBackListener sendBackListener;

    public RemarkDailog() {
    }

    public RemarkDailog (Context context, String texthint, String orderNum, String orderName,
                         SendBackListener sendBackListener) {
        this.context = context;
        this.texthint = texthint;
        this.orderNum = orderNum;
        this.orderName = orderName;
        this.sendBackListener = sendBackListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getActivity() is used here, so the fragment must be attached when the dialog is created.
        dialog = new Dialog(getActivity(), R.style.remarkDialog);
        //不要标题栏,需要写在setContentView之前
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.remark_dialog_layout, null);
        // Binding must come before the setHint and setText calls below, because binding is what
        // assigns editInput, orderNumTv and orderNameTv.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //自定义布局填满
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // These settings anchor the window to the bottom edge at full width and dim the content
        // behind it to half. The dim amount only takes effect because FLAG_DIM_BEHIND is added
        // below.
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        editInput.setHint(texthint);
        orderNumTv.setText(orderNum);
        orderNameTv.setText(orderName);
        return dialog;
    }

    @OnClick(R2.id.img_send)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_send) {
            // The text is trimmed before the check, so input of only spaces shows the toast and
            // nothing is sent.
            if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
                Toast.makeText(getActivity(), "输入内容为空", Toast.LENGTH_LONG).show();
                return;
            }
            sendBackListener.sendBack(editInput.getText().toString().trim());
        }
    }
    @OnFocusChange(R2.id.edt_input)
    void onPasswordFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.edt_input) {
        }
    }

    /**
     * sendBack may be called many times while the dialog is open. onDestroy is called once at
     * teardown, and the text it receives may be empty.
     */
    public interface SendBackListener {
        void sendBack(String text);

        void onDestroy(String s);
    }

    /**
     * Makes the input focusable, including in touch mode, and requests focus. It relies on
     * editInput, so it must be called only after onCreateDialog has bound the views.
     */
    public void setBottomFuction() {
        editInput.setFocusable(true);
        editInput.setFocusableInTouchMode(true);
        editInput.requestFocus();
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftkeyboard() {
        // If there is no activity or no focused view, a NullPointerException is thrown and caught
        // here, so the call quietly does nothing.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager
                    .HIDE_NOT_ALWAYS);

        } catch (NullPointerException e) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden first; then the trimmed text still in the box is handed to the
        // listener so the caller can keep an unsent draft.
        hideSoftkeyboard();
        if (sendBackListener != null) {
            sendBackListener.onDestroy(editInput.getText().toString().trim());
        }
    }
}
