/*
 * Lets the user type a keyword, choose which kind of search to run, and returns the keyword and
 * chosen type to the calling screen as an activity result. initViews reads the keyword, tag and
 * title from the launching intent, loads the per-user history from shared preferences and builds
 * the history chips before it prefills the box, so the chips are built while the box is still
 * empty. A TextWatcher on the box switches between the history panel and the option rows, and the
 * value of tag decides which rows are shown. Choosing a row calls searchResult, which saves the
 * keyword to history and then finishes.
 */
package com.dallalix.teldatro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dallalix.teldatro.R;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkCircleSearchActivity extends ToolbarActivity {

	@BindView(R.id.handover_search_history_layout)
	LinearLayout mHistoryLayout;
	@BindView(R.id.handover_search_options_layout)
	LinearLayout mOptionsLayout;
	@BindView(R.id.handover_search_content)
	EditText mContent;
	@BindView(R.id.handover_search_clear)
	ImageView mClear;
	@BindView(R.id.handover_search_dept_hint_txt)
	TextView mDeptHint;
	@BindView(R.id.handover_search_comment_hint_txt)
	TextView mCommentHint;
	@BindView(R.id.handover_search_workcircle_hint_txt)
	TextView mWorkCircleHint;
	@BindView(R.id.handover_search_dept_hint_layout)
	LinearLayout mDeptLayout;
	@BindView(R.id.handover_search_comment_hint_layout)
	LinearLayout mCommentLayout;
	@BindView(R.id.handover_search_workcircle_hint_layout)
	LinearLayout mWorkCircleLayout;
	@BindView(R.id.handover_search_cancel)
	TextView mCancel;
	@BindView(R.id.handover_search_history_flow)
	FlowLayout mHistoryFlow;

	/**
	 * Type codes that searchResult puts into the result bundle under SEARCH_TYPE.
	 */
	private static final int WORKCIRCLE = 1;
	private static final int COMMENT = 2;
	private static final int DEPARTMENT = 3;

	// 对于搜索历史的处理
	private static final int MAX_SEARCH_HISTORY = 8;
	/**
	 * Newest first. loadLocalSearchHistory may replace this with the stored list, and adding a new
	 * keyword trims the list to MAX_SEARCH_HISTORY entries.
	 */
	private List<String> searchHistorys = new ArrayList<>();

	private String keyWord;

	private String searchContent;

	private int searchType = -1; // -1 无意义 1 工作圈 2 评论 3 部门

    /**
     * Read from the intent's "tag" extra, with -1 when it is absent. afterTextChanged shows all
     * three option rows for 0 and only the work-circle row for 1 or 2. Any other value leaves row
     * visibility unchanged. The value is also passed back in the result.
     */
    private int tag = -1;

	/**
	 * Opens the soft keyboard on the search box. onResume posts it with a delay and onPause
	 * removes it.
	 */
	private final Runnable mShowInputRunnable = new Runnable() {

		@Override
		public void run() {
			CommonUtils.showInputMethod(WorkCircleSearchActivity.this, mContent);
		}
	};
	
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_work_circle_search;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because this is a delayed post, pausing within 500 ms cancels it in onPause before the
		// keyboard opens.
		mHandler.postDelayed(mShowInputRunnable, 500);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeCallbacks(mShowInputRunnable);
		// 强制隐藏Android 输入法窗口
		CommonUtils.hideInputMethod(this, mContent);
	}

	@Override
	protected void addEvents() {

		// Each option row starts a search only when the box holds non-blank text. Clicking it with
		// blank text leaves the screen open and does nothing.
		mCommentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isBlank(mContent.getText().toString())){
					searchResult(COMMENT);
				}
			}
		});

		mDeptLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isBlank(mContent.getText().toString())){
					searchResult(DEPARTMENT);
				}
			}
		});

		mWorkCircleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isBlank(mContent.getText().toString())){
					searchResult(WORKCIRCLE);
				}
			}
		});

		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text also fires afterTextChanged, whose blank branch shows history
				// and hides the options.
				if(!StringUtils.isBlank(mContent.getText().toString())){
					mContent.setText("");
					mHistoryLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		mContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Non-blank text replaces the history panel with the option rows.
				if(!StringUtils.isBlank(s.toString())){
					mHistoryLayout.setVisibility(View.GONE);
					mOptionsLayout.setVisibility(View.VISIBLE);
					if(tag == 0){
                        mWorkCircleLayout.setVisibility(View.VISIBLE);
                        mCommentLayout.setVisibility(View.VISIBLE);
                        mDeptLayout.setVisibility(View.VISIBLE);
                        // Each hint is a string resource formatted with the typed text, and the
                        // span colors the first occurrence of that text. For example, typing "abc"
                        // where the formatted hint places it at index 4 colors indices 4 to 7.
                        SpannableString hintCommentSp = new SpannableString(getString(R.string.handover_search_comment_hint,s.toString()));
                        hintCommentSp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color)),hintCommentSp.toString().indexOf(s.toString())
                                ,hintCommentSp.toString().indexOf(s.toString()) + s.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        mCommentHint.setText(hintCommentSp);

                        SpannableString hintWorkCircleSp = new SpannableString(getString(R.string.handover_search_workcircle_hint,s.toString()));
                        hintWorkCircleSp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color)),hintWorkCircleSp.toString().indexOf(s.toString())
                                ,hintWorkCircleSp.toString().indexOf(s.toString()) + s.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        mWorkCircleHint.setText(hintWorkCircleSp);

                        SpannableString hintDeptSp = new SpannableString(getString(R.string.handover_search_dept_hint,s.toString()));
                        hintDeptSp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color)),hintDeptSp.toString().indexOf(s.toString())
                                ,hintDeptSp.toString().indexOf(s.toString()) + s.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        mDeptHint.setText(hintDeptSp);
                    }
					// For tags 1 and 2 only the work-circle row stays visible, with a different
					// hint string for each. Clicking it still reports WORKCIRCLE.
					if(tag == 1){
						mWorkCircleLayout.setVisibility(View.VISIBLE);
						mCommentLayout.setVisibility(View.GONE);
						mDeptLayout.setVisibility(View.GONE);
						SpannableString sp = new SpannableString(getString(R.string.handover_search_circle_hint,s.toString()));
						sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color)),sp.toString().indexOf(s.toString())
								,sp.toString().indexOf(s.toString()) + s.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						mWorkCircleHint.setText(sp);
					}
					if(tag == 2){
						mWorkCircleLayout.setVisibility(View.VISIBLE);
						mCommentLayout.setVisibility(View.GONE);
						mDeptLayout.setVisibility(View.GONE);
						SpannableString sp = new SpannableString(getString(R.string.handover_search_topic_hint,s.toString()));
						sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color)),sp.toString().indexOf(s.toString())
								,sp.toString().indexOf(s.toString()) + s.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						mWorkCircleHint.setText(sp);
					}

				}else{
					// Empty or blank text brings back the history panel and hides every option
					// row.
					mHistoryLayout.setVisibility(View.VISIBLE);
					mOptionsLayout.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void initViews() {
		// searchContent becomes the toolbar title.
		keyWord = getIntent().getStringExtra("SEARCH_KEYWORD");
        tag=getIntent().getIntExtra("tag",-1);
        searchContent = getIntent().getStringExtra("searchContent");
        setTitle(searchContent);
		// History must be loaded before initHistoryFlow builds chips from it.
		loadLocalSearchHistory();
		initHistoryFlow();
		// The keyword is set after the chips are built. setText then fires afterTextChanged, which
		// hides history and shows the option rows for the current tag.
		if(!StringUtils.isBlank(keyWord)){
			mContent.setText(keyWord);
			mContent.setSelection(keyWord.length());
		}
	}

	/**
	 * 检测本地是否有历史
	 */
	private void initHistoryFlow(){
		// Chips are built only when the box is empty. Tapping a chip only fills the box, and the
		// TextWatcher then switches to the option rows. It does not start a search.
		if(!StringUtils.isBlank(mContent.getText().toString())){
			mHistoryLayout.setVisibility(View.GONE);
		}else{
			if(searchHistorys.size() > 0){
				mHistoryLayout.setVisibility(View.VISIBLE);
				for(final String str : searchHistorys){
					TextView tv = new TextView(this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Margins and padding are raw pixel values, not dp.
					lp.setMargins(10, 10, 10, 10);
					tv.setLayoutParams(lp);
					tv.setBackgroundResource(R.drawable.shape_rect_round_gray_strong);
					tv.setText(str);
					tv.setTextColor(getResources().getColor(R.color.member_light_black));
					tv.setSingleLine(true);
					tv.setPadding(15, 7, 15, 7);
					tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mContent.setText(str);
							mContent.setSelection(str.length());
						}
					});
					tv.setGravity(Gravity.CENTER);
					mHistoryFlow.addView(tv);
				}
			}else{
				mHistoryLayout.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * 加载本地历史搜索
	 */
	private void loadLocalSearchHistory(){
		// History is stored as a JSON array string in the "workcircle_shared_preference" store,
		// keyed by the cached user's token, so each token has its own list. A blank stored value
		// keeps the initial empty list.
		String searchHistory = (String) SharedPreferencesUtils.getInstance("workcircle_shared_preference")
				.getParam(WorkCircleSearchActivity.this,getCachedUser().token,"");
		if(!StringUtils.isBlank(searchHistory)){
			searchHistorys = JSONObject.parseObject(searchHistory,new TypeReference<List<String>>(){});
		}
	}

	/**
	 * 执行搜索
	 */
	private void searchResult(int type){

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The keyword is passed through StringUtils.replaceBlank, and saveLocalSearchHistory
		// stores the same processed text.
		bundle.putString("SEARCH_KEYWORD", StringUtils.replaceBlank(mContent.getText().toString()));
		bundle.putInt("SEARCH_TYPE", type);
		bundle.putInt("tag",tag);
		intent.putExtras(bundle);
		// History is saved before setResult and finish, while the box text is still readable.
		saveLocalSearchHistory();
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * 检测并存储本次的搜索记录
	 */
	private void saveLocalSearchHistory() {

		// Recreated when null so that the inserts below always have a list.
		if (searchHistorys == null) {
			searchHistorys = new ArrayList<>();
		}
		// List.indexOf matches with equals, so a repeat must be exactly the same processed text to
		// count as a duplicate.
		int index = searchHistorys.indexOf(StringUtils.replaceBlank(mContent.getText().toString()));
		if (index == -1) {// 没有重复的，直接添加

			searchHistorys.add(0, StringUtils.replaceBlank(mContent.getText().toString()));
			// Example: with 8 stored entries, inserting at 0 makes 9, and the loop removes the
			// oldest entry at index 8.
			while (searchHistorys.size() > MAX_SEARCH_HISTORY) {
				searchHistorys.remove(searchHistorys.size() - 1);
			}
			SharedPreferencesUtils.getInstance("workcircle_shared_preference")
					.setParam(WorkCircleSearchActivity.this,
							getCachedUser().token,
							JSONObject.toJSONString(searchHistorys));

		} else {// 有重复的，删除原来的，把新的添加到0的位置（相当于刷新）
			// A repeated keyword moves to the front and the size is unchanged, so no trimming is
			// needed. Example: searching b in [a, b, c] gives [b, a, c].
			searchHistorys.remove(index);
			searchHistorys.add(0, StringUtils.replaceBlank(mContent.getText().toString()));
			SharedPreferencesUtils.getInstance("workcircle_shared_preference")
					.setParam(WorkCircleSearchActivity.this,
							getCachedUser().token,
							JSONObject.toJSONString(searchHistorys));
		}
	}

	/**
	 * The remaining overrides are required by the base class. This screen does nothing on clicks
	 * routed here, on network changes or on handler messages.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {

	}

	@Override
	public void onNetDisconnected() {

	}

	@Override
	protected void handlerMessage(Message msg) {

	}
}
