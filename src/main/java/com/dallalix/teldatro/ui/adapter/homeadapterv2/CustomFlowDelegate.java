/*
 * Shows a home-page card with customer flow as bars and an optional sales line, and lets the user
 * switch between day, week, month, quarter and year periods. bindCustomView takes the views from
 * the bound holder, wires the popups and listeners, caches the bound chart bean in map and draws
 * through initbarchart2. postData switches currentType and either redraws from map or fetches the
 * period through HomePageApi and redraws in every callback. currentType, map and needShowSale are
 * shared by all methods, and bindCustomView must run before any of them because it assigns every
 * view field.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.listener.OnHomeFlowListener;
import com.dallalix.teldatro.widgets.FlowSaleCompareView;
import com.dallalix.teldatro.widgets.homepage.DayFormat;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.commonapi.HomePageApi;
import com.teldatro.api.commonapi.HomePageParamsSet;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.CustomerChartBean;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.utils.PopwindowUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.CommonPopupWindow;
import com.teldatro.widget.StateView;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View fields are reassigned on every bind, so after several binds they point at the views of the
 * holder bound last.
 */
public class CustomFlowDelegate extends HomeCommonDelegate {
	
	/**
	 * Period codes used as keys of map and sent to HomePageParamsSet.getAppCustomerCharts.
	 */
	private final int TYPE_DAY = 2;
	private final int TYPE_WEEK = 3;
	private final int TYPE_MONTH = 4;
	private final int TYPE_QUARTER = 5;
	private final int TYPE_YEAR = 6;
	private CombinedChart combinedChart;
	private CommonPopupWindow popupWindow;
	private int currentType = TYPE_WEEK; //默认周为单位
	/**
	 * Chart beans keyed by the bean's timeTag, or by currentType when the bean is null; reads
	 * always use currentType, so a response whose timeTag differs from the requested type is
	 * stored but not drawn for that request.
	 */
	private Map<Integer, CustomerChartBean> map;
	private CommonPopupWindow deleteWindow;
	private FlowSaleCompareView saleView;
	private FlowSaleCompareView flowView;
	private View lineView;
	private LinearLayout viewFlowSaleCompareLL;
	private TextView flowSaleRemark;
	private LinearLayout deleteLl;
	private StateView stateView;
	/**
	 * Width in x units of each bar; with one bar per integer x, 0.35 leaves a 0.65 gap between
	 * neighbouring bars.
	 */
	private float barWidth=0.35f;

	private TextView typeDayTv;
	private TextView typeWeekTv;
	private TextView typeMonthTv;
	private TextView typeQuarterTv;
	private TextView typeYearTv;

	private Context context;
	/**
	 * Three states: null until a bean arrives, then the bean's sale flag, then only the add and
	 * delete clicks change it; null is handled as false.
	 */
	private Boolean needShowSale=null;

	public CustomFlowDelegate(Context context, OnHomeFlowListener mListener,List<SwipeItemLayout> mItemList) {
		super(context);
		this.context=context;
		map = new HashMap<Integer, CustomerChartBean>();
		ItemList = mItemList;
	}

	@Override
	public boolean isForViewType(UserShopTagModel item, int position){
		return item.getTagType() == 7;
	}

	@Override
	public void bindCustomView(ViewHolder holder, UserShopTagModel userShopTagModel, int position) {
		try {
			// Each bind resets the period to week; beans already cached in map are kept.
			currentType = TYPE_WEEK;
			flowView=holder.getView(R.id.view_flow);
			saleView=holder.getView(R.id.view_sale);
			lineView=holder.getView(R.id.view_line);
			viewFlowSaleCompareLL=holder.getView(R.id.view_flow_sale_compare_ll);
			flowSaleRemark=holder.getView(R.id.tv_flow_sale_remark);
			combinedChart=holder.getView(R.id.homev2_saleflow_combinedchart);
			stateView=holder.getView(R.id.stateview);
			combinedChart.setDescription(null);

			//顶部按日周月年切换的popwindow
			popupWindow = new CommonPopupWindow.Builder(context)
					.setView(R.layout.popwindow_date_type_layout)
					.setAnimationStyle(R.style.AnimDown)
					.setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
						@Override
						public void getChildView(View view, int layoutResId) {
							typeDayTv = view.findViewById(R.id.tv_data_type_day);
							typeWeekTv = view.findViewById(R.id.tv_data_type_week);
							typeMonthTv = view.findViewById(R.id.tv_data_type_month);
							typeQuarterTv = view.findViewById(R.id.tv_data_type_quarter);
							typeYearTv = view.findViewById(R.id.tv_data_type_year);
						}
					})
					.setOutsideTouchable(true).create();


