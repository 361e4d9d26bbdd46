/*
 * Adapter for a settings grid where the user picks up to eight modules: selected items fill the
 * top of the list, a tab row follows, and the unselected items of the current tab's category come
 * after it. mSelectedList and mOtherList hold what is shown, and mModuleSparseArray keeps each
 * category's unselected items keyed by category id. Clicks, drags through an ItemTouchHelper and
 * tab switches move items between these three collections, then refresh the list and report to
 * mMoveListener. setAllList should run before setOtherList, because that call only accepts lists
 * whose first item belongs to the current category.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.util.SparseArray;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dallalix.teldatro.R;
import com.teldatro.enums.ManagerEnum;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.listener.HomePageItemDragHelperCallback;
import com.teldatro.listener.OnDragVHListener;
import com.teldatro.result.ManagerItem;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own move listener, so the drag callback's moves land in onItemMove here, which then
 * forwards them to mMoveListener.
 */
public class HomePageModuleSettingAdapter extends BaseRecyclerViewAdapter<ManagerItem> implements HomePageItemDragHelperCallback.OnHomePageItemMoveListener{

    private ItemTouchHelper mItemTouchHelper;
    private HomePageItemDragHelperCallback.OnHomePageItemMoveListener mMoveListener;

    /**
     * Doubles as the base of the three view types (1 selected, 2 tab row, 3 unselected) and as the
     * count of tab rows added in getItemCount.
     */
    private final int HEAD_ITEM_POSITION = 1;
    /**
     * Milliseconds a finger must stay down on an unselected item before an ACTION_MOVE starts a
     * drag.
     */
    private static final long SPACE_TIME = 100;

    /**
     * Items currently chosen, shown at positions 0 to size-1 in this order.
     */
    private List<ManagerItem> mSelectedList = new ArrayList<>();
    /**
     * Unselected items of the current category, shown after the tab row; a separate list filled by
     * copying, so edits here don't touch mModuleSparseArray.
     */
    private List<ManagerItem> mOtherList = new ArrayList<>();
    /**
     * Categories shown as tabs, one tab per item, titled by its privilegeDesc.
     */
    private List<ManagerItem> mAllList = new ArrayList<>();
    /**
     * Unselected items per category, keyed by the id that items carry as their parentId.
     */
    private SparseArray<List<ManagerItem>> mModuleSparseArray = new SparseArray<>();
    /**
     * Time of the last ACTION_DOWN on any unselected item, shared by all of their touch listeners
     * and reset to 0 on up or cancel.
     */
    private long mStartTime;
    /**
     * Id of the category whose tab is selected; it decides which lists setOtherList accepts and
     * where onItemMove returns a swapped-out item.
     */
    private int category;


    /**
     * Pager that is never added to a layout; it only gives the tab layout a page count and a
     * current page.
     */
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Upper bound on mSelectedList checked when an unselected item is clicked.
     */
    private static final long SELECTED_NUM = 8;


    /**
     * The pager gets its adapter here, so its page count tracks mAllList from the start.
     */
    public HomePageModuleSettingAdapter(Activity activity) {
        super(activity);
        viewPager = new ViewPager(mActivity);
        viewPager.setAdapter(new MyPageAdapter());
    }

    /**
     * Makes the first category the current one; an empty or null list leaves category unchanged.
     */
    public void setAllList(List<ManagerItem> mAllList) {
        this.mAllList = mAllList;
        if (!ListUtils.isEmpty(mAllList)) {
            category = mAllList.get(0).getId();
        }
    }

    public void setModuleSparseArray(SparseArray<List<ManagerItem>> mModuleSparseArray) {
        this.mModuleSparseArray = mModuleSparseArray;
    }

    public void setItemTouchHelper(ItemTouchHelper mItemTouchHelper) {
        this.mItemTouchHelper = mItemTouchHelper;
    }

    public void setMoveListener(HomePageItemDragHelperCallback.OnHomePageItemMoveListener mMoveListener) {
        this.mMoveListener = mMoveListener;
    }

