/*
 * Dialog that shows users in a grid and reports the tapped one to a listener. Each cell shows
 * either a round picture or, when there is none, a coloured short-name badge, and always the
 * display name. The constructor inflates the layout, binds mGridView, sets the adapter and then
 * the click listener. The adapter and the click handler both read listData, so a grid position is
 * also the list index.
 */
package com.dallalix.teldatro.module.workgroup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;
import com.teldatro.enums.ColorEnum;
import com.teldatro.model.handover.UserBo;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.CircleTextView;

import java.util.ArrayList;
import java.util.List;

public class ShowJoinerDialog extends Dialog {

    @BindView(R.id.handover_dialog_gridview)
    GridView mGridView;

    private Context context;
    private DialogGridAdapter gridAdapter;
    private LayoutInflater inflate;
    private View viewDialog;
    private List<UserBo> listData = new ArrayList<>();

    public interface OnShowJoinerListener {
        void onUserClick(UserBo user);
    }

    private OnShowJoinerListener onWorkCircleProgressClickListener;

    public ShowJoinerDialog(Context context, List<UserBo> listData, OnShowJoinerListener onWorkCircleProgressClickListener) {
        super(context);
        this.context = context;
        // Keeps a reference to the caller's list rather than a copy, so the default empty list is
        // discarded.
        this.listData = listData;
        this.inflate = LayoutInflater.from(context);
        this.onWorkCircleProgressClickListener = onWorkCircleProgressClickListener;
        // initView must run before addEvent, because ButterKnife.bind in initView is what sets
        // mGridView.
        initView();
        addEvent();
    }

    private void initGrid() {
        gridAdapter = new DialogGridAdapter();
        mGridView.setAdapter(gridAdapter);
    }


    private void initView() {
        viewDialog = View.inflate(context, R.layout.item_dialog_show_joiner, null);
        ButterKnife.bind(this, viewDialog);
        setContentView(viewDialog);
        // The grid is set up only after bind; before that mGridView is still null.
        initGrid();
        // Touching outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }

    private void addEvent() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into listData. The listener must be non-null, or any
                // tap throws NullPointerException.
                onWorkCircleProgressClickListener.onUserClick(listData.get(position));
            }
        });
    }

    class DialogGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }


        @Override
        public long getItemId(int position) {
            // The item id is just the position, not the user's id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell reuses the holder stored in its tag. Only new cells are inflated and
            // bound.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_dialog_handover_grid, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Example: a user with a picture URL gets the image view shown and the badge hidden.
            // An empty picture gives the opposite.
            if (!StringUtils.isEmpty(listData.get(position).getPicture())) {
                holder.mImageView.setVisibility(View.VISIBLE);
                holder.mImageName.setVisibility(View.GONE);
                GlideUtils.createCircle(context, listData.get(position).getPicture(), R.drawable.my_face, holder.mImageView);
            } else {
                holder.mImageView.setVisibility(View.GONE);
                holder.mImageName.setVisibility(View.VISIBLE);
                holder.mImageName.setText(listData.get(position).getShortName());
                // The badge colour comes from the user id's decimal string, through
                // StringUtils.getLastInt and ColorEnum.getColor. Color.parseColor throws
                // IllegalArgumentException if the resulting string is not a valid colour.
                holder.mImageName.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(listData.get(position).getUserId())))));
            }

            holder.mName.setText(listData.get(position).getShowName());
            // The cell layout has a finish-time field, but this dialog hides it for every user.
            holder.mTime.setVisibility(View.GONE);

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.handover_dialog_user_image)
            AppCompatImageView mImageView;

            @BindView(R.id.handover_dialog_user_image_text)
            CircleTextView mImageName;

            @BindView(R.id.handover_dialog_user_name)
            TextView mName;

            @BindView(R.id.handover_dialog_finish_time)
            TextView mTime;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }
}
