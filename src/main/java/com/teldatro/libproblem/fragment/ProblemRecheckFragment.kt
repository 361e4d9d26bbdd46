/*
 * Shows a paged list of problems with one status, lets the user tick rows, and submits the ticked
 * ones in one batch with a chosen pass or reject code, optional remark and optional attachments.
 * requestDataRefresh and loadMoreData both end in the private getProblemList, which posts the
 * status, the page offset and the filter fields that getParams builds from allList. The response
 * goes into the overriding getProblemList(total, list), which either replaces the adapter contents
 * (page 0) or appends to them, and then calls updateSelect. A batch button first checks that
 * something is ticked, then sets up the shared ProblemRecheckDialog with a code. On confirm, any
 * attachments are uploaded, their URLs are written back by index, and presenter.dealWaitCheckBatch
 * is called; its success callback dismisses the dialog and reloads. mPage, mTotalCount,
 * problemType and allList are shared by every request, and initView must run before anything
 * touches adapter or the dialog.
 */
package com.teldatro.libproblem.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.adapter.ProblemRecheckAdapter
import com.teldatro.libproblem.databinding.ActivityProblemReviewBinding
import com.teldatro.libproblem.iview.IProblemRecheckView
import com.teldatro.libproblem.presenter.ProblemRecheckPresenter
import com.teldatro.libproblem.widgets.ProblemRecheckDialog
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.NewProblemChangeResult
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

/**
 * Implements IProblemRecheckView, and the fragment passes itself to the presenter as that view, so
 * batch results come back through dealCheckBatchSuccess and showDetailsError.
 */
class ProblemRecheckFragment : BaseRefreshMvpFragment<IProblemRecheckView, ProblemRecheckPresenter>() ,IProblemRecheckView{
    /**
     * Assigned in initView; updateSelect, loadMoreData and the list callback all read it, so none
     * of them may run before initView.
     */
    lateinit var adapter: ProblemRecheckAdapter
    /**
     * Sent as problemStatuses on every request. In initView, 5 and 3 also choose the button labels
     * and the dialog codes; any other value leaves both codes at 0.
     */
    private var problemType = 0
    /**
     * Zero-based page index; the request offset is mPage * mLimit, e.g. page 2 asks from index 40.
     */
    private var mPage = 0
    private val mLimit = 20
    /**
     * Filter groups from refreshProblemList(list); while empty or null, getParams sends only a
     * timeRange of 30 instead of the filter fields.
     */
    private var allList: List<ProblemFilterResult>? = java.util.ArrayList()
    /**
     * Total reported by the server. loadMoreData and getProblemList compare it with
     * adapter.itemCount to tell whether more pages remain.
     */
    private var mTotalCount =0
    /**
     * Told through hideForward after every selection change; it stays null when the instance was
     * not built by getInstance.
     */
    private var callback: IRecheckCallBack? = null
    /**
     * Created once in initView and shared by both batch buttons; each press reconfigures it with
     * setSelect before showing it.
     */
    private var bottomRecheckDialog : ProblemRecheckDialog?= null
    /**
     * Assigned only on the first onCreateView, when rootView is still null.
     */
    private lateinit var binding : ActivityProblemReviewBinding

