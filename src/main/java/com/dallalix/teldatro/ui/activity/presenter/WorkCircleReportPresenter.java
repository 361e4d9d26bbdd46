/*
 * Backs the work circle report screen: getReport fetches a HandoverBookReportModel for a user,
 * type and company. queryContact opens a single-contact picker and returns the chosen user.
 * queryTime shows a date picker bounded by a limit date and returns the picked yyyy-MM-dd string.
 * All results reach IWorkCircleReportView, and exceptions from view calls are caught so the
 * callbacks never throw.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.IWorkCircleReportView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.workcircle.WorkCircleApi;
import com.teldatro.api.workcircle.WorkCircleParamsSet;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback;
import com.teldatro.model.handover.HandoverBookReportModel;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkCircleReportPresenter extends BaseMvpPresenter<IWorkCircleReportView> {


    /**
     * Values for doWhat in queryTime: START makes limitDate the latest pickable date, and any
     * other value makes it the earliest.
     */
    private static final int START = 1;
    private static final int END = 2;

    @Override
    public void initialize() {

    }

    public void getReport(HttpCycleContext baseHttpCycleContext,String type,String compId,int userId){
        WorkCircleApi api =  WorkCircleApi.getInstance();
        // Arguments go to the params builder in the order userId, type, compId, not the order of
        // this method's parameters.
        api.getReport(WorkCircleParamsSet.getReport(baseHttpCycleContext, userId, type, compId), new OnResponseCallback2<HandoverBookReportModel>() {
            @Override
            public void onSuccess(HandoverBookReportModel data) {
                super.onSuccess(data);
                try{
                    getView().onGetReport(data);
                }catch (Exception e){

                }

            }

            // Server errors and transport failures only run the base handling; the view gets no
            // call and keeps whatever it showed before.
            @Override
            public void onSuccessError(String errorCode, String errorMessage) {
                super.onSuccessError(errorCode, errorMessage);

            }

            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);

            }
        });
    }

    /**
     * Both overrides only delegate to the base presenter.
     */
    @Override
    public void setContext(Context context) {
        super.setContext(context);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public void queryContact(User user, Activity activity){
        // The passed user is given to the picker as its already-added list.
        List<User> addedUser = new ArrayList<>();
        addedUser.add(user);
        ContactManager.openContact(activity, "CONTACT_SINGLE", false, false, false, addedUser, new OnContactResultCallback() {
            @Override
            public void onResult(String tag, List<User> list, boolean b, int i) {
                try{
                    // Takes only the first picked user; an empty result list throws here and the
                    // catch swallows it, so the view gets nothing.
                    getView().onGetUser(list.get(0));
                }catch (Exception e){

                }
            }
        });
    }

    public void queryTime(Activity activity,String date,String limitDate,final Integer doWhat){
        try {
            Calendar calendar  = Calendar.getInstance();


            // Parses the current date so the picker opens on it; a malformed date throws into the
            // outer catch and a toast is shown instead of a dialog.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));

            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based, so 1 is added, and month and day are padded to
                    // two digits: month index 2 and day 5 give -03-05 after the year.
                    String time = new StringBuilder().append(year).append("-")
                            .append((monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-")
                            .append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).toString();
                    try{
                        getView().updateTime(time,doWhat);
                    }catch (Exception e){
                        Log.e("SHAWN",e.toString());
                    }

                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            //选择开始时间时以限制日期为最大值，否则以限制日期为最小值
            if (doWhat == START){
                // Comparing the Integer doWhat with START unboxes it, so a null doWhat throws and
                // ends in the toast; limitDate parses to the start of that day in the default time
                // zone.
                datePickerDialog.getDatePicker().setMaxDate(new SimpleDateFormat("yyyy-MM-dd").parse(limitDate).getTime());
            }else{
                datePickerDialog.getDatePicker().setMinDate(new SimpleDateFormat("yyyy-MM-dd").parse(limitDate).getTime());
            }
            // Reached only after both dates parse and the bound is set; any exception before this
            // leaves no dialog on screen.
            datePickerDialog.show();

        }catch (Exception e){
            // One toast covers every failure in the try, including a bad date string and a null
            // doWhat.
            CommonUtils.showToast(getContext(),getContext().getString(R.string.membership_prase_date_exception));
        }

    }
}
