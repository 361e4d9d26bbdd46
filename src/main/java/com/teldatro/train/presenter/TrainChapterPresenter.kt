/*
 * Handles the chapter screen of one training in three ways: it loads the chapter list, records how
 * far the user has got in a chapter, and submits a chapter paper score. Both update calls end in
 * view.refreshData, but the Boolean means different things. Progress updates pass the server's
 * isError outcome, while score submission passes true on success, on a server error and on a
 * failure alike. Exceptions raised while parsing or updating the view are printed and otherwise
 * swallowed.
 */
package com.teldatro.train.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.TrainChapterBean
import com.teldatro.train.iview.ITrainChapterView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class TrainChapterPresenter : BaseMvpPresenter<ITrainChapterView>() {
    public override fun initialize() {
    }

    /**
     * 获取章节列表
     */
    fun getTrainingChapter(httpCycleContext: HttpCycleContext?, trainingId: String?) {
        LiveApi.getInstance().getTrainingChapter(LiveParamSet.getTrainingChapter(httpCycleContext, trainingId), object : OnResponseCallback2<MutableList<out TrainChapterBean?>>() {
            public override fun onSuccess(data: MutableList<out TrainChapterBean?>?) {
                try {
                    // Null entries are dropped and a null body becomes an empty list, so setList
                    // always receives a non-null list with no null elements. With no failure
                    // override, a failed request leaves the view untouched.
                    view.setList(data?.filterNotNull() ?: emptyList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 章节进行到多少
     */
    fun updateUserTrainingChapter(httpCycleContext: HttpCycleContext?, trainingId: Int, chapterId: Int, attachId: Int, isVideo: Int, playSize: Int) {
        LiveApi.getInstance().updateUserTrainingChapter(LiveParamSet.updateUserTrainingChapter(httpCycleContext, trainingId, chapterId, attachId, isVideo, playSize), object : OnResponseCallback<String>() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // refreshData gets true only when isError is missing or false. A body that is
                    // not JSON throws inside the try and is printed, so no refresh happens.
                    if (!JSONObject(data).optBoolean("isError")) {
                        view.refreshData(true)
                    } else {
                        view.refreshData(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 提交章节试卷成绩
     */
    fun updateUserChapterPaper(httpCycleContext: HttpCycleContext?, trainingId: String?, paperId: String?, score: String?) {
        // The callback is typed Any because the body is never read; only which callback fires
        // matters here.
        LiveApi.getInstance().updateUserChapterPaper(LiveParamSet.updateUserChapterPaper(httpCycleContext, trainingId, paperId, score), object : OnResponseCallback<Any>() {
            public override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view.refreshData(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A server-reported error still refreshes with true, exactly as success does.
            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view.refreshData(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A transport failure also refreshes with true, so the flag does not show whether the
            // score was saved.
            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view.refreshData(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
