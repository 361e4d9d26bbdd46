/*
 * Shows the goods-mark library for one algoCode taken from the "tab_message" extra, loading
 * records page by page through GoodsLibPresenter into a pull-to-refresh list, with a header that
 * shows the training status. Clicks and menu actions call the presenter or open child screens,
 * passing algoCode on as "tab_message". Results come back through the IGoodsLibView callbacks.
 * getGoodsLib fills the list and header, getGoodsReach feeds the training dialog and progress, and
 * getGoodsTrain switches the header to 0% training. pageNumber is shared state across these calls,
 * and isTrain carries the last training state from one reach result to the next.
 */
package com.teldatro.lib_good_mark.activity

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.GoodsLibAdapter
import com.teldatro.lib_good_mark.databinding.ActivityGoodsMarkLibBinding
import com.teldatro.lib_good_mark.iview.IGoodsLibView
import com.teldatro.lib_good_mark.presenter.GoodsLibPresenter
import com.teldatro.lib_good_mark.widget.BottomGoodsStandardDialog
import com.teldatro.lib_good_mark.widget.BottomGoodsTrainDialog
import com.teldatro.lib_good_mark.widget.BottomGoodsTrainFinishDialog
import com.teldatro.model.goodsmark.GoodsLibBean
import com.teldatro.model.goodsmark.GoodsReachBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil

/**
 * 货物标记库
 */
class GoodsLibActivity : BaseRefreshMvpActivity<IGoodsLibView, GoodsLibPresenter>(), IGoodsLibView {

    private lateinit var binding : ActivityGoodsMarkLibBinding
    private lateinit var pullRefreshBinding : PulltorefreshRecycleviewBinding

    lateinit var mAdapter: GoodsLibAdapter

    /**
     * Read from the intent in initViews and passed unchanged to every presenter call and child
     * screen; may be null if the extra is absent.
     */
    var algoCode : String? = null
    /**
     * Holds the training flag from the previous getGoodsReach result, so the next result can
     * detect when training has ended.
     */
    var isTrain = false

    /**
     * 1-based page index: refresh resets it to 1, load-more increments it before requesting, and
     * getLibFailure steps it back.
     */
    private var pageNumber = 1
    private var pageSize = 10

    //弹窗 达标详情
    var mGoodsStandardDialog: BottomGoodsStandardDialog? = null
    //开启训练
    var mGoodsTrainDialog: BottomGoodsTrainDialog? = null
    //训练完成奖杯
    var mGoodsTrainFinishDialog: BottomGoodsTrainFinishDialog? = null

    override fun provideViewBindingView(): View? {
        binding = ActivityGoodsMarkLibBinding.inflate(layoutInflater)
        // Binds the shared pull-to-refresh list views from the same root, so both bindings must
        // exist before initViews touches the recycler or stateview.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun dealClickAction(view: View?) {

    }

