/*
 * Shows a map's detail: its cover image, name, participation counts, status, description,
 * certification list and creator. addContentView inflates the binding, and initViews then reads
 * the map id from the MAP_ID extra and sets up the toolbar and list. requestDataRefresh passes
 * that id to the presenter's getMapDetail, and getPostMapDetail receives the loaded bean and fills
 * the bound views. onResume calls initRefresh each time the screen comes back to the front.
 */
package com.teldatro.train.ui.map.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MapDetailBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityPostMapDetailDescriptionBinding
import com.teldatro.train.ui.map.adapter.PostMapDetailDescriptionAdapter
import com.teldatro.train.ui.map.iview.PostMapDetailDescriptionView
import com.teldatro.train.ui.map.presenter.IPostMapDetailDescriptionPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.scwang.smart.refresh.header.MaterialHeader

class PostMapDetailDescriptionActivity :
    BaseRefreshMvpActivity<PostMapDetailDescriptionView?, IPostMapDetailDescriptionPresenter>(),
    PostMapDetailDescriptionView {

    /**
     * Defaults to 0 and stays 0 when the MAP_ID extra is missing; that value is still sent to the
     * presenter.
     */
    private var id = 0
    /**
     * Assigned in addContentView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityPostMapDetailDescriptionBinding
    private lateinit var adapter: PostMapDetailDescriptionAdapter

    override fun addContentView() {
        mBinding = ActivityPostMapDetailDescriptionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun createPresenter(): IPostMapDetailDescriptionPresenter {
        return IPostMapDetailDescriptionPresenter()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.toolbar, false)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initViews() {
        super.initViews()
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        // The id is read here because getIntentData has an empty body.
        id = intent.getIntExtra(MAP_ID, 0)
        mBinding.toolbar.navigationIcon =
            ContextCompat.getDrawable(mContext, R.drawable.sales_top_back_button)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        adapter = PostMapDetailDescriptionAdapter(this)
        mBinding.rvRankDec.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvRankDec.setAdapter(adapter)
    }

    override fun getIntentData(bundle: Bundle) {}

    override fun onRetry() {

    }

    override fun addEvents() {

    }

    override fun dealClickAction(view: View?) {
    }

    override fun getPostMapDetail(bean: MapDetailBean?) {
        // The refresh indicator is stopped before the null check, so it also stops when no bean
        // arrives; a null bean leaves every view unchanged.
        setRefresh(false)
        if (bean != null) {
            ImageLoader.load(
                this@PostMapDetailDescriptionActivity,
                bean.coverUrl,
                mBinding.ivMapCover
            )
            mBinding.tvMapName.text = bean.mapName
            // The format fills the string's placeholders in order, jobNumber first and then
            // peopleNumber.
            mBinding.tvMapCalculate.text =
                java.lang.String.format(
                    getString(R.string.train_map_participate_number_v_str),
                    bean.jobNumber, bean.peopleNumber
                )
            // Only status 1 counts as in progress; any other value, 0 included, shows the
            // not-doing text in grey.
            if (bean.status == 1) {
                mBinding.tvMapStatus.text = getString(R.string.train_str_doing)
                mBinding.tvMapStatus.setTextColor(
                    ContextCompat.getColor(
                        this@PostMapDetailDescriptionActivity,
                        R.color.main_text_yellow_color
                    )
                )
            } else {
                mBinding.tvMapStatus.text = getString(R.string.train_str_not_doing)
                mBinding.tvMapStatus.setTextColor(
                    ContextCompat.getColor(
                        this@PostMapDetailDescriptionActivity, R.color.color_B2B2B2
                    )
                )
            }
            // The description section is made visible only once a non-null bean has arrived.
            mBinding.llMapDes.visibility = View.VISIBLE
            mBinding.tvMapDetailDes.text = bean.description
            // When ListUtils reports the list empty, refreshList is skipped, so rows from an
            // earlier load stay in the adapter.
            if (!ListUtils.isEmpty(bean.trainingJobCertifications)) {
                adapter.refreshList(bean.trainingJobCertifications)
            }
            mBinding.tvProjectInCharge.text = bean.creator
        }
    }

    override fun requestDataRefresh() {
        presenter.getMapDetail(this, id)
    }

    companion object {
        /**
         * The intent extra key under which callers must pass the map id as an Int.
         */
        const val MAP_ID = "MAP_ID"
    }

    override fun onResume() {
        super.onResume()
        // initRefresh runs on every resume, not only when the screen is first created.
        initRefresh()
    }
}
