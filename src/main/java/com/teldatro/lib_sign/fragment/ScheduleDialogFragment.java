/*
 * Shows a full-screen dialog with a date row, a list of shift time ranges and a work summary for
 * the current user on one day. On first display it shows today's date and loads that day's shifts,
 * and picking another date in the date picker reloads them for that date. Each load posts the
 * date, plus the token when a user is cached, to the shift service. A successful reply rewrites
 * the shift list and the summary. The confirm button dismisses the dialog and then calls the
 * IScheduleCallback given to getInstance.
 */
package com.teldatro.lib_sign.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.api.gson.NetListData4Schedule;
import com.teldatro.lib_sign.R;
import com.teldatro.lib_sign.data.DataProviderOld;
import com.teldatro.model.ungroup.DateScheduleEntity;
import com.teldatro.ui.fragment.DatePickerFragment;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduleDialogFragment extends DialogFragment {

    /**
     * Inflated once and reused; onCreateView detaches it from any earlier parent before returning
     * it again.
     */
    private View mView;

    LinearLayout llDate;

    TextView tvTj;

    TextView tvPaiban;

    TextView tvConfirm;

    TextView tvDate;

    /**
     * Created on the first click on the date row and reused by later clicks, so its listener keeps
     * updating this dialog.
     */
    private DatePickerFragment datePickerFragment;
    private IScheduleCallback callback;

    /**
     * Builds the dialog and stores the callback that confirm will notify; pass null to get no
     * notification.
     */
    public static ScheduleDialogFragment getInstance(IScheduleCallback callback) {
        ScheduleDialogFragment scheduleDialogFragment = new ScheduleDialogFragment();
        scheduleDialogFragment.setIScheduleCallback(callback);
        return scheduleDialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        if (window != null) {
            if (mView == null) {
                mView = (View) inflater.inflate(R.layout.view_schedule_by_date, null, false);
            }

            // A view still attached to an earlier container can't be returned again, so it is
            // removed from that parent first.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }


            // Color 0 is fully transparent, so only the inflated layout is visible, and the window
            // is sized to fill the whole screen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        ButterKnife.bind(ScheduleDialogFragment.this, mView);

        tvDate = (TextView) mView.findViewById(R.id.tv_date);
        llDate = mView.findViewById(R.id.ll_date);
        tvTj = mView.findViewById(R.id.tv_tj);
        tvPaiban = mView.findViewById(R.id.tv_paiban);
        tvConfirm = mView.findViewById(R.id.tv_confirm);
        // views must be looked up before initView uses them
        initView();
        return mView;

    }

    private void initView() {
        // Initial state is today's date, a summary of 0 and 0, then a request for today's shifts,
        // so the summary stays at zeros unless the reply succeeds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        tvDate.setText(date);
        tvTj.setText(getString(R.string.schedule_detail, 0, 0));

        doGetUserShiftTimeRequest(date);

        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datePickerFragment == null) {
                    datePickerFragment = DatePickerFragment.getInstance(null, null, new DatePickerFragment.OnDateSelectListener() {
                        @Override
                        public void onDataSelect(int year, int month, int day) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // The Date constructor takes years since 1900 and a zero-based month,
                            // so this treats the picker's month as one-based, with month 1
                            // becoming January.
                            Date date = new Date(year - 1900, month - 1, day);
                            String dateString = simpleDateFormat.format(date);
                            tvDate.setText(dateString);
                            doGetUserShiftTimeRequest(dateString);
                        }
                    });
                }
                datePickerFragment.show(getActivity().getSupportFragmentManager(), "datepick");
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so onClose sees it already
                // closing.
                dismiss();
                if (callback != null) {
                    callback.onClose();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setIScheduleCallback(IScheduleCallback callback) {
        this.callback = callback;
    }

    /**
     * Posts the date, and the cached user's token only when such a user exists; the reply updates
     * tvPaiban and tvTj only on an ok result.
     */
    private void doGetUserShiftTimeRequest(String date) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        if (LoginUtils.getCachedUser() != null) {
            params.addBodyParameter("token", LoginUtils.getCachedUser().getToken());
        }
        params.addBodyParameter("date", date);
        OkHttpRequest.post("service/getUserShiftTime.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(String s) {

                BaseNetData<NetListData4Schedule<DateScheduleEntity>> dateModelBaseNetData = DataProviderOld.providerGetUserShiftTimeData(getContext(), s);
                try {
                    String result = dateModelBaseNetData.getResult();
                    // Any result other than ok, compared ignoring case, leaves both text views as
                    // they were.
                    if (result != null && !TextUtils.isEmpty(result) && result.equalsIgnoreCase("ok")) {
                        NetListData4Schedule<DateScheduleEntity> netListData = dateModelBaseNetData.getData();
                        List<DateScheduleEntity> data = netListData.data;

                        // An empty list clears tvPaiban, and the summary
                        // below is still updated.
                        if (!ListUtils.isEmpty(data)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Each entity with a non-blank startwork adds one line "start - end",
                            // with both times formatted by DateFormatUtil; for three entities
                            // where the second has a blank startwork, two lines result.
                            for (DateScheduleEntity dateEntity : data) {
                                if (StringUtils.isBlank(dateEntity.startwork)) {
                                    continue;
                                }
                                stringBuilder.append(DateFormatUtil.getTime(dateEntity.startwork) + " - " + DateFormatUtil.getTime(dateEntity.afterwork));
                                stringBuilder.append("\n");
                            }
                            // Removes the newline after the last line; if every entity was
                            // skipped, the builder is empty and the text becomes an empty string.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            tvPaiban.setText(stringBuilder.toString());
                        } else {
                            tvPaiban.setText("");
                        }
                        // workTime and num from the reply fill the two placeholders that initView
                        // set to 0 and 0.
                        tvTj.setText(getString(R.string.schedule_detail,netListData.workTime,netListData.num));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Notified after the confirm button dismisses the dialog.
     */
    public interface IScheduleCallback {
        void onClose();
    }
}
