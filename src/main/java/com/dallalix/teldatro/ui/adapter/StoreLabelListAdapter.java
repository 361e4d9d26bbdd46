/*
 * Binds UserShopTagModel entries as tag rows that show the tag name, a child-tag count when it is
 * above zero and a shop count, and each row can be swiped to reveal a delete button. ItemList
 * tracks open swipe rows: opening a row closes the rest, and while any row is open a touch or tap
 * on a row only closes them. Clicks, deletes and long presses are reported through
 * IStoreLabelListCallBack when one was given.
 */
package com.dallalix.teldatro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreLabelListAdapter extends BaseRecyclerViewAdapter<UserShopTagModel> {

    private IStoreLabelListCallBack callBack;

    private List<SwipeItemLayout> ItemList = new ArrayList<>();
    /**
     * Whether rows can be swiped open; true unless the three-argument constructor passes false,
     * and read once when each holder is created.
     */
    private boolean isSwipe = true;
    private String type;
    public StoreLabelListAdapter(Activity activity, IStoreLabelListCallBack callBack) {
        super(activity);
        this.callBack = callBack;
    }

    public StoreLabelListAdapter(Activity activity, boolean isSwipe, IStoreLabelListCallBack callBack) {
        super(activity);
        this.isSwipe = isSwipe;
        this.callBack = callBack;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_label_list, parent, false);
        return new ContactLabelListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ContactLabelListViewHolder contactViewHolder = (ContactLabelListViewHolder) holder;
        final UserShopTagModel model = mList.get(position);
        contactViewHolder.tagName.setText(model.getTagName());
        // A count of 0 or below hides the member label instead of showing a zero.
        int childTagCount = model.getChildTagCount();

        if (childTagCount > 0) {
            contactViewHolder.tagMember.setText(mActivity.getResources().getString(R.string.str_group_count, String.valueOf(childTagCount)));
            contactViewHolder.tagMember.setVisibility(View.VISIBLE);
        } else {
            contactViewHolder.tagMember.setVisibility(View.GONE);
        }
        contactViewHolder.tagShopCount.setText(mActivity.getResources().getString(R.string.str_shop_count, String.valueOf(model.getShopCount())));
        // A tap while rows are open only closes them; the item callback fires only when none is
        // open, and it gets the position captured at bind time.
        contactViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ListUtils.isEmpty(ItemList)) {
                    closeSwipeItemLayoutWithAnim();
                } else {

                    if (callBack != null) {
                        callBack.onItemClick(position, model);
                    }
                }

            }
        });
        contactViewHolder.layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On the press itself, open rows are closed and the event is consumed by returning
                // true, so the row's own touch handling does not see that press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!ListUtils.isEmpty(ItemList)) {
                        closeSwipeItemLayoutWithAnim();
                        return true;
                    }
                }
                return false;
            }
        });

        contactViewHolder.swipeLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {

            }

            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // The delete button shakes for 500 ms after a 100 ms delay; other rows are closed
                // before this one is added, so only the new row stays recorded.
                YoYo.with(Techniques.Tada)
                        .duration(500)
                        .delay(100)
                        .playOn(swipeItemLayout.findViewById(R.id.item_contact_tag_delete));
                closeSwipeItemLayoutWithAnim();
                ItemList.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                ItemList.remove(swipeItemLayout);
            }

        });


        // Delete sends the tag id as a string together with the holder's adapter position read at
        // tap time.
        contactViewHolder.tagDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSwipeItemLayoutWithAnim();
                if (callBack != null) {
                    callBack.onDelete(String.valueOf(model.getId()), contactViewHolder.getAdapterPosition());
                }
            }
        });
        // A long press reports the bind-time position and returns false, so it is not marked as
        // consumed.
        contactViewHolder.layout.setOnLongClickListener(v -> {
            if (callBack != null) {
                callBack.onLongClock(position);
            }
            return  false;
        });

    }

    private class ContactLabelListViewHolder extends RecyclerView.ViewHolder {

        private SwipeItemLayout swipeLayout;

        private LinearLayout layout;
        private TextView tagMember;
        private TextView tagName;

        private TextView tagShopCount;

        private TextView tagDelete;

        ContactLabelListViewHolder(View view) {
            super(view);
            swipeLayout = (SwipeItemLayout) view.findViewById(R.id.item_contact_tag_swipe_layout);
            layout = (LinearLayout) view.findViewById(R.id.item_contact_tag_layout);
            tagName = (TextView) view.findViewById(R.id.item_contact_tag_title);
            tagMember = (TextView) view.findViewById(R.id.item_contact_tag_member);
            tagDelete = (TextView) view.findViewById(R.id.item_contact_tag_delete);
            tagShopCount = (TextView) view.findViewById(R.id.tv_store_choose_shop_count);
            // isSwipe is read here, so changing it later has no effect on holders already created.
            swipeLayout.setSwipeAble(isSwipe);
        }
    }

    /**
     * Animates every recorded row closed and empties ItemList; does nothing when it is already
     * empty.
     */
    public void closeSwipeItemLayoutWithAnim() {
        if (ItemList.size() != 0) {
            for (SwipeItemLayout s : ItemList) {
                s.closeWithAnim();
            }
            ItemList.clear();
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * onItemClick and onLongClock receive positions captured at bind time, while onDelete receives
     * the position at tap time.
     */
    public interface IStoreLabelListCallBack {
        void onItemClick(int position, UserShopTagModel model);

        void onDelete(String itemId, int adapterPosition);
        void onLongClock(int position);
    }
}