			//查看删除客流对比的弹窗
			deleteWindow=new CommonPopupWindow.Builder(context)
					.setView(R.layout.popwindow_delete_layout)
					.setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
						@Override
						public void getChildView(View view, int layoutResId) {
							deleteLl = view.findViewById(R.id.ll_delete);
						}
					})
					.setOutsideTouchable(true).create();


			//选择不同日周月年类型
			if (dateTypeSelectTv != null) {
				switch (currentType) {
					case TYPE_DAY:
						dateTypeSelectTv.setText(context.getString(R.string.time_day));
						break;
					case TYPE_WEEK:
						dateTypeSelectTv.setText(context.getString(R.string.time_week));
						break;
					case TYPE_MONTH:
						dateTypeSelectTv.setText(context.getString(R.string.time_month));
						break;
					case TYPE_QUARTER:
						dateTypeSelectTv.setText(context.getString(R.string.time_quarter));
						break;
					case TYPE_YEAR:
						dateTypeSelectTv.setText(context.getString(R.string.time_year));
						break;
				}

				dateTypeSelectTv.setVisibility(View.VISIBLE);
				dateTypeSelectTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// measure(0, 0) sizes the content without limits so its width is known
						// before showing; positionX centres it under the button, e.g. a 200 px
						// button and 120 px popup give 100 - 60 = 40.
						popupWindow.getContentView().measure(0, 0);
						int widthbtn = view.getWidth();
						int intrinsicWidth = popupWindow.getContentView().getMeasuredWidth();
						int positionX = widthbtn / 2 - intrinsicWidth / 2;
						PopwindowUtils.showAsDropDown(popupWindow, view, positionX, 0);
					}
				});

				// Each choice goes through postData, which ignores picking the period already
				// shown, then closes the popup.
				typeDayTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						postData(TYPE_DAY);
						popupWindow.dismiss();
					}
				});
				typeWeekTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						postData(TYPE_WEEK);
						popupWindow.dismiss();
					}
				});
				typeMonthTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						postData(TYPE_MONTH);
						popupWindow.dismiss();
					}
				});

				typeQuarterTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						postData(TYPE_QUARTER);
						popupWindow.dismiss();
					}
				});
				typeYearTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						postData(TYPE_YEAR);
						popupWindow.dismiss();
					}
				});
			}

			// The home base model must be a CustomerChartBean or null; any other type throws and
			// is caught by the outer catch.
			CustomerChartBean cus = (CustomerChartBean) userShopTagModel.getHomeBaseModel();
			// needShowSale takes the server flag only the first time, so later binds keep the
			// user's add or delete choice.
			if (cus != null && needShowSale==null) {
				needShowSale = cus.isSaleFlag();
			}
			map.put(((CustomerChartBean) userShopTagModel.getHomeBaseModel()) == null ? currentType : ((CustomerChartBean) userShopTagModel.getHomeBaseModel()).getTimeTag(), (CustomerChartBean) userShopTagModel
					.getHomeBaseModel());

			// The inherited header text doubles as the add-sales button; initbarchart2 sets its
			// text again from needShowSale.
			tvLastSevenDay.setText("+" + context.getString(R.string.homepage_add_sale));
			tvLastSevenDay.setVisibility(View.VISIBLE);
			tvLastSevenDay.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color));
			viewFlowSaleCompareLL.setOrientation(LinearLayout.HORIZONTAL);
			tvLastSevenDay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					lineView.setVisibility(View.VISIBLE);
					viewFlowSaleCompareLL.setOrientation(LinearLayout.VERTICAL);
					saleView.setVisibility(View.VISIBLE);
					tvLastSevenDay.setText("");
					needShowSale=true;
					// Persists the choice as 1 on the server, then redraws so the line data is
					// added.
					saveAppSaleDeleteFlag(1);
					flowSaleRemark.setVisibility(View.VISIBLE);
					initbarchart2();
				}
			});
			deleteLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					lineView.setVisibility(View.GONE);
					viewFlowSaleCompareLL.setOrientation(LinearLayout.HORIZONTAL);
					saleView.setVisibility(View.GONE);
					tvLastSevenDay.setText("+" + context.getString(R.string.homepage_add_sale));
					needShowSale=false;
					// Sends 0 and redraws with bars only.
					saveAppSaleDeleteFlag(0);
					initbarchart2();
					flowSaleRemark.setVisibility(View.GONE);
					deleteWindow.dismiss();
				}
			});

			// Long press opens the delete popup shifted up by view height plus popup height, e.g.
			// 80 and 60 give a y offset of -140.
			saleView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					deleteWindow.getContentView().measure(0, 0);
					int widthbtn = view.getWidth();
					int intrinsicWidth = deleteWindow.getContentView().getMeasuredWidth();
					int intrinsicheight = deleteWindow.getContentView().getMeasuredHeight();
					int positionX = widthbtn / 2 - intrinsicWidth / 2;
					int positionY = view.getHeight() + intrinsicheight;
					PopwindowUtils.showAsDropDown(deleteWindow, view, positionX, -positionY);
					return true;
				}
			});

			combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				@Override
				public void onValueSelected(Entry e, Highlight h) {
					try {
						// The entry's x is the bar index, so it indexes the flow and sale lists of
						// the current bean; a missing bean or an index past a list's end throws
						// and is swallowed.
						flowView.setDate(true, map.get(currentType).getFlowList().get((int) e.getX()));
						if(needShowSale!=null && needShowSale) {
							saleView.setDate(false, map.get(currentType).getSaleList().get((int) e.getX()));
						}
					} catch (Throwable throwable) {
					}
				}
				@Override
				public void onNothingSelected() {
				}
			});
			initbarchart2();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initbarchart2()
	{
		// Ends the loading state that postData shows before a fetch.
		stateView.showContent();

		// No bean for this period, e.g. after a failed fetch, leaves an empty chart with the
		// no-data text.
		if (map.get(currentType) == null) {
			combinedChart.clear();
			combinedChart.setNoDataText(context.getResources().getString(R.string.homepage_cusflow_nodata));
			combinedChart.invalidate();
			return;
		}

		// Returns early when the flow list is empty, since the x labels and the summary views are
		// taken from it; otherwise the flow list is read by its last element below.
		if(ListUtils.isEmpty(map.get(currentType).getFlowList())) {
			combinedChart.clear();
			combinedChart.setNoDataText(context.getResources().getString(R.string.homepage_cusflow_nodata));
			combinedChart.invalidate();
			return;
		}

		// The summary views show the last entry of each list.
		flowView.setDate(true, map.get(currentType).getFlowList().get(map.get(currentType).getFlowList().size() - 1));
		if(needShowSale==null || !needShowSale) {
			lineView.setVisibility(View.GONE);
			saleView.setVisibility(View.GONE);
			viewFlowSaleCompareLL.setOrientation(LinearLayout.HORIZONTAL);
			flowSaleRemark.setVisibility(View.GONE);
			tvLastSevenDay.setText("+" + context.getString(R.string.homepage_add_sale));
		}else{
			lineView.setVisibility(View.VISIBLE);
			saleView.setVisibility(View.VISIBLE);
			viewFlowSaleCompareLL.setOrientation(LinearLayout.VERTICAL);
			flowSaleRemark.setVisibility(View.VISIBLE);
			tvLastSevenDay.setText("");
			// The sale summary keeps its previous content when the sale list is empty.
			if(!ListUtils.isEmpty(map.get(currentType).getSaleList())) {
				saleView.setDate(false, map.get(currentType).getSaleList().get(map.get(currentType).getSaleList().size() - 1));
			}
		}

		// The chart is cleared before axes and data are set up again.
		combinedChart.clear();
		combinedChart.getLegend().setTextSize(10f);
		combinedChart.getLegend().setForm(Legend.LegendForm.SQUARE);
		combinedChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);



		XAxis xAxis = combinedChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(true);
		xAxis.setTextColor(Color.BLACK);
		xAxis.setAxisLineColor(Color.BLACK);
		xAxis.setValueFormatter(new DayFormat(map.get(currentType).getFlowList()));

		YAxis leftAxis = combinedChart.getAxisLeft();
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.enableGridDashedLine(10f, 10f, 0f);
		leftAxis.setDrawGridLines(true);
		// Left axis starts at zero, and setSpaceTop(35f) adds 35 percent headroom above the
		// largest value for the value labels.
		leftAxis.setAxisMinimum(0f);
		leftAxis.setSpaceTop(35f);
		leftAxis.setValueFormatter(new ValueFormatter(){
			@Override
			public String getFormattedValue(float value) {
				return StringUtils.deleteRedundancyZero(StringUtils.formatCNNumber(StringUtils.keepTwoDigitDecimal(value),context,false));
			}
		});

		// BAR comes before LINE, so the sales line is painted over the bars.
		combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
				CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
		});

		YAxis rightAxis = combinedChart.getAxisRight();
		rightAxis.enableGridDashedLine(10f, 10f, 0f);
		rightAxis.setDrawGridLines(false);
		rightAxis.setAxisMinimum(0f);
		// Only the left axis shows labels; the right one stays configured but hidden.
		rightAxis.setEnabled(false);
		// All zoom gestures are off, so the x range set in generateBarData stays fixed.
		combinedChart.setScaleYEnabled(false);
		combinedChart.setScaleXEnabled(false);
		combinedChart.setPinchZoom(false);
		combinedChart.setDoubleTapToZoomEnabled(false);
		BarData barData = generateBarData();

		CombinedData data = new CombinedData();
		data.setData(barData);
		// The line is only added while sales are shown; otherwise the chart holds bars alone.
		if(needShowSale!=null && needShowSale) {
			LineData lineData = generateLineData();
			data.setData(lineData);
		}
		//投入data
		combinedChart.setData(data);
		combinedChart.invalidate();
	}


	private void postData(int type) {
		// Picking the current period does nothing, with no loading state and no request.
		if(currentType==type){
			return;
		}
		currentType=type;
		stateView.showLoading();
		switch (type) {
			case TYPE_DAY:
				dateTypeSelectTv.setText(context.getString(R.string.time_day));
				break;
			case TYPE_WEEK:
				dateTypeSelectTv.setText(context.getString(R.string.time_week));
				break;
			case TYPE_MONTH:
				dateTypeSelectTv.setText(context.getString(R.string.time_month));
				break;
			case TYPE_QUARTER:
				dateTypeSelectTv.setText(context.getString(R.string.time_quarter));
				break;
			case TYPE_YEAR:
				dateTypeSelectTv.setText(context.getString(R.string.time_year));
				break;
		}
		// A cached bean with either list non-empty is redrawn without a request; a bean with only
		// sales still reaches the no-data branch of initbarchart2.
		if(map.get(currentType)!=null && (!ListUtils.isEmpty(map.get(currentType).getFlowList()) || !ListUtils.isEmpty(map.get(currentType).getSaleList()))){
			initbarchart2();
		}else{
			HomePageApi.getInstance().getAppCustomerCharts(HomePageParamsSet.getAppCustomerCharts(currentType), new OnResponseCallback<CustomerChartBean>() {
				@Override
				public void onSuccess(CustomerChartBean resp) {
					super.onSuccess(resp);
					// A null response is stored under currentType, which makes initbarchart2 show
					// the no-data text.
					map.put(resp == null ? currentType : resp.getTimeTag(), resp);
					initbarchart2();
				}

				@Override
				public void onSuccessError(String code, String message) {
					super.onSuccessError(code, message);
					// Error paths redraw with whatever is cached, which also ends the loading
					// state.
					initbarchart2();
				}

				@Override
				public void onFailure(int status, String message) {
					super.onFailure(status, message);
					initbarchart2();
				}
			});
		}
	}

	/**
	 * One bar per flow item at x = i, with the count also kept as the entry's data object.
	 */
	private BarData generateBarData() {
		ArrayList<BarEntry> entries1 = new ArrayList<>();
		for (int i = 0; i < map.get(currentType).getFlowList().size(); i++) {
			float szVal = map.get(currentType).getFlowList().get(i).getCount();
			if(needShowSale!=null && needShowSale){
				// While sales are shown, counts below 10000 are cut to whole numbers, e.g. 12.7
				// becomes 12; counts of 10000 or more keep their fraction.
				if(szVal < 10000){
					szVal = (int)szVal;
				}
			}
			entries1.add(new BarEntry(i, szVal, szVal));
		}

		BarDataSet set1 = new BarDataSet(entries1, context.getResources().getString(R.string.index_flow));
		set1.setColor(context.getResources().getColor(R.color.color_3560DB));
		set1.setValueTextSize(8f);
		set1.setDrawIcons(false);
		set1.setDrawValues(true);
		set1.setHighLightColor(Color.TRANSPARENT);

		final BarData d = new BarData(set1);
		d.setBarWidth(barWidth);
		d.setHighlightEnabled(true);
		d.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return StringUtils.deleteRedundancyZero(StringUtils.formatCNNumber(StringUtils.keepTwoDigitDecimal(value),context,false));
			}
		});

		// The range -0.5 to 6.5 centres seven slots on x = 0 to 6 with half a slot of margin on
		// each side; items past index 6 fall outside it.
		combinedChart.getXAxis().setAxisMinimum(-0.5f);
		combinedChart.getXAxis().setAxisMaximum(6.5f);

		return d;
	}

	/**
	 * One sales point per sale item at x = i, lining up with the bar of the same index.
	 */
	private LineData generateLineData() {
		ArrayList<Entry> values = new ArrayList<>();
		for (int i = 0; i < map.get(currentType).getSaleList().size(); i++) {
			float val = map.get(currentType).getSaleList().get(i).getCount();
			values.add(new Entry(i, val, map.get(currentType).getSaleList().get(i).getCount()));
		}

		LineDataSet d = new LineDataSet(values, context.getResources().getString(R.string.homepage_cusflow_sale));
		d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		d.setColor(Color.argb(255, 255, 153, 0));
		d.setValueTextSize(8f);
		d.setDrawIcons(false);
		// The line shows no value labels; only its circles and highlight mark the points.
		d.setDrawValues(false);
		d.setCircleColor(Color.argb(255, 255, 153, 0));
		d.setCircleHoleColor(Color.argb(255, 255, 255, 255));
		d.setHighLightColor(Color.TRANSPARENT);
		d.setCircleRadius(4);
		d.setLineWidth(3f);
		d.setHighlightEnabled(true);
		d.setHighLightColor(ContextCompat.getColor(context,R.color.main_text_yellow_color));


		final LineData d2 = new LineData(d);
		d2.setHighlightEnabled(true);
		d2.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return StringUtils.deleteRedundancyZero(StringUtils.formatCNNumber(StringUtils.keepTwoDigitDecimal(value),context,false));
			}
		});
		return d2;
	}

	@Override
	public int getContentView() {
		// Layout inflated for every card of tag type 7.
		return R.layout.item_customflow_new;
	}

	/**
	 * Sends 1 when sales are added and 0 when removed; the callbacks only pass through to super,
	 * so the result does not change this view.
	 */
	public void saveAppSaleDeleteFlag(int status){
		HomePageApi.getInstance().saveAppSaleDeleteFlag(HomePageParamsSet.saveAppSaleDeleteFlag(status), new OnResponseCallback() {
			@Override
			public void onSuccess(Object resp) {
				super.onSuccess(resp);
			}

			@Override
			public void onSuccessError(String code, String message) {
				super.onSuccessError(code, message);
			}

			@Override
			public void onFailure(int status, String message) {
				super.onFailure(status, message);
			}
		});
	}

	/**
	 * 直接插入排序
	 * @param arr 待排序的数组
	 */
	public void insertSort(double[] arr){
		double insertNote;// 要插入的数据
		int j;// 已排序序列中当前比较元素的下标

		// Sorts ascending in place; arrays of length 0 or 1 skip the loop, e.g. [3, 1, 2] becomes
		// [1, 3, 2] after i = 1 and [1, 2, 3] after i = 2.
		for(int i = 1;i < arr.length;i++){//要插入的数据中下标为1的开始
			j = i-1;
			insertNote = arr[i];
			// The strict comparison leaves an element that is not smaller than its left neighbour
			// in place, so equal values keep their order.
			if(insertNote < arr[j]){
				//如果要插入的元素小于第j个元素,就将arr[j]向后移动
				arr[j+1] = arr[j];
				//从已经排序的序列最右边的开始比较,找到比其小的数
				while(j >= 0 && insertNote < arr[j]){
					arr[j+1] = arr[j];
					j--;
				}
				//将要插入的元素放到比其小的元素的后面
				arr[j+1] = insertNote;
			}
		}
	}
}
