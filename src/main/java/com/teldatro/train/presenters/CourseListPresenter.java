/*
 * Loads training-course labels and paged training lists from the live API and hands them to an
 * ICourseListView. getLabel puts a synthetic "all" label in front of the server labels and marks
 * only that first entry as selected. The two paging methods differ only in whether the page is
 * requested by navigation id or by label id. Both paging methods clear the view's refresh
 * indicator on every outcome and pass isUpdate through unchanged to setList. Each view call is
 * wrapped in try/catch, so an exception from the view is only printed and does not escape the
 * callback.
 */
package com.teldatro.train.presenters;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.model.train.CollectListBean;
import com.teldatro.model.train.TrainSecondLabelsBean;
import com.teldatro.train.R;
import com.teldatro.train.iview.ICourseListView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.lib_utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseListPresenter extends BaseMvpPresenter<ICourseListView> {

    @Override
    public void initialize() {

    }

    /**
     * Requests the labels under navId with a loading message taken from the activity's string
     * resources. navId must parse as an int because it becomes the id of the "all" entry,
     * otherwise Integer.parseInt throws a NumberFormatException inside onSuccess.
     */
    public void getLabel(final Activity activity, HttpCycleContext cycleContext, String navId){

        LiveApi.getInstance().getTrainingLabelByNavId(LiveParamSet.getTrainingLabelByNavId(cycleContext, navId), new OnResponseCallback2<List<TrainSecondLabelsBean>>(activity, activity.getString(R.string.train_get_label_loading)){
            @Override
            public void onSuccess(List<TrainSecondLabelsBean> result) {
                super.onSuccess(result);

                List<TrainSecondLabelsBean> list = new ArrayList<>();
                list.clear();
                // The synthetic first entry carries navId as its id and the localized "all" text,
                // ahead of every server label; e.g. navId "12" with server labels A and B gives
                // [all(12), A, B].
                list.add(new TrainSecondLabelsBean(Integer.parseInt(navId), activity.getString(R.string.all)));

                // A null result still yields a one-item list holding only the "all" entry.
                if(result != null){
                    list.addAll(result);
                }

                if(!ListUtils.isEmpty(list)){
                    // Sets every isSelect flag so that only index 0 is selected, overriding
                    // whatever value the server beans held.
                    for(int i = 0; i < list.size(); i ++){
                        if(i == 0){
                            list.get(i).isSelect = true;
                        }else{
                            list.get(i).isSelect = false;
                        }
                    }
                    // Any exception from getView() or setLabel is caught and printed, so the
                    // labels are dropped rather than the callback failing.
                    try{
                        getView().setLabel(list);
                    }catch (Exception ee){
                        ee.printStackTrace();
                    }
                }else{
                    try{
                        getView().setLabel(new ArrayList<>());
                    }catch (Exception ee){
                        ee.printStackTrace();
                    }
                }
            }

            // Errors are left entirely to the base callback; unlike the paging methods, nothing
            // here touches the view.
            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int status, String msg) {
                super.onFailure(status, msg);
            }
        });
    }


    /**
     * Fetches one page of trainings under navId; this callback is built without the loading
     * message that getLabel uses.
     */
    public void getTrainingByNavId(HttpCycleContext cycleContext, String navId, int page, boolean isUpdate){

        LiveApi.getInstance().getTrainingByNavId(LiveParamSet.getTrainingByNavId(cycleContext,navId,page), new OnResponseCallback2<CollectListBean>() {
            @Override
            public void onSuccess(CollectListBean result) {
                super.onSuccess(result);
                try{
                    // The refresh indicator is cleared before setList; a null result makes
                    // result.content throw after that point, and the catch only prints it.
                    getView().setUpdaterefresh(false);
                    getView().setList(result.content,isUpdate);
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                // Server-reported errors and transport failures both only stop the refresh
                // indicator, and the view's list is not replaced.
                super.onSuccessError(code, msg);
                try{
                    getView().setUpdaterefresh(false);
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                super.onFailure(status, msg);
                try{
                    getView().setUpdaterefresh(false);
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }
        });
    }



    /**
     * Same flow as getTrainingByNavId, but the page is requested by labelId instead of navId.
     */
    public void getTrainingByLabelIdByPage(HttpCycleContext cycleContext, String labelId, int page, boolean isUpdate){

        LiveApi.getInstance().getTrainingByLabelIdByPage(LiveParamSet.getTrainingByLabelIdByPage(cycleContext,labelId,page), new OnResponseCallback2<CollectListBean>() {
            @Override
            public void onSuccess(CollectListBean result) {
                super.onSuccess(result);
                try{
                    getView().setUpdaterefresh(false);
                    getView().setList(result.content,isUpdate);
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try{
                    getView().setUpdaterefresh(false);
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                super.onFailure(status, msg);
                try{
                    getView().setUpdaterefresh(false);
                }catch (Exception ee){
                    ee.printStackTrace();
                }
            }
        });
    }
}
