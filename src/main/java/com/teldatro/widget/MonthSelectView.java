/*
 * A pop-up picker built from wheel columns for year, month, day, hour, minute, second and
 * millisecond, with Cancel and Confirm buttons. Each constructor stores which columns show, the
 * minute step and, for some, the limit flag, then calls initialize, which builds adapters,
 * attaches one shared change listener to every wheel and calls setPointDate(0) to place the wheels
 * at the calendar's time. That listener turns wheel indices back into the current* fields and
 * rebuilds the day wheel when year or month moves. On Confirm, those fields go to the CallBack.
 */
package com.teldatro.widget;

import android.app.Activity;
import android.view.View;

import com.teldatro.lib_common.R;
import com.teldatro.lib_common.databinding.ViewMonthSelectBinding;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.widget.wheelview.NumericWheelAdapter;
import com.teldatro.widget.wheelview.OnWheelChangedListener;
import com.teldatro.widget.wheelview.WheelView;

import java.util.Calendar;

public class MonthSelectView extends BaseCustomView<ViewMonthSelectBinding> {

	/**
	 * Offset of the year wheel: year = START_YEAR + index. With limit, initialize replaces it with
	 * the calendar's year, so index 0 is that year.
	 */
	private int START_YEAR = 1901, END_YEAR = 2070;

	/**
	 * START_MONTH is the value at month index 0; it is 1 unless limit moves it to the calendar's
	 * month.
	 */
	private int START_MONTH = 1, END_MONTH = 12;

	/**
	 * Value at day index 0; limit can raise it to the calendar's date.
	 */
	private int START_DAY = 1;

	/**
	 * The selection in calendar units (month 1 to 12), kept in step by the listener and handed to
	 * confirm.
	 */
	private int currentYear, currentMonth, currentDate, currentHour, currentMin, currentSecond, currentMillSecond;

	/**
	 * Created with the time of construction; setPointDate overwrites it only for a nonzero
	 * argument, and the limit branches read the earliest allowed date from it.
	 */
	private Calendar calendar = Calendar.getInstance();

	private CallBack callBack;

	/**
	 * isDismiss turns true on the first Cancel or Confirm click that finds a callback; after that
	 * setCallBack ignores new callbacks.
	 */
	private boolean isShowMonth = true, isShowYear = true, isShowDate=false, isShowTime = true, isDismiss = false, isShowSecond = false, isShowMillSecond = false;

	// 粒度
	private int minGranularity = 1;

	//隐藏分钟
	private boolean isHideMinute = false;

	/**
	 * When true, nothing before the calendar's date can be picked and the year wheel stops
	 * wrapping.
	 */
	private boolean limit = false;

