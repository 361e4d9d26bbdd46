/*
 * Inflates a result layout into this LinearLayout and fills two text views, one listing devices
 * where an alarm setting succeeded and one listing where it failed. The list overload sorts
 * AlarmDeviceStatus entries by their success flag and builds the HTML name lists itself, while the
 * string overload takes already built lists. Both then prefix a localized header, render the text
 * with Html.fromHtml, and hide a section whose list is blank.
 */
package com.teldatro.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatro.lib_common.R;
import com.teldatro.lib_common.databinding.LayoutAlarmSettingResultBinding;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.alarm.AlarmDeviceStatus;
import com.teldatro.utils.StringUtils;

import java.util.List;

public class AlarmResultView extends LinearLayout {

    private @NonNull
    LayoutAlarmSettingResultBinding binding;

    public AlarmResultView(Context context) {
        super(context);
        initView(context, null);
    }

    public AlarmResultView(Context context, @Nullable  AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AlarmResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs){
        // Passing true attaches the inflated layout as this view's child, so the binding's views
        // show inside it.
        binding = LayoutAlarmSettingResultBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(List<AlarmDeviceStatus> statusList){
        // An empty list returns early and leaves both sections exactly as they were; they are not
        // hidden.
        if (ListUtils.isEmpty(statusList)){
            return;
        }

        StringBuilder successNames = new StringBuilder();
        StringBuilder failNames = new StringBuilder();

        for (AlarmDeviceStatus status : statusList) {
            // Only "1" counts as success and "0" as failure; any other flag value leaves the
            // device out of both lists.
            if ("1".equals(status.getWhetherSuccess())) {//成功
                // Each name becomes "<br>name;", so devices A and B give "<br>A;<br>B;", and after
                // fromHtml each name starts on its own line below the header.
                successNames.append("<br>").append(status.getDeviceName()).append(";");
            } else if ("0".equals(status.getWhetherSuccess())) {
                failNames.append("<br>").append(status.getDeviceName()).append(";");//失败
            }
        }
        String successList = successNames.toString();
        String failList = failNames.toString();

        // A blank list means no device fell in this group, so the whole section is removed with
        // GONE, not just left empty.
        if (StringUtils.isBlank(successList)){
            binding.alarmSettingSuccess.setVisibility(View.GONE);
        } else {
            String success = getContext().getString(R.string.alarm_setting_success) + successList;
            binding.alarmSettingSuccess.setVisibility(View.VISIBLE);
            binding.alarmSettingSuccess.setText(Html.fromHtml(success));
        }
        if (StringUtils.isBlank(failList)){
            binding.alarmSettingFailed.setVisibility(View.GONE);
        } else {
            String failed = getContext().getString(R.string.alarm_setting_failed) + failList;
            binding.alarmSettingFailed.setVisibility(View.VISIBLE);
            binding.alarmSettingFailed.setText(Html.fromHtml(failed));
        }
    }

    /**
     * The strings are appended after the header unchanged, so any line breaks must already be HTML
     * markup such as <br>.
     */
    public void setData(String successList, String failList){
        if (StringUtils.isBlank(successList)){
            binding.alarmSettingSuccess.setVisibility(View.GONE);
        } else {
            String success = getContext().getString(R.string.alarm_setting_success) + successList;
            binding.alarmSettingSuccess.setVisibility(View.VISIBLE);
            binding.alarmSettingSuccess.setText(Html.fromHtml(success));
        }
        if (StringUtils.isBlank(failList)){
            binding.alarmSettingFailed.setVisibility(View.GONE);
        } else {
            String failed = getContext().getString(R.string.alarm_setting_failed) + failList;
            binding.alarmSettingFailed.setVisibility(View.VISIBLE);
            binding.alarmSettingFailed.setText(Html.fromHtml(failed));
        }
    }
}
