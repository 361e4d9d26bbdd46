/*
 * Drives a three-step drill-down list: brands, then the problems of the chosen brand, then the
 * images of the chosen problem. currentType picks which presenter request refreshList makes, and
 * the presenter answers through onGetBrand, onGetProblem or onGetImage. These replace the shared
 * adapter list on a pull-down or append to it on load-more, then afterGetData and message 4097
 * redraw it. A click on an item stores its id before advancing currentType. onNavigationClick
 * steps back a level by rebuilding the adapter from the cached model lists, without a new request.
 */
package com.teldatro.lib_sign.activity

import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.adapter.QAndAAdapter
import com.teldatro.lib_sign.presenter.QAndAPresenter
import com.teldatro.lib_sign.view.IQAndAView
import com.teldatro.lib_sign.view.QAndACallback
import com.teldatro.listener.EndlessRecyclerOnScrollListener
import com.teldatro.model.ungroup.BrandModel
import com.teldatro.model.ungroup.ProblemImageModel
import com.teldatro.model.ungroup.ProblemModel
import com.teldatro.model.ungroup.QAndAModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.LiveListDividerItemDecoration

/**
 * @desc: 问答页，依次选择品牌、问题、照片
 */
class QAndAActivity : BaseRefreshMvpActivity<IQAndAView, QAndAPresenter>(), IQAndAView, QAndACallback {

    /*recyclerview列表*/
    private var recyclerView: RecyclerView? = null
    /*linearlayout*/
    private var layoutManager: LinearLayoutManager? = null
    /*brand列表*/
    private val brandModels: ArrayList<BrandModel> = arrayListOf()
    /*问题列表*/
    private val problemModels: ArrayList<ProblemModel> = arrayListOf()
    /*照片列表*/
    private val problemImageModels: ArrayList<ProblemImageModel> = arrayListOf()
    /*当前类型，0 品牌，1问题，2照片*/
    private var currentType: Int = 0
    /*brand的id*/
    private var currentBrandId: Int = 0
    /*问题的id*/
    private var currentProblemId: Int = 0
    /*brand总数*/
    private var brandTotal: Int = 0
    /*问题总数*/
    private var problemTotal: Int = 0
    /*照片总数*/
    private var pictureTotal: Int = 0
    /*adapter*/
    private var qAndAAdapter: QAndAAdapter? = null

    /**
     * recyclerviewlistener
     */
    private var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null

    /**
     * Pull-down passes isDown true, so the matching onGet callback clears the cached models and
     * the adapter before adding the first page.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        refreshList(true)
    }

    /**
     * Load-more passes isDown false, so the results are appended after the items already shown.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        refreshList(false)
    }

    /**
     * 刷新列表
     * @param isDown true 代表下拉刷新
     */
    private fun refreshList(isDown: Boolean) {
        Log.e("QANDA", "refreshList")
        // The brand level needs no id, the problem level sends currentBrandId and the image level
        // sends currentProblemId; any other currentType sends no request.
        if (currentType == 0) {
            presenter?.getBrand(this, isDown)
        } else if (currentType == 1) {
            presenter?.getProblem(this, currentBrandId, isDown)
        } else if (currentType == 2) {
            presenter?.getImage(this, currentProblemId, isDown)
        }
    }

    override fun createPresenter(): QAndAPresenter {
        return QAndAPresenter(this)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_qanda
    }

