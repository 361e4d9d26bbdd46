/*
 * Backs an editable channel list in one RecyclerView: the subscribed entries come first, then a
 * single header row, then the remaining entries. Tapping the icon on a subscribed row moves it to
 * the front of the other list, and tapping an other row moves it into the subscribed list, with
 * ids "-10" and "-11" pinned to slots 0 and 1. Subscribed rows start a drag through the supplied
 * ItemTouchHelper on long press, or on a move more than SPACE_TIME ms after touch-down, and
 * onItemMove reorders the subscribed list as the drag passes over rows. Each change is mirrored
 * with notifyItemMoved and, except when a pinned entry is restored, reported to the optional move
 * listener.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.listener.HomePageItemDragHelperCallback;
import com.teldatro.listener.OnDragVHListener;
import com.teldatro.listener.OnItemMoveListener;
import com.teldatro.model.cruise.SubscribeEntity;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePageSubscribeAdapter extends BaseRecyclerViewAdapter<SubscribeEntity> implements OnItemMoveListener {

    /**
     * View type of a subscribed row; getItemViewType chooses among the three types purely from the
     * position.
     */
    private static final int TYPE_MY = 0;

    /**
     * Subscribed entries, shown at adapter positions 0 to size-1. setSubscribeEntities stores the
     * caller's list by reference and every move edits it in place, so getSubscribeEntities returns
     * that same, changed object.
     */
    private List<SubscribeEntity> mSubscribeEntities = new ArrayList<>();

    /**
     * Unsubscribed entries, shown after the header; adapter position = subscribed size + 1 + index
     * in this list.
     */
    private List<SubscribeEntity> mOtherEntities = new ArrayList<>();

    private ItemTouchHelper mItemTouchHelper;

    private HomePageItemDragHelperCallback.OnHomePageItemMoveListener mMoveListener;

    private static final int TYPE_OTHER_CHANNEL_HEADER = 1;

    /**
     * Number of rows (the header) between the last subscribed entry and the first other entry; it
     * is subtracted when turning an adapter position into an index of mOtherEntities.
     */
    private static final int COUNT_PRE_OTHER_HEADER = 1;

    private static final int TYPE_OTHER = 2;

    public HomePageSubscribeAdapter(Activity activity, ItemTouchHelper itemTouchHelper) {
        super(activity);
        this.mItemTouchHelper = itemTouchHelper;
    }

    public void setSubscribeEntities(List<SubscribeEntity> subscribeEntities) {
        mSubscribeEntities = subscribeEntities;
    }

    public void setOtherEntities(List<SubscribeEntity> otherEntities) {
        mOtherEntities = otherEntities;
    }

    public void setMoveListener(HomePageItemDragHelperCallback.OnHomePageItemMoveListener moveListener) {
        this.mMoveListener = moveListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mSubscribeEntities.size()) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > -1 && position < mSubscribeEntities.size()) {
            return TYPE_MY;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_MY:
                View myView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_page_subscribe_item_back, viewGroup, false);
                return new MyViewHolder(myView);
            case TYPE_OTHER_CHANNEL_HEADER:
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_page_subscribe_item_header, viewGroup, false);
                return new RecyclerView.ViewHolder(headerView) {
                };
            case TYPE_OTHER:
                View otherView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_page_subscribe_item, viewGroup, false);
                return new OtherViewHolder(otherView);
            default:
                // Not reached for the three types that getItemViewType returns.
                return null;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Subscribed rows come first, so the adapter position is also the list index.
            final SubscribeEntity entity = mSubscribeEntities.get(position);

            myHolder.mName.setText(entity.getName());

            myHolder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Pinned entries ("-10", "-11") consume the long press without starting a
                    // drag.
                    if(isItemMove(entity)){

                        return true;
                    }

                    // 开始拖拽
                    mItemTouchHelper.startDrag(myHolder);
                    return true;
                }
            });

            // A drag starts only when the finger moves more than SPACE_TIME ms after touch-down.
            // Returning false leaves the event to the layout's other handlers, such as the
            // long-click listener above.
            myHolder.mLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (MotionEventCompat.getActionMasked(event)) {
                        case MotionEvent.ACTION_DOWN:
                            // startTime is one field shared by all subscribed rows; up and cancel
                            // reset it to 0.
                            startTime = System.currentTimeMillis();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            long now = System.currentTimeMillis();

                            if (now - startTime > SPACE_TIME) {

                                if(isItemMove(entity)){

                                    return true;
                                }

                                // 开始拖拽
                                mItemTouchHelper.startDrag(myHolder);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            startTime = 0;
                            break;

                    }
                    return false;
                }
            });

            // 删除点击事件（至少显示一个）
            myHolder.mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSubscribeEntities.size() == 1) {
                        return;
                    }
                    moveMyToOther(myHolder);
                }
            });
        } else if (holder instanceof OtherViewHolder) {
            final OtherViewHolder holder1 = (OtherViewHolder) holder;
            // Example: 3 subscribed entries put the header at 3, so position 4 maps to
            // mOtherEntities index 0.
            int realPosition = position - mSubscribeEntities.size() - COUNT_PRE_OTHER_HEADER;
            String name = mOtherEntities.get(realPosition).getName();
            holder1.mName.setText(name);
            // 添加点击事件
            holder1.mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveOtherToMyWithDelay(holder1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, which is counted even when both lists are empty.
        return mSubscribeEntities.size() + mOtherEntities.size() + 1;
    }

    private long startTime;

    /**
     * Minimum gap in ms between touch-down and a move before the touch listener starts a drag.
     */
    private static final long SPACE_TIME = 100;

    public List<SubscribeEntity> getSubscribeEntities() {
        return mSubscribeEntities;
    }

    public List<SubscribeEntity> getOtherEntities() {
        return mOtherEntities;
    }

    private static final long ANIM_TIME = 360L;

    /**
     * 删除：移到其他列表的首位
     */
    private void moveMyToOther(final MyViewHolder holder) {
        // getAdapterPosition reflects earlier moves, unlike the bound position; -1 means the
        // holder is no longer laid out, and the range check then skips the removal.
        final int p = holder.getAdapterPosition();
        if (p > -1 && p <= mSubscribeEntities.size() - 1) {
            SubscribeEntity entity = mSubscribeEntities.get(p);
            mSubscribeEntities.remove(p);
            mOtherEntities.add(0, entity);
            // After the removal the header sits at the new size, so the entry's new position is
            // size + 1, the first other slot. Example: 3 subscribed, remove index 1, size becomes
            // 2, header at 2, entry lands at 3.
            notifyItemMoved(p, mSubscribeEntities.size() + 1);
            if (mMoveListener != null) {
                mMoveListener.onItemMove(0, 0, false);
            }
        }
    }

    /**
     * 从其他列表移到我的列表
     */
    private void moveOtherToMyWithDelay(final OtherViewHolder holder) {
        try {

            int p = holder.getAdapterPosition();
            if (p != -1) {
                int realPosition = p - mSubscribeEntities.size() - COUNT_PRE_OTHER_HEADER;
                if (realPosition <= mOtherEntities.size() - 1) {
                    SubscribeEntity entity = mOtherEntities.get(realPosition);
                    mOtherEntities.remove(realPosition);
                    // Pinned ids get their fixed slot back; any other id returns -1 and the entry
                    // is appended.
                    final int finalP = notifyItemWithMsg(entity.getId());
                    // 固定条目放到固定位置，其余加在末尾
                    if (finalP > -1) {
                        mSubscribeEntities.add(finalP, entity);
                    } else {
                        mSubscribeEntities.add(entity);
                    }

                    if (finalP > -1) {
                        // A pinned entry lands at slot 0 or 1, and the move listener is not called
                        // in this branch.
                        notifyItemMoved(p, finalP);
                    } else {
                        // The size already counts the appended entry, so size - 1 is its new
                        // position, just above the header.
                        notifyItemMoved(p, mSubscribeEntities.size() - 1);
                        if (mMoveListener != null) {
                            mMoveListener.onItemMove(0, 0, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 返回固定条目的位置，其他条目返回-1
     */
    private int notifyItemWithMsg(String id) {

        // Maps "-10" to slot 0 and "-11" to slot 1; equals is called on the literal, so a null id
        // returns -1.
        if ("-10".equals(id)) {
            return 0;
        } else if ("-11".equals(id)) {
            return 1;
        }
        return  -1;

    }

    /**
     * 判断此条目是否为不可拖动的固定条目
     */
    private boolean isItemMove( SubscribeEntity entity ){

        // Returns true for pinned entries, which may not be dragged or displaced. A null entity
        // throws inside the try and yields false.
        try {
            if("-10".equals(entity.getId())){

                return true;
            }else if("-11".equals(entity.getId())){

                return true;
            }
        }catch (Exception e){

            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Called with adapter positions during a drag. If the target row holds a pinned entry,
        // nothing moves. A target past the subscribed list (the header or other rows) makes get
        // throw, and the catch leaves everything unchanged, so drags stay within the subscribed
        // section.
        try{
            if (!ListUtils.isEmpty(mSubscribeEntities)) {
                if(isItemMove(mSubscribeEntities.get(toPosition))){

                    return;
                }
                SubscribeEntity entity = mSubscribeEntities.get(fromPosition);
                // Removing and then inserting at toPosition shifts the entries between the two
                // positions by one, which matches what notifyItemMoved animates. Example: [A,B,C]
                // moving 0 to 2 gives [B,C,A].
                mSubscribeEntities.remove(fromPosition);
                mSubscribeEntities.add(toPosition, entity);
                notifyItemMoved(fromPosition, toPosition);
                if (mMoveListener != null) {
                    mMoveListener.onItemMove(fromPosition, toPosition, false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Subscribed row with a minus icon; as an OnDragVHListener it changes its background while it
     * is being dragged.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        ImageView mAddBtn;
        TextView mName;
        LinearLayout mLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            mLayout = (LinearLayout) itemView.findViewById(R.id.item_home_page_subscribe_layout);
            mName = (TextView) itemView.findViewById(R.id.item_home_page_subscribe_name);
            mAddBtn = (ImageView) itemView.findViewById(R.id.item_home_page_edit);
            mAddBtn.setImageResource(R.drawable.gl_jian);
        }

        /**
         * Sets the pressed background while the row is selected for dragging; onItemFinish sets
         * the normal one.
         */
        @Override
        public void onItemSelected() {
            mLayout.setBackgroundResource(R.drawable.main_btn_round_down);
        }

        @Override
        public void onItemFinish() {
            //恢复
            mLayout.setBackgroundResource(R.drawable.main_btn_round_up);
        }
    }

    /**
     * Row for an unsubscribed entry, with an add icon and no drag handling.
     */
    private class OtherViewHolder extends RecyclerView.ViewHolder {

        ImageView mAddBtn;
        TextView mName;

        OtherViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.item_home_page_subscribe_name);
            mAddBtn = (ImageView) itemView.findViewById(R.id.item_home_page_edit);
            mAddBtn.setImageResource(R.drawable.manager_item_add);
        }

    }

}
