/*
 * Shows a dialog of approval records for one process instance: comment entries first, then one row
 * per user on each current task. The constructor builds and sizes the dialog, sets up a vertical
 * RecyclerView and starts two chained requests, the second sent only after the first succeeds.
 * Both responses append to one shared list, which reaches the adapter only when the second request
 * succeeds. If either request fails, the adapter is never given the list. showDialog and
 * dismissDialog work independently of this loading.
 */
package com.teldatro.crm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.teldatro.api.OnPlatformCallback;
import com.teldatro.api.crm.CrmApi;
import com.teldatro.api.crm.CrmParamSet;
import com.teldatro.crm.R;
import com.teldatro.crm.adapter.CrmApproveInfoAdapter;
import com.teldatro.model.crm.CrmApproveInfoBean;
import com.teldatro.model.crm.CrmCommentBean;
import com.teldatro.model.crm.CrmCurrentTaskStateBean;
import com.teldatro.lib_utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:审批记录信息弹窗
 */
public class CrmApproveInfoDialog {

    private Dialog dialog;
    private Activity activity;
    private View view;

    private RecyclerView recyclerView;
    private CrmApproveInfoAdapter crmApproveInfoAdapter;
    private String processInstanceId;
    /**
     * Created once per dialog; the comment callback appends first and the task-state callback
     * after it, so rows keep that order.
     */
    private List<CrmApproveInfoBean> list;

    public CrmApproveInfoDialog(Activity activity, String processInstanceId) {
        this.activity = activity;
        dialog = new Dialog(activity);
        this.processInstanceId = processInstanceId;
        list = new ArrayList<>();

        // Inflated without a parent, so the root's layout size is not applied; the window size is
        // set explicitly below.
        view = View.inflate(activity, R.layout.dialog_crm_approve_info, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Width is the full screen width. Height divides before multiplying, in integers: a
        // 1920-pixel screen gives 1920/3=640, then 1280; a 1001-pixel screen gives 333*2=666
        // rather than 667.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = screenWidth;
        lp.height = (int) (screenHeight / 3 * 2);
        dialog.getWindow().setAttributes(lp);

        initView();
        addEvent();
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerview_crm_approve_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        crmApproveInfoAdapter = new CrmApproveInfoAdapter(activity);
        recyclerView.setAdapter(crmApproveInfoAdapter);

        // The task-state request is nested in this success callback, so it never starts when
        // fetching comments fails.
        CrmApi.getInstance().getComment(CrmParamSet.INSTANCE.getComment(null, processInstanceId, ""), new OnPlatformCallback<List<CrmCommentBean>>(activity) {
            @Override
            public void onSuccess(List<CrmCommentBean> result, Stat stat) {
                super.onSuccess(result, stat);
                if (!ListUtils.isEmpty(result)) {
                    for (CrmCommentBean crmCommentBean : result) {
                        // Each comment becomes one row with user name, creation time, type and
                        // full message.
                        list.add(new CrmApproveInfoBean(crmCommentBean.getUserName(), crmCommentBean.getCreateTime(), crmCommentBean.getType(), crmCommentBean.getFullMessage()));
                    }
                }

                CrmApi.getInstance().getCurrentTaskState(CrmParamSet.INSTANCE.getCurrentTaskState(null, processInstanceId, ""), new OnPlatformCallback<List<CrmCurrentTaskStateBean>>(activity) {
                    @Override
                    public void onSuccess(List<CrmCurrentTaskStateBean> result, Stat stat) {
                        super.onSuccess(result, stat);
                        if (!ListUtils.isEmpty(result)) {
                            for (CrmCurrentTaskStateBean currentTaskStateListBean : result) {
                                List<CrmCurrentTaskStateBean.User> users = currentTaskStateListBean.getUsers();
                                if (!ListUtils.isEmpty(users)) {
                                    for (CrmCurrentTaskStateBean.User user : users) {
                                        // Each user on a task gets its own row with the task's
                                        // creation time and empty type and message, so a task with
                                        // three users yields three rows sharing one time.
                                        list.add(new CrmApproveInfoBean(user.getUsername(), currentTaskStateListBean.getCreate_time(), "","" ));
                                    }
                                }
                            }
                        }
                        // This is the only place the list is handed to the adapter; a full
                        // data-set refresh redraws every row at once.
                        crmApproveInfoAdapter.setList(list);
                        crmApproveInfoAdapter.notifyDataSetChanged();
                    }

                    // Only defers to the base callback, so no rows are added and the adapter is
                    // not updated here.
                    @Override
                    public void onSuccessError(Stat stat) {
                        super.onSuccessError(stat);
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        super.onFailure(errorCode, message);
                    }
                });
            }

            // Only defers to the base callback; the nested task-state request is never sent.
            @Override
            public void onSuccessError(Stat stat) {
                super.onSuccessError(stat);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
            }
        });
    }

    private void addEvent() {

    }

    /**
     * Showing does not wait for loading; rows appear later, once the second request succeeds.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Dismissing does not cancel pending requests; their callbacks can still fill the adapter
     * afterwards.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
