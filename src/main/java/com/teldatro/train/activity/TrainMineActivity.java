/*
 * Shows a personal training page with three single-row SettingViews that open a course list, a
 * header with the cached user's avatar and name, and study time and ranking loaded through
 * LiveApi. initViews builds each row by setting mSettingData and calling initSettingViewData,
 * which wraps it into the shared mSettingList. That list is then handed to one SettingView and
 * emptied. addEvents attaches one listener to all three views, and the clicked row's tag id picks
 * the mode string passed to MineCourseListActivity.
 */
package com.teldatro.train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.train.LearnTimeRankingBean;
import com.teldatro.model.ungroup.User;
import com.teldatro.train.R;
import com.teldatro.train.R2;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.settingview.SettingView;
import com.teldatro.widget.settingview.entity.SettingData;
import com.teldatro.widget.settingview.entity.SettingViewItemData;
import com.teldatro.widget.settingview.item.BasicItemViewH;

import java.util.ArrayList;
import java.util.List;

public class TrainMineActivity extends ToolbarActivity {

    @BindView(R2.id.sv_train_mine_upload)
    SettingView myUploadSv;
    @BindView(R2.id.sv_train_mine_collect)
    SettingView myCollectSv;
    @BindView(R2.id.sv_train_mine_history)
    SettingView myHistorySv;

    @BindView(R2.id.iv_train_mine_avatar)
    ImageView avatarIv;
    @BindView(R2.id.tv_train_mine_name)
    TextView nameTv;
    @BindView(R2.id.tv_mine_learn_time)
    TextView learnTimeTv;
    @BindView(R2.id.tv_mine_learn_ranking)
    TextView learnRankingTv;
    /**
     * Tag ids stored on each row. The click listener switches on them, so each value must stay
     * distinct and match the case labels below.
     */
    private final int TAG_ID_UPLOAD = 1;
    private final int TAG_ID_COLLECT = 2;
    private final int TAG_ID_HISTORY = 3;

    private User user;

    /**
     * Scratch state for building rows: mSettingData must be set before initSettingViewData reads
     * it, and mSettingViewItemData is replaced on every call.
     */
    private SettingData mSettingData = null;
    private SettingViewItemData mSettingViewItemData = null;

    /**
     * Shared by all three SettingViews. It holds exactly one item when passed to setAdapter and is
     * cleared right after.
     */
    private List<SettingViewItemData> mSettingList = new ArrayList();
    SettingView.onSettingViewItemClickListener onSettingViewItemClickListener = new SettingView.onSettingViewItemClickListener() {
        @Override
        public void onItemClick(int position, int tag_id) {
            Bundle bundle = new Bundle();
            // Maps the row tag to a mode string for MineCourseListActivity: upload gives "1",
            // collect "2" and history "3". Any other tag does nothing. position is not used
            // because each view holds a single row.
            switch (tag_id) {
                case TAG_ID_UPLOAD:
                    bundle.putString("mode", "1");
                    readyGo(MineCourseListActivity.class, bundle);
                    break;
                case TAG_ID_COLLECT:
                    bundle.putString("mode", "2");
                    readyGo(MineCourseListActivity.class, bundle);
                    break;
                case TAG_ID_HISTORY:
                    bundle.putString("mode", "3");
                    readyGo(MineCourseListActivity.class, bundle);
                    break;
            }
        }
    };

    @Override
    public int provideContentViewId() {
        return R.layout.activity_train_mine;
    }

    @Override
    public void initViews() {
        setTitle(""+getString(R.string.train_mine_person_center));

        mSettingData = new SettingData();
        mSettingData.setTitle(getString(R.string.my_lessons));
        mSettingData.setTagId(TAG_ID_UPLOAD);
        mSettingData.setDrawable(getDrawable(R.drawable.train_mine_upload));
        initSettingViewData();
        myUploadSv.setAdapter(mSettingList);
        // Emptying the list keeps the next section from being given this row too. Without it, the
        // history view would be passed three rows.
        mSettingList.clear();

        mSettingData = new SettingData();
        mSettingData.setTitle(getString(R.string.mine_favor));
        mSettingData.setTagId(TAG_ID_COLLECT);
        mSettingData.setDrawable(getDrawable(R.drawable.train_mine_collect));
        initSettingViewData();
        myCollectSv.setAdapter(mSettingList);
        mSettingList.clear();

        mSettingData = new SettingData();
        mSettingData.setTitle(getString(R.string.train_mine_watch_history));
        mSettingData.setTagId(TAG_ID_HISTORY);
        mSettingData.setDrawable(getDrawable(R.drawable.train_mine_history));
        initSettingViewData();
        myHistorySv.setAdapter(mSettingList);
        mSettingList.clear();

        user = this.getCachedUser();
        GlideUtils.createCircle(this, user.thumbUrl, R.drawable.my_face, avatarIv);
        nameTv.setText(""+user.showName);

        LiveApi.getInstance().getVideoTotalTime(LiveParamSet.INSTANCE.getVideoTotalTime(TrainMineActivity.this), new OnResponseCallback2<LearnTimeRankingBean>() {
            @Override
            public void onSuccess(LearnTimeRankingBean learnTimeRankingBean) {
                super.onSuccess(learnTimeRankingBean);
                // The returned video time is divided by 3600 before the hour label is appended, so
                // a value of 7200 shows as 2. The ranking is shown as returned, followed by its
                // label.
                learnTimeTv.setText((learnTimeRankingBean.getVideoTime()/3600)+getString(R.string.train_mine_learn_hour));
                learnRankingTv.setText(learnTimeRankingBean.getRanking()+getString(R.string.train_mine_learn_name));
            }

            @Override
            public void onSuccessError(String errorCode, String error) {
                // Both failure callbacks show the same placeholder texts, so a failed request
                // replaces the layout's initial values just as a successful one does.
                super.onSuccessError(errorCode, error);
                learnTimeTv.setText(getString(R.string.train_mine_no_learn_time));
                learnRankingTv.setText(getString(R.string.train_mine_no_learn_ranking));
            }

            @Override
            public void onFailure(int statusCode, String error) {
                super.onFailure(statusCode, error);
                learnTimeTv.setText(getString(R.string.train_mine_no_learn_time));
                learnRankingTv.setText(getString(R.string.train_mine_no_learn_ranking));
            }
        });
    }

    @Override
    public void addEvents() {
        // One listener instance serves all three views and tells rows apart only by their tag ids.
        myUploadSv.setOnSettingViewItemClickListener(onSettingViewItemClickListener);
        myCollectSv.setOnSettingViewItemClickListener(onSettingViewItemClickListener);
        myHistorySv.setOnSettingViewItemClickListener(onSettingViewItemClickListener);
    }

    /**
     * Creates one clickable row with a BasicItemViewH from the current mSettingData and appends it
     * to mSettingList. Calling it twice without clearing leaves two rows in the list.
     */
    private void initSettingViewData() {
        mSettingViewItemData = new SettingViewItemData();
        mSettingViewItemData.setData(mSettingData);
        mSettingViewItemData.setClickable(true);
        mSettingViewItemData.setItemView(new BasicItemViewH(this));
        mSettingList.add(mSettingViewItemData);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }
}
