/*
 * Lets a user edit one shop record, passed in as a Department under the "data" extra, and save it
 * back through ShopApi. Views are bound in findViews, which addEvents calls, and initViews then
 * fills them from the department, so addEvents must run before initViews. Pickers for time, map
 * address, zone, organization and manager write their picks into both the shared department object
 * and the views. saveShop copies the edited text fields back into that same object, sends it, and
 * returns it as the activity result. The current manager arrives asynchronously from getManager
 * and reaches the UI through a handler message.
 */
package com.dallalix.teldatro.module.shop.activity

import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.helper.PositionMapUtils
import com.dallalix.teldatro.listener.OnLocationEventListener
import com.dallalix.teldatro.ui.activity.ShopLocationSettingActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.shop.ShopApi
import com.teldatro.api.shop.ShopParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_store_choose.event.OrgSelectEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.ui.StoreOrgActivity
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.ungroup.Department
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopEditActivity : ToolbarActivity() {

    /**
     * The record being edited, changed in place by every picker and by saveShop, then sent back to
     * the caller on a successful save.
     */
    private lateinit var department: Department
    /**
     * The manager selection; only the first entry is used, and its id becomes department.contactor
     * on save. It is also passed to the contact picker as the preselection.
     */
    private val selectedUser = ArrayList<User>()
    private lateinit var mName: EditText
    private lateinit var mManager: TextView
    private lateinit var mId: EditText
    private lateinit var mOrg: TextView
    private lateinit var mZone: TextView
    private lateinit var mAddress: TextView
    private lateinit var mTime: TextView
    private lateinit var mSize: EditText
    private lateinit var mNetwork: EditText
    private lateinit var mDeviceLimit: EditText
    private lateinit var mZoneLayout: LinearLayout
    private lateinit var mManagerLayout: LinearLayout
    private lateinit var mSave: TextView
    private lateinit var mSelectAdd: ImageView
    /**
     * Set in getManager's success callback and read in handlerLocalMessage when REFRESH_MANAGER
     * arrives.
     */
    private var managerResult: ShopManagerResult? = null
    private lateinit var mDeviceLimitLayout: LinearLayout
    private lateinit var deviceLayoutTitle: TextView
    private lateinit var mSalesPersonNumber: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        // The department is assigned before super.onCreate, so it is already set if the base
        // class's onCreate runs initViews or addEvents. A missing or wrongly typed extra falls
        // back to an empty Department.
        department = intent.getSerializableExtra("data") as? Department
            ?: Department()
        super.onCreate(savedInstanceState)
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        // REFRESH_MANAGER is only sent by getManager after managerResult has been set, so the
        // non-null assertion relies on that order.
        if (message!!.what == REFRESH_MANAGER) {
            // The fetched manager replaces any earlier selection, so the contact picker opens with
            // it preselected and saveShop sends its id unless the user picks someone else.
            selectedUser.clear()
            val managerUser = User()
            managerUser.id = managerResult!!.id
            managerUser.showName = managerResult!!.showName
            mManager.text = managerUser.showName
            selectedUser.add(managerUser)
        }
    }

    override fun initViews() {
        title = resources.getString(R.string.shop_manage_title)

        // With no id, or an id of zero or below, only the title is set and every field keeps its
        // layout default.
        if (department.id == null || department.id!! <= 0) {
            return
        }
        try {
            val user = getCachedUser()
            // A blank groupId leaves the device limit editable. Any other groupId locks the field
            // and restyles its row and title.
            if (StringUtils.isBlank(user.groupId)) {
                mDeviceLimit.isEnabled = true
            } else {
                mDeviceLimit.isEnabled = false
                mDeviceLimitLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_color))
                deviceLayoutTitle.textSize = 15f
                deviceLayoutTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                deviceLayoutTitle.setTextColor(ContextCompat.getColor(this, R.color.color_alpha_95_black))
            }
            // Starts the manager request at the same time as filling the fields. Its result later
            // overwrites the contactor text set a few lines below.
            getManager()
            setText(mName, department.name)
            setText(mAddress, department.address)
            setText(mId, department.shopId)
            setText(mManager, department.contactor)
            setText(mNetwork, department.bandWidth)
            setText(mSize, department.storeArea)
            setText(mZone, LocationUtils.getLocationByCode(department.location, this))
            setText(mOrg, department.organizeName)
            // A missing salesperson count is shown as 0, not as the placeholder string.
            if (department.salespersonNum != null) {
                setText(mSalesPersonNumber, department.salespersonNum)
            } else {
                setText(mSalesPersonNumber, 0)
            }
            // The time range is shown as "start-end" only when both ends are present. For example,
            // "09:00" and "18:00" display as "09:00-18:00".
            if (!StringUtils.isBlank(department.startWorkTime) && !StringUtils.isBlank(department.endWorkTime)) {
                setText(mTime, department.startWorkTime + "-" + department.endWorkTime)
            } else {
                setText(mTime, "")
            }
            setText(mDeviceLimit, department.ipcCountLimit)
        } catch (e: Exception) {
            CommonUtils.showLongToast(this, resources.getString(R.string.information_data_exception))
            e.printStackTrace()
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_edit
    }

    /**
     * Null or empty input shows the handover_null placeholder instead. That placeholder is not
     * blank, so validate accepts it, and saveShop turns it back into "" or 0.
     */
    private fun setText(textView: TextView?, text: String?) {
        if (StringUtils.isEmpty(text)) {
            textView!!.text = resources.getString(R.string.handover_null)
        } else {
            textView!!.text = text
        }
    }

    private fun setText(textView: TextView?, num: Int?) {
        if (num == null) {
            textView!!.text = resources.getString(R.string.handover_null)
        } else {
            textView!!.text = num.toString()
        }
    }

    private fun setText(textView: TextView?, num: Double?) {
        if (num == null) {
            textView!!.text = resources.getString(R.string.handover_null)
        } else {
            textView!!.text = num.toString()
        }
    }

    override fun addEvents() {
        findViews()
        mTime.setOnClickListener {
            // The picker opens at 00:00 unless a start time exists, in which case it opens at that
            // time.
            var hourOfDay = 0
            var minute = 0
            try {
                if (!StringUtils.isBlank(department.startWorkTime)) {
                    // Expects "HH:mm". A value without a colon or with non-numeric parts throws,
                    // and the catch below shows an error toast without opening any dialog.
                    hourOfDay = department.startWorkTime.split(":".toRegex()).toTypedArray()[0].toInt()
                    minute = department.startWorkTime.split(":".toRegex()).toTypedArray()[1].toInt()

                }
                // Choosing a start time stores it at once and then opens a second dialog for the
                // end time. The view text changes only after the end time is chosen as well.
                val startTime = TimePickerDialog(this@ShopEditActivity, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    department.startWorkTime = praseNumber(hourOfDay) + ":" + praseNumber(minute)
                    var hourOfDayEnd = 0
                    var minuteEnd = 0
                    if (!StringUtils.isBlank(department.endWorkTime)) {
                        hourOfDayEnd = department.endWorkTime.split(":".toRegex()).toTypedArray()[0].toInt()
                        minuteEnd = department.endWorkTime.split(":".toRegex()).toTypedArray()[1].toInt()
                    }
                    // Seeded from the existing end time in the same way, so editing one end keeps
                    // the other as the default.
                    val endTime = TimePickerDialog(this@ShopEditActivity, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                        department.endWorkTime = praseNumber(hourOfDay) + ":" + praseNumber(minute)
                        mTime.text = department.startWorkTime + "-" + department.endWorkTime
                    }, hourOfDayEnd, minuteEnd, true)
                    endTime.setTitle(resources.getString(R.string.shop_edit_end_time))
                    endTime.show()
                }, hourOfDay, minute, true)
                startTime.setTitle(resources.getString(R.string.shop_edit_start_time))
                startTime.show()
            } catch (e: Exception) {
                CommonUtils.showLongToast(this@ShopEditActivity, resources.getString(R.string.video_download_error_invalid))
            }

        }
        mSelectAdd.setOnClickListener {
            val bundle = Bundle()
            // The current name goes under "DATA" and the existing location, if any, under "data"
            // as a ShopStatus, with request type 1001.
            bundle.putString("DATA", "" + mName.text.toString())
            val shopStatus = ShopStatus()
            // Coordinates and address are passed only when both latitude and longitude are set.
            // The address is added only if it is not blank.
            if (department.latitude != null && department.longitude != null) {
                shopStatus.latitude = "" + department.latitude!!.toDouble()
                shopStatus.longitude = "" + department.longitude!!.toDouble()
                if (!StringUtils.isBlank(department.address)) {
                    shopStatus.address = department.address
                }
            }
            bundle.putParcelable("data", shopStatus)
            bundle.putInt("type", 1001)
            PositionMapUtils.requestPlace(this@ShopEditActivity, bundle, object : OnLocationEventListener {
                override fun onLocationProviderError() {}

                // The picked place overwrites the coordinates and address together, so the three
                // stay consistent.
                override fun onGetLocation(location: DefLocation) {
                    department.longitude = location.longitude
                    department.latitude = location.latitude
                    department.address = location.address
                    mAddress.text = department.address
                }

            })
        }
        // Request code 39 is handled in onActivityResult, which stores the zone code in the
        // department and shows the readable name.
        mZoneLayout.setOnClickListener { readyGoForResult(ShopLocationSettingActivity::class.java, 39) }

        mOrg.setOnClickListener {
            // No result comes back through onActivityResult here. The chosen organization arrives
            // as an OrgSelectEvent handled by onEventMainThread.
            StoreIntentManager.getInstance().setmCurrentConfig(99)
            val bundle = Bundle()
            bundle.putBoolean("boolean", true)
            readyGo(StoreOrgActivity::class.java, bundle)
        }

        mManagerLayout.setOnClickListener {
            ContactManager.openContact(this@ShopEditActivity, "CONTACT_SINGLE", false, false, false, selectedUser, object : OnContactResultCallback {
                override fun onResult(outerMark: String?, selectedList: List<User>?, atAll: Boolean, viewRequestCode: Int) {
                    // A null or empty result keeps the previous selection. A non-empty one
                    // replaces it, and its first entry's name is shown.
                    if (!ListUtils.isEmpty(selectedList)) {
                        selectedUser.clear()
                        selectedUser.addAll(selectedList as MutableList<User>)
                        mManager.text = selectedList[0].showName
                    }
                }
            })
        }
        mSave.setOnClickListener {
            // Nothing is sent unless every required field is filled.
            if (validate()) {
                saveShop()
            }
        }
    }

    private fun findViews() {
        mName = findViewById(R.id.shop_edit_name)
        mManager = findViewById(R.id.shop_edit_manager)
        mId = findViewById(R.id.shop_edit_id)
        mOrg = findViewById(R.id.shop_edit_org)
        mZone = findViewById(R.id.shop_edit_zone)
        mAddress = findViewById(R.id.shop_edit_address)
        mTime = findViewById(R.id.shop_edit_time)
        mSize = findViewById(R.id.shop_edit_size)
        mNetwork = findViewById(R.id.shop_edit_network)
        mDeviceLimit = findViewById(R.id.shop_edit_device_limit)
        mZoneLayout = findViewById(R.id.shop_edit_zone_layout)
        mManagerLayout = findViewById(R.id.shop_edit_manager_layout)
        mSave = findViewById(R.id.shop_edit_save)
        mSelectAdd = findViewById(R.id.shop_edit_address_select)
        mDeviceLimitLayout = findViewById(R.id.device_limit_layout)
        mSalesPersonNumber = findViewById(R.id.shop_detail_sales_person_number)
        deviceLayoutTitle = findViewById(R.id.device_limit_layout_title)
    }

    /**
     * Zero-pads to two digits for the time strings. For example, 7 becomes "07" and 12 stays "12".
     * Negative numbers are also below 10 and get a "0" in front.
     */
    internal fun praseNumber(number: Int): String {
        return if (number < 10) {
            "0" + number
        } else "" + number.toString()
    }

    /**
     * MAIN thread mode lets the handler update mOrg directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrgSelectEvent?) {
        if (event != null) {
            val storeOrg = event.storeOrg
            mOrg.text = storeOrg.name
            val id = storeOrg.id
            // The organization id is split on underscores, and its second part is parsed as the
            // numeric organizeId. For example, "org_12" gives 12. An id without an underscore or
            // with a non-numeric second part throws here.
            val split = id.split("_".toRegex()).toTypedArray()
            department.organizeId = split[1].toInt()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (requestCode) {
                38 -> {
                    // Request code 38 carries coordinates as strings, which are parsed to Double.
                    // Any missing key or extras bundle makes these calls throw.
                    department.longitude = data.extras.getString("longitude").toDouble()
                    department.latitude = data.extras.getString("latitude").toDouble()
                    department.address = data.extras.getString("result")
                    mAddress.text = department.address
                }
                39 -> {
                    department.location = data.extras.getString("locationCode")
                    mZone.text = data.extras.getString("location")
                }
            }
        }
    }

    //  校验
    private fun validate(): Boolean {
        // Fields are checked in this fixed order, and only the first blank one is reported, with a
        // toast naming it.
        if (StringUtils.isBlank(mTime.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_time)))
            return false
        } else if (StringUtils.isBlank(mNetwork.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_network)))
            return false
        } else if (StringUtils.isBlank(mSize.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_size)))
            return false
        } else if (StringUtils.isBlank(mName.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_name)))
            return false
        } else if (StringUtils.isBlank(mManager.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_manager)))
            return false
        } else if (StringUtils.isBlank(mOrg.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_org)))
            return false
        } else if (StringUtils.isBlank(mAddress.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_address)))
            return false
        } else if (StringUtils.isBlank(mId.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_id)))
            return false
        } else if (StringUtils.isBlank(mZone.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_zone)))
            return false
        } else if (StringUtils.isBlank(mSalesPersonNumber.text.toString())) {
            CommonUtils.showToast(this, resources.getString(R.string.input_error_info, resources.getString(R.string.shop_detail_sales_person_number)))
            return false
        } else {
            return true
        }
    }

    private fun saveShop() {
        try {
            startDialog(resources.getString(R.string.please_wait))
            val user = getCachedUser()
            val groupId = user.groupId
            // A blank groupId keeps the department's group. Any other non-numeric groupId throws
            // and the outer catch closes the dialog and shows the input-exception toast.
            if (!StringUtils.isBlank(groupId)) {
                department.group_id = groupId!!.toInt()
            }
            // A blank value or the placeholder becomes 0. Other text is parsed as an integer, and
            // a parse failure lands in the outer catch.
            department.bandWidth = if (!StringUtils.isBlank(mNetwork.text.toString())) {
                if (mNetwork.text.toString() != resources.getString(R.string.handover_null)) Integer.parseInt(mNetwork.text.toString()) else 0
            } else {
                0
            }
            // shopId, name and address map the placeholder back to an empty string, so it is never
            // saved as real data.
            department.shopId = mId.text.toString().let { if (it == resources.getString(R.string.handover_null)) "" else it }
            // Same rule as bandWidth but parsed as a Double. For example, "120.5" is stored as
            // 120.5, while the placeholder gives 0.0.
            department.storeArea = if (!StringUtils.isBlank(mSize.text.toString())) {
                if (mSize.text.toString() != resources.getString(R.string.handover_null)) java.lang.Double.parseDouble(mSize.text.toString()) else 0.0
            } else {
                0.0
            }
            department.name = mName.text.toString().let { if (it == resources.getString(R.string.handover_null)) "" else it }
            // The contactor is saved as the selected user's id, not the displayed name.
            department.contactor = if (ListUtils.isEmpty(selectedUser)) "" else ("" + selectedUser[0].id)
            // Taken as raw text with no placeholder mapping, unlike the other fields.
            department.salespersonNum = mSalesPersonNumber.text.toString()
            department.address = mAddress.text.toString().let { if (it == resources.getString(R.string.handover_null)) "" else it }
            // The limit sent is always 16; the text in mDeviceLimit is not read when saving.
            department.ipcCountLimit = 16
            ShopApi.getInstance().saveDepartmentInfo(ShopParamsSet.saveDepartmentInfo(this, department), object : OnResponseCallback<Any>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    run {
                        CommonUtils.showToast(this@ShopEditActivity, this@ShopEditActivity.resources.getString(R.string.handover_submit_success))
                        val intent = Intent()
                        intent.putExtra("data", department)
                        // -1 is Activity.RESULT_OK, so the caller receives the updated department
                        // under "data".
                        this@ShopEditActivity.setResult(-1, intent)
                        finish()
                    }
                }

                // Both failure paths close the wait dialog and keep the screen open, so the user
                // can retry with the edits still in place.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    closeDialog()
                    CommonUtils.showToast(this@ShopEditActivity, this@ShopEditActivity.resources.getString(R.string.handover_submit_fail))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                    CommonUtils.showToast(this@ShopEditActivity, this@ShopEditActivity.resources.getString(R.string.handover_submit_fail))
                }
            })
        } catch (e: Exception) {
            closeDialog()
            CommonUtils.showToast(this, resources.getString(R.string.shop_edit_input_exception))
        }
    }

    /**
     * Asks for the managers of the current department and keeps only the first one. The view
     * update goes through mHandler as REFRESH_MANAGER, not straight from the callback.
     */
    private fun getManager() {
        CruiseShopApi.getInstance().getShopManager(
            CruiseShopParamsSet.getShopManager(department.id), object : OnResponseCallback2<List<ShopManagerResult>?>() {
                override fun onSuccess(managers: List<ShopManagerResult>?) {
                    // The dialog is closed on every outcome, including a success with an empty
                    // list, which leaves the manager field as filled from department.contactor.
                    closeDialog()
                    if (!ListUtils.isEmpty(managers)) {
                        managerResult = managers!![0]
                        mHandler.sendEmptyMessage(REFRESH_MANAGER)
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

    override fun onClick(view: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    companion object {

        /**
         * The message code linking getManager's callback to handlerLocalMessage.
         */
        private const val REFRESH_MANAGER = 1
    }
}
