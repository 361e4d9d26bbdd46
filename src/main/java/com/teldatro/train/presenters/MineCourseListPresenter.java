/*
 * Reloads a course list in one of three modes and pushes the courses to an IMineCourseListView.
 * updateCourseList records the mode and picks the matching live API endpoint. On success, each
 * callback hands the courses to the view before clearing its refresh indicator; on a server error
 * or a transport failure it only clears the indicator. Training courses arrive as a bare list,
 * while collected and history results come wrapped in CollectListBean and are unpacked through
 * content.
 */
package com.teldatro.train.presenters;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.model.train.CollectListBean;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.train.iview.IMineCourseListView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

public class MineCourseListPresenter extends BaseMvpPresenter<IMineCourseListView> {

    /**
     * Holds the pos of the most recent updateCourseList call; the initial 0 selects no request.
     */
    private int mode = 0;

    @Override
    public void initialize(){

    }

    /**
     * pos chooses the source. Any value outside 1 to 3 falls to the default branch, so no request
     * is sent and the view's refresh indicator is left as it is.
     */
    public void updateCourseList(HttpCycleContext mContext, int pos, String keyword){

        mode = pos;

        // 1: training courses, 2: collected courses, 3: history
        switch (mode){
            case 1:
                LiveApi.getInstance().getTrain(LiveParamSet.getTrain(mContext), new OnResponseCallback2<List<CourseInfor>>() {
                    @Override
                    public void onSuccess(List<CourseInfor> result) {
                        super.onSuccess(result);
                        try {
                            // The list is delivered before the indicator is stopped. If
                            // updateCourseList throws, the catch skips setUpdateRefresh and the
                            // indicator is not cleared.
                            getView().updateCourseList(result);
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccessError(String code, String msg) {
                        // Server error codes and transport failures only stop the refresh
                        // indicator, and the view's list is not replaced.
                        super.onSuccessError(code, msg);
                        try {
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        super.onFailure(status, msg);

                        try {
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }
                });
                break;
            case 2:
                // getCollect is called with fixed 0, 0 arguments, so this request does not vary
                // with pos or any paging state.
                LiveApi.getInstance().getCollect(LiveParamSet.getCollect(mContext,0,0), new OnResponseCallback2<CollectListBean>() {
                    @Override
                    public void onSuccess(CollectListBean result) {
                        super.onSuccess(result);
                        try {
                            // A null result makes result.content throw; the catch prints it, and
                            // the indicator is then not cleared.
                            getView().updateCourseList(result.content);
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccessError(String code, String msg) {
                        super.onSuccessError(code, msg);
                        try {
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        super.onFailure(status, msg);
                        try {
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }
                });
                break;
            case 3:
                // History is requested with only the cycle context, so no page number or keyword
                // goes into this request.
                LiveApi.getInstance().getHistoryByPage(LiveParamSet.getHistoryByPage(mContext), new OnResponseCallback2<CollectListBean>() {
                    @Override
                    public void onSuccess(CollectListBean result) {
                        super.onSuccess(result);
                        try {
                            getView().updateCourseList(result.content);
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccessError(String code, String msg) {
                        super.onSuccessError(code, msg);
                        try {
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        super.onFailure(status, msg);
                        try {
                            getView().setUpdateRefresh(false);
                        }catch (Exception ee){
                            ee.printStackTrace();
                        }
                    }
                });
                break;
              // Unknown modes do nothing, which also leaves any running refresh indicator
              // untouched.
              default:
                  break;
        }
    }


}
