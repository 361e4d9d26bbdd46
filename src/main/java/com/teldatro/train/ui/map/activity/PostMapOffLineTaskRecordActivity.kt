/*
 * Shows the offline task records for the id passed in the intent, and opens the offline detail
 * screen for a tapped record. addContentView inflates the binding, and it must run before
 * initViews touches mBinding. initViews then reads the id, builds the adapter with its click
 * handler, attaches it to the list and asks the presenter for records. The presenter answers
 * through getRecList, which hands a non-empty list to the adapter.
 */
package com.teldatro.train.ui.map.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.OffRec
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityPostMapOfflineRecordBinding
import com.teldatro.train.ui.map.adapter.PostMapDetailOfflineTaskAdapter
import com.teldatro.train.ui.map.iview.PostMapDetailOffLineTaskRecordView
import com.teldatro.train.ui.map.presenter.IPostMapOffLineRecListPresenter
import com.teldatro.train.ui.offline.activity.OffLineDetailActivity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

class PostMapOffLineTaskRecordActivity : BaseMvpActivity<PostMapDetailOffLineTaskRecordView, IPostMapOffLineRecListPresenter>(),
    PostMapDetailOffLineTaskRecordView {

    /**
     * Id taken from the CER_ID_R extra; it stays 0 when the extra is absent, and that 0 is still
     * sent to the presenter.
     */
    private var id = 0
    private lateinit var adapter : PostMapDetailOfflineTaskAdapter
    private lateinit var mBinding: ActivityPostMapOfflineRecordBinding

    override fun addContentView() {
        mBinding = ActivityPostMapOfflineRecordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    /**
     * The bundle is not used; the id is read from the activity's own intent in initViews instead.
     */
    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): IPostMapOffLineRecListPresenter {
        return IPostMapOffLineRecListPresenter()
    }

    override fun initViews() {
        setTitle(getString(R.string.train_map_offline_record))
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        id = intent.getIntExtra(CER_ID_R,0)

        adapter = PostMapDetailOfflineTaskAdapter(this,object : PostMapDetailOfflineTaskAdapter.ClickCallBack{
            override fun clickFunc(bean: OffRec) {

                // A record lacking either time only shows a toast, so a record with startTime set
                // but endTime null still toasts and does not navigate.
                if (null == bean.startTime || null == bean.endTime){
                    ToastUtil.showToast(this@PostMapOffLineTaskRecordActivity,getString(R.string.train_not_yet_have_offline_time))
                }else{
                    val bundle = Bundle()
                    // The detail screen receives page index 0 and the record's taskScheduleId as
                    // its only extras.
                    bundle.putInt("SIGN_CURRENT_PAGE", 0)
                    bundle.putInt("SCHEDULE_ID",bean.taskScheduleId)
                    IntentUtils.readyGo(this@PostMapOffLineTaskRecordActivity, OffLineDetailActivity::class.java, bundle)
                }

            }
        })

        mBinding.rvTypeTaskItem.layoutManager = LinearLayoutManager(this@PostMapOffLineTaskRecordActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.rvTypeTaskItem.adapter = adapter

        // Runs after the adapter is created and attached, so a reply to getRecList never meets an
        // uninitialized lateinit adapter.
        getPresenter().getRecList(this,id)
    }

    override fun getRecList(data: List<OffRec>?) {
        data?.let {
            // Null or empty data leaves the previously shown rows untouched rather than clearing
            // the list.
            if (!ListUtils.isEmpty(it)){
                adapter.refreshList(it)
            }
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    companion object{
        /**
         * Intent key under which callers pass the int id read in initViews.
         */
        const val CER_ID_R = "CER_ID_R"
    }
}