    override fun onRetry() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun initViews() {
        super.initViews()
        title = this.resources.getString(R.string.qa_select_device)
        recyclerView = findViewById(R.id.recycleview)
        initRecyclerView()
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    /**
     * 4097 is the message each onGet callback and onNavigationClick posts after changing the
     * adapter list, so the redraw runs on the handler instead of inside the callback.
     */
    override fun handlerLocalMessage(message: Message?) {
        if (message?.what == 4097) {
            qAndAAdapter?.notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        qAndAAdapter = QAndAAdapter(this, this)
        val itemDecoration = LiveListDividerItemDecoration(this, R.color.main_bg_color, R.dimen.dp02)
        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.adapter = qAndAAdapter
        setRefresh(true, REFRESH_DELAY)
        // The second argument starts off false and is what afterGetData switches to true once the
        // stored total exceeds the items loaded.
        enableRefresh(true, false)

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(this@QAndAActivity.layoutManager!!) {
            override fun onLoadMore(currentPage: Int) {
            }
        }
        recyclerView?.addOnScrollListener(endlessRecyclerOnScrollListener as EndlessRecyclerOnScrollListener)
    }

    /**
     * The total is stored before afterGetData compares it with the adapter size; a null list or
     * null entries are dropped by orEmpty and filterNotNull.
     */
    override fun onGetBrand(brandModel: List<BrandModel?>?, isDown: Boolean, total: Int) {
        val list: ArrayList<QAndAModel> = arrayListOf()
        brandTotal = total
        if (isDown) {
            brandModels.clear()
            qAndAAdapter?.clearList()
        }
        // brandModels keeps the brands apart from the adapter, so onNavigationClick can rebuild
        // this level after problems have replaced the adapter contents.
        brandModels.addAll(brandModel.orEmpty().filterNotNull())
        brandModel.orEmpty().filterNotNull().forEach {
            list?.add(QAndAModel(it))
        }
        qAndAAdapter?.list?.addAll(list)
        afterGetData()
        mHandler.sendEmptyMessage(4097)
    }

    /**
     * Same replace-or-append flow as the brand level, with problemTotal as the total; the title
     * changes to the question prompt.
     */
    override fun onGetProblem(problemModel: List<ProblemModel?>?, isDown: Boolean, total: Int) {
        problemTotal = total
        title = this.resources.getString(R.string.qa_select_question)
        val list: ArrayList<QAndAModel> = arrayListOf()
        if (isDown) {
            problemModels.clear()
            qAndAAdapter?.clearList()
        }
        problemModels.addAll(problemModel.orEmpty().filterNotNull())
        problemModel.orEmpty().filterNotNull().forEach {
            list?.add(QAndAModel(it))
        }
        qAndAAdapter?.list?.addAll(list)
        afterGetData()
        mHandler.sendEmptyMessage(4097)
    }

    /**
     * Same flow for images, tracked by pictureTotal; onItemClicked has no branch for this level,
     * so it is the last step.
     */
    override fun onGetImage(problemImageModel: List<ProblemImageModel?>?, isDown: Boolean, total: Int) {
        pictureTotal = total
        title = this.resources.getString(R.string.qa_select_method)
        val list: ArrayList<QAndAModel> = arrayListOf()
        if (isDown) {
            problemImageModels.clear()
            qAndAAdapter?.clearList()
        }
        problemImageModels.addAll(problemImageModel.orEmpty().filterNotNull())
        problemImageModel.orEmpty().filterNotNull().forEach {
            list?.add(QAndAModel(it))
        }
        qAndAAdapter?.list?.addAll(list)
        afterGetData()
        mHandler.sendEmptyMessage(4097)
    }

    /**
     * The model is read from data at the index equal to its own type, so a type 0 item must hold a
     * BrandModel at index 0 and a type 1 item a ProblemModel at index 1. refreshList(true) makes
     * the new level replace the old list.
     */
    override fun onItemClicked(qAndAModel: QAndAModel, position: Int) {
        if (qAndAModel == null) {
            return
        }
        if (qAndAModel?.type == 0) {
            val brandModel = qAndAModel.data[qAndAModel.type] as BrandModel
            currentBrandId = brandModel.id
            currentType = 1
            refreshList(true)
        } else if (qAndAModel?.type == 1) {
            val problemModel = qAndAModel.data[qAndAModel.type] as ProblemModel
            currentProblemId = problemModel.id
            currentType = 2
            refreshList(true)
        }
    }

    /**
     * At level 1 or 2 this goes back one level from the cached models and returns false. At level
     * 0, or any other value, it returns true and changes nothing. afterGetData then reuses the
     * total stored by that level's last fetch.
     */
    override fun onNavigationClick(): Boolean {
        val tempList: ArrayList<QAndAModel> = arrayListOf()
        when (currentType) {
            1 -> {
                currentType = 0
                brandModels?.forEach {
                    tempList?.add(QAndAModel(it))
                }
                qAndAAdapter?.list?.clear()
                qAndAAdapter?.list?.addAll(tempList)
                afterGetData()
                mHandler.sendEmptyMessage(4097)
                title = this.resources.getString(R.string.qa_select_device)
                return false
            }
            2 -> {
                currentType = 1
                problemModels?.forEach {
                    tempList?.add(QAndAModel(it))
                }
                qAndAAdapter?.list?.clear()
                qAndAAdapter?.list?.addAll(tempList)
                afterGetData()
                mHandler.sendEmptyMessage(4097)
                title = this.resources.getString(R.string.qa_select_question)
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * 获取数据后的处理
     */
    private fun afterGetData() {
        // Load-more stays on only while the current level's total exceeds the adapter size. For
        // example, problemTotal 25 with 10 loaded enables it, and 25 loaded disables it. The empty
        // or content state then follows itemCount, and the refresh indicator is stopped.
        if (currentType == 0) {
            if (brandTotal <=  qAndAAdapter!!.list.size) {
                enableRefresh(true,false)
            } else {
                enableRefresh(true,true)
            }
        } else if (currentType == 1) {
            if (problemTotal <=  qAndAAdapter!!.list.size) {
                enableRefresh(true,false)
            } else {
                enableRefresh(true,true)
            }
        } else if (currentType == 2) {
            if (pictureTotal <=  qAndAAdapter!!.list.size) {
                enableRefresh(true,false)
            } else {
                enableRefresh(true,true)
            }
        }
        if (qAndAAdapter?.itemCount == 0) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
        }
        setRefresh(false)
    }

    override fun onQueryError(errorMsg: String?) {
        // Errors only show the presenter's message as a toast.
        CommonUtils.showToast(this,errorMsg)
    }
}
