/*
 * Hosts the three main tabs (conversations, contacts and attendance applications) in a pager with
 * swiping turned off, so pages change only when a tab view is clicked. initViews fills each tab
 * view's icon and title from the two resource arrays, adds the three fragments in the same order
 * and keeps the tab selection in step through the pager's page-change callback. A user-status
 * listener is set on TIMManager in addEvents and cleared in onDestroy.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.IHomeConversationView;
import com.dallalix.teldatro.ui.activity.presenter.HomeConversationPresenter;
import com.dallalix.teldatro.ui.fragment.FragmentContact;
import com.dallalix.teldatro.ui.fragment.FragmentConversation;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.lib_sign.fragment.AttendanceApplicationFragment;
import com.teldatro.ui.base.TabPagerFragmentAdapter;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.socks.library.KLog;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;

import java.util.ArrayList;
import java.util.List;

public class HomeConversationActivity extends BaseMvpActivity<IHomeConversationView, HomeConversationPresenter>
		implements IHomeConversationView {
	
	@BindView(R.id.view_tab_0)
	View viewTab0;
	@BindView(R.id.view_tab_1)
	View viewTab1;
	@BindView(R.id.view_tab_2)
	View viewTab2;
	@BindView(R.id.home_container)
	NoneScrollPager mContainer;
	private ImageView msgUnread;
	
	// tabItem的对应的Fragment
	private FragmentConversation fragmentConversation;
	private FragmentContact fragmentContact;
	private AttendanceApplicationFragment attendanceApplicationFragment;
	/**
	 * The order of fragments added here fixes page indexes 0, 1 and 2, which must match the tab
	 * views and the title and icon arrays.
	 */
	private List<Fragment> mListFragments = new ArrayList<>();
	
	// 标题资源ID
	private int[] mTitleArray = {R.string.home_conversation_tab, R.string.home_contact_tab,
	                             R.string.home_setting_tab};
	
	// ICON资源ID
	private int[] mImageViewArray = {R.drawable.tab_conversation, R.drawable.tab_contact,
	                                 R.drawable.tab_setting};
	
	/**
	 * Index of the page last selected in the pager, set by onPageSelected.
	 */
	private int selectedIndex = 0;
	
	@Override
	public HomeConversationPresenter createPresenter() {
		return new HomeConversationPresenter();
	}
	
	@Override
	protected void getIntentData(Bundle data) {
	
	}
	
	@Override
	protected void handlerMessage(Message msg) {
	
	}
	
	@Override
	protected void dealClickAction(View v) {
		// Smooth scrolling is off, so the page switches without animation.
		if (v == viewTab0) {
			mContainer.setCurrentItem(0, false);
		} else if (v == viewTab1) {
			mContainer.setCurrentItem(1, false);
		} else if (v == viewTab2) {
			mContainer.setCurrentItem(2, false);
		}
	}
	
	@Override
	protected void addEvents() {
		// Both status events only write a log entry; the listener is removed again in onDestroy.
		TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
			
			@Override
			public void onForceOffline() {
				KLog.d("receive force offline message");
			}
			
			@Override
			public void onUserSigExpired() {
				KLog.d("票据过期，需要重新登录");
			}
		});
	}
	
	
	@Override
	protected void initViews() {
		// 按照指定格式加载底部布局
		initTabItemView(viewTab0, 0);
		
		initTabItemView(viewTab1, 1);
		
		initTabItemView(viewTab2, 2);
		
		setSupportFastClick(viewTab0, viewTab1, viewTab2);
		setSomeOnClickListeners(viewTab0, viewTab1, viewTab2);
		
		// 将三个tabItem对应的分Fragment添加到集合中
		fragmentConversation = new FragmentConversation();
		mListFragments.add(fragmentConversation);
		
		fragmentContact = new FragmentContact();
		mListFragments.add(fragmentContact);
		
		attendanceApplicationFragment = new AttendanceApplicationFragment();
		mListFragments.add(attendanceApplicationFragment);
		
		// 设置适配器
		mContainer.setPagingEnabled(false);
		// A limit of 3 with three pages keeps every fragment alive while switching tabs.
		mContainer.setOffscreenPageLimit(3);
		mContainer.setAdapter(new TabPagerFragmentAdapter(getSupportFragmentManager(), mListFragments));
		mContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				// Highlighting is driven from the pager, so it follows any page change, including
				// ones made by tab clicks.
				selectedIndex = position;
				viewTab0.setSelected(position == 0);
				viewTab1.setSelected(position == 1);
				viewTab2.setSelected(position == 2);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 绑定 Activity,初始化 View
		ButterKnife.bind(this);
	}
	
	@Override
	protected void onDestroy() {
		// Clears the global listener so TIMManager keeps no reference to this activity after it is
		// destroyed.
		TIMManager.getInstance().setUserStatusListener(null);
		super.onDestroy();
	}
	
	/**
	 * 按照指定格式加载底部布局
	 *
	 * @param index
	 */
	private void initTabItemView(View v, int index) {
		
		// index selects an entry in both resource arrays, so it must be 0, 1 or 2.
		ImageView imageView = (ImageView) v.findViewById(R.id.icon);
		imageView.setImageResource(mImageViewArray[index]);
		
		TextView textView = (TextView) v.findViewById(R.id.title);
		textView.setText(mTitleArray[index]);
		
		// Only the first tab holds the unread badge, which is kept for setMsgUnread.
		if (index == 0) {
			msgUnread = (ImageView)v.findViewById(R.id.tabUnread);
		}
	}
	
	/**
	 * msgUnread is found in initViews, so this must not be called before initViews has run.
	 */
	public void setMsgUnread(boolean isShow) {
		msgUnread.setVisibility(isShow?View.VISIBLE:View.GONE);
	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {
	
	}
	
	@Override
	public void onNetDisconnected() {
	
	}
	
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_homeconversation;
	}


}
