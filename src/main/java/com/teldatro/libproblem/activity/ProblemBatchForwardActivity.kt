/*
 * Shows a paged, pull-to-refresh list of problems filtered by problemType, lets the user select
 * rows one at a time or all at once, and forwards the selected problems in one batch. Refresh and
 * load-more ask the presenter for a page, and the presenter answers through getProblemList. The
 * forward button saves the selected ids in mProblemIds and asks the server whether any of them are
 * under forward review. Only when the server reports none does showForword open the dialog, whose
 * post reuses mProblemIds. After a successful forward, or a CheckProblemOperateFinishedEvent, the
 * list reloads.
 */
package com.teldatro.libproblem.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemRecheckAdapter
import com.teldatro.libproblem.databinding.ActivityProblemBatchForwardBinding
import com.teldatro.libproblem.fragment.ProblemForwardDialog
import com.teldatro.libproblem.iview.IProblemBatchForwardView
import com.teldatro.libproblem.presenter.ProblemBatchForwardPresenter
import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ProblemBatchForwardActivity : BaseRefreshMvpActivity<IProblemBatchForwardView, ProblemBatchForwardPresenter>(),
        IProblemBatchForwardView {

    /**
     * Holds the loaded problems and each item's isClick selection flag, which the header's count
     * and all-select icon are computed from.
     */
    lateinit var adapter: ProblemRecheckAdapter

    /**
     * Zero-based page index. Page 0 replaces the list and any higher page appends to it.
     * requestDataRefresh resets it and loadMoreData increments it before each request.
     */
    private  var mPage: Int = 0

    /**
     * Set from the current selection when the forward button is tapped and read again in
     * showForword's post, so the ids sent are the ones selected at that tap.
     */
    private var mProblemIds: String = ""

    private val mLimit = 20

    // 查询的问题类型
    private val problemType = "-5,5,3,-3"

    /**
     * Created in showForword; both listener callbacks dismiss it through this reference.
     */
    private var problemForwardDialog: ProblemForwardDialog? = null

    lateinit var binding: ActivityProblemBatchForwardBinding
    lateinit var pullBinding: PulltorefreshRecycleviewBinding

    override fun provideViewBindingView(): View {
        binding = ActivityProblemBatchForwardBinding.inflate(layoutInflater)
        // Binds the pull-to-refresh views (recycleview, stateview) that sit inside this activity's
        // root layout.
        pullBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun getIntentData(bundle: Bundle) {

    }


    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.batch_forward))
        binding.tvSelectNum.text = getString(R.string.selected_num,0)
        // Row click flips that item's isClick, redraws only that row, then updates the header
        // count and icon.
        adapter = ProblemRecheckAdapter(this, {
            val item = adapter.mList[it]
            item.isClick = !item.isClick
            adapter.notifyItemChanged(it)
            updateSelect()
        },{ id, _ ->
            val intent = Intent(this, ProblemDetailNewActivity::class.java)
            val bundle = Bundle().apply {
                putString("INTENT_ROOT_ID_TAG", "$id")
                putBoolean("boolean", false)
            }
            intent.putExtras(bundle)
            startActivity(intent)
        })
        pullBinding.recycleview.layoutManager = LinearLayoutManager(this)
        pullBinding.recycleview.adapter = adapter
        setRefresh(true)
    }

    override fun createPresenter(): ProblemBatchForwardPresenter {
        return ProblemBatchForwardPresenter()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Turns the second flag back on, because getProblemList switches it off once every item
        // has been loaded.
        enableRefresh(true, true)
        mPage = 0
        presenter?.getProblemList(this, this, mPage, mLimit, problemType)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        mPage++
        presenter?.getProblemList(this, this, mPage, mLimit, problemType)
    }

    override fun addEvents() {
        binding.tvAllSelect.setOnClickListener {
            // Toggle rule: if every item is already selected, all are cleared; otherwise all are
            // selected. For example, with 3 of 5 selected, a tap selects all 5, and a second tap
            // clears them.
            val allSelect = adapter.isAllSelect()
            adapter.mList?.forEach {
                if (it != null) {
                    it.isClick = !allSelect
                }
            }
            adapter.notifyDataSetChanged()
            updateSelect()
        }
        binding.btvForward.setOnClickListener {
            // An empty id string means nothing is selected, so only a toast is shown and no
            // request is made.
            mProblemIds = adapter.selectIds()
            if (mProblemIds.isNotEmpty()) {
                hasForwardReview(this, this, mProblemIds)
            } else {
                ToastUtil.showToast(this, getString(R.string.please_select_forward_problem))
            }
        }
    }

    override fun onRetry() {
    }

    /**
     * Page 0 replaces the list, or empties it and shows the empty state. Later pages are appended.
     * Load-more is switched off once mTotalCount no longer exceeds the loaded count. With a total
     * of 45 and a page size of 20, the counts go 20, 40, 45, and 45 <= 45 ends paging.
     */
    override fun getProblemList(mTotalCount: Int, mListData: List<ProblemBean>?) {
        setRefresh(false)
        if (mPage == 0) {
            enableRefresh(true, true)
            if (!ListUtils.isEmpty(mListData)) {
                pullBinding.stateview.showContent()
                adapter.clearList()
                adapter.setList(mListData!!)
                adapter.notifyDataSetChanged()
            } else {
                adapter.clearList()
                adapter.notifyDataSetChanged()
                pullBinding.stateview.showEmpty()
            }
            // A new first page changes which items exist, so the selected count and the all-select
            // icon are recomputed.
            updateSelect()
            if (mTotalCount <= adapter.itemCount) {
                enableRefresh(true, false)
            }
        } else {
            // An empty later page changes nothing, so load-more stays enabled.
            if (!ListUtils.isEmpty(mListData)) {
                adapter.list.addAll(mListData!!)
                adapter.notifyDataSetChanged()
                if (mTotalCount <= adapter.itemCount) {
                    enableRefresh(true, false)
                }
            }
        }
    }

    override fun showDetailsError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }


    /**
     * Syncs the header: the select icon appears only when adapter.isAllSelect() is true, and the
     * text shows adapter.selectNum().
     */
    fun updateSelect() {
        if (adapter.isAllSelect()) {
            binding.tvAllSelect.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ico_contact_select,
                    0,
                    0,
                    0
            )
        } else {
            binding.tvAllSelect.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ico_contact_unselect,
                    0,
                    0,
                    0
            )
        }

        binding.tvSelectNum.text = getString(R.string.selected_num, adapter.selectNum())
    }

    override fun dealClickAction(v: View) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(checkProblemOperateFinishedEvent: CheckProblemOperateFinishedEvent?) { //问题操作完成后刷新列表
        if (null != checkProblemOperateFinishedEvent) {
            setRefresh(true)
        }
    }

    /**
     * The dialog is built with the selected shop ids. On confirm it closes and posts a forward of
     * mProblemIds with the chosen forward user, copy users and message. A loading dialog opens on
     * start and closes on success, on server error and on failure. Only success reloads the list;
     * the other two show the error message.
     */
    private fun showForword(){
        problemForwardDialog = ProblemForwardDialog.getInstance(adapter.selectShopIds(), object: ProblemForwardDialog.IProblemActionListener {
            override fun onForward(forwardUserId: String, copyUserIds: String, message: String) {
                problemForwardDialog!!.dismiss();
                val thisactivity = this@ProblemBatchForwardActivity
                PromOperateApi.getInstance().postForward(
                        PromOperateParamSet.postForward(
                                this@ProblemBatchForwardActivity,
                                mProblemIds, message, forwardUserId, copyUserIds
                        ), object : OnResponseCallback<Any?>() {
                    override fun onStart() {
                        super.onStart()
                        thisactivity.startDialog(thisactivity.getString(R.string.dialog_load_message))
                    }

                    override fun onSuccess(`object`: Any?) {
                        super.onSuccess(`object`)
                        thisactivity.closeDialog()
                        try {
                            setRefresh(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        thisactivity.closeDialog()
                        try {
                            ToastUtil.showToast(thisactivity, errorMessage)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, errorMessage: String?) {
                        super.onFailure(errorCode, errorMessage)
                        thisactivity.closeDialog()
                        try {
                            ToastUtil.showToast(thisactivity, errorMessage)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

            override fun onDismiss() {
                problemForwardDialog!!.dismiss();
            }
        })
        problemForwardDialog!!.show(supportFragmentManager, "ProblemForwardFragment")
    }

    /**
     * Checks with the server whether any of problemIds are under forward review. The response is
     * JSON. If isError is true, the server's message is shown. If data is exactly "[]", the
     * forward dialog opens. Any other data, including a missing field, which optString returns as
     * "", shows the not-forwardable toast. A missing isError counts as false.
     */
    fun hasForwardReview(activity: Activity, httpCycleContext: HttpCycleContext, problemIds: String){
        val thisactivity = this@ProblemBatchForwardActivity
        PromOperateApi.getInstance().hasForwardReview(
            PromOperateParamSet.hasForwardReview(
                httpCycleContext,
                problemIds
            ), object : OnResponseCallback<String>(activity, R.string.loading_tips) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val JSONObject = JSONObject(s);

                    val bool = JSONObject.optBoolean("isError");
                    val message = JSONObject.optString("message");

                    if (!bool){
                        val data = JSONObject.optString("data")
                        // With org.json, optString returns an empty JSON array as the text "[]",
                        // so this matches an empty result list.
                        if (data == "[]"){
                            showForword()
                        }else{
                            ToastUtil.showToast(thisactivity, getString(R.string.problem_not_forwarded_for_approved))
                        }
                    }else{
                        ToastUtil.showToast(thisactivity, message)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(thisactivity,  errorMessage)
                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                    ToastUtil.showToast(thisactivity, errorMessage)
                }
            })
    }


}
