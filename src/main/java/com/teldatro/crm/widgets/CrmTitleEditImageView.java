/*
 * A titled input row built from R.layout.view_crm_title_edit_image, inflated into this
 * RelativeLayout and configured from XML attributes. The constructor reads the styleable values
 * into fields, then initView applies them to the title, the input field and the right-hand image.
 * Callers work with the inner views through the two getters after construction.
 */
package com.teldatro.crm.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatro.crm.R;

public class CrmTitleEditImageView extends RelativeLayout {
    private View view;
    private TextView title;
    private EditText editText;
    private ImageView imageView;

    /**
     * Only 0 hides the image; any other value shows it with btnImage as its source.
     */
    private int needImage = 0; //  0 不需要，  1  需要
    /**
     * Only 0 leaves the field editable; any other value makes it read-only through editTextEnable.
     */
    private int forbidInput = 0; // 0 可编辑， 1  不可编辑
    private String crmTitle = "";
    private int btnImage = 0;
    private boolean needNecessary = false;
    private String hintContent;



    public CrmTitleEditImageView(Context context) {
        this(context, null);
    }

    public CrmTitleEditImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrmTitleEditImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When an attribute is absent, the integer and resource values fall back to 0 and the
        // boolean to false, while getString returns null, so crmTitle and hintContent may reach
        // setText and setHint as null.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CrmTitleEditImageView,
                defStyleAttr, 0);
        needImage = a.getInteger(R.styleable.CrmTitleEditImageView_needImage, 0);
        forbidInput = a.getInteger(R.styleable.CrmTitleEditImageView_forbidInput, 0);
        crmTitle = a.getString(R.styleable.CrmTitleEditImageView_crmTitle);
        btnImage = a.getResourceId(R.styleable.CrmTitleEditImageView_btnImage,0);
        needNecessary = a.getBoolean(R.styleable.CrmTitleEditImageView_needNecessary,false);
        hintContent = a.getString(R.styleable.CrmTitleEditImageView_hintContent);
        a.recycle();


        // Must follow the attribute reads, since initView applies the fields they fill.
        initView();
        addEvent();

    }


    private void initView(){
        view = View.inflate(getContext(), R.layout.view_crm_title_edit_image, this);
        title = (TextView)view.findViewById(R.id.tv_crm_create_title);
        editText = (EditText)view.findViewById(R.id.et_crm_create_content);
        imageView = (ImageView)view.findViewById(R.id.iv_crm_create_image);

        title.setText(crmTitle);
        if(needImage == 0){
            // INVISIBLE rather than GONE, so the image still takes its space and the row keeps the
            // same layout.
            imageView.setVisibility(INVISIBLE);
        }else{
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(btnImage);
        }

        if(forbidInput == 0){
            editTextEnable(true, editText);
        }else{
            editTextEnable(false, editText);
        }

        if(needNecessary){
            // Shows the required marker drawable on the left of the title; the else branch clears
            // any left drawable.
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0);
        }else{
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        editText.setHint(hintContent);
    }
    private void addEvent() {
    }

    /**
     * Read-only here means no focus, no long-press and TYPE_NULL input, so no soft keyboard
     * appears. setEnabled is never called, so the field keeps its enabled look.
     */
    private void editTextEnable(boolean value, EditText editText){
        editText.setFocusable(value);
        editText.setFocusableInTouchMode(value);
        editText.setLongClickable(value);
        editText.setInputType(value? InputType.TYPE_CLASS_TEXT: InputType.TYPE_NULL);
    }

    /**
     * Returns the inner field so callers can read its text or attach listeners.
     */
    public EditText getEditTextView(){
        return editText;
    }

    public ImageView getRightImageView(){
        return imageView;
    }

}