	// 时间改变的监听
	private OnWheelChangedListener wvListenerYearAndMonthAndDate = new OnWheelChangedListener() {

		// Every wheel reports here; the wheel argument picks which field is rewritten.
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (wheel == binding.wvYear) {
				// Example: START_YEAR 1901 and index 123 give 2024.
				currentYear = START_YEAR + newValue;
				// A neighbouring year is tested for leap: if one is leap while February (month
				// index 1) shows index 28, the day wheel goes back to index 0.
				int tempCurrentYear = currentYear - 1;
				int tempCurrentYear2 = currentYear + 1;
				// The day range ends at the count from DateFormatUtil.getOneMonthDays for the new
				// year and the month already held.
				binding.wvDate.setAdapter(
						new NumericWheelAdapter(START_DAY, DateFormatUtil.getOneMonthDays(currentYear, currentMonth),
								"%02d"));
				if (((tempCurrentYear % 4 == 0 && tempCurrentYear % 100 != 0) || (tempCurrentYear % 400 == 0)
						|| (tempCurrentYear2 % 4 == 0 && tempCurrentYear2 % 100 != 0)
						|| (tempCurrentYear2 % 400 == 0)) && binding.wvMonth.getCurrentItem() == 1
						&& binding.wvDate.getCurrentItem() == 28) {
					binding.wvDate.setCurrentItem(0);
				}
				if (limit) {
					// Under limit, index 0 is the calendar's own year, so month and day start at
					// its month and date and stop wrapping; any later year starts both at 1 and
					// wraps again.
					if (newValue == 0) {
						START_MONTH = calendar.get(Calendar.MONTH) + 1;
						START_DAY = calendar.get(Calendar.DATE);
						binding.wvDate.setCyclic(false);
						binding.wvMonth.setCyclic(false);
						currentMonth = calendar.get(Calendar.MONTH) + 1;
						currentDate = calendar.get(Calendar.DATE);
					} else{
						START_MONTH =1;
						START_DAY = 1;
						binding.wvDate.setCyclic(true);
						binding.wvMonth.setCyclic(true);
						currentMonth = 1;
						currentDate = 1;
					}
					binding.wvMonth.setAdapter(new NumericWheelAdapter(START_MONTH, END_MONTH, "%02d"));
					int newShowDate = DateFormatUtil.getOneMonthDays(currentYear, currentMonth);
					binding.wvDate.setAdapter(new NumericWheelAdapter(START_DAY, newShowDate, "%02d"));
					// Both wheels return to index 0 so they agree with currentMonth and
					// currentDate just set.
					binding.wvDate.setCurrentItem(0);
					binding.wvMonth.setCurrentItem(0);
				}
			} else if (wheel == binding.wvMonth) {
				// Example: START_MONTH 5 and index 2 give month 7.
				currentMonth = newValue + START_MONTH;

				binding.wvDate.setAdapter(
						new NumericWheelAdapter(START_DAY, DateFormatUtil.getOneMonthDays(currentYear, currentMonth),
								"%02d"));

				// With START_DAY 1, index 30 is day 31; a month with fewer days sends the wheel
				// back to index 0.
				if (binding.wvDate.getCurrentItem() == 30
						&& DateFormatUtil.getOneMonthDays(currentYear, currentMonth) < 31) {
					binding.wvDate.setCurrentItem(0);
				}

				// In a leap year, February (index 1) allows indices up to 28, so anything above
				// resets.
				if ((currentYear % 4 == 0 && currentYear % 100 != 0) || (currentYear % 400 == 0)) {
					if (binding.wvDate.getCurrentItem() > 28 && binding.wvMonth.getCurrentItem() == 1) {
						binding.wvDate.setCurrentItem(0);
					}
				}

				if (binding.wvMonth.getCurrentItem() == 1) {
					// Outside leap years February stops at index 27, day 28.
					if ((currentYear % 4 != 0 || currentYear % 100 == 0) && (currentYear % 400 != 0)) {
						if (binding.wvDate.getCurrentItem() > 27) {
							binding.wvDate.setCurrentItem(0);
						}
					}
				}

				if (limit) {
					// Under limit, only the calendar's own year and month start the days at its
					// date; other months start at 1 and wrap.
					if (currentYear == calendar.get(Calendar.YEAR) && currentMonth == (calendar.get(Calendar.MONTH)
							+ 1)) {
						START_DAY = calendar.get(Calendar.DATE);
						binding.wvDate.setCyclic(false);
						currentDate = calendar.get(Calendar.DATE);
					} else{
						START_DAY = 1;
						binding.wvDate.setCyclic(true);
						currentDate = 1;
					}
					int newShowDate = DateFormatUtil.getOneMonthDays(currentYear, currentMonth);
					binding.wvDate.setAdapter(new NumericWheelAdapter(START_DAY, newShowDate, "%02d"));
					binding.wvDate.setCurrentItem(0);
				}
			} else if (wheel == binding.wvDate) {
				// Day = index + START_DAY, for example START_DAY 10 and index 3 give 13.
				currentDate = newValue + START_DAY;
			} else if (wheel == binding.wvHour) {
				currentHour = newValue;
			} else if (wheel == binding.wvMin) {
				// Minute, second and millisecond wheels step by minGranularity: with step 15,
				// index 2 is 30, the reverse of the division in setPointDate.
				currentMin = newValue * minGranularity;
			} else if (wheel == binding.wvSecond) {
				currentSecond = newValue * minGranularity;
			} else if(wheel == binding.wvMillSecond){
				currentMillSecond = newValue * minGranularity;
			}
		}
	};

	/**
	 * Only this constructor and the one delegating to it store limit; values of minGranularity at
	 * or below 1 keep step 1, so divisions by it never see zero.
	 */
	public MonthSelectView(Activity context, boolean isShowDate, boolean isShowTime, boolean limit, int
			minGranularity) {
		super(context);
		this.isShowDate = isShowDate;
		this.isShowTime = isShowTime;
		if(minGranularity > 1){
			this.minGranularity = minGranularity;
		}
		this.limit = limit;
		initialize();
	}

	/**
	 * Also sets the title from a string resource.
	 */
	public MonthSelectView(Activity context, boolean isShowYear, boolean isShowMonth, boolean isShowDate, boolean
			isShowTime, int minGranularity){
		super(context);
		this.isShowYear = isShowYear;
		this.isShowMonth = isShowMonth;
		this.isShowDate = isShowDate;
		this.isShowTime = isShowTime;
		if(minGranularity > 1){
			this.minGranularity = minGranularity;
		}
		binding.tvTitle.setText(context.getString(R.string.createcourse_choose_date));
		initialize();
	}

	public MonthSelectView(Activity context, boolean isShowYear, boolean isShowMonth, boolean isShowDate, boolean isShowTime, boolean isShowSecond, int minGranularity){
		super(context);
		this.isShowYear = isShowYear;
		this.isShowMonth = isShowMonth;
		this.isShowDate = isShowDate;
		this.isShowTime = isShowTime;
		this.isShowSecond = isShowSecond;
		if(minGranularity > 1){
			this.minGranularity = minGranularity;
		}
		initialize();
	}

	public MonthSelectView(Activity context, boolean isShowYear, boolean isShowMonth, boolean isShowDate,
            boolean isShowTime, boolean isShowSecond, boolean isShowMillSecond, int minGranularity){
		super(context);
		this.isShowYear = isShowYear;
		this.isShowMonth = isShowMonth;
		this.isShowDate = isShowDate;
		this.isShowTime = isShowTime;
		this.isShowSecond = isShowSecond;
		this.isShowMillSecond = isShowMillSecond;
		if (minGranularity > 1) {
			this.minGranularity = minGranularity;
		}
		initialize();
	}

	public MonthSelectView(Activity context, boolean isShowYear, boolean isShowMonth, boolean isShowDate,
            boolean isShowTime, boolean isShowSecond, boolean isShowMillSecond, boolean isHideMinute, int minGranularity){
		super(context);
		this.isShowYear = isShowYear;
        this.isShowMonth = isShowMonth;
        this.isShowDate = isShowDate;
        this.isShowTime = isShowTime;
        this.isShowSecond = isShowSecond;
		this.isShowMillSecond = isShowMillSecond;
        this.isHideMinute = isHideMinute;
		if (minGranularity > 1) {
			this.minGranularity = minGranularity;
		}
		initialize();
	}

	public MonthSelectView(Activity context, boolean isShowDate, boolean limit, boolean isShowTime) {
		// The arguments reach the main constructor reordered, as isShowDate, isShowTime, limit.
		this(context, isShowDate, isShowTime, limit, 1);
	}

	public MonthSelectView(Activity context, boolean isShowDate, boolean isShowTime) {
		this(context, isShowDate, isShowTime, false, 1);
	}

	public MonthSelectView(Activity context, boolean isShowDate) {
		this(context, isShowDate, false, false, 1);
	}

	public MonthSelectView(Activity context) {
		this(context, false, false, false, 1);
	}

	/**
	 * Must run after the flags and limit are stored, since every wheel's visibility, range and
	 * wrapping come from them.
	 */
	@Override
	protected void initialize() {
		// With limit, the year, month and day offsets start at the calendar's date.
		if (limit) {
			START_YEAR = calendar.get(Calendar.YEAR);
			START_MONTH = calendar.get(Calendar.MONTH) + 1;
			START_DAY = calendar.get(Calendar.DATE);
		}

		// 年
		binding.wvYear.setVisibility(isShowYear ? View.VISIBLE : View.GONE);
		binding.wvYear.setCyclic(!limit);
		binding.wvYear.setVisibleItems(5);
		binding.wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, "%02d"));
		binding.wvYear.addChangingListener(wvListenerYearAndMonthAndDate);

		// 月
		binding.wvMonth.setVisibility(isShowMonth ? View.VISIBLE : View.GONE);
		binding.tvYearIcon.setVisibility(isShowYear ? View.VISIBLE : View.GONE);
		binding.wvMonth.setCyclic(!limit);
		binding.wvMonth.setVisibleItems(5);
		binding.wvMonth.setAdapter(new NumericWheelAdapter(START_MONTH, END_MONTH, "%02d"));
		binding.wvMonth.addChangingListener(wvListenerYearAndMonthAndDate);

		// 日
		binding.wvDate.setVisibility(isShowDate ? View.VISIBLE : View.GONE);
		binding.tvMonthIcon.setVisibility(isShowDate ? View.VISIBLE : View.GONE);
		binding.wvDate.setCyclic(!limit);
		binding.wvDate.setVisibleItems(5);
		// The day wheel gets its adapter only in setPointDate, once year and month are known.
		binding.wvDate.addChangingListener(wvListenerYearAndMonthAndDate);

		//时
		binding.wvHour.setVisibility(isShowTime ? View.VISIBLE : View.GONE);
		binding.tvDateIcon.setVisibility(isShowDate ? View.VISIBLE : View.GONE);
		binding.wvHour.setCyclic(true);
		binding.wvHour.setVisibleItems(5);
		// When minutes are hidden the hour wheel runs 0 to 24 instead of 0 to 23.
		binding.wvHour.setAdapter(new NumericWheelAdapter(0, isHideMinute ? 24 : 23, "%02d"));
		binding.wvHour.addChangingListener(wvListenerYearAndMonthAndDate);

		//分
		binding.wvMin.setVisibility(isShowTime && !isHideMinute ? View.VISIBLE : View.GONE);
		binding.tvTimeIcon.setVisibility(isShowTime ? View.VISIBLE : View.GONE);
		binding.wvMin.setCyclic(true);
		binding.wvMin.setVisibleItems(5);
		binding.wvMin.setAdapter(new NumericWheelAdapter(0, 59, "%02d",minGranularity));
		binding.wvMin.addChangingListener(wvListenerYearAndMonthAndDate);

		// 秒
		binding.wvSecond.setVisibility(isShowSecond ? View.VISIBLE : View.GONE);
		binding.tvSecondIcon.setVisibility(isShowSecond ? View.VISIBLE : View.GONE);
		binding.wvSecond.setCyclic(true);
		binding.wvSecond.setVisibleItems(5);
		binding.wvSecond.setAdapter(new NumericWheelAdapter(0, 59, "%02d",minGranularity));
		binding.wvSecond.addChangingListener(wvListenerYearAndMonthAndDate);

		// 毫秒
		binding.wvMillSecond.setVisibility(isShowMillSecond ? View.VISIBLE : View.GONE);
		binding.tvMillSecondIcon.setVisibility(isShowMillSecond ? View.VISIBLE : View.GONE);
		binding.wvMillSecond.setCyclic(true);
		binding.wvMillSecond.setVisibleItems(5);
		// Milliseconds print with three digits and share minGranularity as their step.
		binding.wvMillSecond.setAdapter(new NumericWheelAdapter(0, 999, "%03d",minGranularity));
		binding.wvMillSecond.addChangingListener(wvListenerYearAndMonthAndDate);

		// 默认时间
		setPointDate(0);

		// Clicks on these two views arrive in dealClickAction.
		setSomeOnClickListeners(binding.tvCancel,binding.tvConfirm);
	}

	/**
	 * A nonzero millisecond time moves calendar to that instant; then fields are read, rounded to
	 * the step and turned into wheel indices.
	 */
	public void setPointDate(long millisTime) {
		if (millisTime != 0) {
			calendar.setTimeInMillis(millisTime);
		}

		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDate = calendar.get(Calendar.DATE);
		currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		// Rounds down to the step: 37 minutes with step 15 gives 37 / 15 = 2, times 15 = 30.
		currentMin = calendar.get(Calendar.MINUTE) / minGranularity * minGranularity;
		currentSecond = calendar.get(Calendar.SECOND) / minGranularity * minGranularity;
		currentMillSecond = calendar.get(Calendar.MILLISECOND) / minGranularity * minGranularity;

		// Taken from the target year and month before any wheel moves.
		int showDate = DateFormatUtil.getOneMonthDays(currentYear, currentMonth);
		binding.wvYear.setCurrentItem(currentYear - START_YEAR);
		Calendar today = Calendar.getInstance();
		if (limit) {
			// Only the current year and month start at today; later ones start at 1.
			boolean thisYear = currentYear == today.get(Calendar.YEAR);
			START_MONTH = thisYear ? today.get(Calendar.MONTH) + 1 : 1;
			binding.wvMonth.setCyclic(!thisYear);
			binding.wvMonth.setAdapter(new NumericWheelAdapter(START_MONTH, END_MONTH, "%02d"));
		}
		// Read again from calendar so a change made by the listener while the year wheel moved
		// does not carry into the month index.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		binding.wvMonth.setCurrentItem(currentMonth - START_MONTH);
		if (limit) {
			boolean thisMonth = currentYear == today.get(Calendar.YEAR)
					&& currentMonth == today.get(Calendar.MONTH) + 1;
			// Only the present month starts at today's date; any other month starts at 1 and
			// wraps.
			START_DAY = thisMonth ? today.get(Calendar.DATE) : 1;
			binding.wvDate.setCyclic(!thisMonth);
		}
		binding.wvDate.setAdapter(new NumericWheelAdapter(START_DAY, showDate, "%02d"));

		currentDate = calendar.get(Calendar.DATE);
		// Index = date - START_DAY; currentDate is read again after the move for the same reason
		// as the month.
		binding.wvDate.setCurrentItem(currentDate - START_DAY);
		currentDate = calendar.get(Calendar.DATE);
		binding.wvHour.setCurrentItem(currentHour);
		// Dividing by the step gives the index: 30 minutes with step 15 is index 2.
		binding.wvMin.setCurrentItem(currentMin/minGranularity);
		binding.wvSecond.setCurrentItem(currentSecond/minGranularity);
		binding.wvMillSecond.setCurrentItem(currentMillSecond/minGranularity);
	}

	@Override
	protected void dealClickAction(View v) {
		// Without a callback a click changes nothing, not even isDismiss.
		if(v == binding.tvCancel){
			if(callBack != null){
				isDismiss = true;
				callBack.cancel();
			}
		}else if(v == binding.tvConfirm){
			if(callBack != null){
				isDismiss = true;
				callBack.confirm(currentYear,currentMonth,currentDate,currentHour,currentMin,currentSecond,currentMillSecond);
			}
		}
	}

	@Override
	protected Object getThisChildObject() {
		return this;
	}

	@Override
	protected int provideLayoutResourceID() {
		return -1;
	}

	@Override
	public void onDestory() {

	}

	/**
	 * Ignored once a button has dismissed the view.
	 */
	public void setCallBack(CallBack callBack) {
		if (!isDismiss) {
			this.callBack = callBack;
		}
	}

	public void setTitle(String title) {
		binding.tvTitle.setText(title);
	}

	/**
	 * confirm receives month as 1 to 12, and minute, second and millisecond as multiples of
	 * minGranularity.
	 */
	public interface CallBack{
		public void cancel();
		public void confirm(int year,int month,int date,int hour,int min,int second,int millSecond);
	}

}
