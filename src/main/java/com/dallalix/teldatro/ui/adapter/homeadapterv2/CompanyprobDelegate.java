/*
 * Binds the home-list card for items of tag type 5. It shows three problem counts from a
 * CompanyProblem model as text and as a three-slice ring chart with a total in its hole.
 * bindCustomView sets visibility and calls setData, which fills the texts, looks up the chart and
 * runs initPieChart. Chart setup reads the companyProblem field, so the model must be stored
 * before setData runs. The last bound holder is kept for callers through getHolder.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.CompanyProblem;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyprobDelegate extends HomeCommonDelegate {
	public CompanyprobDelegate(Context mContext, List<SwipeItemLayout> mList) {
		super(mContext);
		this.context = mContext;
		this.ItemList = mList;
	}
	
	private Context context;
	
	private ViewHolder mViewHolder;
	
	public ViewHolder getHolder() {
		return mViewHolder;
	}
	
	CompanyProblem companyProblem;
	
	@Override
	public boolean isForViewType(UserShopTagModel model, int position) {
		return model.getTagType() == 5;
	}
	
	private PieChart mChart;
	
	@Override
	protected void bindCustomView(ViewHolder holder, UserShopTagModel model, int position) {
		try {
			mViewHolder = holder;
			// tvLastSevenDay is not declared in this class and is hidden on every bind.
			tvLastSevenDay.setVisibility(View.INVISIBLE);
			LinearLayout mllcompanyprob = holder.getView(R.id.llroot);
			companyProblem = (CompanyProblem) model.getHomeBaseModel();
			if (companyProblem != null) {
				// The card is hidden when the model is null or when all three slice counts are
				// zero. Any exception, such as a model of another type failing the cast, is
				// swallowed.
				if (companyProblem.getNotReformNum() == 0 && companyProblem.getNotReviewNum() == 0 && companyProblem.getSolveProblemNum() == 0) {
					mllcompanyprob.setVisibility(View.GONE);
				} else {
					mllcompanyprob.setVisibility(View.VISIBLE);
					setData(companyProblem, holder);
				}
			} else {
				mllcompanyprob.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}
	
	private void setData(CompanyProblem companyProblem, ViewHolder holder) {
		try {
			holder.setText(R.id.tv_unresolved, "" + companyProblem.getNotReformNum());
			holder.setText(R.id.tv_willtimeout, "" + companyProblem.getNotReviewNum());
			holder.setText(R.id.tv_resolved, "" + companyProblem.getSolveProblemNum());
			mChart = holder.getView(R.id.homev2_problem_piechart);
			initPieChart();
		} catch (Exception e) {
		}
	}
	
	private void initPieChart() {
		initPieParams();
		setPieData();
	}
	
	/**
	 * 初始化饼图
	 */
	private void initPieParams() {
		mChart.getDescription().setEnabled(false);
		mChart.setExtraOffsets(0, 5.f, 0, 5.f);
		//设置touch后减速
		mChart.setDragDecelerationFrictionCoef(0.95f);
		mChart.setCenterText(getCenterText(companyProblem));
		mChart.setDrawHoleEnabled(true);
		mChart.setHoleColor(Color.WHITE);
		//设置圆环颜色
		mChart.setTransparentCircleColor(Color.WHITE);
		// The transparent circle alpha is on a 0 to 255 scale, and the hole radius set below is a
		// percentage of the chart radius.
		mChart.setTransparentCircleAlpha(110);
		//设置圆环半径大小
		mChart.setHoleRadius(65);
		//设置中心是否能写入文字
		mChart.setDrawCenterText(true);
		//设置饼图的旋转角度
		mChart.setRotationAngle(0);
		//设置饼图是否能通过手势转动
		mChart.setRotationEnabled(false);
		mChart.setHighlightPerTapEnabled(true);
		// setTranslationX moves the whole chart view 10 pixels to the right after layout.
		mChart.setTranslationX(10);
	}
	
	private void initLegend() {
		mChart.getLegend().setYEntrySpace(13f);
		mChart.getLegend().setXOffset(context.getResources().getDimensionPixelOffset(R.dimen.dp10));
		mChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
		mChart.getLegend().setTextSize(14f);
		mChart.getLegend().setTextColor(context.getResources().getColor(R.color.store_home_col_black_80));
	}
	
	private void setPieData() {
		
		ArrayList<PieEntry> entries = new ArrayList<>();
		// Entries are added in the order not reformed, not reviewed, solved, and each label is the
		// resource string followed by its count. The colors below follow the same order, so the
		// first slice is orange, the second sky blue and the third green.
		entries.add(new PieEntry(companyProblem.getNotReformNum(), context.getResources().getString(R.string.homev2_problem_unresolve) + companyProblem.getNotReformNum()));
		entries.add(new PieEntry(companyProblem.getNotReviewNum(), context.getResources().getString(R.string.homev2_problem_needcheek) + companyProblem.getNotReviewNum()));
		entries.add(new PieEntry(companyProblem.getSolveProblemNum(), context.getResources().getString(R.string.homev2_problem_finish) + companyProblem.getSolveProblemNum()));
		
		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setDrawIcons(false);
		dataSet.setDrawValues(false);
		dataSet.setIconsOffset(new MPPointF(0, 40));
		dataSet.setSelectionShift(5f);
		
		final int orange = ColorTemplate.rgb("ff9900");
		final int sky_blue = ColorTemplate.rgb("04bafe");
		final int green = ColorTemplate.rgb("8dd149");
		ArrayList<Integer> colors = new ArrayList<>();
		colors.add(orange);
		colors.add(sky_blue);
		colors.add(green);
		dataSet.setColors(colors);
		
		PieData data = new PieData(dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		// Values, entry labels and the legend are all turned off, so the slices carry no text and
		// the counts appear only in the card's text views.
		data.setDrawValues(false);
		mChart.setData(data);
		mChart.setDrawEntryLabels(false);
		// Clearing highlights drops any slice left highlighted from a previous bind before
		// invalidate redraws the chart.
		mChart.highlightValues(null);
		mChart.getLegend().setEnabled(false);
		mChart.invalidate();
	}
	
	private SpannableString getCenterText(CompanyProblem companyProblem) {
		// The center shows problemNum, a count read from the model itself and not summed from the
		// three slices.
		SpannableString s = new SpannableString(context.getString(R.string.homev2_problem_total_problem, companyProblem.getProblemNum()));
		int lengthNumber = String.valueOf(companyProblem.getProblemNum()).length();
		// The spans assume the formatted text begins with the number. Its first lengthNumber
		// characters are enlarged 1.7 times and colored, and the rest keeps normal size and style
		// in the lighter color; for problemNum 128, characters 0 to 2 are enlarged.
		s.setSpan(new RelativeSizeSpan(1.7f), 0, lengthNumber, 0);
		s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_text_black_color)), 0, lengthNumber, 0);
		s.setSpan(new RelativeSizeSpan(1.0f), lengthNumber, s.length(), 0);
		s.setSpan(new StyleSpan(Typeface.NORMAL), lengthNumber, s.length(), 0);
		s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.store_home_col_black_80)), lengthNumber, s.length(), 0);
		return s;
	}
	
	@Override
	protected int getContentView() {
		return R.layout.item_companyproblem_new;
	}
	
}
