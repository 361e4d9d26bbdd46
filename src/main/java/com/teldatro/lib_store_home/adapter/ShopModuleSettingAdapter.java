/*
 * Backs a RecyclerView screen where store-home modules are split between a selected group and an
 * other group, with a label row between them. Positions run as selected items first, then one
 * label row at index mSelectedList.size(), then the other items, so every other-list index is
 * shifted by selected size plus one. Taps move a module to the opposite group, and long presses or
 * timed touch moves start ItemTouchHelper drags that end in onItemMove. After a click move or a
 * drag, the result is passed on to the optional external move listener.
 */
package com.teldatro.lib_store_home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.enums.StoreHomeEnum;
import com.teldatro.lib_store_home.R;
import com.teldatro.lib_store_home.model.CommonModule;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.listener.HomePageItemDragHelperCallback;
import com.teldatro.listener.OnDragVHListener;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the move listener itself so a drag callback can report moves here, and each handled
 * move is forwarded to mMoveListener.
 */
public class ShopModuleSettingAdapter extends BaseRecyclerViewAdapter<CommonModule> implements HomePageItemDragHelperCallback.OnHomePageItemMoveListener {

    private final int HEAD_ITEM_POSITION = 1;

    /**
     * Milliseconds a finger must be held after ACTION_DOWN before an ACTION_MOVE on an other-list
     * item starts a drag.
     */
    private static final long SPACE_TIME = 100;

    /**
     * Press time shared by all other-list touch listeners; it is zero after ACTION_UP or
     * ACTION_CANCEL, so any later move is measured against zero.
     */
    private long startTime;

    /**
     * Modules shown before the label row, in display order; getSelectedIds reads them in this
     * order.
     */
    private List<CommonModule> mSelectedList = new ArrayList<>();

    /**
     * Modules shown after the label row; adapter position p maps to index p - mSelectedList.size()
     * - 1.
     */
    private List<CommonModule> mOtherList = new ArrayList<>();

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Optional outside listener; each call site checks it for null before calling it.
     */
    private HomePageItemDragHelperCallback.OnHomePageItemMoveListener mMoveListener;

    public ShopModuleSettingAdapter(Activity activity) {
        super(activity);
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
    }

    public void setMoveListener(HomePageItemDragHelperCallback.OnHomePageItemMoveListener moveListener) {
        mMoveListener = moveListener;
    }

    /**
     * The parameter shadows the field, so "this." marks the adapter's own list; a null or empty
     * argument only clears the list and refreshes everything.
     */
    public void setSelectedList(List<CommonModule> mSelectedList) {
        if (!ListUtils.isEmpty(mSelectedList)) {
            int nSize = this.mSelectedList.size();
            this.mSelectedList.clear();
            // Old size is captured before clear so the removed range matches the rows that were
            // actually on screen.
            notifyItemRangeRemoved(0, nSize);
            this.mSelectedList.addAll(mSelectedList);
            notifyItemRangeInserted(0, mSelectedList.size());
        } else {
            this.mSelectedList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Other rows start one past the label row, hence the selectedSize + 1 offset; with 3 selected
     * modules they begin at position 4.
     */
    public void setOtherList(List<CommonModule> otherList) {
        if (!ListUtils.isEmpty(otherList)) {
            int nSize = mOtherList.size();
            mOtherList.clear();
            notifyItemRangeRemoved(mSelectedList.size() + 1, nSize);
            mOtherList.addAll(otherList);
            notifyItemRangeInserted(mSelectedList.size() + 1, otherList.size());
        } else {
            mOtherList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types come from getItemViewType: 1 is a selected module, 2 is the label row, 3 is
        // an other module; both module types reuse the same item layout.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_change, parent, false);
                return new ManagerViewHolder(view);
            case 2:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_module_setting_tab_layout, parent, false);
                return new ManageLabelViewHolder(view1);
            case 3:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_change, parent, false);
                return new AllManagerViewHolder(view2);
        }

        // getItemViewType only returns 1, 2 or 3, so this is reached only for a type value that
        // method never produces.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as an index out of range after the lists change, is
        // caught and printed so the bind does not crash the list.
        try {
            if (holder instanceof ManagerViewHolder) {
                if (!ListUtils.isEmpty(mSelectedList)) {
                    // Selected rows occupy positions 0 to size-1, so the adapter position is used
                    // directly as the list index.
                    CommonModule commonModule = mSelectedList.get(position);
                    final ManagerViewHolder holder1 = (ManagerViewHolder) holder;
                    holder1.imageView.setImageResource(StoreHomeEnum.getDrawable(commonModule.getModuleName()));
                    holder1.textView.setText(commonModule.getModuleDesc());
                    //在设置里调转控件

                    holder1.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The helper is set from outside through setItemTouchHelper; without
                            // it a long press is still consumed but no drag starts.
                            if (mItemTouchHelper != null) {
                                mItemTouchHelper.startDrag(holder1);
                            }
                            return true;
                        }
                    });

                    holder1.mLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, not captured at bind time,
                            // because earlier clicks may have shifted rows since this holder was
                            // bound.
                            int position = holder1.getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }

