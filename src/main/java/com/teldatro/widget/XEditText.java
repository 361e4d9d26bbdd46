package com.teldatro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A one-line text field with a clear button: the inner EditText (getXEditText) takes the text,
 * the button shows while there is text and the field is editable, and tapping it empties the
 * field and tells the OnXEditTextDeleteListener. Text changes and editor actions of the inner
 * field are passed on to the listeners set here.
 */
public class XEditText extends LinearLayout {

    public interface onXEditTextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public interface onXEditTextDeleteListener {
        void onTextDelete();
    }

    public interface onXEditEditorActionListener {
        void onEditorAction(int actionId);
    }

    /** Input kinds a form can ask of a text field. */
    public enum XInputType {
        text, textEmailAddress, textPassword, phone, number, numberSigned, numberDecimal, textUri
    }

    private final EditText editText;
    private final ImageView clearView;
    private boolean editable = true;
    private boolean xButtonHidden;
    private onXEditTextChangedListener changedListener;
    private onXEditTextDeleteListener deleteListener;
    private onXEditEditorActionListener editorActionListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (attrs != null) {
            // The hint a layout gives (android:hint) is the inner field's hint.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            CharSequence hint = a.getText(0);
            a.recycle();
            if (hint != null) {
                editText.setHint(hint);
            }
        }
        clearView = new ImageView(context);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearView.setVisibility(GONE);
        addView(clearView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        clearView.setOnClickListener(v -> {
            editText.setText("");
            if (deleteListener != null) {
                deleteListener.onTextDelete();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (changedListener != null) {
                    changedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
                if (changedListener != null) {
                    changedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changedListener != null) {
                    changedListener.afterTextChanged(s);
                }
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (editorActionListener != null) {
                editorActionListener.onEditorAction(actionId);
                return true;
            }
            return false;
        });
    }

    private void updateClear() {
        clearView.setVisibility(!xButtonHidden && editable && editText.length() > 0 ? VISIBLE : GONE);
    }

    /** Keeps the clear button hidden (true) or lets it show again while there is text (false). */
    public void hideXButton(boolean hide) {
        xButtonHidden = hide;
        updateClear();
    }

    public EditText getXEditText() {
        return editText;
    }

    public void setOnXEditTextChangedListener(onXEditTextChangedListener listener) {
        changedListener = listener;
    }

    public void setOnXEditTextDeleteListener(onXEditTextDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnXEditEditorActionListener(onXEditEditorActionListener listener) {
        editorActionListener = listener;
    }

    public String getXEditTextContent() {
        return editText.getText().toString();
    }

    public void setXEditTextContent(String content) {
        editText.setText(content);
    }

    public void setXEditTextSelection(int index) {
        editText.setSelection(index);
    }

    public void setHintText(CharSequence hint) {
        editText.setHint(hint);
    }

    public String getXEditTextHit() {
        CharSequence hint = editText.getHint();
        return hint == null ? null : hint.toString();
    }

    public void setXEditTextHit(String hint) {
        editText.setHint(hint);
    }

    /** Shows a password field's text in clear when visible is true, hidden otherwise. */
    public void setXEditPwdIsVisible(boolean visible) {
        int selection = editText.getSelectionEnd();
        editText.setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
        editText.setSelection(Math.max(0, Math.min(selection, editText.length())));
    }

    public boolean isXEditTextEditable() {
        return editable;
    }

    /** An uneditable field keeps its text but takes no input and hides the clear button. */
    public void setXEditTextEditable(boolean editable) {
        this.editable = editable;
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        updateClear();
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setXEditTextInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setXEditTextMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
