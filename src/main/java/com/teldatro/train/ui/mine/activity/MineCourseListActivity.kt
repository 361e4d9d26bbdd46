/*
 * Lists course materials for one of three modes taken from the "MODE" extra (1 my lessons, 2
 * favourites, 3 watch history), ten items per request through the presenter. A refresh resets the
 * page number to 1 and a load-more increments it. The presenter answers through updateCourseList,
 * which reads that same page number to decide whether to replace the list, show the empty view or
 * hand the batch to the adapter. Tapping an item builds a bundle and routes to the material info
 * screen.
 */
package com.teldatro.train.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMineCourselistBinding
import com.teldatro.train.ui.material.adapter.MaterialAdapter
import com.teldatro.train.ui.mine.presenter.MineCourseListPresenter
import com.teldatro.train.ui.mine.view.IMineCourseListView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.scwang.smart.refresh.header.MaterialHeader

class MineCourseListActivity : BaseRefreshMvpActivity<IMineCourseListView, MineCourseListPresenter>(), IMineCourseListView {

    private lateinit var materialAdapter: MaterialAdapter
    private lateinit var mBinding : ActivityMineCourselistBinding

    /**
     * Stays 0 when there is no bundle or no "MODE" key, which gives an empty title; the value is
     * passed unchanged to the presenter.
     */
    private var mode = 0
    private  val pageSize = 10
    /**
     * The page number is 1-based and shared between the request methods and updateCourseList, so
     * each response is read against the page number current at the time it arrives.
     */
    private  var pageNumber = 1

    override fun addContentView() {
        mBinding = ActivityMineCourselistBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun createPresenter() = MineCourseListPresenter()

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Retrying behaves like a pull-to-refresh and restarts from page 1.
     */
    override fun onRetry() = requestDataRefresh()

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            mode = it.getInt("MODE",0)
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
    }

    override fun initViews() {
        super.initViews()

        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).apply {
            setShowBezierWave(false)
        })

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()

        setTitle(when (mode) {
            1 -> {
                getString(R.string.train_my_lessons)
            }
            2 -> {
                getString(R.string.train_mine_favor)
            }
            3 -> {
                getString(R.string.train_mine_watch_history)
            }
            else -> {
                ""
            }
        })

        materialAdapter = MaterialAdapter(this,object : MaterialAdapter.CallBack{
            override fun onClickCourse(bean: MaterialCommonBean) {
                val data = Bundle()
                data.putInt("MATERIAL_ID", bean.objectId)
                // File type 8 is sent with learn type 1 and bind type 2. Every other type gets 0
                // and 1; for example, file type 3 yields learn 0 and bind 1.
                if (bean.fileType == 8) {
                    data.putInt("MATERIAL_LEARN_TYPE", 1)
                    data.putInt("MATERIAL_BIND_TYPE", 2)
                } else {
                    data.putInt("MATERIAL_LEARN_TYPE", 0)
                    data.putInt("MATERIAL_BIND_TYPE", 1)
                }
                OvoRouter.build("/train/MaterialInfoActivity").with(data).navigation()
            }

        })

        mBinding.recyclerviewCourseList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerviewCourseList.adapter = materialAdapter

        // The second flag starts false because no total is known before the first response;
        // setRefresh(true) then starts the refresh.
        enableRefresh(true,false)
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.updateCourseList(this,mode,pageSize,pageNumber)
    }

    override fun loadMoreData() {
        pageNumber++
        presenter.updateCourseList(this,mode,pageSize,pageNumber)
    }

    override fun updateCourseList(mCourseList: List<MaterialCommonBean?>?, isSuccess: Boolean, totalCount:Int) {
        // The refresh indicator is stopped first on every response, whether it succeeds or fails.
        setRefresh(false)
        if (isSuccess) {
            // Page 1 replaces the adapter's contents. An empty result switches to the empty layout
            // instead of the list.
            if (pageNumber == 1) {
                materialAdapter.refreshList(mCourseList)
                if(materialAdapter.itemCount==0){
                    mStateView.setEmptyResource(R.layout.view_material_main_empty)
                    mStateView.showEmpty()
                    // The second flag is true only while the adapter holds fewer or more items
                    // than totalCount. For example, 10 of 25 gives true, and 25 of 25 gives false.
                    enableRefresh(true,materialAdapter.itemCount!=totalCount)
                    return
                }
                mStateView.showContent()
                enableRefresh(true,materialAdapter.itemCount!=totalCount)
                return
            }
            // Later pages pass their batch to setList and then redraw the whole list.
            materialAdapter.setList(mCourseList)
            materialAdapter.notifyDataSetChanged()

            enableRefresh(true,materialAdapter.itemCount!=totalCount)
            return
        }
        // A failure on any page shows the empty layout and turns the second flag off.
        mStateView.setEmptyResource(R.layout.view_material_main_empty)
        mStateView.showEmpty()

        enableRefresh(true,false)

    }

    override fun shouldFitSystemWindows() = false
}
