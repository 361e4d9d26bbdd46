/*
 * Turns MemberInfo items into list rows showing an avatar, a name and a video-chat control. The
 * control's background shows whether the member is on a video chat. getView inflates a new row or
 * reuses one, keeps the row's child views in a ViewHolder stored as its tag, and then fills them
 * from the item at that position.
 */
package com.teldatro.train.views.mobile_livevideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.model.train.MemberInfo;
import com.teldatro.train.R;
import com.teldatro.train.views.customviews.MembersDialog;

public class NewMembersAdapter extends ArrayAdapter<MemberInfo> {

    private MembersDialog membersDialog;

    /**
     * The resource id is passed only to ArrayAdapter; getView inflates its own row layout instead.
     */
    public NewMembersAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
    }

    private Context mContext;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // children are looked up once. Recycled rows take the holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.members_item_layout, null);
            holder = new ViewHolder();
            holder.avatar = convertView.findViewById(R.id.item_avatar);
            holder.id = convertView.findViewById(R.id.item_name);
            holder.videoCtrl = convertView.findViewById(R.id.video_chat_ctl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MemberInfo item = getItem(position);
        item.getUserId();
        // A null or empty avatar URL falls back to the bundled default image, so a recycled row
        // never keeps the previous member's picture.
        if (!TextUtils.isEmpty(item.getAvatar()))
            Glide.with(mContext).load(item.getAvatar()).into(holder.avatar);
        else
            Glide.with(mContext).load(R.drawable.my_face).into(holder.avatar);
        holder.id.setText(item.getUserName());
        if (item.isOnVideoChat()) {
            holder.videoCtrl.setBackground(mContext.getDrawable(R.drawable.btn_video_disconnect));
        } else {
            holder.videoCtrl.setBackground(mContext.getDrawable(R.drawable.btn_video_connection));
        }


        return convertView;
    }

    public final class ViewHolder {

        public CircularImageView avatar;

        public TextView id;
        public TextView videoCtrl;
    }
}
