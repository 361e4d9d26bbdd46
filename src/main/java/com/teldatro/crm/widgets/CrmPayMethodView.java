/*
 * Shows one payment option as a row with a title, a radio icon, an edit icon and a text box. The
 * title, content and pay type come from XML attributes, with pay type defaulting to 1. The text
 * box is read-only until selectPayMethod enables it. Tapping the radio icon only notifies the
 * callback; the row changes its own state only when selectPayMethod or unselectPayMethod is
 * called.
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

public class CrmPayMethodView extends RelativeLayout{
	
	private TextView title;
	private EditText editText;
	private ImageView selectIv,editIv;
	private View view;
	private String payTitle,payContent;
	private boolean isSelect = false;
	private int payType;
	private CrmPayMethodCallback callback;
	
	public CrmPayMethodView(Context context) {
		this(context, null);
	}

	public CrmPayMethodView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CrmPayMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The attribute array is recycled as soon as the three values are read.
		final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CrmPayMethodView, defStyleAttr, 0);
		payTitle = array.getString(R.styleable.CrmPayMethodView_methodTitle);
		payContent = array.getString(R.styleable.CrmPayMethodView_methodContent);
		payType = array.getInteger(R.styleable.CrmPayMethodView_methodPayType, 1);
		array.recycle();
		initView();
		addEvent();
    }
	
	private void initView() {
		view = View.inflate(getContext(), R.layout.view_crm_pay_method, this);
		title  = view.findViewById(R.id.tv_crm_pay_title);
		selectIv = view.findViewById(R.id.iv_crm_select);
		editIv = view.findViewById(R.id.iv_crm_pay);
		editText = view.findViewById(R.id.et_crm_pay);
		title.setText(payTitle);
		editText.setText(payContent);
		// The row starts unselected, with its text box read-only.
		editTextEnable(false, editText);
	}
	
	private void addEvent() {
		editIv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		selectIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	// Selection is not changed here; the callback's owner decides what to select.
            	if(callback!=null) {
            		callback.selected();
            	}
            }
        });
	}
	
	/**
	 * Toggles focus, long-press and input type together; TYPE_NULL stops typed input while
	 * disabled, and multi-line display is kept in both states.
	 */
	private void editTextEnable(boolean isEnable, EditText editTxt) {
		editTxt.setFocusable(isEnable);
		editTxt.setFocusableInTouchMode(isEnable);
		editTxt.setLongClickable(isEnable);
		editTxt.setInputType(isEnable?InputType.TYPE_CLASS_TEXT:InputType.TYPE_NULL);
		editTxt.setSingleLine(false);
	}
	
	/**
	 * False until selectPayMethod is called.
	 */
	public boolean getIsSelect() {
		return isSelect;
	}
	
	/**
	 * Checks the radio icon, shows the edit icon and makes the text box editable.
	 */
	public void selectPayMethod() {
		selectIv.setImageResource(R.drawable.radiobutton_selected);
		editIv.setVisibility(View.VISIBLE);
		isSelect = true;
		editTextEnable(true, editText);
	}
	
	/**
	 * Reverses selectPayMethod: the icon goes back to the plain radio button and the text box
	 * becomes read-only again.
	 */
	public void unselectPayMethod() {
		selectIv.setImageResource(R.drawable.radiobutton);
		editIv.setVisibility(View.INVISIBLE);
		editTextEnable(false, editText);
		isSelect = false;
	}
	
	public void setCrmPayMethodCallback(CrmPayMethodCallback callback) {
		this.callback = callback;
	}
	
	public int getPayType() {
		return payType;
	}
	
	/**
	 * Returns the text currently in the box, which may differ from the XML content once edited.
	 */
	public String getPayContent() {
		return editText.getText().toString();
	}
	
	public void setPayContent(String content) {
		editText.setText(content);
	}
	
	public interface CrmPayMethodCallback{
		public void selected();
	}
	
}
