/*
 * Creates one problem record per selected shop from a single form, with each shop row held as a
 * ProblemCreateInfoBean in problemShops and shown by ProblemCreateInfoAdapter. Row actions in the
 * adapter store the row index in realPosition, and for people pickers also store contactType,
 * before opening a picker. The picker results come back through EventBus subscribers, contact
 * callbacks or onActivityResult and are written into that row. Choosing a check item or shops
 * starts presenter and HTTP requests that refill each row's responsible users and validity period.
 * Submitting validates the rows, uploads the shared photos, then uploads each row's attachments
 * one row at a time through OssManager, and finally passes the rows to the presenter to save.
 */
package com.teldatro.libproblem.activity

import android.Manifest
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.PhotoProblemAdapter
import com.teldatro.libproblem.adapter.ProblemCreateInfoAdapter
import com.teldatro.libproblem.adapter.ProblemRulesAdapter
import com.teldatro.libproblem.databinding.ActivityProblemCreateNewBinding
import com.teldatro.libproblem.iview.IProblemCreateView
import com.teldatro.libproblem.presenter.ProblemCreatePresenter
import com.teldatro.libproblem.widgets.ItemChooseCallBack
import com.teldatro.libproblem.widgets.SimpleBottomListDialog
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.problem.InspItem
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemCheckResult
import com.teldatro.model.problem.ProblemCreateInfoBean
import com.teldatro.model.problem.ProblemDetailBean
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.ProblemRelatedBean
import com.teldatro.model.problem.ProblemUserInfoBean
import com.teldatro.model.problem.UserInfo
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.QuickPhraseBottomDialog
import com.socks.library.KLog
import java.io.File
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IProblemCreateView, so the presenter's results land on the override methods below:
 * forward types, quick phrases, responsible users, copy-source detail, save success and failure.
 */
