/*
 * Runs the ticket trace screen: three pages (member, POS and normal lists), a search box, a
 * right-side filter drawer for store, start date, end date and return goods, and menu actions for
 * filtering and downloading. Lists are refreshed by posting TicketRefreshEvent on EventBus rather
 * than by calling the fragments: keyword events come from page changes and the debounced
 * searchThread, and filter events come from sortData. ChooseStoreEvent and TicketMemberSelectEvent
 * arrive the same way and update the drawer and member filter. onCreate loads the trace time
 * configuration into static fields of TicketApi. The fragments list is fixed as member, POS,
 * normal, and the index casts depend on that order.
 */
package com.dallalix.teldatro.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.teldatro.api.OkHttpRequest;
import com.jakewharton.rxbinding2.view.RxView;
import com.dallalix.lib_video.utils.VideoCacheManager;
import com.dallalix.teldatro.R;
import com.teldatro.lib_pos.event.TicketRefreshEvent;
import com.dallalix.teldatro.listener.ITicketCallback;
import com.dallalix.teldatro.ui.fragment.TicketListMemberFragment;
import com.dallalix.teldatro.ui.fragment.TicketListNormalFragment;
import com.dallalix.teldatro.ui.fragment.TicketListPosFragment;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.ticket.TicketApi;
import com.teldatro.api.ticket.TicketParamsSet;
import com.teldatro.event.choose.ChooseStoreEvent;
import com.teldatro.event.membership.TicketMemberSelectEvent;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.ui.base.mvp.BaseVPMvpActivity;
import com.teldatro.ui.base.mvp.presenter.BaseBlankMvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.MonthSelectView;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.dialog.SweetYMDHMDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单溯源列表
 *
 */

@Route(path = "/app/TicketListActivity")
public class TicketListActivity extends BaseVPMvpActivity<MvpView, BaseBlankMvpPresenter> implements MvpView, ITicketCallback {

    /**
     * Typing only stores the keyword; a search runs after a delete or an IME send/Enter, through
     * searchThread.
     */
    @BindView(R.id.ticket_search_edittext)
    XEditText mSearch;

    @BindView(R.id.ticket_detail_drawer_root)
    DrawerLayout mDrawerRoot;

    @BindView(R.id.ticket_detail_reset)
    TextView mReset;

    @BindView(R.id.ticket_detail_submit)
    TextView mSubmit;

    /**
     * Last text seen by afterTextChanged; emptied on every page change and sent with keyword
     * refresh events.
     */
    private String searchKeyWord = "";

    /**
     * Order set by getFragments: 0 member, 1 POS, 2 normal; initViews and onNavigationClick cast
     * entries by these indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept apart from the list so member filter events can be applied without a cast.
     */
    private TicketListMemberFragment mTicketListMemberFragment;

    /**
     * Store id from the last ChooseStoreEvent as a string; "" means no store chosen and is
     * restored by resetDrawer.
     */
    private String selectedId = "";

    /**
     * Both dates are "yyyy-MM-dd" strings set from the date dialog and stay "" until a date is
     * confirmed.
     */
    private String startTime = "";

    private String endTime = "";

    @BindView(R.id.tv_ticket_shop_select)
    TextView shopSelectTv;

    @BindView(R.id.tv_ticket_start_time_select)
    TextView startTimeSelectTv;

    @BindView(R.id.tv_ticket_end_time_select)
    TextView endTimeSelectTv;

    /**
     * Replaced on each showDatePopWindow call; the dialog callbacks dismiss whichever dialog this
     * field holds.
     */
    private SweetYMDHMDialog ymdDialog;

    /**
     * Its state goes into every filter event, even on the normal page where its row is hidden.
     */
    @BindView(R.id.switch_ticket_return_goods)
    Switch returnGoodsSwitch;

    @BindView(R.id.ll_ticket_return_goods_root)
    LinearLayout rootReturnGoodsLl;

    @BindView(R.id.iv_ticket_close_drawer)
    ImageView closeDrawerIv;

    /**
     * Page index used by the filter menu; -1 until a page change or a STORE_HOME start sets it.
     */
    private int mPosition = -1;

    /**
     * Passed to the member list's resetData when onNavigationClick restores the search view.
     */
    private String mDepId = "";

