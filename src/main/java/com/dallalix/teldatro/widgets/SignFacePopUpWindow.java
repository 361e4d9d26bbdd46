/*
 * Shows a sign-in popup with an upload button in the centre of the activity, dimming the activity
 * while it is open. show places the popup on the decor view and then lowers the window alpha. Any
 * dismissal restores the alpha and forwards to PopFaceListener.onDismiss, and the button forwards
 * to onUploadFace.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.dallalix.teldatro.R;

/**
 * @discription 签到弹窗
 */
public class SignFacePopUpWindow {

    private Activity activity;
    private PopupWindow mFacePopUpWindow;
    private PopFaceListener mListener;

    /**
     * listener must not be null, because the button click and the dismiss callback both call it
     * without a check.
     */
    public SignFacePopUpWindow(Activity activity, PopFaceListener listener){
        this.activity = activity;
        this.mListener = listener;
        initPopUpWindow();
    }



    private void initPopUpWindow(){
        mFacePopUpWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = activity.getLayoutInflater().inflate(R.layout.popup_face,null);
        mFacePopUpWindow.setContentView(view);
        // Not focusable, so the popup does not take input focus from the activity.
        mFacePopUpWindow.setFocusable(false);
        mFacePopUpWindow.setTouchable(true);
        mFacePopUpWindow.setOutsideTouchable(true);
        // The activity dims when the popup is shown. The dismiss listener
        // restores full opacity.
        mFacePopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
                mListener.onDismiss();
            }
        });
        Button btn = view.findViewById(R.id.btn_sign_upload_start);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after the tap; closing it is left to the listener or to
                // dismiss.
                mListener.onUploadFace();
            }
        });
    }

    public void show(){
        View parentView = activity.getWindow().getDecorView();
        mFacePopUpWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        // Alpha is lowered after showing, so 0.5 leaves the activity window half transparent until
        // onDismiss sets it back to 1.0.
        bgAlpha(0.5f);
    }

    private void bgAlpha(float alpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call, including the restore to 1.0, and this class
        // never clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss(){
        // When the popup is not showing, this does nothing, so onDismiss reaches the listener only
        // when an open popup actually closes.
        if (mFacePopUpWindow!=null&&mFacePopUpWindow.isShowing()){
            mFacePopUpWindow.dismiss();
        }
    }

    public interface PopFaceListener{
        void onUploadFace();
        void onDismiss();
    }

}
