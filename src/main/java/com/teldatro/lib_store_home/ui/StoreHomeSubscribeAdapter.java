/*
 * Shows an editable menu in two sections: subscribed entries, then one header row, then the
 * remaining entries, all backed by two lists that the adapter changes in place. Tapping an item's
 * button moves it to the other section, and subscribed entries can be reordered by dragging
 * through the supplied ItemTouchHelper, whose callback calls onItemMove. Entries whose id equals
 * "-10" or "-11" are pinned: they never start a drag, nothing can be dropped onto them, and
 * re-adding sends them back to index 0 or 1. The optional move listener is called after most list
 * changes so the caller can react.
 */
package com.teldatro.lib_store_home.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_store_home.R;
import com.teldatro.listener.HomePageItemDragHelperCallback;
import com.teldatro.listener.OnDragVHListener;
import com.teldatro.listener.OnItemMoveListener;
import com.teldatro.model.storehome.MenuConfigModel;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.lib_utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeSubscribeAdapter extends BaseRecyclerViewAdapter<MenuConfigModel>  implements OnItemMoveListener {
    /**
     * Number of header rows between the sections; every other-section position is offset by the
     * subscribed count plus this.
     */
    private static final int COUNT_PRE_OTHER_HEADER = 1;
    private List<MenuConfigModel> mSubscribeEntities = new ArrayList<>();
    private List<MenuConfigModel> mOtherEntities = new ArrayList<>();
    private HomePageItemDragHelperCallback.OnHomePageItemMoveListener mMoveListener;
    private static final int TYPE_MY = 0;
    private static final int TYPE_OTHER_CHANNEL_HEADER = 1;
    private static final int TYPE_OTHER = 2;
    private static final long ANIM_TIME = 360;
    private static final long SPACE_TIME = 100;
    /**
     * Time of the last ACTION_DOWN on any subscribed row, shared by all their touch listeners and
     * reset to 0 on up or cancel.
     */
    private long startTime = 0;
    private ItemTouchHelper mItemTouchHelper;
    public StoreHomeSubscribeAdapter(Activity activity, ItemTouchHelper itemTouchHelper) {
        super(activity);
        mItemTouchHelper = itemTouchHelper;
    }

    /**
     * The caller's list object is kept and later mutated by moves, so it must be modifiable and
     * the caller sees every change.
     */
    public void setSubscribeEntities(List<MenuConfigModel> entities) {
        mSubscribeEntities = entities;
    }

    public void setOtherEntities(List<MenuConfigModel> entities) {
        mOtherEntities = entities;
    }

    public void setMoveListener(HomePageItemDragHelperCallback.OnHomePageItemMoveListener listener) {
        mMoveListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 subscribed entries, positions 0 to 2 are TYPE_MY, position 3 is the header, and 4
        // onward are TYPE_OTHER.
        if (position == mSubscribeEntities.size()) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > -1 && position < mSubscribeEntities.size()) {
            return TYPE_MY;
        } else {
            return TYPE_OTHER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_MY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_home_subscribe_back, parent, false);
                viewHolder = new MyViewHolder(view);
                break;
            case TYPE_OTHER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_home_subscribe, parent, false);
                viewHolder = new OtherViewHolder(view);
                break;
            case TYPE_OTHER_CHANNEL_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_home_subscribe_header, parent, false);
                // The header carries no data, so an anonymous holder is enough and
                // onBindViewHolder passes it over.
                viewHolder = new RecyclerView.ViewHolder(view) {
                };
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) viewHolder;
            final MenuConfigModel entity = mSubscribeEntities.get(position);
            myHolder.mName.setText(entity.getMenuDesc());
            // A long press starts a drag unless the entry is pinned; both paths return true to
            // consume the press.
            myHolder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (isItemMove(entity))
                        return true;
                    mItemTouchHelper.startDrag(myHolder);
                    return true;
                }
            });
            myHolder.mLayout.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A drag also starts without a long press when a move arrives more than
                    // SPACE_TIME after the down, e.g. down at 1000 ms and move at 1150 ms gives
                    // 150 > 100; returning false otherwise lets other listeners still see the
                    // events.
                    switch (MotionEventCompat.getActionMasked(event)) {
                        case MotionEvent.ACTION_DOWN:
                            startTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            final long moveTime = System.currentTimeMillis() - startTime;
                            if (moveTime > SPACE_TIME) {
                                if (isItemMove(entity))
                                    return true;
                                mItemTouchHelper.startDrag(myHolder);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            startTime = 0;
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });

            myHolder.mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last subscribed entry cannot be removed, so the subscribed section is
                    // never emptied by this button.
                    if (mSubscribeEntities.size() == 1) {
                        return;
                    }
                    moveMyToOther(myHolder);
                }
            });
        } else if (viewHolder instanceof OtherViewHolder) {
            final OtherViewHolder holder = ((OtherViewHolder) viewHolder);
            // Maps the adapter position into the other list, e.g. position 5 with 3 subscribed
            // entries gives index 5 - 3 - 1 = 1.
            MenuConfigModel entity = mOtherEntities.get(position - mSubscribeEntities.size() - COUNT_PRE_OTHER_HEADER);
            ((OtherViewHolder) viewHolder).mName.setText(entity.getMenuDesc());
            ((OtherViewHolder) viewHolder).mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveOtherToMyWithDelay(holder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so even two empty lists yield one row.
        return mSubscribeEntities.size() + mOtherEntities.size() + COUNT_PRE_OTHER_HEADER;
    }

    public List<MenuConfigModel> getSubscribeEntities() {
        return mSubscribeEntities;
    }

    public List<MenuConfigModel> getOtherEntities() {
        return mOtherEntities;
    }

    /**
     * Holder for subscribed rows, showing the minus icon; the drag selection hooks switch the row
     * between the pressed and normal backgrounds.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        TextView mName;
        ImageView mAddBtn;
        LinearLayout mLayout;

        MyViewHolder(View view) {
            super(view);
            mLayout = view.findViewById(R.id.item_home_page_subscribe_layout);
            mName = (TextView) view.findViewById(R.id.item_home_page_subscribe_name);
            mAddBtn = (ImageView) view.findViewById(R.id.item_home_page_edit);
            mAddBtn.setImageResource(R.drawable.gl_jian);
        }

        @Override
        public void onItemSelected() {
            mLayout.setBackgroundResource(R.drawable.main_btn_round_down);
        }

        @Override
        public void onItemFinish() {
            mLayout.setBackgroundResource(R.drawable.main_btn_round_up);
        }
    }

    /**
     * Uses the holder's current adapter position because earlier moves shift rows without
     * rebinding; -1 and positions past the subscribed list are ignored. The entry goes to the
     * front of the other list, which after removal starts at row size + 1, e.g. removing index 1
     * of 4 moves row 1 to row 4.
     */
    private void moveMyToOther(MyViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position > mSubscribeEntities.size() - 1) {
            return;
        }
        MenuConfigModel entity = mSubscribeEntities.get(position);
        mSubscribeEntities.remove(position);
        mOtherEntities.add(0,entity);
        notifyItemMoved(position, mSubscribeEntities.size() + 1);
        if (mMoveListener != null) {
            // The listener receives 0 and 0 here whatever the actual positions were.
            mMoveListener.onItemMove(0, 0, false);
        }
    }

    /**
     * Removes the tapped entry from the other list and inserts it into the subscribed list.
     * Example: with 3 subscribed entries, tapping row 5 takes other index 1; a non-pinned entry is
     * appended at index 3 and row 5 moves to row 3.
     */
    private void moveOtherToMyWithDelay(OtherViewHolder holder) {
        try {
            final int position = holder.getAdapterPosition();
            if (position == -1) return;
            int itemPosition = position - mSubscribeEntities.size() - COUNT_PRE_OTHER_HEADER;
            if (itemPosition > mOtherEntities.size() - 1) {
                return;
            }
            MenuConfigModel entity = mOtherEntities.get(itemPosition);
            mOtherEntities.remove(itemPosition);
            // Ids "-10" and "-11" go back to their fixed slot, or the end if the list is shorter.
            // Any other item is appended after the last subscribed one.
            int notifyItemMoved = notifyItemWithMsg(entity.getId() + "");
            // E.g. id "-11" with an empty subscribed list asks for slot 1 and is clamped to index
            // 0.
            if (notifyItemMoved > mSubscribeEntities.size()) {
                notifyItemMoved = mSubscribeEntities.size();
            }
            if (notifyItemMoved > -1) {
                mSubscribeEntities.add(notifyItemMoved, entity);
            } else {
                mSubscribeEntities.add(entity);
            }
            // Only the append case calls the move listener; re-adding a pinned entry does not.
            if (notifyItemMoved > -1) {
                notifyItemMoved(position, notifyItemMoved);
            } else {
                notifyItemMoved(position, mSubscribeEntities.size() - 1);
                if (mMoveListener != null) {
                    mMoveListener.onItemMove(0, 0, false);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and not rethrown.
            e.printStackTrace();
        }
    }

    // fixed target positions for the pinned items
    private int notifyItemWithMsg(String id) {
        // Any id other than the two pinned ones yields -1, which the caller treats as append at
        // the end.
        if ("-10".equals(id)) {
            return 0;
        } else if ("-11".equals(id)) {
            return 1;
        }
        return -1;
    }

    /**
     * True for the pinned ids; used to refuse starting a drag on them and to refuse dropping
     * another entry onto them.
     */
    private boolean isItemMove(MenuConfigModel entity) {
        try {
            if ("-10".equals(entity.getId()) ||
                    "-11".equals(entity.getId())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Called while dragging: nothing happens if the list is empty or the target entry is pinned,
     * so pinned entries keep their slots. Otherwise the entry is removed at fromPosition and
     * reinserted at toPosition, then RecyclerView and the listener are told. A target past the
     * subscribed list makes get throw, which is caught before any change, so drags onto the header
     * or other rows have no effect.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        try {
            if (ListUtils.isEmpty(mSubscribeEntities) || isItemMove(mSubscribeEntities.get(toPosition)))
                return;
            MenuConfigModel entity = mSubscribeEntities.get(fromPosition);
            mSubscribeEntities.remove(fromPosition);
            mSubscribeEntities.add(toPosition, entity);
            notifyItemMoved(fromPosition, toPosition);
            if (mMoveListener != null) {
                mMoveListener.onItemMove(fromPosition, toPosition, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder for unsubscribed rows; it reads the same view ids as subscribed rows but shows the
     * add icon.
     */
    private class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        ImageView mAddBtn;

        OtherViewHolder(View view) {
            super(view);
            mName = (TextView) view.findViewById(R.id.item_home_page_subscribe_name);
            mAddBtn = (ImageView) view.findViewById(R.id.item_home_page_edit);
            mAddBtn.setImageResource(R.drawable.manager_item_add);
        }
    }
}
