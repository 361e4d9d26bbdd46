/*
 * Pairs two 24-hour TimePickers, left for the start time and right for the end time, and keeps
 * their values as "HH:mm" strings. The strings are seeded from the pickers at construction and
 * refreshed by change listeners, so the getters never read the pickers directly. setLayoutTime
 * pushes "hour:minute" strings into the pickers. The comparison methods pass both stored strings
 * to DateChangeUtils with the HH_MM style.
 */
package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.teldatro.lib_common.databinding.LayoutSelectStartEndTimeBinding;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.DateTimePickerUtils;

/*
* 选择起始时间和结束时间
* */
public class SelectStartEndTimeView extends LinearLayout {

    private LayoutSelectStartEndTimeBinding binding;

    private String mStartTime;
    private String mEndTime;

    public SelectStartEndTimeView(Context context) {
        super(context);
        initView(context, null);
    }

    public SelectStartEndTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SelectStartEndTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // attachToRoot is true, so the inflated pickers become children of this LinearLayout.
        binding = LayoutSelectStartEndTimeBinding.inflate(LayoutInflater.from(context), this, true);

        // 设置24小时制
        binding.layoutTimeLeft.setIs24HourView(true);
        binding.layoutTimeRight.setIs24HourView(true);

        DateTimePickerUtils.resizePikcer(binding.layoutTimeLeft);
        DateTimePickerUtils.resizePikcer(binding.layoutTimeRight);

        // Seeding here means the getters return formatted times even if the user never touches
        // either picker.
        mStartTime = formatTime(binding.layoutTimeLeft.getCurrentHour(), binding.layoutTimeLeft.getCurrentMinute());
        mEndTime = formatTime(binding.layoutTimeRight.getCurrentHour(), binding.layoutTimeRight.getCurrentMinute());

        // Keeps mStartTime in step with the left picker. Hours run 0 to 23 because the picker is
        // in 24-hour mode.
        binding.layoutTimeLeft.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {
                mStartTime = formatTime(hour, min);
            }

        });

        binding.layoutTimeRight.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int min) {
                mEndTime = formatTime(hour, min);
            }
        });
    }


    /**
     * Anything thrown beyond the inner NumberFormatException is caught here and stops the
     * remaining call. For example, a start of "12:" splits into one element: the hour is set to
     * 12, then indexing times[1] throws, and the end picker is left unchanged.
     */
    public void setLayoutTime(String startTime, String endTime) {
        try {

            setLayoutTime(binding.layoutTimeLeft, startTime);
            setLayoutTime(binding.layoutTimeRight, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    /**
     * A string without a colon is ignored. "08:30" sets hour 8 and minute 30. "ab:30" throws on
     * parse before anything is set, so both fields stay unchanged.
     */
    private void setLayoutTime(TimePicker minutePicker, String startTime) {
        try {

            if (minutePicker == null || !startTime.contains(":"))
                return;

            String[] times = startTime.split(":");
            minutePicker.setCurrentHour(Integer.parseInt(times[0]));
            minutePicker.setCurrentMinute(Integer.parseInt(times[1]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private String formatTime(int hour, int min) {
        StringBuilder stringBuffer = new StringBuilder();
        // Pads single digits with a zero, so (7, 5) gives "07:05" and (14, 30) gives "14:30".
        stringBuffer.append(hour > 9 ? "" : "0").append(hour)
                .append(":").append(min > 9 ? "" : "0").append(min);
        return stringBuffer.toString();
    }

    /**
     * 按HH:mm比较起始时间和结束时间
     *
     * @return 比较结果为0时返回true
     */
    public boolean compareStartEndTime() {
        // Returns true only when DateChangeUtils reports 0 for the two stored strings.
        int result = DateChangeUtils.compareTwoDate(mStartTime, mEndTime, DateChangeUtils.DateStyle.HH_MM);
        return result == 0;
    }

    // 开始时间大于结束时间
    public boolean compareStartEndTimeGt() {
        int result = DateChangeUtils.compareTwoDate(mStartTime, mEndTime, DateChangeUtils.DateStyle.HH_MM);
        // Only a result of exactly 1 counts.
        return result == 1;
    }
}
