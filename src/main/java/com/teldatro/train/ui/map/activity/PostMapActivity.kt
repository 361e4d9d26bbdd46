/*
 * Shows a vertical list of MapBean items and opens the detail screen for the one tapped, passing
 * its id under PostMapDetailActivity.MAP_ID. Data arrives in two steps: requestDataRefresh asks
 * the presenter for the list, and the presenter answers through getPostMapList, which stops the
 * refresh indicator and hands the list to the adapter. The binding has to be inflated in
 * addContentView before initViews, because initViews reads mBinding.
 */
package com.teldatro.train.ui.map.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.MapBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityPostMapBinding
import com.teldatro.train.ui.map.adapter.PostMapAdapter
import com.teldatro.train.ui.map.iview.PostMapView
import com.teldatro.train.ui.map.presenter.IPostMapListPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class PostMapActivity : BaseRefreshMvpActivity<PostMapView, IPostMapListPresenter>(), PostMapView {
    private lateinit var mBinding: ActivityPostMapBinding
    /**
     * Assigned only in initViews, so a getPostMapList callback arriving before initViews would
     * fail on the uninitialized lateinit.
     */
    private lateinit var adapter: PostMapAdapter;
    override fun createPresenter(): IPostMapListPresenter {
        return IPostMapListPresenter()
    }

    override fun addContentView() {
        mBinding = ActivityPostMapBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.train_my_study_map));
        val context: Context = this;
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(context).setShowBezierWave(false));
        adapter = PostMapAdapter(this, object : PostMapAdapter.ClickCallBack {
            override fun clickFunc(bean: MapBean) {
                val bundle = Bundle();
                // This key is the one PostMapDetailActivity reads with getIntExtra, falling back
                // to -1 when it is absent.
                bundle.putInt(PostMapDetailActivity.MAP_ID, bean.id);
                IntentUtils.readyGo(this@PostMapActivity, PostMapDetailActivity::class.java, bundle);
            }
        });
        mBinding.rvPostMap.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvPostMap.adapter = adapter;
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onRetry() {
    }
    override fun requestDataRefresh() {
        presenter.getPostMapList(this);
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume rather than once, so the refresh setup runs again each time the
        // screen returns to the foreground.
        initRefresh()
    }

    override fun getPostMapList(list: List<MapBean>?) {
        // The indicator is stopped before the check, so it also stops when a null or empty list
        // arrives; in that case the adapter keeps the rows it already had.
        setRefresh(false);
        if (list != null && !ListUtils.isEmpty(list)) {
            adapter.refreshList(list)
        }
    }
}
