/*
 * Fetches a training's chapter list and reports chapter progress and chapter paper submissions
 * through LiveApi, then pushes the results to the attached ITrainChapterView. Each request builds
 * its parameters with LiveParamSet and handles the response in an anonymous callback. Every view
 * call sits in a try/catch, so an exception from getView() or the view is printed rather than
 * thrown out of the callback. A successful progress update also posts a RefreshExamPageBean on the
 * default EventBus before asking the view to refresh.
 */
package com.teldatro.train.presenters;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.model.train.RefreshExamPageBean;
import com.teldatro.model.train.TrainChapterBean;
import com.teldatro.train.iview.ITrainChapterView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.lib_utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainChapterPresenter extends BaseMvpPresenter<ITrainChapterView> {
    /**
     * Nothing to set up here, and the presenter keeps no fields of its own.
     */
    @Override
    public void initialize() {

    }
    /**
     * Loads the chapters of training tid into the view. The view gets the server list when
     * ListUtils reports it non-empty. It gets a fresh empty ArrayList on an empty result, on a
     * business error (onSuccessError) or on a transport failure (onFailure), so the view is
     * cleared in every outcome.
     */
    public void getTrainingChapter(HttpCycleContext context, String tid) {
        LiveApi.getInstance().getTrainingChapter(LiveParamSet.getTrainingChapter(context,tid), new OnResponseCallback2<List<TrainChapterBean>>() {
            @Override
            public void onSuccess(List<TrainChapterBean> list) {
                try {
                    if (!ListUtils.isEmpty(list)) {
                        getView().setList(list);
                    } else {
                        getView().setList(new ArrayList<TrainChapterBean>());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                // The base handling runs first, so whatever the base callback does with the error
                // code and message happens before the list is cleared.
                super.onSuccessError(code, msg);
                try {
                    getView().setList(new ArrayList<TrainChapterBean>());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                try {
                    getView().setList(new ArrayList<TrainChapterBean>());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports study count, study time and score for one chapter of a training. Only a successful
     * response has an effect here; the error paths run just the base callback handling, so neither
     * the event nor a view refresh happens on failure.
     */
    public void updateUserTrainingChapter(HttpCycleContext context, int trainId, int chapterId, int studyCount, int studyTime, int score) {
        LiveApi.getInstance().updateUserTrainingChapter(LiveParamSet.updateUserTrainingChapter(context, trainId, chapterId, studyCount, studyTime, score), new OnResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    // The event is posted before refreshData, so other EventBus subscribers are
                    // notified even if getView() then throws inside the try.
                    EventBus.getDefault().post(new RefreshExamPageBean());
                    getView().refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    /**
     * Submits a chapter paper with the fid and mid values. refreshData runs after success,
     * business error and failure alike, so the view reloads whatever the server answered.
     */
    public void updateUserChapterPaper(HttpCycleContext context, String paper, String fid, String mid) {
        LiveApi.getInstance().updateUserChapterPaper(LiveParamSet.updateUserChapterPaper(context,paper,fid,mid), new OnResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                try {
                    getView().refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                try {
                    getView().refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