    override fun addEvents() {
        binding.btvStandardNotReach.setOnClickListener {
            // Taps within 600 ms of the previous one are ignored, so the dialog is not stacked by
            // double taps.
            if (CommonUtils.isFastRepeatClick(600)){
                return@setOnClickListener
            }
            // Created once on first tap and reused afterwards.
            if (mGoodsStandardDialog == null){
                mGoodsStandardDialog = BottomGoodsStandardDialog(this)
            }
            mGoodsStandardDialog?.showDialog()
        }
        binding.cslReachStandard.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            // The answer arrives in getGoodsReach, which fills the training dialog and updates
            // progress.
            presenter.getGoodsReach(this,algoCode)
        }
        binding.tvTrainFinish.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            readyGo(TrainRecordActivity::class.java,Bundle().apply { putString("tab_message",algoCode) })
        }
        binding.btvShoot.setOnClickListener {
            readyGo(CameraMarkActivity::class.java)
        }
    }

    override fun onRetry() {

    }
    override fun initViews() {
        super.initViews()
        algoCode = intent.getStringExtra("tab_message")
        title = getString(R.string.goods_lib)
        //渐变色
        binding.tvReachStandard.text = getString(R.string.goods_meets_train_standard,2)
        // Estimates the text width as text size times character count. For example, 14 px × 20
        // chars gives a 280 px gradient, and CLAMP keeps the end colour beyond that.
        val width: Float = binding.tvReachStandard.textSize * binding.tvReachStandard.text.length
        val mLinearGradient = LinearGradient(0f, 0f, width, 0f,
            intArrayOf(
                ContextCompat.getColor(this,R.color.color_FF1F11FF),
                ContextCompat.getColor(this,R.color.color_FFFF4B4B)
            ), null, Shader.TileMode.CLAMP)
        binding.tvReachStandard.paint.setShader(mLinearGradient)
        // The adapter hands back a string that becomes the title of the goods list screen.
        mAdapter = GoodsLibAdapter(this,callback = {
            readyGo(GoodsListActivity::class.java,Bundle().apply {
                putString("title",it)
                putString("tab_message",algoCode)
            })
        })
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshBinding.recycleview.adapter = mAdapter
        setRefresh(true)
    }

    override fun createPresenter(): GoodsLibPresenter {  return GoodsLibPresenter() }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getGoodsLib(this,algoCode,pageNumber,pageSize)
    }

    override fun loadMoreData() {
        // Incremented before the request so the request asks for the next page. If the load fails,
        // getLibFailure undoes the increment.
        pageNumber ++
        presenter.getGoodsLib(this,algoCode,pageNumber,pageSize)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.train_report)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the same record screen as tvTrainFinish, still returning the base result.
        if (item.itemId == R.id.action_commit) {
            readyGo(TrainRecordActivity::class.java,Bundle().apply {putString("tab_message",algoCode)})
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * For page 1, all three header views are hidden first and then exactly one status is chosen.
     * If isTrain is true, the screen shows progress. If canTrainCateNum is 3, it shows the
     * meets-standard panel with 3. If canTrainCateNum is 1 or null, it shows the not-reached
     * button.
     */
    override fun getGoodsLib(bean: GoodsLibBean) {
        setRefresh(false)
        if (pageNumber == 1) {
            binding.tvTrainFinish.isVisible = false
            binding.btvStandardNotReach.isVisible = false
            binding.cslReachStandard.isVisible = false
            val records = bean.list?.records
            if (records.isNullOrEmpty()){
                pullRefreshBinding.stateview.showEmpty()
                binding.llContent.isVisible = false
                binding.llEmpty.isVisible = true
                return
            }
            binding.llContent.isVisible = true
            binding.llEmpty.isVisible = false
            mAdapter.refreshList(records)
            if (bean.isTrain){//正在训练中
                binding.cslReachStandard.isVisible = true
                binding.tvReachStandard.text = getString(R.string.goods_train_ing,bean.trainCateNum)
                binding.progressBar.isVisible = true
                binding.tvProgress.isVisible = true
                // trainProgress is a fraction scaled to a percent and truncated by toInt. For
                // example, 0.456 becomes 45, and null becomes 0.
                binding.progressBar.progress = ((bean.trainProgress ?: 0.0) * 100).toInt()
                binding.tvProgress.text = "${((bean.trainProgress ?: 0.0) * 100).toInt()}%"
            } else {
                if ((bean.canTrainCateNum ?: 0) >= 2){
                    //达标
                    binding.cslReachStandard.isVisible = true
                    binding.tvReachStandard.text = getString(R.string.goods_meets_train_standard,bean.canTrainCateNum)
                    binding.progressBar.isVisible = false
                    binding.tvProgress.isVisible = false
                } else {
                    //未达标
                    binding.btvStandardNotReach.isVisible = true
                }
            }
            // The finished count is shown whatever the training state is, but only when it is
            // above zero.
            if ((bean.successCateNum ?: 0) > 0) {
                binding.tvTrainFinish.isVisible = true
                binding.tvTrainFinish.text = getString(R.string.goods_train_finish,bean.successCateNum)
            }
            return
        }
        // Pages after the first leave the header untouched and hand that page's records to the
        // adapter.
        mAdapter.list = bean.list?.records
        mAdapter.notifyDataSetChanged()
    }

    override fun getGoodsReach(bean: GoodsReachBean) {
        val list = bean.list
        // A null or empty list stops here, leaving the dialog, the progress and isTrain unchanged.
        if (list.isNullOrEmpty()) return
        //弹窗
        if (mGoodsTrainDialog == null){
            // Built once. Its goToTrain calls the presenter with the count chosen in the dialog,
            // and the reply lands in getGoodsTrain.
            mGoodsTrainDialog = BottomGoodsTrainDialog(this,object: BottomGoodsTrainDialog.OnDialogClickListener{
                override fun onItemClick() {

                }
                override fun goToTrain(goodsNum: Int) {
                    presenter.goodsTrain(this@GoodsLibActivity,algoCode,goodsNum)
                }
            })
        }
        mGoodsTrainDialog?.updateDate(bean)

        // While training, only the progress is updated. A change from training to not training
        // reloads page 1, so the header and list reflect the finished result.
        if (bean.isTrain){
            isTrain = true
            binding.progressBar.progress = ((bean.trainProgress ?: 0.0) * 100).toInt()
            binding.tvProgress.text = "${((bean.trainProgress ?: 0.0) * 100).toInt()}%"
        } else {
            if(isTrain){
                setRefresh(true)
            }
            isTrain = false
        }
    }

    /**
     * Called after training starts. It closes the dialog and switches the header to the training
     * state for goodsNum at 0%.
     */
    override fun getGoodsTrain(goodsNum: Int) {
        mGoodsTrainDialog?.dismissDialog()
        binding.btvStandardNotReach.isVisible = false
        binding.cslReachStandard.isVisible = true
        binding.tvReachStandard.text = getString(R.string.goods_train_ing,goodsNum)
        binding.progressBar.isVisible = true
        binding.tvProgress.isVisible = true
        binding.progressBar.progress = 0
        binding.tvProgress.text = "0%"
    }

    override fun getLibFailure(msg: String?) {
        setRefresh(false)
        // Page 1 is never decremented. A failed later page is stepped back so the next load-more
        // requests it again.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this,msg)
    }

    override fun getFailure(msg: String?) {
        // Other presenter failures only show the message and leave paging and refresh state as
        // they are.
        ToastUtil.showToast(this,msg)
    }

    override fun getIntentData(bundle: Bundle) {

    }


}
