/*
 * Collects an approval application of one integer type and submits it, with a grid of approvers
 * under a header view that holds the form fields. initViews sets the title from the type, builds
 * the header and adapter, and asks the presenter for the approvers. doGetApplyUsersResult parses
 * the JSON reply into User items for the grid, and refreshApplyStatus rebuilds that list when the
 * header reports a new start value. The commit button validates the header; for type 67 with an
 * attached image, the image is compressed and uploaded to OSS first, and the resulting URL reaches
 * doCommit through an OssUploadEvent.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.IApplicationContentView;
import com.dallalix.teldatro.ui.activity.presenter.ApplicationContentPresenter;
import com.dallalix.teldatro.ui.adapter.IMProfileGridAdapter;
import com.dallalix.teldatro.widgets.ApplicationContentHeadView;
import com.teldatro.api.sign.SignApplyParamsSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.listener.RefreshListener;
import com.teldatro.model.ungroup.ApplyUsersChangeEntity;
import com.teldatro.model.ungroup.ApplyUsersListBean;
import com.teldatro.model.ungroup.GetApplyUsersEntity;
import com.teldatro.model.ungroup.User;
import com.teldatro.oss.OssCreateManager;
import com.teldatro.oss.event.OssUploadEvent;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.FileUtils;
import com.teldatro.utils.GsonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请页面
 */
public class ApplicationContentActivity extends BaseMvpActivity<IApplicationContentView, ApplicationContentPresenter> implements IApplicationContentView, RefreshListener {

    @BindView(R.id.rv_approvers)
    RecyclerView rvApprovers;
    @BindView(R.id.tv_commit_apply)
    TextView tvCommitApply;


    /**
     * Passed to both the GridLayoutManager and the adapter so the two agree on five columns per
     * row.
     */
    private final int GRID_COLUM_NUM = 5;

    private ApplicationContentHeadView applicationContentHeadView;
    /**
     * Stays -1 if the extra is absent; -1 matches no case in initViews, so no title is set, yet
     * the date-order check in dealClickAction still applies because it only skips 67.
     */
    private int applicationType = -1;
    private IMProfileGridAdapter adapter;
    /**
     * Kept from the last successful approver reply so refreshApplyStatus can pick a dated group
     * without another request; null until that reply arrives.
     */
    private GetApplyUsersEntity entity;
    /**
     * Selectors passed to the header's getLongTime; the parameter of refreshApplyStatus with the
     * same name hides this field and carries a different value.
     */
    private final int START_TIME = 1; //请假开始时间
    private final int END_TIME = 2;   //请假结束时间
    /**
     * Holds the totaltime value of the latest approver reply, the same number handed to the
     * header's setRemainTime.
     */
    private int remainTime;

    private static final String KEY_APPLICATION_TYPE = "APPLICATION_TYPE";
    /**
     * onActivityResult reads a reply only when it carries this request code.
     */
    public static final int REQUEST_CODE_FOR_ADD = 200;
    /**
     * Index 0 holds the address text, 1 the longitude and 2 the latitude; the same array is
     * refilled and passed to the header on each pick.
     */
    private String[] locationInfos = new String[3];
    /**
     * Stays empty unless the three-argument setIntentData was used; it is handed to the header
     * view's constructor.
     */
    private String intentDateStr = "";
    private static final String KEY_DATE_STR = "DATE_STR";

    /**
     * Puts only the type, so getIntentData falls back to an empty date string.
     */
    public static void setIntentData(Intent intent, int applicationType) {
        intent.putExtra(KEY_APPLICATION_TYPE, applicationType);
    }

    public static void setIntentData(Intent intent, int applicationType, String intentDateStr) {
        intent.putExtra(KEY_APPLICATION_TYPE, applicationType);
        intent.putExtra(KEY_DATE_STR, intentDateStr);
    }

    @Override
    public void getIntentData(Bundle bundle) {
        // -1 and the empty string are the fallbacks when the extras were never put.
        applicationType = bundle.getInt(KEY_APPLICATION_TYPE, -1);
        intentDateStr = bundle.getString(KEY_DATE_STR, "");

    }

    @Override
    public ApplicationContentPresenter createPresenter() {
        return new ApplicationContentPresenter();
    }

