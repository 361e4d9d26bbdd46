/*
 * Collects filter choices from a screen of pickers (organization or store, staff, roles, three
 * option values and a free-text remark) and hands them all at once to an OnSubmitCallback.
 * Construction registers the view with EventBus and runs initialize, which binds the views and
 * wires the click listeners. Store and role choices come back as EventBus events. Staff choices
 * come back through a contact callback. The three option values are set by the host through
 * updateItemValue after this view posts a SignScreenEvent. Selections live in the *Temp strings
 * and the three id ints until reset clears them, and onDestory must be called to unregister from
 * EventBus.
 */
package com.teldatro.lib_sign.widget

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_sign.R
import com.teldatro.lib_sign.event.SignScreenEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignScreenView(activity: Activity) : BaseCustomView<ViewBinding?>(activity) {
    private var btConfirm: AppCompatButton? = null
    private var btReset: AppCompatButton? = null
    private var tvRole: TextView? = null
    private var tvStore: TextView? = null
    private var tvType: TextView? = null
    private var tvRemark: EditText? = null
    private var tvId: TextView? = null
    private var tvStyle: TextView? = null
    var activity: Activity = activity
    private var mCallback: OnSubmitCallback? = null
    /**
     * Current staff selection: it is handed to the contact picker when it opens and is replaced by
     * each result or by setSelectUser.
     */
    private val selectUsers: MutableList<User> = ArrayList<User>()
    /**
     * The four *Temp strings hold comma-joined values that are passed unchanged to onSubmit; an
     * empty string means nothing is chosen.
     */
    private var orgNamesTemp: String? = ""
    private var orgIdsTemp: String? = ""
    private var userIdsTemp: String? = ""
    private var roleIdsTemp: String? = ""
    private var selectOrgModels: ArrayList<OrgSelectModel> = ArrayList()
    override fun provideLayoutResourceID(): Int {
        return R.layout.view_sign_screen
    }

    private fun findViewById() {
        btConfirm = root.findViewById(R.id.bt_commit)
        btReset = root.findViewById(R.id.bt_reset)
        tvStore = root.findViewById(R.id.store_screen_tv)
        tvStaff = root.findViewById(R.id.staff_screen_tv)
        tvRole = root.findViewById(R.id.role_screen_tv)
        tvType = root.findViewById(R.id.type_screen_tv)
        tvId = root.findViewById(R.id.identifier_screen_tv)
        tvStyle = root.findViewById(R.id.style_screen_tv)
        tvRemark = root.findViewById(R.id.remark_screen_tv)
    }

    fun updateSelectOrgModels(selectOrgModels: ArrayList<OrgSelectModel>) {
        this.selectOrgModels = selectOrgModels
    }

    /**
     * The value -1 means no value has been picked; reSetStatus restores it, and updateItemValue
     * replaces it.
     */
    private var signTypeId: Int = -1
    private var mobileIdentifyId: Int = -1
    private var mobileStyleId: Int = -1
    override fun initialize() {
        findViewById()

        tvStore?.setOnClickListener{
            val bundle = Bundle()
            // The store picker is opened for a result with request code 100. The
            // MultipleStoreChooseEvent handler below acts only when from is 102, the same value
            // put here as INTENT_TYPE.
            StoreIntentManager.getInstance().setmCurrentConfig(100)
            StoreIntentManager.getInstance().setmClassName(activity.javaClass.simpleName)
            bundle.putInt("INTENT_TYPE", 102)
            bundle.putInt("INTENT_MODEL_TYPE", 107)
            bundle.putBoolean("boolean_second", false)
            OvoRouter.build("/lib_store_choose/StoreOrgActivity")
                    .with(bundle).navigation(mActivity, 100)
        }
        tvStaff?.setOnClickListener {
            ContactManager.openContactByFrozen(mContext,
                    "CONTACT_MUTI", null, null,
                    false, false,
                    false, false,
                    selectUsers,2,object:OnContactResultCallback{
                        override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                            // The selection is rebuilt from scratch each time, so deselecting
                            // everyone in the picker also clears the ids and the label.
                            selectUsers.clear()
                            if (ListUtils.isEmpty(userList)) {
                                userIdsTemp = ""
                                tvStaff?.text = ""
                            } else {
                                selectUsers.addAll(userList!!)

                                val stringBuilder = StringBuilder()
                                val nameBuilder = StringBuilder()
                                for (user in userList) {
                                    stringBuilder.append(user.id).append(",")
                                    nameBuilder.append(user.showName).append(",")
                                }
                                // The list is non-empty here, so the builder ends with one comma
                                // to cut; for users 5 and 9, "5,9," becomes "5,9" and the names
                                // are trimmed the same way.
                                userIdsTemp = stringBuilder.toString().substring(0, stringBuilder.length - 1)
                                tvStaff?.text = nameBuilder.toString().substring(0, nameBuilder.length - 1)
                            }
                        }
                    })
        }
        tvRole?.setOnClickListener {
            // With no roles chosen the picker opens plain; otherwise the current ids are passed to
            // it as a map built by getIdsList.
            if (("" == roleIdsTemp)) {
                IntentUtils.Builder(activity).setIntentType(100).build().goToRoleSelect()
            } else {
                val mDataMap  = getIdsList(roleIdsTemp!!)
                IntentUtils.Builder(activity).setIntentType(100).setShopList(mDataMap?.toMutableMap()).build().goToRoleSelect()
            }

        }
        // The three option rows post SignScreenEvent with 0, 1 or 2, matching the signType,
        // mobileId and styleId constants that updateItemValue expects back.
        tvType?.setOnClickListener { EventBus.getDefault().post(SignScreenEvent(0)) }
        tvId?.setOnClickListener { EventBus.getDefault().post(SignScreenEvent(1)) }
        tvStyle?.setOnClickListener { EventBus.getDefault().post(SignScreenEvent(2)) }
        btConfirm?.setOnClickListener {
            // Without a callback set, pressing confirm does nothing.
            if (null != mCallback) {
                mCallback!!.onSubmit(orgNamesTemp, orgIdsTemp, userIdsTemp, roleIdsTemp, signTypeId, mobileIdentifyId, mobileStyleId, tvRemark?.text?.toString())
            }
        }
        btReset?.setOnClickListener { reSetStatus() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        if (event != null) {
            // A null shop leaves both the label and orgNamesTemp null, and orgIdsTemp null as
            // well.
            val favorShop = event.favorShop
            tvStore?.text = favorShop?.name
            orgNamesTemp = favorShop?.name
            orgIdsTemp = favorShop?.id?.toString()

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if (event.from == 102) {
            if (event.type === "ORGANIZATION") {
                if (event.isAllChecked) {
                    tvStore?.text = mActivity.getResources().getString(R.string.all)
                    // Blank name and ids: the screen falls back to the root organization (all).
                    orgNamesTemp = ""
                    orgIdsTemp = ""
                } else {
                    val name = event.names.toString()
                    // A blank name leaves the previous ids and label in place, while
                    // selectOrgModels below is still replaced.
                    if (!StringUtils.isEmpty(name)) {
                        orgIdsTemp = event.ids.toString()
                        tvStore?.text = name
                        orgNamesTemp = name
                    }
                }
                selectOrgModels = event.selectOrgModels
            } else if (event.type === "ROLE_TYPE") {
                if (event.ids.isEmpty()) {
                    roleIdsTemp = ""
                    tvRole?.text = ""
                } else {
                    // drop the trailing separator
                    roleIdsTemp = event.ids.toString().trim().toString().substring(0, event.ids.length - 1)
                    tvRole?.text = event.names.trim().subSequence(0, event.names.length - 1).toString()
                }
            }
        }
    }

    // comma separated ids -> map of id to itself
    private fun getIdsList(ids: String): Map<Int, Int>? {
        // For "3,7" this returns {3=3, 7=7}; each piece must parse as an Int, or toInt throws
        // NumberFormatException.
        val data = ids.split(",".toRegex()).toTypedArray()
        if (data.size == 0) {
            return null
        }
        val result: MutableMap<Int, Int> = HashMap()
        for (shop in data) {
            result[shop.toInt()] = shop.toInt()
        }
        return result
    }

    override fun dealClickAction(v: View?) {}
    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Pairs with the register in init; without this call, EventBus keeps a reference to this view.
     */
    override fun onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * This is declared before the init block, so its null initializer runs first and findViewById
     * then fills it; if it were moved below init, the null would overwrite the bound view.
     */
    private var tvStaff: TextView? = null

    /**
     * Kotlin runs property initializers and init blocks in order of appearance. This block must
     * stay after every field declaration, so that initialize sees initialized fields and no later
     * initializer resets what it sets.
     */
    init {
        EventBus.getDefault().register(this)
        initialize()
    }

    interface OnSubmitCallback {
        fun onSubmit(orgNamesTemp: String?, orgIdsTemp: String?, userIdsTemp: String?, roleIdsTemp: String?, signTypeId: Int, mobileIdentifyId: Int, mobileStyleId: Int, mobileRemark: String?)
    }

    fun setCallback(callback: OnSubmitCallback) {
        mCallback = callback
    }

    /**
     * Replaces the staff selection with a single user and submits at once with the current state.
     * userId must be an integer string, or toInt throws.
     */
    fun setSelectUser(userId: String, userName: String) {
        selectUsers.clear()
        val user = User()
        user.userName = userName
        user.id = userId.toInt()
        user.isSelected = true
        selectUsers.add(user)
        tvStaff?.text = userName
        userIdsTemp = userId
        if(null != mCallback) {
            mCallback?.onSubmit(orgNamesTemp, orgIdsTemp,userIdsTemp, roleIdsTemp,signTypeId,mobileIdentifyId,mobileStyleId,tvRemark?.text?.toString())
        }
    }

    /**
     * The third parameter carries the chosen id for whichever item type selects;
     * this.mobileStyleId is needed in the style branch because the parameter shadows the field.
     * Unknown types change nothing.
     */
    fun updateItemValue(type: Int, value: String, mobileStyleId: Int) {
        when(type) {
            signType -> {
                tvType?.text = value
                signTypeId = mobileStyleId
            }
            mobileId -> {
                tvId?.text = value
                mobileIdentifyId = mobileStyleId
            }
            styleId -> {
                tvStyle?.text = value
                this.mobileStyleId = mobileStyleId
            }
        }
    }

    /**
     * Clears the labels and the values sent on submit but does not call the callback; selectUsers
     * and selectOrgModels are left as they are.
     */
    private fun reSetStatus() {
        tvStore?.text = ""
        tvStaff?.text = ""
        tvRole?.text = ""
        tvType?.text = ""
        tvId?.text = ""
        orgNamesTemp = ""
        orgIdsTemp = ""
        userIdsTemp = ""
        roleIdsTemp = ""
        tvStyle?.text = ""
        tvRemark?.setText("")
        tvStyle?.text = ""
        signTypeId = -1
        mobileStyleId = -1
        mobileIdentifyId = -1
    }

    companion object {
        const val signType = 0
        const val mobileId = 1
        const val styleId = 2
    }

}
