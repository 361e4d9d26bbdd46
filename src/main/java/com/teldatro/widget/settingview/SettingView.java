package com.teldatro.widget.settingview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.teldatro.widget.settingview.entity.SettingData;
import com.teldatro.widget.settingview.entity.SettingViewItemData;
import com.teldatro.widget.settingview.item.BasicItemViewH;
import com.teldatro.widget.settingview.item.SwitchItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A vertical group of settings rows built from a list of SettingViewItemData. setAdapter copies
 * the list (callers reuse and clear theirs right after) and builds the rows at once; rows are
 * addressed by their position in that list. A tap on a clickable row reports
 * (position, data.tagId) to the click listener; toggling a SwitchItemView row stores the new state
 * in its SettingData and reports it to the switch listener. The "NoTop..." and
 * "...NoTopBottomDivider" variants are for views set up with setAdapter(..., false) and act on the
 * same rows (the first one where no index is given).
 */
public class SettingView extends LinearLayout {

    /** Tap on a clickable row: its position in the adapter list and its SettingData tagId. */
    public interface onSettingViewItemClickListener {
        void onItemClick(int index, int tagId);
    }

    /** A switch row was toggled; data.isChecked() already holds the new state. */
    public interface onSettingViewItemSwitchListener {
        void onSwitchChanged(SettingData data, boolean isChecked);
    }

    private final List<SettingViewItemData> items = new ArrayList<>();
    private boolean mIsShowDivider = true;
    private onSettingViewItemClickListener itemClickListener;
    private onSettingViewItemSwitchListener itemSwitchListener;

    public SettingView(Context context) {
        this(context, null);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSettingViewItemClickListener(onSettingViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSettingViewItemSwitchListener(onSettingViewItemSwitchListener listener) {
        itemSwitchListener = listener;
    }

    /** Whether dividers are drawn between rows by the next setAdapter call (default true). */
    public void setmIsShowDivider(boolean showDivider) {
        mIsShowDivider = showDivider;
    }

    /** The rows currently shown (a copy of what was passed to setAdapter). */
    public List<SettingViewItemData> getAdapter() {
        return Collections.unmodifiableList(items);
    }

    public void setAdapter(List<SettingViewItemData> list) {
        setAdapter(list, mIsShowDivider);
    }

    public void setAdapter(List<SettingViewItemData> list, boolean showDivider) {
        mIsShowDivider = showDivider;
        items.clear();
        if (list != null) {
            for (SettingViewItemData item : list) {
                if (item != null) {
                    items.add(item);
                }
            }
        }
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0 && showDivider) {
                addView(newDivider());
            }
            addView(bindRow(i, items.get(i)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setAdapter(SettingViewItemData item) {
        setAdapter(Collections.singletonList(item), mIsShowDivider);
    }

    public void setAdapter(SettingViewItemData item, boolean showDivider) {
        setAdapter(Collections.singletonList(item), showDivider);
    }

    /** The view of the row at index (the itemView its SettingViewItemData carried), or null. */
    public FrameLayout getItemView(int index) {
        SettingViewItemData item = itemAt(index);
        return item == null ? null : item.getItemView();
    }

    public void modifySubTitle(String subTitle, int index) {
        SettingViewItemData item = itemAt(index);
        if (item == null) {
            return;
        }
        if (item.getData() != null) {
            item.getData().setSubTitle(subTitle);
        }
        if (item.getItemView() instanceof BasicItemViewH) {
            ((BasicItemViewH) item.getItemView()).setSubTitle(subTitle);
        }
    }

    public void modifySubTitle(String subTitle) {
        modifySubTitle(subTitle, 0);
    }

    /** Sets the sub title colour of the row at index from a colour resource. */
    public void modifySubTitleColor(@ColorRes int colorRes, int index) {
        SettingViewItemData item = itemAt(index);
        if (item == null) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), colorRes);
        if (item.getData() != null) {
            item.getData().setSubTitleColor(color);
        }
        if (item.getItemView() instanceof BasicItemViewH) {
            ((BasicItemViewH) item.getItemView()).setSubTitleColor(color);
        }
    }

    public void modifySubTitleColor(@ColorRes int colorRes) {
        modifySubTitleColor(colorRes, 0);
    }

    public void modifySubTitleNoTopBottomDivider(String subTitle, int index) {
        modifySubTitle(subTitle, index);
    }

    public void modifySubTitleColorNoTopBottomDivider(@ColorRes int colorRes, int index) {
        modifySubTitleColor(colorRes, index);
    }

    /** The sub title shown in the row at index, "" when there is none. */
    public String getSubTitleNoTopBottomDivider(int index) {
        SettingViewItemData item = itemAt(index);
        if (item != null && item.getItemView() instanceof BasicItemViewH) {
            return ((BasicItemViewH) item.getItemView()).getSubTitle();
        }
        return "";
    }

    public void modifyNoTopSubTitle(String subTitle) {
        modifySubTitle(subTitle, 0);
    }

    public void modifyNoTopSubTitleColor(@ColorRes int colorRes) {
        modifySubTitleColor(colorRes, 0);
    }

    public String getNoTopSubTitle() {
        return getSubTitleNoTopBottomDivider(0);
    }

    public void setArrowVisibleNoTopBottomDivider(boolean visible) {
        SettingViewItemData item = itemAt(0);
        if (item == null) {
            return;
        }
        if (item.getData() != null) {
            item.getData().setArrowVisible(visible);
        }
        if (item.getItemView() instanceof BasicItemViewH
                && !(item.getItemView() instanceof SwitchItemView)) {
            ((BasicItemViewH) item.getItemView()).setArrowVisible(visible);
        }
    }

    /**
     * Turns the switch of the row at index on or off. Like a tap, this reports to the switch
     * listener when the state changes (callers detach the listener first to avoid that).
     */
    public void modifySwitch(boolean checked, int index) {
        SettingViewItemData item = itemAt(index);
        if (item == null) {
            return;
        }
        if (item.getData() != null) {
            item.getData().setChecked(checked);
        }
        if (item.getItemView() instanceof SwitchItemView) {
            ((SwitchItemView) item.getItemView()).setChecked(checked);
        }
    }

    public void modifySwitchNoTopBottomDivider(boolean checked) {
        modifySwitch(checked, 0);
    }

    /** Whether the switch of the first row is on. */
    public boolean isNoTopSwitchChecked() {
        SettingViewItemData item = itemAt(0);
        if (item != null && item.getItemView() instanceof SwitchItemView) {
            return ((SwitchItemView) item.getItemView()).isChecked();
        }
        return item != null && item.getData() != null && item.getData().isChecked();
    }

    private SettingViewItemData itemAt(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    private View bindRow(final int index, final SettingViewItemData item) {
        FrameLayout view = item.getItemView();
        if (view == null) {
            view = new BasicItemViewH(getContext());
            item.setItemView(view);
        }
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        final SettingData data = item.getData();
        if (view instanceof SwitchItemView) {
            ((SwitchItemView) view).setOnCheckedChangeListener(null);
        }
        if (view instanceof BasicItemViewH) {
            ((BasicItemViewH) view).fillData(data);
        }
        if (item.isClickable()) {
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index, data == null ? 0 : data.getTagId());
                }
            });
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        if (view instanceof SwitchItemView) {
            ((SwitchItemView) view).setOnCheckedChangeListener((button, isChecked) -> {
                if (data != null) {
                    data.setChecked(isChecked);
                }
                if (itemSwitchListener != null) {
                    itemSwitchListener.onSwitchChanged(data, isChecked);
                }
            });
        }
        return view;
    }

    private View newDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2))));
        return divider;
    }
}
