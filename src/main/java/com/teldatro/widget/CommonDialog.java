/*
 * Builds and drives a centred dialog from one shared layout: a title, a message or a custom
 * content layout, and one, two or no buttons chosen by DlgStyle. Each short constructor inflates
 * the layout into a fixed-width window and keeps its views in protected fields. It then shows the
 * button group that matches the style, and wires each button and the cancel event to the listener
 * field. That field is read only when an event fires, so a listener set later still takes effect.
 * The long constructor runs the first short one and then applies each styling value that is
 * nonzero; Builder gathers those values and calls it. Showing and dismissing from outside go
 * through DialogUtil with the owning activity.
 */
package com.teldatro.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.DialogUtil;

/**
 * 自定义Dialog,支持一个按钮、两个按钮或无按钮的样式
 */
public class CommonDialog {

    /**
     * ONE_BTN shows only the single button and TWO_BTN only the positive/negative pair. NONE hides
     * both and also the divider; the other two styles leave the divider as the layout has it.
     */
    public enum DlgStyle {ONE_BTN,TWO_BTN,NONE}

    /**
     * Callbacks for button clicks and cancel. Only the positive and negative callbacks must be
     * implemented.
     */
    public interface OnDlgClkListener {

        void onDlgPositiveBtnClk();

        void onDlgNegativeBtnClk();

        /** The single button of a ONE_BTN dialog; nothing happens unless overridden. */
        default void onDlgOneBtnClk() {
        }

        /** The dialog was cancelled; nothing happens unless overridden. */
        default void onCancel() {
        }
    }

    /**
     * Created once per instance with the CommonDialog theme. Every view field below is looked up
     * in the layout that fills this dialog's window.
     */
    protected Dialog mDialog;

    protected TextView mTitleText;

    protected TextView mMessageText;

    protected Button mPositiveBtn;
    protected Button mNegativeBtn;

    /**
     * Each click and cancel handler reads this field when the event fires. A listener set after
     * construction is therefore used, and a null listener makes every click a no-op that also
     * leaves the dialog open.
     */
    protected OnDlgClkListener mOnDlgClkListener = null;

    protected LayoutInflater mInflater;

    /**
     * Root container whose background the long constructor replaces when it is given a nonzero
     * resource.
     */
    protected LinearLayout llRoot;

    /**
     * Shown only through setDialogImage; both image methods check for null in case the layout has
     * no such view.
     */
    protected ImageView mDialogImage;

    /**
     * Holds the positive and negative buttons, so the style switches their visibility together.
     */
    protected LinearLayout mMoreBtnLayout;
    protected Button mOneBtn;

    protected ImageView mDivider;

    /**
     * Kept only to pass to DialogUtil in show and dismiss.
     */
    private Activity activity;

    /**
     * Assigned only by the custom-layout constructor; with the other constructors it stays null,
     * and so does getCustomView.
     */
    private LinearLayout mCustomViewLayout;