    companion object{
        private const val TAG : String = "ProblemChangeFragment"
        @JvmStatic
        fun getInstance(problemType: Int, callBack: IRecheckCallBack):ProblemRecheckFragment{
            return ProblemRecheckFragment().also {
                it.problemType = problemType
                it.callback = callBack
            }
        }
    }
    /**
     * Inflates only when rootView is null, so later calls return the same cached view tree and
     * binding keeps pointing at it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(rootView == null){
            binding = ActivityProblemReviewBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    /**
     * The dialog is built first because the pass and reject codes further down are read from it.
     * The adapter is assigned before the RecyclerView uses it.
     */
    override fun initView() {
        // View.setOnClickListener makes a view clickable, so the listeners set below make both
        // buttons clickable again.
        binding.tvAllReject.isClickable = false
        binding.tvAllPass.isClickable = false
        bottomRecheckDialog = ProblemRecheckDialog(requireActivity(), object :
            ProblemRecheckDialog.OnDialogClickListener {
            override fun onCancelClick() {

            }

            // result is the code handed to setSelect by whichever batch button opened the dialog.
            // With attachments, the submit waits for a successful upload; without any, it is sent
            // at once with null attachments.
            override fun onConfirmClick(result: Int, content: String?, picList: List<PicBo>) {
                if(!ListUtils.isEmpty(picList)){
                    val vList = arrayListOf<ProblemPicVideoBean>()
                    picList?.forEach {
                        var problemPicVideoBean = ProblemPicVideoBean()
                        // An entry of type 99 is stored with attachType 1, its url and its tTime
                        // value. Any other entry is stored with attachType 0 and its local path.
                        if(it.type != null && it.type == 99){
                            problemPicVideoBean.attachType = 1
                            problemPicVideoBean.path = it.url
                            problemPicVideoBean.videoTime = it.gettTime()
                        }else{
                            problemPicVideoBean.attachType = 0
                            problemPicVideoBean.path = it.path
                        }
                        vList.add(problemPicVideoBean)
                    }
                    // Built in the same order as vList, so upload result i belongs to vList[i].
                    // attachType 0 becomes file type 0; every other attachType becomes 3.
                    var list = arrayListOf<OssFileModel>()
                    vList?.forEachIndexed { _, it ->
                        val fileModel = OssFileModel()
                        if (it?.attachType == 0) {
                            fileModel.type = 0
                        } else {
                            fileModel.type = 3
                        }
                        fileModel.url = it.path
                        list.add(fileModel)
                    }
                    // The OSS upload uses business code "inspection" with video GIFs off. The
                    // subscriber is attached before start() so that it receives the upload events.
                    OssManager.with(mActivity).setPicList(list).setBusinessCode("inspection")
                        .setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent>(){
                            override fun onEvent(t: OssManagerEvent) {
                                // clear() on the default bus runs before the type check, so it
                                // happens for every event this subscriber gets, not only the
                                // successful one.
                                RxBus.getDefault().clear()
                                // Only event type 3 leads to the batch submit; any other event
                                // type returns here without calling the presenter.
                                if (t.type == 3) {
                                    val temMoficationFileModels: List<OssFileModel>? = t.picList
                                    // Copies each uploaded url and thumbUrl back by position, e.g.
                                    // the second returned file fills vList[1], before vList is
                                    // sent to the presenter.
                                    temMoficationFileModels?.forEachIndexed { index, it ->
                                        vList[index]?.url = it.url
                                        vList[index]?.thumbUrl = it.thumbUrl
                                    }
                                    //上传成功
                                    presenter?.dealWaitCheckBatch(
                                        requireActivity(),
                                        this@ProblemRecheckFragment,
                                        adapter.selectIds(),
                                        result,
                                        content, vList
                                    )
                                }
                            }
                        }).start()
                }else{
                    // No attachments: the same batch call is made, with null in place of the
                    // attachment list.
                    presenter?.dealWaitCheckBatch(requireActivity(), this@ProblemRecheckFragment,
                        adapter.selectIds(), result, content,null)
                }
            }
        })

