/*
 * A chat composer view that inflates the chat_input layout and switches among text, voice,
 * emoticon, "more" and order panels through a single inputMode state. Every button click lands in
 * onClick. It either changes mode through updateView, which always undoes the old mode in
 * leavingCurrentState first, or it forwards send, photo, image, file and order actions to the
 * host-supplied ImChatView and ICustomerView, either of which may be null. Typing swaps the add
 * button for the send button. A debounced text stream calls ClickActionCallBack.doAtPeople when
 * the text ends with "@". While isNoSend is set, send-type actions show a toast instead, and media
 * actions are throttled through one static click timestamp.
 */
package com.teldatro.widget.im;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.teldatro.lib_common.R;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ToastUtil;
import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The view acts as its own TextWatcher, as the click listener for every button and as the voice
 * panel's finish listener, so all input events end up in methods of this class.
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener,
        AudioTextView.onFinishListener {

    private ImageButton btnAdd;
    private ImageView ivOrderLeft;  //提交或者报修
    private ImageView ivOrderRight; //查看提交工单或者监控报修
    private TextView tvOrderLeft;
    private TextView tvOrderRight;
    private LinearLayout btnFile;
    public RichEditText editText;
    private ImageButton btnVoice;
    private ImageButton btnEmotion;
    private ImageButton btnKeyboard;
    private ImageButton btnOrder;
    /**
     * True when the input holds at least one character; setSendBtn reads it to show llSend in
     * place of btnAdd.
     */
    private boolean isSendVisible;

    private AudioTextView voicePanel;
    private LinearLayout textPanel;
    private LinearLayout morePanel;
    private LinearLayout orderPanel;

    private LinearLayout llSend;
    private LinearLayout llvideo;

    private LinearLayout llOrderRightBtn;
    private LinearLayout llOrderLeftBtn;

    private HrEmojiView emoticonPanel;

    /**
     * Minimum gap in milliseconds between accepted media clicks; isFastClick compares against it.
     */
    private static final int MIN_DELAY_TIME = 2000;
    /**
     * Static, so it is shared by every ChatInput instance: a click in one instance also throttles
     * clicks in another.
     */
    private static long lastClickTime;

    /**
     * Set once prepareEmoticon has filled the grid, so entering EMOTICON again does not add
     * another 35 images.
     */
    private boolean isEmoticonReady;
    private ImChatView ImChatView;
    private ICustomerView customerView;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    /**
     * When true, the send, add and voice buttons show the chat_setting_kick toast instead of
     * acting.
     */
    private boolean isNoSend;

    private ClickActionCallBack clickActionCallBack;

    /**
     * Starts at NONE, so the first switch to any other mode has nothing to tear down in
     * leavingCurrentState.
     */
    private InputMode inputMode = InputMode.NONE;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as the root attaches the children here, which must happen
        // before initView looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);

        initView();
    }

    private void initView() {
        textPanel = findViewById(R.id.text_panel);
        btnAdd = findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        llSend = findViewById(R.id.ll_send);
        llSend.setOnClickListener(this);
        btnVoice = findViewById(R.id.btn_voice);
        btnVoice.setOnClickListener(this);
        btnEmotion = findViewById(R.id.btnEmoticon);
        btnEmotion.setOnClickListener(this);


        morePanel = findViewById(R.id.morePanel);
        findViewById(R.id.btn_photo).setOnClickListener(this);
        findViewById(R.id.btn_image).setOnClickListener(this);
        llvideo = findViewById(R.id.ll_video);
        llvideo.setOnClickListener(this);
        btnFile = findViewById(R.id.btn_file);
        btnFile.setOnClickListener(this);
        // This runs while isSendVisible still holds its default false, so btnAdd starts visible
        // and llSend hidden.
        setSendBtn();

        btnKeyboard = findViewById(R.id.btn_keyboard);
        btnKeyboard.setOnClickListener(this);

        ivOrderLeft = findViewById(R.id.iv_order_left);
        ivOrderRight = findViewById(R.id.iv_order_right);
        tvOrderLeft = findViewById(R.id.tv_order_left);
        tvOrderRight = findViewById(R.id.tv_order_right);


        voicePanel = findViewById(R.id.voice_panel1);
        voicePanel.setOnFinishListener(this);

        editText = findViewById(R.id.input);
        editText.addTextChangedListener(this);
        // Only gaining focus is handled; it moves to TEXT. Losing focus leaves the mode alone
        // because leavingCurrentState clears focus itself.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    updateView(InputMode.TEXT);
                }
            }
        });

        // Emits only after 600 ms with no further change, on the main thread, and only when the
        // whole text ends with "@". For example, typing "hi @" and pausing calls doAtPeople once,
        // but typing "@b" within 600 ms emits nothing, because the settled text ends with "b".
        RxTextView.textChanges(editText)
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return charSequence.toString().endsWith("@");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (clickActionCallBack != null) {
                            clickActionCallBack.doAtPeople();
                        }
                    }
                });


        // Reflects any text present right after inflation, for the next setSendBtn call.
        isSendVisible = editText.getText().length() != 0;


        emoticonPanel = findViewById(R.id.emoticonPanel);

        // The "more" panel is forced hidden here; the other panels start with whatever visibility
        // the layout gives them.
        morePanel.setVisibility(GONE);


        btnOrder = findViewById(R.id.btn_order);
        btnOrder.setOnClickListener(this);
        orderPanel = findViewById(R.id.order_panel);

        //工单布局按钮
        llOrderRightBtn = findViewById(R.id.ll_order_right_btn);
        llOrderRightBtn.setOnClickListener(this);
        llOrderLeftBtn = findViewById(R.id.ll_order_left_btn);
        llOrderLeftBtn.setOnClickListener(this);
    }

    /**
     * Hands editText and the mentionable users to RichEditBuilder, which then handles @-mentions
     * with the given color. Both jump callbacks are empty, so the only reaction to "@" in this
     * class is the debounced stream set up in initView.
     */
    public void initBuilder(List<UserModel> userModels) {
        RichEditBuilder richEditBuilder = new RichEditBuilder();
        richEditBuilder
                .setEditText(editText)
                .setUserModels(userModels)
                .setColorAtUser("#000000")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    @Override
                    public void notifyAt() {
                        //主动@后的回调
                    }

                    @Override
                    public void notifyTopic() {
                    }
                })
                .builder();
    }

    /**
     * Returns early when the mode is unchanged, so a second tap on btn_order does nothing.
     * Otherwise the old mode is undone before the new one is applied. NONE and VIDEO have no case
     * of their own, so switching to them only hides whatever the previous mode showed.
     */
    private void updateView(InputMode newMode) {
        if (newMode == inputMode) {
            return;
        }

        // Must run while inputMode still holds the old value, which is why the assignment comes
        // after it.
        leavingCurrentState();

        inputMode = newMode;
        switch (newMode) {
            case TEXT:
                View focusView = editText;
                // The soft keyboard is requested only if the edit text actually took focus.
                if (focusView.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case EMOTICON:
                // The emoticon grid is built lazily, on the first entry into EMOTICON.
                if (!isEmoticonReady) {
                    prepareEmoticon();
                }
                emoticonPanel.setVisibility(VISIBLE);
                break;
            case VOICE:
                voicePanel.setVisibility(VISIBLE);
                // VOICE and ORDER replace textPanel and swap their own entry button for
                // btnKeyboard. leavingCurrentState restores exactly these four visibilities.
                textPanel.setVisibility(GONE);
                btnVoice.setVisibility(GONE);
                btnKeyboard.setVisibility(VISIBLE);
                break;
            case MORE:
                morePanel.setVisibility(VISIBLE);
                break;
            case ORDER:
                orderPanel.setVisibility(VISIBLE);
                textPanel.setVisibility(GONE);
                btnOrder.setVisibility(GONE);
                btnKeyboard.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Mirrors updateView, case by case. It hides what the current mode showed and, for TEXT,
     * dismisses the keyboard.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case TEXT:
                // Casts the context to Activity, so the host of this view must be an Activity. The
                // keyboard is hidden using the focused view's token, falling back to this view's
                // own token.
                View focusView = ((Activity)getContext()).getCurrentFocus();
                InputMethodManager imm =
                        (InputMethodManager) getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        focusView != null ? focusView.getWindowToken() : getWindowToken(), 0);
                // Clearing focus means a later tap on the input fires onFocusChange with true
                // again and so returns to TEXT.
                editText.clearFocus();
                break;
            case EMOTICON:
                emoticonPanel.setVisibility(GONE);
                break;
            case VOICE:
                voicePanel.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                btnVoice.setVisibility(VISIBLE);
                btnKeyboard.setVisibility(GONE);
                break;
            case MORE:
                morePanel.setVisibility(GONE);
                break;
            case ORDER:
                orderPanel.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                btnOrder.setVisibility(VISIBLE);
                btnKeyboard.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void setCustomerChatView1(ImChatView view) {
        ImChatView = view;
    }

    public void setCustomerChatView(ICustomerView view) {
        customerView = view;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed on every edit, so clearing the text brings btnAdd back.
        isSendVisible = s != null && s.length() > 0;
        setSendBtn();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private void setSendBtn() {
        if (isSendVisible) {
            btnAdd.setVisibility(GONE);
            llSend.setVisibility(VISIBLE);
        } else {
            btnAdd.setVisibility(VISIBLE);
            llSend.setVisibility(GONE);
        }
    }

    /**
     * Builds 5 rows of 7 images from the assets emoticon/0.gif through emoticon/34.gif. The index
     * is i*7+j, so row 2, column 3 loads 17.gif. Each bitmap is scaled 3.5 times, and tapping one
     * appends it to the input.
     */
    private void prepareEmoticon() {

        if (emoticonPanel == null) {
            return;
        }

        for (int i = 0; i < 5; ++i) {
            LinearLayout row = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            row.setLayoutParams(params);


            for (int j = 0; j < 7; ++j) {
                try {
                    final int index;
                    // A file that fails to open throws IOException, which is swallowed, so that
                    // cell is skipped and its row holds fewer images.
                    InputStream is = getContext().getAssets().open(
                            String.format("emoticon/%d.gif", index = i * 7 + j));

                    Bitmap emoticonBitmap = BitmapFactory.decodeStream(is);
                    Matrix matrix = new Matrix();
                    int w = emoticonBitmap.getWidth();
                    int h = emoticonBitmap.getHeight();
                    float scaleWidth = 3.5f;
                    float scaleHeight = 3.5f;
                    // Scales both axes by 3.5, so a 20x20 gif becomes 70x70.
                    matrix.postScale(scaleWidth, scaleHeight);
                    final Bitmap resizedBitmap = Bitmap
                            .createBitmap(emoticonBitmap, 0, 0, w, h, matrix, true);
                    ImageView image = new ImageView(getContext());
                    image.setImageBitmap(resizedBitmap);
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    image.setLayoutParams(params);
                    row.addView(image);
                    image.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The appended text is the index digits, for example "17", covered by
                            // an ImageSpan over all its characters. The bitmap is what the user
                            // sees, but getText still returns the digits.
                            String emoticonMapText = String.valueOf(index);
                            SpannableString spannableString = new SpannableString(
                                    String.valueOf(index));
                            ImageSpan imageSpan = new ImageSpan(getContext(), resizedBitmap,
                                    ImageSpan.ALIGN_BASELINE);
                            spannableString.setSpan(imageSpan, 0, emoticonMapText.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            editText.append(spannableString);
                        }
                    });
                    is.close();
                } catch (IOException ignored) {
                }
            }

            emoticonPanel.addView(row);
        }

        isEmoticonReady = true;
    }

    /**
     * The context is cast to Activity for toasts and permission checks. Both chat view types
     * receive an action when both are set.
     */
    @Override
    public void onClick(View view) {
        Activity context = ((Activity) getContext());
        int id = view.getId();
        if (id == R.id.ll_send) {
            if (isNoSend) {
                ToastUtil.showToast(context, context.getString(R.string.chat_setting_kick));
                return;
            }
            if (ImChatView != null) {
                ImChatView.sendText();
            }
            if (customerView != null) {
                customerView.sendText();
            }
        } else if (id == R.id.btn_add) {
            if (!isNoSend) {
                // Toggles between the "more" panel and text input.
                updateView(inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE);
            } else {
                ToastUtil.showToast(context, context.getString(R.string.chat_setting_kick));
            }
        } else if (id == R.id.btn_photo) {
            // isFastClick runs only when context is non-null, and it records the time even when it
            // rejects the click.
            if (context != null && !isFastClick()) {
                if (ImChatView != null) {
                    ImChatView.sendPhoto();
                }
                if (customerView != null) {
                    customerView.sendPhoto();
                }
            }
        } else if (id == R.id.btn_image) {
            if (context != null && !isFastClick()) {
                if (ImChatView != null) {
                    ImChatView.sendImage();
                }
                if (customerView != null) {
                    customerView.sendImage();
                }
            }
        } else if (id == R.id.btn_voice) {
            if (isNoSend) {
                ToastUtil.showToast(context, context.getString(R.string.chat_setting_kick));
                return;
            }

            // requestAudio returns false after starting a permission request, so the mode changes
            // only once RECORD_AUDIO is already granted and the user taps again.
            if (context != null && requestAudio(context)) {
                updateView(InputMode.VOICE);
            }
        } else if (id == R.id.btn_keyboard) {
            updateView(InputMode.TEXT);
        } else if (id == R.id.ll_video) {
            if (clickActionCallBack != null && !isFastClick()) {
                clickActionCallBack.doRecordVideo();
            }
        } else if (id == R.id.btnEmoticon) {
            // Toggles between the emoticon panel and text input.
            updateView(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
        } else if (id == R.id.btn_file) {
            if (customerView != null) {
                customerView.sendFile();
            }
        } else if (id == R.id.btn_order) {
            // ORDER is left through btn_keyboard, since ORDER hides btnOrder.
            updateView(InputMode.ORDER);
        } else if (id == R.id.ll_order_right_btn) {
            if (customerView != null) {
                customerView.orderRightBtnClick();
            }
        } else if (id == R.id.ll_order_left_btn) {
            if (customerView != null) {
                customerView.orderLeftBtnClick();
            }
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Moves the cursor to the end, then sends a DEL key down and up directly to the edit text, as
     * if backspace were pressed there.
     */
    public void deleteText() {
        editText.setSelection(editText.getText().length());
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        editText.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
    }

    public void setInputMode(InputMode mode) {
        updateView(mode);
    }

    @Override
    public void finishRecord(String file, long duration) {
        if (ImChatView != null) {
            ImChatView.endSendVoice(file, duration);
        }
    }

    /**
     * Returns true below API 23, or when both CAMERA and RECORD_AUDIO are granted. Otherwise it
     * asks for every missing permission in one request and returns false.
     */
    @TargetApi(23)
    private boolean requestVideo(Activity fragment) {
        if (!afterM()) {
            return true;
        }

        List<String> permissions = new ArrayList<>();
        if (fragment.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (fragment.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (permissions.size() != 0) {
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()]),
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        if (fragment.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }


        return true;
    }

    @TargetApi(23)
    private boolean requestCamera(Activity fragment) {
        if (afterM() && fragment.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Same pattern for RECORD_AUDIO: it returns true when no runtime check applies or the
     * permission is held; otherwise it starts a request and returns false without waiting for the
     * answer.
     */
    @TargetApi(23)
    private boolean requestAudio(Activity fragment) {
        if (afterM() && fragment.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    @TargetApi(23)
    private boolean requestStorage(Activity fragment) {
        if (afterM() && fragment.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Going to NONE hides the current panel and, when leaving TEXT, the keyboard.
     */
    public void restore() {
        updateView(InputMode.NONE);
    }

    public void setClickActionCallBack(ClickActionCallBack actionCallBack) {
        this.clickActionCallBack = actionCallBack;
    }

    /**
     * These setters take View.VISIBLE, INVISIBLE or GONE.
     */
    public void setVoiceVisible(int visibility) {
        btnVoice.setVisibility(visibility);
    }

    public void setLiveVisible(int visibility) {
        llvideo.setVisibility(visibility);
    }

    public void setFileVisible(int visibility) {
        btnFile.setVisibility(visibility);
    }

    public void setEmojiVisible(int visibility) {
        btnEmotion.setVisibility(visibility);
    }

    /**
     * Send and voice check this flag at click time, so changing it affects the next click.
     */
    public void setNoSend(boolean isKick) {
        isNoSend = isKick;
    }

    //工单显示
    public void setOrderVisible(int visibility) {

        // Only the entry button's visibility follows the argument. The panel labels are always
        // set.
        btnOrder.setVisibility(visibility);

        //客服的 提交工单  我的工单
        if (LoginUtils.isPrivileges("CUSTOMER_SERVICE")) {
            // The two branches swap the icons between sides: ico_document goes on the left for
            // customer-service users and on the right for everyone else.
            ivOrderLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_document));
            tvOrderLeft.setText(getContext().getString(R.string.submit_work_order));
            ivOrderRight.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_user));
            tvOrderRight.setText(getContext().getString(R.string.my_work_order));
        }
        //非客服用户  监控报修  报修处理
        else {
            ivOrderLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_user));
            tvOrderLeft.setText(getContext().getString(R.string.monitoring_repair));
            ivOrderRight.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_document));
            tvOrderRight.setText(getContext().getString(R.string.repair_handle));
        }
    }

    /**
     * Returns true when less than 2000 ms have passed since the previous call, and always stores
     * the current time. With calls at 0, 1500 and 3000 ms, the first passes and the second and
     * third are rejected, because the third is only 1500 ms after the second.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = currentTime;
        return flag;
    }

    /**
     * Runtime permission checks apply from API 23 (M) on.
     */
    private boolean afterM() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    /**
     * VIDEO has no case in updateView or leavingCurrentState.
     */
    public enum InputMode {TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE, ORDER}

    public interface ClickActionCallBack {

        void doAtPeople();

        void doRecordVideo();
    }

}