    /**
     * Runs for the commit button, the only view registered in addEvents. The checks run in order,
     * and each failure shows a toast and returns: an address for types 70 and 71, end after start
     * for every type but 67, then the header's doCheckCommit. Type 67 with an attached image
     * commits later from onEventMainThread; every other path commits at once with an empty URL.
     */
    @Override
    protected void dealClickAction(View clickView) {
        if (clickView == tvCommitApply) {
            if (applicationContentHeadView != null) {
                if (71 == applicationType) {
                    if (StringUtils.isBlank(applicationContentHeadView.address)) {
                        CommonUtils.showToast(mContext, BaseApplication.getApplicationString(R.string.input_work_outside_address_tip));
                        return;
                    }
                }
                if (70 == applicationType) {
                    if (StringUtils.isBlank(applicationContentHeadView.address)) {
                        CommonUtils.showToast(mContext, BaseApplication.getApplicationString(R.string.input_business_travel_address_tip));
                        return;
                    }
                }
                if (67 != applicationType) {
                    // The comparison is strict, so an end equal to the start is rejected as well
                    // as one before it.
                    if (applicationContentHeadView.getLongTime(END_TIME) <= applicationContentHeadView.getLongTime(START_TIME)) {
                        CommonUtils.showToast(mContext, BaseApplication.getApplicationString(R.string.select_date_tip));
                        return;
                    }
                }
            }
            if (applicationContentHeadView != null) {
                if (applicationContentHeadView.doCheckCommit()) {
                    if (applicationType == 67) {
                        String urlPath = applicationContentHeadView.getRetroactiveUrlPath();
                        if (!StringUtils.isBlank(urlPath)) {
                            // When the OSS client is not available, no upload is tried; initOss is
                            // called and the failure toast is shown, so the user has to tap commit
                            // again.
                            if (OssCreateManager.getInstance().isAvailable()) {
                                // The user can't dismiss this dialog; it stays up until
                                // onEventMainThread or the error handler closes it.
                                startDialogCantDismiss(getResources().getString(R.string.please_wait));
                                // Compression runs on an io thread, and the upload is started from
                                // that same thread because no observeOn is set; the upload's
                                // outcome arrives as an OssUploadEvent, not through this chain.
                                Flowable.just(urlPath).subscribeOn(Schedulers.io())
                                        .map(new Function<String, String>() {
                                            @Override
                                            public String apply(String path) throws Exception {
                                                return BitmapUtils.getCompressionFilePath(path);
                                            }
                                        }).subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String compressedPath) throws Exception {
                                        OssCreateManager.getInstance().getOssService().asyncPutImageEventBus(FileUtils.getOssFileName("Sign"), compressedPath);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Errors are delivered on the io thread, so closing the
                                        // dialog and showing the toast are moved to the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                closeDialog();
                                                CommonUtils.showToast(ApplicationContentActivity.this, getResources().getString(R.string.task_upload_image_failed));
                                            }
                                        });
                                    }
                                });
                            } else {
                                closeDialog();
                                BaseApplication application = (BaseApplication) getApplication();
                                application.initOss();
                                CommonUtils.showToast(this, getResources().getString(R.string.task_upload_image_failed));
                            }
                        } else {
                            // No image is attached, so the commit goes ahead with an empty URL.
                            applicationContentHeadView.doCommit("");
                        }
                    } else {
                        applicationContentHeadView.doCommit("");
                    }
                }
            }
        }

    }

    /**
     * Receives the result of asyncPutImageEventBus on the main thread so it can touch views. A
     * success passes the uploaded URL to doCommit; a null or failed event only shows a toast and
     * nothing is submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OssUploadEvent event) {
        closeDialog();
        if (event != null && event.isSuccess()) {
            if (applicationContentHeadView != null) {
                applicationContentHeadView.doCommit(event.getUrl());
            }
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.task_upload_image_failed));
        }
    }

    @Override
    protected void addEvents() {
        setSomeOnClickListeners(tvCommitApply);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_application_content_v2;

    }

    @Override
    protected void initViews() {
        // Types other than 66 to 71 keep the default title.
        switch (applicationType) {
            case 66:
                setTitle(getString(R.string.application_content_title, BaseApplication.getApplicationString(R.string.leave)));
                break;
            case 68:
                setTitle(getString(R.string.application_content_title, BaseApplication.getApplicationString(R.string.overtime)));
                break;
            case 67:
                setTitle(getString(R.string.application_content_title, BaseApplication.getApplicationString(R.string.retroactive)));
                break;
            case 69:
                setTitle(getString(R.string.application_content_title, BaseApplication.getApplicationString(R.string.paid_leave)));
                break;
            case 70:
            case 71:
                // Types 70 and 71 share one case and pick their label with the ternary.
                setTitle(getString(R.string.application_content_title, applicationType == 70 ? getString(R.string.business_travel) : getString(R.string.out_work)));
                break;
        }
        applicationContentHeadView = new ApplicationContentHeadView(this, this, getPresenter(), applicationType, intentDateStr,this);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), GRID_COLUM_NUM);
        rvApprovers.setLayoutManager(mGridLayoutManager);
        adapter = new IMProfileGridAdapter(this, GRID_COLUM_NUM);
        // The header view is created first because it becomes the adapter's header, so the form
        // scrolls together with the approver grid.
        adapter.addHeaderView(applicationContentHeadView.getRoot());
        rvApprovers.setAdapter(adapter);

        if (applicationContentHeadView != null) {
            // Sets the same true flag that an empty approver list sets, here with no message,
            // until doGetApplyUsersResult decides it.
            applicationContentHeadView.setGetApproversStatus(true, null);
        }

        getPresenter().doGetApplyUsersRequest(SignApplyParamsSet.getApplyUsersRequest(this, applicationType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns rvApprovers and tvCommitApply through ApplicationContentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (applicationContentHeadView != null) {
            // The header is released before the base class tears down the activity.
            applicationContentHeadView.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void doSaveApplyRequestResult(int result, Object data) {
        if (applicationContentHeadView != null) {
            // The header view handles save results entirely; the activity only forwards them.
            applicationContentHeadView.doSaveApplyRequestResult(result, data);
        }
    }

    /**
     * A result of 1 carries JSON that is parsed twice. GetApplyUsersEntity supplies the year
     * leave, the empty-list status and the dated groups kept in entity. ApplyUsersChangeEntity
     * supplies totaltime and a flat list. If ApplyUsersChangeEntity has an inner data object, its
     * flat list fills the grid; otherwise type 66 takes the first dated group and other types take
     * the flat list. A result of 2 shows an error toast; other values, and blank data, change
     * nothing.
     */
    @Override
    public void doGetApplyUsersResult(int result, String data) {
        switch (result) {
            case 1:
                if (!StringUtils.isBlank(data)) {

                    entity = GsonUtils.fromJson(data, GetApplyUsersEntity.class);
                    double yearLeave = entity.getData().getYearLeave();
                    applicationContentHeadView.setYearLeave(yearLeave);

                    if (ListUtils.isEmpty(entity.getData().getApplyUsersList())) {
                        if (applicationContentHeadView != null) {
                            applicationContentHeadView.setGetApproversStatus(true, BaseApplication.getApplicationString(R.string.can_not_get_approvers));
                        }
                    } else {
                        if (applicationContentHeadView != null) {
                            applicationContentHeadView.setGetApproversStatus(false, null);
                        }
                    }

                    // users is shared with refreshApplyStatus, so it is cleared before each
                    // rebuild, and refreshList receives this same list object.
                    users.clear();
                    ApplyUsersChangeEntity applyUsersChangeEntity = GsonUtils.fromJson(data, ApplyUsersChangeEntity.class);
                    if (applicationContentHeadView != null && applyUsersChangeEntity.getData().getData() != null) {
                        // Only result 1 reaches this line, so setRemainTime always gets 1 as its
                        // first argument.
                        applicationContentHeadView.setRemainTime(result, applyUsersChangeEntity.getData().getData().getTotaltime());
                        remainTime = applyUsersChangeEntity.getData().getData().getTotaltime();
                        for (int k = 0; k < applyUsersChangeEntity.getData().getApplyUsersList().size(); k++) {

                            ApplyUsersListBean applyUsersListBean = applyUsersChangeEntity.getData().getApplyUsersList().get(k);
                            User user = new User();
                            user.setShowName(applyUsersListBean.getShowName());
                            user.setShortName(applyUsersListBean.getShortName());
                            user.setId(applyUsersListBean.getUserId());
                            user.setThumbUrl(applyUsersListBean.getUrl());
                            user.isApprover = true;
                            users.add(user);
                        }
                    } else if (66 == applicationType) {//请假时只显示当前时间的审核人
                        // Takes group 0 only, and none when the list of groups is empty.
                        if (!ListUtils.isEmpty(entity.getData().getApplyUsersList()))
                        for (int i = 0; i < entity.getData().getApplyUsersList().get(0).getApplyUsersList().size(); i++) {
                            ApplyUsersListBean applyUsersListBean = entity.getData().getApplyUsersList().get(0).getApplyUsersList().get(i);
                            User user = new User();
                            user.setShowName(applyUsersListBean.getShowName());
                            user.setShortName(applyUsersListBean.getShortName());
                            user.setId(applyUsersListBean.getUserId());
                            user.setThumbUrl(applyUsersListBean.getUrl());
                            user.isApprover = true;
                            users.add(user);
                        }
                    } else {
                        for (int i = 0; i < applyUsersChangeEntity.getData().getApplyUsersList().size(); i++) {
                            ApplyUsersListBean applyUsersListBean = applyUsersChangeEntity.getData().getApplyUsersList().get(i);
                            User user = new User();
                            user.setShowName(applyUsersListBean.getShowName());
                            user.setShortName(applyUsersListBean.getShortName());
                            user.setId(applyUsersListBean.getUserId());
                            user.setThumbUrl(applyUsersListBean.getUrl());
                            user.isApprover = true;
                            users.add(user);
                        }
                    }
                    // A single refresh after the list is built, whichever branch filled it.
                    adapter.refreshList(users);
                }
                break;
            case 2:
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.get_data_exception));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply changes state only when it has RESULT_OK, non-null data, request code 200 and a
        // non-empty result extra.
        if (RESULT_OK == resultCode){
            if (data !=null){
                if (requestCode == REQUEST_CODE_FOR_ADD){
                    String result = data.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        if (applicationContentHeadView != null) {
                            // The address text reaches the header twice: here on its own, and
                            // below inside locationInfos together with the coordinates.
                            applicationContentHeadView.setAddress(result);
                        }
                        locationInfos[0] = result;
                        // The longitude and latitude extras are stored as given, so either slot
                        // may be null if the picker omitted it.
                        locationInfos[1] = data.getStringExtra("longitude");
                        locationInfos[2] = data.getStringExtra("latitude");

                        if (applicationContentHeadView != null) {
                            applicationContentHeadView.setAddressInfo(locationInfos);
                        }
                    }
                }
            }
        }
    }

    //动态刷新审批人的状态


    @Override
    public void refreshApplyStatus(int START_TIME) {

        Log.i("getLongTime", "START_TIME: " + START_TIME);
        // Rebuilds the grid for the given value from the groups stored in entity, where each group
        // covers startDate to afterDate inclusive. Example with groups [0,3] and [4,10]: 5 selects
        // the second group, 3 the first, and -1 none, leaving the grid empty. If several ranges
        // contain the value, all their approvers are appended in list order. With no stored reply
        // or no groups, it returns right after clearing, without calling refreshList.
        users.clear();
        if (entity == null || ListUtils.isEmpty(entity.getData().getApplyUsersList())) {
            return;
        }
        List<GetApplyUsersEntity.DataBean.ApplyUsersListBeanX> applyListBeanList = entity.getData().getApplyUsersList();
        // A value past the last group's afterDate uses that last
        // group's approvers.
        int lastAfterDate = applyListBeanList.get(applyListBeanList.size() - 1).getAfterDate();
        if (START_TIME > lastAfterDate) {
            for (int j = 0; j < applyListBeanList.get(applyListBeanList.size() - 1).getApplyUsersList().size(); j++) {
                ApplyUsersListBean applyUsersListBean = applyListBeanList.get(applyListBeanList.size() - 1).getApplyUsersList().get(j);
                User user = new User();
                user.setShowName(applyUsersListBean.getShowName());
                user.setShortName(applyUsersListBean.getShortName());
                user.setId(applyUsersListBean.getUserId());
                user.setThumbUrl(applyUsersListBean.getUrl());
                user.isApprover = true;
                users.add(user);
            }
            adapter.refreshList(users);
        } else {
            for (int i = 0; i < applyListBeanList.size(); i++) {
                int startDate = applyListBeanList.get(i).getStartDate();
                int afterDate = applyListBeanList.get(i).getAfterDate();
                // Both ends are inclusive, so a value equal to one group's afterDate and the next
                // group's startDate matches both groups.
                if (START_TIME >= startDate && START_TIME <= afterDate) {
                    for (int j = 0; j < applyListBeanList.get(i).getApplyUsersList().size(); j++) {
                        ApplyUsersListBean applyUsersListBean = applyListBeanList.get(i).getApplyUsersList().get(j);
                        User user = new User();
                        user.setShowName(applyUsersListBean.getShowName());
                        user.setShortName(applyUsersListBean.getShortName());
                        user.setId(applyUsersListBean.getUserId());
                        user.setThumbUrl(applyUsersListBean.getUrl());
                        user.isApprover = true;
                        users.add(user);
                    }
                }
                adapter.refreshList(users);

            }
        }
    }


    /**
     * Network changes and handler messages are ignored on this screen.
     */
    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    protected void handlerMessage(Message message) {

    }

    /**
     * Holds User objects typed as Object for the adapter's refreshList; both list builders clear
     * and refill this one instance.
     */
    private List<Object> users = new ArrayList<Object>();

}
