/*
 * Collects one reward or penalty record and submits it through CreateRewardPunishmentPresenter.
 * The record holds an amount, shop, person, copy recipients, scoring category and rules, source,
 * remark, pictures and file attachments. initViews applies the amount configuration and builds the
 * adapters and dialogs, and addEvents wires the click handlers. The store and category pickers
 * answer through EventBus; those handlers start presenter lookups, whose results return through
 * the ICreateRewardPunishmentView callbacks and fill the shared fields. Submitting checks the
 * fields in a fixed order, uploads pictures, then attachments, and calls addRP only after the
 * upload-complete event; addSuccess then posts AddRPSuccess and closes the screen.
 */
package com.teldatro.lib_reward_punishment.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.problem.CheckSelectEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.adapter.ItemCheckRuleAdapter
import com.teldatro.lib_reward_punishment.adapter.RPAttachmentAdapter
import com.teldatro.lib_reward_punishment.bean.RpAmountConfigBean
import com.teldatro.lib_reward_punishment.databinding.ActivityCreateRewardPunishmentBinding
import com.teldatro.lib_reward_punishment.event.AddRPSuccess
import com.teldatro.lib_reward_punishment.iview.ICreateRewardPunishmentView
import com.teldatro.lib_reward_punishment.presenter.CreateRewardPunishmentPresenter
import com.teldatro.lib_reward_punishment.widget.BottomRPSourceDialog
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackReward
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.rewardpunishment.RPCopyUser
import com.teldatro.model.rewardpunishment.RPSource
import com.teldatro.model.rewardpunishment.RpAmountBean
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.result.obj.RulesObj
import com.teldatro.ui.adapter.AddPicAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonDragCallback
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.FileUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.PointLengthFilter
import com.teldatro.utils.ToastUtil

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发布奖惩
 */
class CreateRewardPunishmentActivity : BaseMvpBindingActivity<ICreateRewardPunishmentView, CreateRewardPunishmentPresenter, ActivityCreateRewardPunishmentBinding>(), ICreateRewardPunishmentView {
    /**
     * Changed only at the end of changeState. At submit it becomes 1 for a penalty and 0 for a
     * reward, and getRPAmount reads it to choose between reward and penalty money.
     */
    var isReward = true //true=奖励 false=惩罚

    /**
     * -1f means there is no usable amount, and submit refuses while it holds -1f. Only the amount
     * watcher sets it: "" gives -1f, "12.5" gives 12.5f, and "." fails toFloatOrNull, which also
     * gives -1f.
     */
    var money = -1f
    /**
     * Stays -1 until a ChooseStoreEvent arrives. It blocks submit and decides whether choosing a
     * category also fetches default copy recipients.
     */
    var mShopId = -1
    /**
     * 0 means no person has been chosen. It is set by the contact picker or by the first shop
     * manager in getManager, whichever answers last; submit checks only for 0.
     */
    var mUserId: Int? = 0
    /**
     * The remark after EmojiFilter conversion, or null. Its length drives the character counter,
     * and it is checked when the company requires a remark.
     */
    var message: String? = null
    /**
     * Cleared at the start of each uploadOssImage and filled with the uploaded picture URLs before
     * addRP is called.
     */
    var picUrls: MutableList<String> = ArrayList()
    lateinit var adapter: AddPicAdapter
    /**
     * Icon array read by index in parallel with attachmentTypes in configFile; it is recycled and
     * set to null in onDestroy.
     */
    var attachmentImageResources: TypedArray? = null
    lateinit var attachmentAdapter: RPAttachmentAdapter
    /**
     * Stays -1 until an entry is picked in the source dialog; it is sent unchanged to addRP.
     */
    var source = -1
    var classify: RulesObj? = null //分类，被惩罚人打分项目使用
    /**
     * Holds the checked rule items with a non-zero id from the last chosen category. getRuleIds
     * joins their ids for addRP, and the remove button in the list can delete entries.
     */
    var detailRulesList: MutableList<NewProblemCategoryDetailRulesListObj> = ArrayList() //奖惩打分项
    lateinit var checkRuleAdapter: ItemCheckRuleAdapter
    lateinit var rpSourceDialog: BottomRPSourceDialog
    /**
     * Copy recipients. The multi-select picker or getDefaultCcUser replaces the whole list, and
     * getCopyIds turns it into ids.
     */
    var selectList: MutableList<User> = ArrayList()
    var attachmentTypes: List<String> = ArrayList()
    /**
     * Whether the rule list is shown; refreshCheckRuleUi forces it to false whenever
     * detailRulesList is empty.
     */
    private var isRuleExpanded = false
    /**
     * Null when CruiseConfigUtils returns no amount config; every config check uses a safe call,
     * so null behaves like "disabled".
     */
    var rpAmountConfigBean: RpAmountConfigBean? = null
    /**
     * The last amounts fetched for the chosen category. changeState reuses it so that switching
     * between reward and penalty needs no new request.
     */
    var rpAmountBean: RpAmountBean? = null

