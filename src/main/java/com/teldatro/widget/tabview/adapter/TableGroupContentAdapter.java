/*
 * Binds one table row: a fixed title column on the left and, on the right, one text cell for each
 * entry of the item's row list, placed side by side in llRow. convert rebuilds every cell, then
 * sets the optional serial number, the department icon or risk badge, and the title. Cell and
 * title clicks go to a single OnTableClickListener. Each click handler reads that field when the
 * click fires, so the listener can be set or replaced at any time.
 */
package com.teldatro.widget.tabview.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldatro.lib_common.R;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.tabview.TableScrollView;
import com.teldatro.widget.tabview.base.BaseContentAdapter;
import com.teldatro.widget.tabview.base.BaseViewHolder;
import com.teldatro.widget.tabview.base.ITableContent;

import java.util.List;

public class TableGroupContentAdapter extends BaseContentAdapter<TableGroupContentAdapter.ViewHolder> {

    /**
     * Null until set. Both click handlers check it on each click, so with no listener, clicks do
     * nothing.
     */
    private OnTableClickListener onTableClickListener;
    /**
     * Read during each bind, so a change shows only on rows bound after it.
     */
    private boolean showSerialNumber = false; //是否显示列表序号，默认不显示

    public TableGroupContentAdapter() {
        // ViewHolder.initView looks up its views by id in this layout.
        super(R.layout.table_group_content_item);
    }

    public void setOnTableClickListener(OnTableClickListener onTableClickListener) {
        this.onTableClickListener = onTableClickListener;
    }

    public void setShowSerialNumber(boolean showSerialNumber) {
        this.showSerialNumber = showSerialNumber;
    }

