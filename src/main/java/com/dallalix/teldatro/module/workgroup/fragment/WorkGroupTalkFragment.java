/*
 * Hosts four topic pages in a pager and keeps a radio group, the pager position and four count
 * badges in step. Picking a radio button moves the pager without animation, and selecting a page
 * checks the matching button and asks the presenter for fresh counts. Counts come back through
 * getIndexCount, which updates the badges and posts an IndexCountEvent; handleEvent receives such
 * events, including this fragment's own post, and updates the badges again. The badges, the pages
 * and the EventBus registration are all set up in initialize, and the registration is dropped in
 * onDestroyView.
 */
package com.dallalix.teldatro.module.workgroup.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.event.IndexCountEvent;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTalkView;
import com.dallalix.teldatro.module.workgroup.presenter.WorkGroupTalkPresenter;
import com.dallalix.teldatro.module.workgroup.widget.BadgeView;
import com.teldatro.model.workgroup.IndexCountBean;
import com.teldatro.ui.base.mvp.BaseMvpFragment;
import com.teldatro.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkGroupTalkFragment extends BaseMvpFragment<IWorkGroupTalkView, WorkGroupTalkPresenter> implements IWorkGroupTalkView {
    @BindView(R.id.tip_btn_message)
    RadioButton tipRadioButton;
    @BindView(R.id.btn_topic_all)
    RadioButton allBtn;
    @BindView(R.id.btn_topic_attend)
    RadioButton attendBtn;
    @BindView(R.id.btn_topic_publish)
    RadioButton publishBtn;
    @BindView(R.id.group_topic_select)
    RadioGroup selectRadioGroup;
    @BindView(R.id.btn_all)
    Button all;
    @BindView(R.id.btn_attend)
    Button attend;
    @BindView(R.id.btn_message)
    Button message;
    @BindView(R.id.btn_publish)
    Button publish;
    @BindView(R.id.vp_topic_fragment)
    NoScrollViewPager topicVp;

    /**
     * Badges attached to the four plain buttons; they are null until initialize runs, so
     * getIndexCount and handleEvent depend on initialize having run first.
     */
    BadgeView allBadge;
    BadgeView attendBadge;
    BadgeView messageBadge;
    BadgeView publishBadge;


    private WorkGroupTopicAllFragment workGroupTopicAllFragment;
    private WorkGroupTopicAllFragment workGroupTopicAttendFragment;
    private WorkGroupTopicMessageFragment workGroupTopicMessageFragment;
    private WorkGroupTopicAllFragment workGroupTopicPublishFragment;
    /**
     * Latest counts from the presenter; starts as an empty bean and may be replaced by null, which
     * getIndexCount shows as zero on every badge.
     */
    private IndexCountBean bean = new IndexCountBean();

    /**
     * Page order here fixes the pager indices used by both listeners: all 0, attend 1, message 2,
     * publish 3.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static WorkGroupTalkFragment getInstance() {

        return new WorkGroupTalkFragment();
    }

    /**
     * Passes the search term to the three topic-list pages only; the message page is not told.
     * Each non-null page stores the term and reloads from page 1.
     */
    public void searchContent(String content) {
        if (workGroupTopicAllFragment != null) {
            workGroupTopicAllFragment.setSearchContent(content);
        }
        if (workGroupTopicAttendFragment != null) {
            workGroupTopicAttendFragment.setSearchContent(content);
        }
        if (workGroupTopicPublishFragment != null) {
            workGroupTopicPublishFragment.setSearchContent(content);
        }
    }


    @Override
    public WorkGroupTalkPresenter createPresenter() {
        return new WorkGroupTalkPresenter();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_workgroup_talk;
    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected void initialize() {
        // Registration must come before any IndexCountEvent is posted, or handleEvent misses it;
        // the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);

        allBadge = new BadgeView(mActivity, all);
        attendBadge = new BadgeView(mActivity, attend);
        messageBadge = new BadgeView(mActivity, message);
        publishBadge = new BadgeView(mActivity, publish);

        topicVp.setScroll(true);
        // Maps each radio id to its page index; an id matching none of the four leaves the pager
        // where it is.
        selectRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tip_btn_message) {
                    topicVp.setCurrentItem(2, false);
                } else if (checkedId == R.id.btn_topic_all) {
                    topicVp.setCurrentItem(0, false);
                } else if (checkedId == R.id.btn_topic_attend) {
                    topicVp.setCurrentItem(1, false);
                } else if (checkedId == R.id.btn_topic_publish) {
                    topicVp.setCurrentItem(3, false);
                }

            }
        });

        // The int passed to getInstance is the type each page sends with its list request, so the
        // all, attend and publish pages reuse one list class and differ only in that value.
        workGroupTopicAllFragment = WorkGroupTopicAllFragment.getInstance(-1);
        workGroupTopicAttendFragment = WorkGroupTopicAllFragment.getInstance(1);
        workGroupTopicMessageFragment = WorkGroupTopicMessageFragment.getInstance();
        workGroupTopicPublishFragment = WorkGroupTopicAllFragment.getInstance(2);

        fragmentList.add(workGroupTopicAllFragment);
        fragmentList.add(workGroupTopicAttendFragment);
        fragmentList.add(workGroupTopicMessageFragment);
        fragmentList.add(workGroupTopicPublishFragment);
        topicVp.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        topicVp.setCurrentItem(0, false);
        // A limit equal to the page count (4) keeps every page alive once built, so all three
        // topic lists load when the pager is first shown.
        topicVp.setOffscreenPageLimit(fragmentList.size());
        topicVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Counts are refreshed on every page change. Setting a radio button here fires the
                // group listener, which asks for the same page again, so the two listeners stay
                // consistent only while their index maps agree.
                getPresenter().getIndexCount(WorkGroupTalkFragment.this);
                if (position == 0) {
                    allBtn.setChecked(true);
                } else if (position == 1) {
                    attendBtn.setChecked(true);
                } else if (position == 2) {
                    tipRadioButton.setChecked(true);
                } else {
                    publishBtn.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(IndexCountEvent event) {
        IndexCountBean indexCountBean = event.getCountBean();
        if (indexCountBean != null) {
            allBadge.showBadgeViewWithNum(indexCountBean.getAll());
            attendBadge.showBadgeViewWithNum(indexCountBean.getJoin());
            messageBadge.showBadgeViewWithNum(indexCountBean.getMessage());
            publishBadge.showBadgeViewWithNum(indexCountBean.getCreate());
        }

    }

    @Override
    protected void fetchData() {

    }


    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves the prebuilt fragments from the shared list instead of creating new ones; getCount is
     * the list size, 4 here.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> items;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

    @Override
    public void getIndexCount(IndexCountBean bean) {
        this.bean = bean;
        allBadge.showBadgeViewWithNum(this.bean == null ? 0 : this.bean.getAll());
        attendBadge.showBadgeViewWithNum(this.bean == null ? 0 : this.bean.getJoin());
        messageBadge.showBadgeViewWithNum(this.bean == null ? 0 : this.bean.getMessage());
        publishBadge.showBadgeViewWithNum(this.bean == null ? 0 : this.bean.getCreate());
        EventBus.getDefault().post(new IndexCountEvent(bean));
    }
}
