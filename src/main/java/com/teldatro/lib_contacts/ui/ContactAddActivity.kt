/*
 * Shows a form for creating or editing one contact account, where a userId of -1 means a new
 * account, and changes its fields, titles and rules for plain members, franchisees and franchisee
 * staff (franchiseeType 0, 1, 2). initViews reads the intent extras, fires the loads for custom
 * fields and duties, and, when editing, loads the user card and that user's saved custom values.
 * Role, department/store and organization pickers return their choices through onActivityResult,
 * reading a list shared under the EasyDataStore key "SecondListCache", or through EventBus store
 * events; these fill id lists held in fields such as roleIds, depIds2Dep, orgIds2Dep,
 * orgIds2Contact, tagIds and privilegeIds. Saving runs updateUser's local checks, then an optional
 * asynchronous phone check, then addContact, which turns those lists and the form into one JSON
 * body and posts it to one of two endpoints. Delete and resign actions sit in a bottom sheet and
 * end by refreshing the contact list through EventBus.
 */
package com.teldatro.lib_contacts.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_common.databinding.PopWindowTwoItemsBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.UserBaseInfo
import com.teldatro.lib_contacts.adapter.UserCustomAdapter
import com.teldatro.lib_contacts.data.DepCustomConfigBean
import com.teldatro.lib_contacts.data.SecondListData
import com.teldatro.lib_contacts.databinding.ActivityContactAddLayoutBinding
import com.teldatro.lib_contacts.databinding.PopUserOperationBinding
import com.teldatro.lib_contacts.event.RefreshContactEvent
import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.NameItemEntity
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.Country
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.Privileges
import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.OrganizeInfo
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5
import com.teldatro.utils.PatternUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.XEditText
import com.teldatro.libtask.customview.CommonBottomSheetDialog
import com.teldatro.widget.dialog.TeldaTroCalendarSelectDialog
import com.teldatro.widget.dialog.SingleCheckBottomDialog

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Overrides ToolbarActivity's hooks provideViewBindingView, addEvents and initViews; all of the
 * form's selection state lives in the mutable fields below rather than in the views alone, so a
 * maintainer must keep the labels and the id lists in step.
 */
class ContactAddActivity : ToolbarActivity(){

    lateinit var mBinding: ActivityContactAddLayoutBinding
    private var toolBinding: ViewToolbarBinding? = null
    /**
     * Inflated on its own, without a parent; initViews makes its root the content of
     * bottomSheetDialog, so its delete, quit and cancel buttons only appear inside that sheet.
     */
    private var mOperationBinding: PopUserOperationBinding? = null

    /**
     * Read from the INTENT_BOOLEAN extra; when true, leaving by the toolbar arrow or the back key
     * first asks for confirmation, and a successful delete or resign only finishes the screen,
     * without posting a refresh or a result.
     */
    private var isInvited = false

    private var mAdapter: UserCustomAdapter? = null
    var info: MoreInfoBean? = null
    /**
     * Roles picked in the role screen, rebuilt from the request-200 result; before the role picker
     * opens, the list is written to the "SecondListCache" entry as SecondListData items that carry
     * only the role.
     */
    var mRoleList: MutableList<NameItemEntity> = ArrayList()
    /**
     * Organizations chosen for the contact field (tvContactSelect); turning switchContact on
     * clears this list and orgIds2Contact, and the MultipleStoreChooseEvent from 112 only fills it
     * while it is still empty.
     */
    var mOrganizeList: MutableList<OrganizeInfo> = ArrayList()
    /**
     * Departments or stores behind the tvOrgSelect label; it is cached for the department picker
     * and replaced either by the intent-type-2 result or by the event from 111.
     */
    var mDepartmentList: MutableList<OrganizeInfo> = ArrayList()
    /**
     * Organization ids derived from the department selection; addContact sends them as orgIds,
     * unless isTagShop is 1, and only when the switch is on or isDepChanged is set.
     */
    var orgIds2Dep: MutableList<Int> = ArrayList()
    /**
     * Department or store ids; the plain-member body sends them as depList and the franchisee body
     * as depPrivilegeIds, and for "O_" picks getDepsByOrgId appends the stores of that
     * organization later, once the request returns.
     */
    var depIds2Dep: MutableList<Int> = ArrayList()
    /**
     * Ids for the contact organization field, sent as userOrganizeIds only when the list is
     * non-empty and isContactChanged is true.
     */
    var orgIds2Contact: MutableList<Int> = ArrayList()
    /**
     * Parsed from the role picker's comma-separated id string; it is sent as roleList or roleIds,
     * and as null when it is empty.
     */
    private var roleIds: MutableList<Int> = ArrayList()
    /**
     * Union of the menu ids returned by getPrivilegeByRole for each selected role; it is cleared
     * before each new role selection, and ids already present are not added again.
     */
    var privilegeIds: MutableList<Int> = ArrayList()
    /**
     * Tag ids from a tag-based store choice; addContact sends them only when isTagShop is 1, and
     * then in place of orgIds.
     */
    private var tagIds: MutableList<Int> = ArrayList()

    /**
     * Set only when the user or the intent picks a contact organization; while false,
     * userOrganizeIds is sent as null.
     */
    private var isContactChanged = false
    /**
     * Set by every department or store selection path; while it is false and the switch is off,
     * depList, orgIds and tagIds go out as null, and franchisee saves send depPrivilegeIds as
     * null.
     */
    private var isDepChanged = false
    /**
     * Holds the URL of the last successful avatar upload (event type 3) and is sent as thumbUrl;
     * it stays null until an upload succeeds.
     */
    private var icoUrl: String? = null
    // Context already declares getUserId(), so the getter gets its own JVM name
    @get:JvmName("getUserId_2")
    var userId = -1
    private var franchiseeType = 0// 0普通成员 1加盟商 2加盟商员工
    /**
     * Country picker state: the position and sort are passed to the picker and read back from it,
     * and mCountryCode starts as "86" and goes out as nationalCode in both the checks and the
     * save.
     */
    private var mCountryPosition: Int? = 0
    private var mCountrySort: String? = null
    var mCountryCode = "86"

    /**
     * Holds at most the leader picked by single contact selection; the first entry's id becomes
     * leaderId.
     */
    var leaderUser:MutableList<User> = ArrayList()
    /**
     * mSubList feeds the multi-select picker as its preselection; subId holds the same users as
     * comma-separated ids, and a blank subId makes addContact send cleanChild.
     */
    var mSubList:MutableList<User> = ArrayList()
    var leaderId:Int? = null
    var subId = ""
    /**
     * Sent as dutiesId; this class only reads it, and the duty dialog listener is given the
     * activity.
     */
    var dutyId:Int? = null
    /**
     * Becomes 1 when the department result carries INTENT_TAG ids and 0 when it does not; it is
     * also passed to the department picker as IS_TAG_SHOP.
     */
    var isTagShop: Int? = 0  //是否按标签选择门店

    override fun provideViewBindingView(): View {
        // The toolbar binding is bound onto the same root, so the toolbar views come from the main
        // layout rather than a separate inflate.
        mBinding = ActivityContactAddLayoutBinding.inflate(layoutInflater)
        toolBinding = ViewToolbarBinding.bind(mBinding.root)
        mOperationBinding = PopUserOperationBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun addEvents() {
        // The dialog's button roles are swapped: the negative button shows btn_sure and finishes
        // the screen, while the positive button shows cancel and does nothing.
        toolBinding?.toolbar?.setNavigationOnClickListener {
            if (isInvited) {
                CommonDialog.Builder()
                    .setActivity(this)
                    .setNegtiveBtnText(R.string.btn_sure)
                    .setPosBtnText(R.string.cancel)
                    .setStyle(CommonDialog.DlgStyle.TWO_BTN)
                    .setTitle(getString(R.string.invited_not_save_tips))
                    .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                        override fun onDlgOneBtnClk() {}
                        override fun onDlgNegativeBtnClk() {
                            finish()
                        }

                        override fun onDlgPositiveBtnClk() {}
                        override fun onCancel() {}
                    }).builder().show()
            } else finish()
        }

        //account check

        mBinding.tvUserCode.setOnFocusChangeListener { view, focused ->
            if (!focused) {
                if (!StringUtils.isBlank(mBinding.tvUserCode.text.toString())) {
                    checkUserBeforeSave(mBinding.tvUserCode.text.toString(), null, null, null)
                }
            } else {
                // With a null view, changeInputBg skips the background and only resets the
                // tvUserCode text color.
                changeInputBg(null, false)
                mBinding.tvCodeError.visibility = View.GONE
            }
        }

