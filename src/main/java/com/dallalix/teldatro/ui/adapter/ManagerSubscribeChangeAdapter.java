/*
 * Drives a sectioned grid of ManagerItem entries: a title row at position 0, then the subscribed
 * items in mSubList, then the entries of mAllList, some of which are section header rows. Adapter
 * positions map onto the two lists by offset: a subscribed index is position - 1 and an
 * all-section index is position - mSubList.size() - 1, so every list change is paired with notify
 * calls that keep those offsets valid. A long-press turns on edit mode. In edit mode, tapping a
 * subscribed tile moves it out, tapping an unselected all-section tile appends it to mSubList and
 * marks it selected, and holding then moving a subscribed tile starts a drag through the supplied
 * ItemTouchHelper; reordering arrives through onItemMove. Outside edit mode, taps report the
 * item's id to OnItemActionCallback, and getListString exports the subscribed ids in their current
 * order.
 */
package com.dallalix.teldatro.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.teldatro.enums.ManagerEnum;
import com.teldatro.listener.OnDragVHListener;
import com.teldatro.listener.OnItemMoveListener;
import com.teldatro.result.ManagerItem;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ReportErrorUtils;
import com.teldatro.widget.CircleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格item拖动排序并更换显示内容
 */
public class ManagerSubscribeChangeAdapter extends BaseRecyclerViewAdapter<ManagerItem> implements OnItemMoveListener{

    /**
     * Receives item taps outside edit mode and a notice after each drag move; every use checks it
     * for null, so it may stay unset.
     */
    private OnItemActionCallback itemCallback;
    /**
     * Switches taps from reporting to moving items, and decides whether the edit icons are shown.
     */
    private boolean isEditMode = false;
    /**
     * Subscribed items in display order; they occupy adapter positions 1 to mSubList.size().
     */
    private List<ManagerItem> mSubList = new ArrayList<>();
    /**
     * Every candidate item, section header rows included, shown after the subscribed block.
     */
    private List<ManagerItem> mAllList = new ArrayList<>();
    // 顶部部分item数量
    private static final int COUNT_PRE_MY_HEADER  = 1;
    private static final int TYPE_SUB_HEADER = 1;
    private static final int TYPE_SUB = 2;
    private static final int TYPE_ALL = 3;
    /**
     * A subscribed tile must be held for more than 600 ms before a move event starts a drag.
     */
    private static final long SPACE_TIME = 600l;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Time of the last ACTION_DOWN on a subscribed tile in edit mode; it is reset to 0 on
     * ACTION_UP or ACTION_CANCEL.
     */
    private long startTime;


    /**
     * The ItemTouchHelper is kept so the touch listener on subscribed tiles can call startDrag.
     */
    public ManagerSubscribeChangeAdapter(Activity activity, ItemTouchHelper mItemTouchHelper) {
        super(activity);
        this.mItemTouchHelper = mItemTouchHelper;
    }

