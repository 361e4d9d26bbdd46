/*
 * Builds a login check step with two modes: SMS code entry with a 60-second resend countdown, or
 * password entry with a visibility toggle and a login button. A caller creates it with the
 * single-argument constructor, which inflates the layout and finds the views. It then sets both
 * listeners and calls updateView to pick the mode, fill the prompt and attach the input handlers.
 * Completed codes and password submissions go to loginCheckListener, and the back and resend taps
 * go to goBackListener.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.dallalix.teldatro.R;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.verification.VerificationCodeView;

import java.text.MessageFormat;

public class MultipleCheckView extends FrameLayout {

    TextView mTipTV;
    VerificationCodeView mVerificationCodeView;
    TextView mPhoneNumberTV;
    TextView mRetryView;
    LinearLayout mPwdLayout;
    private XEditText mPwdXET;
    AppCompatImageView mEyeIV;
    Button mLoginBtn;
    ImageButton mBackBtn;

    private boolean isEyeVisible;//输入框是否可见

    private CountDownTimer countDownTimer;

    /**
     * Mode keys for updateView; only CHECK_MSG is compared, so any other value, CHECK_PWD
     * included, selects password mode.
     */
    private static final String CHECK_PWD = "CHECK_PWD";
    private static final String CHECK_MSG = "CHECK_MSG";

    public interface goBackListener {

        void justBack();

        void backRetry();
    }

    private goBackListener goBackListener;

    public interface loginCheckListener {

        void msgCheck(String msg);

        void pwdCheck(boolean isPwdLogin, String pwd);
    }

    private loginCheckListener loginCheckListener;

    private String encryptionPhone;

    /**
     * Only calls super: no layout is inflated and the view fields stay null, so updateView and the
     * back button rely on the single-argument constructor.
     */
    public MultipleCheckView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleCheckView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.activity_login_multiple, this);
        initView();
    }

    private void initView() {
        mBackBtn = (ImageButton) findViewById(R.id.multiple_back);
        mTipTV = (TextView) findViewById(R.id.tv_multiple_tip);
        mPhoneNumberTV = (TextView) findViewById(R.id.tv_validation);
        mVerificationCodeView = (VerificationCodeView) findViewById(R.id.icv_verification_code);
        mRetryView = (TextView) findViewById(R.id.tv_send_again);
        mPwdLayout = (LinearLayout) findViewById(R.id.multiple_pwd_layout);
        mPwdXET = (XEditText) findViewById(R.id.multiple_password);
        mEyeIV = (AppCompatImageView) findViewById(R.id.multiple_eye_img);
        mLoginBtn = (Button) findViewById(R.id.bt_login);

        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so goBackListener must be set before the back
                // button can be tapped.
                goBackListener.justBack();
            }
        });
    }

    /**
     * type must be non-null because equals is called on it. Each call installs new handlers on the
     * code view, the retry text, the eye icon and the login button, replacing earlier ones.
     * Neither mode hides the views the other mode made visible.
     */
    public void updateView(final Context context, String type, String phoneNumber) {
        if (type.equals(MultipleCheckView.CHECK_MSG)) {
            mTipTV.setText(R.string.login_verification_code_input);
            mRetryView.setVisibility(VISIBLE);
            mVerificationCodeView.setVisibility(VISIBLE);
            String phone = context.getString(R.string.login_verification_code_tip);
            phone = MessageFormat.format(phone, phoneNumber);
            mPhoneNumberTV.setText(phone);
            // Runs for 60 s with one tick per second; each tick disables the resend text and shows
            // whole seconds left, e.g. 42500 ms shows "42s", and onFinish enables it again with
            // the resend label.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (mRetryView != null) {
                        mRetryView.setEnabled(false);
                        mRetryView.setText(millisUntilFinished / 1000 + "s");
                    }
                }

                @Override
                public void onFinish() {
                    if (mRetryView != null) {
                        mRetryView.setEnabled(true);
                        mRetryView.setText(context.getString(R.string.chat_resend));
                    }
                }
            }.start();

        } else {
            mTipTV.setText(R.string.login_verification_pwd_input);
            // A blank number is still passed to format, as an empty string, so argument 0 is
            // filled with nothing rather than left as a raw placeholder.
            if (StringUtils.isBlank(phoneNumber)) {
                String phone = context.getString(R.string.login_verification_pwd_tip);
                phone = MessageFormat.format(phone, "");
                mPhoneNumberTV.setText(phone);
            } else {
                String phone = context.getString(R.string.login_verification_pwd_tip);
                phone = MessageFormat.format(phone, phoneNumber);
                mPhoneNumberTV.setText(phone);
            }

            mPwdLayout.setVisibility(VISIBLE);
            mLoginBtn.setVisibility(VISIBLE);
        }

        mVerificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String msg = mVerificationCodeView.getInputContent();
                // Submits only when at least six characters are present; a completion callback
                // with shorter input is ignored.
                if (!TextUtils.isEmpty(msg) && msg.length() > 5) {

                    loginCheckListener.msgCheck(msg);
                }
            }

            @Override
            public void deleteContent() {

            }
        });

        mRetryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackListener.backRetry();
            }
        });

        mEyeIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pwdVisible();
            }
        });

        mLoginBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a literal true for isPwdLogin with the current password text, which may
                // be empty.
                loginCheckListener.pwdCheck(true, mPwdXET.getXEditTextContent());
            }
        });
    }

    //处理密码可见
    private void pwdVisible() {
        // Flips the flag, the field's masking and the eye icon together so the icon matches the
        // state; the flag starts false, so the first tap shows the password.
        if (!isEyeVisible) {
            isEyeVisible = true;
            mPwdXET.setXEditPwdIsVisible(true);
            mEyeIV.setImageDrawable(getResources().getDrawable(R.drawable.ico_eye_open));
        } else {
            isEyeVisible = false;
            mPwdXET.setXEditPwdIsVisible(false);
            mEyeIV.setImageDrawable(getResources().getDrawable(R.drawable.ico_eye_close));
        }
    }

    public void setGoBackListener(MultipleCheckView.goBackListener goBackListener) {
        this.goBackListener = goBackListener;
    }

    public void setLoginCheckListener(MultipleCheckView.loginCheckListener loginCheckListener) {
        this.loginCheckListener = loginCheckListener;
    }

    /**
     * Cancels only the most recently created timer, and does nothing if no countdown was ever
     * started.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void clearContent() {
        // Each input is cleared only when it holds non-blank text.
        if (mVerificationCodeView != null && !StringUtils.isBlank(mVerificationCodeView.getInputContent())) {
            mVerificationCodeView.clearInputContent();
        }
        if (mPwdXET != null && !StringUtils.isBlank(mPwdXET.getXEditTextContent())) {
            mPwdXET.setXEditTextContent("");
        }
    }
}
