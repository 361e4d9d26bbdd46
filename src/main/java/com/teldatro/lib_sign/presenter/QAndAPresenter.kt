/*
 * Loads three paged lists through QAndAApi: brands, the problems of a brand and the pictures of a
 * problem. It passes each page to the view with the isDown flag and the total count. Each list
 * keeps its own next-page counter. A pull-down (isDown true) requests page 1; otherwise the stored
 * counter is used. A counter moves to page + 1 only after the view has accepted that page. Server
 * errors, transport failures and exceptions thrown while delivering a page all go to queryError,
 * which shows a localized message.
 */
package com.teldatro.lib_sign.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.qanda.QAndAApi
import com.teldatro.api.qanda.QAndAParamSet
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.view.IQAndAView
import com.teldatro.model.ungroup.BrandJsonModel
import com.teldatro.model.ungroup.ProblemImageJsonModel
import com.teldatro.model.ungroup.ProblemJsonModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class QAndAPresenter(private val mActivity: Activity) : BaseMvpPresenter<IQAndAView>() {

    private var mTotal: Int = 0

    /**
     * 当前显示的页码
     */
    internal var brandPageNumber = 1
    /**
     * 当前显示的页码
     */
    internal var problemPageNumber = 1
    /**
     * 当前显示的页码
     */
    internal var picturePageNumber = 1
    /**
     * 分页大小
     */
    private val pageSize = 20


    fun getBrand(httpCycleContext: HttpCycleContext, isDown: Boolean) {
        // Example: after pages 1 and 2 have loaded, brandPageNumber is 3 and the next load-more
        // asks for page 3. A refresh asks for page 1 and then resets the counter to 2.
        val page = if (isDown) 1 else brandPageNumber
        QAndAApi.getInstance().queryBrandsByPage(QAndAParamSet.queryBrandsByPage(httpCycleContext
                , page, pageSize), object : OnResponseCallback2<BrandJsonModel>(mActivity) {
            override fun onSuccess(brandJsonModel: BrandJsonModel?) {
                super.onSuccess(brandJsonModel)
                // A null model triggers no view call at all, neither success nor error.
                if (brandJsonModel != null) {
                    try {
                        // totalCount is converted with toInt(). An exception here or in the view
                        // skips the counter update and reports an error instead.
                        view?.onGetBrand(brandJsonModel.content, isDown, brandJsonModel.totalCount.toInt())
                        brandPageNumber = page + 1

                    } catch (e: Exception) {
                        queryError()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                queryError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                queryError()
            }
        })
    }

    /**
     * The counter is not tied to brandId, so the first load for a different brand depends on
     * isDown being true to start at page 1.
     */
    fun getProblem(httpCycleContext: HttpCycleContext, brandId: Int, isDown: Boolean) {
        val page = if (isDown) 1 else problemPageNumber
        QAndAApi.getInstance().queryBrandProblemByPage(QAndAParamSet.queryBrandProblemByPage(httpCycleContext
                , page, pageSize, brandId), object : OnResponseCallback2<ProblemJsonModel>(mActivity) {
            override fun onSuccess(problemJsonModel: ProblemJsonModel?) {
                super.onSuccess(problemJsonModel)
                if (problemJsonModel != null) {
                    try {
                        view?.onGetProblem(problemJsonModel.content, isDown, problemJsonModel.totalCount.toInt())
                        problemPageNumber = page + 1
                    } catch (e: Exception) {
                        queryError()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                queryError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                queryError()
            }
        })
    }

    /**
     * The same rule applies as for problems: picturePageNumber is shared across problemIds.
     */
    fun getImage(httpCycleContext: HttpCycleContext, problemId: Int, isDown: Boolean) {
        val page = if (isDown) 1 else picturePageNumber
        QAndAApi.getInstance().queryBrandProblemsPicByPage(QAndAParamSet.queryBrandProblemsPicByPage(httpCycleContext
                , page, pageSize, problemId), object : OnResponseCallback2<ProblemImageJsonModel>(mActivity) {
            override fun onSuccess(problemImageJsonModel: ProblemImageJsonModel?) {
                super.onSuccess(problemImageJsonModel)
                if (problemImageJsonModel != null) {
                    try {
                        view?.onGetImage(problemImageJsonModel.content, isDown, problemImageJsonModel.totalCount.toInt())
                        picturePageNumber = page + 1
                    } catch (e: Exception) {
                        queryError()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                queryError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                queryError()
            }
        })
    }

    /**
     * 查询请求的链接API，错误
     */
    internal fun queryError() {
        // Any exception from the view or from the string lookup is swallowed, so error reporting
        // never throws back into the callbacks.
        try {
            view?.onQueryError(context.getString( R.string.get_data_exception))
        } catch (ignore: Exception) {
        }

    }

    override fun initialize() {

    }
}