    @Override
    protected void convert(TableGroupContentAdapter.ViewHolder holder, ITableContent item,int position) {

        // An empty row list sets the container width to 0 and adds no cells.
        List<ITableContent> itemList = item.getRowList();
        // One params object serves every cell in this bind. Each cell's width comes from its
        // TextView's own layout params, not from here.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams llRowParam = holder.llRow.getLayoutParams();
        // Matches the width given to each cell below: 4 cells give 4 × dp2px(100) for the
        // container.
        llRowParam.width = DensityUtils.dp2px(100.0F) * itemList.size();
        holder.llRow.setLayoutParams(llRowParam);
        holder.llRow.removeAllViews();
        for (int i = 0; i < itemList.size(); i++) {
            // A final copy lets each click lambda capture its own column, because i changes as the
            // loop runs.
            final int column = i;
            View view = View.inflate(holder.itemView.getContext(), R.layout.item_text, null);
            TextView tv = view.findViewById(R.id.tv);
            ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(100.0F);
            tv.setLayoutParams(layoutParams);
            tv.setText(itemList.get(i).getValue());
            tv.setGravity(Gravity.CENTER);
            // Views are appended to llRow; cells from an earlier bind of this holder were removed
            // before the loop.
            holder.llRow.addView(view, params);
            // Returning false leaves the touch unconsumed, so the click listener still receives
            // it.
            view.setOnTouchListener((view1, motionEvent) -> false);
            view.setOnClickListener(v -> {
                if (onTableClickListener != null) {
                    // The holder's position is read when the click happens, not the position
                    // passed to convert. A tap on cell 2 of the row at position 5 reports
                    // onItemClick(2, 5).
                    onTableClickListener.onItemClick(column, holder.getLayoutPosition());
                }
            });
        }

        ///序号
        if (showSerialNumber) {
            holder.tvContentSerialNumber.setVisibility(View.VISIBLE);
            // position starts at 0, so the first row shows 1.
            holder.tvContentSerialNumber.setText(String.valueOf(position + 1));
        } else {
            holder.tvContentSerialNumber.setVisibility(View.GONE);
        }

        ///待办部门样式
        holder.ivContentIcon.setVisibility(View.GONE);
        holder.btvContentStatus.setVisibility(View.GONE);
        // The department flag is tested first, so an item with both flags shows only the icon.
        if (item.getFromTodoDepartment()) {
            holder.ivContentIcon.setVisibility(View.VISIBLE);
            // Type 0 selects one drawable; every other type value selects the other.
            if (item.getType() == 0) {
                holder.ivContentIcon.setImageResource(R.drawable.ico_organization_gray);
            } else {
                holder.ivContentIcon.setImageResource(R.drawable.ico_store_gray);
            }
        } else if (item.getFromTodoCheckItem()) {
            ///待办检查项样式
            switch (item.getType()) {
                // Type 0 hides the badge; types outside 0 to 3 leave it hidden and its text
                // unchanged.
                case 0:
                    holder.btvContentStatus.setVisibility(View.GONE);
                    break;
                //低风险
                case 1:
                    // Each risk case sets visibility, label, text color and the two colors passed
                    // to setContentColor. A badge left over from another level is therefore fully
                    // overwritten.
                    holder.btvContentStatus.setVisibility(View.VISIBLE);
                    holder.btvContentStatus.setText(holder.itemView.getContext().getString(R.string.problem_low));
                    holder.btvContentStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FF4D88FD));
                    holder.btvContentStatus.setContentColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FFEEF3FF),
                            ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FFBCD3FE));
                    break;
                //中风险
                case 2:
                    holder.btvContentStatus.setVisibility(View.VISIBLE);
                    holder.btvContentStatus.setText(holder.itemView.getContext().getString(R.string.problem_middle));
                    holder.btvContentStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FFFFAB01));
                    holder.btvContentStatus.setContentColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FFFFF6E5),
                            ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FFFFDFA0));
                    break;
                //高风险
                case 3:
                    holder.btvContentStatus.setVisibility(View.VISIBLE);
                    holder.btvContentStatus.setText(holder.itemView.getContext().getString(R.string.problem_high));
                    holder.btvContentStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FFF95454));
                    holder.btvContentStatus.setContentColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FFFFEEEE),
                            ContextCompat.getColor(holder.itemView.getContext(), R.color.color_FFFCBFBF));
                    break;
                default:
                    break;
            }
        }

        ///标题
        holder.tvContentTitle.setText(item.getColumValue());
        // Only the title goes through the isFastRepeatClick(2000) check. Cell clicks are forwarded
        // every time.
        holder.tvContentTitle.setOnClickListener(v -> {
            ///防止重复点击
            if (!CommonUtils.isFastRepeatClick(2000)) {
                if (onTableClickListener != null) {
                    onTableClickListener.onTitleClick(holder.getLayoutPosition());
                }
            }
        });

        ///消费右侧容器的点击事件
        holder.tableContent.setOnClickListener(v -> {
        });
    }

    /**
     * onTitleClick gets the row position. onItemClick also gets the cell's column, which is its
     * index in the item's row list.
     */
    public interface OnTableClickListener {
        void onTitleClick(int position);

        void onItemClick(int column, int position);
    }

    /**
     * Finds its views once in the constructor, so convert does not search the layout on each bind.
     */
    static class ViewHolder extends BaseViewHolder {

        //序号
        private TextView tvContentSerialNumber;
        //标题
        private TextView tvContentTitle;
        //可滑动容器
        private TableScrollView tableContent;
        //右侧列布局容器
        private LinearLayout llRow;
        //待办部门标题标记
        private ImageView ivContentIcon;
        //待办风险警戒值
        private BorderTextView btvContentStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }


        /**
         * Each cast needs the view with that id to have that type, or construction throws
         * ClassCastException. A missing id leaves its field null, and the call on it in convert
         * then fails.
         */
        private void initView(View itemView) {
            tvContentSerialNumber = (TextView) itemView.findViewById(R.id.tv_content_serial_number);
            tvContentTitle = (TextView) itemView.findViewById(R.id.tv_content_title);
            tableContent = (TableScrollView) itemView.findViewById(R.id.table_content);
            llRow = (LinearLayout) itemView.findViewById(R.id.ll_row);
            ivContentIcon = (ImageView) itemView.findViewById(R.id.iv_content_icon);
            btvContentStatus = (BorderTextView) itemView.findViewById(R.id.btv_content_status);
        }

    }

}