        mBinding.ivClear.setOnClickListener { mBinding.tvUserCode.setText("") }
        // 输入账号时更新清除按钮和后缀显示
        mBinding.tvUserCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                // The clear icon only appears for new users: INVISIBLE keeps its space when the
                // field is empty, and GONE removes it entirely when editing.
                if (userId == -1) mBinding.ivClear.visibility =
                    if (text.isNotEmpty()) View.VISIBLE else View.INVISIBLE else {
                    mBinding.ivClear.visibility = View.GONE
                }
                if (text.isNotBlank()) {
                    mBinding.tvSuffix.text =
                        text + "@" + LoginUtils.getUserCodeSuffix(this@ContactAddActivity)
                } else {
                    mBinding.tvSuffix.text =
                        getString(R.string.please_input_omit) + "@" + LoginUtils.getUserCodeSuffix(
                            this@ContactAddActivity
                        )
                }
            }
        })

        // When the phone field loses focus with content, the number and the current country code
        // are checked on the server; on focus, the red styling and the phone error are cleared.
        mBinding.tvUserPhone.xEditText?.setOnFocusChangeListener{ _, hasFocus ->
            if (!hasFocus) {
                if (!StringUtils.isBlank(mBinding.tvUserPhone.xEditTextContent)) {
                    checkUserBeforeSave(null, null, mBinding.tvUserPhone.xEditTextContent, mBinding.tvUserPhone)
                }
            } else {
                changeInputBg(mBinding.tvUserPhone, false)
                mBinding.tvPhoneError.visibility = View.GONE
            }
        }

        // A non-blank password on blur goes to checkUserBeforeSave, which only applies local rules
        // and never calls the server for it.
        mBinding.tvPassWord.xEditText?.setOnFocusChangeListener{ _, hasFocus ->
            if (!hasFocus) {
                if (!StringUtils.isBlank(mBinding.tvPassWord.xEditTextContent)) {
                    checkUserBeforeSave(null, mBinding.tvPassWord.xEditTextContent, null, mBinding.tvPassWord)
                }
            } else {
                changeInputBg(mBinding.tvPassWord, false)
                mBinding.tvPwdError.visibility = View.GONE
            }
        }
        // Opens the role list (INTENT_TYPE 3) with request code 200; the picker's answer is
        // handled in onActivityResult only when it returns result code 201.
        mBinding.tvRoleSelect.setOnClickListener {
            // 保存缓存
            val dataList: MutableList<SecondListData> = ArrayList()
            if (!ListUtils.isEmpty(mRoleList)) {
                for (nameItemEntity in mRoleList) {
                    val data = SecondListData()
                    data.role = nameItemEntity
                    dataList.add(data)
                }
            }
            EasyDataStore.putData(
                applicationContext,
                "SecondListCache",
                JSON.toJSONString(dataList)
            )
            val bundle = Bundle()
            bundle.putString("USER_NAME", mBinding.tvShowName.xEditTextContent)
            bundle.putInt("INTENT_TYPE", 3)
            bundle.putBoolean("boolean", true)
            bundle.putString("CLASS_NAME", javaClass.simpleName)
            bundle.putInt("INTENT_TAG_TYPE", franchiseeType)
            bundle.putString("INTENT_USER_TAG_MODEL", "CONTACT_TAG_ADD")
            readyGoForResult(UserManageSecondListActivity::class.java, 200, bundle)
        }
        mBinding.tvOrgSelect.setOnClickListener { // 保存缓存
            // Franchisees (type 1) and their staff (type 2) pick stores in the store chooser
            // instead of the department list, using INTENT_TYPE 18 or 19; the reply comes back as
            // a MultipleStoreChooseEvent whose from equals that type.
            if (franchiseeType == 2 || franchiseeType == 1) {
                val bundle = Bundle()
                if (franchiseeType == 2) bundle.putInt("INTENT_TYPE", 19) else bundle.putInt("INTENT_TYPE", 18)
                bundle.putInt("INTENT_MODEL_TYPE", 105)
                bundle.putString("CLASS_NAME", javaClass.simpleName)
                // The current store ids are passed as a map from each id to itself under
                // FAVOR_LIST, so the chooser receives the present selection.
                if (!ListUtils.isEmpty(depIds2Dep)) {
                    val collectionsBOS =
                        LinkedHashMap<Int, Int>()
                    for (orDep in depIds2Dep) {
                        collectionsBOS[orDep] = orDep
                    }
                    bundle.putSerializable("FAVOR_LIST", collectionsBOS)
                }
                OvoRouter.build("/lib_store_choose/StoreChooseActivity").with(bundle).navigation()
            } else {
                // Plain members go to the department list (INTENT_TYPE 2, request 10086); the
                // current departments are cached with their originalId first, and CLASS_NAME is
                // only added while nothing is selected.
                val dataList: MutableList<SecondListData> = ArrayList()
                if (!ListUtils.isEmpty(mDepartmentList)) {
                    for (organizeInfo in mDepartmentList) {
                        val data = SecondListData()
                        data.department = organizeInfo
                        data.department?.originalId = organizeInfo.originalId
                        dataList.add(data)
                    }
                }
                EasyDataStore.putData(
                    applicationContext,
                    "SecondListCache",
                    JSON.toJSONString(dataList)
                )
                val bundle = Bundle()
                bundle.putString("USER_NAME", mBinding.tvShowName.xEditTextContent)
                bundle.putInt("INTENT_TYPE", 2)
                bundle.putBoolean("boolean", true)
                bundle.putBoolean("IS_SHOW_TAG", true)
                bundle.putBoolean("IS_SHOW_MENU", true)
                if (isTagShop != null) {
                    bundle.putInt("IS_TAG_SHOP",isTagShop!!)
                }
                if (ListUtils.isEmpty(mDepartmentList)) bundle.putString("CLASS_NAME", javaClass.simpleName)
                readyGoForResult(UserManageSecondListActivity::class.java, 10086, bundle)
            }
        }
        // Opens the organization list for the contact field (INTENT_TYPE 1, request 10087), with
        // the tag section hidden; the result is read in onActivityResult's RESULT_OK branch.
        mBinding.tvContactSelect.setOnClickListener { // 保存缓存
            val dataList: MutableList<SecondListData> = ArrayList()
            if (!ListUtils.isEmpty(mOrganizeList)) {
                for (organizeInfo in mOrganizeList) {
                    val data = SecondListData()
                    data.organize = organizeInfo
                    dataList.add(data)
                }
            }
            EasyDataStore.putData(
                applicationContext,
                "SecondListCache",
                JSON.toJSONString(dataList)
            )
            val bundle = Bundle()
            bundle.putString("USER_NAME", mBinding.tvShowName.xEditTextContent)
            bundle.putInt("INTENT_TYPE", 1)
            bundle.putBoolean("boolean", true)
            bundle.putBoolean("IS_SHOW_TAG", false)
            bundle.putBoolean("IS_SHOW_MENU", true)
            if (ListUtils.isEmpty(mOrganizeList)) bundle.putString("CLASS_NAME", javaClass.simpleName)
            readyGoForResult(
                UserManageSecondListActivity::class.java,
                10087,
                bundle
            )
        }
        // The dialog gets dutyList as it stands at click time, so before getDuties returns it
        // shows an empty list; the current label is passed as the preselected item.
        mBinding.tvDuties.setOnClickListener{
            val checkListener = ContactAddActivityDutyDialogListener(this)
            val singleCheckBottomDialog = SingleCheckBottomDialog(
                this,
                getString(R.string.duty_title),
                dutyList,
                mBinding.tvDuties.text.toString(), checkListener)
            singleCheckBottomDialog.show(supportFragmentManager, "ContactAddActivity")
        }
        // Single contact selection, filtered to organizations for franchisee staff and hiding
        // channels for them; the first returned user supplies leaderId and the label.
        mBinding.tvLeaderSelect.setOnClickListener{
            ContactIntentManager.Builder(this)
                .setType("CONTACT_SINGLE")
                .setAtAll(false)
                .setHasAtAll(false)
                .setSelectList(leaderUser)
                .setUserOrganizeFilter(franchiseeType == 2)
                .setShowChannel(franchiseeType != 2)
                .setFranchiseeType(franchiseeType) //0普通成员 1加盟商 2加盟商员工
                .setCallback(object : OnContactResultCallback {
                    override fun onResult(type: String?, userEntityList: List<User>?, needAt: Boolean, requestViewIndex: Int) {
                        leaderUser.clear()
                        userEntityList?.let {
                            leaderUser.addAll(userEntityList)
                        }
                        if (leaderUser.isNotEmpty()) {
                            leaderId = leaderUser[0].id
                            mBinding.tvLeaderSelect.text = leaderUser[0].showName
                        }
                    }
                }).build().goToContact()
        }
        // Multi-select of subordinates. For example, users 5 and 9 give ids "5,9", because the
        // trailing comma is deleted; a null result keeps the previous mSubList and subId, and the
        // label is rebuilt from mSubList either way.
        mBinding.tvSubordinateSelect.setOnClickListener {
            ContactIntentManager.Builder(this)
                .setType("CONTACT_MUTI")
                .setAtAll(false)
                .setHasAtAll(false)
                .setSelectList(mSubList)
                .setUserOrganizeFilter(franchiseeType == 2)
                .setShowChannel(franchiseeType != 2)
                .setFranchiseeType(franchiseeType) //0普通成员 1加盟商 2加盟商员工
                .setCallback(object : OnContactResultCallback {
                    override fun onResult(type: String?, userEntityList: List<User>?, needAt: Boolean, requestViewIndex: Int) {
                        val ids = java.lang.StringBuilder()
                        userEntityList?.let {
                            mSubList.clear()
                            mSubList.addAll(userEntityList)
                            for (user in mSubList) {
                                ids.append(user.id).append(",")
                            }
                            if (ids.isNotEmpty()) ids.delete(ids.length - 1, ids.length)
                            subId = ids.toString()
                        }
                        mBinding.tvSubordinateSelect.text = mSubList.joinToString(",") { it.showName ?: "" }

                    }
                }).build().goToContact()
        }

        // Opens the country chooser with request code 0 and a bottom slide animation;
        // onActivityResult handles it when the result code is 1.
        mBinding.tvChangeCountry.setOnClickListener { val bundle = Bundle()
            if (mCountryPosition != null) bundle.putInt("COUNTRY_POSITION", mCountryPosition!!)
            bundle.putString("COUNTRY_SORT", mCountrySort)
            OvoRouter.build("/app/ChooseCountryActivity").with(bundle)
                .navigation(this, 0)
            overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_bottom_to_top)
        }

        mBinding.tvUserSave.setOnClickListener { updateUser() }

        // Turning sync on disables the contact picker and empties its lists; addContact then sends
        // isSynUserOrganize 1 and always includes depList and orgIds or tagIds. Turning it off
        // only blanks and re-enables the field.
        mBinding.switchContact.setOnCheckedChangeListener {_, isChecked ->
            if (isChecked) {
                mBinding.tvContactSelect.text = getString(R.string.synchronize_store_role)
                mBinding.tvContactSelect.isEnabled = false
                mOrganizeList.clear()
                orgIds2Contact.clear()
            } else {
                mBinding.tvContactSelect.text = ""
                mBinding.tvContactSelect.isEnabled = true
            }
        }

        // Builds a fresh confirmation sheet on each tap; the title formats delete_tip with the
        // current display name, and confirming dismisses the sheet before calling userDelete.
        mOperationBinding?.btnDelete?.setOnClickListener {
            val bottomSheetDialog =
                CommonBottomSheetDialog(this, R.style.BottomSheetDialogTheme)

            val posterBinding = PopWindowTwoItemsBinding.inflate(layoutInflater)
            bottomSheetDialog.setContentView(posterBinding.root)

            bottomSheetDialog.setCanceledOnTouchOutside(true)

            posterBinding.tvTitle.text =
                String.format(getString(R.string.delete_tip), mBinding.tvShowName.xEditTextContent)
            posterBinding.tvConfirm.text = getString(R.string.delete)
            posterBinding.tvConfirm.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_FFCE3E3E
                )
            )
            posterBinding.tvConfirm.setOnClickListener {
                bottomSheetDialog.dismiss()
                userDelete(userId)
            }
            posterBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
            bottomSheetDialog.show()

        }

        // The positive button (user_quit) calls userResign; the negative button only closes the
        // dialog.
        mOperationBinding?.btnQuit?.setOnClickListener {
            val dialog = CommonDialog.Builder()
                .setActivity(this)
                .setTitle(getString(R.string.user_quit_title))
                .setContent(getString(R.string.user_quit_content))
                .setStyle(CommonDialog.DlgStyle.TWO_BTN)
                .setNegtiveBtnText(R.string.cancel)
                .setNegtiveBtnTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_7F7F7F
                    )
                )
                .setPosBtnText(R.string.user_quit)
                .setPosBtnTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                    override fun onDlgOneBtnClk() {}
                    override fun onDlgNegativeBtnClk() {
                    }

                    override fun onDlgPositiveBtnClk() {
                        userResign(userId)
                    }

                    override fun onCancel() {}
                })
                .builder()
            dialog?.show()
        }

        // Dismisses the shared sheet built in initViews; the sheet is null if initViews has not
        // run yet.
        mOperationBinding?.btnCancel?.setOnClickListener { bottomSheetDialog?.dismiss() }

        //入职时间
        mBinding.tvJoinDate.setOnClickListener{showDatePickerDialog()}

    }

    /**
     * Created once in initViews with mOperationBinding's root as its content.
     */
    var bottomSheetDialog: CommonBottomSheetDialog? = null

    /**
     * Opens the calendar on the date already in tvJoinDate, split on "-" into year, month and day;
     * a malformed or short value is caught and the dialog opens without a default day.
     */
    private fun showDatePickerDialog() {

        val dialog = TeldaTroCalendarSelectDialog()
        if (!StringUtils.isBlank(mBinding.tvJoinDate.text.toString())) {
            val dateString = mBinding.tvJoinDate.text.toString()
            val symbol = "-"
            val splits = dateString.split(symbol.toRegex()).toTypedArray()
            try {
                dialog.setDefaultDay(splits[0].toInt(), splits[1].toInt(), splits[2].toInt())
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
        dialog.setOnClick(object : TeldaTroCalendarSelectDialog.CallBack {
            override fun confirm(year: Int, month: Int, day: Int) {
                // Month and day are zero-padded, so month 3 and day 7 give "-03-07", the same
                // "-"-separated layout this method parses and addContact sends followed by "
                // 00:00:00".
                val monthStr = if (month < 10) "0$month" else "$month"
                val dayStr = if (day < 10) "0$day" else "$day"
                mBinding.tvJoinDate.setText("$year-$monthStr-$dayStr")
                dialog.dismiss()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "ContactAddActivity")
    }


    /**
     * Checks one value at a time: a non-blank pwd is judged only locally and the method returns
     * without a request, otherwise the account name or phone is posted to the server check. The
     * callback receives the name and the view so it can mark the field.
     */
    private fun checkUserBeforeSave(
        userName: String?,
        pwd: String?,
        phone: String?,
        inputView: XEditText?
    ) {
        if (!StringUtils.isBlank(pwd)) {
            // The rules run in a fixed order and the first failure wins: length under 8, then the
            // letter-and-digit pattern, then repeated letters, then letter successions; each
            // failure styles the view red and sets tvPwdError.
            if (pwd!!.length < 8) {
                changeInputBg(inputView,true)
                mBinding.tvPwdError.visibility = View.VISIBLE
                mBinding.tvPwdError.text = String.format(getString(R.string.password_length_of_at_least_8), 8)
                return
            } else if (!PatternUtils.isLetterDigit(pwd)) {
                changeInputBg(inputView,true)
                mBinding.tvPwdError.visibility = View.VISIBLE
                mBinding.tvPwdError.text = getString(R.string.password_invalid)
                return
            } else if (PatternUtils.isRepeatingLetter(pwd)) {
                changeInputBg(inputView,true)
                mBinding.tvPwdError.visibility = View.VISIBLE
                mBinding.tvPwdError.text = getString(R.string.password_repeating)
                return
            } else if (PatternUtils.isSuccessionLetter(pwd)) {
                changeInputBg(inputView,true)
                mBinding.tvPwdError.visibility = View.VISIBLE
                mBinding.tvPwdError.text = getString(R.string.password_succession)
                return
            }
            // 密码只做本地校验
            return
        }
        val jsonObject = JSONObject()

        // The id is included only when editing; userName and phone are added only when they were
        // passed, so one call checks a single field.
        if (userId != -1) {
            jsonObject["id"] = userId
        }
        if (userName != null) {
            jsonObject["userName"] = userName
        }
        if (phone != null) {
            jsonObject["nationalCode"] = mCountryCode
            jsonObject["mobilePhone"] = phone
        }
        // The email is sent whenever its content is non-null, so phone and name checks also carry
        // the current email.
        if (mBinding.tvEmail.xEditTextContent != null) {
            jsonObject["email"] = mBinding.tvEmail.xEditTextContent
        }
        if (!StringUtils.isBlank(cachedUser.groupId)) {
            jsonObject["groupId"] = cachedUser.groupId
        }
        val params = OkHttpRequestParams()
        params.applicationJson(jsonObject)
        OkHttpRequest.post(
            "teldatro-organize/userManagement/checkUserBeforeSave",
            params,
            ContactAddActivityCheckUserCallback(userName,this,inputView!!)
        )
    }

    /**
     * XEditText views get both the background and their inner text colored. Any other layout,
     * including null, only gets a background when non-null, and the coloring always goes to
     * tvUserCode's text, which is the account row's case.
     */
    fun changeInputBg(inputView: LinearLayout?, isError: Boolean) {
        if (inputView is XEditText) {
            if (isError) {
                //error
                (inputView as XEditText).setBackgroundResource(R.drawable.bg_radius_6_14ff1111)
                inputView.xEditText?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FF1111
                    )
                )
            } else {
                (inputView as XEditText).setBackgroundResource(R.drawable.bg_radius_6_f7f7f7)
                inputView.xEditText?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_333333
                    )
                )
            }
        } else {
            if (isError) {
                //error
                inputView?.setBackgroundResource(R.drawable.bg_radius_6_14ff1111)
                mBinding.tvUserCode.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FF1111
                    )
                )
            } else {
                inputView?.setBackgroundResource(R.drawable.bg_radius_6_f7f7f7)
                mBinding.tvUserCode.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_333333
                    )
                )
            }
        }
    }

    override fun onClick(v: View) {}

    /**
     * 初始化数据
     */
    override fun initViews() {
        // Extras read: "id" (default -1), "type" (default 0), "INTENT_BOOLEAN" and "DEPT_ID";
        // DEPT_ID is later used as groupId for the card load and the password reset, and as the
        // department when adding from a department.
        userId = intent.getIntExtra("id", -1)
        franchiseeType = intent.getIntExtra("type", 0)
        isInvited = intent.getBooleanExtra("INTENT_BOOLEAN", false)
        val depId = intent.getStringExtra("DEPT_ID")

        if (userId != -1) {
            title = getString(R.string.edit_user)
            if (franchiseeType == 2) {
                title = getString(R.string.franchisee_staff_edit)
            } else if (franchiseeType == 1) {
                title = getString(R.string.franchisee_edit)
            }
        } else {
            title = getString(R.string.add_user)
            if (franchiseeType == 2) {
                title = getString(R.string.franchisee_staff_add)
            } else if (franchiseeType == 1) {
                title = getString(R.string.franchisee_add)
            }


        }
        // The adapter receives whether the form is for a new user; its list is filled later by
        // getCustomContent or getContentVoListData.
        mAdapter = UserCustomAdapter(this, userId == -1, null)
        mBinding.rvCustom.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvCustom.adapter = mAdapter
        mBinding.rvCustom.addItemDecoration(SpacesItemDecoration(8, 1))
        mBinding.rlIcon.setOnClickListener { showIcoSelectDialog() }

        // The suffix preview is set up only for new users when a suffix exists; without a suffix
        // it is hidden, and addContact then sends the bare account text.
        if (!StringUtils.isBlank(
                LoginUtils.getUserCodeSuffix(
                    this
                )
            )
        ) {
            if (userId == -1) {
                mBinding.tvSuffix.text =
                    getString(R.string.please_input_omit) + "@" + LoginUtils.getUserCodeSuffix(this)
                mBinding.tvSuffix.visibility = View.VISIBLE
            }
        } else {
            mBinding.tvSuffix.visibility = View.GONE
        }

        mBinding.tvDefaultPwd.text =
            getString(R.string.default_password_tip) + CompanyConfigUtils.getDefaultPasswd(this)
        // When editing, the account and password cannot be changed and their rows get the grey
        // background.
        if (userId != -1) {
            // 编辑时账号和密码不可修改
            mBinding.tvUserCode.isEnabled = false
            mBinding.tvPassWord.setXEditTextEditable(false)
            mBinding.llUserCode.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            mBinding.tvPassWord.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
            val depUserId = userId
            // When the account being edited is the signed-in user's own, role, department, contact
            // organization, country and phone are locked.
            if (cachedUser.id != null && depUserId == cachedUser.id) {
                // 当前用户是自己
                mBinding.tvRoleSelect.isEnabled = false
                mBinding.tvOrgSelect.isEnabled = false
                mBinding.tvContactSelect.isEnabled = false
                mBinding.tvChangeCountry.isEnabled = false
                //不能修改自己的手机号
                mBinding.tvUserPhone.setXEditTextEditable(false)
                // 当前用户不是管理员的时候,不展示重置密码和是否接收短信
                if (!LoginUtils.isAdmin(this)) {
                    mBinding.tvResetPwd.visibility = View.GONE
                    mBinding.switchMsg.visibility = View.GONE
                }
            }

            //以下你无权修改。
            if (userId != -1) {
                if (!LoginUtils.isAdmin(this)) {
                    // For non-admins, the company config gives a comma list of locked fields. For
                    // example, "role,mobilePhone" disables the role picker and greys it, and also
                    // locks the phone and the country code; unknown names are ignored.
                    val ableUpdate = CompanyConfigUtils.isContactEditLimit(this)
                    if (!StringUtils.isBlank(ableUpdate)) {
                        val params = ableUpdate!!.split(",").toTypedArray()
                        val list = java.util.Arrays.asList(*params)
                        if (list.contains("role")) {
                            mBinding.tvRoleSelect.setEnabled(false)
                            mBinding.tvRoleSelect.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
                            mBinding.tvRoleSelect.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                        if (list.contains("position")) {
                            mBinding.tvDuties.setEnabled(false)
                            mBinding.tvDuties.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
                            mBinding.tvDuties.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                        if (list.contains("employeeNumber")) {
                            mBinding.tvEmployee.setXEditTextEditable(false)
                            mBinding.tvEmployee.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
                        }
                        if (list.contains("mobilePhone")) {
                            mBinding.tvChangeCountry.setEnabled(false)
                            mBinding.tvUserPhone.setXEditTextEditable(false)
                            mBinding.tvUserPhone.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
                        }
                        if (list.contains("dateOfJoining")) {
                            mBinding.tvJoinDate.setEnabled(false)
                            mBinding.tvJoinDate.setBackgroundResource(R.drawable.bg_radius_6_e5e5e5)
                        }

                    }
                }
            }
            // 短信通知开关
            mBinding.switchMsg.setOnCheckedChangeListener {_, isChecked ->
                if (isChecked) {
                    // open的时候，判断手机格式是否有误
                    if (!StringUtils.isBlank(mBinding.tvUserPhone.xEditTextContent)) {
                        AccountCheckUtil.isMobileNumNew(
                            mCountryCode,
                            mBinding.tvUserPhone.xEditTextContent,
                            ContactAddActivityMobileCallback(this)
                        )
                    } else {
                        ToastUtil.showToast(this, getString(R.string.phone_number_not_correct))
                        mBinding.switchMsg.isChecked = false
                    }
                }
            }
            // 重置密码
            mBinding.tvResetPwd.visibility = View.VISIBLE
            // The confirmation sheet shows reset_pwd_tip followed by the default password;
            // confirming calls doResetPwd with the DEPT_ID extra and then dismisses the sheet.
            mBinding.tvResetPwd.setOnClickListener {
                val bottomSheetDialog =
                    CommonBottomSheetDialog(this, R.style.BottomSheetDialogTheme)

                val posterBinding = PopWindowTwoItemsBinding.inflate(layoutInflater)
                bottomSheetDialog.setContentView(posterBinding.root)

                bottomSheetDialog.setCanceledOnTouchOutside(true)

                posterBinding.tvTitle.text =
                    getString(R.string.reset_pwd_tip) + CompanyConfigUtils.getDefaultPasswd(this)
                posterBinding.tvConfirm.text = getString(R.string.reset)
                posterBinding.tvConfirm.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_333333
                    )
                )
                posterBinding.tvConfirm.setOnClickListener {
                    doResetPwd(depId)
                    bottomSheetDialog.dismiss()
                }
                posterBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
                bottomSheetDialog.show()
            }
            // Edit mode only: loads department privileges and the user card; for new users these
            // requests are not made.
            getDepByUserId()
            getUserInfo(userId, depId)
        }

        // Franchisees and their staff have no contact-organization field and always show the role
        // as required, which matches updateUser demanding a role for these types.
        if (franchiseeType == 2 || franchiseeType == 1) {
            // 加盟商或加盟商员工
            mBinding.llContactTitle.visibility = View.GONE
            mBinding.tvContactSelect.visibility = View.GONE
            mBinding.tvRoleTitleStar.visibility = View.VISIBLE
            mBinding.tvRoleTitle.visibility = View.GONE
            //如果是加盟商
            if (franchiseeType == 1) {
                mBinding.tvUserCodeTitle.text = getString(R.string.franchisee_code)
                mBinding.tvEmployeeTitle.text = getString(R.string.franchisee_number)
                mBinding.tvJoinTitle.text = getString(R.string.join_date_franchisee)

            }
        } else {
            // 普通成员
            if (CompanyConfigUtils.isRoleRequired(this)) {
                mBinding.tvRoleTitleStar.visibility = View.VISIBLE
                mBinding.tvRoleTitle.visibility = View.GONE
            } else {
                mBinding.tvRoleTitleStar.visibility = View.GONE
                mBinding.tvRoleTitle.visibility = View.VISIBLE
            }
            if (CompanyConfigUtils.isEmployeeCodeRequired(this)) {
                mBinding.tvEmployeeTitleStar.visibility = View.VISIBLE
                mBinding.tvEmployeeTitle.visibility = View.GONE
            } else {
                mBinding.tvEmployeeTitleStar.visibility = View.GONE
                mBinding.tvEmployeeTitle.visibility = View.VISIBLE
            }
            if (CompanyConfigUtils.isPhoneRequired(this)) {
                mBinding.tvPhoneTitleStar.visibility = View.VISIBLE
                mBinding.tvPhoneTitle.visibility = View.GONE
            } else {
                mBinding.tvPhoneTitleStar.visibility = View.GONE
                mBinding.tvPhoneTitle.visibility = View.VISIBLE
            }
        }
        // Both loads run for new and edited users; getCustomContent also pulls saved values when
        // userId is not -1.
        getCustomContent(userId, depId)
        getDuties()
        // 普通成员删除和离职权限
        if (!LoginUtils.isPrivileges("USER_MANAGE_DELETE_USER") || userId == -1) {
            mOperationBinding?.btnDelete?.visibility = View.GONE
        }
        if (!LoginUtils.isPrivileges("USER_MANAGE_DIMISSION_USER") || userId == -1) {
            mOperationBinding?.btnQuit?.visibility = View.GONE
        }
        // 加盟商或加盟商员工删除和离职权限
        if (franchiseeType == 2) {
            mOperationBinding?.btnDelete?.visibility = if (LoginUtils.isPrivileges("DELETE_FRANCHISEE_EMPLOYEE") && userId != -1) View.VISIBLE else View.GONE
            mOperationBinding?.btnQuit?.visibility = if (LoginUtils.isPrivileges("DIMISSION_FRANCHISEE_EMPLOYEE") && userId != -1) View.VISIBLE else View.GONE
        } else if (franchiseeType == 1) {
            mOperationBinding?.btnDelete?.visibility = if (LoginUtils.isPrivileges("DELETE_FRANCHISEE") && userId != -1) View.VISIBLE else View.GONE
            mOperationBinding?.btnQuit?.visibility = if (LoginUtils.isPrivileges("DIMISSION_FRANCHISEE") && userId != -1) View.VISIBLE else View.GONE
        }
        // 当前用户是自己
        val depUserId = userId
        if (cachedUser.id != null && depUserId == cachedUser.id) {
            // 当前用户是自己
            mOperationBinding?.btnDelete?.visibility = View.GONE
            mOperationBinding?.btnQuit?.visibility = View.GONE
        }


        bottomSheetDialog = CommonBottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        bottomSheetDialog!!.setContentView(mOperationBinding!!.root)


        bottomSheetDialog!!.setCanceledOnTouchOutside(true)

        // The join date defaults to today in every mode; a new user keeps it unless the date
        // picker changes it.
        mBinding.tvJoinDate.text = DateChangeUtils.getDate(Date())
        //如果是新建
        if (userId == -1) {
            //如果从机构入口进入
            if (!StringUtils.isBlank(depId)) {
                val depName = intent.getStringExtra("deptName")
                val parentId = intent.getIntExtra("organizeId", 0)
                if (!StringUtils.isBlank(depName)) {
                    isDepChanged = true
                    mBinding.tvOrgSelect.text = depName
                    mDepartmentList.clear()
                    val depInfo = OrganizeInfo()
                    depInfo.name = depName
                    depInfo.id = depId
                    depInfo.originalId = "S_$depId"
                    depInfo.otype = 1
                    mDepartmentList.add(depInfo)

                    depIds2Dep.clear()
                    depIds2Dep!!.add(depId!!.toInt())
                    // A parent id of 0 is treated as absent, so orgIds2Dep keeps whatever it held.
                    if (parentId != 0) {
                        orgIds2Dep.clear()
                        orgIds2Dep.add(parentId)
                    }
                    // 所属机构默认同步为该部门
                    mBinding.switchContact.isChecked = false
                    isContactChanged = true
                    mBinding.tvContactSelect.text = depName
                    mOrganizeList.clear()
                    val info = OrganizeInfo()
                    info.organizeName = depName
                    info.organizeId = parentId.toString()
                    info.originalId = "O_$parentId"
                    info.otype = 0
                    mOrganizeList.add(info)
                    orgIds2Contact.clear()
                    orgIds2Contact.add(parentId)
                }
            }
        }

    }

    /**
     * Sends the signed-in user's id (cachedUser.id), not the edited userId, with closed shops
     * included; the response goes to ContactAddActivityDepByUserIdCallback.
     */
    private fun getDepByUserId() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("enterpriseId", cachedUser.groupId)
        cachedUser.id?.let { params.addBodyParameter("userId", it) }
        params.addBodyParameter("filterClosedShop", false)
        OkHttpRequest.post("/teldatro-organize/userManagement/getDeptPrivilegeByUserId", params, ContactAddActivityDepByUserIdCallback())
    }


    /**
     * Calls the password-reset endpoint for userId; on success, the password field shows the
     * company default password. An isError response, a server error and a network failure all show
     * the same failure toast.
     */
    private fun doResetPwd(depId: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("groupId", depId)
        OkHttpRequest.get("/teldatro-privilege/user/initPassword", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val isError = org.json.JSONObject(result).optBoolean("isError")
                if (!isError) {
                    mBinding.tvPassWord.xEditTextContent = CompanyConfigUtils.getDefaultPasswd(this@ContactAddActivity)
                    ToastUtil.showToast(this@ContactAddActivity, getString(R.string.reset_pwd_success))
                } else {
                    ToastUtil.showToast(this@ContactAddActivity, getString(R.string.reset_pwd_failed))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@ContactAddActivity, getString(R.string.reset_pwd_failed))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@ContactAddActivity, getString(R.string.reset_pwd_failed))
            }
        })
    }

    //修改用户头像
    private fun showIcoSelectDialog() {
        // Android 13 (TIRAMISU) and later ask for the media-image and media-video permissions;
        // older versions ask for external storage read and write. Camera is requested in both
        // cases.
        val requestReason: String = getString(R.string.request_access_camera_reason)
        lateinit var permissions: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.CAMERA"
            )
        } else {
            permissions = arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
        }
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this,
            requestReason,
            "CAMERA",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                // Once the permissions are granted, a list chooser opens: item 0 starts the camera
                // and item 1 opens the gallery.
                override fun permissionRequestSuccess(permissionName: String?) {
                    val builder = AlertDialog.Builder(this@ContactAddActivity)
                    builder.setItems(
                        resources.getStringArray(R.array.get_media_resource_from)
                    ) { _: DialogInterface?, which: Int ->
                        when (which) {
                            0 -> takeVideoOrPhoto()
                            1 -> selectPictureFromGallery()
                        }
                    }.create().show()
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    // A refusal is stored as JSON under the permission type, and a toast is shown
                    // only when permissionStatus is 1.
                    val permissionName = entity?.permissionType
                    val jsonStr = JsonUtil.objectToJson(entity)
                    if (permissionName != null) {
                        EasyDataStore.putData(this@ContactAddActivity, permissionName, jsonStr)
                    }
                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(this@ContactAddActivity, getString(R.string.no_permission_pictures_r_w))
                    }
                }

                override fun permissionRequestCancel() {}
            },
            *permissions
        )
    }

    /**
     * Collects the photoPath of each picked result in order and passes them to uploadPicture; a
     * picker failure shows the read/write permission toast.
     */
    fun selectPictureFromGallery() {
        //不裁剪
        GalleryUtils.openGalleryAllMuti(1, 1001, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                val pathData: MutableList<String> =
                    ArrayList()
                val mDataSize = resultList.size
                for (i in 0 until mDataSize) {
                    val selectUrl = resultList[i].photoPath
                    pathData.add(selectUrl)
                }
                uploadPicture(pathData)

            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                CommonUtils.showToast(
                    this@ContactAddActivity,
                    getString(R.string.no_permission_pictures_r_w)
                )
            }
        })
    }

    /**
     * Camera in photo-only mode without switching cameras; the RxBus is cleared when the event
     * arrives, and only event type 1001 with an image path leads to an upload.
     */
    private fun takeVideoOrPhoto() {
        VideoManager.with(this)
            .setTakePhoto(true)
            .setTakeVideo(false)
            .noSwitchCamera()
            .noCutVideo()
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(cameraVideoResultEvent: CameraVideoResultEvent?) {
                    RxBus.getDefault().clear()
                    try {
                        if (cameraVideoResultEvent?.type == 1001) {
                            val pathData: MutableList<String> =
                                ArrayList()
                            if (cameraVideoResultEvent.imagePath != null) pathData.add(
                                cameraVideoResultEvent.imagePath!!
                            )
                            uploadPicture(pathData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .execute()
    }

    /**
     * Replaced wholesale when getDuties succeeds, so the dialog sees the new list from the next
     * click on.
     */
    private var dutyList = mutableListOf<NameItemEntity>()

    /**
     * Loads the group's duties; on an isError response, or when the callback reports an error or
     * failure, dutyList keeps its earlier contents.
     */
    private fun getDuties(){
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId",cachedUser.groupId)

        OkHttpRequest.get("/teldatro-organize/userDuties/getDutiesDateList",params,object :StringHttpRequestCallback(){
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!org.json.JSONObject(result).optBoolean("isError")){
                    val dutyJSON = org.json.JSONObject(result).optString("data")
                    dutyList = JSON.parseArray(dutyJSON,NameItemEntity::class.java)
                }

            }
        })
    }


    /**
     * Does nothing for an empty list; each path becomes a non-original OssFileModel of type 0.
     * Event type 3 takes the first uploaded URL as icoUrl and shows it with corner radius 8, type
     * 4 shows the failure toast, and other types are ignored.
     */
    fun uploadPicture(pathList: List<String>) {
        if (pathList.isNotEmpty()) {
            val list: MutableList<OssFileModel> =
                ArrayList()
            for (path in pathList) {
                val ossFileModel = OssFileModel()
                ossFileModel.url = path
                ossFileModel.isOriginal = false
                ossFileModel.type = 0
                list.add(ossFileModel)
            }
            // Exceptions thrown while setting up the upload are caught and shown with the same
            // failure toast as an upload of type 4.
            try {
                OssManager.with(this, true)
                    .setPicList(list)
                    .setVideoGif(false)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                        override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                            RxBus.getDefault().clear()
                            val type = ossManagerEvent?.type
                            if (type == 3) {
                                // 上传成功
                                icoUrl = ossManagerEvent.picList?.get(0)?.url
                                mBinding.ivNull.visibility = View.GONE
                                ImageLoader.loadRound(
                                    this@ContactAddActivity,
                                    ossManagerEvent.picList?.get(0)?.url,
                                    mBinding.ivUserIco, 8, R.drawable.nopicture
                                )
                                mBinding.tvIcoTip.text = getString(R.string.change_user_ico)
                            } else if (type == 4) {
                                // 上传失败
                                ToastUtil.showToast(this@ContactAddActivity, getString(R.string.upload_video_fail))
                            }
                        }
                    })
                    .start()
            } catch (e: Exception) {
                ToastUtil.showToast(this, getString(R.string.upload_video_fail))
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a centered toast and stops the save: email
     * format, account, display name, password rules, role, employee number and phone requirements,
     * department, then contact organization.
     */
    private fun updateUser() {
        if (!StringUtils.isBlank(mBinding.tvEmail.xEditTextContent)) {
            if (!RegularUtils.isE_Mail(mBinding.tvEmail.xEditTextContent)) {
                ToastUtil.showCenterToast(this, getString(R.string.mailbox_format_not_correct))
                return
            }
        }
        if (StringUtils.isBlank(mBinding.tvUserCode.text.toString().trim())) {
            ToastUtil.showCenterToast(this, getString(R.string.user_code_is_null))
            return
        }
        if (StringUtils.isBlank(mBinding.tvShowName.xEditTextContent)) {
            ToastUtil.showCenterToast(this, getString(R.string.show_name_is_null))
            return
        }
        // Password rules apply only to a new user's non-blank password; a blank one is allowed
        // because addContact then hashes the company default password.
        if (!StringUtils.isBlank(mBinding.tvPassWord.xEditTextContent)) {
            if (userId == -1) {
                val pwd = mBinding.tvPassWord.xEditTextContent
                if (!PatternUtils.isLetterDigit(pwd) || PatternUtils.isRepeatingLetter(pwd) || PatternUtils.isSuccessionLetter(
                        pwd
                    )
                ) {
                    ToastUtil.showCenterToast(this, getString(R.string.modify_pwd_rule))
                    return
                }
            }
        }
        // Franchisees and their staff always need a role; for plain members the role, employee
        // number and phone are required only when the company config says so.
        if (franchiseeType == 2 || franchiseeType == 1) {
            if (StringUtils.isBlank(mBinding.tvRoleSelect.text.toString().trim())) {
                ToastUtil.showCenterToast(this, getString(R.string.role_null_tip))
                return
            }
        } else {
            if (CompanyConfigUtils.isRoleRequired(this)) {
                if (StringUtils.isBlank(mBinding.tvRoleSelect.text.toString().trim())) {
                    ToastUtil.showCenterToast(this, getString(R.string.role_null_tip))
                    return
                }
            }
            if (CompanyConfigUtils.isEmployeeCodeRequired(this)) {
                if (StringUtils.isBlank(mBinding.tvEmployee.xEditTextContent.trim())) {
                    ToastUtil.showCenterToast(this, getString(R.string.employee_code_null_tip))
                    return
                }
            }
            if (CompanyConfigUtils.isPhoneRequired(this)) {
                if (StringUtils.isBlank(mBinding.tvUserPhone.xEditTextContent.trim())) {
                    ToastUtil.showCenterToast(this, getString(R.string.str_phone_can_not_be_empty))
                    return
                }
            }
        }
        // The department field must show text; after the admin role is picked it holds the
        // all_org_power label, so this check passes.
        if (StringUtils.isBlank(mBinding.tvOrgSelect.text.toString().trim())) {
            ToastUtil.showCenterToast(this, getString(R.string.store_role_is_null))
            return
        }

        // A contact organization is required only for plain members with sync off; with sync on,
        // the field's label is the synchronize_store_role text.
        if(franchiseeType != 2 && franchiseeType != 1 && !mBinding.switchContact.isChecked) {
            if(StringUtils.isBlank(mBinding.tvContactSelect.text.toString().trim())) {
                ToastUtil.showCenterToast(this, getString(R.string.contact_role_is_null))
                return
            }
        }

        // A non-blank phone is validated with the country code first, and addContact runs from the
        // callback only when the number is legal; a blank phone saves directly.
        if (!StringUtils.isBlank(mBinding.tvUserPhone.xEditTextContent)) {
            AccountCheckUtil.isMobileNumNew(
                mCountryCode,
                mBinding.tvUserPhone.xEditTextContent,
                object : AccountCheckUtil.ICheckMobilePhoneCallback {
                    override fun isMobileNum(isLegal: Boolean) {
                        if (isLegal) {
                            addContact()
                        } else {
                            ToastUtil.showToast(
                                this@ContactAddActivity,
                                getString(R.string.enter_correct_phone_number)
                            )
                        }
                    }
                })
        } else {
            addContact()
        }
    }

    /**
     * Builds the save body in one of two shapes: plain members nest the profile under "user" next
     * to the lists, and franchisee types send flat fields. Custom fields, the log type and the
     * endpoint are then added by type.
     */
    private fun addContact() {
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json")
        val body = JSONObject()
        // The userName is the bare account text when there is no company suffix, or else the full
        // preview text, for example "abc@xyz".
        if (franchiseeType != 2 && franchiseeType != 1) {
            // user 字段为 UserBaseInfo 实体
            val userBaseInfo =
                UserBaseInfo(
                    groupId = if (cachedUser.groupId != null) cachedUser.groupId!!.toInt() else null,
                    id = if (userId == -1) null else userId,
                    thumbUrl = icoUrl,
                    userName = if (StringUtils.isBlank(
                            LoginUtils.getUserCodeSuffix(
                                this
                            )
                        )
                    ) mBinding.tvUserCode.text.toString().trim() else mBinding.tvSuffix.text.toString()
                        .trim(),
                    showName = mBinding.tvShowName.xEditTextContent,
                    password = if (mBinding.tvPassWord.xEditTextContent == "密码占位") null else MD5.md5(
                        if (StringUtils.isBlank(mBinding.tvPassWord.xEditTextContent)) CompanyConfigUtils.getDefaultPasswd(this) else mBinding.tvPassWord.xEditTextContent
                    ),
                    nationalCode = mCountryCode,
                    mobilePhone = mBinding.tvUserPhone.xEditTextContent,
                    needSms = if (mBinding.switchMsg.isChecked) 1 else 0,
                    franchiseeTime = mBinding.tvJoinDate.text.toString() + " 00:00:00",
                    employeeNumber = mBinding.tvEmployee.xEditTextContent,
                    mail = mBinding.tvEmail.xEditTextContent,
                    dutiesId = dutyId,
                    pId = leaderId,
                    cleanParent = if (leaderId == null || leaderId == 0) true else null,
                    subUserIds = subId,
                    cleanChild = if (StringUtils.isBlank(subId)) true else null
        )
            // The data class is turned into JSON and parsed back, so "user" holds a plain JSON
            // object inside the body.
            body["user"] = JSON.parseObject(JSON.toJSONString(userBaseInfo))

            // Empty role and privilege lists go out as null; the department lists are sent when
            // sync is on or the department selection changed, and as null otherwise.
            body["roleList"] = if (ListUtils.isEmpty(roleIds)) null else roleIds
            body["isSynUserOrganize"] = if(mBinding.switchContact.isChecked) 1 else 0
            body["userOrganizeIds"] = if(ListUtils.isEmpty(orgIds2Contact) || !isContactChanged) null else orgIds2Contact
            body["depList"] = if(mBinding.switchContact.isChecked || isDepChanged) depIds2Dep else null
            // A tag-based store choice (isTagShop 1) sends tagIds and leaves orgIds out of the
            // body; otherwise orgIds is sent and tagIds is left out.
            if(isTagShop == 1) body["tagIds"] = if(mBinding.switchContact.isChecked || isDepChanged) tagIds else null  //加入标签id
            else body["orgIds"] = if(mBinding.switchContact.isChecked || isDepChanged) orgIds2Dep else null

            body["privilegeIds"] =
                if (ListUtils.isEmpty(privilegeIds)) null else privilegeIds

        } else {
            // 加盟商及加盟商员工
            body["groupId"] = if (cachedUser.groupId != null) cachedUser.groupId!!
                .toInt() else null
            body["id"] = if (userId == -1) null else userId
            body["thumbUrl"] = icoUrl
            body["userName"] =
                if (StringUtils.isBlank(
                        LoginUtils.getUserCodeSuffix(
                            this
                        )
                    )
                ) mBinding.tvUserCode.text.toString().trim() else mBinding.tvSuffix.text.toString()
                    .trim()
            body["showName"] = mBinding.tvShowName.xEditTextContent
            // The password is sent as null when the field holds the fixed literal compared here;
            // otherwise it is the MD5 of the typed value, or of the company default when the field
            // is blank.
            body["password"] = if (mBinding.tvPassWord.xEditTextContent == "密码占位") null else MD5.md5(
                if (StringUtils.isBlank(mBinding.tvPassWord.xEditTextContent)) CompanyConfigUtils.getDefaultPasswd(
                    this
                ) else mBinding.tvPassWord.xEditTextContent
            )
            body["nationalCode"] = mCountryCode
            body["mobilePhone"] = mBinding.tvUserPhone.xEditTextContent
            body["needSms"] = if (mBinding.switchMsg.isChecked) 1 else 0
            body["employeeNumber"] = mBinding.tvEmployee.xEditTextContent
            body["franchiseeTime"] = mBinding.tvJoinDate.text.toString() + " 00:00:00"
            body["mail"] = mBinding.tvEmail.xEditTextContent

            body["dutiesId"] = dutyId
            body["pId"] = leaderId
            // cleanParent and cleanChild are added only when there is no leader (null or 0) or the
            // subordinate ids are blank.
            if(leaderId == null || leaderId == 0) body["cleanParent"] = true
            body["subUserIds"] = subId
            if(StringUtils.isBlank(subId)) body["cleanChild"] = true


            body["roleIds"] = if (ListUtils.isEmpty(roleIds)) null else roleIds
            body["depPrivilegeIds"] = if (isDepChanged) depIds2Dep else null
            body["franchiseeType"] = franchiseeType
        }
        // 自定义字段
        val configs: MutableList<DepCustomConfigBean.ConfigChild> =
            ArrayList()
        // Custom field values come from the adapter's groups. Fields with an editId already have a
        // saved value and keep their configureId; new ones send their own id as configureId.
        if (!ListUtils.isEmpty(mAdapter?.mList)) {
            for (item in mAdapter!!.mList) {
                if (!ListUtils.isEmpty(item.fields)) {


                    item.fields!!.forEach() {
                        // This return leaves addContact itself, not just the forEach lambda, so
                        // one field failing checkNumberRule stops the save after its toast, and no
                        // request is sent.
                        if (!checkNumberRule(it)) return

                        if (it.editId != null) {
                            configs.add(
                                DepCustomConfigBean.ConfigChild(
                                    editId = it.editId,
                                    configureType = it.configureType,
                                    configureId = it.configureId,
                                    content = it.content,
                                    userContent = it.userContent,
                                    userSimple = it.userSimple,
                                isPersonalEdit  =it.isPersonalEdit
                                )
                            )


                        } else {

                            configs.add(
                                DepCustomConfigBean.ConfigChild(
                                configureType = it.configureType,
                                configureId = it.id,
                                content = it.content,
                                userContent = it.userContent,
                                userSimple = it.userSimple,
                                    isPersonalEdit  =it.isPersonalEdit

                            )
                            )
                        }
                    }

                }
            }
        }


        body["configureContents"] = if (ListUtils.isEmpty(configs)) null else configs
        // logType follows franchiseeType: 1 is franchisee management, 2 is franchisee user
        // management, and every other value is the address book.
        body["logType"] =
            if (franchiseeType == 1) "appFranchiseeManagement" else if (franchiseeType == 2) "appFranchiseeUserManagement" else "appAddressBook"
        params.applicationJson(body)
        val url = if (franchiseeType == 2 || franchiseeType == 1) "teldatro-organize/userManagement/updateFranchisee" else "/teldatro-organize/userManagement/addUserAndPrivilegeDep"
        // A blocking progress dialog opens before the post; the success handler closes it first,
        // and the error and failure handlers close it after showing the message.
        startDialogFinish(getString(R.string.message_submit_ing), url, null, false)
        OkHttpRequest.post(url, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val isError = org.json.JSONObject(result).optBoolean("isError")
                closeDialog()
                // On success, a toast shows, RefreshContactEvent asks contact lists to reload,
                // RESULT_OK goes back to the caller and the screen finishes; an isError response
                // passes the server's message and code to showErrorMsg.
                if (!isError) {
                    ToastUtil.showToast(this@ContactAddActivity, getString(R.string.save_success))
                    EventBus.getDefault().post(RefreshContactEvent())
                    setResult(RESULT_OK)
                    finish()
                } else {
                    val message = org.json.JSONObject(result).optString("message")
                    val code = org.json.JSONObject(result).optInt("code")
                    showErrorMsg(message, code)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    var code: Int? = null
                    // resultCode is converted to Int for showErrorMsg; a null code leaves code
                    // null, so the text is then chosen from the message alone.
                    if (resultCode != null) {
                        code = resultCode.toInt()
                    }
                    showErrorMsg(errorMessage, code)
                    closeDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                showErrorMsg(msg, errorCode)
                closeDialog()
            }
        })
    }


    /**
     * The numeric code is tried first, then the message key. For example, code -2 shows the
     * duplicate-name text, while code -3 with message "PHONE_REGISTERED" falls through to the
     * phone-registered text; any other message shows save_failed.
     */
    private fun showErrorMsg(msg: String?, code: Int?) {
        val resId: String = when (code) {
            -1 -> getString(R.string.save_failed)
            -2 -> getString(R.string.user_name_duplicate)
            -4 -> getString(R.string.phone_registered)
            -5 -> getString(R.string.email_exist)
            -6 -> getString(R.string.enterprise_job_number_duplicate)
            else -> if (msg != null) {
                when (msg) {
                    "INVALID_PARAMETER" -> getString(R.string.invalid_parameter)
                    "USER_NAME_DUPLICATE" -> getString(R.string.user_name_duplicate)
                    "PHONE_REGISTERED" -> getString(R.string.phone_registered)
                    "INVALID_SUBORDINATE" -> getString(R.string.invalid_subordinate)
                    else -> getString(R.string.save_failed)
                }
            } else {
                getString(R.string.save_failed)
            }
        }
        ToastUtil.showToast(this, resId)
    }


    /**
     * Loads the group's custom field definitions (configureType 1), adding franchiseeType for
     * franchisee types. New users get each field's configureId set to its id; edits pass the
     * groups on to getContentVoListByUserId so saved values can be merged in.
     */
    private fun getCustomContent(userId: Int, depId: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", cachedUser.groupId)
        params.addBodyParameter("configureType",1)
        if(franchiseeType == 2 || franchiseeType == 1) {
            params.addBodyParameter("franchiseeType", franchiseeType)
        }
        OkHttpRequest.get("/teldatro-organize/departmentConfigure/getDepConfigureByGroupId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!org.json.JSONObject(result).optBoolean("isError")) {
                    var customList: MutableList<DepCustomConfigBean.ConfigGroup>? = null
                    customList = JSON.parseArray<DepCustomConfigBean.ConfigGroup>(
                        org.json.JSONObject(result).optString("data"), DepCustomConfigBean.ConfigGroup::class.java
                    )

                    if (!ListUtils.isEmpty(customList)) {
                        mBinding.rvCustom.visibility = View.VISIBLE
                        if (userId != -1) {
                             getContentVoListByUserId(userId,customList)

                        } else {
                            for (bean in customList!!) {
                                if (bean.fields != null) {
                                    for (bean1 in bean.fields!!) {
                                        bean1.configureId = bean1.id
                                    }
                                }
                            }

                            if (mAdapter != null) mAdapter!!.refreshList(customList)
                        }
                    } else if (userId != -1) {
                        getContentVoListByUserId(userId, customList)
                    }
                } else {
                    // On an isError response, a server error or a network failure, an edit still
                    // requests the saved values with null groups, and a failure toast is shown in
                    // every case.
                    if (userId != -1) {
                        getContentVoListByUserId(userId, null)
                    }
                    ToastUtil.showToast(
                        this@ContactAddActivity,
                        getString(R.string.custom_content_failed)
                    )
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (userId != -1) {
                    getContentVoListByUserId(userId,null)
                }
                ToastUtil.showToast(
                    this@ContactAddActivity,
                    getString(R.string.custom_content_failed)
                )
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (userId != -1) {
                    getContentVoListByUserId(userId,null)
                }
                ToastUtil.showToast(
                    this@ContactAddActivity,
                    getString(R.string.custom_content_failed)
                )
            }
        })
    }

    /**
     * 选择门店回调
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        // A single store replaces the store selection: depIds2Dep holds just its id, the label
        // shows its name, and isDepChanged is set.
        if (event != null) {
            val favorShop = event.favorShop
            isDepChanged = true
            mBinding.tvOrgSelect.text = favorShop?.name
            depIds2Dep.clear()
            depIds2Dep.add(favorShop!!.id)
        }
    }

    /**
     * 多选回调
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Dispatches on event.from: 111 fills departments, 112 fills contact organizations, and 18
        // or 19 set franchisee store ids. An empty name string skips all three, but tagIds is
        // still handled below.
        val finalOrgName = event.names.toString()
        if(!StringUtils.isEmpty(finalOrgName)) {
            if(event.from == 111) {
                // The department list is rebuilt only while it is empty; otherwise only the label
                // and the id lists change, through combineOrgOrDep.
                if(ListUtils.isEmpty(mDepartmentList)) {
                    isDepChanged = true
                    mBinding.tvOrgSelect.text = finalOrgName
                    mDepartmentList.clear()
                    for(item in event.selectShopInfoList) {
                        mDepartmentList.add(OrganizeInfo().apply {
                            name = item.name
                            id = item.id.toString()
                            originalId = item.originalId
                        })
                    }
                    combineOrgOrDep(event.from, event.ids.toString(), event.organizeId.toString(), true)
                } else {
                    isDepChanged = true
                    mBinding.tvOrgSelect.text = finalOrgName
                    combineOrgOrDep(event.from, event.ids.toString(), event.organizeId.toString(), false)
                }
            } else if(event.from == 112) {
                // Contact organizations are taken from this event only while mOrganizeList is
                // empty.
                if(ListUtils.isEmpty(mOrganizeList)) {
                    isContactChanged = true
                    mBinding.tvContactSelect.text = finalOrgName
                    mOrganizeList.clear()
                    for(item in event.selectShopInfoList) {
                        mOrganizeList.add(OrganizeInfo().apply {
                            organizeName = item.name
                            organizeId = item.id.toString()
                            originalId = item.originalId
                        })
                    }
                    combineOrgOrDep(event.from, event.ids.toString(), event.organizeId.toString(), true)
                }
            } else if((event.from == 19 || event.from == 18)){
                isDepChanged = true
                mBinding.tvOrgSelect.text = finalOrgName
                depIds2Dep.clear()
                // Franchisee picks carry plain comma-separated numeric ids. For example, "4,8"
                // gives depIds2Dep [4, 8].
                for(item in event.ids.split(",")) {
                    depIds2Dep.add(item.toInt())
                }
            }
        }

        // A non-blank tag string replaces tagIds; each comma-separated part must parse as Int.
        if(!StringUtils.isBlank(event.tagIds.toString())) {
            tagIds.clear()
            for(item in event.tagIds.split(",")) {
                tagIds.add(item.toInt())
            }
        }
    }

    // 拆分选择结果，整理部门(门店)与机构的id
    private fun combineOrgOrDep(from: Int, ids: String, organizeIds: String, fromEvent: Boolean) {
        val idArray = ids.split(",")
        val organizeIdArray = organizeIds.split(",")

        when(from) {
            111 -> {
                orgIds2Dep.clear()
                depIds2Dep.clear()
                for(item in idArray) {
                    // Prefixes match case-insensitively. For an "S_" item, the organization id at
                    // the same position in organizeIds is also recorded; a missing or non-numeric
                    // entry is caught and silently skipped.
                    if(item.startsWith("S_", true))   {
                        val itemStr = item.replace("S_","",true)
                        if(!depIds2Dep.contains(itemStr.toInt())) { depIds2Dep.add(itemStr.toInt()) }
                        try {
                            val orgItem = organizeIdArray[idArray.indexOf(item)]
                            if(!orgIds2Dep.contains(orgItem.toInt())) { orgIds2Dep.add(orgItem.toInt()) }
                        }catch (e: Exception) { }
                    }else if(item.startsWith("O_", true)) {
                        val itemStr = item.replace("O_","",true)
                        if(!orgIds2Dep.contains(itemStr.toInt())) { orgIds2Dep.add(itemStr.toInt()) }
                        // The full prefixed id, "O_" included, is passed on, so the store lookup
                        // receives it as the picker produced it.
                        getDepsByOrgId(item, false)
                    }
                }
            }
            // For 112, only organizeIds is read: both prefixes are stripped and each distinct
            // number is kept in order.
            112 -> {
                orgIds2Contact.clear()
                for(item in organizeIdArray) {
                    val itemStr = item.replace("O_","",true).replace("S_","",true)
                    if(!orgIds2Contact.contains(itemStr.toInt())) { orgIds2Contact.add(itemStr.toInt()) }
                }
            }
            else -> {}
        }
    }

    /**
     * Disables the save button until the store lookup answers, so addContact cannot post a partial
     * depIds2Dep. Every callback path enables the button again, and returned store ids are
     * appended without a duplicate check.
     */
    private fun getDepsByOrgId(id: String, filterCloseStore: Boolean) {
        mBinding.tvUserSave.isEnabled = false
        StoreChooseApi.getInstance().getAllShopsByOrganizeId(
            StoreParamsSet.getAllShopsByDepid(this, id, filterCloseStore),
            object : OnResponseCallback2<List<FavorShop>>() {
                override fun onSuccess(storeModels: List<FavorShop>?) {
                    super.onSuccess(storeModels)
                    try {
                        mBinding.tvUserSave.isEnabled = true
                        for(item in storeModels!!) {
                            depIds2Dep.add(item.id)
                        }
                    }catch (e: Exception) {}
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    mBinding.tvUserSave.isEnabled = true
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    mBinding.tvUserSave.isEnabled = true
                }
            }
        )
    }


    /**
     * Loads the edited user's card, including child users and fields, under a loading dialog;
     * DEPT_ID is sent as groupId when present. A good response is parsed by parseUserInfo on an IO
     * coroutine tied to the activity's lifecycle.
     */
    private fun getUserInfo(userId: Int, depId: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("showFilterConfigure", false)
        params.addBodyParameter("showChildUser", true)
        params.addBodyParameter("showField", true)
        if (!StringUtils.isBlank(depId)) {
            params.addBodyParameter("groupId", depId)
        }
        startDialogFinish(
            getString(R.string.loading_tips),
            "/teldatro-organize/userOrganize/getUserCard",
            null,
            false
        )
        OkHttpRequest.get("/teldatro-organize/userOrganize/getUserCard", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                if (!org.json.JSONObject(result).optBoolean("isError")) {
                    // 成功
                    lifecycleScope.launch(Dispatchers.IO) {
                        parseUserInfo(result!!)
                    }


                } else {
                    // The dialog is closed here only for isError responses and the error and
                    // failure callbacks; on success, closing it is left to the parse path.
                    closeDialog()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                closeDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
            }
        })
    }

    /**
     * Loads the user's saved custom values (isPublic false); the callback receives the definition
     * groups, which may be null, and this activity.
     */
    private fun getContentVoListByUserId(userId: Int, configs: MutableList<DepCustomConfigBean.ConfigGroup>?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId",userId)
        params.addBodyParameter("isPublic",false)
        OkHttpRequest.get("/teldatro-organize/departmentConfigure/getUserContentByUserId",params,ContactAddActivityContentVoCallback(configs,this))
    }

    /**
     * Merges saved values into the definitions by matching each field's id with a saved record's
     * configureId; the match copies the record id to editId, which makes addContact send it as an
     * existing value. With no saved values, every field gets configureId equal to its id, as for a
     * new user.
     */
    fun getContentVoListData(
        infoArray: MutableList<MoreInfoBean>?,
        configs: MutableList<DepCustomConfigBean.ConfigGroup>
    ) {
        if (!ListUtils.isEmpty(infoArray)) {
            for (bean in infoArray!!) {
                for (bean1 in configs) {
                    if (bean1.fields != null) {
                        for (bean2 in bean1.fields!!) {
                            if (bean2.id == bean.configureId) {
                                bean2.editId = bean.id
                                bean2.configureId = bean.configureId
                                bean2.content = bean.content
                                bean2.userContent = bean.userContent
                                bean2.userSimple = bean.userSimple
                                bean2.isPersonalEdit = bean.personalEdit
                            }
                        }
                    }
                }
            }
        } else {
            for (bean1 in configs) {
                if (bean1.fields != null) {
                    for (bean2 in bean1.fields!!) {
                        bean2.configureId = bean2.id
                    }
                }
            }
        }
        // The adapter's list is replaced by the merged groups and fully redrawn, rather than
        // appended to.
        mAdapter?.clearList()
        if (mAdapter != null) mAdapter!!.mList = configs
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * 处理国家码、角色及部门/所属机构选择的返回结果
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Names and ids come back as parallel comma strings. For example, "A,B" with "4,7"
            // gives two roles and roleIds [4, 7]; there must be at least as many ids as names. A
            // null id or name string changes only the label.
            requestCode == 200 && resultCode == 201-> {
                //角色多选回调
                val role = data?.extras?.getString("ALL_ROLE_USER_DATA_NAME")
                val roleId = data?.extras?.getString("ALL_ROLE_USER_DATA")
                mBinding.tvRoleSelect.text = role
                if (roleId != null && role != null) {
                    mRoleList.clear()
                    roleIds.clear()
                    val nameArray = role.split(",")
                    val roleIdArray = roleId.split(",")
                    for ((i, _) in nameArray.withIndex()) {
                        mRoleList.add(NameItemEntity(roleIdArray[i].toInt(), nameArray[i], null))
                        roleIds.add(roleIdArray[i].toInt())
                    }
                    // Only an id string of exactly "1" triggers admin mode: the department field
                    // shows all_org_power and is locked, the department and org ids are cleared,
                    // and the sync switch is turned off and hidden. Picking another role unlocks
                    // the field and blanks that label.
                    if (roleId == "1") {
                        //如果选择管理员，不可选组织
                        mBinding.tvOrgSelect.text = getString(R.string.all_org_power)
                        mBinding.tvOrgSelect.isEnabled = false
                        orgIds2Dep.clear()
                        depIds2Dep.clear()
                        mBinding.switchContact.isChecked = false
                        mBinding.switchContact.visibility = View.GONE
                    } else {
                        if (mBinding.tvOrgSelect.text == getString(R.string.all_org_power)) {
                            mBinding.tvOrgSelect.text = ""
                        }
                        mBinding.tvOrgSelect.isEnabled = true
                        mBinding.switchContact.visibility = View.VISIBLE
                    }
                    // Privileges are rebuilt from scratch, with one lookup per selected role, and
                    // the answers arrive asynchronously.
                    privilegeIds.clear()
                    for (aRoleIdArray in roleIdArray) getPrivilegeByRole(aRoleIdArray.toInt())
                }
            }
            //选择国家码回调
            requestCode == 0 && resultCode == 1 -> {
                // Reads the chooser's sort, position and Country; the label shows the code with a
                // plus sign, for example "+86".
                mCountrySort = data?.extras?.getString("COUNTRY_SORT")
                mCountryPosition = data?.extras?.getInt("COUNTRY_POSITION")
                val tmp = data?.extras?.getSerializable("COUNTRY_INFO") as Country?
                mCountryCode = tmp?.nationalCode.toString()
                mBinding.tvChangeCountry.text = "+$mCountryCode"
            }
            // This branch catches every other RESULT_OK, including requests 10086 and 10087, and
            // reads the choice from the shared cache rather than from the intent; an empty cache
            // ignores the result.
            resultCode == RESULT_OK -> {
                val second = EasyDataStore.getData(
                    applicationContext,
                    "SecondListCache", ""
                )
                val dataList =
                    JSON.parseArray(second, SecondListData::class.java)
                if (!ListUtils.isEmpty(dataList)) {
                    val intentType = data?.getIntExtra("INTENT_TYPE", -1)
                    val tagIdsString = data?.getStringExtra("INTENT_TAG")
                    val isAddShopFromTag = data?.getBooleanExtra("IS_ADD_SHOP",false)
                    // Tag ids in INTENT_TAG switch the save to tag mode (isTagShop 1) and count as
                    // a department change; without them, tag mode is turned off.
                    if(!StringUtils.isBlank(tagIdsString)){
                        isDepChanged = true
                        isTagShop = 1
                        tagIds.clear()
                        for(item in tagIdsString!!.split(",")) {
                            tagIds.add(item.toInt())
                        }

                    }else {
                        isTagShop = 0
                    }

                    // Departments (intent type 2): names, organizeIds and originalIds are joined
                    // with trailing commas. The label keeps its trailing comma, while the id
                    // strings are trimmed by one character before combineOrgOrDep handles them as
                    // from 111.
                    if (intentType == 2) {
                        isDepChanged = true
                        mDepartmentList.clear()
                        var finalOrgName = ""
                        var orgIds = ""
                        var originIds = ""
                        for (item in dataList) {
                            mDepartmentList.add(item.department!!)
                            finalOrgName += item.department?.name + ","
                            orgIds += item.department?.organizeId.toString() + ","
                            originIds += item.department?.originalId.toString() + ","
                        }
                        mBinding.tvOrgSelect.text = finalOrgName
                        combineOrgOrDep(
                            111,
                            originIds.substring(0, originIds.length - 1),
                            orgIds.substring(0, orgIds.length - 1),
                            false
                        )


                        } else if (intentType == 1) {
                            // Organizations (intent type 1): the same organizeId string is passed
                            // as both arguments, and the 112 branch reads only the second.
                            isContactChanged = true
                            mOrganizeList.clear()
                            var finalOrgName = ""
                            var orgIds = ""
                            for (item in dataList) {
                                mOrganizeList.add(item.organize!!)
                                finalOrgName += item.organize?.organizeName + ","
                                orgIds += item.organize?.organizeId.toString() + ","
                            }
                            mBinding.tvContactSelect.text = finalOrgName

                            combineOrgOrDep(
                                112,
                                orgIds.substring(0, orgIds.length - 1),
                                orgIds.substring(0, orgIds.length - 1),
                                false
                            )

                    }
                }
            }
        }
    }

    /**
     * Fetches one role's privileges and adds each top-level menu id not already present; child
     * menus go to addChildIdLoop. Several roles answer separately, so the list grows as responses
     * arrive.
     */
    private fun getPrivilegeByRole(roleId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("roleId", roleId)
        params.addBodyParameter("groupId", cachedUser.groupId)
        OkHttpRequest.get(
            "/teldatro-privilege/role/getRolePrivilegesByRoleId",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    if (!org.json.JSONObject(result).optBoolean("isError")) {
                        val privilegeList = GsonUtils.fromJson<List<Privileges>>(
                            org.json.JSONObject(result).optString("data"),
                            object : TypeToken<List<Privileges>>() {}.type
                        )
                        if (!ListUtils.isEmpty(privilegeList)) {
                            for (bean in privilegeList!!) {
                                if (!ListUtils.isEmpty(bean.menus)) {
                                    for (bean1 in bean.menus!!) {
                                        if (!privilegeIds.contains(bean1.id)) privilegeIds.add(bean1.id)
                                        if (!ListUtils.isEmpty(bean1.children)) addChildIdLoop(bean1.children!!)
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }


    /**
     * Runs addChildIdLoopBody on an IO coroutine in lifecycleScope, so the work is cancelled when
     * the activity is destroyed.
     */
    fun addChildIdLoop(children: List<Privileges>) {
        lifecycleScope.launch(Dispatchers.IO)
        {
            addChildIdLoopBody(children)
        }
    }

    /**
     * Deletes userId in the signed-in user's group. On success, an invited screen just finishes;
     * franchisee types refresh, return RESULT_OK with "type" true and finish; plain members
     * refresh and go back to ContactV2Activity with FLAG_ACTIVITY_CLEAR_TOP, which clears the
     * screens above an existing instance.
     */
    private fun userDelete(userId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("groupId",cachedUser.groupId)
        OkHttpRequest.post("/teldatro-privilege/user/deleteUser", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val isError: Boolean = org.json.JSONObject(data).optBoolean("isError")
                if (!isError) {
                    if (isInvited) {
                        finish()
                    } else {
                        if (franchiseeType == 2 || franchiseeType == 1) {
                            //刷新
                            EventBus.getDefault().post(RefreshContactEvent())
                            val intent = Intent()
                            intent.putExtra("type", true)
                            // 设置结果，并进行传送
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            EventBus.getDefault().post(RefreshContactEvent())
                            // 回到通讯录
                            val intent = Intent(this@ContactAddActivity, ContactV2Activity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        }
                    }
                } else {
                    // An isError response shows delete_failed, while server errors and network
                    // failures show the message they carry.
                    ToastUtil.showToast(this@ContactAddActivity, getString(R.string.delete_failed))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@ContactAddActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@ContactAddActivity, msg)
            }
        })
    }

    /**
     * Posts the resignation for userId; the success, isError and failure handling mirrors
     * userDelete, except that isError shows operate_fail.
     */
    fun userResign(userId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        OkHttpRequest.post("teldatro-organize/resignUser/userResign", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val isError = org.json.JSONObject(data).optBoolean("isError")
                if (!isError) {
                    if (isInvited) {
                        finish()
                    } else {
                        if (franchiseeType == 2 || franchiseeType == 1) {
                            //刷新
                            EventBus.getDefault().post(RefreshContactEvent())
                            val intent = Intent()
                            intent.putExtra("type", true)
                            // 设置结果，并进行传送
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            EventBus.getDefault().post(RefreshContactEvent())
                            // 回到通讯录
                            val intent = Intent(this@ContactAddActivity, ContactV2Activity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            startActivity(intent)
                        }
                    }
                } else {
                    ToastUtil.showToast(this@ContactAddActivity, getString(R.string.operate_fail))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@ContactAddActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@ContactAddActivity, msg)
            }
        })
    }

    /**
     * Validates only fields whose fieldType is "number", chosen by which digit fieldContent
     * contains, in the order "2", "1", "0". A failure shows a toast with the field name and
     * returns false; a value that passes may be rewritten into content.
     */
    private fun checkNumberRule(it: DepCustomConfigBean.ConfigChild): Boolean {
        // 校验数字类型自定义字段的内容格式和长度
        if(it.fieldType == "number") {
            // The "2" branch requires a dot in non-blank content. After cleaning, a value without
            // a dot gets ".0", so "12" becomes "12.0"; the integer part must be non-empty, pass
            // hasNumber and have at most 20 characters, and the fraction at most 9.
            if(it.fieldContent?.contains("2") == true) {
                if(!StringUtils.isBlank(it.content)) {
                    if(it.content?.contains(".") != true) {
                        ToastUtil.showToast(this, "${it.fieldName} 内容格式填写错误！")
                        return false
                    }
                    val digits =  StringUtils.deleteRedundancyZero(it.content).let { value ->
                        if(value?.contains(".") == true) {
                            value
                        }else { value?.let { "$it.0" } }
                    }
                    digits?.split(".")?.let { parts ->
                        if(parts[0].isEmpty() || !RegularUtils.hasNumber(parts[0])) {
                            ToastUtil.showToast(this, "${it.fieldName} 内容格式填写错误！")
                            return false
                        }
                        if(parts[0].length > 20) {
                            ToastUtil.showToast(this, "${it.fieldName} 整数部分长度超过20位！")
                            return false
                        }
                        if(parts[1].length > 9) {
                            ToastUtil.showToast(this, "${it.fieldName} 小数部分长度超过9位！")
                            return false
                        }
                    }
                    it.content = digits
                }
            }else if(it.fieldContent?.contains("1") == true) {
                if(!StringUtils.isBlank(it.content)) {
                    if(it.content?.length!! > 20) {
                        ToastUtil.showToast(this, "${it.fieldName} 内容长度超过20位！")
                        return false
                    }
                }
            }else if(it.fieldContent?.contains("0") == true) {
                if(!StringUtils.isBlank(it.content)) {
                    if(it.content?.contains(".") == true) {
                        val digits =  StringUtils.deleteRedundancyZero(it.content).let { value ->
                            if(value?.contains(".") == true) {
                                value
                            }else { value?.let { "$it.0" } }
                        }
                        digits?.split(".")?.let { parts ->
                            if(parts[0].isEmpty() || !RegularUtils.hasNumber(parts[0])) {
                                ToastUtil.showToast(this, "${it.fieldName} 内容格式填写错误！")
                                return false
                            }
                            if(parts[0].length > 20) {
                                ToastUtil.showToast(this, "${it.fieldName} 整数部分长度超过20位！")
                                return false
                            }
                            if(parts[1].length > 9) {
                                ToastUtil.showToast(this, "${it.fieldName} 小数部分长度超过9位！")
                                return false
                            }
                        }
                        it.content = digits
                    } else {
                        if(it.content?.length!! > 20) {
                            ToastUtil.showToast(this, "${it.fieldName} 整数部分长度超过20位！")
                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * The back key gets the same invited-mode confirmation as the toolbar arrow; it returns true,
     * so the key is consumed either way, and other keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isInvited) {
                CommonDialog.Builder()
                    .setActivity(this)
                    .setNegtiveBtnText(R.string.btn_sure)
                    .setPosBtnText(R.string.cancel)
                    .setStyle(CommonDialog.DlgStyle.TWO_BTN)
                    .setTitle(getString(R.string.invited_not_save_tips))
                    .setmOnDlgClkListener(object : CommonDialog.OnDlgClkListener {
                        override fun onDlgNegativeBtnClk() {
                            finish()
                        }

                        override fun onCancel() {}
                        override fun onDlgOneBtnClk() {}
                        override fun onDlgPositiveBtnClk() {}
                    }).builder().show()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
