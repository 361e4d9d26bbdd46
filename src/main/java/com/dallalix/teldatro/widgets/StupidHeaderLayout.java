/*
 * Builds a fixed-height app header from the stupid_header_layout resource and switches it between
 * several looks: a left and right drawable-text pair with a two-tab segment control, a centred
 * title with a right button, a bare title, or a management header. The constructor inflates the
 * layout, looks up the child views and sets the height, so the style methods and setters can be
 * called any time after construction. All button and tab clicks go to one onHeaderClickListener,
 * which is read at click time, so it can be set before or after a style is chosen.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dallalix.teldatro.R;
import com.teldatro.utils.VersionUtil;
import com.teldatro.widget.DrawableText;

public class StupidHeaderLayout extends FrameLayout {
	/**
	 * Tab labels for the segment control; index 1 is the favourite tab, index 0 the one reported
	 * as not favourite.
	 */
	private String[] mTitles;

	public static final String TAG = "StupidHeaderLayout";
	
	private View mHeaderView = null;
	private LinearLayout mHeaderLayout = null;
	private DrawableText mLeftDt = null, mRightDt = null;
	private TextView mTitle = null;
	private ImageButton mMoreBtn = null;
	private FrameLayout mLeftLayout = null;
	private RelativeLayout mRightLayout = null;
	private LinearLayout mLoadingLayout = null;
	private TextView mRightText = null;//右侧编辑按钮
	private SegmentTabLayout segmentGroup;
	
	/**
	 * Receives every header click; may stay null, in which case clicks are ignored.
	 */
	private onHeaderClickListener mOnHeaderClickListener = null;
	
	public StupidHeaderLayout(Context context) {
		super(context);
		init(context);
	}

	public StupidHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The inflated view must be added before the lookups run, because the segment control is found
	 * through this layout's own view tree.
	 */
	private void init(Context context) {
		mTitles = new String[]{context.getString(R.string.all_stores),context.getString(R.string.title_mine_favor_shop)};
		LayoutInflater inflate = LayoutInflater.from(context) ;
		mHeaderView = inflate.inflate(R.layout.stupid_header_layout, null);
		addView(mHeaderView);
		
		findViewById();
		
		initDefaultViews();
	}
	
	/**
	 * Caches each child view once, so the style methods and setters work on these fields instead
	 * of searching again.
	 */
	private void findViewById(){
		mHeaderLayout = (LinearLayout) findViewByHeaderViewId(R.id.stupid_header_layout);
		mRightText = (TextView) findViewByHeaderViewId(R.id.stupid_header_layout_right_text);
		mLeftDt = (DrawableText) findViewByHeaderViewId(R.id.stupid_header_layout_left_dt);
		mRightDt = (DrawableText) findViewByHeaderViewId(R.id.stupid_header_layout_right_dt);
		mTitle = (TextView) findViewByHeaderViewId(R.id.stupid_header_layout_title);
		// Unlike the other lookups, this searches this FrameLayout's whole tree; it finds the
		// segment control because the header view was already added in init.
		segmentGroup = (SegmentTabLayout) findViewById(R.id.stupid_header_layout_segment);
		segmentGroup.setTabData(mTitles);
		mMoreBtn = (ImageButton) findViewByHeaderViewId(R.id.stupid_header_layout_more_btn);
		mLeftLayout = (FrameLayout) findViewByHeaderViewId(R.id.stupid_header_layout_left_layout);
		mRightLayout = (RelativeLayout) findViewByHeaderViewId(R.id.stupid_header_layout_right_layout);
	}
	
	private View findViewByHeaderViewId(int id){
		return mHeaderView.findViewById(id) ;
	}
	
	private void initDefaultViews(){
		// Replaces the header's layout params with full width and the header_layout_height
		// dimension in pixels.
		final int defaultHeaderHeight = getResources().getDimensionPixelSize(R.dimen.header_layout_height);
		mHeaderLayout.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, defaultHeaderHeight) );
	}
	
	/**
	 * 初始化左侧  边 + btn  右侧 btn+边 的style
	 */
	public void initLeftDtRightDtStyle(int leftDrawableId, int rightDrawableId, String leftText, String rightText){
		// Shows the left block and hides the right block, so this style and initRightMoreStyle
		// exclude each other.
		mLeftLayout.setVisibility(View.VISIBLE);
		mRightLayout.setVisibility(View.GONE);
		// Null or empty text keeps whatever text the view already shows.
		if (!TextUtils.isEmpty(leftText)) {
			mLeftDt.setText(leftText);
		}
		if (!TextUtils.isEmpty(rightText)) {
			mRightDt.setText(rightText);
		}
		// The right drawable-text still gets a drawable and a click listener below, but stays
		// hidden until a caller makes it visible.
		mRightDt.setVisibility(View.GONE);
		mLeftDt.setDrawableResource(leftDrawableId) ;
		mRightDt.setDrawableResource(rightDrawableId) ;
		mLeftDt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnHeaderClickListener != null){
					mOnHeaderClickListener.onLeftDtClick() ;
				}
			}
		});
		mRightDt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnHeaderClickListener != null){
					mOnHeaderClickListener.onRightDtClick() ;
				}
			}
		});
		// Tab position maps to a flag: tab 1 reports onFavorClick(true), tab 0 reports false;
		// selecting the current tab again reports nothing.
		segmentGroup.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				if (mOnHeaderClickListener != null) {
					mOnHeaderClickListener.onFavorClick(position == 1);
				}
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
	}
	
	/**
	 * 初始化头部居中右侧 +btn的 样式
	 */
	public void initRightMoreStyle(String title){
		// The right button reports through onRightDtClick, the same callback as the right
		// drawable-text in the other style.
		mLeftLayout.setVisibility(View.GONE);
		mRightLayout.setVisibility(View.VISIBLE);
		mTitle.setText(title);
		mMoreBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnHeaderClickListener != null){
					mOnHeaderClickListener.onRightDtClick() ;
				}
			}
		});
	}
	
	/**
	 * 初始化头部居中 无按钮的 样式
	 */
	public void initNoneStyle(String title){
		// Hides the right button but sets no click listener, so an earlier listener on it stays in
		// place.
		mLeftLayout.setVisibility(View.GONE);
		mRightLayout.setVisibility(View.VISIBLE);
		mMoreBtn.setVisibility(View.GONE);
		mTitle.setText(title);
	}
	
	/**
	 * 是否编辑
	 * @param isEdit
	 */
	public void editManager(boolean isEdit) {
		// Makes the right text and the right button exclusive: true shows the text and hides the
		// button, false does the reverse.
		if (isEdit) {
			mRightText.setVisibility(View.VISIBLE);
			mMoreBtn.setVisibility(View.GONE);
		}else {
			mRightText.setVisibility(View.GONE);
			mMoreBtn.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 管理界面的头部
	 * @param title
	 */
	public void initManagerStyle(String title){
		mLeftLayout.setVisibility(View.GONE);
		mRightLayout.setVisibility(View.VISIBLE);
		mMoreBtn.setVisibility(View.VISIBLE);
		mMoreBtn.setImageResource(R.drawable.public_icon_set_o) ;
		// Tints the icon only when VersionUtil reports isMiniSo; otherwise the drawable keeps its
		// own colours.
		if (VersionUtil.getInstance(getContext()).isMiniSo()){
			mMoreBtn.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.main_text_yellow_color)));
		}
		mTitle.setText(title);
		mMoreBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnHeaderClickListener != null){
					mOnHeaderClickListener.onRightDtClick() ;
				}
			}
		});
		// Both the button and the right text report onRightDtClick, so a listener cannot tell them
		// apart and should use the edit state set through editManager.
		mRightText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mOnHeaderClickListener != null){
					mOnHeaderClickListener.onRightDtClick() ;
				}
			}
		});
	}
	
	//设置segment内容
	public void setSegmentGroupTitles(String[] titles){
		// Only the labels change; tab 1 still reports as the favourite tab.
		mTitles = titles;
		segmentGroup.setTabData(mTitles);
	}

	//设置点击的segment状态
	public void setSegmentGroupFavor(boolean isfavor){
		// Maps the flag back to a tab index, the reverse of the select listener: true selects tab
		// 1, false tab 0.
		segmentGroup.setCurrentTab(isfavor?1:0);
	}

	public void showLoadingView(boolean isShow) {
		// stupid_header_layout holds no loading layout, so mLoadingLayout stays null; the title is
		// then left as it is.
		if (mLoadingLayout == null) {
			return;
		}
		if (isShow) {
			mLoadingLayout.setVisibility(View.VISIBLE);
			mTitle.setVisibility(GONE);
		} else {
			mLoadingLayout.setVisibility(View.GONE);
			mTitle.setVisibility(VISIBLE);
		}
	}
	
	/**
	 * 设置左侧dt的text
	 * @param text
	 */
	public void setLeftDtText(String text){
		mLeftDt.setText(text) ;
	}
	
	/**
	 * 设置右侧dt的text
	 * @param text
	 */
	public void setRightDtText(String text){
		mRightDt.setText(text) ;
	}
	
	/**
	 * 
	 * 方法描述：设置左侧drawable
	 */
	public void setLeftDtDrawable(int id) {
		mLeftDt.setDrawableResource(id) ;
	}
	
	/**
	 * 
	 * 方法描述：设置右侧drawable
	 */
	public void setRightDtDrawable(int id) {
		mRightDt.setDrawableResource(id) ;
	}
	
	/**
	 * 方法描述：设置右侧btn
	 */
	public void setRightMoreDtDrawable(int id){
		mMoreBtn.setImageResource(id) ;
	}
	
	/**
	 * 方法描述：获取右侧Btn
	 */
	public ImageButton getRightAddBtn() {
		return mMoreBtn ;
	}

	public void setFavorEnable(int type){
		// Takes the tab index directly, so 0 or 1 have the same effect as
		// setSegmentGroupFavor(false) or (true).
		segmentGroup.setCurrentTab(type);
	}

	/**
	 * 方法描述：设置头部背景
	 */
	public void setBackgroudResource(int id) {
		mHeaderLayout.setBackgroundResource(id) ;
	}
	
	public void setOnHeaderClickListener(onHeaderClickListener onHeaderClickListener) {
		this.mOnHeaderClickListener = onHeaderClickListener;
	}

	public interface onHeaderClickListener {
		void onLeftDtClick();
		void onRightDtClick() ;
		void onDoubleClick() ;
		void onFavorClick(boolean isfavor);
		void onSearchClick();
	}
	
}