    /**
     * Read from the "FROME" key; "STORE_HOME" makes initViews open the POS page first.
     */
    private String mFrom = "";

    /**
     * Last member filter chosen, or null after a reset; given to the member fragment when it is
     * created and to the member filter screen.
     */
    private TicketMemberSelectEvent mEvent;

    /**
     * Delay in milliseconds before searchThread runs; posting again within this time starts the
     * wait over.
     */
    private static final int SEARCH_PERIOD = 600;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ticket_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.ticket_track);
        getPresenter().setContext(this);
        VideoCacheManager.getInstance().findVideoCacheInfo(this, new VideoCacheManager.IVideoCacheManagerCallback() {
            @Override
            public void onGetModel() {
                // Runs once video cache info is found: the POS and normal lists reload their
                // dates. If the pages are not in the list yet, the cast or get throws and the
                // error is only printed.
                try {
                    ((TicketListPosFragment) fragments.get(1)).refreshDate();
                    ((TicketListNormalFragment) fragments.get(2)).refreshDate();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // mFrom is read in getIntentData, which must have run by this point for the jump to
        // happen.
        if ("STORE_HOME".equals(mFrom)) {
            indicatorView.setCurrentItem(1);
            // Jumps to the POS page without animation and records it in mPosition so the filter
            // menu matches the page.
            mIndicatorPager.setCurrentItem(1, false);
            mPosition = 1;
            EventBus.getDefault().post(new TicketRefreshEvent(viewPager.getCurrentItem(), searchKeyWord));
        }
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public String[] getIndicatorTitles() {
        // Three titles, matching the three pages built in getFragments.
        return getResources().getStringArray(R.array.ticket_list_titles2);
    }

    @Override
    public List<? extends Fragment> getFragments() {
        // The member list starts from any filter already held in mEvent; the other two lists get
        // this activity as their ITicketCallback.
        mTicketListMemberFragment = TicketListMemberFragment.getInstance(false, "", this, null, mEvent);
        fragments.add(mTicketListMemberFragment);
        fragments.add(TicketListPosFragment.getInstance(false, "", this, null));
        fragments.add(TicketListNormalFragment.getInstance(false, "", this, null));
        return fragments;
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // Reads only the origin flag from the bundle it is handed.
        mFrom = savedInstanceState.getString("FROME");
    }

    /**
     * 获取回看和录屏时间配置表
     */
    private void getTraceConfigs() {
        // Loads the trace look-back times: data.traceStartPreTime and data.traceEndPostTime go
        // into the static TicketApi.startTime and endTime. A response without those keys or that
        // is not JSON falls into the catch and setDefaultValue is used instead. Error and failure
        // callbacks only call super, so earlier values stay.
        TicketApi.getInstance().getTraceConfigs(TicketParamsSet.getBaseParams(this), new OnResponseCallback2<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    TicketApi.startTime = JSONObject.parseObject(response).getJSONObject("data").getInteger("traceStartPreTime");
                    TicketApi.endTime = JSONObject.parseObject(response).getJSONObject("data").getInteger("traceEndPostTime");
                }catch (Exception e) {
                    TicketApi.getInstance().setDefaultValue();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int statuCode, String error_msg) {
                super.onFailure(statuCode, error_msg);
            }
        });
    }

    @Override
    protected void pageChange(int position) {
        super.pageChange(position);
        // While mSearch is null nothing below runs, including the mPosition update.
        if (mSearch != null) {
            // The member page (0) gets its own hint; pages 1 and 2 share the general hint.
            if (position == 0) {
                mSearch.setXEditTextContent("");
                mSearch.setXEditTextHit(getString(R.string.ticket_search_hint_member));
                searchKeyWord = "";
            } else {
                mSearch.setXEditTextContent("");
                mSearch.setXEditTextHit(getString(R.string.ticket_search_hint));
                searchKeyWord = "";
            }
            mPosition = position;
            // Refreshes the newly selected page with an empty keyword, so switching pages drops
            // the old search.
            EventBus.getDefault().post(new TicketRefreshEvent(viewPager.getCurrentItem(), searchKeyWord));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void addEvents() {
        // 注册监听
        mSearch.setOnXEditTextChangedListener(new XEditText.onXEditTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; the request itself waits for a delete or an editor action.
                searchKeyWord = s.toString();
            }
        });

        mSearch.setOnXEditTextDeleteListener(new XEditText.onXEditTextDeleteListener() {
            @Override
            public void onTextDelete() {
                // Debounce: drop any pending searchThread, call OkHttpRequest.cancelAll, and
                // schedule again. For example two deletes 300 ms apart lead to a single search 600
                // ms after the second.
                mHandler.removeCallbacks(searchThread);
                OkHttpRequest.cancelAll();
                mHandler.postDelayed(searchThread, SEARCH_PERIOD);
            }
        });

        mSearch.getXEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may arrive with a null KeyEvent, hence the null check before reading
                // the key code; returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mHandler.removeCallbacks(searchThread);
                    OkHttpRequest.cancelAll();
                    mHandler.postDelayed(searchThread, SEARCH_PERIOD);
                    return true;
                }
                return false;
            }
        });

        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDrawer();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer closes before the filter event is posted; the drawer fields are only
                // sent here, not when they change.
                mDrawerRoot.closeDrawers();
                sortData();
            }
        });
        shopSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 99 and this class's simple name go to the store chooser;
                // shopSelectTv and selectedId are set only from a ChooseStoreEvent in
                // onEventMainThread.
                CommonIntentUtils.goToStoreChoose(TicketListActivity.this, 99, TicketListActivity.class.getSimpleName());
            }
        });
        closeDrawerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerRoot.closeDrawer(Gravity.END);
            }
        });

        // throttleFirst drops taps within 600 ms of the first, so a fast double tap opens one
        // dialog; the current startTime becomes the dialog's starting point.
        RxView.clicks(startTimeSelectTv).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showDatePopWindow(true, startTime);
            }
        });

        RxView.clicks(endTimeSelectTv).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showDatePopWindow(false, endTime);
            }
        });
    }

    /**
     * Reads the current page and keyword when it runs, not when it was posted, so the latest text
     * is searched.
     */
    private Runnable searchThread = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new TicketRefreshEvent(viewPager.getCurrentItem(), searchKeyWord));
        }
    };

    /**
     * 根据选框信息，发送排序信号
     */
    private void sortData() {
        // Filter events carry store id, both dates and the return goods state, but no page index
        // or keyword.
        TicketRefreshEvent event = new TicketRefreshEvent(selectedId, startTime, endTime, returnGoodsSwitch.isChecked());
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean onNavigationClick() {
        // A hidden search box means the search view is restored: title, the first two menu items
        // and the box come back, and all three lists reset. The flag goes back to the base class:
        // false after restoring, true when the box is already visible.
        if (mSearch.getVisibility() == View.GONE) {
            setTitle(R.string.ticket_track);
            mToolbar.getMenu().getItem(0).setVisible(true);
            mToolbar.getMenu().getItem(1).setVisible(true);
            mSearch.setVisibility(View.VISIBLE);
            // 重置搜索结果
            ((TicketListMemberFragment) fragments.get(0)).resetData(mDepId);
            ((TicketListPosFragment) fragments.get(1)).resetData();
            ((TicketListNormalFragment) fragments.get(2)).resetData();
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onGetDevicesIdList(TicketModel model, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video cache data kept for this screen after the base teardown.
        VideoCacheManager.getInstance().clearData();
    }

    @Override
    public void onStartDownloadVideo(TicketModel model, int downoadType) {

    }

    @Override
    public BaseBlankMvpPresenter createPresenter() {
        return new BaseBlankMvpPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Trace times are requested once for each creation of the activity.
        getTraceConfigs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onNavigationClick reads items 0 and 1 of this menu, so it needs at least two items.
        getMenuInflater().inflate(R.menu.menu_ticket_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_filter: {
                // The filter action depends on the page: 0 opens the member filter screen, with
                // the current filter under "TICKET_MEMBER_SELECT" if one is set; 1 shows the
                // return goods row and opens the drawer; 2 hides that row first.
                switch (mPosition) {
                    case 0: {
                        Bundle bundle = new Bundle();
                        if (mEvent != null) {
                            bundle.putSerializable("TICKET_MEMBER_SELECT", mEvent);
                        }
                        readyGo(TicketMemberSelectActivity.class, bundle);
                    }
                    break;
                    case 1: {
                        rootReturnGoodsLl.setVisibility(View.VISIBLE);
                        mDrawerRoot.openDrawer(Gravity.RIGHT);
                    }
                    break;
                    case 2: {
                        rootReturnGoodsLl.setVisibility(View.GONE);
                        mDrawerRoot.openDrawer(Gravity.RIGHT);
                    }
                    break;
                    default: {
                        // Reached with mPosition -1, before any page change; the drawer opens and
                        // the return goods row keeps its last visibility.
                        mDrawerRoot.openDrawer(Gravity.RIGHT);
                    }
                }
                break;
            }
            case R.id.action_download: {
                // 跳转到下载页面
                IntentUtils.readyGo(this, TicketDownloadListActivity.class);
                break;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        // Every handled item reports the menu action as consumed.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only Back, closes an open drawer and is consumed; otherwise the key goes to
        // the base class.
        if (mDrawerRoot != null && mDrawerRoot.isDrawerOpen(Gravity.END)) {
            mDrawerRoot.closeDrawer(Gravity.END);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重置筛选面板
     */
    private void resetDrawer() {
        // Clears the panel and the three filter strings without posting an event; the lists keep
        // their filter until the next submit.
        shopSelectTv.setText("");
        startTimeSelectTv.setText("");
        endTimeSelectTv.setText("");
        returnGoodsSwitch.setChecked(false);
        startTime = endTime = selectedId = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseStoreEvent event) {
        if (event != null) {
            // The shop id becomes a string by concatenation; the event is expected to hold a shop,
            // since getFavorShop is not null-checked.
            selectedId = event.getFavorShop().getId() + "";
            shopSelectTv.setText(event.getFavorShop().getName());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketMemberSelectEvent(TicketMemberSelectEvent event) {
        if (event != null) {
            // A reset event only forgets the filter, so the next filter screen opens empty; the
            // member list is reloaded only for a real selection.
            if (event.isReset()) {
                mEvent = null;
            } else {
                mEvent = event;
                mTicketListMemberFragment.resetData(event);
            }
        }
    }

    /**
     * 显示时间选择器
     */
    private void showDatePopWindow(boolean isStart, String pointTimeStr) {
        // Each call builds a new dialog, so an earlier one is no longer reachable through
        // ymdDialog.
        ymdDialog = new SweetYMDHMDialog(this, new MonthSelectView.CallBack() {

            @Override
            public void confirm(int year, int month, int day, int hour, int minute, int second, int millisecond) {
                try {
                    // Only year, month and day are kept. The old Date constructor counts years
                    // from 1900 and months from 0, so year y is passed as y - 1900 and month 3 as
                    // 2, and the formatter prints "03".
                    java.text.DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(year - 1900, month - 1, day);
                    // This local shadows the field and holds the picked date for both the start
                    // and the end case.
                    String startTime = formatter.format(date);

                    if (isStart) {
                        // A start date is accepted only if compareDate allows it against the end
                        // date shown; on rejection the dialog stays open.
                        if (compareDate(startTime, endTimeSelectTv.getText().toString())) {
                            TicketListActivity.this.startTime = startTime;
                            startTimeSelectTv.setText(startTime);
                            ymdDialog.dismiss();
                        }
                    } else {
                        // The end date is checked against the start date shown in the panel.
                        if (compareDate(startTimeSelectTv.getText().toString(), startTime)) {
                            TicketListActivity.this.endTime = startTime;
                            endTimeSelectTv.setText(startTime);
                            ymdDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancel() {
                ymdDialog.dismiss();
            }
        }, 1);

        // Opens the dialog on the date already chosen, when there is one.
        if (!TextUtils.isEmpty(pointTimeStr)) {
            ymdDialog.setPointTimeMills(DateChangeUtils.transForMills(pointTimeStr));
        }
        ymdDialog.show();
    }

    private boolean compareDate(String startTime, String endTime) {
        // A result of 1 from compareTwoDate counts as start after end: the toast is shown and the
        // pick is refused; any other result is accepted.
        if (DateChangeUtils.compareTwoDate(startTime, endTime) == 1) {
            ToastUtil.showToast(this, R.string.problem_time_error);
            return false;
        } else {
            return true;
        }
    }
}
