/*
 * Binds a list of FavorShop entries into a RecyclerView with sticky letter headers. When a
 * non-empty child-tag list has been supplied, position 0 becomes a row that hosts a nested list of
 * those tags. Shop rows are filled only after shopStatus was set to 1; they show an icon and label
 * that depend on permission, and they can be swiped open to reveal a delete button. Open swipe
 * rows are kept in ItemList, so opening, deleting or tapping a row closes the others first. Events
 * from the nested tag list go out through ICallback, and shop deletes go out through
 * IContactActionCallback.
 */
package com.dallalix.teldatro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dallalix.teldatro.R;
import com.teldatro.lib_store_choose.adapter.StoreListOfTagGroupEditAdapter;
import com.teldatro.model.ungroup.ChildTags;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.RoundTextView;
import com.teldatro.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  编辑组适配器
 */
public class StoreAdapter extends BaseRecyclerViewAdapter<FavorShop> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private ICallback mCallback;
    private List<ChildTags> mChildTagsList;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; the header
     * code is used only at position 0 and only while mChildTagsList is non-empty.
     */
    private int VIEW_HEADER = 0;
    private int VIEW_ITEM = 1;
    private IContactActionCallback callback;
    /**
     * Set by shopStatus; onBindViewHolder fills shop rows only when it is 1, and onBindHeader
     * shows the group label only when it is 1.
     */
    private int mStatus;
    /**
     * Recomputed on each delete tap: true when mList holds exactly one entry at that moment.
     */
    private boolean isLastOne = false;

    /**
     * The list is kept as given and read on every later bind, so setting it changes which view
     * type position 0 gets and what the nested list shows.
     */
    public void setGroupList(List<ChildTags> mChildTagsList) {
        this.mChildTagsList = mChildTagsList;
    }

    /**
     * With a child-tag list that ListUtils.isEmpty accepts as non-empty, position 0 becomes the
     * group row and every other position a shop row; otherwise all positions are shop rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (!ListUtils.isEmpty(mChildTagsList)) {
            if (position == 0) {
                return VIEW_HEADER;
            } else {
                return VIEW_ITEM;
            }
        }
        return VIEW_ITEM;
    }

    /**
     * Receives events from the nested tag list in the group row; onItemClick always gets isChange
     * true, whatever the nested adapter reported.
     */
    public interface ICallback {

        void onItemClick(boolean isChange, ChildTags model);

        void onItemDelete(int position, ChildTags model);

        void onLongClick(RecyclerView recyclerView, StoreListOfTagGroupEditAdapter adapter, int position);
    }

    public void setICallback(ICallback mCallback) {
        this.mCallback = mCallback;
    }

    public void shopStatus(int status) {
        this.mStatus = status;
    }

    /**
     * Swipe rows currently open; the swipe delegate adds and removes entries, and
     * closeSwipeItemLayoutWithAnim empties it.
     */
    private List<SwipeItemLayout> ItemList = new ArrayList<>();

    public StoreAdapter(Activity activity) {
        super(activity);
    }

    public void setIContactActionCallback(IContactActionCallback callback) {
        this.callback = callback;
    }


    /**
     * Each sticky header is a plain inflated view; onBindHeaderViewHolder casts its itemView to
     * TextView, so the layout root must be a TextView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyleview_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        // Read before the branch, so getItem(position) runs even for position 0, where the text
        // comes from a string resource.
        String name = getItem(position).getSortLetter();
        if (!ListUtils.isEmpty(mChildTagsList)) {
            // With child tags present, the header above position 0 shows the add-group text
            // instead of a letter.
            if (position == 0) {
                textView.setText(mActivity.getString(R.string.add_detail_group));
            } else {
                textView.setText(name);
            }
        } else {
            textView.setText(name);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Group-row holders are filled through ButterKnife binding, while shop-row holders look
        // their views up by id in ContactViewHolder.
        if (viewType == VIEW_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_list_store_tag_group, parent, false);
            return new StoreListOfTagGroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list_for_group, parent, false);
            return new ContactViewHolder(view);
        }

    }

    /**
     * The payload overload sends the group row to onBindHeader and every other row to the
     * two-argument onBindViewHolder; payloads are not inspected.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (getItemViewType(position) == VIEW_HEADER) {
            onBindHeader((StoreListOfTagGroupViewHolder) holder, position);
        } else {
            onBindViewHolder(holder, position);
        }

    }

    private void onBindHeader(StoreListOfTagGroupViewHolder holder, int position) {
        if (!ListUtils.isEmpty(mChildTagsList)) {
            holder.tvGroupForA.setVisibility(View.VISIBLE);
            // The label takes the sort letter of the entry at index 1, the first shop shown below
            // the group row; with fewer than two entries its text is left unchanged.
            if (mList.size() > 1 && position == 0) {
                holder.tvGroupForA.setText(mList.get(1).getSortLetter());
            }
        } else {
            holder.tvGroupForA.setVisibility(View.GONE);
        }
        // This check runs after the one above, so the final visibility of the label depends only
        // on mStatus.
        if (mStatus == 1) {
            holder.tvGroupForA.setVisibility(View.VISIBLE);
        } else {
            holder.tvGroupForA.setVisibility(View.GONE);
        }

        // Each bind builds a fresh layout manager and adapter for the nested list, so nothing from
        // an earlier bind of this holder is reused.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);//创建布局管理
        holder.groupRecyclerview.setLayoutManager(layoutManager);//设置布局管理器
        StoreListOfTagGroupEditAdapter groupAdapter = new StoreListOfTagGroupEditAdapter(mActivity);
        holder.groupRecyclerview.setAdapter(groupAdapter);
        groupAdapter.setList(mChildTagsList);
        // Nested events are forwarded only when an ICallback is set; the long press also passes
        // the nested RecyclerView and its adapter so the receiver can act on that list directly.
        groupAdapter.setIContactActionCallback(new StoreListOfTagGroupEditAdapter.IContactActionCallback() {
            @Override
            public void onItemClick(boolean isChange, ChildTags model) {
                if (mCallback != null) {
                    mCallback.onItemClick(true, model);
                }
            }

            @Override
            public void onDelete(int likeTagId, ChildTags model) {
                if (mCallback != null) {
                    mCallback.onItemDelete(likeTagId, model);
                }
            }

            @Override
            public void onLongClick(int position) {
                if (mCallback != null) {
                    mCallback.onLongClick(holder.groupRecyclerview, groupAdapter, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Shop rows are bound only when mStatus is 1; for any other status this method changes
        // nothing on the row.
        if (mStatus == 1) {
            final ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            final FavorShop model = mList.get(position);
            String permission = model.getServicePermission();

            contactViewHolder.mCheckBox.setVisibility(View.GONE);
            contactViewHolder.mAvatar.setVisibility(View.VISIBLE);
            contactViewHolder.permissionTv.setVisibility(View.VISIBLE);
            contactViewHolder.mName.setText(model.getName());
            contactViewHolder.mLayout.setVisibility(View.VISIBLE);

            // "3" shows the no_service text, and "2" or "4" show the shop_expired text, both with
            // ico_store2 and the subtitle colour; any other value, like null below, gets
            // ico_store1, black text and a hidden label.
            if (permission != null) {
                switch (permission) {
                    case "3":
                        contactViewHolder.mAvatar.setImageResource(R.drawable.ico_store2);
                        contactViewHolder.mName.setTextColor(mActivity.getResources().getColor(R.color.setting_view_item_subtitle_text));
                        contactViewHolder.permissionTv.setText(R.string.no_service);
                        contactViewHolder.permissionTv.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                    case "4":
                        contactViewHolder.mAvatar.setImageResource(R.drawable.ico_store2);
                        contactViewHolder.mName.setTextColor(mActivity.getResources().getColor(R.color.setting_view_item_subtitle_text));
                        contactViewHolder.permissionTv.setText(R.string.shop_expired);
                        contactViewHolder.permissionTv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        contactViewHolder.mAvatar.setImageResource(R.drawable.ico_store1);
                        contactViewHolder.mName.setTextColor(mActivity.getResources().getColor(R.color.black));
                        contactViewHolder.permissionTv.setVisibility(View.GONE);
                        break;
                }
            } else {
                contactViewHolder.mAvatar.setImageResource(R.drawable.ico_store1);
                contactViewHolder.mName.setTextColor(mActivity.getResources().getColor(R.color.black));
                contactViewHolder.permissionTv.setVisibility(View.GONE);
            }

            contactViewHolder.swipeLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
                @Override
                public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {

                }

                @Override
                public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                    // Once a row opens, its delete button shakes with a Tada animation lasting 500
                    // ms after a 100 ms delay.
                    YoYo.with(Techniques.Tada)
                            .duration(500)
                            .delay(100)
                            .playOn(swipeItemLayout.findViewById(R.id.item_contact_delete));
                    // Other open rows are closed before this one is recorded, so the call cannot
                    // close the row just opened and ItemList ends up holding only it.
                    closeSwipeItemLayoutWithAnim();
                    ItemList.add(swipeItemLayout);
                }

                @Override
                public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                    // Removing the row keeps ItemList in step when a row is closed by a swipe
                    // rather than through closeSwipeItemLayoutWithAnim.
                    ItemList.remove(swipeItemLayout);
                }

            });

            // The shop model is captured at bind time, while the position is read at tap time
            // through getAdapterPosition, so it reflects moves since the bind.
            contactViewHolder.mDelete.setOnClickListener(view -> {
                closeSwipeItemLayoutWithAnim();
                int size = mList.size();
                // For example, a list of one shop gives isLastOne true and a list of three gives
                // false; the value goes to the callback as its last argument.
                isLastOne = (size == 1);
                if (callback != null) {
                    callback.onDelete(contactViewHolder.getAdapterPosition(), model, isLastOne);
                }
            });

            contactViewHolder.mLinLayout.setOnClickListener(view -> closeSwipeItemLayoutWithAnim());

        }
    }

    /**
     * Rows whose sort letters share a first character share a header; the id is that character's
     * code, so a letter starting with 'B' gives 66, and an empty letter falls back to '*', which
     * is 42.
     */
    @Override
    public long getHeaderId(int i) {
        final String name = getItem(i).getSortLetter();
        return StringUtils.isEmpty(name) ? "*".charAt(0) : name.charAt(0);
    }

    public interface IContactActionCallback {

        void onItemClick(boolean isChange, FavorShop model);

        void onDelete(int likeTagId, FavorShop shop, boolean isDeleteFavoriteShop);
    }

    static class StoreListOfTagGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_recyclerview)
        RecyclerView groupRecyclerview;
        @BindView(R.id.tv_group_for_a)
        TextView tvGroupForA;

        public StoreListOfTagGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Scans from the top and returns the first position whose whole sort letter, upper-cased,
     * equals section, or -1 when none does; "a" matches section "A", but "Ab" does not.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getItemCount(); i++) {
            String name = mList.get(i).getSortLetter();
            if (!StringUtils.isEmpty(name) && name.toUpperCase().equals(section)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Looks up every view of a shop row once when the holder is created and enables swiping on
     * every shop row.
     */
    private class ContactViewHolder extends RecyclerView.ViewHolder {

        SwipeItemLayout swipeLayout;

        private LinearLayout mLinLayout;

        private FrameLayout mLayout;

        private ImageView mCheckBox;

        private ImageView mAvatar;

        private RoundTextView iconWord;

        private TextView mName;

        private TextView permissionTv;

        private TextView mDelete;

        private ImageView slideImg;

        ContactViewHolder(View view) {
            super(view);

            mLinLayout = (LinearLayout) view.findViewById(R.id.item_contact_layout);
            mLayout = (FrameLayout) view.findViewById(R.id.item_icon);
            mCheckBox = (ImageView) view.findViewById(R.id.item_contact_select);
            mAvatar = (ImageView) view.findViewById(R.id.img_store_ico);
            iconWord = (RoundTextView) view.findViewById(R.id.ctv_avatar_no_icon);
            mName = (TextView) view.findViewById(R.id.item_contact_name);
            swipeLayout = (SwipeItemLayout) view.findViewById(R.id.item_contact_swipe_layout);
            mDelete = (TextView) view.findViewById(R.id.item_contact_delete);
            permissionTv = (TextView) view.findViewById(R.id.tv_store_list_permission);
            slideImg = (ImageView) view.findViewById(R.id.img_slide);
            swipeLayout.setSwipeAble(true);

        }
    }

    /**
     * Closes every recorded open row with its animation, then empties ItemList; does nothing when
     * no row is open.
     */
    public void closeSwipeItemLayoutWithAnim() {
        if (ItemList.size() != 0) {
            for (SwipeItemLayout s : ItemList) {
                s.closeWithAnim();
            }
            ItemList.clear();
        }
    }

}
