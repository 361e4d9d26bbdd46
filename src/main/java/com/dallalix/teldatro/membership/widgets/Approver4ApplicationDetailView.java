/*
 * Renders one approver row in an application's approval chain from an Approver4ApplyRequestEntity:
 * a letter avatar with a loaded image, the approver's name followed by a coloured approval-state
 * label, either the apply time or a formatted waiting time, and a remark. All of it is filled once
 * in initialize(), which the constructor calls after storing the entity and the last-item flag.
 * The dashed connector lines are hidden for the last row of the chain.
 */
package com.dallalix.teldatro.membership.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.DashLine;
import com.teldatro.enums.ColorEnum;
import com.teldatro.model.ungroup.Approver4ApplyRequestEntity;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.RoundTextView;

public class Approver4ApplicationDetailView extends BaseCustomView {

    @BindView(R.id.ctv_avatar_no_icon)
    RoundTextView ctvAvatarNoIcon;

    @BindView(R.id.civ_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_name_and_apply_state)
    TextView tvNameAndApplyState;//名字和审批状态

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.view_dash_1)
    DashLine viewDash1;

    @BindView(R.id.view_dash_2)
    DashLine viewDash2;

    @BindView(R.id.tv_more)
    TextView tvMore;

    private Approver4ApplyRequestEntity entity;
    private boolean isLastItem = false;

    public Approver4ApplicationDetailView(Activity context, Approver4ApplyRequestEntity item, boolean isLastItem) {
        super(context);
        this.entity = item;
        this.isLastItem = isLastItem;
        // Called only after entity and isLastItem are assigned, because initialize() reads both.
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.item_vertical_approver;
    }

    @Override
    protected void initialize() {
        // The letter avatar is made visible whatever happens to the image, and the image load is
        // started next to it.
        ctvAvatarNoIcon.setVisibility(View.VISIBLE);
        GlideUtils.createRoundV2(mActivity, entity.url, ivAvatar);
        // The background colour comes from the userId text passed through StringUtils.getLastInt
        // and ColorEnum.getColor. Color.parseColor throws if that result is not a colour string.
        ctvAvatarNoIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(entity.userId)))));
        ctvAvatarNoIcon.setText(entity.shortName);
        // This plain name is replaced straight away by the coloured HTML text built in
        // setTvNameAndApplyState().
        tvNameAndApplyState.setText(entity.showName);
        setTvNameAndApplyState();

        // An apply time takes precedence over a waiting time, and every 'T' in it is replaced by a
        // space. If both are empty, tvTime keeps whatever it held before.
        if (!TextUtils.isEmpty(entity.applyTime)) {//申请时间
            tvTime.setText(entity.applyTime.replace("T", " "));
        } else if (!TextUtils.isEmpty(entity.waitTime)) { //已等待的时间
            // waitTime is a count of minutes, and Integer.parseInt throws NumberFormatException if
            // it is not a whole number.
            int minute = Integer.parseInt(entity.waitTime);
            StringBuilder waitInfoSb = new StringBuilder();
            // 满一天只显示天数，不足一天显示小时和分钟，如5小时30分钟
            if (minute == 0) {
                // Zero minutes is shown as 1 minute.
                waitInfoSb.append((minute + 1) + BaseApplication.getApplicationString(R.string.minute));
            } else {
                // Example: 330 minutes gives hour 5, day 0, hourMod 5 and minuteMod 30, so hours
                // then minutes are appended. 1530 minutes gives hour 25 and day 1, so only the day
                // count is shown. 60 minutes gives hourMod 1 and minuteMod 0, so only the hour
                // part appears.
                int hour = minute / 60;
                int day = hour / 24;

                int minuteMod = minute % 60;
                int hourMod = hour % 24;

                if (day > 0) {
                    waitInfoSb.append(day + BaseApplication.getApplicationString(R.string.day));
                } else {
                    if (hourMod > 0) {
                        waitInfoSb.append(hourMod + BaseApplication.getApplicationString(R.string.hour_str));
                    }
                    if (minuteMod > 0) {
                        waitInfoSb.append(minuteMod + BaseApplication.getApplicationString(R.string.minute));
                    }
                }
            }
            // The assembled duration text is inserted into the has_wait_min format string.
            tvTime.setText(mContext.getResources().getString(R.string.has_wait_min, waitInfoSb.toString()));
        }
        tvMore.setText(entity.more);//备注

        // For the last row both dashed connector lines are set to GONE, so they are hidden and
        // also take no space.
        if(isLastItem){
            viewDash1.setVisibility(View.GONE);
            viewDash2.setVisibility(View.GONE);
        }

    }


    /**
     * Builds the name-plus-state line as HTML: the escaped name in black followed by two spaces,
     * then a state label whose colour depends on applyState. A null showName prints as the text
     * null through String.valueOf. An applyState outside 0 to 3 adds no label.
     */
    private void setTvNameAndApplyState() {
        StringBuilder showName = new StringBuilder();
        showName.append("<html><body>");
        showName.append("<font color=\"#000000\" >" + TextUtils.htmlEncode(String.valueOf(this.entity.showName)) + "  </font>");
        switch (this.entity.applyState) {
            case 0://待提交
                showName.append("<font color=\"#000000\" >" + BaseApplication.getApplicationString(R.string.apply_detail_commit) + "</font>");
                break;
            case 1://同意
                showName.append("<font color=\"#63A940\" >" + BaseApplication.getApplicationString(R.string.apply_detail_agree) + "</font>");
                break;
            case 2://审核中
                showName.append("<font color=\"#FFAA00\" >" + BaseApplication.getApplicationString(R.string.apply_detail_examine) + "</font>");
                break;
            case 3://拒绝
                showName.append("<font color=\"#E8484B\" >" + BaseApplication.getApplicationString(R.string.apply_detail_refuse) + "</font>");
                break;
        }

        showName.append("</body></html>");
        // fromHtml is what turns the font tags into coloured spans. showName is HTML-encoded first, so
        // markup characters in it are shown as text.
        tvNameAndApplyState.setText(Html.fromHtml(showName.toString().trim()));
    }

    @Override
    public void onDestory() {

    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

}
