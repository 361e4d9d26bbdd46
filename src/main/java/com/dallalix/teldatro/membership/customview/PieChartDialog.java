/*
 * Dialog that draws one PieChartVo as a pie chart with one radio button per percent entry.
 * selectedIndex keeps the highlighted slice and the checked button in step. Checking a button
 * redraws the chart without animation. Tapping a slice goes through chartEventListener, which
 * finds the matching entry, redraws the chart and checks the matching button.
 */
package com.dallalix.teldatro.membership.customview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieEntry;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.membership.ChartUtils;
import com.dallalix.teldatro.membership.Interface.ChartEventListener;
import com.dallalix.teldatro.widgets.chart.MyPieChart;
import com.teldatro.model.membership.PieChartVo;

import java.util.ArrayList;
import java.util.List;

public class PieChartDialog extends Dialog {
    @BindView(R.id.membership_pie_chart_dialog_title)
    TextView mTitle;
    @BindView(R.id.membership_pie_chart_dialog_chart)
    MyPieChart pieChart;
    @BindView(R.id.membership_pie_chart_dialog_rg)
    MultiLineRadioGroup mDateSet;
    @BindView(R.id.membership_pie_chart_dialog_close)
    ImageView mClose;

    private View viewDialog;
    private Activity activity;
    private PieChartVo pieChartVo;
    private int selectedIndex = 0;
    private List<RadioButton> radioButtonList = new ArrayList<>();
    private boolean isMultiColor;

    public PieChartDialog(PieChartVo pieChartVo, int selectedIndex, Activity activity, boolean isMultiColor) {
        super(activity);
        this.pieChartVo = pieChartVo;
        this.selectedIndex = selectedIndex;
        this.activity = activity;
        this.isMultiColor = isMultiColor;
        initView();
        // The buttons are added before addEvent installs the change listener, so the initial check
        // here does not trigger a redraw.
        initRadioGroup();
        addEvent();
    }

    /**
     * 初始化RadioGroup
     */
    private void initRadioGroup() {
        // Buttons are created in list order, so a button's position in radioButtonList equals the
        // entry index used as selectedIndex. If selectedIndex is out of range, no button starts
        // checked.
        for (int i = 0; i < pieChartVo.getPercentVoList().size(); i++) {
            RadioButton button = new RadioButton(activity);
            button.setText(pieChartVo.getPercentVoList().get(i).getName());
            mDateSet.addView(button);
            radioButtonList.add(button);
            if (i == selectedIndex) {
                mDateSet.check(button.getId());
            }
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        Rect outRect = new Rect();
        // Reads the visible window area so the dialog can be sized to 90% of it; for example, a
        // 1080x1920 frame gives minimums of 972x1728.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        viewDialog = View.inflate(activity, R.layout.dialog_pie_chart, null);
        // Binding must come before any use of mTitle, pieChart or mDateSet, which are null until
        // this call.
        ButterKnife.bind(this, viewDialog);
        viewDialog.setMinimumWidth((int) (outRect.width() * 0.9f));
        viewDialog.setMinimumHeight((int) (outRect.height() * 0.9f));
        setContentView(viewDialog);
        mTitle.setText(pieChartVo.getTitle());

        initChart(true);
    }

    /**
     * 初始化图表
     *
     * @param isAnimation
     */
    private void initChart(boolean isAnimation) {
        // The highlight index is set first, then ChartUtils rebuilds the chart from pieChartVo.
        // The first draw from initView animates, and later redraws pass false.
        pieChart.setHighLightSetIndex(selectedIndex);
        ChartUtils.initPieChart(pieChartVo,pieChart,false,activity,isMultiColor,chartEventListener,isAnimation);
        pieChart.setDescription(null);
        pieChart.invalidate();
    }

    /**
     * 添加事件
     */
    private void addEvent() {
        mDateSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (RadioButton radioButton : radioButtonList) {
                    if (radioButton.getId() == checkedId) {
                        selectedIndex = radioButtonList.indexOf(radioButton);
                        initChart(false);
                    }
                }
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This field initializer runs before the constructor body, so the listener already exists when
     * initView first calls initChart.
     */
    private ChartEventListener chartEventListener = new ChartEventListener() {
        @Override
        public void OnClickListener(PieChartVo pieChartVo, PieEntry pieEntry) {
            for (int i = 0; i < pieChartVo.getPercentVoList().size(); i++) {
                // A slice matches when its label equals the entry name and its value, truncated to
                // int, equals the entry percent; a slice valued 25.7 matches percent 25. If
                // nothing matches, selectedIndex keeps its old value and the chart is still
                // redrawn.
                if (pieChartVo.getPercentVoList().get(i).getName().equals(pieEntry.getLabel())
                        && (int) pieEntry.getY() == pieChartVo.getPercentVoList().get(i).getPercent()) {
                    selectedIndex = i;
                    break;
                }
            }
            initChart(false);
            mDateSet.check(radioButtonList.get(selectedIndex).getId());
        }
    };
}
