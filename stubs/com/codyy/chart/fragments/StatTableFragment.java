// Stand-in for com.codyy.chart (statistics table library), not served by any registry: only the members this project calls.
package com.codyy.chart.fragments;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.codyy.chart.entities.StatRow;
import com.codyy.chart.entities.StatTableModel;

/**
 * Shows a StatTableModel as a scrollable table: the title, a header row of column titles and one
 * row per StatRow. A cell holding a web address is a link; tapping it hands the address to the
 * PicCheck callback.
 */
public class StatTableFragment extends Fragment {
    private StatTableModel<? extends StatRow> tableModel;
    private PicCheck picCheck;
    private LinearLayout content;

    public interface PicCheck {
        void onClick(String picUrl);
    }

    public void setPicCheckCallBack(PicCheck picCheck) {
        this.picCheck = picCheck;
    }

    /** Shows the model now, or when the view is created. */
    public void setTableModel(StatTableModel<? extends StatRow> tableModel) {
        this.tableModel = tableModel;
        render();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView vertical = new ScrollView(inflater.getContext());
        HorizontalScrollView horizontal = new HorizontalScrollView(inflater.getContext());
        content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(content);
        vertical.addView(horizontal);
        render();
        return vertical;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        content = null;
    }

    private void render() {
        if (content == null || tableModel == null) {
            return;
        }
        content.removeAllViews();
        if (tableModel.getTitle() != null) {
            TextView title = cell(tableModel.getTitle());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(title);
        }
        TableLayout table = new TableLayout(getContext());
        TableRow header = new TableRow(getContext());
        for (String column : tableModel.getColumnTitles()) {
            TextView t = cell(column);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            header.addView(t);
        }
        table.addView(header);
        for (StatRow row : tableModel.getRows()) {
            TableRow tr = new TableRow(getContext());
            for (final String text : row.getCells()) {
                TextView t = cell(text);
                if (text != null && (text.startsWith("http://") || text.startsWith("https://"))) {
                    t.setPaintFlags(t.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    t.setOnClickListener(v -> {
                        if (picCheck != null) {
                            picCheck.onClick(text);
                        }
                    });
                }
                tr.addView(t);
            }
            table.addView(tr);
        }
        content.addView(table);
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setText(text == null ? "" : text);
        return t;
    }
}
