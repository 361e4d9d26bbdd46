/*
 * Lists a group's favourite shops in a RecyclerView with sticky letter headers and a
 * swipe-to-reveal delete button on each row. Each row's icon, name colour and label are chosen
 * from the shop's service permission. The adapter records which rows are swiped open, so that
 * opening, deleting or tapping a row first closes the others. Deletes are reported through
 * IContactActionCallback; without one, a delete tap only closes open rows.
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
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.RoundTextView;
import com.teldatro.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表适配器
 *
 */

public class StoreTagCreateGroupAdapter extends BaseRecyclerViewAdapter<FavorShop>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>{

    /**
     * May stay null; the delete listener checks it before calling.
     */
    private IContactActionCallback callback;
    // 是否最后一个
    private boolean isLastOne = false;

    /**
     * Holds the swipe layouts that are currently open. A layout is added when it opens and removed
     * when it closes. closeSwipeItemLayoutWithAnim empties the list before a newly opened row is
     * added, so after each open it holds at most that one row.
     */
    private List<SwipeItemLayout> ItemList = new ArrayList<>();

    public StoreTagCreateGroupAdapter(Activity activity) {
        super(activity);

    }


    public void setIContactActionCallback(IContactActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recyleview_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an anonymous subclass is needed. The header
        // layout's root is itself the TextView that onBindHeaderViewHolder casts and fills.
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItem(position).getSortLetter());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact_list_for_group, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ContactViewHolder holder = (ContactViewHolder) viewHolder;
        final FavorShop favorShop = mList.get(i);
        String servicePermission = favorShop.getServicePermission();
        // Every visibility is reset on each bind, so a recycled row never keeps the previous
        // shop's state; the permission branch below hides the label again for ordinary shops.
        holder.mCheckBox.setVisibility(View.GONE);
        holder.mAvatar.setVisibility(View.VISIBLE);
        holder.permissionTv.setVisibility(View.VISIBLE);
        holder.mName.setText(favorShop.getName());
        holder.mLayout.setVisibility(View.VISIBLE);
        // A null permission is drawn like a shop with an ordinary service permission.
        if (servicePermission != null){
            switch (servicePermission){
                // "2" and "4" both give the grey store icon with the expired label, and "3" gives
                // the same icon with the no-service label; any other value draws a normal shop.
                case "2":
                case "4":
                    holder.mAvatar.setImageResource(R.drawable.ico_store2);
                    holder.mName.setTextColor(mActivity.getResources().getColor(R.color.setting_view_item_subtitle_text));
                    holder.permissionTv.setText(R.string.shop_expired);
                    holder.permissionTv.setVisibility(View.VISIBLE);

                    break;
                case "3":
                    holder.mAvatar.setImageResource(R.drawable.ico_store2);
                    holder.mName.setTextColor(mActivity.getResources().getColor(R.color.setting_view_item_subtitle_text));
                    holder.permissionTv.setText(R.string.no_service);
                    holder.permissionTv.setVisibility(View.VISIBLE);

                    break;
                default:
                    holder.mAvatar.setImageResource(R.drawable.ico_store1);
                    holder.mName.setTextColor(mActivity.getResources().getColor(R.color.black));
                    holder.permissionTv.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.mAvatar.setImageResource(R.drawable.ico_store1);
            holder.mName.setTextColor(mActivity.getResources().getColor(R.color.black));
            holder.permissionTv.setVisibility(View.GONE);
        }


        // A new delegate replaces the previous item's one on every bind.
        holder.swipeLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Shakes the revealed delete button, then closes whichever row was open before and
                // records this one.
                YoYo.with(Techniques.Tada)
                        .duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_contact_delete));
                closeSwipeItemLayoutWithAnim();
                ItemList.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                ItemList.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {

            }
        });

        holder.mDelete.setOnClickListener(v -> {
            closeSwipeItemLayoutWithAnim();
            // Evaluated before anything is removed: true when this is the only shop left.
            isLastOne = mList.size() == 1;
            if (callback != null) {
                // getAdapterPosition gives the row's current position rather than the bind-time
                // index i, which can be stale after earlier deletes. It is
                // RecyclerView.NO_POSITION (-1) when the row is no longer laid out.
                callback.onDelete(holder.getAdapterPosition(), favorShop, isLastOne);
            }
        });
        holder.mLinLayout.setOnClickListener(v ->{
            closeSwipeItemLayoutWithAnim();
        });

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the code of the sort letter's first char, so rows with the same initial
        // share one sticky header; an empty letter falls back to '*'. Example: "B" gives 66 and ""
        // gives 42.
        String letter = getItem(position).getSortLetter();
        return (StringUtils.isEmpty(letter)) ? "*".charAt(0) : letter.charAt(0);
    }

    /**
     * Returns the first row whose whole sort letter, upper-cased, equals sectionTitle, or -1 if
     * none does. Empty letters are skipped. Only the letter side is upper-cased, so the title must
     * already be in upper case.
     */
    public int getPositionForSection(String sectionTitle) {
        for (int i = 0; i < getItemCount(); i++) {
            String letter = mList.get(i).getSortLetter();
            if (!StringUtils.isEmpty(letter)) {
                if (letter.toUpperCase().equals(sectionTitle)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinLayout;
        private FrameLayout mLayout;
        private ImageView mCheckBox;
        private ImageView mAvatar;
        private RoundTextView iconWord;
        private TextView mName;
        SwipeItemLayout swipeLayout;
        private TextView mDelete;
        private TextView permissionTv;
        private ImageView slideImg;

        ContactViewHolder(View view) {
            super(view);
            mLinLayout = (LinearLayout) view.findViewById(R.id.item_contact_layout);
            mLayout = (FrameLayout) view.findViewById(R.id.item_icon);
            mCheckBox = (ImageView) view.findViewById(R.id.item_contact_select);
            mAvatar = (ImageView) view.findViewById(R.id.img_store_ico);
            iconWord = (RoundTextView)view.findViewById(R.id.ctv_avatar_no_icon);
            mName = (TextView) view.findViewById(R.id.item_contact_name);
            swipeLayout = (SwipeItemLayout) view.findViewById(R.id.item_contact_swipe_layout);
            mDelete = (TextView) view.findViewById(R.id.item_contact_delete);
            permissionTv = view.findViewById(R.id.tv_store_list_permission);
            slideImg = view.findViewById(R.id.img_slide);
            swipeLayout.setSwipeAble(true);


        }
    }

    public interface IContactActionCallback {

        void onItemClick(boolean isChecked, FavorShop item);

        void onDelete(int position, FavorShop item, boolean isLastOne);

    }

    /**
     * Animates every recorded open row shut, then forgets them; it does nothing when none is open.
     */
    public void closeSwipeItemLayoutWithAnim() {
        if (ItemList.size() != 0) {
            for (SwipeItemLayout swipeItemLayout : ItemList) {
                swipeItemLayout.closeWithAnim();
            }
            ItemList.clear();
        }
    }



}
