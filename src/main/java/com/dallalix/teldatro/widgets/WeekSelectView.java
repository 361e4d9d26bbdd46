/*
 * Builds a wheel picker of Monday-to-Sunday weeks, each shown as "yyyy-MM-dd ~ yyyy-MM-dd".
 * setPointDate rebuilds the list around the week containing the given instant, or around now when
 * it is 0. It adds that week, prepends ten earlier weeks and appends ten later ones, then centres
 * the wheel. The edge arrays hold the earliest and latest weeks built so far, so the scroll
 * listener can add ten more weeks at either end when the selection nears it. Confirm splits the
 * chosen label back into its two date strings for the callback.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.view.View;

import com.dallalix.teldatro.databinding.ViewWeekSelectBinding;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.widget.wheelview.ArrayWheelAdapter;
import com.teldatro.widget.wheelview.OnWheelChangedListener;
import com.teldatro.widget.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WeekSelectView extends BaseCustomView<ViewWeekSelectBinding> {

    public static final String STR_SEPARATE = " ~ ";
    private ArrayList<String> weeksList = new ArrayList<>();
    private ArrayWheelAdapter weekAdapter;
    /**
     * Each pair holds Monday millis at index 0 and Sunday millis at index 1. The pre and next
     * pairs step outward from the current week; only index 0 is read as the base for the next
     * step.
     */
    private long[] currentWeekTimeMills = new long[2];
    private long[] preMostWeekTimeMills = new long[2];
    private long[] nextMostWeekTimeMills = new long[2];
    /**
     * Shared by every label builder; each one resets it before appending.
     */
    private StringBuilder builder = new StringBuilder();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private boolean isLoadNext = false;
    private boolean isLoadPre = false;
    private long startDateTimeMills = 0;

    private CallBack callBack;

    public WeekSelectView(Activity activity) {
        super(activity);
        initialize();
    }

    @Override
    protected void initialize() {
        weekAdapter = new ArrayWheelAdapter<String>(weeksList);
        binding.wvWeek.setCyclic(false);
        binding.wvWeek.setVisibleItems(5);
        binding.wvWeek.addChangingListener(wvListenerWeek);
        // 0 selects the current date, so the picker opens on this week.
        setPointDate(0);
        setSomeOnClickListeners(binding.tvCancel, binding.tvConfirm);
    }

    public void setPointDate(long startDateTimeMills) {
        this.startDateTimeMills = startDateTimeMills;
        weeksList.clear();
        getCurrentWeekData();
        getPre10Week();
        getNext10Week();
        weekAdapter.refreshList(weeksList);
        binding.wvWeek.setAdapter(weekAdapter);
        // After a fresh build the list has 1 + 10 + 10 = 21 entries, so 21 / 2 = 10 is the index
        // of the starting week, just after the ten prepended ones.
        binding.wvWeek.setCurrentItem(weeksList.size() / 2);
    }

    private void getCurrentWeekData() {

        builder.setLength(0);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        // 0 is the sentinel for "use the current time".
        if (startDateTimeMills != 0) {
            startCalendar.setTimeInMillis(startDateTimeMills);
        } else {
            startCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        // The first day of the week is Monday, so setting DAY_OF_WEEK moves to the Monday of the
        // same week. Setting SUNDAY later gives that week's last day.
        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        currentWeekTimeMills[0] = startCalendar.getTimeInMillis();
        // Seeds both edges from this week, so the first earlier and later steps move one week out
        // from it.
        preMostWeekTimeMills[0] = startCalendar.getTimeInMillis();
        nextMostWeekTimeMills[0] = startCalendar.getTimeInMillis();
        builder.append(simpleDateFormat.format(startCalendar.getTime()));
        builder.append(STR_SEPARATE);

        startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        currentWeekTimeMills[1] = startCalendar.getTimeInMillis();
        preMostWeekTimeMills[1] = startCalendar.getTimeInMillis();
        nextMostWeekTimeMills[1] = startCalendar.getTimeInMillis();
        builder.append(simpleDateFormat.format(startCalendar.getTime()));

        weeksList.add(builder.toString());
    }

    @Override
    protected int provideLayoutResourceID() {
        return -1;
    }

    @Override
    protected void dealClickAction(View v) {
        if (v == binding.tvCancel) {
            if (callBack != null) {
                callBack.cancel();
            }
        } else if (v == binding.tvConfirm) {
            int currentItem = binding.wvWeek.getCurrentItem();
            String weekSelect = weeksList.get(currentItem);
            if (callBack != null) {
                // The separator contains no regex metacharacters, so split matches it literally.
                // It yields {monday, sunday}.
                callBack.confirm(weekSelect.split(STR_SEPARATE));
            }
        }
    }

    //获取前10周的数据
    private void getPre10Week() {

        for (int i = 0; i < 10; i++) {
            builder.setLength(0);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            startCalendar.setTimeInMillis(preMostWeekTimeMills[0]);
            // Steps back seven days from the earliest Monday built so far. That Monday becomes the
            // new edge.
            startCalendar.add(Calendar.DAY_OF_MONTH, -7);
            preMostWeekTimeMills[0] = startCalendar.getTimeInMillis();
            builder.append(simpleDateFormat.format(startCalendar.getTime()));
            builder.append(STR_SEPARATE);
            startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            preMostWeekTimeMills[1] = startCalendar.getTimeInMillis();
            builder.append(simpleDateFormat.format(startCalendar.getTime()));
            // Inserting at index 0 keeps the list in chronological order.
            weeksList.add(0, builder.toString());
        }

    }

    //获取以后10周的数据
    private void getNext10Week() {

        for (int i = 0; i < 10; i++) {
            builder.setLength(0);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            startCalendar.setTimeInMillis(nextMostWeekTimeMills[0]);
            // Steps forward seven days from the latest Monday built so far.
            startCalendar.add(Calendar.DAY_OF_MONTH, 7);
            nextMostWeekTimeMills[0] = startCalendar.getTimeInMillis();
            builder.append(simpleDateFormat.format(startCalendar.getTime()));
            builder.append(STR_SEPARATE);
            startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            nextMostWeekTimeMills[1] = startCalendar.getTimeInMillis();
            builder.append(simpleDateFormat.format(startCalendar.getTime()));
            weeksList.add(builder.toString());
        }
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    /**
     * 周选择监听器
     */
    private OnWheelChangedListener wvListenerWeek = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A larger index means the wheel moved toward later weeks. Example: with 21 items,
            // moving to index 17 leaves 21 - 17 = 4 < 5, so ten weeks are appended, giving 31.
            if (newValue > oldValue) {
                if ((weekAdapter.getItemsCount() - newValue) < 5
                        && !isLoadPre
                        && !isLoadNext) {
                    // The flags stop a change event raised while the list is being extended from
                    // starting a second load.
                    isLoadNext = true;
                    getNext10Week();
                    weekAdapter.refreshList(weeksList);
                    binding.wvWeek.setAdapter(weekAdapter);
                    isLoadNext = false;
                }
            } else {
                // Near the start, earlier weeks are prepended. Example: at index 3, ten weeks go
                // in front of it.
                if (newValue < 5
                        && !isLoadPre
                        && !isLoadNext) {
                    isLoadPre = true;
                    getPre10Week();
                    weekAdapter.refreshList(weeksList);
                    binding.wvWeek.setAdapter(weekAdapter);
                    // Prepending ten entries moves the shown week ten positions later. Adding 10
                    // keeps the same week selected, e.g. index 3 becomes 13.
                    binding.wvWeek.setCurrentItem(binding.wvWeek.getCurrentItem() + 10);
                    isLoadPre = false;
                }
            }
        }
    };

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 确认/取消 事件接口
     */
    public interface CallBack {

        /**
         * 取消事件
         */
        void cancel();


        /**
         * 确认事件
         *
         * @param date 点击的时间数组
         */
        void confirm(String[] date);
    }

    @Override
    public void onDestory() {

    }
}
