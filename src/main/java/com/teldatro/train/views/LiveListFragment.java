/*
 * Shows a scrolling home screen of training courses: a banner, a row of course categories and
 * sections of courses, with paging and navigation to detail screens. getAllData starts three
 * requests: banners, categories and home sections. It zips their status codes and, on the main
 * thread, posts message 4097 so handlerMessage hands the shared lists to the adapter. The request
 * callbacks fill fields such as mCourseList, recommendCourseList, mPtoUrls and mCourseTypeList,
 * and the handler reads them later, so the zip must finish before the adapter is fed. EventBus
 * events and item or banner clicks open other screens or reload the data.
 */
package com.teldatro.train.views;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.event.problem.AlarmListEvent;
import com.teldatro.event.train.ClickFunctinItemEvent;
import com.teldatro.event.train.ClickMoreLiveEvent;
import com.teldatro.lib_statistic.WdzStatisticManager;
import com.teldatro.listener.IOnClickCallback;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.train.CollectListBean;
import com.teldatro.model.train.RefreshTrainBean;
import com.teldatro.model.ungroup.Advertisements;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.model.ungroup.CourseType;
import com.teldatro.model.ungroup.HomeTrain;
import com.teldatro.train.R;
import com.teldatro.train.R2;
import com.teldatro.train.activity.MineCourseListActivity;
import com.teldatro.train.adapters.AllLiveListAdapter;
import com.teldatro.train.listener.OnLiveItemClickListener;
import com.teldatro.train.utils.SetLiveInfoUtils;
import com.teldatro.train.utils.TencentIntentUtils;
import com.teldatro.train.widgets.SearchCoursePopWindow;
import com.teldatro.ui.base.BaseChangeFragment;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.StateView;
import com.socks.library.KLog;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the banner click listener and the course item click listener. It is registered on the
 * default EventBus from onCreate to onDestroy.
 */
public class LiveListFragment extends BaseChangeFragment implements OnBannerListener, OnLiveItemClickListener {
    private final String TAG = "liveListFragment";
    @BindView(R2.id.lib_train_base_hello_iv)
    ImageButton mBackIv;
    @BindView(R2.id.lib_train_base_stateview)
    StateView mListStateview;
    @BindView(R2.id.lib_train_base_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.lib_train_search_iv)
    TextView searchTv;
    @BindView(R2.id.train_title_rl)
    RelativeLayout trainTitleRl;
    @BindView(R2.id.title_view)
    View titleView;
    @BindView(R2.id.pop_view)
    View mPopView;
    private List<Advertisements> advertisementsArrayList;
    /**
     * Zero-based page index sent as page.pageNumber. Refresh resets it to 0, load-more raises it
     * by one, and a failed page lowers it again.
     */
    private int mPage = 0;
    /**
     * Page size used by getLiveList only; getNewList sends its own size of 20.
     */
    private int num = 4;
    /**
     * Index-aligned with mDesTitle and advertisementsArrayList, so banner position i in
     * OnBannerClick refers to the same advertisement.
     */
    private List<String> mPtoUrls = new ArrayList<>();
    private List<String> mDesTitle = new ArrayList<>();
    /**
     * Flattened list shown by the adapter: a header CourseInfor whose course type names a section,
     * followed by that section's courses.
     */
    private List<CourseInfor> mCourseList = new ArrayList<>();
    private List<CourseInfor> recommendCourseList = new ArrayList<>();
    private List<CourseInfor> collectCourseList = new ArrayList<>();
    private List<CourseType> mCourseTypeList = new ArrayList<>();
    /**
     * Category list plus an extra "all courses" entry with id -2, rebuilt by setAllFunctionResult
     * and handed to the search pop-up.
     */
    private List<CourseType> mSearchKeywordList = new ArrayList<>();
    private List<HomeTrain> mHomeTraingList = new ArrayList<>();
    /**
     * Holds a section type string, not a time. It is set from an unknown home section type or from
     * a paged response, and sent as the type of the next getLiveList request.
     */
    private String searchTime;
    /*课程分类*/
    private SearchCoursePopWindow mSearchCoursePop;
    private AllLiveListAdapter adapter;
    private IOnClickCallback mCallback;

