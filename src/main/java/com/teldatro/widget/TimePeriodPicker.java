/*
 * A popup view that lets the user pick days of a week or days of a month as a comma-separated list
 * of 1-based positions. The first constructor builds a read-only grid with the tabs, cancel and
 * select-all controls hidden. The second builds an editable picker with tabs, select-all and a
 * mustSelect guard. Both load the list of PeriodTimeModel items for the current type, mark the ids
 * from selectedIds, and render them through PeriodAdapter. Results leave through
 * TimePeriodCallback: onTimeSelect with the joined ids and type, onCancelSelect, or
 * onUnSelectLastItem when an empty selection is refused.
 */
package com.teldatro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.lib_common.R;
import com.teldatro.lib_common.databinding.ViewTimePeriodSelectBinding;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.listener.TimePeriodCallback;
import com.teldatro.model.ungroup.PeriodTimeModel;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TimePeriodPicker extends LinearLayout {

    private Context context;
    private static final int WEEK = 0;
    private static final int MONTH = 1;

    private LayoutInflater inflate;
    private List<PeriodTimeModel> periodTimeModels = new ArrayList<>();

    private TimePeriodCallback timePeriodCallback;

    private String selectedIds;
    /**
     * 0 means the week list and any other value the month list; it is unboxed in comparisons, so
     * it must not be null.
     */
    private Integer type;
    private boolean mustSelect = false;
    private boolean isAllSelect = true;

    private String[] weekArray;
    private String[] monthArray;
    private View view;

    private ViewTimePeriodSelectBinding binding;
    private PeriodAdapter periodAdapter;


    /**
     * Read-only variant: the adapter is built without click handling, and confirm only reports
     * onCancelSelect, so no selection is ever saved from this view. The adapter is created before
     * setInitData because that method calls notifyDataSetChanged on it.
     */
    public TimePeriodPicker(Context context, TimePeriodCallback callback,String selectedIds,Integer type) {
        super(context);
        this.context = context;
        this.timePeriodCallback = callback;
        this.selectedIds = selectedIds;
        this.type = type;
        binding = ViewTimePeriodSelectBinding.inflate(inflate = LayoutInflater.from(context), this,true);
        weekArray = context.getResources().getStringArray(R.array.time_period_week);
        monthArray = context.getResources().getStringArray(R.array.time_period_month);

        binding.timePeriodTab.setVisibility(View.GONE);
        binding.timePeriodCancel.setVisibility(View.GONE);
        binding.timePeriodCb.setVisibility(View.GONE);
        periodAdapter = new PeriodAdapter(false);
        binding.timePeriodGird.setAdapter(periodAdapter);
        binding.timePeriodConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                timePeriodCallback.onCancelSelect();
            }
        });
        setInitData();
        setSelection();
    }


    public TimePeriodPicker(Context context, TimePeriodCallback callback,String selectedIds,Integer type,boolean mustSelect) {
        super(context);
        this.context = context;
        this.timePeriodCallback = callback;
        this.selectedIds = selectedIds;
        this.type = type;
        this.mustSelect = mustSelect;
        inflate = LayoutInflater.from(context);
        initView();
    }

    /**
     * Replaces the ids and the type, then rebuilds the list, tab and select-all state through
     * initUI.
     */
    public void setSelectedIds(String selectedIds ,Integer type){
        this.selectedIds = selectedIds;
        this.type = type;
        initUI();
    }

    /**
     * Order matters: initGrid must create periodAdapter before initUI, whose setInitData notifies
     * it, and initTab must register its listener before initUI selects a tab.
     */
    private void initView() {
        binding = ViewTimePeriodSelectBinding.inflate(inflate = LayoutInflater.from(context), this,true);
        weekArray = context.getResources().getStringArray(R.array.time_period_week);
        monthArray = context.getResources().getStringArray(R.array.time_period_month);
        initTab();
        initGrid();
        addEvent();
        initUI();
    }

    /**
     * The tab is selected before setSelection because a real tab change fires onTabSelected, which
     * reloads the list and clears every mark. Re-selecting the already selected tab only reaches
     * the empty onTabReselected.
     */
    private void initUI(){
        setInitData();
        if (this.type == WEEK){
            binding.timePeriodTab.getTabAt(0).select();
        }else {
            binding.timePeriodTab.getTabAt(1).select();
        }
        setSelection();
        isAllSelect = this.isSelectAll();
        changeSelectStatus(isAllSelect);
    }

    /**
     * Confirm refuses an empty selection when mustSelect is set, reporting onUnSelectLastItem
     * instead of saving; otherwise saveSelection sends the ids.
     */
    private void addEvent() {
        binding.timePeriodCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                timePeriodCallback.onCancelSelect();
            }
        });
        binding.timePeriodConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSelectCount() <= 0 && mustSelect){
                    if (timePeriodCallback != null){
                        timePeriodCallback.onUnSelectLastItem();
                    }
                    return;
                }
                saveSelection();
            }
        });
        // Flips the shared isAllSelect flag and applies it to every item, so one press selects all
        // and the next clears all.
        binding.timePeriodCb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isAllSelect = !isAllSelect;
                if (!ListUtils.isEmpty(periodTimeModels)){
                    for (PeriodTimeModel model : periodTimeModels) {
                        model.setSelect(isAllSelect);
                    }
                }

                periodAdapter.notifyDataSetChanged();
                changeSelectStatus(isAllSelect);
            }
        });
    }

    /**
     * true shows the check drawable with the task_create_all_unselect text, false the uncheck
     * drawable with task_create_all_select.
     */
    private void changeSelectStatus(boolean status){
        if (status){
            binding.timePeriodCb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.posmanage_check,0,0,0);
            binding.timePeriodCb.setText(context.getResources().getString(R.string.task_create_all_unselect));
        }else {
            binding.timePeriodCb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.posmanage_uncheck,0,0,0);
            binding.timePeriodCb.setText(context.getResources().getString(R.string.task_create_all_select));
        }

    }

    /**
     * Returns false for an empty list, so the select-all control never shows as checked with no
     * items.
     */
    private boolean isSelectAll(){
        if (!ListUtils.isEmpty(periodTimeModels)){
            for (PeriodTimeModel model : periodTimeModels) {
                if (!model.isSelect()){
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Rebuilds the list with every item unselected, so any earlier marks are lost; callers reapply
     * them afterwards. Weeks use a 3-column grid and months a 7-column one.
     */
    private void setInitData() {
        periodTimeModels.clear();
        if (this.type == WEEK){
            for (String s : weekArray) {
                PeriodTimeModel periodTimeModel = new PeriodTimeModel(false,s);
                periodTimeModels.add(periodTimeModel);
            }
            binding.timePeriodGird.setNumColumns(3);
            binding.timePeriodTitle.setText(context.getResources().getString(R.string.task_create_looper_period));
        }else {
            for (String s : monthArray) {
                PeriodTimeModel periodTimeModel = new PeriodTimeModel(false,s);
                periodTimeModels.add(periodTimeModel);
            }
            binding.timePeriodGird.setNumColumns(7);
            binding.timePeriodTitle.setText(context.getResources().getString(R.string.task_create_mission_loop));
        }
        periodAdapter.notifyDataSetChanged();
    }

    /**
     * Tab order follows time_period_title, and the tab position is stored straight into type, so
     * the first tab must be the week list and the second the month list.
     */
    private void initTab() {
        String[] strings = context.getResources().getStringArray(R.array.time_period_title);
        for (String string : strings) {
            binding.timePeriodTab.addTab(binding.timePeriodTab.newTab().setText(string));
        }
        binding.timePeriodTab.setTabTextColors(context.getResources().getColor(R.color.darkgrey),context.getResources().getColor(R.color.main_text_yellow_color));
        binding.timePeriodTab.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.main_text_yellow_color));

        binding.timePeriodTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs always drops the current marks and unchecks select-all.
                type = tab.getPosition();
               setInitData();
               isAllSelect = false;
               changeSelectStatus(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Ids are 1-based, so "1,3" marks items at indexes 0 and 2. After the loops exactly the listed
     * items are marked. A token that is not a number, or is out of range such as "0", throws; the
     * exception is caught, leaving earlier tokens applied, and the grid is still refreshed.
     */
    private void setSelection() {
        if (StringUtils.isBlank(selectedIds)){
            return;
        }

        try {
            String[] selectedIdStrings = selectedIds.split(",");
            for (PeriodTimeModel model : periodTimeModels) {
                model.setSelect(false);
                for (String s : selectedIdStrings) {
                    periodTimeModels.get(Integer.parseInt(s) - 1).setSelect(true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        periodAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the 1-based positions of marked items, so marks at indexes 0 and 2 give "1,3". With no
     * marks the result is an empty string. The result also becomes the new selectedIds.
     */
    private void saveSelection() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < periodTimeModels.size(); i++) {
            if (periodTimeModels.get(i).isSelect()) {
                stringBuilder.append(i + 1).append(",");
            }
        }

        String ids = "";
        if (stringBuilder.length() > 0) {
            ids = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        selectedIds = ids;
        timePeriodCallback.onTimeSelect(ids,type);
    }


    /**
     * needSelect true makes each grid cell clickable; only the second constructor path uses this.
     */
    private void initGrid() {
        periodAdapter = new PeriodAdapter(true);
        binding.timePeriodGird.setAdapter(periodAdapter);
    }


    private int getSelectCount(){
        int count = 0;
        for (PeriodTimeModel periodTimeModel : periodTimeModels) {
            if (periodTimeModel.isSelect()){
                count++;
            }
        }
        return count;
    }


    /**
     * Reads periodTimeModels directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    class PeriodAdapter extends BaseAdapter {

        private boolean needSelect;

        public PeriodAdapter(boolean isSelect){
            this.needSelect = isSelect;
        }
        @Override
        public int getCount() {
            return periodTimeModels.size();
        }

        @Override
        public Object getItem(int i) {
            return periodTimeModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Reuses the holder stored in the view's tag when the grid recycles a cell.
            ViewHolder viewHolder = null;
            if (view == null) {
                view = inflate.inflate(R.layout.item_time_period, TimePeriodPicker.this, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.mTime.setText(periodTimeModels.get(position).getContent());
            if (periodTimeModels.get(position).isSelect()) {
                viewHolder.mContainer.setBackgroundResource(R.drawable.shape_period_select);
                viewHolder.mTime.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.mContainer.setBackgroundResource(R.drawable.shape_period_unselect);
                viewHolder.mTime.setTextColor(context.getResources().getColor(R.color.gary));
            }

            // The listener is set again on every bind so a recycled cell toggles its current
            // position, not the one it was first created for.
            if (needSelect){
                viewHolder.mContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (periodTimeModels.get(position).isSelect()){
                            // When mustSelect is set, the last marked item cannot be unmarked:
                            // getSelectCount of 1 means this click would empty the selection.
                            if (getSelectCount() <= 1 && mustSelect){
                                if (timePeriodCallback != null){
                                    timePeriodCallback.onUnSelectLastItem();
                                }
                                return;
                            }
                            periodTimeModels.get(position).setSelect(!periodTimeModels.get(position).isSelect());
                            periodAdapter.notifyDataSetChanged();
                            // Recomputes isAllSelect so the select-all control follows single-item
                            // clicks.
                            isAllSelect = isSelectAll();
                            changeSelectStatus(isAllSelect);
                        }else {
                            // Marking an unmarked item is never blocked.
                            periodTimeModels.get(position).setSelect(!periodTimeModels.get(position).isSelect());
                            periodAdapter.notifyDataSetChanged();
                            isAllSelect = isSelectAll();
                            changeSelectStatus(isAllSelect);
                        }
                    }
                });
            }
            return view;
        }
    }

    /**
     * Caches the cell's container and text views so getView skips findViewById on recycled cells.
     */
    static class ViewHolder {

        LinearLayout mContainer;
        TextView mTime;

        public ViewHolder(View view) {
            mContainer = view.findViewById(R.id.item_time_container);
            mTime = view.findViewById(R.id.item_time_text);
        }
    }
}