                            if (!ListUtils.isEmpty(mSelectedList)){
                                for (int i=0 ; i < mSelectedList.size() ; i++) {
                                }
                            }

                            // The tapped module is appended to the end of the other group and then
                            // removed from the selected group, followed by a full refresh, since
                            // every later row changes position.
                            mOtherList.add(mSelectedList.get(position));
                            mSelectedList.remove(position);
                            notifyDataSetChanged();

                            if (mMoveListener != null) {
                                // Click moves report zeros for both positions and false, so the
                                // outside listener gets no real indexes for this kind of move.
                                mMoveListener.onItemMove(0, 0, false);
                            }
                        }
                    });
                }
            } else if (holder instanceof AllManagerViewHolder) {
                if (!ListUtils.isEmpty(mOtherList)) {
                    // The label row and all selected rows come before this one; with 2 selected
                    // modules, position 5 maps to other index 2.
                    CommonModule commonModule = mOtherList.get(position - mSelectedList.size() - 1);

                    final AllManagerViewHolder holder1 = (AllManagerViewHolder) holder;
                    holder1.imageView.setImageResource(StoreHomeEnum.getDrawable(commonModule.getModuleName()));
                    holder1.textView.setText(commonModule.getModuleDesc());
                    holder1.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (mItemTouchHelper != null) {
                                mItemTouchHelper.startDrag(holder1);
                            }
                            return true;
                        }
                    });

                    holder1.mLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder1.getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Adding first makes mSelectedList.size() one larger, so position -
                            // size on the next line is the same index as position - oldSize - 1
                            // here; with 3 selected and position 5, both give index 1.
                            mSelectedList.add(mOtherList.get(position - mSelectedList.size() - 1));
                            mOtherList.remove(position - mSelectedList.size());
                            notifyDataSetChanged();
                            if (mMoveListener != null) {
                                mMoveListener.onItemMove(0, 0, false);
                            }
                        }
                    });

                    // A timed press-and-move on other rows also starts a drag without waiting for
                    // a long press.
                    holder1.mLayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            /**
                             * 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255
                             */
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                //手指压下屏幕
                                case MotionEvent.ACTION_DOWN:
                                    /**
                                     * 记录按下时间
                                     */
                                    startTime = System.currentTimeMillis();
                                    break;
                                //移动事件
                                case MotionEvent.ACTION_MOVE:
                                    // Only moves that come more than SPACE_TIME after the press
                                    // start a drag, so a quick swipe is left to the list's own
                                    // scrolling.
                                    if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                        mItemTouchHelper.startDrag(holder1);
                                    }
                                    break;

                                //手指离开屏幕或事件取消，重置按下时间
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    startTime = 0;
                                    break;
                            }
                            // Returning false leaves the event unconsumed, so the click and
                            // long-click listeners on the same layout still fire.
                            return false;
                        }
                    });

                }
            }

        } catch (Exception e) {
            // Errors are only logged; the row is left with whatever it showed before.
            e.printStackTrace();
        }


    }

    @Override
    public int getItemViewType(int position) {
        // With 3 selected modules, positions 0 to 2 give type 1, position 3 gives the label type
        // 2, and 4 onward give type 3; with none selected the label is at position 0.
        if (position == mSelectedList.size()) {
            return 2;
        } else if (position > -1 && position < mSelectedList.size()) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the label row, which exists even when both lists are empty.
        return mSelectedList.size() + mOtherList.size() + 1;
    }

    /**
     * Returns module ids in the current selected order; with no selected modules it returns an
     * empty array.
     */
    public Integer[] getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList<>();

        List<CommonModule> selectMoudles;

        selectMoudles = mSelectedList;

        if (selectMoudles == null) {
            return null;
        }

        for (CommonModule selectedChild : selectMoudles) {
            ids.add(selectedChild.getId());
        }
        return ids.toArray(new Integer[ids.size()]);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // Only the label row spans the whole grid width, and every module row takes one
            // column.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 2 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * isSelectedList true reorders within the selected group; false swaps an other module into the
     * selected slot at to and appends the displaced selected module to the other group. If nothing
     * is selected, nothing happens and the listener is not called.
     */
    @Override
    public void onItemMove(int from, int to, boolean isSelectedList) {
        try {

            if (!ListUtils.isEmpty(mSelectedList)) {
                if (isSelectedList) {
                    CommonModule commonModule = mSelectedList.get(from);
                    mSelectedList.remove(from);
                    mSelectedList.add(to, commonModule);
                    // A single row move is enough here because the other rows keep their order.
                    notifyItemMoved(from, to);

                } else {
                    // from is an adapter position, so the label and selected rows are subtracted;
                    // with selected [A,B,C], other [D,E], from=5 and to=1, E goes in at index 1,
                    // giving selected [A,E,C] and other [D,B].
                    int otherIndex = from - mSelectedList.size() - 1;
                    CommonModule commonModuleFrom = mOtherList.get(otherIndex);
                    CommonModule commonModuleTo = mSelectedList.get(to);
                    mSelectedList.remove(to);
                    mOtherList.remove(otherIndex);
                    mSelectedList.add(to, commonModuleFrom);
                    mOtherList.add(commonModuleTo);
                    // Both groups change, so the whole list is refreshed instead of animating a
                    // single move.
                    notifyDataSetChanged();
                }

                if (mMoveListener != null) {
                    mMoveListener.onItemMove(from, to, isSelectedList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holder for selected-group rows; during a drag its background switches to a line color and is
     * restored to the button drawable when the drag finishes.
     */
    private class ManagerViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

        private RelativeLayout mLayout;

        private ImageView imageView;

        private TextView textView;

        private ImageView edit;

        private ImageView remove;

        ManagerViewHolder(View itemView) {
            super(itemView);
            mLayout = ((RelativeLayout) itemView.findViewById(R.id.item_manager_layout));
            imageView = ((ImageView) itemView.findViewById(R.id.item_manager_image));
            textView = ((TextView) itemView.findViewById(R.id.item_manager_item));
            edit = ((ImageView) itemView.findViewById(R.id.item_manager_edit));
            remove = ((ImageView) itemView.findViewById(R.id.item_manager_remove));


            // Selected rows show the remove icon and hide the edit icon; other rows do the
            // reverse.
            edit.setVisibility(View.GONE);
            remove.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemSelected() {
            mLayout.setBackgroundResource(R.color.main_black_line_color);
        }

        @Override
        public void onItemFinish() {
            mLayout.setBackgroundResource(R.drawable.main_btn);
        }
    }


    /**
     * The label row binds no data; its content comes entirely from its layout.
     */
    private class ManageLabelViewHolder extends RecyclerView.ViewHolder {
        ManageLabelViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for other-group rows, with the same drag highlighting as the selected rows.
     */
    private class AllManagerViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

        private RelativeLayout mLayout;

        private ImageView imageView;

        private TextView textView;

        private ImageView edit;

        private ImageView remove;

        AllManagerViewHolder(View itemView) {
            super(itemView);
            mLayout = ((RelativeLayout) itemView.findViewById(R.id.item_manager_layout));
            imageView = ((ImageView) itemView.findViewById(R.id.item_manager_image));
            textView = ((TextView) itemView.findViewById(R.id.item_manager_item));
            edit = ((ImageView) itemView.findViewById(R.id.item_manager_edit));
            remove = ((ImageView) itemView.findViewById(R.id.item_manager_remove));

            edit.setVisibility(View.VISIBLE);
            remove.setVisibility(View.GONE);
        }

        @Override
        public void onItemSelected() {
            mLayout.setBackgroundResource(R.color.main_black_line_color);
        }

        @Override
        public void onItemFinish() {
            mLayout.setBackgroundResource(R.drawable.main_btn);
        }
    }

}