    /**
     * 设置选中数据
     */
    public void setSelectedList(List<ManagerItem> list) {
        // Removes then inserts the range so RecyclerView can animate the swap instead of redrawing
        // everything.
        if(!ListUtils.isEmpty(list)){
            int size = mSelectedList.size();
            mSelectedList.clear();
            // The old size is captured before clear(), because the removed range must match what
            // was shown.
            notifyItemRangeRemoved(0,size);
            mSelectedList.addAll(list);
            notifyItemRangeInserted(0,list.size());
        }else {
            // An empty or null input clears the selection and falls back to a full refresh.
            mSelectedList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置未被选中数据
     */
    public void setOtherList(List<ManagerItem> list) {
        // Lists for other categories are ignored when non-empty, so a click that puts an item into
        // another category's list doesn't change the visible list.
        if(!ListUtils.isEmpty(list)){
            if(category == list.get(0).getParentId()) {
                int size = mOtherList.size();
                mOtherList.clear();
                // Unselected items start one past the selected ones, skipping the tab row; with 3
                // selected items the range begins at position 4.
                notifyItemRangeRemoved(mSelectedList.size() + 1,size);
                mOtherList.addAll(list);
                notifyItemRangeInserted(mSelectedList.size() + 1,list.size());
            }
        }else{
            // An empty input still clears the visible unselected items, whatever category they
            // came from.
            mOtherList.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //我的应用
        if (viewType == HEAD_ITEM_POSITION) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_change, parent, false);
            return new ManagerViewHolder(itemView);
            //分割线
        } else if (viewType == HEAD_ITEM_POSITION + 1) {
            // The tab row spans the whole grid width; see onAttachedToRecyclerView.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_module_setting_tab_layout, parent, false);
            return new ManageLabelViewHolder(itemView);
            //其他应用
        } else if (viewType == HEAD_ITEM_POSITION + 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_change, parent, false);
            return new AllManagerViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Any failure while binding is printed and the row is left as it was.
        try {
            if (viewHolder instanceof ManagerViewHolder) {
                if (!ListUtils.isEmpty(mSelectedList)) {
                    final ManagerItem item = mSelectedList.get(position);
                    final ManagerViewHolder holder = (ManagerViewHolder) viewHolder;
                    // Picks the image source: these items load their thumb URL, DATA_CENTER items
                    // load it only when it is non-empty, others use the icon URL if present, and
                    // otherwise only the local drawable from ManagerEnum is set.
                    if (item.getParentId() == 999 || (item.getPrivilegeName() != null && item.getPrivilegeName().contains("FORM_APPLICATION_CRM")) || "REIMBURSEMENT_CONTROL".equals(item.getPrivilegeName())) {
                        ImageLoader.load(mActivity, item.getThumbUrl(), ManagerEnum.getDrawable(item.getPrivilegeName()), holder.imageView);
                    } else if(item.getPrivilegeName() != null && item.getPrivilegeName().contains("DATA_CENTER") && !StringUtils.isEmpty(item.getThumbUrl())){
                        ImageLoader.load(mActivity, item.getThumbUrl(), ManagerEnum.getDrawable(item.getPrivilegeName()), holder.imageView);
                    } else if (!StringUtils.isEmpty(item.getIconUrl())) {
                        ImageLoader.load(mActivity, item.getIconUrl(), ManagerEnum.getDrawable(item.getPrivilegeName()), holder.imageView);
                    } else {
                        holder.imageView.setImageResource(ManagerEnum.getDrawable(item.getPrivilegeName()));
                    }
                    // FORM_APPLICATION_CRM items show their name; all others show the privilege
                    // description.
                    if (item.getPrivilegeName() != null && item.getPrivilegeName().contains("FORM_APPLICATION_CRM")) {
                        holder.textView.setText(item.getName());
                    } else {
                        holder.textView.setText(item.getPrivilegeDesc());
                    }
                    // A long press starts a drag only when an ItemTouchHelper was supplied; it
                    // always consumes the event, so no click follows.
                    holder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (mItemTouchHelper != null) {
                                mItemTouchHelper.startDrag(holder);
                            }
                            return true;
                        }
                    });
                    holder.mLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The adapter position is read at click time, not the bound position,
                            // because rows move after binding.
                            final int selectedPosition = holder.getAdapterPosition();
                            if (selectedPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Counts selected items whose parentId isn't 999 so the last such item
                            // can't be removed.
                            int num = 0;
                            if (!ListUtils.isEmpty(mSelectedList)) {
                                for (int i = 0; i < mSelectedList.size(); i++) {
                                    if (mSelectedList.get(i).getParentId() != 999){
                                        ++num;
                                    }
                                }
                            }
                            // Example: selected A (parent 2) and B (parent 999) gives num 1, so
                            // clicking A shows the toast while clicking B goes on.
                            if (num <= 1 && mSelectedList.get(selectedPosition).getParentId() != 999) {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.commonmodule_pls_retain_one_not_enterprise_customer_app));
                                return;
                            }
                            int parentId = mSelectedList.get(selectedPosition).getParentId();
                            // The item goes back into its own category's list, created on first
                            // use, whichever tab is showing.
                            if (mModuleSparseArray.get(parentId) == null){
                                mModuleSparseArray.put(parentId,new ArrayList<ManagerItem>());
                            }
                            mModuleSparseArray.get(parentId).add(mSelectedList.get(selectedPosition));
                            // Only refreshes the visible unselected list when the item's category
                            // matches the current tab.
                            setOtherList(mModuleSparseArray.get(parentId));
                            mSelectedList.remove(selectedPosition);
                            // A full refresh is needed because removing a selected item shifts the
                            // tab row and every unselected position.
                            notifyDataSetChanged();
                            if (mMoveListener != null) {
                                // Reports the change with placeholder positions (0, 0, false) so
                                // the listener knows the selection changed.
                                mMoveListener.onItemMove(0, 0, false);
                            }
                        }
                    });
                }
            }
            else if (viewHolder instanceof ManageLabelViewHolder){

                final ManageLabelViewHolder holder = (ManageLabelViewHolder) viewHolder;

                // Tab titles come from mAllList in order, so tab index i maps to mAllList.get(i).
                List<String> tabName = new ArrayList<>();

                for (ManagerItem item : mAllList){
                    tabName.add(item.getPrivilegeDesc());
                }
                String[] strings = new String[tabName.size()];
                holder.mTabLayout.setViewPager(viewPager, tabName.toArray(strings));
                // The tab row can be rebound many times; dropping the old listener keeps one
                // listener on the pager instead of a growing chain.
                if (mPageChangeListener != null) {
                    viewPager.removeOnPageChangeListener(mPageChangeListener);
                }
                mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                         // Keeps the tab strip in step when the pager's page changes.
                         holder.mTabLayout.setCurrentTab(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                };
                viewPager.addOnPageChangeListener(mPageChangeListener);

                holder.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        try {
                            // Switching tabs changes the current category and reloads the
                            // unselected list from that category's stored items.
                            category = mAllList.get(position).getId();
                            setOtherList(mModuleSparseArray.get(category));
                        }catch (NullPointerException ex){
                            ex.printStackTrace();
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }
            else if (viewHolder instanceof AllManagerViewHolder) {
                if (!ListUtils.isEmpty(mOtherList)) {
                    // Converts the adapter position to an index in mOtherList; with 3 selected
                    // items, position 4 maps to index 0.
                    final ManagerItem item = mOtherList.get(position - mSelectedList.size() - 1);
                    final AllManagerViewHolder holder = (AllManagerViewHolder) viewHolder;
                    if (item.getParentId() == 999 || (item.getPrivilegeName() != null && item.getPrivilegeName().contains("FORM_APPLICATION_CRM")) || "REIMBURSEMENT_CONTROL".equals(item.getPrivilegeName())) {
                        ImageLoader.load(mActivity, item.getThumbUrl(), ManagerEnum.getDrawable(item.getPrivilegeName()), holder.imageView);
                    } else if(item.getPrivilegeName() != null && item.getPrivilegeName().contains("DATA_CENTER") && !StringUtils.isEmpty(item.getThumbUrl())){
                        ImageLoader.load(mActivity, item.getThumbUrl(), ManagerEnum.getDrawable(item.getPrivilegeName()), holder.imageView);
                    } else if (!StringUtils.isEmpty(item.getIconUrl())) {
                        ImageLoader.load(mActivity, item.getIconUrl(), ManagerEnum.getDrawable(item.getPrivilegeName()), holder.imageView);
                    } else {
                        holder.imageView.setImageResource(ManagerEnum.getDrawable(item.getPrivilegeName()));
                    }
                    if (item.getPrivilegeName() != null && item.getPrivilegeName().contains("FORM_APPLICATION_CRM")) {
                        holder.textView.setText(item.getName());
                    } else {
                        holder.textView.setText(item.getPrivilegeDesc());
                    }
                    holder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (mItemTouchHelper != null) {
                                mItemTouchHelper.startDrag(holder);
                            }
                            return true;
                        }
                    });
                    holder.mLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the live adapter position so the index is right after earlier
                            // moves.
                            int adapterPosition = holder.getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // Adds only while fewer than eight items are selected; otherwise shows
                            // a toast built from a string resource.
                            if (mSelectedList.size() < SELECTED_NUM) {
                                // The item leaves the current category's stored list before
                                // setOtherList rebuilds the visible list from it.
                                mModuleSparseArray.get(category).remove(mOtherList.get(adapterPosition - mSelectedList.size() - 1));
                                // The index is worked out before add() runs, so it still uses the
                                // old selected count and names the clicked item.
                                mSelectedList.add(mOtherList.get(adapterPosition - mSelectedList.size() - 1));
                                setOtherList(mModuleSparseArray.get(category));
                                notifyDataSetChanged();
                                if (mMoveListener != null) {
                                    mMoveListener.onItemMove(0, 0, false);
                                }
                            } else {
                                // The shown text is the commonmodule_max resource with each "4"
                                // replaced by "8".
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.commonmodule_max).replace("4", "8"));
                            }
                        }
                    });
                    // A move that starts more than 100 ms after the finger went down starts a drag
                    // without waiting for a long press.
                    holder.mLayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            switch (MotionEventCompat.getActionMasked(motionEvent)) {
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_UP:
                                    mStartTime = 0;
                                    break;

                                case MotionEvent.ACTION_DOWN:
                                    mStartTime = System.currentTimeMillis();
                                    break;

                                case MotionEvent.ACTION_MOVE:
                                    if (System.currentTimeMillis() - mStartTime > SPACE_TIME) {
                                        mItemTouchHelper.startDrag(holder);
                                    }
                                    break;

                                default:
                                    break;
                            }
                            // Returning false leaves the event to the view, so the click and
                            // long-click listeners above still fire.
                            return false;
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The tab row sits right after the last selected item; with an empty selection it is
        // position 0.
        if (position == mSelectedList.size()) {
            return HEAD_ITEM_POSITION + 1;

        } else if (position > -1 && position < mSelectedList.size()) {
            return HEAD_ITEM_POSITION;

        } else {
            return HEAD_ITEM_POSITION + 2;
        }
    }

    @Override
    public int getItemCount() {
        // Selected plus unselected plus one tab row; 3 selected and 5 unselected give 9 positions.
        return mSelectedList.size() + mOtherList.size() + HEAD_ITEM_POSITION;
    }

    /**
     * 获取已选id
     */
    public String getSelectedIds() {
        // Joins the ids of selected items whose parentId isn't 999; ids 5 and 9 build ",5,9", and
        // dropping the first comma gives "5,9", or "" when none qualify.
        StringBuilder sb = new StringBuilder();
        if (mSelectedList == null) {
            return null;
        }
        for (ManagerItem item : mSelectedList) {
            if (item.getParentId() == 999){
                continue;
            }
            sb.append(",").append(item.getId());
        }
        return sb.toString().replaceFirst(",", "");
    }

    /**
     * Returns two comma-joined id strings for selected items with parentId 999: index 0 holds
     * those whose type parses to 1, index 1 all others.
     */
    public List<String> getEnterpriseSelectedIds() {
        List<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        if (mSelectedList == null) {
            return null;
        }
        for (ManagerItem item : mSelectedList) {
            if (item.getParentId() == 999){
                // getType() is parsed with Integer.parseInt, so a null or non-numeric type throws
                // NumberFormatException out of this method.
                if(Integer.parseInt(item.getType()) == 1) {
                    sb.append(",").append(item.getId());
                }else {
                    sb1.append(",").append(item.getId());
                }
            }

        }
        // replaceFirst drops the leading comma each append added; an empty builder stays "".
        list.add(sb.toString().replaceFirst(",", ""));
        list.add(sb1.toString().replaceFirst(",", ""));
        return list;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager needs span sizes; other layout managers are left alone.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The tab row fills every span so it sits on its own line; every item takes
                    // one cell.
                    return (getItemViewType(position)
                            == HEAD_ITEM_POSITION + 1) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition, boolean selected) {
        try {
            // With no selected items nothing moves and the listener isn't told.
            if (!ListUtils.isEmpty(mSelectedList)) {
                // Within the selected area the item is taken out and put back at the target index,
                // which matches notifyItemMoved.
                if (selected) {
                    ManagerItem item = mSelectedList.get(fromPosition);
                    mSelectedList.remove(fromPosition);
                    mSelectedList.add(toPosition, item);
                    notifyItemMoved(fromPosition, toPosition);
                }else {
                    // Otherwise an unselected item was dropped on a selected one; its adapter
                    // position is turned into an mOtherList index past the selected items and the
                    // tab row.
                    int otherPosition = fromPosition - mSelectedList.size() - 1;
                    ManagerItem fromItem = mOtherList.get(otherPosition);
                    ManagerItem toItem = mSelectedList.get(toPosition);
                    mSelectedList.remove(toPosition);
                    mOtherList.remove(otherPosition);
                    // The dragged item takes the target's place, so the selection size stays the
                    // same and the eight-item cap isn't checked.
                    mSelectedList.add(toPosition,fromItem);
                    // The displaced item shows again below only if it belongs to the current tab's
                    // category.
                    if (toItem.getParentId() == category) {
                        mOtherList.add(toItem);
                    }
                    // Both stored category lists are updated so later tab switches show the swap.
                    List<ManagerItem> fromList = mModuleSparseArray.get(fromItem.getParentId());
                    if(!ListUtils.isEmpty(fromList)){
                        fromList.remove(fromItem);
                    }
                    List<ManagerItem> toList = mModuleSparseArray.get(toItem.getParentId());
                    // A missing or empty list for the displaced item's category is replaced by a
                    // new one holding just that item.
                    if (ListUtils.isEmpty(toList)){
                        List<ManagerItem> newToList = new ArrayList<>();
                        newToList.add(toItem);
                        mModuleSparseArray.put(toItem.getParentId(),newToList);
                    }else {
                        toList.add(toItem);
                    }
                    // A full refresh because both sections changed.
                    notifyDataSetChanged();
                }
                if (mMoveListener != null){
                    // The listener gets the original adapter positions and the selected flag.
                    mMoveListener.onItemMove(fromPosition, toPosition, selected);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Index of the pager's current page, which follows the selected tab.
     */
    public int getHeaderToPosition(){
        return viewPager.getCurrentItem();
    }

    /**
     * 自定义管理页
     */
    private class ManagerViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        private RelativeLayout mLayout;
        private ImageView imageView, edit, remove;
        private TextView textView;

        ManagerViewHolder(View itemView) {
            super(itemView);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.item_manager_layout);
            imageView = (ImageView) itemView.findViewById(R.id.item_manager_image);
            textView = (TextView) itemView.findViewById(R.id.item_manager_item);
            edit = (ImageView) itemView.findViewById(R.id.item_manager_edit);
            remove = (ImageView) itemView.findViewById(R.id.item_manager_remove);
            edit.setVisibility(View.GONE);
            remove.setVisibility(View.VISIBLE);
        }

        /**
         * Called through OnDragVHListener: the row turns the line colour when picked up and goes
         * back to the button drawable on finish.
         */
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
     * select_tab
     */
    private class ManageLabelViewHolder extends RecyclerView.ViewHolder {
        SlidingTabLayout mTabLayout;

        ManageLabelViewHolder(View itemView) {
            super(itemView);
            mTabLayout = (SlidingTabLayout) itemView.findViewById(R.id.common_tab_layout);
        }
    }

    /**
     * 全部应用
     */
    private class AllManagerViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        private RelativeLayout mLayout;
        private ImageView imageView, edit, remove;
        private TextView textView;

        AllManagerViewHolder(View itemView) {
            super(itemView);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.item_manager_layout);
            imageView = (ImageView) itemView.findViewById(R.id.item_manager_image);
            textView = (TextView) itemView.findViewById(R.id.item_manager_item);
            edit = (ImageView) itemView.findViewById(R.id.item_manager_edit);
            remove = (ImageView) itemView.findViewById(R.id.item_manager_remove);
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

    /**
     * Reports one page per category so the tab layout builds one tab each; with a null list it
     * reports none.
     */
    private class MyPageAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            if (mAllList != null){
                return mAllList.size();
            }else {
                return 0;
            }

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A page's view is matched by identity with the object that stands for it.
            return arg0 == arg1;
        }
    }
}