class ProblemCreateActivity :
    BaseMvpBindingActivity<IProblemCreateView, ProblemCreatePresenter, ActivityProblemCreateNewBinding>(),
    IProblemCreateView {

    companion object {
        /**
         * Intent key for the id of an existing problem. When it is non-empty, initViews asks the
         * presenter for that problem's detail, and getCopyCreateProblemDetail prefills the form
         * from it.
         */
        const val EXTRA_COPY_CREATE_PROBLEM_ID = "extra_copy_create_problem_id"
    }

    /**
     * Shows the detailed rules of the chosen check item. Its removal callback also deletes the
     * rule from ruleIdList, so the ids joined on submit match what is listed.
     */
    lateinit var rulesAdapter: ProblemRulesAdapter
    /**
     * Icon resources kept parallel to attachmentTypes. configFile takes the icon at the index of a
     * file's type, and onDestroy recycles the array and sets it to null.
     */
    var attachmentImageResources: TypedArray? = null
    private lateinit var adapter: PhotoProblemAdapter
    lateinit var createAdapter: ProblemCreateInfoAdapter
    var description: String? = ""
    /**
     * Read from the "id" extra and passed unchanged to presenter.saveProblem with the rows.
     */
    var checktaskId: String? = null
    /**
     * The chosen check item, or null for none. When it is null, submit leaves problemClassifyId on
     * the rows untouched and the expiry lookup is sent "-1".
     */
    private var classify: RulesObj? = null
    /**
     * Detailed rules of the check item. On submit their ids are joined into detailedRuleIds. Both
     * clearing the check item and picking a new one reset this list.
     */
    private var ruleIdList: MutableList<RulesObj> = mutableListOf()
    /**
     * Working selections for the people pickers: copyList for copy users (contactType 1),
     * rpCopyList for the second copy list (contactType 2) and operateList, below, for deal users
     * (contactType 0). Each one is cleared and refilled for every pick.
     */
    private val copyList: MutableList<User> = mutableListOf()
    private val rpCopyList: MutableList<User> = mutableListOf()
    private val operateList: MutableList<User> = mutableListOf()
    var mShopListObj: ShopListObj? = null
    private val mZeroTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var mCatchPictureTime: String? = null
    private var detailedRuleIds: String? = ""
    /**
     * Row that the validity dialog edits. The dialog callback is built once and reads this field
     * when an item is chosen, so the dialog always targets the row it was last opened for.
     */
    var realAdapterPosition = 0
    var validateDialog: SimpleBottomListDialog? = null
    /**
     * Index preselected in the validity dialog. showValidateDialog sets it to timeSize - 1, which
     * is the longest period offered.
     */
    var dateIndex = 0
    /**
     * Which picker opened the contact screen: 0 for deal users, 1 for copy users, 2 for the second
     * copy list. onContactResult branches on this field, not on its type argument.
     */
    var contactType = 0
    /**
     * Filled on submit from the filtered photos, in the same order. The upload callback then
     * replaces each entry's url and thumbUrl with the uploaded ones, matched by index.
     */
    private val photoPathList: MutableList<ProblemPicVideoBean> = mutableListOf()
    /**
     * The rows that are saved. Several handlers write each change both here and into
     * createAdapter.mList.
     */
    var problemShops: MutableList<ProblemCreateInfoBean> = mutableListOf()
    var newProblemShops: MutableList<ProblemCreateInfoBean> = mutableListOf()
    /**
     * Row index that the most recent row action targets. The store, contact, attachment and
     * quick-phrase results all write into problemShops and mList at this index.
     */
    var realPosition = 0
    /**
     * Largest number of shops the multi-store selector may return.
     */
    var limitNum = 10
    var attachmentTypes: List<String> = mutableListOf()
    /**
     * Index of the row whose attachments are being uploaded. Submit resets it to 0, and
     * uploadOssAttach advances it until every row has been processed.
     */
    var attachmentTimes = 0
    /**
     * Validity unit from the expiry lookup: 1 lists days, 2 hours and 3 minutes in
     * showValidateDialog. timeSize is the largest count offered, with its start value taken from
     * company config.
     */
    var timeUnit = 1
    var timeSize = 3
    var editable = 0
    /**
     * Forward modes for deal users and copy users, set by the presenter callbacks. Value 3
     * requires a shop on the row before its picker opens, and an empty server list then clears
     * that row's users.
     */
    var forwardType = 1
    var ccForwardType = 1
    var isFromNextSelect = false
    /**
     * Toggled by tvNext. When it is true, a successful save resets the form for another entry
     * instead of finishing the activity.
     */
    var nextClick = false
    private var copyCreateProblemId: String? = null
    /**
     * Read from cruise config in initViews. When it is true, checkProblem refuses to submit
     * without a check item, and the required marker is shown.
     */
    private var isManualCreateItemRequired = false

    private lateinit var immersionBar: ImmersionBar

    override fun initImmersionBar() {
        // keyboardEnable(true) lets the layout move for the soft keyboard so row inputs stay
        // visible. fitsSystemWindows keeps content out from under the transparent bars.
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .transparentBar()
            .keyboardEnable(true)
        immersionBar.init()
    }

    override fun addEvents() {
        // Clicks within 600 ms of the last one are ignored. The chosen category comes back as a
        // CheckSelectEvent handled further down.
        binding.llSelectCheckItem.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@setOnClickListener
            }
            // 选择检查项
            val bundle = Bundle()
            bundle.putBoolean(
                "boolean_second",
                CompanyConfigUtils.isProblemCheckDetail(this)
            )
            bundle.putBoolean("boolean_three", true)
            bundle.putBoolean("template_search_by_user", false)
            OvoRouter.build("/libproblem/CheckCategoryActivity").with(bundle).navigation()
        }
        // After switchState, the rules list is hidden when the icon reports expanded and shown
        // otherwise.
        binding.llCheckItemTop.setOnClickListener {
            binding.pickUpIcon.switchState(true)
            if (binding.pickUpIcon.isExpand) {
                binding.recycleRules.visibility = View.GONE
            } else {
                binding.recycleRules.visibility = View.VISIBLE
            }
        }
        // Removing the check item clears the item name, its rules, the custom-score column and
        // mReviewerId. Passing "-1" then fetches the validity period that applies without a check
        // item.
        binding.ivDelete.setOnClickListener {
            binding.llCheckItem.visibility = View.GONE
            binding.tvCheckItem.text = ""
            classify = null
            if (::createAdapter.isInitialized) {
                createAdapter.isCustomScoreShow = false
            }
            ruleIdList.clear()
            mReviewerId = ""
            getNewShopExpireDay("-1")
        }
        binding.llSelectShop.setOnClickListener {
            // Intent type 100 opens the multi-store selector with the current shop ids preselected
            // and at most limitNum picks. The result arrives as a MultipleStoreChooseEvent.
            IntentUtils.Builder(this)
                .setIntentType(100)
                .setClassName("ProblemCreateActivity")
                .setShopList(getIdList())
                .setLimitSelectNum(limitNum)
                .build().goToStoreSelect()
        }
        binding.btvCreate.setOnClickListener {
            // Nothing is sent unless checkProblem passes. Scores are cleared when the custom-score
            // column is hidden, so rows do not carry stale values.
            if (checkProblem()) {
                if (!createAdapter.isCustomScoreShow) {
                    for (i in problemShops.indices) {
                        problemShops[i].score = null
                    }
                }
                if (classify != null) {
                    // The rule ids are joined with commas; for example ids 12 and 15 give "12,15".
                    // Rows only receive detailedRuleIds when the joined string is non-empty.
                    if (!ListUtils.isEmpty(ruleIdList)) {
                        val builder = StringBuilder()
                        for (i in ruleIdList.indices) {
                            builder.append(ruleIdList[i].id)
                            if (i != ruleIdList.size - 1) {
                                builder.append(",")
                            }
                        }
                        detailedRuleIds = builder.toString().trim()
                    }
                    for (i in problemShops.indices) {
                        val problemCreateInfoBean = problemShops[i]
                        problemCreateInfoBean.problemClassifyId = classify?.id
                        if (!TextUtils.isEmpty(detailedRuleIds)) {
                            problemShops[i].detailedRuleIds = detailedRuleIds
                        }
                    }
                }
                // The counter and photo list are reset because both are filled again during this
                // submission's upload chain.
                attachmentTimes = 0
                photoPathList.clear()
                // The rest of the submit flow, including the upload and the save, only runs when
                // getFilterPic returns a non-null list.
                val filterPic = adapter.getFilterPic(adapter.mList as MutableList<CruiseShopParentListPic>)
                if (filterPic != null) {
                    for (typeBean in filterPic) {
                        photoPathList.add(
                            ProblemPicVideoBean(
                                typeBean.url,
                                typeBean.thumbUrl,
                                0L,
                                if (TextUtils.isEmpty(typeBean.videoTime)) 0L else typeBean.videoTime?.toLong() ?: 0L,
                                typeBean.attachType?.toInt() ?: 0,
                                "",
                                0
                            )
                        )
                    }
                    // This starts the chain: photos first, then the attachments of row 0, 1 and
                    // onward, then saveProblem.
                    uploadOssImage(filterPic)
                }
            }
        }
        binding.tvNext.setOnClickListener {
            // Only the toggle and its look change here. The flag is read later by
            // saveProblemSuccess.
            nextClick = !nextClick
            if (nextClick) {
                binding.tvNext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_selected_cart, 0, 0, 0)
                binding.tvNext.setTextColor(ContextCompat.getColor(this, R.color.color_FF333333))
                binding.tvNext.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.tvNext.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_unselect_cart, 0, 0, 0)
                binding.tvNext.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
                binding.tvNext.typeface = Typeface.DEFAULT
            }
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        // Setup order matters: the extras are read first, because the adapters, the first row and
        // the follow-up requests all depend on classify, ruleIdList and mShopListObj.
        setTitle(R.string.create_todo_list)
        isManualCreateItemRequired = CruiseConfigUtils.getManualCreateItem(this)
        binding.tvInspectionItemRequired.visibility = if (isManualCreateItemRequired) View.VISIBLE else View.GONE

        // From API 33 the typed getSerializableExtra is used. The "jsonstr" list is filtered down
        // to its RulesObj elements, so entries of any other type are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("shop_list", ShopListObj::class.java)?.let {
                mShopListObj = it
            }
            intent.getSerializableExtra("data", RulesObj::class.java)?.let {
                classify = it
            }
            intent.getSerializableExtra("jsonstr", java.util.ArrayList::class.java)?.let {
                val tempList = ArrayList<RulesObj>()
                it.forEach { i ->
                    if (i is RulesObj) {
                        tempList.add(i)
                    }
                }
                ruleIdList = tempList
            }
        } else {
            intent.getSerializableExtra("shop_list")?.let {
                mShopListObj = it as ShopListObj
            }
            intent.getSerializableExtra("data")?.let {
                classify = it as RulesObj
            }
            intent.getSerializableExtra("jsonstr")?.let {
                ruleIdList = it as MutableList<RulesObj>
            }
        }
        checktaskId = intent.getStringExtra("id")
        description = intent.getStringExtra("tab_message")
        copyCreateProblemId = intent.getStringExtra(EXTRA_COPY_CREATE_PROBLEM_ID)
        // These presenter calls return through getProblemForwardType and getProblemCCForwardType,
        // which set forwardType and ccForwardType.
        presenter.getProblemCreateUserLimit(this)
        presenter.getProblemCCUserLimit(this)
        attachmentTypes = resources.getStringArray(R.array.handover_attachment_type).toList()
        attachmentImageResources = resources.obtainTypedArray(R.array.handover_attachment_type_image)
        // Records when the form was opened, formatted as "yyyy-MM-dd HH:mm:ss".
        mCatchPictureTime = mZeroTimeFormat.format(System.currentTimeMillis())
        timeSize = CompanyConfigUtils.getDefaultValidatePeriod(applicationContext)
        // Photo grid with four columns, seeded with one blank CruiseShopParentListPic as its only
        // entry.
        adapter = PhotoProblemAdapter(this, true, 1)
        binding.recyclePhotoAdd.layoutManager = GridLayoutManager(this, 4)
        binding.recyclePhotoAdd.adapter = adapter
        val typeBeanList = ArrayList<CruiseShopParentListPic>()
        typeBeanList.add(CruiseShopParentListPic())
        adapter.setList((typeBeanList as List<CruiseShopParentListPic?>))
        adapter.notifyDataSetChanged()
        rulesAdapter = ProblemRulesAdapter(this) { _, id ->
            ruleIdList.removeIf { it.id == id }
        }
        if (classify != null) {
            binding.llCheckItem.visibility = View.VISIBLE
            binding.tvCheckItem.text = classify?.name
        }
        // The expand icon only appears when rules came with the intent. The rules list starts
        // collapsed.
        if (ruleIdList.isEmpty()) {
            binding.pickUpIcon.visibility = View.GONE
        } else {
            binding.pickUpIcon.visibility = View.VISIBLE
            binding.recycleRules.visibility = View.GONE
            binding.pickUpIcon.setState(0, false)
            rulesAdapter.refreshList((ruleIdList as List<RulesObj?>))
        }
        binding.recycleRules.layoutManager = LinearLayoutManager(this)
        binding.recycleRules.adapter = rulesAdapter
        // The callbacks are passed in this order: choose store, deal users, copy users, delete
        // row, pick attachment, validity period, second copy list, quick phrases. Each receives
        // the adapter position of the row.
        createAdapter = ProblemCreateInfoAdapter(this, { value ->
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@ProblemCreateInfoAdapter
            }
            realPosition = value
            // Request code 99 opens the single-store chooser. The chosen shop arrives as a
            // ChooseStoreEvent and is written to realPosition.
            CommonIntentUtils.goToStoreChoose(this@ProblemCreateActivity, 99, "ProblemCreateActivity", false)
        }, { value ->
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@ProblemCreateInfoAdapter
            }
            contactType = 0
            realPosition = value
            operateList.clear()
            // Existing deal ids become the preselection; for example "3,8" gives users with ids 3
            // and 8. toInt throws on an id that is not numeric.
            if (!TextUtils.isEmpty(createAdapter.mList[realPosition].dealUserIds)) {
                createAdapter.mList[realPosition].dealUserIds?.trim()?.split(",")?.toTypedArray()?.let { split ->
                    for (i in split.indices) {
                        val user = User()
                        user.id = split[i].toInt()
                        operateList.add(user)
                    }
                }
            }
            // In forward mode 3 the contact list depends on the row's shop, so a row with deptId 0
            // only gets a toast.
            if (createAdapter.mList[realPosition].deptId == 0 && forwardType == 3) {
                ToastUtil.showToast(this@ProblemCreateActivity, getString(R.string.please_select_store))
                return@ProblemCreateInfoAdapter
            }
            getContact("CONTACT_MUTI", "CONTACT_TAG_PROBLEM_FORWARD", operateList, createAdapter.mList[realPosition].deptId, forwardType)
        }, { value ->
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@ProblemCreateInfoAdapter
            }
            contactType = 1
            realPosition = value
            copyList.clear()
            if (!TextUtils.isEmpty(createAdapter.mList[realPosition].copyUserIds)) {
                createAdapter.mList[realPosition].copyUserIds?.trim()?.split(",")?.toTypedArray()?.let { split ->
                    for (i in split.indices) {
                        val user = User()
                        user.id = split[i].toInt()
                        copyList.add(user)
                    }
                }
            }
            if (createAdapter.mList[realPosition].deptId == 0 && ccForwardType == 3) {
                ToastUtil.showToast(this@ProblemCreateActivity, getString(R.string.please_select_store))
                return@ProblemCreateInfoAdapter
            }
            getContact("CONTACT_MUTI", "CONTACT_TAG_PROBLEM_FORWARD", copyList, createAdapter.mList[realPosition].deptId, ccForwardType)
        }, { value ->
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@ProblemCreateInfoAdapter
            }
            // The row is removed from problemShops and from the adapter at the same index.
            problemShops.removeAt(value)
            createAdapter.removeList(value)
        }, { value ->
            realPosition = value
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                this,
                getString(R.string.request_access_file_storage_reason),
                "STORAGE",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permissionName: String?) {
                        // 选择附件文件，结果在 onActivityResult 中处理
                        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
                        pickIntent.type = "*/*"
                        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
                        startActivityForResult(pickIntent, 34)
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }, { value ->
          showValidateDialog(value)
        }, { value ->
            contactType = 2
            realPosition = value
            rpCopyList.clear()
            // Opens the second copy-list picker with an empty preselection, since rpCopyList was
            // just cleared. The result goes through onContactResult with contactType 2.
            ContactManager.openContact(
                this@ProblemCreateActivity,
                "CONTACT_MUTI",
                "CONTACT_TAG_NORMAL",
                null,
                false,
                false,
                false,
                false,
                -1,
                rpCopyList,
                null,
                false,
                getString(R.string.choose_copy_person),
                0,
                object : OnContactResultCallback {
                    override fun onResult(
                        contactType: String?,
                        userList: List<User>?,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        onContactResult(contactType, userList, isAtAll)
                    }
                }
            )
        }, { value ->
            realPosition = value
            // The dialog shows the phrases loaded for the current check item and appends the
            // chosen ones to this row's description.
            showQuickDialog()
        })
        binding.createRecycle.layoutManager = LinearLayoutManager(this)
        binding.createRecycle.adapter = createAdapter
        //实体类初始化 默认创建第一个门店信息
        problemShops.add(ProblemCreateInfoBean(editable, timeSize, timeUnit))
        // The form always starts with one row. When a shop came with the intent, that row gets its
        // id, name and description, and its responsible users are requested.
        if (mShopListObj != null) {
            problemShops[0].deptId = mShopListObj?.id ?: 0
            problemShops[0].problemName = mShopListObj?.name ?: ""
            problemShops[0].description = description
            presenter.getUsersForProblem(this, classify?.id, (mShopListObj?.id ?: 0).toString())
        }
        createAdapter.refreshList(problemShops)
        // The validity period is fetched for the check item, or for "-1" when there is none.
        if (classify != null) {
            getNewShopExpireDay(classify?.id ?: "")
        } else {
            getNewShopExpireDay("-1")
        }
        // The answer arrives in onlyTakePhoto and controls how the photo adapter adds pictures.
        presenter.getCreateLivePhoto(this)

        // Only a non-empty copy-source id triggers the detail request.
        copyCreateProblemId?.takeIf { it.isNotEmpty() }?.let { id ->
            presenter.getCopyCreateProblemDetail(this, id)
        }
    }

    override fun createPresenter(): ProblemCreatePresenter {
        return ProblemCreatePresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The TypedArray from obtainTypedArray must be recycled. Setting the field to null stops
        // configFile from using it afterwards.
        attachmentImageResources?.recycle()
        attachmentImageResources = null
    }

    override fun getCopyCreateProblemDetail(data: ProblemDetailBean) {
        // The copied problem's item becomes classify with no detailed rules, and only the first
        // row is prefilled with its shop and remark.
        data.item?.let {
            classify = RulesObj(it.name, it.id.toString() + "")
            binding.llCheckItem.visibility = View.VISIBLE
            binding.tvCheckItem.text = it.name
        }
        description = data.remark
        mShopListObj = ShopListObj().apply {
            this.id = data.depId
            this.name = data.depName ?: ""
        }
        problemShops.firstOrNull()?.apply {
            deptId = data.depId
            problemName = data.depName
            description = data.remark
            problemClassifyId = classify?.id
            // isShowRp is true only when the check item's money is greater than 0.
            isShowRp = (classify?.money ?: 0) > 0
        }
        createAdapter.refreshList(problemShops)
        // Only attachments with attachType 0 or 1 are copied, mapped to picture entries. A blank
        // entry is appended, as in initViews.
        adapter.refreshList(
            ((data.pic ?: emptyList())
                .filter { it.attachType == 0 || it.attachType == 1 }
                .map {
                    CruiseShopParentListPic().apply {
                        this.url = it.url
                        this.thumbUrl = it.thumbUrl
                        this.attachType = it.attachType.toString()
                    }
                }
                .toMutableList()
                .apply { add(CruiseShopParentListPic()) } as List<CruiseShopParentListPic?>)
        )
        // The validity period is fetched again for the copied item, and users are only requested
        // when the copied shop id is positive.
        getNewShopExpireDay(classify?.id ?: "-1")
        if (data.depId > 0) {
            presenter.getUsersForProblem(this, classify?.id, data.depId.toString())
        }
    }

    override fun saveProblemSuccess() {
        // On "next" the form is reset and the shop rows are kept; otherwise the activity finishes.
        isFromNextSelect = nextClick
        ToastUtil.showToast(this, getString(R.string.create_success))
        if (nextClick) {
            binding.llCheckItem.visibility = View.GONE
            binding.tvCheckItem.text = ""
            classify = null
            ruleIdList.clear()
            mReviewerId = ""
            // The photos go back to a single blank entry, and the rules and check item are
            // cleared.
            adapter.clearList()
            adapter.refreshList((mutableListOf<CruiseShopParentListPic>().apply {
                add(CruiseShopParentListPic())
            } as List<CruiseShopParentListPic?>))
            rulesAdapter.clearList()
            rulesAdapter.notifyDataSetChanged()
            val shops = StringBuffer()
            classify = null
            if (::createAdapter.isInitialized) {
                createAdapter.isCustomScoreShow = false
            }
            timeUnit = 1
            timeSize = CompanyConfigUtils.getDefaultValidatePeriod(applicationContext)
            editable = 0
            // 该企业保留上次选择的处理人和抄送人
            val keepUsers = LoginUtils.getCachedUser()?.groupId == "4588"
            problemShops.forEachIndexed { index, it ->
                val copyUserIds = if (keepUsers) it.copyUserIds else ""
                val copyUserNames = if (keepUsers) it.copyUserNames else ""
                val dealUserIds = if (keepUsers) it.dealUserIds else ""
                val dealUserName = if (keepUsers) it.dealUserName else ""
                // Each row is rebuilt with the defaults just set, keeping only deptId and
                // problemName, plus the users when keepUsers is true. Its shop id is added to the
                // comma list.
                problemShops[index] = ProblemCreateInfoBean(copyUserIds, copyUserNames, dealUserIds, dealUserName, it.deptId, it.problemName, editable, timeSize, timeUnit)
                shops.append(it.deptId).append(",")
            }
            createAdapter.refreshList(problemShops)
            // substring drops the trailing comma; for example "12,15," becomes "12,15".
            presenter.getUsersForProblem(this, classify?.id, shops.toString().substring(0, shops.length - 1))
        } else {
            this.finish()
        }
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun getUsersForProblem(list: List<ProblemUserInfoBean>) {
        //获取对应门店检查人相关信息
        list?.forEach { usersBean ->
            (0 until problemShops.size).forEach { i ->
                if (problemShops[i].deptId == usersBean.deptId) {
                    if (!ListUtils.isEmpty(usersBean.relateUser.rpCcUserList)) {
                        val list = ArrayList<Int>()
                        val rpCcUserNames = StringBuffer()
                        usersBean.relateUser.rpCcUserList?.onEach {
                            list.add(it.id)
                            rpCcUserNames.append(it.showName).append(",")
                        }
                        problemShops[i].rpCcUserIds = list
                        // The names are joined with commas, and the last character is cut to drop
                        // the trailing comma.
                        problemShops[i].rpCcUserNames = rpCcUserNames.substring(0, rpCcUserNames.length - 1)
                    }
                    //抄送对象
                    if (ListUtils.isEmpty(usersBean.relateUser.holdingPeoples).not()) {
                        // When the cached user's group id matches the literal, existing copy users
                        // are not overwritten. When the server returns no copy users in cc forward
                        // mode 3, the row's copy users are cleared.
                        val onlyVideoCopySubmit = LoginUtils.getCachedUser()?.groupId == "4588" && !problemShops[i].copyUserIds.isNullOrEmpty()
                        if (onlyVideoCopySubmit.not()) {
                            val sbIds = StringBuffer()
                            val sbNames = StringBuffer()
                            usersBean.relateUser.holdingPeoples?.onEach {
                                sbIds.append(it.id).append(",")
                                sbNames.append(it.showName).append(",")
                            }
                            problemShops[i].copyUserIds = sbIds.substring(0, sbIds.length - 1)
                            problemShops[i].copyUserNames = sbNames.substring(0, sbNames.length - 1)
                        }
                    } else if (ccForwardType == 3) {
                        problemShops[i].copyUserIds = ""
                        problemShops[i].copyUserNames = ""
                    }
                    // The server's checker becomes the row's reviewer when it is present.
                    usersBean.relateUser.checker?.let {
                        problemShops[i].let { info ->
                            info.reviewerId = it.id.toString()
                            info.reviewerName = it.showName.toString()
                        }
                    }
                    //处理人
                    if (ListUtils.isEmpty(usersBean.relateUser.reformerList).not()) {
                        // Deal users are filled by getDealUserIds and getDealUserNames under the
                        // same group-id rule. In forward mode 3 they are cleared when the server's
                        // list is empty.
                        if (!(LoginUtils.getCachedUser()?.groupId == "4588" && problemShops[i].dealUserIds.isNullOrEmpty().not())) {
                            problemShops[i].dealUserIds = getDealUserIds(usersBean.relateUser.reformerList)
                            problemShops[i].dealUserName = getDealUserNames(usersBean.relateUser.reformerList)
                        }
                    } else if (forwardType == 3) {
                        problemShops[i].dealUserIds = ""
                        problemShops[i].dealUserName = ""
                    }

                    // Every matched row's score is reset to 0 here. Submit later clears it to null
                    // when custom scores are hidden.
                    problemShops[i].also {
                        it.custom = usersBean.custom
                        it.mark = usersBean.mark
                        it.score = 0f
                    }
                }
            }

        }?.also { createAdapter.refreshList(problemShops) }
    }

    override fun onlyTakePhoto(isOnlyTakePhoto: Boolean) {
        // Passes the server setting to the photo adapter.
        adapter.setTakePhoto(isOnlyTakePhoto)
    }

    override fun getProblemForwardType(forwardType: Int) {
        this.forwardType = forwardType
    }

    override fun getProblemCCForwardType(forwardType: Int) {
        this.ccForwardType = forwardType
    }

    private var quickPhraseList: MutableList<QuickPhrase> = ArrayList<QuickPhrase>()
    private var quickPhraseCategoryList: MutableList<ChildQuickCategory> = ArrayList<ChildQuickCategory>()
    /**
     * The old categories are cleared first. The passed list is kept only when it is non-empty, so
     * an empty answer leaves no categories.
     */
    override fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {
        quickPhraseCategoryList.clear()
        if ((dataList?.size ?: 0) > 0) {
            quickPhraseCategoryList = dataList as MutableList<ChildQuickCategory>
        }
    }

    override fun getCheckQuickPhrasesFailure() {

    }

    override fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {
        // Same rule for phrases: an empty answer leaves quickPhraseList empty.
        quickPhraseList.clear()
        if ((dataList?.size ?: 0) > 0) {
            quickPhraseList = dataList as MutableList<QuickPhrase>
        }
    }

    override fun getCheckUser(user: ProblemCheckResult.DataBean.CheckBean) {

    }

    override fun getInspItem(list: List<InspItem>) {

    }

    override fun getProblemRelated(list: List<ProblemRelatedBean>) {

    }

    /**
     * Posts the item id, "-1" when there is none, with sourceType 4. A "data" object in the reply
     * sets editable, timeUnit and timeSize on the activity and on every row in both lists.
     */
    private fun getNewShopExpireDay(problemClassifyId: String) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("itemId", problemClassifyId)
        params.addBodyParameter("sourceType", 4)
        OkHttpRequest.post("shopweb-check/dbviewshop/getExpireDurationByItemId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                KLog.d("ToolbarActivity", result)
                JSONObject.parseObject(result)?.let {
                    val data = it.getString("data")
                    if (!TextUtils.isEmpty(data)) {
                        val jsonObject = JSONObject.parseObject(data)
                        editable = jsonObject.getInteger("editable")
                        timeUnit = jsonObject.getInteger("timeUnit")
                        timeSize = jsonObject.getInteger("timeSize")
                        for (i in problemShops.indices) {
                            problemShops[i].editable = editable
                            problemShops[i].timeUnit = timeUnit
                            problemShops[i].timeSize = timeSize
                            createAdapter.mList[i].editable = editable
                            createAdapter.mList[i].timeUnit = timeUnit
                            createAdapter.mList[i].timeSize = timeSize
                        }
                        // The whole list is redrawn because every row may have changed.
                        createAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onStart() {
            }

            // On failure the rows keep their current validity settings; the error is only logged.
            override fun onFailure(failureCode: Int, msg: String?) {
                KLog.d("ToolbarActivity", "code --> $failureCode msg --> $msg")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        // A shop that is already on any row is rejected with a toast, so each shop appears at most
        // once.
        event?.favorShop?.let {
            if (isHasShop(it.id)) {
                ToastUtil.showToast(this, getString(R.string.select_store_already_exist))
                return
            }
            // The shop id and name go into both the row bean and the adapter item at realPosition.
            problemShops[realPosition].let { info ->
                info.deptId = it.id
                info.problemName = it.name
                info.isShowRp = (classify?.money ?: 0) > 0
            }

            createAdapter.mList[realPosition].let { info ->
                info.problemName = it.name
                info.deptId = it.id
                info.isShowRp = (classify?.money ?: 0) > 0
            }.also { createAdapter.notifyItemChanged(realPosition) }
            // The responsible users for the new shop are requested; they arrive in
            // getUsersForProblem.
            presenter.getUsersForProblem(this, classify?.id, it.id.toString())
        }
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(event: CheckSelectEvent) {
        EventBus.getDefault().cancelEventDelivery(event)
        binding.pickUpIcon.setState(0, false)
        binding.recycleRules.visibility = View.GONE
        val rulesObj = RulesObj()
        // Only the first selected category is used. classify is replaced even when the selection
        // is empty.
        if (event.selectList.size > 0) {
            rulesObj.name = (event.selectList[0] as ProblemCategoryDetailListObj).name
            rulesObj.id = (event.selectList[0] as ProblemCategoryDetailListObj).id
            rulesObj.money = (event.selectList[0] as ProblemCategoryDetailListObj).money ?: 0
            rulesObj.needReform = (event.selectList[0] as ProblemCategoryDetailListObj).needReform
        }
        classify = rulesObj
        if (::createAdapter.isInitialized) {
            createAdapter.isCustomScoreShow = true
        }
        ruleIdList.clear()
        val rLs = ArrayList<RulesObj>()
        // This local list shadows the field. Only rules marked checked and with a non-zero id are
        // kept as RulesObj entries.
        val ruleIdList = (event.selectList.getOrNull(0) as? ProblemCategoryDetailListObj)?.list ?: emptyList()
        if (!ListUtils.isEmpty(ruleIdList)) {
            for (i in ruleIdList.indices) {
                val rules = ruleIdList[i]
                if (rules.hasChecked) {
                    val obj = RulesObj()
                    obj.id = rules.id.toString()
                    obj.name = rules.description
                    if (rules.id != 0) {
                        rLs.add(obj)
                    }
                }
            }
        }
        this.ruleIdList = rLs
        binding.llCheckItem.visibility = View.VISIBLE
        binding.tvCheckItem.text = classify?.name ?: ""
        if (this.ruleIdList.isEmpty()) {
            binding.pickUpIcon.visibility = View.GONE
        } else {
            binding.pickUpIcon.visibility = View.VISIBLE
        }
        rulesAdapter.refreshList((this.ruleIdList as List<RulesObj?>))
        // Users are requested again for every row that already has a shop.
        if (!TextUtils.isEmpty(getShopIds())) {
            presenter.getUsersForProblem(this, classify?.id, getShopIds())
        }
        // The validity period and the two quick-phrase lists are fetched only when the new item's
        // id is non-null.
        classify?.id?.let { id ->
            getNewShopExpireDay(id)
            presenter.getQuickPhrases(id, "CREATE")
            presenter.getQuickPhrasesCategory(id)
        }
        // Every row's isShowRp and needReform are updated from the first selected category.
        if (event.selectList.size > 0) for (i in createAdapter.mList.indices) {
            createAdapter.mList[i].isShowRp = (event.selectList[0] as ProblemCategoryDetailListObj).money ?: 0 > 0
            createAdapter.mList[i].needReform = (event.selectList[0] as ProblemCategoryDetailListObj).needReform
        }
        createAdapter.notifyDataSetChanged()
    }

    /**
     * The reviewer id from a check-result event. Removing the check item or resetting after a save
     * sets it to "".
     */
    private var mReviewerId: String? = null

    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(event: List<ProblemCheckResult.DataBean.CheckBean>?) {
        EventBus.getDefault().cancelEventDelivery(event)
        if (event != null && event.size > 0) {
            event[0].let {
                val reformerBean = it.reformer
                if (reformerBean != null) {
                    val reformer = User()
                    // An id is only parsed when it is non-empty; otherwise the User keeps its
                    // default id.
                    if (!TextUtils.isEmpty(reformerBean.id)) {
                        reformer.id = reformerBean.id!!.toInt()
                    }
                    reformer.userName = reformerBean.userName
                    reformer.showName = reformerBean.showName
                    val userList = ArrayList<User>()
                    userList.add(reformer)
                    // The "CONTACT_SINGLE" type argument does not choose the branch;
                    // onContactResult applies the list according to the current contactType field.
                    onContactResult("CONTACT_SINGLE", userList, false)
                }
                val holdingPeoplesList = it.holdingPeoples
                if (holdingPeoplesList != null && holdingPeoplesList.size > 0) {
                    val userList = ArrayList<User>()
                    for (j in holdingPeoplesList.indices) {
                        val copyMan = User()
                        val holdingPeoples = holdingPeoplesList[j]
                        if (!TextUtils.isEmpty(holdingPeoples.id)) {
                            copyMan.id = holdingPeoples.id!!.toInt()
                        }
                        copyMan.userName = holdingPeoples.userName
                        copyMan.showName = holdingPeoples.showName
                        userList.add(copyMan)
                    }
                    onContactResult("CONTACT_MUTI", userList, false)
                }
                val checker = it.checker
                // Only the checker's id is stored, and nothing here writes it to a row.
                checker?.let { data ->
                    mReviewerId = data.id
                }
            }
        }

    }

    /**
     * Opens the multi-contact picker for one row. The arguments after the callback are derived
     * from the forward mode through showPrivilegeUsers and forbidSwitch, together with the row's
     * deptId.
     */
    private fun getContact(type: String, tagModel: String, selectList: List<User>?, depId: Int, forwardType: Int) {
        ContactManager.openContact(
            this@ProblemCreateActivity,
            type,
            tagModel,
            "",
            false,
            false,
            false,
            false,
            -1,
            selectList,
            null,
            false,
            "",
            0,
            object : OnContactResultCallback {
                override fun onResult(
                    contactType: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    onContactResult(contactType, userList, isAtAll)
                }
            },
            showPrivilegeUsers(forwardType),
            depId,
            forbidSwitch(forwardType),
            false,
            null,
            showPrivilegeUsers(forwardType),
            (forwardType == 1),
            forwardType
        )
    }

    fun onContactResult(type: String?, userList: List<User>?, isAtAll: Boolean) {
        // "At all" clears the row's copy users and sets isAtAll to 1, whichever picker was open.
        if (isAtAll) {
            copyList.clear()
            problemShops[realPosition].isAtAll = 1
            problemShops[realPosition].copyUserIds = ""
            problemShops[realPosition].copyUserNames = ""
            createAdapter.mList[realPosition].isAtAll = 1
            createAdapter.mList[realPosition].copyUserIds = ""
            createAdapter.mList[realPosition].copyUserNames = ""
            createAdapter.notifyItemChanged(realPosition)
            return
        }
        problemShops[realPosition].isAtAll = 0
        createAdapter.mList[realPosition].isAtAll = 0
        // An empty pick clears the target chosen by contactType: 1 clears copy users, 2 clears the
        // second copy list, and anything else clears deal users.
        if (ListUtils.isEmpty(userList)) {
            when (contactType) {
                1 -> {
                    copyList.clear()
                    problemShops[realPosition].copyUserIds = ""
                    problemShops[realPosition].copyUserNames = ""
                    createAdapter.mList[realPosition].copyUserIds = ""
                    createAdapter.mList[realPosition].copyUserNames = ""
                    createAdapter.notifyItemChanged(realPosition)
                }
                2 -> {
                    rpCopyList.clear()
                    problemShops[realPosition].rpCcUserIds = null
                    problemShops[realPosition].rpCcUserNames = ""
                    createAdapter.mList[realPosition].rpCcUserIds = null
                    createAdapter.mList[realPosition].rpCcUserNames = ""
                    createAdapter.notifyItemChanged(realPosition)
                }
                else -> {
                    operateList.clear()
                    problemShops[realPosition].dealUserIds = ""
                    problemShops[realPosition].dealUserName = ""
                    createAdapter.mList[realPosition].dealUserIds = ""
                    createAdapter.mList[realPosition].dealUserName = ""
                    createAdapter.notifyItemChanged(realPosition)
                }
            }
        } else {
            // A non-empty pick stores the ids from ShortLetterUtils and the names joined with ";";
            // for example users A and B give "A;B". The row is then redrawn.
            val size = userList!!.size
            if (contactType == 1) {
                copyList.clear()
                copyList.addAll(userList as Collection<User>)
                problemShops[realPosition].copyUserIds = ShortLetterUtils.getUserIds(copyList)
                createAdapter.mList[realPosition].copyUserIds = ShortLetterUtils.getUserIds(copyList)
                val copyNames = StringBuilder()
                for (i in 0 until size) {
                    copyNames.append(userList[i]?.showName)
                    if (i != size - 1) {
                        copyNames.append(";")
                    }
                }
                problemShops[realPosition].copyUserNames = copyNames.toString().trim()
                createAdapter.mList[realPosition].copyUserNames = copyNames.toString().trim()
                createAdapter.notifyItemChanged(realPosition)
            } else if (contactType == 2) {
                rpCopyList.clear()
                rpCopyList.addAll(userList as Collection<User>)
                problemShops[realPosition].rpCcUserNames = ShortLetterUtils.getUserIds(copyList)
                // The adapter item gets the ids as a list. The !! requires every picked user to
                // have an id.
                createAdapter.mList[realPosition].rpCcUserIds = rpCopyList.map { it.id!! }.toMutableList()
                val copyNames = StringBuilder()
                for (i in 0 until size) {
                    copyNames.append(userList[i]?.showName)
                    if (i != size - 1) {
                        copyNames.append(";")
                    }
                }
                problemShops[realPosition].rpCcUserNames = copyNames.toString().trim()
                createAdapter.mList[realPosition].rpCcUserNames = copyNames.toString().trim()
                createAdapter.notifyItemChanged(realPosition)
            } else {
                operateList.clear()
                operateList.addAll(userList as Collection<User>)
                problemShops[realPosition].dealUserIds = ShortLetterUtils.getUserIds(operateList)
                createAdapter.mList[realPosition].dealUserIds = ShortLetterUtils.getUserIds(operateList)
                val operateUserName = StringBuilder()
                for (i in 0 until size) {
                    operateUserName.append(operateList[i].showName)
                    if (i != size - 1) {
                        operateUserName.append(";")
                    }
                }
                problemShops[realPosition].dealUserName = operateUserName.toString().trim()
                createAdapter.mList[realPosition].dealUserName = operateUserName.toString().trim()
                createAdapter.notifyItemChanged(realPosition)
            }
        }
    }

    //多选门店回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Only events of type "ORGANIZATION" are handled. The ids and names are split on commas
        // and paired by index.
        if (event.type === "ORGANIZATION") {
            newProblemShops.clear()
            val splitStr = event.names.toString().trim()
            val splitArray = splitStr.split(",").toTypedArray()
            val shopIdStr = event.ids.toString().trim()
            val shopIds = shopIdStr.split(",").toTypedArray()
            for (i in splitArray.indices) {
                // The "S_" prefix is stripped; for example "S_12" becomes 12. A shop that already
                // has a row reuses that row with its users, and other shops get a new row with the
                // current validity defaults.
                if (shopPosition((shopIds[i].replace("S_", ""))) != -1) {
                    newProblemShops.add(createAdapter.mList[shopPosition(shopIds[i].replace("S_", ""))])
                } else {
                    val itemMulti = ProblemCreateInfoBean()
                    itemMulti.deptId = shopIds[i].replace("S_", "").toInt()
                    itemMulti.problemName = (splitArray[i])
                    itemMulti.editable = editable
                    itemMulti.timeSize = timeSize
                    itemMulti.timeUnit = timeUnit

                    itemMulti.isShowRp = (classify?.money ?: 0) > 0
                    newProblemShops.add(itemMulti)
                }
            }
            // problemShops is replaced by the new list, so shops left out of the selection lose
            // their rows.
            problemShops = newProblemShops
            createAdapter.refreshList(problemShops)
            // The raw ids string, prefixes included, is sent as the shop list for the user lookup.
            presenter.getUsersForProblem(this, classify?.id, event.ids.toString())
        }
    }

    fun getIdList(): MutableMap<Int, Int> {
        // Each row's deptId is used as both key and value, so repeated ids collapse into one
        // entry. A row without a shop adds key 0.
        val idList: MutableMap<Int, Int> = HashMap()
        for (i in createAdapter.mList.indices) {
            idList[createAdapter.mList[i].deptId] = createAdapter.mList[i].deptId
        }
        return idList
    }

    fun shopPosition(shopId: String): Int {
        // Compares the string form of each deptId and returns the first matching index, or -1.
        for (i in createAdapter.mList.indices) {
            if (createAdapter.mList[i].deptId.toString() == shopId) {
                return i
            }
        }
        return -1
    }

    fun isHasShop(shopId: Int): Boolean {
        for (i in createAdapter.mList.indices) {
            if (createAdapter.mList[i].deptId == shopId) {
                return true
            }
        }
        return false
    }

    fun getShopIds(): String {
        // Lists the non-zero deptIds, each followed by a comma; for example "12,15,". Returns ""
        // when no row has a shop.
        val myShopId = StringBuffer()
        for (problemCreateInfoBean in createAdapter.mList) {
            if (problemCreateInfoBean.deptId != 0) {
                myShopId.append(problemCreateInfoBean.deptId).append(",")
            }
        }
        return if (!TextUtils.isEmpty(myShopId)) {
            myShopId.substring(0, myShopId.length)
        } else {
            ""
        }
    }

    fun checkProblem(): Boolean {
        // The checks run in order and stop at the first failure: check item if required, at least
        // one row, then for each row its shop, its deal users and its description when configured.
        if(isManualCreateItemRequired && classify == null){
            ToastUtil.showToast(this, getString(R.string.please_select_check_item))
            return false
        }
        if (ListUtils.isEmpty(createAdapter.mList)) {
            ToastUtil.showToast(this, getString(R.string.please_select_one_store))
            return false
        }
        for (i in createAdapter.mList.indices) {
            if (createAdapter.mList[i].deptId == 0) {
                // Row numbers in the messages start at 1, so the first row is reported as 1.
                ToastUtil.showToast(this, String.format(getString(R.string.problem_not_select_shop), i + 1))
                return false
            }
            if (TextUtils.isEmpty(createAdapter.mList[i].dealUserIds)) {
                ToastUtil.showToast(this, String.format(getString(R.string.problem_not_select_deal), i + 1))
                return false
            }
            if (CompanyConfigUtils.getProblemManualDes(this) && TextUtils.isEmpty(createAdapter.mList[i].description)) {
                ToastUtil.showToast(this, String.format(getString(R.string.problem_not_select_description), i + 1))
                return false
            }
        }
        return true
    }

    //文件选择后的布局
    fun configFile(path: String?) {
        try {
            // Builds an attachment for the row at realPosition. Files that are missing, too large,
            // or already attached are rejected, and any exception becomes a toast.
            val bo = HandoverBookAttachmentBo()
            val exeType = MimeUtils.getAttrType(path)
            val file11 = File(path)
            if (file11.exists() && !isExceLimit(file11.length().toFloat())) {
                if (!hasSelected(path)) {
                    bo.path = path
                    bo.attaType = exeType
                    bo.name = file11.name
                    bo.type = "1"
                    bo.size = file11.length()
                    // The icon resource is looked up at the index of the file's type within
                    // attachmentTypes.
                    bo.pid = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(exeType), 0)
                    createAdapter.mList[realPosition].attachmentList?.add(bo)
                    createAdapter.notifyItemChanged(realPosition)
                } else {
                    CommonUtils.showToast(this, getString(R.string.handover_file_has_selected))
                }
            }
        } catch (ex: java.lang.Exception) {
            CommonUtils.showToast(this, getString(R.string.handover_file_exception))
        }
    }

    //大小，数量限制
    fun isExceLimit(size: Float): Boolean {
        // 10485760 bytes is 10 × 1024 × 1024. A row already holding 5 attachments also rejects any
        // further file.
        return when {
            size > 10485760 -> {
                ToastUtil.showToast(this, getString(R.string.file_exceed_limit_10_M))
                true
            }
            createAdapter.mList[realPosition].attachmentList?.size == 5 -> {
                ToastUtil.showToast(this, getString(R.string.attachment_exceed_limit_5))
                true
            }
            else -> false
        }
    }

    //已选择过的附件不再重复选择
    private fun hasSelected(path: String?): Boolean {
        // map is used only to loop; the first attachment with the same path returns true at once.
        createAdapter.mList[realPosition].attachmentList!!.map {
            if (it.path == path) {
                return true
            }
        }
        return false
    }

    fun uploadOssImage(listPics: List<CruiseShopParentListPic>) {
        // Only local files that exist and are non-empty are uploaded. Entries that are not local
        // keep the URLs already in photoPathList.
        if (!ListUtils.isEmpty(listPics)) {
            val fileList = ArrayList<OssFileModel>()
            // Records the index in listPics of each uploaded file. For example, if the three
            // pictures have only items 0 and 2 as local files, this holds [0, 2], so upload result
            // 1 updates photoPathList[2].
            val originalList = mutableListOf<Int>()
            for ((index,x) in listPics.withIndex()) {
                val file11 = File(x.url)
                if (file11.exists() && file11.length() > 0) {
                    val fileModel = OssFileModel()
                    // attachType "0" is sent as upload type 0 without the original flag, and "1"
                    // as type 3. Any other value adds a model with no url.
                    when (x.attachType) {
                        "0" -> {
                            fileModel.url = x.url
                            fileModel.setOriginal(false)
                            fileModel.type = 0
                        }
                        "1" -> {
                            fileModel.url = x.url
                            fileModel.type = 3
                        }
                        else -> {
                        }
                    }
                    fileList.add(fileModel)
                    originalList.add(index)
                }
            }
            if (!fileList.isEmpty()) {
                OssManager.with(this)
                    .setPicList(fileList)
                    .setBusinessCode("inspection")
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        override fun onEvent(ossManagerEvent: OssManagerEvent) {
                            // The bus is cleared on every event. Only type 3 continues the chain;
                            // other event types are ignored.
                            RxBus.getDefault().clear()
                            if (ossManagerEvent.type == 3) {
                                ossManagerEvent.picList?.let { list ->
                                    for ((index, value) in list.withIndex()) {
                                        photoPathList.getOrNull(originalList.getOrNull(index) ?: -1)
                                            ?.let {
                                                it.url = value.url
                                                it.thumbUrl = value.thumbUrl
                                            }
                                    }
                                }
                                // All rows share the same photos, serialized as JSON.
                                for (i in problemShops.indices) {
                                    problemShops[i].videoAndImgAttachStr = JSON.toJSONString(photoPathList)
                                }
                                // Starts the attachment uploads at attachmentTimes, which is 0 at
                                // this point.
                                createAdapter.mList[attachmentTimes].attachmentList?.let {
                                    uploadOssAttach(it)
                                }
                            }
                        }
                    })
                    .start()
            } else {
                // With no local files, the photo list is serialized unchanged and the attachment
                // chain starts directly.
                for (i in problemShops.indices) {
                    problemShops[i].videoAndImgAttachStr = JSON.toJSONString(photoPathList)
                }
                createAdapter.mList[attachmentTimes].attachmentList?.let {
                    uploadOssAttach(it)
                }
            }
        } else {
            // With no pictures at all, the photo JSON is not set and the attachment chain starts
            // directly.
            createAdapter.mList[attachmentTimes].attachmentList?.let {
                uploadOssAttach(it)
            }
        }
    }

    fun uploadOssAttach(listAttach: MutableList<HandoverBookAttachmentBo>) {
        // Uploads one row's attachments, then recurses for the next row. Rows with no attachments
        // just advance the counter.
        if (!ListUtils.isEmpty(listAttach)) {
            val fileList = ArrayList<OssFileModel>()
            for (x in listAttach) {
                val file = File(x.path)
                if (file.exists()) {
                    val fileModel = OssFileModel()
                    fileModel.url = x.path
                    fileModel.type = 4
                    // The local path is passed as extra so the callback can name each uploaded
                    // file after the original file.
                    fileModel.setExtra(x.path)
                    fileList.add(fileModel)
                }
            }
            OssManager.with(this)
                .setPicList(fileList)
                .setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent) {
                        RxBus.getDefault().clear()
                        if (ossManagerEvent.type == 3) {
                            val list: MutableList<AttachmentInfo> = ArrayList()
                            ossManagerEvent.picList?.forEach {
                                list.add(AttachmentInfo(it.url, File(it.extra).name))
                            }
                            // The row at attachmentTimes gets its uploaded attachments as a JSON
                            // list of url and name. The counter then moves to the next row.
                            problemShops[attachmentTimes].attachment = JSON.toJSONString(list)
                            attachmentTimes++
                            if (attachmentTimes < createAdapter.mList.size) {
                                createAdapter.mList[attachmentTimes].attachmentList?.let {
                                    uploadOssAttach(it)
                                }
                            } else {
                                // Local attachment lists are cleared before saving, so only the
                                // JSON strings are sent with the rows.
                                problemShops.forEach {
                                    it.attachmentList?.clear()
                                }
                                presenter.saveProblem(
                                    this@ProblemCreateActivity,
                                    problemShops, checktaskId
                                )
                            }
                        }
                    }
                })
                .start()
        } else {
            // Same advance as the upload path, but without an upload.
            attachmentTimes++
            if (attachmentTimes < createAdapter.mList.size) {
                createAdapter.mList[attachmentTimes].attachmentList?.let {
                    uploadOssAttach(it)
                }
            } else {
                problemShops.forEach {
                    it.attachmentList?.clear()
                }
                presenter.saveProblem(this@ProblemCreateActivity, problemShops, checktaskId)
            }
        }
    }

    private fun getCheckConfig(classify: RulesObj?, shopId: Int) {
        // classify must be non-null because of the !!. The shop id is sent as "deptId".
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("problemClassifyId", classify!!.id)
        params.addBodyParameter("deptId", shopId)
        OkHttpRequest.post("shopweb-check/dbviewshop/getCheckUsersByDbViewShopId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
            }
        })
    }

    //build dealUserIds
    fun getDealUserIds(list: List<UserInfo>?): String? {
        // An empty or null list returns null. Otherwise the ids are joined with commas; for
        // example users 5 and 7 give "5,7".
        if (ListUtils.isEmpty(list)) {
            return null
        }
        val dealUserIds = StringBuilder()
        if (list != null) {
            for (i in list.indices) {
                dealUserIds.append(list[i].id)
                if (i != list.size - 1) {
                    dealUserIds.append(",")
                }
            }
        }
        return dealUserIds.toString().trim()
    }

    //build dealUserNames
    fun getDealUserNames(list: List<UserInfo>?): String {
        // The show names are joined with ";"; for example "A;B". A null list gives "".
        val dealUserName = StringBuilder()
        if (list != null) {
            for (i in list.indices) {
                dealUserName.append(list[i].showName)
                if (i != list.size - 1) {
                    dealUserName.append(";")
                }
            }
        }
        return dealUserName.toString().trim()
    }

    var quickPopWindow: QuickPhraseBottomDialog? = null
    private fun showQuickDialog() {
        // The dialog is built once. On every open, setData reloads it with the current phrase
        // lists.
        if (quickPopWindow == null) {
            quickPopWindow = QuickPhraseBottomDialog(this) { quickPhrases ->
                if (quickPhrases.isEmpty()) {
                    quickPopWindow?.dismiss()
                } else {
                    val allQuickPhrases = quickPhrases.joinToString("\n") { it.quickPhrases ?: "" }
                    // The chosen phrases are joined with newlines and appended after a newline.
                    // Over 500 characters, the newline is dropped and the phrases are cut; for
                    // example a 480-character description keeps 19 phrase characters, reaching
                    // 499.
                    var description = (createAdapter.mList[realPosition].description ?: "") + (if (TextUtils.isEmpty(createAdapter.mList[realPosition].description)) "" else "\n") + allQuickPhrases
                    if (description.length > 500) {
                        description = (createAdapter.mList[realPosition].description ?: "") + allQuickPhrases.substring(0, (500 - (createAdapter.mList[realPosition].description?.length ?: 0) - 1).coerceAtLeast(0))
                    }
                    createAdapter.mList[realPosition].description = description
                    createAdapter.notifyItemChanged(realPosition)
                    quickPopWindow?.dismiss()
                }
            }
        }
        quickPopWindow?.setData(quickPhraseList, quickPhraseCategoryList)
        quickPopWindow?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results of request 34, the attachment picker, are handled. The URI is
        // resolved to a file path for configFile.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 34 && data != null) {
                try {
                    val sourcePath: String? = data.data?.let {
                        FileUtils.getPathFromUri(this, it)
                    }
                    if (!StringUtils.isBlank(sourcePath)) {
                        configFile(sourcePath)
                    } else {
                        ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.showToast(this, getString(R.string.data_error))
                }
            }
        }
    }

    private fun showValidateDialog(adapterPosition: Int) {
        // Offers the counts 1 to timeSize in the current unit; for example timeSize 3 with unit 1
        // lists three day options and preselects index 2.
        realAdapterPosition = adapterPosition
        val periods: MutableList<String> = ArrayList()
        for (i in 1 until timeSize+1) {
            if (i == timeSize) {
                dateIndex = i - 1
            }
            when (timeUnit) {
                1 -> {
                    periods.add(getString(R.string.day_str_d, i))
                }
                2 -> {
                    periods.add(getString(R.string.hour_str_d, i))
                }
                3 -> {
                    periods.add(getString(R.string.n_minutes, i))
                }
                else -> {
                    periods.add("")
                }
            }
        }
        // Built once. It writes position + 1 as the timeSize of the row stored in
        // realAdapterPosition; for example, choosing the second item gives 2.
        if (validateDialog == null) {
            validateDialog = SimpleBottomListDialog(this, object : ItemChooseCallBack {
                override fun onItemSelected(position: Int, data: String) {
                    createAdapter.mList[realAdapterPosition].timeSize = position + 1
                    createAdapter.notifyItemChanged(realAdapterPosition)
                }
            })
        }
        validateDialog?.setData(getString(R.string.problem_validate_time), periods)
        validateDialog?.show(dateIndex)
    }

    /**
     * Only forward mode 3 is treated as locked.
     */
    fun forbidSwitch(forwardType: Int): Boolean {
        return forwardType == 3
    }

    /**
     * Forward modes 1 and 3 return true and mode 2 returns false. Mode 3 also gets true from
     * forbidSwitch.
     */
    fun showPrivilegeUsers(forwardType: Int): Boolean {
        return forwardType == 1 || forwardType == 3
    }
}
