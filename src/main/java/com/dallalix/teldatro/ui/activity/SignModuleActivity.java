/*
 * Hosts the sign module as a two-page ViewPager, SignChangeFragment then
 * AttendanceApplicationFragment, under a segment tab bar. Tab selection moves the pager, and page
 * selection moves the tab back, so the two stay in step whichever one the user touches. initViews
 * builds the pages and asks the presenter to run doGetGroupIsApplysRequest. The back button hides
 * the keyboard and finishes, and the detail text opens SignDetailActivity. A result with request
 * code 10 re-runs the location check, either through GeoLocationHelper on the WebView or on the
 * kept SignChangeFragment.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.ISignModuleView;
import com.dallalix.teldatro.ui.activity.presenter.SignModulePresenter;
import com.dallalix.teldatro.ui.adapter.SignModulePageAdapter;
import com.dallalix.teldatro.ui.fragment.AttendanceApplicationFragment;
import com.dallalix.teldatro.ui.fragment.SignChangeFragment;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.helper.GeoLocationHelper;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

public class SignModuleActivity extends BaseMvpActivity<ISignModuleView, SignModulePresenter> implements ISignModuleView, ViewPager.OnPageChangeListener {

	@BindView(R.id.viewpage)
	ViewPager viewpage;

	/**
	 * The order of this list sets the page index and must line up with the titles in
	 * R.array.sign_module_title.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();

	/**
	 * A direct reference is kept so onActivityResult can call checkLocation on the first page.
	 */
	private SignChangeFragment signChangeFragment;

	@BindView(R.id.stupid_header_layout_segment)
	SegmentTabLayout stupidHeaderLayoutSegment;

	@BindView(R.id.iv_back)
	ImageView ivBack;

	@BindView(R.id.tv_detaile)
	TextView tvDetaile;

	@BindView(R.id.web)
	WebView mWeb;

	@Override public SignModulePresenter createPresenter() {
		return new SignModulePresenter();
	}

	@Override protected void addEvents() {
		stupidHeaderLayoutSegment.setOnTabSelectListener(new OnTabSelectListener() {
			@Override public void onTabSelect(int position) {
				// The guard skips the page change if the pager field is null, for example after
				// the bindings have been cleared.
				if (viewpage != null)
					viewpage.setCurrentItem(position);
			}

			@Override public void onTabReselect(int position) {
			}
		});
		// dealClickAction tells the two views apart by comparing references.
		setSomeOnClickListeners(ivBack, tvDetaile);
	}

	@Override protected void initViews() {
		//设置标头数据
		String[] mTitles = getResources().getStringArray(R.array.sign_module_title);
		stupidHeaderLayoutSegment.setTabData(mTitles);
		// Clearing first keeps the pages at two if initViews runs again on the same instance.
		fragmentList.clear();
		signChangeFragment = new SignChangeFragment();
		fragmentList.add(signChangeFragment);
		fragmentList.add(new AttendanceApplicationFragment());
		viewpage.setAdapter(new SignModulePageAdapter(getSupportFragmentManager(), fragmentList));
		viewpage.addOnPageChangeListener(this);
		// Page 0 is the sign-change page, matching the first tab.
		viewpage.setCurrentItem(0);
		// The presenter receives this activity as the view that handles its response.
		getPresenter().doGetGroupIsApplysRequest(this);
	}

	@Override public void onNetConnected(NetUtils.NetType type) {

	}

	@Override public void onNetDisconnected() {

	}

	@Override protected int provideContentViewId() {
		return R.layout.activity_signmodule;
	}

	@Override protected void getIntentData(Bundle bundle) {

	}

	@Override protected void handlerMessage(Message msg) {

	}

	@Override protected void onResume() {
		super.onResume();
	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override public void onPageSelected(int position) {
		// This keeps the tab highlight in step when the user swipes instead of tapping a tab.
		stupidHeaderLayoutSegment.setCurrentTab(position);
	}

	@Override public void onPageScrollStateChanged(int state) {
	}

	@Override protected void dealClickAction(View v) {
		if (v == ivBack) {
			//隐藏虚拟键盘
			CommonUtils.hideInputMethod(getApplicationContext(), v);
			// finishAfterTransition lets a shared-element exit transition play where one is set.
			ActivityCompat.finishAfterTransition(this);
		} else if (v == tvDetaile)
			readyGo(SignDetailActivity.class);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10 acts. With 10, isOpretail true checks location through the WebView,
		// otherwise SignChangeFragment.checkLocation runs. Code 1 and any other code do nothing
		// here.
		if (requestCode != 1) {
			// 10: returned from the location service settings
			if (requestCode == 10)
				if (VersionUtil.getInstance(this).isOpretail())
					GeoLocationHelper.getInstance(this).checkLocationService(mWeb);
				else
					signChangeFragment.checkLocation();
		}
	}
}
