/*
 * Builds a grid of checkable rounded text items from a list of ProblemFilterData, in one of two
 * layouts: initSingleRow uses the first entry as a bold title (with a hint and an optional
 * clean-up icon) and lays out the remaining entries in rows of xCount, while initNoTitle lays out
 * every entry in rows of COLUMN. Both rebuild the view from scratch, keep the list as dataList and
 * collect the created items in viewList. viewList lines up with dataList index for index after
 * initNoTitle, and is shifted by one after initSingleRow. Click handling, refreshData and the
 * query methods all read these two lists. setWidth, setHasNum and setCOLUMN must be called before
 * building, because items read those values only when they are created.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldatro.lib_common.R;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.listener.IDataManageCallback;
import com.teldatro.listener.IOnItemClickCheckCallback;
import com.teldatro.model.problem.ProblemFilterData;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.LanguageUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class GridSelectLayout extends LinearLayout {
    private static final String TAG = "GridSelectLayout";
    public static final int GRID_NORMAL = 1;
    public static final int GRID_NO_TITLE = 2;
    public static final int GRID_UNIC = 3;

    /**
     * Selection mode, one of GRID_NORMAL, GRID_NO_TITLE or GRID_UNIC; items built by initNoTitle
     * read it when clicked, and refreshData uses it to choose how data maps to views.
     */
    private int type = 1;
    /**
     * Pixel width given to each item; it stays 0 until setWidth is called.
     */
    private int width;
    /**
     * Base spacing in pixels, loaded from the dp10 dimension in initView and used for the paddings
     * and margins of every built item.
     */
    private int padding;
    /**
     * Column count for initNoTitle; initSingleRow takes its own xCount instead.
     */
    private int COLUMN = 3;
    /**
     * Set true at the end of a successful build; callers can clear it with setLoad.
     */
    private boolean isLoad = false;
    private IOnItemClickCheckCallback callback;

    private List<ProblemFilterData> dataList = new ArrayList<>();
    private List<RoundStokeTextView> viewList = new ArrayList<>();
    /**
     * Passed to setStokeOrFill for items built by initNoTitle; set by initNoTitleWithStroke and
     * never reset here, so it carries over to later builds.
     */
    private boolean isStroke = false;
    /**
     * When true, item text gets the entry's number appended in parentheses, for example "Open(4)",
     * both when initNoTitle builds and in refreshData.
     */
    private boolean hasNum = false;
    private IDataManageCallback cleanCallback;

    public void setCleanCallback(IDataManageCallback cleanCallback) {
        this.cleanCallback = cleanCallback;
    }

    public GridSelectLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public GridSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GridSelectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp10);
        setGravity(Gravity.CENTER);
    }

    /**
     * xCount is the number of items per row; it is used as a divisor for the row count, so it must
     * be positive.
     */
    public void initSingleRow(Context context, List<ProblemFilterData> data, String tip, int titleColor, int textSize,
                              int xCount, boolean padding, boolean hasClean, int cleanId) {
        KLog.i(TAG, "initSingleRow~list:" + (data == null ? "null" : data.size()) +"" + " "
                + tip + " " + titleColor + " size:" + textSize + " columNum:" + xCount);
        // Null or empty input returns early and leaves the current views untouched.
        if (ListUtils.isEmpty(data))
            return;
        removeAllViews();
        viewList.clear();
        dataList = data;
        setOrientation(VERTICAL);

        TextView group = new TextView(context);
        StringBuilder builder = new StringBuilder();
        // The title text is entry 0's name, followed by a non-breaking space and the hint in small
        // grey text; Html.fromHtml below parses this markup.
        builder.append(data.get(0).getName()).append(" &#160;").append("<font color=" + ContextCompat.getColor(context, R.color.color_FF7F7F7F) + "><small>")
                .append(tip).append("<small></font>");

        group.setTextColor(titleColor);
        group.setText(Html.fromHtml(builder.toString()));
        group.setTypeface(Typeface.DEFAULT_BOLD);
        group.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        group.setPadding(this.padding - 5, this.padding, this.padding, this.padding);
        group.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ico_problem_clean_up);
        imageView.setPadding(DensityUtils.dp2px(context, 16),
                this.padding , DensityUtils.dp2px(context, 16),
                0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams secondLayoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0F);

        // completeLayout is the title row; imageLayout takes the remaining width through weight 1,
        // and its END gravity pushes the icon to the right edge.
        LinearLayout completeLayout = new LinearLayout(context);
        LinearLayout imageLayout = new LinearLayout(context);
        imageLayout.setGravity(Gravity.END);
        imageLayout.setLayoutParams(secondLayoutParams);
        imageLayout.addView(imageView);

        completeLayout.setLayoutParams(layoutParams);
        completeLayout.addView(group);
        // The icon is added only when hasClean is true; tapping it passes cleanId to
        // cleanCallback, which therefore has to be set first with setCleanCallback.
        if (hasClean == true) {
            completeLayout.addView(imageLayout);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    cleanCallback.onClean(cleanId);
                }
            });
        }
        addView(completeLayout);
        LinearLayout allLayout = new LinearLayout(context);
        allLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        allLayout.setOrientation(VERTICAL);

        int lineHeight = xCount;//每行数量

        // The row count is the ceiling of (size - 1) / xCount because entry 0 is the title. With 8
        // entries and xCount 3, the 7 items give 2 full rows plus 1 partial row, so 3 rows. A list
        // holding only the title builds no rows.
        for (int j = 0; j < (dataList.size() - 1) / xCount
                + ((dataList.size() - 1) % xCount == 0 ? 0 : 1);
             j++) {
            /* 每个item的行容器 */
            LinearLayout eachItemLayout = new LinearLayout(context);
            eachItemLayout.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            eachItemLayout.setOrientation(HORIZONTAL);

            // Row j covers data indexes xCount*j + 1 through xCount*(j + 1), capped at the end of
            // the list; with xCount 3, row 0 holds 1 to 3, row 1 holds 4 to 6 and row 2 holds only
            // 7.
            for (int i = lineHeight * j + 1; i < (j + 1) * lineHeight + 1
                    && i < dataList.size(); i++) {
                final RoundStokeTextView item = new RoundStokeTextView(context);
                item.setWidth(width);
                item.setHeight(DensityUtils.dip2px(context, 32));
                item.setText(data.get(i).getName());
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.sp_13));
                item.setPressAble(true);
                // The position is the index in data, so the title is 0 and the first item is 1.
                item.setPosition(i);
                item.setMaxLines(1);
                item.setEllipsize(TextUtils.TruncateAt.END);
                // A single column left-aligns the text and adds side padding; several columns
                // centre the text with no side padding.
                if (xCount == 1) {
                    item.setPadding(this.padding, this.padding - 6, this.padding, this.padding - 6);
                    item.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    item.setPadding(0, this.padding - 6, 0, this.padding - 6);
                    item.setGravity(Gravity.CENTER);
                }
                item.setChecked(dataList.get(i).isChecked());
                item.setRadius(12);
                item.setStokeOrFill(true);
                item.setClickable(data.get(i).isClickable());
                item.setStrokeColor(ContextCompat.getColor(context,
                        R.color.main_text_yellow_color));
                item.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333));
                KLog.i(TAG, i + " id is :" + data.get(i).getId()
                        + "name id: " + data.get(i).getNameId());
                // Entries with a negative id are hidden. Index 1 becomes GONE and frees its space,
                // while any later index becomes INVISIBLE and keeps its slot, so the row's columns
                // stay aligned.
                if (data.get(i).getId() < 0) {
                    item.setVisibility(i == 1 ? GONE : INVISIBLE);
                } else {
                    item.setVisibility(VISIBLE);
                }
                // Clicks here are only forwarded to the outer callback; dataList's checked state
                // is not updated, unlike for items built by initNoTitle.
                item.setCallback(new IOnItemClickCheckCallback() {
                    @Override
                    public void onItemSelected(ProblemFilterData problemFilterData) {

                    }

                    @Override
                    public void onItemClick(View v, int position, boolean ifChecked) {
                        if (callback != null) {
                            callback.onItemClick(v, position, ifChecked);
                        }
                    }


                });
                Log.i(TAG, "item:" + data.get(i).getName() + " weight:" + 1.0f);
                // Equal weight 1 splits each row's width evenly among its items.
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, 1.0f);
                if (xCount == 1) {
                    params.setMargins(this.padding - 5, 0, 0, 8);
                } else {
                    // With several columns, names longer than five characters get no bottom
                    // margin, while shorter names get a bottom margin of padding.
                    if (data.get(i).getName().length() > 5) {
                        params.setMargins(this.padding - 5, 0, 0, 0);
                    } else {
                        params.setMargins(this.padding - 5, 0, 0, this.padding);
                    }
                }
                // Here viewList holds entries 1 onward, so viewList index k maps to data index k +
                // 1.
                viewList.add(item);
                eachItemLayout.addView(item, params);
            }
            allLayout.addView(eachItemLayout);
        }
        addView(allLayout);
        isLoad = true;
    }

    public void initNoTitle(Context context, List<ProblemFilterData> data) {
        if (ListUtils.isEmpty(data))
            return;
        dataList = data;
        viewList.clear();
        removeAllViews();
        setOrientation(VERTICAL);
        // The row count is the ceiling of size / COLUMN: 7 entries with COLUMN 3 give 3 rows
        // starting at indexes 0, 3 and 6, and the last row holds one item.
        int len = (int) Math.ceil((double) data.size() / COLUMN);
        for (int j = 0; j < len; j++) {
            addViewOneRow(context, data, COLUMN * j);
        }
        isLoad = true;
    }

    /**
     * Sets isStroke before building, so these items get setStokeOrFill(true).
     */
    public void initNoTitleWithStroke(Context context, List<ProblemFilterData> data) {
        this.isStroke = true;
        initNoTitle(context, data);
    }

    public int getPadding() {
        return padding;
    }

    /**
     * This one-value overload only updates the field that later builds read; it does not change
     * this view's own padding or items that already exist.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }


    /**
     * 每行添加Grid网格
     */
    private void addViewOneRow(Context context, final List<ProblemFilterData> data, int position) {
        // 每个item的行容器
        LinearLayout eachItemLayout = new LinearLayout(context);
        eachItemLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        eachItemLayout.setOrientation(HORIZONTAL);

        // The row covers indexes position through position + COLUMN - 1 and stops at the last
        // entry.
        for (int i = position; i < COLUMN + position && data.size() - 1 >= i; i++) {
            RoundStokeTextView item = new RoundStokeTextView(context);
            item.setHeight(DensityUtils.dip2px(context, 32));
            if (hasNum) {
                item.setText(data.get(i).getName()+"("+data.get(i).getNum()+")");
            }else{
                item.setText(data.get(i).getName());
            }

            // If the system language maps to "cn" or "tw", the sp_13 size is used; any other
            // language gets the sp_9 size.
            if ("cn".equals(LanguageUtils.locale2Language(context, LanguageUtils.getSysLanguage(context)))
                    || "tw".equals(LanguageUtils.locale2Language(context, LanguageUtils.getSysLanguage(context)))) {
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.sp_13));
            } else {
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.sp_9));
            }
            item.setPressAble(true);
            item.setPosition(i);
            item.setMaxLines(1);
            item.setEllipsize(TextUtils.TruncateAt.END);
            item.setPadding(this.padding, this.padding / 2, this.padding, this.padding / 2);
            item.setGravity(Gravity.CENTER);
            item.setChecked(data.get(i).isChecked());
            item.setStokeOrFill(isStroke);
            item.setStrokeColor(ContextCompat.getColor(context, R.color.main_text_yellow_color));
            item.setCallback(new IOnItemClickCheckCallback() {
                @Override
                public void onItemSelected(ProblemFilterData problemFilterData) {

                }

                @Override
                public void onItemClick(View v, int position, boolean ifChecked) {
                    // The mode is read when the click happens, so setType takes effect even after
                    // building. GRID_NORMAL and GRID_NO_TITLE write the new state into dataList at
                    // the clicked position and then forward the click. GRID_UNIC instead copies
                    // every view's state into dataList and reports the combined getShowName result
                    // through onItemSelected.
                    switch (type) {
                        case GRID_NORMAL:
                        case GRID_NO_TITLE:
                            dataList.get(position).setChecked(ifChecked);
                            if (callback != null)
                                callback.onItemClick(v, position, ifChecked);
                            break;
                        case GRID_UNIC:
                            setDataListChecked();
                            if (callback != null)
                                callback.onItemSelected(GridSelectLayout.this.getShowName());
                            break;
                        default:
                            break;
                    }

                }

            });
            // Item width is width minus both side margins, so each cell plus its margins spans
            // exactly width pixels.
            LayoutParams params = new LayoutParams(width - this.padding * 2, LayoutParams.WRAP_CONTENT);
            params.setMargins(this.padding, this.padding, this.padding, this.padding);
            viewList.add(item);
            eachItemLayout.addView(item, params);
        }
        addView(eachItemLayout);
    }

    /**
     * 所有项设为同一选中状态
     */
    public void resetAllView(boolean checked) {
        // Returns early if either list is empty; otherwise every view and every data entry gets
        // the same state.
        if(ListUtils.isEmpty(viewList) ||
                ListUtils.isEmpty(dataList))
            return;
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setChecked(checked);
        }
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(checked);
        }
    }

    /**
     * Copies each view's state into dataList at the same index, which matches initNoTitle's
     * one-to-one layout; the loop length comes from viewList.
     */
    private void setDataListChecked() {
        if (ListUtils.isEmpty(viewList))
            return;
        for (int i = 0; i < viewList.size(); i++) {
            dataList.get(i).setChecked(viewList.get(i).isChecked());
        }
    }

    /**
     * Returns true only when every view after the first is checked; fewer than two views give
     * false.
     */
    private boolean isSelectAll() {
        if (ListUtils.isEmpty(viewList) || viewList.size() <= 1)
            return false;
        // 需要第一个全选不考虑
        for (int i = 1; i < viewList.size(); i++) {
            if (!viewList.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    public ProblemFilterData getShowName() {
        // This default object is returned unchanged when dataList is empty.
        ProblemFilterData filterData = new ProblemFilterData();

        if (ListUtils.isEmpty(dataList))
            return filterData;
        StringBuilder builder = new StringBuilder();
        int count = 0;
        int numCount = 0;
        // Sums the ids and numbers of checked entries and joins their names with no separator; for
        // example, checked ids 2 and 4 give id 6. If nothing is checked, the name falls back to
        // the problem_type string.
        for (ProblemFilterData item : dataList) {
            if (item.isChecked()) {
                count += item.getId();
                numCount += item.getNum();
                builder.append(item.getName());
            }
        }
        filterData.setName(TextUtils.isEmpty(builder.toString()) ?
                getContext().getString(R.string.problem_type) : builder.toString());
        filterData.setId(count);
        filterData.setNum(numCount);
        return filterData;

    }

    /**
     * 跳过第一项（全部）
     */
    public int getSelectedItemIdsPlus() {
        // Sums the ids of checked entries after index 0, then subtracts 1: checked ids 2 and 4
        // give 5, and nothing checked gives -1.
        int count = 0;
        for (int i = 1; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                count += dataList.get(i).getId();
            }
        }
        return count - 1;
    }

    public String getSelectedItemNames() {
        StringBuilder result = new StringBuilder();
        // Joins the names of checked entries with commas and cuts the trailing comma; with no
        // checked entries the result is an empty string.
        for (ProblemFilterData item : dataList) {
            if (item.isChecked()) {
                result.append(item.getName()).append(",");
            }
        }
        if (result.length() > 0)
            return result.substring(0, result.length() - 1);
        return "";
    }

    public String getSelectedItemIds() {
        StringBuilder result = new StringBuilder();
        // Same joining as for names: checked ids 3 and 7 give "3,7", and none checked gives "".
        for (ProblemFilterData item : dataList) {
            if (item.isChecked()) {
                result.append(item.getId()).append(",");
            }
        }
        if (result.length() > 0)
            return result.substring(0, result.length() - 1);
        return "";
    }

    public void setHasNum(boolean hasNum) {
        this.hasNum = hasNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    /**
     * Only read when items are built, so it must be set before initSingleRow or initNoTitle.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Used by the next initNoTitle call; existing rows keep their layout.
     */
    public void setCOLUMN(int column) {
        COLUMN = column;
    }

    public IOnItemClickCheckCallback getCallback() {
        return callback;
    }

    public void setCallback(IOnItemClickCheckCallback callback) {
        this.callback = callback;
    }

    /**
     * Updates existing views in place without rebuilding, and only when the list size matches the
     * mode's layout; a mismatch returns with no change. dataList itself is not replaced.
     */
    public void refreshData(List<ProblemFilterData> data) {
        if(ListUtils.isEmpty(viewList) || ListUtils.isEmpty(data))
            return ;
        switch (type) {
            case GRID_NORMAL:
                // 列表数目多一个全部
                if(data.size() != viewList.size() + 1)
                    return;
                // Data index i goes to view i - 1, because data entry 0 is the title and has no
                // view.
                for (int i = 1; i < data.size(); i++) {
                    if (hasNum) {
                        viewList.get(i-1).setText(data.get(i).getName()+"("+data.get(i).getNum()+")");
                    }
                    viewList.get(i-1).setChecked(data.get(i).isChecked());
                }
                break;
            case GRID_NO_TITLE:
            case GRID_UNIC:
                // In these modes views and data line up one to one.
                if(data.size() != viewList.size())
                    return;
                for (int i = 0; i < data.size(); i++) {
                    if (hasNum) {
                        viewList.get(i).setText(data.get(i).getName()+"("+data.get(i).getNum()+")");
                    }
                    viewList.get(i).setChecked(data.get(i).isChecked());
                }
                break;
            default:
                break;
        }
    }
}
