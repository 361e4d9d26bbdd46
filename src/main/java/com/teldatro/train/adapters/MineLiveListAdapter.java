/*
 * Fills each row of a live-course list from a CourseInfor, showing cover, title, start time,
 * audience count and a status icon. Row views are reused when the list passes one back, and each
 * subview is fetched through ViewHolderUtils.get on every bind. The status icon comes from a
 * switch on the status code, and a recorded course then has it replaced by the replay icon.
 */
package com.teldatro.train.adapters;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.train.R;
import com.teldatro.ui.base.BaseListViewAdapter;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ViewHolderUtils;

public class MineLiveListAdapter extends BaseListViewAdapter<CourseInfor> {


    public MineLiveListAdapter(Activity activity, Handler myHandler) {
        super(activity, myHandler);
    }

    public MineLiveListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CourseInfor infor = getList().get(position);

        // A view is inflated only when the list does not hand back a recycled one.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(
                    R.layout.list_item_minelivelist, parent, false);
        }
        ImageView livePic = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livepic);
        TextView liveTitle = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livetitle);
        TextView liveTime = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livetime);
        ImageView liveState = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livestate);
        TextView liveMembers = ViewHolderUtils.get(convertView, R.id.list_item_minelivelist_livemembers);

        //设置封面
        if (!TextUtils.isEmpty(infor.getPath())) {
            Glide.with(mActivity.getApplicationContext()).
                    load(infor.getPath())
                    .placeholder(R.drawable.zsxy_my_banner)
                    .into(livePic);
        } else {
            livePic.setImageResource(R.drawable.zsxy_my_banner);
        }

        //设置标题
        liveTitle.setText(infor.getTitle());

        //设置时间
        if (!TextUtils.isEmpty(infor.getStartTime())) {
            liveTime.setText(StringUtils.Companion.formatString(infor.getStartTime()));
        }

        //设置参与人数
        liveMembers.setText("0"); //观众人数默认为0
        // 设置状态
        switch (infor.getStatus()) {
            case 0:
                liveState.setImageResource(R.drawable.zsxy_wks);
                break;
            case 1:
                if (infor.getViewCount() != null) {
                    liveMembers.setText(infor.getViewCount());
                }
                liveState.setImageResource(R.drawable.zsxy_zb);
                break;
            case 2:
                liveState.setImageResource(R.drawable.zsxy_yjs);
                if (infor.getViewCount() != null) {
                    liveMembers.setText(infor.getViewCount());
                }
                break;
            case 3:
                liveState.setImageResource(R.drawable.zsxy_hf);
                break;
            case 4:
                liveState.setImageResource(R.drawable.zsxy_kj);
                break;
            case 5:
                liveState.setImageResource(R.drawable.zsxy_sp);
                break;
            default:
                break;
        }
        //直播有录播，显示录播和回放图片
        if (infor.getHasRecord() == 1) {
            liveState.setImageResource(R.drawable.zsxy_hf);
        }

        return convertView;
    }

}
