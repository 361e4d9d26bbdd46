/*
 * Custom title bar that inflates view_template_title into itself and configures it from
 * TemplateTitle XML attributes: title text, optional back area with text and icon, and a "more"
 * area with icon and text. The constructor reads the attributes and wires the views once. Public
 * methods then change title, more icon, text, visibility and listeners. When enabled, the back
 * area closes the hosting Activity, so the view's context must be an Activity.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.utils.CommonUtils;

public class TemplateTitle extends RelativeLayout {
	
	private int backImg;//返回箭头
	
	private String backText;//返回文字
	
	private String titleText;//标题名称
	
	/**
	 * Defaults to false; when false the back area gets neither text nor a click listener from XML.
	 */
	private boolean canBack;//返回栏显示
	
	private int moreImg;//更多图标
	
	private String moreText;//更多文字
	
	private TextView tvTitle;//标题
	
	private TextView tvMore;//更多内容
	
	/**
	 * Only the XML constructor exists, so the view is meant to be created from a layout.
	 */
	public TemplateTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_template_title, this);
		 // Recycled in the finally block even if setUpView throws, so the TypedArray is always
		 // released.
		 TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TemplateTitle, 0, 0);
		 try {
			titleText = ta.getString(R.styleable.TemplateTitle_titleText);
			canBack = ta.getBoolean(R.styleable.TemplateTitle_canBack,false);
			backText = ta.getString(R.styleable.TemplateTitle_backText);
			// A resource id of 0 means the attribute was absent, and setUpView then keeps the
			// layout's default icon.
			backImg = ta.getResourceId(R.styleable.TemplateTitle_backImg, 0);
			moreImg = ta.getResourceId(R.styleable.TemplateTitle_moreImg, 0);
			moreText = ta.getString(R.styleable.TemplateTitle_moreText);
			setUpView();
		 } finally {
			ta.recycle();
		 }
	}
	
	/**
	 * The int goes to TextView.setTextSize(float), which treats it as scaled sp.
	 */
	public void setTextSize(int moreText){
		tvTitle.setTextSize(moreText);
	}
	
	
	private void setUpView(){
		tvTitle = (TextView)findViewById(R.id.title);
		tvTitle.setText(titleText);
		LinearLayout ll_title_back = (LinearLayout) findViewById(R.id.ll_title_back);
		if(canBack){
			((TextView)findViewById(R.id.txt_back)).setText(backText);
			ll_title_back.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hides the soft keyboard for the tapped view before closing, so it does not
					// linger over the previous screen.
					CommonUtils.hideInputMethod(BaseApplication.getContext(), v);
					// Casts the context to Activity, which fails unless the view was inflated with
					// an Activity context.
					ActivityCompat.finishAfterTransition((Activity)getContext());
				}
			});
		}
		if(moreImg != 0){
			((ImageView)findViewById(R.id.img_more)).setImageDrawable(getContext().getResources().getDrawable(moreImg));
		}
		if(backImg != 0){
			((ImageView)findViewById(R.id.img_back)).setImageDrawable(getContext().getResources().getDrawable(backImg));			
		}
		tvMore = (TextView)findViewById(R.id.txt_more);
		tvMore.setText(moreText);
	}
	
	public void setTitleText(String text){
		// The field is updated together with the view so that both hold the same title.
		titleText = text;
		((TextView)findViewById(R.id.title)).setText(text);
	}

	/**
	 * Replaces all of the title's input filters, e.g. a single InputFilter.LengthFilter to cap its
	 * length.
	 */
	public void setTitleMaxLength(InputFilter[] inputfilter) {
		tvTitle.setFilters(inputfilter);
	}

	public void setMoreImg(int img) {
		ImageView imgMore = (ImageView) findViewById(R.id.img_more);
		// Any id below 1, such as 0, hides the icon but keeps its space; a valid id only swaps the
		// drawable and does not change visibility.
		if (img < 1) {
			imgMore.setVisibility(View.INVISIBLE);
		} else {
			moreImg = img;
			imgMore.setImageDrawable(getContext().getResources().getDrawable(moreImg));
		}
	}

	public void setMoreAction(OnClickListener listener) {
		((LinearLayout) findViewById(R.id.ll_more)).setOnClickListener(listener);
	}

	public void setMoreVisibility(int visibility) {
		((LinearLayout) findViewById(R.id.ll_more)).setVisibility(visibility);
	}
	public void setMoreTextContext(String text){
		tvMore.setText(text);
	}
	
	/**
	 * Replaces the back listener set in setUpView, so the default keyboard hiding and finish no
	 * longer run.
	 */
	public void setBackListener(OnClickListener listener){
		((LinearLayout) findViewById(R.id.ll_title_back)).setOnClickListener(listener);
	}
}