    public void setOnItemActionCallback(OnItemActionCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * With 3 subscribed items, position 0 is the title row, positions 1 to 3 are TYPE_SUB, and
     * position 4 onward is TYPE_ALL.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return TYPE_SUB_HEADER;
        }else if(position > 0 && position < mSubList.size() + 1) {
            return TYPE_SUB;
        }else {
            return TYPE_ALL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SUB_HEADER:
                // The title row is never bound, so a plain anonymous ViewHolder is enough;
                // Html.fromHtml appends the info text in small gray type after the title.
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_other_header, parent, false);
                TextView title = (TextView) headerView.findViewById(R.id.item_drag_all_header_title);
                title.setText(Html.fromHtml(mActivity.getString(R.string.manager_my_model) + "<small><font color=\"#FF666666\">" + mActivity.getString(R.string.manager_my_model_info) + "</font></small>"));
                return new RecyclerView.ViewHolder(headerView){};
            case TYPE_SUB:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_change, parent, false); //inflate Your RecyclerView Item layout
                return new ManagerViewHolder(view);
            case TYPE_ALL:
                View allView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_subscribe, parent, false); //inflate Your RecyclerView Item layout
                return new ManagerAllViewHolder(allView);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ManagerViewHolder){
            final ManagerViewHolder holder = (ManagerViewHolder) viewHolder;
            // Position 0 is the title row, so the subscribed index is one less than the adapter
            // position.
            final ManagerItem item = mSubList.get(position - 1) ;
            holder.imageView.setImageResource(ManagerEnum.getDrawable(item.getPrivilegeName()));
            holder.textView.setText(ManagerEnum.getString(item.getPrivilegeName()));

            // The minus icon is hidden outside edit mode and when only one item is subscribed,
            // matching the click guard that keeps at least one subscription.
            holder.imgEdit.setVisibility(getSubList().size()<=1||!isEditMode?View.GONE:View.VISIBLE);
            holder.imgEdit.setImageResource(R.drawable.gl_jian);

            holder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that isFastRepeatClick(400) flags as a repeat is dropped.
                    if (CommonUtils.isFastRepeatClick(400)){
                        return;
                    }
                    if (!isEditMode){
                        if (itemCallback != null) {
                            itemCallback.onItemClick(item.getId());
                        }
                        return;
                    }

                    // The last subscribed item cannot be removed.
                    if (mSubList.size() == 1) {
                       return;
                    }
                    moveSubToAll(holder);
                }
            });
            // Returning true consumes the long press, so the same gesture does not also fire
            // onClick.
            holder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!isEditMode){
                        startEditMode();
                    }
                    return true;
                }
            });
            // This listener always returns false, so click and long-click handling still receive
            // the events.
            holder.mLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (isEditMode) {
                        switch (MotionEventCompat.getActionMasked(motionEvent)) {
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // For example, a finger down at time t that moves at t+700 ms
                                // starts a drag, while a move at t+300 ms does nothing.
                                if (System.currentTimeMillis() - startTime > SPACE_TIME){
                                    mItemTouchHelper.startDrag(holder);
                                }
                                return false;
                            case MotionEvent.ACTION_CANCEL:// 取消事件
                            case MotionEvent.ACTION_UP:
                                startTime = 0l;
                                break;
                            default:
                                break;
                        }
                    }

                    return false;
                }
            });
        }else if (viewHolder instanceof ManagerAllViewHolder) {
            final ManagerAllViewHolder holder = (ManagerAllViewHolder) viewHolder;
            // With 3 subscribed items, adapter position 5 reads mAllList index 5 - 3 - 1 = 1.
            final ManagerItem item = mAllList.get(position - mSubList.size() - 1);

            // A header entry shows only its title and hides the tile. Header ids 1, 2 and 3 pick
            // the section title; any other id leaves the text as it was.
            if (item.isHeader()){
                holder.header.setVisibility(View.VISIBLE);
                holder.mLayout.setVisibility(View.GONE);

                switch (item.getHeaderId()){
                    case 1:
                        holder.header.setText(R.string.manager_cruise_model);
                        break;

                    case 2:
                        holder.header.setText(R.string.manager_flow_model);
                        break;

                    case 3:
                        holder.header.setText(R.string.manager_progress_model);
                        break;
                }
            }else {
                holder.header.setVisibility(View.GONE);
                holder.mLayout.setVisibility(View.VISIBLE);
            }

            holder.imageView.setImageResource(ManagerEnum.getDrawable(item.getPrivilegeName()));
            holder.textView.setText(ManagerEnum.getString(item.getPrivilegeName()));

            holder.imgEdit.setVisibility(!isEditMode?View.GONE:View.VISIBLE);
            // An item already subscribed (selected) shows the disabled icon; any other item shows
            // the add icon.
            holder.imgEdit.setImageResource(item.isSelected()?R.drawable.manager_item_disabled:R.drawable.manager_item_add);

            holder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isEditMode){
                        if (itemCallback != null) {
                            itemCallback.onItemClick(item.getId());
                        }
                        return;
                    }

                    // An unselected item is appended to the subscriptions. A selected one is
                    // unsubscribed only while more than one subscription remains.
                    if (!item.isSelected()){
                        moveAllToSub(holder); // 移到我的订阅里
                    }else {
                        if (mSubList.size() > 1) {
                            moveSubToAllOther(holder.getAdapterPosition(), item.getId());
                        }
                    }
                }
            });

            holder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!isEditMode){
                        startEditMode();
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the title row at position 0.
        return mSubList.size() + mAllList.size() + 1;
    }

    /**
     * The span lookup is installed only when the RecyclerView already has a GridLayoutManager at
     * attach time.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The title row and header entries in the all section fill the whole row;
                    // other tiles take one span. The position > mSubList.size() test keeps the
                    // mAllList index non-negative before it is read.
                    if (getItemViewType(position) == TYPE_SUB_HEADER
                            || (position > mSubList.size()&& mAllList.get(position - mSubList.size() - 1).isHeader())) {
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    /**
     * Positions are adapter positions. A move from the title row is ignored. For a move from 2 to
     * 4, the item at sub index 1 is removed and reinserted at index 3, then onMoved is sent.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 1){
            return;
        }
        // 移动位置
        ManagerItem item = mSubList.get(fromPosition - 1);
        mSubList.remove(fromPosition - 1);
        mSubList.add(toPosition - 1, item);
        notifyItemMoved(fromPosition, toPosition);

        if (itemCallback != null) itemCallback.onMoved();
    }

    public interface OnItemActionCallback {
        void onItemClick(int position);

        void onMoved();
    }


    /**
     * The ids are joined with a leading comma, and that first character is then dropped. Ids 3 and
     * 7 build ",3,7" and return "3,7"; an empty list returns "".
     */
    public String getListString(){
        if (ListUtils.isEmpty(mSubList)) return "";

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mSubList.size(); i++) {
            stringBuilder.append(",");
            stringBuilder.append(mSubList.get(i).getId());
        }
        stringBuilder.replace(0,1,"");
        return stringBuilder.toString();
    }


    /**
     * A full refresh is needed because every tile's edit icon and click behavior depend on the
     * flag.
     */
    private void startEditMode(){
        isEditMode = true;
        notifyDataSetChanged();
    }

    private void cancelEditMode(){
        isEditMode = false;
        notifyDataSetChanged();
    }


    /**
     * Holder for subscribed tiles. The OnDragVHListener hooks switch the background to the
     * highlight color and then back to the main_btn drawable.
     */
    private class ManagerViewHolder  extends RecyclerView.ViewHolder implements OnDragVHListener {
        private RelativeLayout mLayout;
        private ImageView imageView;
        private TextView textView;
        private ImageView imgEdit;
        private CircleTextView num;

        ManagerViewHolder(View itemView) {
            super(itemView);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.item_manager_layout);
            imageView = (ImageView) itemView.findViewById(R.id.item_manager_image);
            textView = (TextView) itemView.findViewById(R.id.item_manager_item);
            num = (CircleTextView) itemView.findViewById(R.id.item_manager_num);
            imgEdit = (ImageView) itemView.findViewById(R.id.item_manager_edit);
        }


        @Override
        public void onItemSelected() {
            mLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.main_black_line_color));
        }

        @Override
        public void onItemFinish() {
            mLayout.setBackgroundResource(R.drawable.main_btn);
        }

    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Unlike startEditMode, this only stores the flag; views change on their next bind.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * Returns the live list, so a caller's changes alter what the adapter shows.
     */
    public List<ManagerItem> getSubList() {
        return mSubList;
    }

    /**
     * Replaces the list reference without any notify call.
     */
    public void setSubList(List<ManagerItem> subList) {
        this.mSubList = subList;
    }

    public List<ManagerItem> getAllList() {
        return mAllList;
    }

    public void setAllList(List<ManagerItem> allList) {
        this.mAllList = allList;
    }

    /**
     * Holder for all-section rows, which carry both a header title and a tile, one of them hidden
     * per item.
     */
    private class ManagerAllViewHolder  extends RecyclerView.ViewHolder implements OnDragVHListener{
        private TextView header;
        private RelativeLayout mLayout;
        private ImageView imageView;
        private TextView textView;
        private ImageView imgEdit;
        private CircleTextView num;

        ManagerAllViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.item_manager_all_header_title);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.item_manager_layout);
            imageView = (ImageView) itemView.findViewById(R.id.item_manager_image);
            textView = (TextView) itemView.findViewById(R.id.item_manager_item);
            num = (CircleTextView) itemView.findViewById(R.id.item_manager_num);
            imgEdit = (ImageView) itemView.findViewById(R.id.item_manager_edit);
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
     * A holder with no adapter position gives -2 here and fails the bounds check. After removing
     * the item, getPosition finds the same id in mAllList and clears its selected flag, so that
     * tile shows the add icon again. Exceptions go to ReportErrorUtils instead of propagating.
     */
    private void moveSubToAll(ManagerViewHolder holder){
        try {
            int position = holder.getAdapterPosition() - 1;
            if (position > mSubList.size() - 1 || position < 0){
                return;
            }

            ManagerItem item = mSubList.get(position);
            mSubList.remove(position);
            getPosition(mAllList,item.getId());

            notifyItemRemoved(position + 1);
            // The whole all-section block moved up one position, so every row from the new end of
            // the subscribed block is rebound.
            notifyItemRangeChanged(mSubList.size() + 1, mAllList.size());
            notifyItemChanged(1,1);
        }catch (Exception e){
            ReportErrorUtils.postCatchedException(e);
        }
    }

    /**
     * If 3 items were subscribed, the new one is at sub index 3, which is adapter position 3 + 1 =
     * 4 and the value passed to notifyItemInserted.
     */
    private void moveAllToSub(ManagerAllViewHolder holder){
        try {
            int selectPosition = processItemRemoveAdd(holder);
            if (selectPosition == -1){
                return;
            }
            notifyItemChanged(selectPosition, 1);
            notifyItemInserted(mSubList.size() - 1 + 1);
            notifyItemRangeChanged(0, getItemCount());
        }catch (Exception e){
            ReportErrorUtils.postCatchedException(e);
        }
    }

    /**
     * 移动订阅项到其他栏
     */
    private void moveSubToAllOther(int subListPosition, int primaryId){
        // The first argument is the adapter position of the tapped all-section tile; -1 means the
        // holder has no position.
        if (subListPosition == -1){
            return;
        }

        try {
            // The selected flag is cleared on the all-section entry first. The subscribed entry
            // with the same id is then removed, at adapter position index + 1.
            int allListPosition = subListPosition - mSubList.size() - 1;
            if (allListPosition  < 0 ){
                return;
            }

            mAllList.get(allListPosition).setSelected(false);
            notifyItemChanged(subListPosition,1);

            int selectPosition = getPosition(mSubList,primaryId);
            if (selectPosition < 0){
                return;
            }

            mSubList.remove(selectPosition);
            notifyItemRemoved(selectPosition + 1);

            notifyItemRangeChanged(mSubList.size() + 1, mAllList.size());
            notifyItemChanged(1,1);
        }catch (Exception e){
            ReportErrorUtils.postCatchedException(e);
        }
    }

    /**
     * Returns the tapped adapter position, or -1 when it falls outside the all section. The same
     * object is added to mSubList and flagged selected, so both lists hold that one instance.
     */
    private int processItemRemoveAdd(ManagerAllViewHolder holder){
        int selectPosition = holder.getAdapterPosition();
        int position = selectPosition - mSubList.size() - 1;
        if (position > mAllList.size() - 1 || position < 0){
            return  -1;
        }
        ManagerItem item = mAllList.get(position);
        mSubList.add(item);
        mAllList.get(position).setSelected(true);
        return selectPosition;
    }


    /**
     * Linear search by id that returns the first match or -1. It also clears the selected flag on
     * the matching entry.
     */
    private int getPosition(List<ManagerItem> list,int primaryId){
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == primaryId){
                list.get(i).setSelected(false);
                return i;
            }
        }
        return -1;
    }

}