    /**
     * Nothing is read from the launch Intent; all input comes from user actions and presenter
     * results.
     */
    override fun getIntentData(mBundle: Bundle?) {}
    override fun createPresenter(): CreateRewardPunishmentPresenter {
        return CreateRewardPunishmentPresenter()
    }

    /**
     * The handlers use adapter, rpSourceDialog and attachmentAdapter only when clicked, so those
     * lateinit fields must be created in initViews before the first tap.
     */
    override fun addEvents() {
        binding.also {
            // 清空 金额
            it.ivClean.setOnClickListener {
                // Clearing the text fires the amount watcher, which resets money to -1f, hides the
                // clear icon and shows the maximum label again.
                binding.etAmount.text = Editable.Factory.getInstance().newEditable("")
            }

            //选择奖惩
            it.btvReward.setOnClickListener { changeState(true) }
            it.btvPunishment.setOnClickListener { changeState(false) }

            //选择门店
            it.llStore.setOnClickListener {
                // The chosen store comes back as a ChooseStoreEvent caught by onEventMainThread,
                // not through onActivityResult.
                CommonIntentUtils.goToStoreChoose(this@CreateRewardPunishmentActivity, 99, "CreateRewardPunishmentActivity", false)
            }

            //选择相关人员
            it.llPerson.setOnClickListener {
                // Single-select picker: only the first returned user is used, and an empty result
                // keeps the person chosen before.
                ContactManager.openContact(this@CreateRewardPunishmentActivity,
                        "CONTACT_SINGLE", "CONTACT_TAG_NORMAL", null,
                        false, false, false, false,
                        -1, null, null, false,
                        getString(R.string.select_payee), 0, object : OnContactResultCallback {
                    override fun onResult(tag: String?, userList: List<User>?, atall: Boolean, requestViewIndex: Int) {
                        if (!ListUtils.isEmpty(userList)) {
                            binding.tvPerson.text = userList!![0].showName
                            mUserId = userList[0].id
                        }
                    }
                })
            }

            //选择抄送人
            it.llCopy.setOnClickListener {
                // Multi-select picker that opens with the current selectList already selected, so
                // the returned list is the complete new set.
                ContactManager.openContact(this@CreateRewardPunishmentActivity,
                        "CONTACT_MUTI", "CONTACT_TAG_NORMAL", null,
                        false, false, false, false,
                        -1, selectList, null, false,
                        getString(R.string.choose_copy_person), 0, object : OnContactResultCallback {
                    override fun onResult(tag: String?, userList: List<User>?, atall: Boolean, requestViewIndex: Int) {
                        // Cleared first so the picker result replaces the old recipients; an empty
                        // result also blanks the text.
                        selectList.clear()
                        if (!ListUtils.isEmpty(userList)) {
                            selectList.addAll(userList!!)
                            binding.tvCopy.text = selectList.joinToString(",") { "${it.showName}" }
                        }else{
                            binding.tvCopy.text = ""
                        }
                    }
                })
            }

            //选择打分项
            it.llCheck.setOnClickListener {
                // The chosen category and rules come back as a CheckSelectEvent, handled by the
                // priority-2 subscriber below.
                OvoRouter
                        .build("/libproblem/CheckCategoryActivity")
                        .navigation()
                WDZBuriedPointManager.getInstance().addPoint(this@CreateRewardPunishmentActivity, EventTrackReward.BP_REWARD_CREATE_SELECT_ITEM.pageId,
                        EventTrackReward.BP_REWARD_CREATE_SELECT_ITEM.pageName, BuriedPointEventType.Click)
            }

            //发布
            it.btvConfirm.setOnClickListener {
                // A second tap within 2000 ms is ignored, so one publish cannot start two upload
                // chains.
                if (CommonUtils.isFastRepeatClick(2000)) return@setOnClickListener
                // Checks run in this order: amount, shop, person, then category, pictures and
                // remark only when the company config requires them. The first failure shows its
                // toast and stops; for example, with no shop and no person, only the shop message
                // appears.
                if (money == -1f) {
                    ToastUtil.showToast(this@CreateRewardPunishmentActivity, getString(R.string.amount_not_empty))
                    return@setOnClickListener
                }
                if (mShopId == -1) {
                    ToastUtil.showToast(this@CreateRewardPunishmentActivity, getString(R.string.handover_list_select_shop))
                    return@setOnClickListener
                }
                // The toast wording follows the current reward or penalty mode.
                if (mUserId == 0) {
                    if (isReward) {
                        ToastUtil.showToast(this@CreateRewardPunishmentActivity, getString(R.string.please_select_reward))
                    } else {
                        ToastUtil.showToast(this@CreateRewardPunishmentActivity, getString(R.string.please_select_punishment))
                    }
                    return@setOnClickListener
                }
                if (CompanyConfigUtils.getRewardPenaltyItemNecessary(this@CreateRewardPunishmentActivity)) {
                    if (classify == null) {
                        ToastUtil.showToast(this@CreateRewardPunishmentActivity, getString(R.string.please_select_check_item))
                        return@setOnClickListener
                    }
                }
                if (CompanyConfigUtils.getRewardPenaltyPictureNecessary(this@CreateRewardPunishmentActivity)) {
                    // When pictures are required, the list that getFilterPic returns for the
                    // adapter items must not be empty.
                    if (ListUtils.isEmpty(adapter.getFilterPic(adapter.mList as MutableList<CruiseShopParentListPic>))) {
                        ToastUtil.showToast(this@CreateRewardPunishmentActivity, getString(R.string.workgroup_input_topic_pics))
                        return@setOnClickListener
                    }
                }
                if (CompanyConfigUtils.getRewardPenaltyRemarkNecessary(this@CreateRewardPunishmentActivity)) {
                    if (TextUtils.isEmpty(message)) {
                        ToastUtil.showToast(this@CreateRewardPunishmentActivity, getString(R.string.remark_not_be_empty))
                        return@setOnClickListener
                    }
                }
                // Starts the submit chain. uploadOssImage treats an empty list by going straight
                // to the attachment step, but the chain runs only when getFilterPic returns a
                // non-null list.
                val filterPic = adapter.getFilterPic(adapter.mList as MutableList<CruiseShopParentListPic>)
                if (filterPic != null) {
                    uploadOssImage(filterPic, this@CreateRewardPunishmentActivity)
                }

                // Reached only after every check has passed, so this point records publish
                // attempts that got through validation.
                WDZBuriedPointManager.getInstance().addPoint(this@CreateRewardPunishmentActivity, EventTrackReward.BP_REWARD_CREATE_SUBMIT.pageId,
                        EventTrackReward.BP_REWARD_CREATE_SUBMIT.pageName, BuriedPointEventType.Click)
            }

            //选择来源
            it.llSource.setOnClickListener {
                // The dialog's selection callback, set up in initViews, writes the label and the
                // source field.
                rpSourceDialog.showDialog()

                WDZBuriedPointManager.getInstance().addPoint(this@CreateRewardPunishmentActivity, EventTrackReward.BP_REWARD_CREATE_SOURCE.pageId,
                        EventTrackReward.BP_REWARD_CREATE_SOURCE.pageName, BuriedPointEventType.Click)
            }

            //添加附件
            it.flAddAttachment.setOnClickListener {
                // Storage permission is requested first, and the system picker opens only from the
                // success callback.
                val needStorage = this.getString(com.teldatro.libproblem.R.string.request_access_file_storage_reason)
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this@CreateRewardPunishmentActivity, needStorage, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(suc: String?) {
                        // The picker accepts any MIME type; onActivityResult filters by extension
                        // through isSupportFile. Request code 34 must match the check there.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "*/*"
                        startActivityForResult(intent, 34)
                    }

                    override fun permissionRequestCancel() {

                    }

                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        // A refusal shows a toast only when permissionStatus is 1; other refusals
                        // and a cancel do nothing.
                        if (entity != null && 1 == entity.permissionStatus) {
                            ToastUtil.showToast(this@CreateRewardPunishmentActivity, getString(com.teldatro.libproblem.R.string.download_pdf_no_permission))
                        }
                    }

                }, Manifest.permission.READ_EXTERNAL_STORAGE
                )

            }
        }
    }

    override fun initViews() {
        //判断金额配置
        val jsonocfig = CruiseConfigUtils.getRpAmountConfig(this)
        // Copies four fields from the amount config JSON. customAmountLimit stays a string and is
        // parsed later.
        rpAmountConfigBean = if (jsonocfig != null) {
            RpAmountConfigBean(
                jsonocfig.getString("customAmountLimit"),
                jsonocfig.getBooleanValue("customAmountLimitEnabled"),
                jsonocfig.getBooleanValue("enabled"),
                jsonocfig.getBooleanValue("linkItemEnabled")
            )
        } else {
            null
        }

        WDZBuriedPointManager.getInstance().addPoint(this, EventTrackReward.BP_REWARD_CREATE.pageId, EventTrackReward.BP_REWARD_CREATE.pageName, BuriedPointEventType.Common)

        attachmentTypes = listOf(*resources.getStringArray(com.teldatro.libproblem.R.array.handover_attachment_type))
        attachmentImageResources = resources.obtainTypedArray(com.teldatro.libproblem.R.array.handover_attachment_type_image)
        title = getString(R.string.create_rewards_punishments)
        binding.tvNum.text = String.format(getString(R.string.introspection_edit_text_num), 0)
        // Defaults when no amount rule applies: maximum 100000, preset text "100000.0", editable
        // field.
        var maxAmount = 100000f
        var defaultAmount = "100000.0"
        var canEditAmount = true
        // Examples: enabled with linkItemEnabled locks the field at "0" with maximum 0 until
        // category amounts arrive. Enabled with a custom limit "500" gives a maximum of 500f and
        // preset "500". An unparsable limit keeps the 100000f maximum but still presets the raw
        // string.
        if (rpAmountConfigBean?.enabled == true) {
            if (rpAmountConfigBean?.linkItemEnabled == true) {
                canEditAmount = false
                defaultAmount = "0"
                maxAmount = 0f
            } else if (rpAmountConfigBean?.customAmountLimitEnabled == true) {
                maxAmount = rpAmountConfigBean?.customAmountLimit?.toFloatOrNull() ?: maxAmount
                defaultAmount = rpAmountConfigBean?.customAmountLimit ?: defaultAmount
            }
        }
        binding.tvMaxAmount.text = getString(R.string.maximum_amount) + " ￥" + maxAmount
        // The filter and the maximum label set here are replaced by changeState or getRPAmount
        // when linked amounts above zero arrive.
        binding.etAmount.filters = arrayOf<InputFilter>(PointLengthFilter(1, maxAmount))
        // Disabled when amounts are linked to the scoring category, so only fetched values can
        // fill it.
        binding.etAmount.isEnabled = canEditAmount

        binding.etInput.hint = if (CompanyConfigUtils.getRewardPenaltyRemarkNecessary(this)) {
            "${getString(R.string.description)}(${getString(R.string.must_not_empty)})"
        } else {
            "${getString(R.string.description)}(${getString(R.string.str_cruise_add_subscribe_optional)})"
        }
        binding.tvCheckTitle.text = if (CompanyConfigUtils.getRewardPenaltyItemNecessary(this)) {
            "${getString(R.string.problem_operate_check_items)}(${getString(R.string.must_not_empty)})"
        } else {
            "${getString(R.string.problem_operate_check_items)}(${getString(R.string.str_cruise_add_subscribe_optional)})"
        }


        // Added before the setText below, so the preset amount passes through this watcher and
        // sets money.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (!TextUtils.isEmpty(s.toString())) {
                    // The clear icon stays hidden in linked mode because the field cannot be
                    // edited there.
                    binding.ivClean.visibility = if (rpAmountConfigBean?.linkItemEnabled == true) View.GONE else View.VISIBLE
                    binding.tvMaxAmount.visibility = View.GONE
                    // Text that does not parse gives -1f, so submit treats it as no amount.
                    money = s.toString().toFloatOrNull() ?: -1f
                } else {
                    binding.ivClean.visibility = View.GONE
                    binding.tvMaxAmount.visibility = View.VISIBLE
                    money = -1f
                }
            }
        })
        // Must come after the watcher is attached. Otherwise money would stay -1f and submit would
        // ask for an amount even though one is shown.
        binding.etAmount.setText(defaultAmount)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                message = if (s != null) {
                    // The stored message is the converted text, so the counter shows the converted
                    // length. That can differ from what the user sees.
                    EmojiFilter.convertToMsg(s)
                } else {
                    null
                }
                // With a null editable, message?.length is null and is passed to the format as is.
                binding.tvNum.text = String.format(getString(R.string.introspection_edit_text_num), message?.length)
            }
        })
        binding.etInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                WDZBuriedPointManager.getInstance().addPoint(this@CreateRewardPunishmentActivity, EventTrackReward.BP_REWARD_CREATE_REMARK.pageId,
                        EventTrackReward.BP_REWARD_CREATE_REMARK.pageName, BuriedPointEventType.Click)
            }
        }
        //图片
        adapter = AddPicAdapter(this, true, 12) {
            // Runs the upload tracking point from the adapter's callback.
            WDZBuriedPointManager.getInstance().addPoint(this@CreateRewardPunishmentActivity, EventTrackReward.BP_REWARD_CREATE_UPLOAD.pageId,
                    EventTrackReward.BP_REWARD_CREATE_UPLOAD.pageName, BuriedPointEventType.Click)
        }
        //根据配置决定图片是否必传
        adapter.setAblePic(CompanyConfigUtils.getRewardPenaltyPictureNecessary(this))
        // Four-column grid. The ItemTouchHelper with CommonDragCallback lets the user drag
        // pictures into a new order, and that order is the one later read by getFilterPic.
        binding.recyclePhotoAdd.layoutManager = GridLayoutManager(this, 4)
        val callback2: ItemTouchHelper.Callback = CommonDragCallback(adapter)
        val itemTouchHelper2 = ItemTouchHelper(callback2)
        itemTouchHelper2.attachToRecyclerView(binding.recyclePhotoAdd)
        binding.recyclePhotoAdd.adapter = adapter
        // The adapter starts with a single blank CruiseShopParentListPic entry.
        val picsList: MutableList<CruiseShopParentListPic> = ArrayList()
        picsList.add(CruiseShopParentListPic())
        adapter.setList(picsList)
        adapter.notifyDataSetChanged()

        binding.rvCheckRule.layoutManager = LinearLayoutManager(this)
        // The index is checked against detailRulesList before removal. refreshCheckRuleUi then
        // updates the count and hides the header when the last rule goes.
        checkRuleAdapter = ItemCheckRuleAdapter(this) { position ->
            if (position >= 0 && position < detailRulesList.size) {
                detailRulesList.removeAt(position)
                refreshCheckRuleUi()
            }
        }
        binding.rvCheckRule.adapter = checkRuleAdapter
        binding.llRule.setOnClickListener {
            // Toggling does nothing while there are no rules, so the list cannot be expanded when
            // empty.
            if (ListUtils.isEmpty(detailRulesList)) return@setOnClickListener
            isRuleExpanded = !isRuleExpanded
            refreshCheckRuleUi()
        }

        // The callback receives the chosen source id and name; only the id reaches addRP.
        rpSourceDialog = BottomRPSourceDialog(this) { id, name ->
            binding.tvSource.text = name
            source = id
        }

        binding.rvAttachment.layoutManager = LinearLayoutManager(this)
        // The first lambda removes the entry at pos. The second opens the file through a
        // FileProvider content URI with read permission granted, and any failure, such as a
        // missing viewer or a bad path, shows the open-failed toast.
        attachmentAdapter = RPAttachmentAdapter(this, { pos ->
            attachmentAdapter.removeList(pos)
        }) { pos ->
            try {
                val attachment = attachmentAdapter.mList[pos]
                val maybeGone = File(attachment!!.path)
                val maybeGone2 = FileProvider.getUriForFile(this@CreateRewardPunishmentActivity, "com.dallalix.teldatro.provider", maybeGone)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(maybeGone2, OpenFile.getMIMEType(maybeGone.path))
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } catch (e: Exception) {
                CommonUtils.showToast(this, getString(R.string.handover_open_failed))
            }
        }
        binding.rvAttachment.adapter = attachmentAdapter

        //获取奖惩来源
        presenter.getRPSource(this)
    }

    /**
     * Restyles the two toggle buttons and the person label, then reapplies linked amounts from the
     * cached rpAmountBean before recording the new mode.
     */
    @SuppressLint("SetTextI18n")
    fun changeState(b: Boolean) {
        if (b) {//奖励
            binding.btvReward.setContentColor(ContextCompat.getColor(this, R.color.color_FFF1FFF4), ContextCompat.getColor(this, R.color.color_FF1CBB61), 1)
            binding.btvPunishment.setContentColor(ContextCompat.getColor(this, R.color.color_FFF0F0F0), ContextCompat.getColor(this, R.color.color_FFF0F0F0), 0)

            binding.btvReward.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
            binding.btvReward.typeface = Typeface.DEFAULT_BOLD
            binding.btvPunishment.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
            binding.btvPunishment.typeface = Typeface.DEFAULT

            binding.tvPersonTitle.text = getString(R.string.awardee)
        } else {
            // 惩罚
            binding.btvReward.setContentColor(ContextCompat.getColor(this, R.color.color_FFF0F0F0), ContextCompat.getColor(this, R.color.color_FFF0F0F0), 0)
            binding.btvPunishment.setContentColor(ContextCompat.getColor(this, R.color.color_FFFFEEEE), ContextCompat.getColor(this, R.color.color_FFFF1111), 1)

            binding.btvReward.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
            binding.btvReward.typeface = Typeface.DEFAULT
            binding.btvPunishment.setTextColor(ContextCompat.getColor(this, R.color.color_FFFF1111))
            binding.btvPunishment.typeface = Typeface.DEFAULT_BOLD

            binding.tvPersonTitle.text = getString(R.string.penalized_person)

        }
        //启用项目打分联动，根据打分项获取默认金额
        if (rpAmountConfigBean?.enabled == true) {
            if (rpAmountConfigBean?.linkItemEnabled == true) {
                if (b) {//奖励
                    rpAmountBean?.let { bean ->
                        val defaultAmount = bean.rewardMoney
                        if (defaultAmount > 0) {
                            binding.tvMaxAmount.text = getString(R.string.maximum_amount) + " ￥" + defaultAmount
                            binding.etAmount.filters = arrayOf<InputFilter>(PointLengthFilter(1, defaultAmount))
                            binding.etAmount.setText(defaultAmount.toString())
                        } else {
                            binding.etAmount.setText("0")
                        }
                    }
                } else {
                    rpAmountBean?.let { bean ->
                        val defaultAmount = bean.penaltyMoney
                        if (defaultAmount > 0) {
                            binding.tvMaxAmount.text = getString(R.string.maximum_amount) + " ￥" + defaultAmount
                            binding.etAmount.filters = arrayOf<InputFilter>(PointLengthFilter(1, defaultAmount))
                            binding.etAmount.setText(defaultAmount.toString())
                        } else {
                            binding.etAmount.setText("0")
                        }
                    }
                }
            }
        }

        // Set last, although nothing above reads isReward; getRPAmount reads it later to pick the
        // right money.
        isReward = b
    }

    /**
     * Builds upload models only for files that exist and are not empty. attachType "0" becomes
     * type 0 with isOriginal false, "1" becomes type 3, and any other attachType is added as a
     * blank model. The attachment step and addRP run only from the completion event.
     */
    fun uploadOssImage(listPics: List<CruiseShopParentListPic>, httpCycleContext: HttpCycleContext?) {
        picUrls.clear()
        if (!ListUtils.isEmpty(listPics)) {
            val list = mutableListOf<OssFileModel>()
            for (item in listPics) {
                val file = File(item.url)
                if (file.exists() && file.length() > 0) {
                    val model = OssFileModel()
                    if (item.attachType == "0") {
                        model.url =item.url
                        model.isOriginal =false
                        model.type =0
                    } else if (item.attachType == "1") {
                        model.url =item.url
                        model.type = 3
                    }
                    list.add(model)
                }
            }

            OssManager.with(this).setPicList(list).setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {
                        // The default RxBus is cleared on every event received, before its type is
                        // checked.
                        RxBus.getDefault().clear()
                        // 3：上传完成
                        if (event.type == 3) {
                            val picList = event.picList
                            picList?.forEach {
                                picUrls.add(it.url)
                            }
                            // Passes the adapter's live list, so attachments added or removed
                            // while pictures upload are included or dropped.
                            uploadOssAttach(attachmentAdapter.mList)
                        }
                    }
                }).start()
        } else {
            uploadOssAttach(attachmentAdapter.mList)
        }
    }

    /**
     * Each existing file becomes a type 4 model. Its local path is kept in extra so the file name
     * can be recovered after upload. Entries must be non-null because of item!!.
     */
    fun uploadOssAttach(listAttach: MutableList<HandoverBookAttachmentBo?>?) {
        if (listAttach?.isNotEmpty() == true) {
            //oss发布附件
            val ossFileModels = mutableListOf<OssFileModel>()
            for (item in listAttach) {
                // Files that no longer exist are skipped silently, so the record can be sent with
                // fewer attachments than listed.
                val file = File(item!!.path)
                if (file.exists()) {
                    val model = OssFileModel()
                    model.url = item.path
                    model.type = 4
                    model.extra = item.path
                    ossFileModels.add(model)
                }
            }
            OssManager.with(this).setPicList(ossFileModels).setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {

                        RxBus.getDefault().clear()
                        // 3：上传完成
                        if (event.type == 3) {
                            val listAttachmentInfo = mutableListOf<AttachmentInfo>()
                            event.picList?.forEach {
                                val attachmentUrl = it.url
                                val filePath = it.extra
                                // The name comes from the path kept in extra. For example,
                                // "/sdcard/report.pdf" with uploaded URL u gives AttachmentInfo(u,
                                // "report.pdf").
                                val fileName = File(filePath).name
                                val attachmentInfo = AttachmentInfo(attachmentUrl, fileName)
                                listAttachmentInfo.add(attachmentInfo)
                            }

                            // Category id is parsed to Int, with 0 when none is chosen. The
                            // penalty flag is 1 for a penalty and 0 for a reward, rule ids are a
                            // comma string, and copy ids are null when there are none.
                            presenter.addRP(this@CreateRewardPunishmentActivity,
                                mShopId, if (TextUtils.isEmpty(classify?.id)) 0 else classify?.id!!.toInt(),
                                money, mUserId, message, if (!isReward) 1 else 0, picUrls, source, getRuleIds(),getCopyIds(), listAttachmentInfo)
                        }
                    }
                }).start()
        } else {
            // With no attachments, addRP gets a null attachment list instead of an empty one.
            presenter.addRP(this@CreateRewardPunishmentActivity,
                mShopId, if (TextUtils.isEmpty(classify?.id)) 0 else classify?.id!!.toInt(),
                money, mUserId, message, if (!isReward) 1 else 0, picUrls, source, getRuleIds(), getCopyIds(), null)
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onDestroy() {
        // Releases the TypedArray before the base class finishes tearing down; set to null so
        // later reads cannot use the recycled array.
        attachmentImageResources?.recycle()
        attachmentImageResources = null
        super.onDestroy()
    }

    /**
     * A chosen store sets the shop and asks for its manager, who becomes the default person. If a
     * category is already chosen, it also refreshes the default copy recipients for that pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        if (event?.favorShop != null) {
            binding.tvStore.text = event.favorShop!!.name
            mShopId = event.favorShop!!.id

            presenter.getShopManager(this, mShopId)
            if (!classify?.id.isNullOrEmpty()) {
                presenter.getDefaultCcUserIds(this, classify?.id, mShopId)
            }
        }
    }

    /**
     * Priority 2 with POSTING delivery is needed because EventBus allows cancelEventDelivery only
     * on the posting thread. Cancelling keeps lower-priority subscribers from receiving this
     * selection.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(event: CheckSelectEvent) {
        EventBus.getDefault().cancelEventDelivery(event)
        // Confirming with nothing selected keeps the current category.
        if (event.selectList.isEmpty()) return
        // Rebuilt from the first selected category only. It keeps items marked hasChecked whose id
        // is not 0, so a checked item with id 0 is dropped.
        detailRulesList.clear()
        val list = (event.selectList[0] as ProblemCategoryDetailListObj).list
        if (!ListUtils.isEmpty(list)) {
            for (item in list) {
                if (item.hasChecked) {
                    val rulesObj = RulesObj()
                    rulesObj.setId(item.id.toString())
                    rulesObj.setName(item.description)
                    if(item.id != 0){
                        detailRulesList.add(item)
                    }
                }
            }
        }
        // The category id and name are taken as is from the event object; classify.id later
        // becomes addRP's category number.
        val rulesObj = RulesObj()
        rulesObj.setId((event.selectList[0] as ProblemCategoryDetailListObj).id)
        rulesObj.setName((event.selectList[0] as ProblemCategoryDetailListObj).name)

        classify = rulesObj
        // A new category always starts with the rule list collapsed.
        isRuleExpanded = false
        binding.tvCheck.text = classify?.name ?: ""
        refreshCheckRuleUi()

        //判断是否启用了金额联动
        if (rpAmountConfigBean?.enabled == true) {
            if (rpAmountConfigBean?.linkItemEnabled == true) {
                // Linked mode fetches that category's amounts; the answer lands in getRPAmount.
                presenter.getRpAmount(this,classify?.id)
            }
        }

        //已选门店时重新获取默认抄送人
        if (mShopId != -1) {
            // Default copy recipients depend on both category and shop, so they are fetched only
            // once a shop is known.
            presenter.getDefaultCcUserIds(this, classify?.id, mShopId)
        }
    }

    /**
     * Example: three rules, collapsed, shows the header with count 3 and a down arrow and hides
     * the list. Removing the last rule hides the header and resets isRuleExpanded.
     */
    private fun refreshCheckRuleUi() {
        val isEmpty = ListUtils.isEmpty(detailRulesList)
        if (isEmpty) {
            isRuleExpanded = false
        }
        binding.llRule.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.rvCheckRule.visibility = if (isEmpty || !isRuleExpanded) View.GONE else View.VISIBLE
        binding.ivState.setImageResource(
            if (isRuleExpanded) com.teldatro.lib_reward_punishment.R.drawable.ico_up_arrow_gray
            else com.teldatro.lib_reward_punishment.R.drawable.ico_down_arrow_gray
        )
        binding.tvRuleNum.text = getString(com.teldatro.lib_reward_punishment.R.string.reward_punishment_rule_count, detailRulesList.size)
        // The adapter receives the same detailRulesList instance that its remove callback edits by
        // position.
        checkRuleAdapter.refreshList(detailRulesList)
    }

    override fun addSuccess() {
        // Posted before finish so screens listening for AddRPSuccess can refresh.
        EventBus.getDefault().post(AddRPSuccess())
        finish()
    }

    override fun addFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * The first manager overrides any person picked earlier; an empty or null list leaves the
     * current person unchanged.
     */
    override fun getManager(managers: List<ShopManagerResult>?) {
        if (!ListUtils.isEmpty(managers)) {
            binding.tvPerson.text = managers?.get(0)?.showName ?: ""
            val manager = managers?.get(0)
            mUserId = if (manager != null) manager.id else 0
        }
    }

    override fun getRPSource(list: List<RPSource>?) {
        // Requires a non-null list and hands the dialog a mutable copy.
        rpSourceDialog.setList(list!!.toMutableList())
    }

    /**
     * A non-empty result replaces the text and selectList with id and name pairs; an empty list
     * keeps the previous recipients.
     */
    override fun getDefaultCcUser(list: List<RPCopyUser>?) {
        if (list!!.isNotEmpty()) {
            binding.tvCopy.text = list!!.joinToString(",") { "${it.showName}" }
            //抄送人id 和 name 都有
            selectList.clear()
            list!!.forEach { ruser ->
                val user = User()
                user.id = ruser.id
                user.showName = ruser.showName
                selectList.add(user)
            }
        }
    }

    /**
     * Caches the bean so a later mode switch can reuse it, then applies the money for the current
     * mode, the same way changeState does.
     */
    override fun getRPAmount(bean: RpAmountBean?) {
        rpAmountBean = bean
        if (isReward) {//奖励
            val defaultAmount = bean!!.rewardMoney
            if (defaultAmount > 0) {
                binding.tvMaxAmount.text = getString(R.string.maximum_amount) + " ￥" + defaultAmount
                binding.etAmount.filters = arrayOf<InputFilter>(PointLengthFilter(1, defaultAmount))
                binding.etAmount.setText(defaultAmount.toString())
            } else {
                binding.etAmount.setText("0")
            }
        } else {
            val defaultAmount = bean!!.penaltyMoney
            if (defaultAmount > 0) {
                binding.tvMaxAmount.text = getString(R.string.maximum_amount) + " ￥" + defaultAmount
                binding.etAmount.filters = arrayOf<InputFilter>(PointLengthFilter(1, defaultAmount))
                binding.etAmount.setText(defaultAmount.toString())
            } else {
                binding.etAmount.setText("0")
            }
        }
    }

    /**
     * Joins rule descriptions with "、"; for example "A" and "B" give "A、B", and no rules give "".
     */
    fun getRuleStr(): String {
        val stringBuilder = StringBuilder()
        if (!ListUtils.isEmpty(detailRulesList)) {
            for (i in detailRulesList.indices) {
                stringBuilder.append(detailRulesList[i].description)
                if (i != detailRulesList.size - 1) stringBuilder.append("、")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Joins rule ids with commas; ids 12 and 7 give "12,7", and no rules give "".
     */
    fun getRuleIds(): String {
        val stringBuilder = StringBuilder()
        if (!ListUtils.isEmpty(detailRulesList)) {
            for (i in detailRulesList.indices) {
                stringBuilder.append(detailRulesList[i].id)
                if (i != detailRulesList.size - 1) stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Returns null rather than an empty list when there are no recipients; each id must be
     * non-null or the map throws.
     */
    fun getCopyIds(): List<Int>? {
        if(!ListUtils.isEmpty(selectList)){
           return selectList.map {
                it.id!!
            }.toMutableList()
        }
        return null
    }

    /**
     * 添加文件
     *
     * @param path 文件路径
     */
    fun configFile(path: String?) {
        try {
            val bo = HandoverBookAttachmentBo()
            val attrType = MimeUtils.getAttrType(path)
            val file = File(path)
            if (!file.exists()) {
                return
            }
            if (!isExceLimit(file.length().toFloat())) {
                if (hasSelected(path)) {
                    CommonUtils.showToast(this, getString(com.teldatro.libproblem.R.string.handover_file_has_selected))
                    return
                }
                bo.path = path
                bo.attaType = attrType
                bo.name = file.getName()
                bo.type = "1"
                bo.size = file.length()
                bo.pid = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(attrType), 0)
                attachmentAdapter.inInsertedEnd(bo)
                // Posted so the scroll runs after the new row is laid out; scrolling at once would
                // miss it.
                binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        } catch (e: Exception) {
            CommonUtils.showToast(this, getString(com.teldatro.libproblem.R.string.handover_file_exception))
        }
    }

    /**
     * Compares the full path exactly, so the same file reached through a different path counts as
     * new.
     */
    private fun hasSelected(path: String?): Boolean {
        var has = false
        for (res in attachmentAdapter.mList) {
            if (res?.path == path) {
                has = true
                break
            }
        }
        return has
    }

    /**
     * Shows its own toast on each rejection. The size limit is 1024 * 1024 * 10 = 10485760 bytes,
     * and once five attachments are listed a new one is refused.
     */
    fun isExceLimit(fileSize: Float): Boolean {
        if (fileSize > 1024 * 1024 * 10) { //附件大于10m
            ToastUtil.showToast(this, getString(com.teldatro.libproblem.R.string.file_exceed_limit_10_M))
            return true
        }
        if (attachmentAdapter.mList.size == 5) { //最多只能上传五个附件
            ToastUtil.showToast(this, getString(com.teldatro.libproblem.R.string.attachment_exceed_limit_5))
            return true
        }
        return false
    }

    fun isSupportFile(filePath: String): Boolean {
        // Takes the text after the last dot and matches it ignoring case. For example "a/B.PDF"
        // gives "PDF", which passes; a path with no dot compares the whole path.
        val suffixName = filePath.substring(filePath.lastIndexOf(".") + 1)
        return (suffixName.equals("doc", ignoreCase = true)
                || suffixName.equals("docx", ignoreCase = true)
                || suffixName.equals("ppt", ignoreCase = true)
                || suffixName.equals("pptx", ignoreCase = true)
                || suffixName.equals("xls", ignoreCase = true)
                || suffixName.equals("xlsx", ignoreCase = true)
                || suffixName.equals("pdf", ignoreCase = true) //文档类型
                || suffixName.equals("jpg", ignoreCase = true)
                || suffixName.equals("png", ignoreCase = true)
                || suffixName.equals("jpeg", ignoreCase = true) //包含图片
                || suffixName.equals("mp4", ignoreCase = true)
                || suffixName.equals("avi", ignoreCase = true) //包含视频类型
                || suffixName.equals("dat", ignoreCase = true)) //包含视频类型
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the file picker's request code 34 with RESULT_OK. A null intent or URI, an
        // unresolvable path, an unsupported extension or an exception each stop with a toast or
        // silently before configFile.
        if (resultCode == RESULT_OK && requestCode == 34) {
            if (data == null) return
            try {
                val uri = data.data
                val filePath = if (uri != null) FileUtils.getPathFromUri(this, uri) else null
                if (filePath.isNullOrEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
                    return
                }
                if (!isSupportFile(filePath)) {
                    ToastUtil.showToast(this, getString(R.string.rewards_and_punishments_attachment_format_limit))
                    return
                }
                configFile(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showToast(this, getString(R.string.data_error))
            }
        }
    }
}