    /**
     * Creates the fragment and stores the callback before it is attached.
     */
    public static LiveListFragment getInstance(IOnClickCallback callback) {
        LiveListFragment liveListFragment = new LiveListFragment();
        liveListFragment.setCallback(callback);
        return liveListFragment;

    }

    public void setCallback(IOnClickCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 4097 rebuilds the whole adapter from the shared lists, 4098 appends one fetched page, and
     * 4099 only stops the refresh indicator.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 4097:
                setRefresh(false);
                // Returns when the bound views are gone, so a late message after the view is
                // destroyed does not touch a null view.
                if (mListStateview == null)
                    return;

                adapter.setData(recommendCourseList, mPtoUrls, mDesTitle, mCourseList, mCourseTypeList);
                // The adapter is set again on each full load, after setData, so the RecyclerView
                // rebinds from the new lists.
                mRecyclerView.setAdapter(adapter);
                mListStateview.showContent();
                break;
            case 4098:
                setRefresh(false);
                // Appends mCourseList as getLiveList left it, with its section header first. A
                // page with no items changes nothing.
                if (mCourseList != null && !mCourseList.isEmpty()) {
                    mListStateview.showContent();
                    adapter.getList().addAll(mCourseList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 4099:
                setRefresh(false);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragement_alllive;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addEvents() {
        //返回键监听事件
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is finished here, so the back button closes the host screen rather than
                // popping the fragment.
                mContext.finish();
            }
        });
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchCoursePop.show(mPopView);

            }
        });
        mListStateview.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                getAllData();
            }
        });


    }

    /**
     * Pull-to-refresh starts again from page 0 and reloads banners, categories and sections
     * together.
     */
    public void requestDataRefresh() {
        super.requestDataRefresh();
        mPage = 0;
        getAllData();
    }

    /**
     * Raises the page before the request; getNewList lowers it again if the page fails, so the
     * next load-more asks for the same page.
     */
    public void loadMoreData() {
        super.loadMoreData();
        mPage++;
        getNewList();
    }

    @Override
    public void onRealResume() {
    }

    @Override
    public void onRealPause() {
    }

    @Override
    public void initViews() {
        trainTitleRl.setBackgroundColor(Color.argb(0, 255, 255, 255));
        // onlyLoadFirst guards the setup below so the pop-up, scroll listener, adapter and first
        // load are created only once, even if initViews runs again.
        if (onlyLoadFirst) {
            mSearchCoursePop = new SearchCoursePopWindow(getActivity());
            onlyLoadFirst = false;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Estimates how far the list has scrolled as first-visible-item height times
                    // its position minus its top offset, which assumes rows of equal height. For
                    // example, 100 px rows with position 2 and top -30 give 230, which becomes the
                    // title bar alpha.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(pos);
                    int size = view.getHeight() * pos - view.getTop();
                    KLog.i("nole", "nole high" + size);
                    int a = 255;
                    // The distance is clamped to 255 because it is used directly as an alpha
                    // value. With position 3 and top -10 (310 px) it becomes 255: an opaque white
                    // bar with the title view shown.
                    if (size >= a) {
                        size = a;
                    }
                    trainTitleRl.setBackgroundColor(Color.argb(size, 255, 255, 255));
                    if (size >= a) {
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setVisibility(View.INVISIBLE);
                    }
                }
            });
            LinearLayoutManager manamger = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(manamger);
            // The adapter is only created here and data is requested last. The loading state stays
            // up until handlerMessage or the zip subscriber replaces it.
            mRecyclerView.setHasFixedSize(true);
            adapter = new AllLiveListAdapter(getActivity(), this, this);
            mListStateview.showLoadingWithMsg(R.string.dialog_load_message);
            mRecyclerView.setScrollBarSize(0);
            this.getAllData();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshTrainBean refreshTrainBean) {
        trainTitleRl.setBackgroundColor(Color.argb(0, 255, 255, 255));
        titleView.setVisibility(View.INVISIBLE);
        setRefresh(true);
        this.getAllData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoreClick(ClickMoreLiveEvent clickMoreLiveEvent) {
        if (clickMoreLiveEvent.getType().equals(COLLECT)) {
            Bundle bundle = new Bundle();
            bundle.putString("mode", "2");
            readyGo(MineCourseListActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(TYPE_MORE, clickMoreLiveEvent.getType());
            readyGo(MoreLiveActivity.class, bundle);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionItemClick(ClickFunctinItemEvent clickFunctinItemEvent) {
        // A position of -1 opens the same favorites list as a COLLECTION "more" click, which
        // matches the id -1 entry added by setAllFunctionResult. Any other value is passed on as
        // the type id, together with the name, to CourselistActivity.
        if (clickFunctinItemEvent.getPosition() == -1) {
            Bundle bundle = new Bundle();
            bundle.putString("mode", "2");
            readyGo(MineCourseListActivity.class, bundle);
        } else {
            int id = clickFunctinItemEvent.getPosition();
            String name = clickFunctinItemEvent.getName();
            Bundle bundle = new Bundle();
            bundle.putInt(TYPE_ID, id);
            bundle.putString(TYPE_NAME, name);
            readyGo(CourselistActivity.class, bundle);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlarmListEvent event) {

    }

    /**
     * Each Observable emits only when its request callback calls onNext, and none calls
     * onComplete. zip therefore waits until all three have emitted once, and emits nothing if any
     * of them never reports.
     */
    private void getAllData() {
        Observable<Integer> advertise = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                advertiseMents(emitter);
            }
        });
        Observable<Integer> type = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                getFunctionType(emitter);
            }
        });
        Observable<Integer> homeTrain = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                getHomeTraingLive(emitter);
            }
        }).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer integer) throws Exception {
                if (integer == 4097)
                    combineData();
                return integer;
            }
        });
        // Returns 4101 only when all three requests failed. If at least one succeeds, the result
        // is 4097 and the screen shows whatever the shared lists now hold. For example, categories
        // failing while banners and sections succeed still gives 4097.
        Observable.zip(type, advertise, homeTrain, new Function3<Integer, Integer, Integer, Integer>() {
            @Override
            public Integer apply(Integer typeResult, Integer advertiseResult, Integer homeTrainResult) throws Exception {
                if (typeResult == 4101 && homeTrainResult == 4101 && advertiseResult == 4101)
                    return 4101;
                return 4097;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 4101) {
                    if (mListStateview != null) {
                        mListStateview.showRetry();
                        setRefresh(false);
                    }

                } else {
                    mHandler.sendEmptyMessage(4097);
                }

            }
        });
    }

    /**
     * Expects mCourseList to be empty, since getHomeTraingLive clears it on success. Each
     * non-empty section adds one header item, whose course type is the section type, and then its
     * courses, each tagged with that type as content type. RECOMMEND courses go to
     * recommendCourseList instead, with no header.
     */
    private void combineData() {
        if (mHomeTraingList.size() > 0) {
            for (int i = 0; i < this.mHomeTraingList.size(); i++) {

                HomeTrain homeTrain = mHomeTraingList.get(i);
                if (homeTrain.getType().equals(LIVE)) {//直播

                    // getTrainingList() is dereferenced for size before the null check inside, so
                    // a section must carry a list, possibly empty.
                    if (homeTrain.getTrainingList().size() > 0) {
                        CourseInfor courseInfor = new CourseInfor();
                        courseInfor.setCourseType(LIVE);
                        mCourseList.add(courseInfor);
                        if (homeTrain.getTrainingList() != null) {

                            for (int j = 0; j < homeTrain.getTrainingList().size(); j++) {
                                homeTrain.getTrainingList().get(j).setContentType(LIVE);

                            }
                        }
                        mCourseList.addAll(homeTrain.getTrainingList());
                    }

                } else if (homeTrain.getType().equals(NEW)) {//最新

                    if (homeTrain.getTrainingList().size() > 0) {

                        CourseInfor courseInfor = new CourseInfor();
                        courseInfor.setCourseType(NEW);
                        mCourseList.add(courseInfor);


                        if (homeTrain.getTrainingList() != null) {

                            for (int j = 0; j < homeTrain.getTrainingList().size(); j++) {
                                homeTrain.getTrainingList().get(j).setContentType(NEW);

                            }

                        }
                        mCourseList.addAll(homeTrain.getTrainingList());
                    }
                    // After the NEW section, any collected courses are added as their own
                    // COLLECTION section.
                    if (!ListUtils.isEmpty(collectCourseList) && collectCourseList.size() > 0) {
                        CourseInfor courseInfor = new CourseInfor();
                        courseInfor.setCourseType(COLLECT);
                        mCourseList.add(courseInfor);


                        if (collectCourseList != null) {

                            for (int j = 0; j < collectCourseList.size(); j++) {
                                collectCourseList.get(j).setContentType(COLLECT);

                            }

                            // Only more than four collected courses get cut: five or more add the
                            // first three (subList end is exclusive), while exactly four add all
                            // four.
                            if (collectCourseList.size() > 4) {
                                mCourseList.addAll(collectCourseList.subList(0, 3));
                            } else {
                                mCourseList.addAll(collectCourseList);
                            }
                        }
                    }

                } else if (homeTrain.getType().equals(APPOINTMENT)) {//预约


                    if (homeTrain.getTrainingList().size() > 0) {
                        CourseInfor courseInfor = new CourseInfor();
                        courseInfor.setCourseType(APPOINTMENT);
                        mCourseList.add(courseInfor);

                        if (homeTrain.getTrainingList() != null) {

                            for (int j = 0; j < homeTrain.getTrainingList().size(); j++) {
                                homeTrain.getTrainingList().get(j).setContentType(APPOINTMENT);

                            }

                        }

                        mCourseList.addAll(homeTrain.getTrainingList());
                    }

                } else if (homeTrain.getType().equals(RECOMMEND)) {

                    if (homeTrain.getTrainingList().size() > 0) {

                        if (homeTrain.getTrainingList() != null) {

                            for (int j = 0; j < homeTrain.getTrainingList().size(); j++) {
                                homeTrain.getTrainingList().get(j).setContentType(RECOMMEND);

                            }

                        }
                        // Replaces the recommend list on each load, so only the last RECOMMEND
                        // section in the response is kept.
                        recommendCourseList.clear();
                        recommendCourseList.addAll(homeTrain.getTrainingList());
                    }


                } else if (homeTrain.getType().equals(COLLECT)) {//收藏

                    if (homeTrain.getTrainingList().size() > 0) {
                        CourseInfor courseInfor = new CourseInfor();
                        courseInfor.setCourseType(COLLECT);
                        mCourseList.add(courseInfor);
                        if (homeTrain.getTrainingList() != null) {

                            for (int j = 0; j < homeTrain.getTrainingList().size(); j++) {
                                homeTrain.getTrainingList().get(j).setContentType(COLLECT);

                            }

                        }
                        mCourseList.addAll(homeTrain.getTrainingList());
                    }

                } else {

                    // Any unrecognised section type becomes both the header type and searchTime,
                    // so a later getLiveList asks for that type.
                    searchTime = homeTrain.getType();

                    if (homeTrain.getTrainingList().size() > 0) {
                        CourseInfor courseInfor = new CourseInfor();
                        courseInfor.setCourseType(searchTime);
                        mCourseList.add(courseInfor);
                        if (homeTrain.getTrainingList() != null) {

                            for (int j = 0; j < homeTrain.getTrainingList().size(); j++) {
                                homeTrain.getTrainingList().get(j).setContentType(searchTime);

                            }

                        }
                        mCourseList.addAll(homeTrain.getTrainingList());
                    }


                }

            }
        }


    }

    /**
     * 获取功能条目
     */
    private void getFunctionType(ObservableEmitter e) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        // Without a cached user, reports failure at once so the zip still receives a value from
        // this stream.
        if (getCachedUser() == null) {
            e.onNext(4101);
            return;
        }
        OkHttpRequest.post(false, "service/getNavigation.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(final String responseInfo) {
                // Once the fragment is detached it returns without emitting. The zip then never
                // fires for this load, and neither message 4097 nor the retry view follows.
                if (getActivity() == null)
                    return;
                ResponseData<CourseType> result = DataProvider.getInstance().providerCourseType(getActivity(), responseInfo);
                if (result.getStatusCode() == 24577) {
                    // Keeps the returned list itself; setAllFunctionResult then inserts the
                    // favorites entry at index 0 of it.
                    mCourseTypeList = result.getResponseEntity().getSuccessList();
                    setAllFunctionResult();
                    e.onNext(4097);
                } else {
                    // On a non-success status the categories are emptied. setAllFunctionResult
                    // still runs, so the row holds only the favorites entry.
                    mCourseTypeList.clear();
                    setAllFunctionResult();
                    e.onNext(4101);
                    CommonUtils.showToast(mContext, result.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                e.onNext(4101);

            }
        });
    }


    /**
     * 获取首页培训列表
     */
    private void getHomeTraingLive(ObservableEmitter e) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        if (getCachedUser() == null) {
            e.onNext(4101);
            return;
        }
        OkHttpRequest.post(false, "service/getHomeTraining.action", params, new StringHttpRequestCallback() {

            @Override
            public void onSuccess(String responseInfo) {
                // Unlike getFunctionType, this callback does not check getActivity() before
                // parsing.
                ResponseData<HomeTrain> result = DataProvider.getInstance().providerHomeTrainCourses(getActivity(), responseInfo);
                if (result.getStatusCode() == 24577) {
                    // Both lists are cleared only on success. A failed load leaves the previous
                    // sections and course list in place for the next 4097 message.
                    mHomeTraingList.clear();
                    mCourseList.clear();
                    mHomeTraingList = result.getResponseEntity().getSuccessList();
                    e.onNext(4097);

                } else {
                    e.onNext(4101);
                    CommonUtils.showToast(mContext, result.getResponseEntity().getFailureMsg());
                }

            }

            @Override
            public void onFailure(int i, String s) {
                e.onNext(4101);
            }
        });
    }

    /**
     * 获取推荐课程
     */
    private void getRecommend(ObservableEmitter e) {

        // Fills recommendCourseList directly and reports 4097 on success or 4101 on either kind of
        // error, using the same codes as the zipped streams.
        LiveApi.getInstance().getRecommend(LiveParamSet.getRecommend(this), new OnResponseCallback2<List<CourseInfor>>() {


            @Override
            public void onSuccess(List<CourseInfor> courseInforList) {
                super.onSuccess(courseInforList);
                recommendCourseList.clear();
                recommendCourseList.addAll(courseInforList);
                e.onNext(4097);

            }

            @Override
            public void onSuccessError(String errorCode, String failureMessage) {
                super.onSuccessError(errorCode, failureMessage);
                e.onNext(4101);

            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                e.onNext(4101);
            }


        });
    }

    /**
     * 获取直播我的home收藏
     */
    private void getCollect(ObservableEmitter e) {

        // Requests collected courses with 0 and 0 as its two numeric arguments.
        LiveApi.getInstance().getCollect(LiveParamSet.getCollect(this, 0, 0), new OnResponseCallback2<CollectListBean>() {


            @Override
            public void onSuccess(CollectListBean collectListBean) {
                super.onSuccess(collectListBean);
                // An empty collection emits nothing, so a stream waiting on this emitter would not
                // get a value in that case.
                if (!ListUtils.isEmpty(collectListBean.content)) {
                    collectCourseList.clear();
                    collectCourseList.addAll(collectListBean.content);
                    e.onNext(4097);
                }
            }

            @Override
            public void onSuccessError(String errorCode, String failureMessage) {
                super.onSuccessError(errorCode, failureMessage);
                e.onNext(4101);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                e.onNext(4101);
            }


        });
    }

    /**
     * 获取轮播图
     */
    private void advertiseMents(ObservableEmitter e) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        if (getCachedUser() == null) {
            e.onNext(4101);
            return;
        }
        // Sends type 1 and isNew 1 in the body to select which advertisements are returned.
        params.addBodyParameter("type", 1);
        params.addBodyParameter("isNew", 1);

        OkHttpRequest.post(false, "service/getAdvertisements.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(final String responseInfo) {
                ResponseData<Advertisements> result = DataProvider.getInstance().providerAdvertisements(getActivity(), responseInfo);
                if (result.getStatusCode() == 24577) {
                    advertisementsArrayList = result.getResponseEntity().getSuccessList();
                    // An empty or missing list leaves the previous banner URLs and titles
                    // untouched. It still counts as success (4097).
                    if (!ListUtils.isEmpty(advertisementsArrayList)) {
                        mPtoUrls.clear();
                        mDesTitle.clear();
                        for (Advertisements ad : advertisementsArrayList) {
                            mPtoUrls.add(ad.getShowUrl());
                            mDesTitle.add(ad.getDescription());
                        }
                    }
                    e.onNext(4097);


                } else {
                    e.onNext(4101);
                    CommonUtils.showToast(mContext, result.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFailure(int i, String s) {
                e.onNext(4101);

            }
        });
    }

    private void getLiveList() {
        OkHttpRequestParams params = new OkHttpRequestParams();
        if (getCachedUser() == null) {
            return;
        }
        // Page size, current page and the section type in searchTime are sent together; the
        // response type then replaces searchTime.
        params.addBodyParameter("page.pageSize", num);
        params.addBodyParameter("page.pageNumber", mPage);
        params.addBodyParameter("type", searchTime);
        OkHttpRequest.post(false, "service/getTrainingByTypeAndPage.action", params, new StringHttpRequestCallback() {

            @Override
            public void onSuccess(String responseInfo) {
                ResponseData<CourseInfor> result = DataProvider.getInstance().providerCourseByPageAndType(getActivity(), responseInfo);
                if (result.getStatusCode() == 24577) {
                    mCourseList = result.getResponseEntity().getSuccessList();
                    searchTime = result.getResponseEntity().getType();
                    if (mCourseList.size() != 0) {
                        CourseInfor courseInfor = new CourseInfor();
                        courseInfor.setCourseType(searchTime);
                        // A header item for the returned type goes at index 0 only when the page
                        // has items, so message 4098 appends a titled block.
                        mCourseList.add(0, courseInfor);
                    }
                    mHandler.sendEmptyMessage(4098);

                } else {
                    CommonUtils.showToast(mContext, result.getResponseEntity().getFailureMsg());
                    mHandler.sendEmptyMessage(4099);
                }

            }

            @Override
            public void onFailure(int i, String s) {
                // A network failure switches the whole list to the retry view, not just the paged
                // section.
                mListStateview.showRetry();
                mHandler.sendEmptyMessage(4099);
            }
        });
    }

    private void getNewList() {
        OkHttpRequestParams okHttpRequestParams = new OkHttpRequestParams();
        if (getCachedUser() == null) {
            return;
        }

        // The NEW section is paged with a fixed size of 20 sent as a string. Results are appended
        // straight to the adapter, without headers or handler messages.
        okHttpRequestParams.addBodyParameter("page.pageSize", "20");
        okHttpRequestParams.addBodyParameter("page.pageNumber", mPage);
        okHttpRequestParams.addBodyParameter("type", "NEW");
        OkHttpRequest.post(false, "service/getTrainingDetailByPage.action", okHttpRequestParams, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                setRefresh(false);
                ResponseData<CourseInfor> result = DataProvider.getInstance().providerCourseByPageAndType(mContext, responseInfo);
                if (result.getStatusCode() == 24577) {
                    // An empty page is shown as "nothing more" but keeps mPage raised, so the next
                    // load-more asks for the page after it.
                    if (ListUtils.isEmpty(result.getResponseEntity().getSuccessList())) {
                        ToastUtil.showToast(getActivity(), getString(R.string.loading_none));
                    } else {
                        adapter.getList().addAll(result.getResponseEntity().getSuccessList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Undoes the increment from loadMoreData so the same page is requested again
                    // next time.
                    mPage -= 1;
                    ToastUtil.showToast(getActivity(), getString(R.string.loading_none));
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                setRefresh(false);
                mPage -= 1;
                ToastUtil.showToast(getActivity(), getString(R.string.loading_none));
            }
        });
    }

    @Override
    public void OnBannerClick(int i) {
        try {
            String url = advertisementsArrayList.get(i).getLinkUrl();
            if (url == null)
                return;
            String[] types = url.split(",");
            if (types.length != 2)
                return;
            switch (types[0]) {
                case "1"://微群
                    // The inner catch handles a value that is not an integer, so a bad id skips
                    // only this navigation and its statistic.
                    try {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("HANDOVER_BOOK_ID", Integer.parseInt(types[1]));
                        ARouter.getInstance().build("/lib_workgroup/WorkCircleDetailActivity").with(bundle1).navigation();
                        WdzStatisticManager.getInstance().doClickEvent(mContext, "0701", 31);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case "2"://培训
                    ARouter.getInstance().build("/train/TrainActivity").navigation();
                    WdzStatisticManager.getInstance().doClickEvent(mContext, "0701", 31);

                    break;
                case "3":
                case "4":
                    if (types[1] == null)
                        return;
                    WebViewIntentUtils.startOtherWebView(mContext, 0, types[1]);
                    WdzStatisticManager.getInstance().doClickEvent(mContext, "0701", 31);

                    break;
                case "5":

                    WebViewIntentUtils.startOtherWebView(mContext, 2010, types[1]);
                    WdzStatisticManager.getInstance().doClickEvent(mContext, "0701", 31);

                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Any other error, such as a banner index beyond advertisementsArrayList, ends in a
            // short toast with the exception text instead of a crash.
            Toast.makeText(mContext, "e:" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes the adapter's flattened list, which also holds the section header
        // items.
        CourseInfor courseInfor = (CourseInfor) adapter.getList().get(position);
        // The cached profile is loaded first, so the three values set next override whatever the
        // cache held before the course screen reads them.
        MySelfInfo.getInstance().getCache(mContext.getApplicationContext());
        MySelfInfo.getInstance().setIdStatus(0);
        MySelfInfo.getInstance().setJoinRoomWay(false);
        MySelfInfo.getInstance().setMyRoomNum(courseInfor.getId());
        // Stores the clicked course as the current live info, then opens its detail screen by
        // training navigation id.
        SetLiveInfoUtils.assignCurLiveInfo(courseInfor);
        //跳转到直播课程详情界面
        TencentIntentUtils.startCourseInfoActivity(mContext, courseInfor.getTrainingNavId());
    }

    /**
     * Bundle keys and section type values. COLLECT maps to "COLLECTION", the string the home
     * response and click events use.
     */
    public static final String TYPE_NAME = "TYPE_NAME";
    public static final String TYPE_MORE = "typemore";
    public static final String TYPE_ID = "TYPE_ID";
    public static final String RECOMMEND = "RECOMMEND";
    public static final String APPOINTMENT = "APPOINTMENT";
    public static final String NEW = "NEW";
    public static final String LIVE = "LIVE";
    public static final String COLLECT = "COLLECTION";

    //设置下部分功能item点击结果
    private void setAllFunctionResult() {
        // The favorites entry has id -1, the value onFunctionItemClick treats as "open my
        // collection". Its picture is a drawable resource id written as a string, not a URL.
        CourseType type = new CourseType();
        type.setId(-1);
        type.setName(getString(R.string.mine_favor));
        type.setPicUrl("" + R.drawable.zsxy_shoucang);
        mCourseTypeList.add(0, type);
        // The search list copies the categories, favorites entry included, and adds "all courses"
        // with id -2 at the end. Calling this again rebuilds the search list but adds one more
        // favorites entry to mCourseTypeList.
        mSearchKeywordList.clear();
        mSearchKeywordList.addAll(mCourseTypeList);
        CourseType type1 = new CourseType();
        // getActivity() must be non-null here; getFunctionType only checks it before calling this
        // in its success callback.
        type1.setName(getActivity().getResources().getString(R.string.str_all_course));
        type1.setId(-2);
        mSearchKeywordList.add(type1);
        // The pop-up is created in initViews, so this must run after the first initViews call.
        mSearchCoursePop.setKeywordList(mSearchKeywordList);
    }


}