    /**
     * An empty or null title or message leaves the layout's own text in place, because setText is
     * skipped. The listener is stored last, but ordering does not matter because the handlers read
     * the field at event time.
     */
    @SuppressLint("InflateParams")
    public CommonDialog(Activity activity, DlgStyle style,String titleMsg,String contentMsg,
                        OnDlgClkListener l) {
        this.activity = activity;
        mDialog=new Dialog(activity,R.style.CommonDialog);
        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the size comes from the LayoutParams given to
        // setContentView below rather than from the layout root.
        View mDialogView=mInflater.inflate(R.layout.common_dialog,null);

        Window window=mDialog.getWindow();
        // Replaces the window's default background so that only the layout's own drawable frames
        // the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is fixed at dip2px of 255 for this activity, and the height wraps the content,
        // so long messages grow the dialog downwards only.
        window.setContentView(mDialogView,
                new ViewGroup.LayoutParams(DensityUtils.dip2px(activity, 255),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);

        mTitleText = (TextView) mDialogView
                .findViewById(R.id.common_dialog_title);
        mMessageText = (TextView) mDialogView
                .findViewById(R.id.common_dialog_content);

        mDialogImage = mDialogView.findViewById(R.id.common_dialog_image);

        mPositiveBtn = (Button) mDialogView
                .findViewById(R.id.common_dialog_positive_btn);
        mNegativeBtn = (Button) mDialogView
                .findViewById(R.id.common_dialog_negative_btn);
        mOneBtn = (Button) mDialogView.findViewById(R.id.common_dialog_one_btn);
        mDivider=(ImageView) mDialogView.findViewById(R.id.divider_dlg);
        mMoreBtnLayout = (LinearLayout) mDialogView.findViewById(R.id.common_dialog_two_btn_layout);
        llRoot=mDialogView.findViewById(R.id.common_dialog_root);

        if(!TextUtils.isEmpty(titleMsg)){
            mTitleText.setText(titleMsg);
        }
        if(!TextUtils.isEmpty(contentMsg)){
            mMessageText.setText(contentMsg);
        }
        // A null style matches no branch, so the button visibility stays exactly as the layout
        // defines it.
        if (style==DlgStyle.ONE_BTN){
            mOneBtn.setVisibility(View.VISIBLE);
            mMoreBtnLayout.setVisibility(View.GONE);
        } else if (style==DlgStyle.TWO_BTN){
            mOneBtn.setVisibility(View.GONE);
            mMoreBtnLayout.setVisibility(View.VISIBLE);
        }else if (style==DlgStyle.NONE){
            mOneBtn.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mMoreBtnLayout.setVisibility(View.GONE);
        }

        // The listener is notified before the dismiss. The dismiss calls the Dialog directly
        // rather than going through DialogUtil, and runs only when a listener exists.
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnDlgClkListener!=null){
                    mOnDlgClkListener.onDlgPositiveBtnClk();
                    mDialog.dismiss();
                }
            }
        });

        mNegativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnDlgClkListener!=null){
                    mOnDlgClkListener.onDlgNegativeBtnClk();
                    mDialog.dismiss();
                }
            }
        });

        mOneBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnDlgClkListener!=null){
                    mOnDlgClkListener.onDlgOneBtnClk();
                    mDialog.dismiss();
                }
            }
        });

        // Fires on a back press or an outside touch, when setIsCanCancel and setIsCanCancelOutSide
        // allow them. The listener's onCancel runs first, and the dialog is then dismissed.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mOnDlgClkListener!=null){
                    mOnDlgClkListener.onCancel();
                    mDialog.dismiss();
                }
            }
        });

        this.mOnDlgClkListener=l;
    }

    /**
     * 内容区域使用自定义布局
     */
    @SuppressLint("InflateParams")
    public CommonDialog(Activity activity, DlgStyle style, String titleMsg,
                        int customLayoutId, OnDlgClkListener l) {
        this.activity = activity;
        mDialog=new Dialog(activity,R.style.CommonDialog);
        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mDialogView=mInflater.inflate(R.layout.common_dialog,null);

        Window window=mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(mDialogView,
                new ViewGroup.LayoutParams(DensityUtils.dip2px(activity, 255),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);

        mTitleText = (TextView) mDialogView
                .findViewById(R.id.common_dialog_title);
        mMessageText = (TextView) mDialogView
                .findViewById(R.id.common_dialog_content);

        mDialogImage = mDialogView.findViewById(R.id.common_dialog_image);

        // The custom content container exists only in this constructor's path; getCustomView
        // returns it.
        mCustomViewLayout =  mDialogView.findViewById(R.id.ll_custom_view);

        mPositiveBtn = (Button) mDialogView
                .findViewById(R.id.common_dialog_positive_btn);
        mNegativeBtn = (Button) mDialogView
                .findViewById(R.id.common_dialog_negative_btn);
        mOneBtn = (Button) mDialogView.findViewById(R.id.common_dialog_one_btn);
        mDivider=(ImageView) mDialogView.findViewById(R.id.divider_dlg);
        mMoreBtnLayout = (LinearLayout) mDialogView.findViewById(R.id.common_dialog_two_btn_layout);
        llRoot=(LinearLayout) mDialogView.findViewById(R.id.common_dialog_root);

        if(!TextUtils.isEmpty(titleMsg)){
            mTitleText.setText(titleMsg);
        }

        // An id of 0 means no custom layout: the message view stays visible and the container
        // stays as the layout has it.
        if(customLayoutId != 0){

            // The message is hidden and the container cleared before the add, so exactly one
            // custom view fills the content area.
            mMessageText.setVisibility(View.GONE);
            mCustomViewLayout.removeAllViews();
            // Inflated without a parent, so the custom layout root's own layout_ attributes are
            // not turned into LayoutParams; addView gives it the container's defaults.
            mCustomViewLayout.addView(mInflater.inflate(customLayoutId, null));
            mCustomViewLayout.setVisibility(View.VISIBLE);
        }

        if (style==DlgStyle.ONE_BTN){
            mOneBtn.setVisibility(View.VISIBLE);
            mMoreBtnLayout.setVisibility(View.GONE);
        } else if (style==DlgStyle.TWO_BTN){
            mOneBtn.setVisibility(View.GONE);
            mMoreBtnLayout.setVisibility(View.VISIBLE);
        }else if (style==DlgStyle.NONE){
            mOneBtn.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mMoreBtnLayout.setVisibility(View.GONE);
        }

        mPositiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnDlgClkListener!=null){
                    mOnDlgClkListener.onDlgPositiveBtnClk();
                    mDialog.dismiss();
                }
            }
        });

        mNegativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnDlgClkListener!=null){
                    mOnDlgClkListener.onDlgNegativeBtnClk();
                    mDialog.dismiss();
                }
            }
        });

        mOneBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnDlgClkListener!=null){
                    mOnDlgClkListener.onDlgOneBtnClk();
                    mDialog.dismiss();
                }
            }
        });

        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mOnDlgClkListener!=null){
                    mOnDlgClkListener.onCancel();
                    mDialog.dismiss();
                }
            }
        });

        this.mOnDlgClkListener = l;
    }

    /**
     * Every numeric argument of 0, and a null onebtnTxt, means "keep the layout's value", so a
     * color of 0 cannot be applied this way. negativeTxt and positiveTxt are string resource ids
     * and dialogLayout is a background resource id. Sizes go to TextView.setTextSize, which reads
     * them as sp; for example titleTxtSize 18 makes the title 18 sp.
     */
    public CommonDialog(int dialogLayout, String title, float titleTxtSize, int titleTxtClr, String content, float contentTxtSize,
                        int contentTxtClr, int contentGravity,
                        int negativeTxt, float negativeTxtSize, int negativeTxtClr,
                        int positiveTxt, float positiveTxtSize, int positiveTxtClr,String onebtnTxt,int onebtnTxtClr,
                        Activity activity, DlgStyle style, OnDlgClkListener l){
        // Delegating first guarantees that every view field is assigned before any styling touches
        // it.
        this(activity,style,title,content,l);
        if (dialogLayout!=0){
            llRoot.setBackgroundResource(dialogLayout);
        }
        if (titleTxtSize!=0){
            mTitleText.setTextSize(titleTxtSize);
        }
        if (titleTxtClr!=0){
            mTitleText.setTextColor(titleTxtClr);
        }
        if (contentTxtSize!=0){
            mMessageText.setTextSize(contentTxtSize);
        }
        if (contentTxtClr!=0){
            mMessageText.setTextColor(contentTxtClr);
        }
        if (contentGravity!=0){
            mMessageText.setGravity(contentGravity);
        }

        if (negativeTxt!=0){
            mNegativeBtn.setText(negativeTxt);
        }
        if (negativeTxtClr!=0){
            mNegativeBtn.setTextColor(negativeTxtClr);
        }
        if (negativeTxtSize!=0){
            mNegativeBtn.setTextSize(negativeTxtSize);
        }

        if (positiveTxt!=0){
            mPositiveBtn.setText(positiveTxt);
        }

        if (positiveTxtSize!=0){
            mPositiveBtn.setTextSize(positiveTxtSize);
        }
        if (positiveTxtClr!=0){
            mPositiveBtn.setTextColor(positiveTxtClr);
        }

        // A null onebtnTxt keeps the single button's layout text.
        if (onebtnTxt!=null){
            mOneBtn.setText(onebtnTxt);
        }

        if (onebtnTxtClr!=0){
            mOneBtn.setTextColor(onebtnTxtClr);
        }
    }

    public void setTitleText(CharSequence s) {
        mTitleText.setText(s);
    }

    public void setPositiveText(CharSequence s) {
        mPositiveBtn.setText(s);
    }

    public void setNegativeText(CharSequence s) {
        mNegativeBtn.setText(s);
    }

    public void setMessageText(CharSequence s) {
        mMessageText.setText(s);
    }

    /**
     * Sets the drawable and also forces the image visible; hideDialogImage reverses only the
     * visibility.
     */
    public void setDialogImage(int id) {
        if (mDialogImage != null) {
            mDialogImage.setImageResource(id);
            mDialogImage.setVisibility(View.VISIBLE);
        }
    }

    public void hideDialogImage() {
        if (mDialogImage != null) {
            mDialogImage.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the listener used by all three buttons and by cancel, starting with the next event.
     */
    public void setOnDlgBtnClkListener(OnDlgClkListener l) {
        this.mOnDlgClkListener = l;
    }

    /**
     * 设置点击系统back键是否可以cancle
     *
     * @param isCan
     *            boolean
     */
    public void setIsCanCancel(boolean isCan) {
        mDialog.setCancelable(isCan);
    }

    /**
     * 设置，点击dialog外部，是否可以cancel
     */
    public void setIsCanCancelOutSide(boolean flag) {
        mDialog.setCanceledOnTouchOutside(flag);
    }

    /**
     * Unlike the button handlers, which call Dialog.dismiss directly, this goes through DialogUtil
     * together with the activity, as show does.
     */
    public void dismiss() {
        DialogUtil.controlDialogShow(mDialog,activity,false);
    }
    public void show(){
        DialogUtil.controlDialogShow(mDialog,activity,true);
    }

    public boolean isShowing(){
        return mDialog.isShowing();
    }

    /**
     * 设置确定按钮文字颜色
     */
    public void setPositiveBtnTextColor(int color){
        mPositiveBtn.setTextColor(color);
    }

    /**
     * 设置确定按钮背景
     */
    public void setPositiveBtnBackground(int id){
        mPositiveBtn.setBackgroundResource(id);
    }

    public void setPositiveEnable(boolean enable){
        mPositiveBtn.setEnabled(enable);
    }

    /**
     * Returns the container, not the inflated custom view, so callers look up their widgets inside
     * it. It is null unless the custom-layout constructor was used.
     */
    public View getCustomView(){
        return mCustomViewLayout;
    }



    /**
     * Fields left unset stay 0 or null, which the long constructor reads as "keep the default". An
     * unset style stays null, so the layout's button visibility is used. The builder cannot set a
     * custom content layout.
     */
    public static class Builder{
        private int dialogImageRes;
        private Activity activity;
        private DlgStyle style;
        private String title;
        private String content;
        private float titleSize;
        private float contentSize;
        private int titleColor;
        private int contentColor;
        /**
         * A string resource id, passed to Button.setText(int) by the long constructor.
         */
        private int negtiveBtnText;
        /**
         * Applied in builder() after construction, because the long constructor has no parameter
         * for it.
         */
        private int posBtnBackground;
        private float negtiveBtnTextSize;
        private int negtiveBtnTextColor;
        private int posBtnText;
        private float posBtnTextSize;
        private int posBtnTextColor;
        private String oneBtnText;
        private int oneBtnTextColor;
        private int contentGravity;
        private int dialogBg;

        private OnDlgClkListener mOnDlgClkListener = null;

        public Builder setDialogBg(int binDialogLayoutColor) {
            this.dialogBg = binDialogLayoutColor;
            return this;
        }

        public Builder setStyle(DlgStyle style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleSize(float titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentSize(float contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setNegtiveBtnTextSize(float negtiveBtnTextSize) {
            this.negtiveBtnTextSize = negtiveBtnTextSize;
            return this;
        }

        public Builder setNegtiveBtnTextColor(int negtiveBtnTextColor) {
            this.negtiveBtnTextColor = negtiveBtnTextColor;
            return this;
        }

        public Builder setNegtiveBtnText(int negtiveBtnText) {
            this.negtiveBtnText = negtiveBtnText;
            return this;
        }

        public Builder setPosBtnText(int posBtnText) {
            this.posBtnText = posBtnText;
            return this;
        }

        public Builder setPosBtnTextSize(float posBtnTextSize) {
            this.posBtnTextSize = posBtnTextSize;
            return this;
        }

        public Builder setPosBtnBackground(int posBtnBackground) {
            this.posBtnBackground = posBtnBackground;
            return this;
        }

        public Builder setPosBtnTextColor(int posBtnTextColor) {
            this.posBtnTextColor = posBtnTextColor;
            return this;
        }

        public Builder setOneBtnText(String oneBtn) {
            this.oneBtnText = oneBtn;
            return this;
        }

        public Builder setOneBtnTextColor(int oneBtnTextColor) {
            this.oneBtnTextColor = oneBtnTextColor;
            return this;
        }

        public Builder setmOnDlgClkListener(OnDlgClkListener listener){
            this.mOnDlgClkListener=listener;
            return this;
        }

        public Builder setDialogImage(int dialogImageRes){
            this.dialogImageRes=dialogImageRes;
            return this;
        }

        /**
         * Each call creates a new, unshown dialog. The image and the positive-button background
         * are applied after construction because the long constructor takes neither; a value of 0
         * skips each of them.
         */
        public CommonDialog builder(){
            CommonDialog dialog=new CommonDialog(dialogBg,title,titleSize,titleColor,
                    content,contentSize,contentColor,contentGravity,negtiveBtnText,
                    negtiveBtnTextSize,negtiveBtnTextColor,posBtnText,posBtnTextSize,
                    posBtnTextColor,oneBtnText,oneBtnTextColor,activity,style,mOnDlgClkListener);

            if (dialogImageRes!=0) {
                dialog.setDialogImage(dialogImageRes);
            }
            if (posBtnBackground!=0) {
                dialog.mPositiveBtn.setBackgroundResource(posBtnBackground);
            }
            return dialog;
        }
    }

}