        // Row click toggles that row's isClick and redraws only that row. updateSelect then
        // refreshes the select-all icon and the callback.
        adapter = ProblemRecheckAdapter(requireActivity(), {
            val bean = adapter.mList[it]
            bean.isClick = !adapter.mList[it].isClick
            adapter.notifyItemChanged(it)
            updateSelect()
        }, { problemId, flag ->
            val intent = Intent(mActivity, ProblemDetailNewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("INTENT_ROOT_ID_TAG", "$problemId")
            bundle.putBoolean("boolean", false)
            intent.putExtras(bundle)
            mActivity.startActivity(intent)
        })
        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter
        // isAllSelect is read once before the loop, so the tap clears every row when all are
        // ticked and ticks every row otherwise, e.g. 3 of 5 ticked becomes 5 of 5.
        binding.tvAllSelect.setOnClickListener{
            val isAllSelect = adapter.isAllSelect()
            adapter.mList.forEach {
                it.isClick = !isAllSelect
            }
            adapter.notifyDataSetChanged()
            updateSelect()
        }
        // Both values are captured by the two click listeners below. They are set only here, from
        // problemType as it was when initView ran, so refreshProblemList(type) later changes the
        // query but not these codes or labels.
        var pass : Int = 0
        var reject : Int = 0
        // Status 5 uses the rectification labels. The reject button becomes INVISIBLE, still
        // taking its space, when the company setting from getAgentListNotRectified is true.
        if(problemType == 5){
            binding.tvAllReject.text = resources.getString(R.string.no_rectification)
            if(CompanyConfigUtils.getAgentListNotRectified(mActivity))
                binding.tvAllReject.visibility = View.INVISIBLE
            binding.tvAllPass.text = resources.getString(R.string.problem_complete_rectification)
            // The dialog was assigned above, so the !! cannot fail here; the codes are read from
            // that instance.
            pass = bottomRecheckDialog?.PROBLEM_FINISH!!
            reject = bottomRecheckDialog?.PROBLEM_RESOLVED!!
        }else if (problemType == 3){
            binding.tvAllReject.text = resources.getString(R.string.all_reject)
            binding.tvAllReject.visibility = View.VISIBLE
            binding.tvAllPass.text = resources.getString(R.string.all_pass)
            pass = bottomRecheckDialog?.PROBLEM_PASS!!
            reject = bottomRecheckDialog?.PROBLEM_REJECT!!
        }
        binding.tvAllReject.setOnClickListener {
            // With nothing ticked, a toast is shown and the dialog stays closed.
            if (!adapter.isHaveSelect()) {
                ToastUtil.showToast(requireActivity(), R.string.please_select_rectification_first)
                return@setOnClickListener
            }

            bottomRecheckDialog?.apply {
                // Inside apply the receiver is the dialog, so binding has to be qualified with the
                // fragment. The prompt is formatted from the ticked count and the button label,
                // and the reject code goes along with it.
                setSelect(getString(R.string.batch_recheck_select_str,adapter.selectNum(),this@ProblemRecheckFragment.binding.tvAllReject.text.toString()), this@ProblemRecheckFragment.binding.tvAllReject.text.toString(), reject)
            }
            bottomRecheckDialog?.showDialog()

        }
        binding.tvAllPass.setOnClickListener {
            if (!adapter.isHaveSelect()) {
                ToastUtil.showToast(requireActivity(), R.string.please_select_rectification_first)
                return@setOnClickListener
            }

            bottomRecheckDialog?.apply {
                // Same setup as the reject button, but with the pass label and the pass code.
                setSelect(getString(R.string.batch_recheck_select_str,adapter.selectNum(),this@ProblemRecheckFragment.binding.tvAllPass.text.toString()), this@ProblemRecheckFragment.binding.tvAllPass.text.toString(), pass)
            }
            bottomRecheckDialog?.showDialog()
        }

        // Starts the first load once the views and the adapter are ready.
        setRefresh(true)
    }

    /**
     * Changes the status used by later requests and reloads. The button labels and codes chosen in
     * initView stay as they were.
     */
    fun refreshProblemList(problemType: Int){
        this.problemType = problemType
        setRefresh(true)
    }

    /**
     * Back to page 0. enableRefresh(true, true) undoes the enableRefresh(true, false) that the
     * list callback applies once every item is loaded.
     */
    override fun requestDataRefresh() {
        mPage = 0
        enableRefresh(true,true)
        getProblemList(problemType)
    }

    override fun loadMoreData() {
        // Fetches another page only while the server total exceeds the rows shown, e.g. total 45
        // with 40 rows loads page 2, and 45 rows stops.
        if (mTotalCount > adapter.itemCount){
            getProblemsNext()
        }else{
            setRefresh(false)
        }
    }

    private fun getProblemsNext() {
        // The page counter is raised before the request; onFailure lowers it again so the next
        // attempt asks for the same page.
        mPage ++
        getProblemList(problemType)
    }

