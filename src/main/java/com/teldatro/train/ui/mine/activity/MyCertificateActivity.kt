/*
 * Shows the user's certificates in a three-column grid, ten per request, filtered by sourceType
 * and sourceProjectId from the intent. Because onResume calls initRefresh, the list reloads every
 * time the screen comes back to the front, for example after returning from a certificate's detail
 * screen. Tapping a certificate passes it under "INFO" to the detail screen. Responses arrive in
 * myCertificateList, which replaces or extends the list on success and steps the page number back
 * on failure.
 */
package com.teldatro.train.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.model.train.CertificateInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMyCertificateBinding
import com.teldatro.train.ui.mine.adapter.MyCertificateAdapter
import com.teldatro.train.ui.mine.presenter.MyCertificateListPresenter
import com.teldatro.train.ui.mine.view.IMyCertificateView
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class MyCertificateActivity : BaseRefreshMvpActivity<IMyCertificateView, MyCertificateListPresenter>(), IMyCertificateView {

    private lateinit var mBinding: ActivityMyCertificateBinding
    private lateinit var adapter:MyCertificateAdapter
    private var sourceType = 0
    private var sourceProjectId=0

    private  val pageSize = 10
    private var pageNumber = 1
    override fun createPresenter() = MyCertificateListPresenter()

    override fun dealClickAction(v: View?) {

    }

    override fun addEvents() {
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun getIntentData(bundle: Bundle?) {
        // Bundle.getInt yields 0 for a missing key, and a null bundle also falls back to 0, so
        // both filters default to 0.
        sourceType = bundle?.getInt("sourceType") ?: 0
        sourceProjectId = bundle?.getInt("sourceProjectId") ?: 0
    }

    override fun onRetry() {

    }

    override fun addContentView() {
        mBinding = ActivityMyCertificateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).apply {
            setShowBezierWave(false)
        })
        // The lambda receives the tapped certificate, which is put into the bundle as a
        // Serializable.
        adapter= MyCertificateAdapter(this){
            val bundle = Bundle()
            bundle.putSerializable("INFO",it)
            IntentUtils.readyGo(this,MyCertificateDetailActivity::class.java,bundle)
        }
        val gridLayoutManager=GridLayoutManager(this,3)

        // Inside run, a plain `adapter` would name the RecyclerView's own property, so the
        // activity's field is qualified with this@MyCertificateActivity.
        mBinding.rvCertificatesList.run {
            layoutManager=gridLayoutManager

            adapter=this@MyCertificateActivity.adapter
        }

    }

    override fun onResume() {
        super.onResume()
        initRefresh()
    }


    override fun requestDataRefresh() {
        pageNumber = 1
        // This presenter takes the page number before the page size.
        presenter.getMyCertificate(this,pageNumber,pageSize,sourceType,sourceProjectId)

    }

    override fun loadMoreData() {
        pageNumber++
        presenter.getMyCertificate(this,pageNumber,pageSize,sourceType,sourceProjectId)
    }

    override fun myCertificateList(certificates: List<CertificateInfo?>?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess) {
            if (pageNumber == 1) {
                adapter.refreshList(certificates)
                adapter.notifyDataSetChanged()
                if(adapter.itemCount==0){
                   mStateView.setEmptyResource(R.layout.view_no_certificate)
                   mStateView.showEmpty()
                   // An empty first page turns the second flag off.
                   enableRefresh(true,false)
                   return
                }
                mStateView.showContent()

                // No total count comes back, so after a non-empty page the second flag is simply
                // set true.
                enableRefresh(true,true)
                return
            }
            adapter.setList(certificates)
            adapter.notifyDataSetChanged()
            enableRefresh(true, true)
            return
        }
        // After a failed load-more the page number steps back so the next attempt asks for the
        // same page. For example, failing on page 3 returns it to 2, and the next load requests 3
        // again. Page 1 stays 1, and the state view is left as it was.
        if (pageNumber > 1) pageNumber--
        ToastUtil.showToast(this,getString(R.string.train_flow_none))
    }

}
