/*
 * Shows a paged list of problems filtered by intent extras, and offers a manage mode where items
 * can be selected and then batch-rechecked or forwarded. initViews reads the extras, builds the
 * adapter and the recheck dialog, and starts a refresh. Each presenter response comes back through
 * getProblemList, which adds the page to problemBeanList and hands that list to the adapter. A
 * batch recheck first uploads any attachments through OssManager and then calls
 * presenter.dealWaitCheckBatch; a forward goes through ProblemForwardDialog and PromOperateApi.
 * Both end by reloading the list and posting CheckProblemOperateFinishedEvent, and selection is
 * kept on each item's isClick flag.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemChangeOAdapter
import com.teldatro.libproblem.databinding.ActivityProbelmStatisticsBinding
import com.teldatro.libproblem.fragment.ProblemForwardDialog
import com.teldatro.libproblem.iview.IProblemView
import com.teldatro.libproblem.presenter.ProblemPresenter
import com.teldatro.libproblem.widgets.ProblemRecheckDialog
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.SearchInfo
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Implements IProblemView so the presenter can report results through getProblemList,
 * dealCheckBatchSuccess and showDetailsError.
 */
class ProblemActivity : BaseMvpBindingActivity<IProblemView, ProblemPresenter, ActivityProbelmStatisticsBinding>()
    ,
    IProblemView {
    /**
     * Holds every page loaded since the last refresh, and the adapter is given this same list, so
     * clearing it in requestDataRefresh also empties what the adapter was given.
     */
    private var problemBeanList: MutableList<ProblemBean>? = null
    /**
     * Page counter that loadMoreData turns into an offset: on the third page pageNum is 2, so the
     * request starts at 2 * 20 = 40.
     */
    private var pageNum: Int = 0
    lateinit var adapter: ProblemChangeOAdapter
    /**
     * Result codes handed to the recheck dialog by the reject and pass buttons; initViews sets
     * them from the status filter.
     */
    var btnCancelType: Int = 0
    var btnSureType: Int = 0
    var shopId: Int = 0
    /**
     * Holds the selected IDs taken when forwarding starts, and is reset to empty when nothing is
     * selected.
     */
    var mProblemIds: String? = ""
    /**
     * Status filter from the "tab_message" extra; "3" and "5" choose the bulk button labels, and
     * "3", "5" or "-5" allow the manage menu.
     */
    var mProblemStatuses: String? = ""
    var problemType = -1
    var searchInfoBean: SearchInfo? = null
    /**
     * True while manage mode is on; onOptionsItemSelected flips it after changing the UI.
     */
    var manageAble: Boolean = false
    private var bottomRecheckDialog: ProblemRecheckDialog? = null
    var isFromDataManage: Boolean = false
    /**
     * Page size sent with every list request.
     */
    private val num = 20
    /**
     * True when the pending response answers a refresh and false for load-more; it decides whether
     * the adapter is cleared and whether an empty result shows the empty state.
     */
    private var ingRefresh: Boolean = false
    var historyId = -1
    var storeVisitTaskId: Int = -1
    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle) {
    }

    /**
     * Wires the bottom bar: select-all, forward, and the two bulk recheck buttons.
     */
    override fun addEvents() {
        binding.tvAllSelect.setOnClickListener {
            // Select-all works as a toggle: if every item is already selected, all are deselected;
            // otherwise all are selected.
            val all = adapter.isAllSelect()
            for (i in 0 until adapter.mList!!.size) {
                adapter.mList?.get(i)!!.isClick = !all
            }
            adapter.notifyDataSetChanged()
            updateSelect()
        }
        binding.tvForword.setOnClickListener {
            // Forwarding needs at least one selected item; the IDs are stored first because
            // showForword's callback reads mProblemIds later.
            if (!TextUtils.isEmpty(adapter.selectIds())) {
                mProblemIds = adapter.selectIds()
                showForword()
            } else {
                mProblemIds = ""
                ToastUtil.showToast(this@ProblemActivity, getString(R.string.please_select_forward_problem))
            }
        }

        binding.tvAllReject.setOnClickListener {
            if (!adapter.isHaveSelect()) {
                ToastUtil.showToast(this@ProblemActivity, R.string.please_select_rectification_first)
                return@setOnClickListener
            }
            // The dialog prompt is built from the selected count and the button's current label,
            // which onOptionsItemSelected sets according to the status.
            bottomRecheckDialog?.setSelect(getString(R.string.batch_recheck_select_str, adapter.selectNum(), binding.tvAllReject.text.toString()),
                binding.tvAllReject.text.toString(), btnCancelType)
            bottomRecheckDialog?.showDialog()
        }

        binding.tvAllPass.setOnClickListener {
            if (!adapter.isHaveSelect()) {
                ToastUtil.showToast(this@ProblemActivity, R.string.please_select_rectification_first)
                return@setOnClickListener
            }
            bottomRecheckDialog?.setSelect(getString(R.string.batch_recheck_select_str, adapter.selectNum(), binding.tvAllPass.text.toString()),
                binding.tvAllPass.text.toString(), btnSureType)
            bottomRecheckDialog?.showDialog()
        }
    }

    override fun initViews() {
        storeVisitTaskId = intent.getIntExtra("extra_id", -1)
        historyId = intent.getIntExtra("template_id", -1)
        shopId = intent.getIntExtra("id", 0)
        mProblemStatuses = intent.getStringExtra("tab_message")
        // The extra is cast only when present, so searchInfoBean stays null when no search filter
        // was passed.
        if (null != intent.getSerializableExtra("list")) searchInfoBean = intent.getSerializableExtra("list") as SearchInfo
        problemType = intent.getIntExtra("type", -1)
        isFromDataManage = intent.getBooleanExtra("boolean", false)
        setTitle(getString(R.string.btn_manage_problem))

        problemBeanList = ArrayList()
        binding.recycleview.layoutManager = LinearLayoutManager(this).also { it.orientation = LinearLayoutManager.VERTICAL }
        binding.recycleview.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Tapping a row flips its isClick flag, then redraws the list and the select-all icon.
        adapter = ProblemChangeOAdapter(this, 0, 0) { position: Int ->
            adapter.mList?.get(position)!!.isClick = !adapter.mList?.get(position)!!.isClick
            adapter.notifyDataSetChanged()
            updateSelect()
        }
        binding.recycleview.adapter = adapter
        adapter.storeVisitTaskId = storeVisitTaskId
        bottomRecheckDialog = ProblemRecheckDialog(this, object : ProblemRecheckDialog.OnDialogClickListener {
            // With no attachments the batch call is made at once with null media; otherwise the
            // files are uploaded first and the call is made from the upload callback.
            override fun onConfirmClick(result: Int, content: String?, picList: List<PicBo>) {
                if (!ListUtils.isEmpty(picList)) {
                    val picVideos: MutableList<ProblemPicVideoBean> = mutableListOf<ProblemPicVideoBean>()
                    picList?.forEach {
                        val photoVideo: ProblemPicVideoBean = ProblemPicVideoBean()
                        // type 99 marks a video attachment
                        if (it.type == 99) {
                            // Videos take their path from url and carry a duration, while images
                            // use the local path.
                            photoVideo.attachType = 1
                            photoVideo.path = it.url
                            photoVideo.videoTime = it.gettTime()
                        } else {
                            photoVideo.attachType = 0
                            photoVideo.path = it.path
                        }
                        picVideos.add(photoVideo)
                    }

                    // Attachment type 0 maps to OSS type 0, and any other type maps to OSS type 3.
                    val list = mutableListOf<OssFileModel>()
                    picVideos.forEach {
                        val model = OssFileModel()
                        if (it.getAttachType() == 0) {
                            model.type = 0
                        } else {
                            model.type = 3
                        }
                        model.url = it.getPath()
                        list.add(model)
                    }

                    OssManager.with(this@ProblemActivity).setPicList(list)
                        .setBusinessCode("inspection")
                        .setVideoGif(false)
                        .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        // Only an event of type 3 goes on to the batch call. Uploaded URLs are
                        // copied back by position, so the first returned file fills picVideos[0];
                        // this relies on the result list having the same order as the uploaded
                        // list and being no longer than it.
                        override fun onEvent(t: OssManagerEvent) {
                            RxBus.getDefault().clear()
                            if (t.type == 3) {
                                val picList: List<OssFileModel>? = t.picList
                                var i = 0
                                picList?.forEach {
                                    picVideos[i].url = it.url
                                    picVideos[i].thumbUrl = it.thumbUrl
                                    i++
                                }
                                presenter?.dealWaitCheckBatch(
                                    this@ProblemActivity, this@ProblemActivity, adapter.selectIds(),
                                    result, content, picVideos
                                )
                            }
                        }
                    }).start()
                    // Returning here keeps the no-attachment call below from also running.
                    return
                }
                presenter?.dealWaitCheckBatch(this@ProblemActivity, this@ProblemActivity, adapter.selectIds(), result, content, null)
            }

            override fun onCancelClick() {
            }

        })
        // Status "3" makes the buttons pass and reject; any other status uses finish and resolved.
        if (mProblemStatuses == "3") {
            btnSureType = bottomRecheckDialog?.PROBLEM_PASS!!
            btnCancelType = bottomRecheckDialog?.PROBLEM_REJECT!!
        } else {
            btnSureType = bottomRecheckDialog?.PROBLEM_FINISH!!
            btnCancelType = bottomRecheckDialog?.PROBLEM_RESOLVED!!
        }
        // Starts the first load, since nothing else in this class requests the list at start-up.
        setRefresh(true, 400)
    }

    override fun createPresenter(): ProblemPresenter? {
        return ProblemPresenter()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Starts again from offset 0 and empties the accumulated list before asking the presenter for
     * the first page.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 0
        ingRefresh = true
        problemBeanList!!.clear()
        presenter!!.getProblemList(this, historyId, shopId, mProblemStatuses, searchInfoBean, problemType, pageNum, num)
    }

    /**
     * Sets ingRefresh to false so the response is added to the rows already shown rather than
     * replacing them.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        ingRefresh = false
        pageNum++
        presenter!!.getProblemList(this, historyId, shopId, mProblemStatuses, searchInfoBean, problemType, pageNum * num, num)
    }

    /**
     * The manage item shows only for type 0 or data-manage entry, a forwardable status, and either
     * the batch-transfer privilege or a matching config. For example, type 0 with status "5" and
     * rectify-reform enabled shows it even without the privilege.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right, menu)
        mTranspondMenu = menu.findItem(R.id.action_commit)
        mTranspondMenu?.title = getString(R.string.pic_center_str_manager)
        if (mTranspondMenu != null) {
            mTranspondMenu?.isVisible =
                (problemType == 0 || isFromDataManage) && isHasForword() && (LoginUtils.isPrivileges("PROBLEM_DATA_MANAGE_BATCH_TRANS")
                    || ((CompanyConfigUtils.getProblemBatchCheck(this) && mProblemStatuses == "3")
                    || (CompanyConfigUtils.getProblemRectifyReform(this) && mProblemStatuses == "5")))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_commit) {
            // Entering manage mode turns off pull-to-refresh and shows the bottom bar; leaving
            // restores both and hides the whole bar.
            if (!manageAble) {
                enableRefresh(false, true)
                mTranspondMenu?.title=getString(R.string.cancel)
                binding.clBottom.visibility = View.VISIBLE
                adapter.manageAble = true
                adapter.notifyDataSetChanged()
                // The bulk buttons are made visible only when the status and company config match,
                // and they are not hidden again when manage mode ends.
                if (mProblemStatuses == "3") {
                    if (CompanyConfigUtils.getProblemBatchCheck(this)) {
                        binding.tvAllReject.visibility = View.VISIBLE
                        binding.tvAllPass.visibility = View.VISIBLE
                        binding.tvAllReject.text = getString(R.string.all_reject)
                        binding.tvAllPass.text = getString(R.string.all_pass)
                    }
                } else if (mProblemStatuses == "5") {
                    if (CompanyConfigUtils.getProblemRectifyReform(this)) {
                        binding.tvAllReject.visibility = View.VISIBLE
                        binding.tvAllPass.visibility = View.VISIBLE
                        binding.tvAllReject.text = getString(R.string.problem_refuses_rectification)
                        binding.tvAllPass.text = getString(R.string.problem_complete_rectification)
                    }
                }
            } else {
                enableRefresh(true, true)
                mTranspondMenu?.title =getString(R.string.pic_center_str_manager)
                binding.clBottom.visibility = View.GONE
                adapter.manageAble = false
                adapter.notifyDataSetChanged()
            }
            manageAble = !manageAble
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * An empty or null page clears the list only after a refresh; after load-more it leaves the
     * existing rows untouched. A non-empty page is appended, and the adapter gets the full
     * accumulated list again.
     */
    override fun getProblemList(problemBeans: List<ProblemBean>?) {
        setRefresh(false)
        if (problemBeans == null || problemBeans.size == 0) {
            if (ingRefresh) {
                binding.stateview.showEmpty()
                adapter.clearList()
                adapter.notifyDataSetChanged()
            }
        } else {
            problemBeanList!!.addAll(problemBeans)
            if (ingRefresh) {
                binding.stateview.showContent()
                adapter.clearList()
            }
            adapter.list = problemBeanList
            adapter.notifyDataSetChanged()
        }
        // Runs on every response so the select-all icon matches the new rows.
        updateSelect()
    }

    /**
     * After a successful batch recheck, closes the dialog, reloads from the first page and tells
     * listeners about the change.
     */
    override fun dealCheckBatchSuccess() {
        bottomRecheckDialog?.dismissDialog()
        requestDataRefresh()
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
    }

    /**
     * Also stops the refresh indicator so a failed load does not leave it spinning.
     */
    override fun showDetailsError(msg: String?) {
        setRefresh(false)
        ToastUtil.showToast(this@ProblemActivity, msg)
    }

    var mTranspondMenu: MenuItem? = null

    /**
     * Shows the checked icon only while the adapter reports that every item is selected.
     */
    fun updateSelect() {
        if (adapter.isAllSelect()) {
            binding.tvAllSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_contact_select, 0, 0, 0)
        } else {
            binding.tvAllSelect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_contact_unselect, 0, 0, 0)
        }
    }

    /**
     * Forwarding and manage mode are allowed only for statuses "3", "5" and "-5"; a null status
     * gives false.
     */
    fun isHasForword(): Boolean {
        if (mProblemStatuses != null) {
            return mProblemStatuses == "3" || mProblemStatuses == "5" || mProblemStatuses == "-5"
        }
        return false
    }

    var problemForwardDialog: ProblemForwardDialog? = null

    /**
     * Opens the forward dialog for the shops of the selected items. Its onForward posts
     * mProblemIds, the IDs stored when the forward button was pressed, not the selection at
     * confirm time.
     */
    fun showForword() {
        problemForwardDialog = ProblemForwardDialog.getInstance(adapter.selectShopIds(), object : ProblemForwardDialog.IProblemActionListener {

            override fun onForward(
                forwardUserId: String,
                copyUserIds: String,
                message: String) {
                // The picker closes before the request starts, and a loading dialog covers the
                // call until one of the callbacks closes it.
                problemForwardDialog!!.dismiss()
                PromOperateApi.getInstance().postForward(PromOperateParamSet.postForward(this@ProblemActivity as HttpCycleContext, mProblemIds,
                    message, forwardUserId, copyUserIds), object : OnResponseCallback<Any?>() {
                    override fun onStart() {
                        super.onStart()
                        startDialog(getString(R.string.dialog_load_message))
                    }

                    override fun onSuccess(`object`: Any?) {
                        super.onSuccess(`object`)
                        closeDialog()
                        try {
                            // A successful forward reloads the list and sends the same event as a
                            // batch recheck, so other screens can update.
                            requestDataRefresh()
                            EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(code: String?, errorMessage: String?) {
                        super.onSuccessError(code, errorMessage)
                        closeDialog()
                        try {
                            ToastUtil.showToast(this@ProblemActivity, errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        closeDialog()
                        try {
                            ToastUtil.showToast(this@ProblemActivity, msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

            override fun onDismiss() {
                problemForwardDialog!!.dismiss()
            }
        })
        problemForwardDialog!!.show(supportFragmentManager, "ProblemActivity")
    }

    override fun onClick(v: View) {
    }

}