    private fun getProblemList(problemType: Int) {
        val params = OkHttpRequestParams(this)
        // relatedType is always 4. getParams runs between the fixed fields and the paging fields,
        // adding the filter fields to the same body.
        params.addBodyParameter("relatedType",4)
        params.addBodyParameter("problemStatuses",problemType)
        getParams(params)
        params.addBodyParameter("index",(mPage * mLimit))
        params.addBodyParameter("num",mLimit)
        OkHttpRequest.post("shopweb-check/problem/getProblemsApp", params,object : BaseHttpRequestCallback<NewProblemChangeResult>(){
            override fun onStart() {
                super.onStart()

            }

            override fun onSuccess(result: NewProblemChangeResult?) {
                super.onSuccess(result)
                // A response with no data is handed on as total 0 and a null list. Any exception
                // thrown while showing it is printed and dropped.
                try {
                    setRefresh(false)
                    val data = result?.data
                    if(data != null){
                        getProblemList(data.total,data.data)
                    }else{
                        getProblemList(0,null)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // On the first page, a toast is shown for every error code except 1005. On later pages
            // there is no toast, and the page counter is rolled back.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                setRefresh(false)
                if(mPage == 0){
                    if(errorCode != 1005){
                        ToastUtil.showToast(requireActivity(),R.string.get_data_exception)
                    }
                }else{
                    mPage--
                }
            }
        })

    }

    /**
     * Two modes: an empty allList sends a 30-day timeRange; otherwise each filter group sets local
     * values, and only the ones that hold something are sent.
     */
    private fun getParams(params: OkHttpRequestParams) {
        if (ListUtils.isEmpty(allList)) {
            val userId = ""
            if (!StringUtils.isBlank(userId)) {
                params.addBodyParameter("sourceTypes", "")
            }
            params.addBodyParameter("timeRange",30)
        }else{
            // Sentinels: 0 for isInvalid and priority and -1 for isAutoPass and isReformed mean
            // "do not send"; empty strings are skipped by the isEmpty checks below.
            var isInvalid = 0 //未处置
            var priority = 0 //优先级
            var isAutoPass = -1
            var socureInput = "" //来源App
            var socureMenageInput = "" //来源管理应用
            val openStatusInput = StringBuilder()
            var handleStartTime : String? = ""
            var handleEndTime : String? = ""
            var releaseStartTime  : String? = ""
            var releaseEndTime  : String? = ""
            var tempateId : String? = ""
            var createUserId  : String? = ""
            var storeId : String? = ""
            var shopId : String? = ""
            var shopName : String? = ""
            var userId : String? = ""
            var checkItemKey : String? = ""
            var tagIds : String? = ""
            var createrId : String? = ""
            var isReformed = -1
            var ccUserId : String? = "" // 被抄送人ID
            var relatedIds : String? = ""

        // Each group is picked by its id. If two groups share an id, the later one overwrites
        // single-value fields, while summed fields keep adding up.
        allList?.forEach {
                when (it.id) {
                    // Sums the ids of the checked options, e.g. ids 1 and 2 checked send isInvalid
                    // 3.
                    1 -> { //处置
                        it.list?.forEach {
                            if (it.isChecked)
                                isInvalid += it.id
                        }
                    }
                    2 -> { //优先级
                        it.list?.forEach {
                            if (it.isChecked)
                                priority += it.id
                        }
                    }
                    3 -> { //来源管理应用
                        // Group 3 has to come before group 4 in allList, because group 4 reads
                        // socureMenageInput. If it comes after, group 4 sees "", matches no
                        // branch, and sends no source types. The !! throws if this group's list is
                        // null.
                        socureMenageInput = getSourceNum(it.list!!)
                    }
                    // Each checked option (id 0 skipped) adds codes chosen by the exact group 3
                    // string, e.g. "1,3" matches only when ids 1 and 3 are the checked ones, in
                    // that order. Options are matched by display name against string resources, so
                    // the codes depend on the current locale's text.
                    4 -> { //来源APP
                        val sourceInput = StringBuilder()
                        it.list?.forEach {
                            if (it.isChecked && it.id != 0) {
                                when(socureMenageInput){
                                    "1" -> {
                                        if (it.name == mActivity.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sourceInput.append("13,")
                                        } else if (it.name == mActivity.resources.getString(R.string.store_home_cruise)) {
                                            sourceInput.append("14,")
                                        } else if (it.name == mActivity.resources.getString(R.string.stores_introspection)) {
                                            sourceInput.append("17,")
                                        }
                                    }
                                    "2" -> {
                                        if (it.name == mActivity.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sourceInput.append("21,")
                                        } else if (it.name == mActivity.resources.getString(R.string.store_home_cruise)) {
                                            sourceInput.append("15,")
                                        }
                                    }
                                    "3" -> {
                                        // In these branches id 10 always brings 11 along with it.
                                        if (it.id == 10){
                                            sourceInput.append(it.id).append(",11,")
                                        }else{
                                            sourceInput.append(it.id).append(",")
                                        }
                                    }
                                    "1,2" -> {
                                        if (it.name == mActivity.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sourceInput.append("13,21,")
                                        } else if (it.name == mActivity.resources.getString(R.string.store_home_cruise)) {
                                            sourceInput.append("14,15,")
                                        } else if (it.name == mActivity.resources.getString(R.string.stores_introspection)) {
                                            sourceInput.append("17,")
                                        }
                                    }
                                    "1,3" -> {
                                        if (it.name == mActivity.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sourceInput.append(it.id).append(",13,")
                                        } else if (it.name == mActivity.resources.getString(R.string.store_home_cruise)) {
                                            sourceInput.append(it.id).append(",14,")
                                        } else if (it.name == mActivity.resources.getString(R.string.stores_introspection)){
                                            sourceInput.append(it.id).append(",17,")
                                        }else if (it.id == 10){
                                            sourceInput.append(it.id).append(",11,")
                                        } else {
                                            sourceInput.append(it.id).append(",")
                                        }
                                    }
                                    "2,3" -> {
                                        if (it.name == mActivity.resources.getString(R.string.store_home_cruise)) {
                                            sourceInput.append(it.id).append(",15,")
                                        } else if (it.name == mActivity.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sourceInput.append(it.id).append(",21,")
                                        } else if (it.id == 10) {
                                            sourceInput.append(it.id).append(",11,")
                                        } else {
                                            sourceInput.append(it.id).append(",")
                                        }
                                    }
                                    "0", "1,2,3" -> {
                                        if (it.name == mActivity.resources.getString(R.string.btn_manage_xianxun_video)) {
                                            sourceInput.append(it.id).append(",13,21,")
                                        } else if (it.name == mActivity.resources.getString(R.string.store_home_cruise)) {
                                            sourceInput.append(it.id).append(",14,15,")
                                        }else if(it.name == mActivity.resources.getString(R.string.stores_introspection)){
                                            sourceInput.append(it.id).append(",17,")
                                        }else if (it.id == 10) {
                                            sourceInput.append(it.id).append(",11,")
                                        } else {
                                            sourceInput.append(it.id).append(",")
                                        }
                                    }
                                }
                            }
                        }
                        // Drops the trailing comma, e.g. "13,21," becomes "13,21".
                        socureInput = sourceInput.toString()
                        if (!TextUtils.isEmpty(socureInput)) {
                            socureInput = socureInput.substring(0, socureInput.length - 1)
                        }else if (!TextUtils.isEmpty(socureMenageInput)){
                            when(socureMenageInput){
                                "1" -> {
                                    socureInput = "13,14,17"
                                }
                                "2" -> {
                                    socureInput = "15,21"
                                }
                                "3" -> {
                                    socureInput = "1,6,8,9,12,16"
                                }
                                "1,2" -> {
                                    socureInput = "13,14,15,17,21"
                                }
                                "1,3" -> {
                                    socureInput = "1,6,8,9,12,13,14,16,17"
                                }
                                "2,3" -> {
                                    socureInput = "1,6,8,9,12,15,16,21"
                                }
                                "1,2,3" -> {
                                    socureInput = "1,6,8,9,12,13,14,15,16,17,21"
                                }
                            }
                        }
                        KLog.i(TAG, "source types : $socureInput")
                    }
                    5 -> {
                        // The last checked option wins; id 2 maps to -1, so isAutoPass is left out
                        // of the request.
                        it.list?.forEach {
                            if(it.isChecked){
                                isAutoPass  = if (it.id == 2)
                                    -1
                                else
                                    it.id

                            }
                        }
                    }
                    6 -> {
                        // Groups 6 and 7 copy two time ranges as they are; the release range is
                        // sent below only when both ends are present.
                        handleStartTime = it.startTime
                        handleEndTime = it.endTime
                    }
                    7 -> {
                        releaseStartTime = it.startTime
                        releaseEndTime = it.endTime
                    }
                    8 -> {
                        tempateId = it.tempate?.id
                    }
                    9 -> {
                        checkItemKey = it.checkItem?.id
                    }
                    10 -> {
                        createUserId = it.contact?.id
                    }
                    11 -> {
                        // Group 11 and group 12 both read shop.id, into storeId and shopId
                        // respectively.
                        storeId = it.shop?.id
                    }
                    12 -> {
                        shopId = it.shop?.id
                        shopName = it.shop?.name
                        userId = it.shop?.userId
                    }
                    13 -> {
                        // Collects checked open statuses except id 10, each followed by a comma;
                        // the comma is trimmed at send time.
                        it.list?.forEach {
                            if (it.isChecked && it.id != 10)
                                openStatusInput.append(it.id).append(",")
                        }
                    }
                    14 -> {
                        tagIds = it.shop?.id
                    }
                    15 -> {
                        createrId = it.contact?.id
                    }
                    16->{
                        // Same rule as group 5: the last checked option wins, and id 2 leaves
                        // isReformed unsent.
                        it.list?.forEach {
                            if(it.isChecked){
                                isReformed  = if (it.id == 2)
                                    -1
                                else
                                    it.id

                            }
                        }
                    }
                    17 ->{
                        ccUserId = it.contact?.id
                    }
                    18 ->{
                        relatedIds = it.contact?.id
                    }
                    else->{
                    }
                }
            }

            if (!TextUtils.isEmpty(checkItemKey)) {
                params.addBodyParameter("problemClassifyIds", checkItemKey)
            }
            if (!TextUtils.isEmpty(storeId)) {
                params.addBodyParameter("nodeIds", storeId)
            }
            if (!TextUtils.isEmpty(handleStartTime)) {
                params.addBodyParameter("startTime", handleStartTime)
            }
            if (!TextUtils.isEmpty(handleEndTime)) {
                params.addBodyParameter("endTime", handleEndTime)
            }
            // Expiration dates are sent only as a pair; a start without an end sends neither.
            if (!TextUtils.isEmpty(releaseStartTime)) {
                if (!TextUtils.isEmpty(releaseEndTime)) {
                    params.addBodyParameter("expirationDateStart", releaseStartTime)
                    params.addBodyParameter("expirationDateEnd", releaseEndTime)
                }
            }
            if (!TextUtils.isEmpty(tempateId)) {
                params.addBodyParameter("checkTemplateIds", tempateId)
            }
            if (isInvalid > 0) {
                params.addBodyParameter("isInvalid", isInvalid)
            }
            if (!StringUtils.isBlank(socureInput)) {
                params.addBodyParameter("sourceTypes", socureInput)
            }
            if (priority > 0) {
                params.addBodyParameter("priority", priority)
            }
            if(isAutoPass > -1){
                params.addBodyParameter("isAutoPass",isAutoPass)
            }
            if (!TextUtils.isEmpty(createUserId)) {
                params.addBodyParameter("userIds", createUserId)
            }

            // Keyed on shopName, but the values sent are shopId and userId, all three taken from
            // group 12.
            if (!TextUtils.isEmpty(shopName)) {
                params.addBodyParameter("taskId", shopId)
                params.addBodyParameter("taskSourceType", userId)
            }
            // Drops the trailing comma, e.g. "1,3," becomes openStatus "1,3".
            if (!TextUtils.isEmpty(openStatusInput.toString())) {
                var openStatus = openStatusInput.toString()
                openStatus = openStatus.substring(0, openStatus.length - 1)
                params.addBodyParameter("openStatus", openStatus)
            }
            if (!TextUtils.isEmpty(tagIds)) {
                params.addBodyParameter("tagIds", tagIds)
            }
            if (!TextUtils.isEmpty(createrId)) {
                params.addBodyParameter("createrId", createrId)
            }
            if(isReformed > -1){
                params.addBodyParameter("isReformed",isReformed)
            }
            if(!TextUtils.isEmpty(ccUserId)){
                params.addBodyParameter("ccUserId",ccUserId)
            }
            if(!TextUtils.isEmpty(relatedIds)){
                params.addBodyParameter("relatedIds",relatedIds)
            }
        }
    }

    /**
     * Joins the ids of the checked entries in list order, e.g. ids 1, 2, 3 with 2 unchecked give
     * "1,3". Returns "" when nothing is checked.
     */
    fun getSourceNum(list: List<ProblemFilterData>):String{
        val stringBuilder = StringBuilder()
        list?.forEachIndexed{ index, problemFilterData ->
            if (list[index].isChecked)
                stringBuilder.append(list[index].id).append(",")
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())){
            var souce = stringBuilder.toString()
            return souce.substring(0,souce.length - 1)
        }else{
            return ""
        }
    }

    /**
     * The request callback calls this with the server total and one page. Page 0 replaces the
     * adapter contents; any other page appends to them.
     */
    override fun getProblemList(
        mTotalCount: Int,
        mListData: List<ProblemBean>?
    ) {
        setRefresh(false)
        this.mTotalCount = mTotalCount
        if(mPage == 0){
            enableRefresh(true, true)
            // An empty first page clears the rows and shows the empty state rather than the
            // content.
            if (!ListUtils.isEmpty(mListData)) {
                binding.stateview.showContent()
                adapter.clearList()
                adapter.setList(mListData)
                adapter.notifyDataSetChanged()
            } else {
                adapter.clearList()
                adapter.notifyDataSetChanged()
                binding.stateview.showEmpty()
            }
            // Turns load-more off once every item is shown, e.g. total 20 with 20 rows.
            if (mTotalCount <= adapter.itemCount) {
                enableRefresh(true, false)
            }
        }else{
            // A later page that comes back empty changes neither the rows nor the load-more state.
            if(!ListUtils.isEmpty(mListData)){
                // Appends straight into the adapter's list and then redraws the whole list.
                adapter.list.addAll(mListData!!)
                adapter.notifyDataSetChanged()
                if (mTotalCount <= adapter.itemCount) {
                    enableRefresh(true, false)
                }
            }
        }
        // New rows can change whether everything is ticked, so the select-all icon and the
        // callback are refreshed after every load.
        updateSelect()
    }

    override fun showDetailsError(errorMsg: String?) {
        setRefresh(false)
        ToastUtil.showToast(requireActivity(), errorMsg)
    }

    /**
     * Closes the dialog and reloads from page 0 once the presenter reports the batch as done.
     */
    override fun dealCheckBatchSuccess() {
        bottomRecheckDialog?.dismissDialog()
        setRefresh(true)
    }

    override fun dealClickAction(view: View?) {

    }

    override fun onRetry() {

    }


    override fun createPresenter(): ProblemRecheckPresenter {
        return ProblemRecheckPresenter()
    }

    /**
     * Sets the select-all icon from isAllSelect and passes isHasNoForward to the callback. Every
     * selection change and every load calls this.
     */
    fun updateSelect() {
        val select = adapter.isAllSelect() //判断当前是否全选

        if (select) {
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
        callback?.hideForward(adapter.isHasNoForward())
    }

    /**
     * Lets the host read the ticked problem ids in the form the adapter gives them, the same form
     * used for the batch submit.
     */
    fun getSelectProblemIds(): String {
        return adapter.selectIds()
    }

    fun getSelectShopIds():List<Int> {
        return adapter.selectShopIds()
    }


    fun refreshData() {
        setRefresh(true)
    }

    /**
     * Replaces the filter groups and reloads; null or empty falls back to the 30-day default in
     * getParams.
     */
    fun refreshProblemList(
        mAllList: MutableList<ProblemFilterResult>?
    ) {
        allList = mAllList
        setRefresh(true)
    }

    /**
     * Forwards an image URL and position to the dialog; this does nothing before initView has
     * created it.
     */
    fun updateInputImages(picUrl: String?, pos: Int) {
        bottomRecheckDialog?.updateInputImages(picUrl,pos)
    }

    override fun fetchData() {

    }

    /**
     * Always false.
     */
    override fun forceFetchData() = false

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Implemented by the host; hideForward receives adapter.isHasNoForward() after each selection
     * change.
     */
    interface IRecheckCallBack{
        fun hideForward(isHide:Boolean)
    }
}
