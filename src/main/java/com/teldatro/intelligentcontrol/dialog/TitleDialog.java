/*
 * Shows a text message in a dialog with submit and cancel buttons and reports the choice to a
 * listener. The constructor stores the message and the submit label, and onCreate inflates the
 * layout and applies them. Each button calls the listener and then dismisses the dialog, so
 * setListener has to be called before the dialog is shown.
 */
package com.teldatro.intelligentcontrol.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.intelligentcontrol.R;

public class TitleDialog extends SweetAlertDialog {
    private RegisterListener mListener;
    private TextView mRemarkEt;
    private TextView mSubmit;
    private String mMarks;
    private String mSubmitStr;
    public TitleDialog(Context context) {
        super(context);
    }
    public TitleDialog(Context context, String marks, String submit) {
        super(context);
        mMarks = marks;
        mSubmitStr = submit;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_text_dialog, null, false);
        mRemarkEt = (TextView) view.findViewById(R.id.tv_content);
        mSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // A null or empty message or label leaves the layout's default text in place.
        if (!TextUtils.isEmpty(mMarks)) {
            mRemarkEt.setText(mMarks);
        }
        if(!TextUtils.isEmpty(mSubmitStr)){
            mSubmit.setText(mSubmitStr);
        }
        // Passes the message currently shown, trimmed, so surrounding whitespace never reaches
        // commit.
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            mListener.commit(mRemarkEt.getText().toString().trim());
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mListener.cancel();
            dismiss();
        });
        setContentView(view);
    }
    public interface RegisterListener {
        void commit(String content);
        void cancel();
    }
    public void setListener(RegisterListener listener) {
        mListener = listener;
    }
}
