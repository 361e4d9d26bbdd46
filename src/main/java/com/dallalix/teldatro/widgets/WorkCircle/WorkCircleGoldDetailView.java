/*
 * Shows a gold reward post: its reason, gold per reward, up to nine pictures, the number of
 * rewarders and up to seven rewarder avatars. All of these are filled only when the post carries
 * an AcceptMoBean. Tapping the avatar row opens the rank screen with the post id and author id.
 * Tapping the approve area creates a reward dialog on first use. The dialog opens only while
 * rewardStatus is 0; otherwise a toast appears. A successful reward mutates the shared
 * acceptMoBean and then redraws the count and avatars from it.
 */
package com.dallalix.teldatro.widgets.WorkCircle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.activity.WorkCircleGoldRankActivity;
import com.dallalix.teldatro.module.workgroup.widget.CircleWithWhiteView;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.listener.OnWorkCircleGridViewClickListener;
import com.teldatro.model.handover.AcceptMoBean;
import com.teldatro.model.handover.HandoverBookBo;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.handover.UserBo;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.DensityUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ScreenUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.WorkCircleGridView;
import com.teldatro.widget.WorkCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WorkCircleGoldDetailView extends LinearLayout {

    private View view;
    TextView reasonTv;
    WorkCircleGridView mGrid;
    LinearLayout approveLl;
    TextView approvalPersonsTv;
    TextView unitTv;
    LinearLayout headListLl;

    private Activity activity;
    private HandoverBookBo bookBo;
    private AcceptMoBean acceptMoBean;

    public WorkCircleGoldDetailView(Activity activity, HandoverBookBo bookBo) {
        super(activity);
        this.activity = activity;
        this.bookBo = bookBo;
        // With attachToRoot true, inflate returns this layout, so the later findViewById calls
        // search its inflated children.
        view = LayoutInflater.from(activity).inflate(R.layout.view_work_circle_gold_detail, this, true);
        // This may be null. initView then fills nothing, and the approve click returns early.
        acceptMoBean = bookBo.getAcceptVo();
        initView();
        addEvent();
    }

    private void initView() {
        reasonTv = view.findViewById(R.id.tv_gold_reason);
        mGrid = view.findViewById(R.id.view_gold_images);
        approveLl = view.findViewById(R.id.ll_gold_want_to_approve);
        approvalPersonsTv = view.findViewById(R.id.tv_gold_approval_persons);
        unitTv = view.findViewById(R.id.tv_gold_unit);
        headListLl = view.findViewById(R.id.ll_gold_head_list);

        // Without acceptMoBean, the text views keep their layout defaults and no avatars are
        // drawn.
        if(acceptMoBean != null){
            reasonTv.setText(acceptMoBean.getReason());
            unitTv.setText(activity.getString(R.string.workgroup_gold_unit, String.valueOf(acceptMoBean.getEachGoldNum())));
            if(!ListUtils.isEmpty(bookBo.getShowPics())){
                ArrayList<WorkCircleImageView> workCircleImageViews = new ArrayList<>();
                // Columns follow the picture count: 2 or 4 pictures give 2 columns, and any other
                // count gives 3, so 5 pictures give 3 columns.
                mGrid.initGridView(
                        activity,
                        ScreenUtils.getImageSize(activity, (bookBo.getShowPics().size() == 4 || bookBo.getShowPics().size() == 2) ? 2 : 3, 200),
                        workCircleImageViews,
                        new OnWorkCircleGridViewClickListener() {
                            @Override
                            public void OnImageSizeChange(boolean b) {

                            }

                            @Override
                            public void onImageClicked(List<PicBo> list, int i, View view, int i1, @Nullable int i2) {

                            }

                            @Override
                            public void onCameraRequest(int i) {

                            }
                        },
                        9,
                        (bookBo.getShowPics().size() == 4 || bookBo.getShowPics().size() == 2) ? 2 : 3,
                        true, 0, false);
                // At most nine pictures are shown; with 12 pictures only subList(0, 9) goes to the
                // grid.
                mGrid.initImages(bookBo.getShowPics().size() > 9 ? bookBo.getShowPics().subList(0, 9) : bookBo.getShowPics());
                mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tapped position among the first nine is also the same index in the
                        // full list, so the viewer opens at the right picture.
                        IntentUtils.goToViewImage(activity, view, bookBo.getShowPics(), true, position);
                    }
                });
            }
            // A null or empty reward list shows "0"; otherwise the list size is shown.
            approvalPersonsTv.setText(activity.getString(R.string.workgroup_gold_approval_persons, ListUtils.isEmpty(acceptMoBean.getRewardList()) ? "0" : String.valueOf(acceptMoBean.getRewardList().size())));

            // setHead reads acceptMoBean directly, so it is only called inside this non-null
            // branch.
            setHead();
        }
    }

    private void addEvent(){
        // This listener is set even when acceptMoBean is null, because it only needs bookBo.
        headListLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The post id is sent as a string, and the author id as an int under "data".
                bundle.putString("id", String.valueOf(bookBo.getId()));
                bundle.putInt("data", bookBo.getUserId());
                IntentUtils.readyGo(activity, WorkCircleGoldRankActivity.class, bundle);
            }
        });
        approveLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (acceptMoBean == null) {
                    return;
                }
                // The dialog is built once and reused; it keeps the accept user list from this
                // first click.
                if(workCircleApproveGoldDialog == null && acceptMoBean != null){
                    workCircleApproveGoldDialog = new WorkCircleApproveGoldDialog(activity,
                            acceptMoBean.getAcceptUserList(),
                            String.valueOf(bookBo.getId()),
                            new WorkCircleApproveGoldDialog.Callback() {
                                @Override
                                public void onDaShangSuc(User user) {
                                    // Setting status 1 makes later clicks show the toast instead
                                    // of the dialog.
                                    acceptMoBean.setRewardStatus(1);
                                    // A missing list is created so that the add below cannot fail.
                                    if(acceptMoBean.getRewardList() == null){
                                        acceptMoBean.setRewardList(new ArrayList<>());
                                    }
                                    acceptMoBean.getRewardList().add(user);
                                    approvalPersonsTv.setText(activity.getString(R.string.workgroup_gold_approval_persons, ListUtils.isEmpty(acceptMoBean.getRewardList()) ? "0" : String.valueOf(acceptMoBean.getRewardList().size())));
                                    // setHead clears and rebuilds the avatar row, so the new
                                    // rewarder shows up if they fall within the first seven.
                                    setHead();
                                }
                            });
                }
                // Only status 0 opens the dialog; any other value shows the toast.
                if (acceptMoBean.getRewardStatus() == 0) {
                    workCircleApproveGoldDialog.showDialog();
                } else {
                    new WorkCircleGoldCoinToast(activity).show();
                }
            }
        });
    }

    /**
     * Stays null until the first approve click with acceptMoBean present.
     */
    private WorkCircleApproveGoldDialog workCircleApproveGoldDialog;

    private void setHead() {
        // Clearing first keeps repeated calls after a reward from duplicating avatars.
        headListLl.removeAllViews();
        if (!ListUtils.isEmpty(acceptMoBean.getRewardList())) {
            // At most seven avatars are drawn; with 10 rewarders only the first 7 appear.
            for (int i = 0; i < (acceptMoBean.getRewardList().size() > 7 ? 7 : acceptMoBean.getRewardList().size()); i++) {
                UserBo userBo = new UserBo();
                User user = acceptMoBean.getRewardList().get(i);
                userBo.setPicture(user.getThumbUrl());
                // Both id and userId are set from the same user id.
                userBo.setId(user.getId());
                userBo.setUserId(user.getId());
                if (!StringUtils.isBlank(user.getShowName())) {
                    // The short label keeps the first two characters, so a five-character name
                    // shows only its first two.
                    userBo.setShortName(user.getShowName().length() > 2 ? user.getShowName().substring(0, 2) : user.getShowName());
                }
                // Each avatar is a fixed 30dp square, converted to pixels for this screen.
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(activity, 30), DensityUtils.dp2px(activity, 30));
                CircleWithWhiteView view = new CircleWithWhiteView(activity, userBo);
                view.setLayoutParams(viewParams);
                headListLl.addView(view);
            }
        }
    }
}
