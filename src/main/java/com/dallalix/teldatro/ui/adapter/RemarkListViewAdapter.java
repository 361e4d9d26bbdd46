/*
 * Renders each Remark as one list row: a colored rich-text line, a formatted time, a loading
 * spinner and an optional picture strip. getView reuses row views through a ViewHolder kept in the
 * view tag. It builds an HTML string from the username, the optional content and each operation
 * entry, colors it with font tags and converts it with Html.fromHtml. escapeText HTML-encodes user
 * text before it goes into the markup, and getOperateDesc turns each operation's type and status
 * into a label. When pictures exist, tapping the strip wraps them as ShakeCheckEntity objects and
 * opens PicModifyPagerActivity at the first image.
 */
package com.dallalix.teldatro.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.teldatro.lib_picture_center.activity.PicModifyPagerActivity;
import com.teldatro.model.obj.RemarkObj;
import com.teldatro.model.problem.Remark;
import com.teldatro.model.ungroup.PictureInfo;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.ui.base.BaseListViewAdapter;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.lib_utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemarkListViewAdapter extends BaseListViewAdapter<Remark> {

    public RemarkListViewAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Holds the four child views found once at inflation, so a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView mRemarkText;
        TextView mTimeView;
        ProgressBar mLoading;
        LinearLayout mPicLl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated and a new
        // holder is stored in its tag. Otherwise the holder stored earlier is read back from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.list_item_check_center_operate_remark, null);
            holder.mRemarkText = (TextView) convertView.findViewById(R.id.list_item_check_center_operate_remark_text);
            holder.mTimeView = (TextView) convertView.findViewById(R.id.list_item_check_center_operate_remark_time);
            holder.mLoading = (ProgressBar) convertView.findViewById(R.id.list_item_check_center_operate_remark_loading);
            holder.mPicLl = (LinearLayout) convertView.findViewById(R.id.list_item_check_center_operate_remark_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the entry is null, nothing is bound, and a recycled row keeps the views from its
        // previous item.
        final Remark remark = mList.get(position);
        if (remark != null) {
            boolean isLoading = remark.isLoading();
            String username = remark.getUsername();
            final String content = remark.getContent();
            final List<RemarkObj> operateDos = remark.getOperateDos();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<font color=\"#04BBFF\">");
            stringBuilder.append(escapeText(username));
            stringBuilder.append("</font>");
            // The full-width colon and the escaped content are added only when the content is
            // non-empty. For example, user "Li" with content "ok" gives a blue "Li" followed by
            // "：ok", while empty content leaves only the blue name.
            stringBuilder.append(TextUtils.isEmpty(content) ? "" : "："
                    + escapeText(content));
            // Each operation appends a space, a red label, a space and a blue target name.
            // operateDos is iterated without a check, so it must be non-null.
            for (RemarkObj operateDo : operateDos) {
                stringBuilder.append(" ");
                stringBuilder.append("<font color=\"#ff4444\">");
                stringBuilder.append(getOperateDesc(operateDo.getOperateType(),
                        operateDo.getOperateSatus()));
                stringBuilder.append("</font>");
                stringBuilder.append(" ");
                stringBuilder.append("<font color=\"#04BBFF\">");
                // The target id "isAtAll" shows the localized contact_all string instead of a
                // name. getTargetUserId must not be null because equals is called on it.
                stringBuilder.append(operateDo.getTargetUserId().equals("isAtAll") ? mActivity.getString(R.string.contact_all) : escapeText(operateDo.getTargetUserName()));
                stringBuilder.append("</font>");
            }
            // Html.fromHtml turns the font tags into colored spans. The username, content and
            // target names are escaped first, so markup in them shows as plain text.
            holder.mRemarkText.setText(Html
                    .fromHtml(stringBuilder.toString()));
            holder.mTimeView.setText(DateChangeUtils.setDate(mActivity, remark.getShowCreateTime()));
            // Both branches set the visibility explicitly, because a reused row may still show the
            // previous item's spinner state.
            if (isLoading) {
                holder.mLoading.setVisibility(View.VISIBLE);
            } else {
                holder.mLoading.setVisibility(View.GONE);
            }
            final List<PictureInfo> pictureInfoList = remark.getPictureInfoDos();
            // The picture strip is shown and a new listener is attached only when this remark has
            // pictures; otherwise the strip is hidden. The listener captures this remark's final
            // list, so each bind replaces the previous row's handler.
            if (!ListUtils.isEmpty(pictureInfoList)) {
                holder.mPicLl.setVisibility(View.VISIBLE);
                holder.mPicLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Serializable> picPathList = new ArrayList<>();
                        if (ListUtils.isEmpty(pictureInfoList)) {
                            return;
                        }
                        // Each PictureInfo becomes one entity, with the thumbnail URL as url and
                        // the full image URL as picUrl. The name and picState are the same fixed
                        // values for every entity.
                        for (PictureInfo pictureInfo : pictureInfoList) {
                            ShakeCheckEntity shakeCheckEntity = new ShakeCheckEntity();
                            shakeCheckEntity.setUrl(pictureInfo.getThumbUrl());
                            shakeCheckEntity.setPicUrl(pictureInfo.getPicUrl());
                            shakeCheckEntity.setName("ProblemOperate");
                            shakeCheckEntity.setPicState(false);
                            picPathList.add(shakeCheckEntity);
                        }
                        // The extras carry a source marker, a start index of 0 and the entity
                        // list. The ArrayList is cast to Serializable so it can go through
                        // putSerializable.
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_FROM", "INTENT_FROM_PROBLEAM_OPERATE");
                        bundle.putInt("INTENT_IMAGE_POS", 0);
                        bundle.putSerializable("INTENT_IMAGE_TAG", (Serializable) picPathList);
                        Intent intent = new Intent(mActivity, PicModifyPagerActivity.class);
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                holder.mPicLl.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Encodes HTML special characters so Html.fromHtml shows them as text. Null is returned
     * unchanged, and StringBuilder.append then writes the four letters "null".
     */
    private static String escapeText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Type 1 uses the status to pick among five labels (statuses 1, 2, 3, 4 and 6). Type 3 means
     * forwarding and type 4 means copied-to. Any other pair, such as type 1 with status 5 or type
     * 2, returns "", which leaves only the spaces around an empty red font tag.
     */
    private String getOperateDesc(int operateType, int operateStatus) {
        String desc = "";
        switch (operateType) {
            case 1:
                switch (operateStatus) {
                    case 1:
                        desc = mActivity.getString(R.string.already_rectification);
                        break;
                    case 2:
                        desc = mActivity.getString(R.string.no_rectification);
                        break;
                    case 3:
                        desc = mActivity.getString(R.string.recheck_not_by);
                        break;
                    case 4:
                        desc = mActivity.getString(R.string.recheck_pass);
                        break;
                    case 6:
                        desc = mActivity.getString(R.string.discover_problems);
                        break;
                }
                break;
            case 3:
                desc = mActivity.getString(R.string.problem_operate_forwarding);
                break;
            case 4:
                desc = mActivity.getString(R.string.copied_to);
                break;
        }
        return desc;
    }
}
