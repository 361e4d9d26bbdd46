/*
 * Shows one shop's details, reached with either a serialized Department under "data" or a shop id
 * string under "id", and offers edit and delete actions. Intent data is drawn at once; initViews
 * then fetches store info by the id, which replaces the Department and redraws, and fetches the
 * shop manager, whose name is posted through mHandler and written into the manager field. Editing
 * round-trips a Department through ShopEditActivity with request code 25, and deletion asks for
 * confirmation before calling the shop API and closing the screen on success.
 */
package com.dallalix.teldatro.module.shop.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.dallalix.teldatro.R
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.shop.ShopApi
import com.teldatro.api.shop.ShopParamsSet
import com.teldatro.api.videosetting.VideoSettingApi
import com.teldatro.api.videosetting.VideoSettingParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.ungroup.Department
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class ShopDetailActivity : ToolbarActivity() {

    private lateinit var  mName: TextView
    private lateinit var  mManager: TextView
    private lateinit var  mId: TextView
    private lateinit var  mOrg: TextView
    private lateinit var  mZone: TextView
    private lateinit var  mAddress: TextView
    private lateinit var  mTime: TextView
    private lateinit var  mSize: TextView
    private lateinit var  mNetwork: TextView
    private lateinit var  mDeviceLimit: TextView
    /**
     * Set from the intent, from a store-info reply or from an edit result; setData and deleteShop
     * read it, and deleteShop does nothing while it is null.
     */
    private var department: Department? = null
    /**
     * Used only when no Department came in: it keys the store-info request and, parsed as an Int,
     * the manager request.
     */
    private var depId: String? = null
    /**
     * First entry of the manager list; once set, setData prefers its showName over the Department
     * contactor.
     */
    private var managerResult: ShopManagerResult? = null


    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_detail
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read before super.onCreate, so initViews, run from the base class,
        // already sees them; finish() only marks the activity to close, and super.onCreate still
        // runs afterwards.
        department = intent.getSerializableExtra("data") as Department?
        depId = intent.getStringExtra("id")
        if(department == null && TextUtils.isEmpty(depId)){
            finish()
        }
        super.onCreate(savedInstanceState)
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        // REFRESH_MANAGER is sent only after managerResult has been assigned, so the !! reads
        // below find a value.
        if(message!!.what == REFRESH_MANAGER){
            val user = User()
            user.id = managerResult!!.id
            user.showName = managerResult!!.showName
            mManager.text = user.showName
        }
    }
     override fun addEvents() {
        // The lateinit views must be bound here before the listener below touches mDelete.
        findViews()
        mDelete.setOnClickListener {
            // Taps that CommonUtils reports as repeats within 500 are ignored, so a double tap
            // opens one dialog.
            if (!CommonUtils.isFastRepeatClick(500)) {
                val builder = AlertDialog.Builder(this@ShopDetailActivity).setMessage(getString(R.string.shop_delete_toast))
                        .setCancelable(true)
                        .setNegativeButton(getString(R.string.handover_delete_cancel)) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(getString(R.string.handover_delete_ok)) { dialog, _ ->
                            //删除该选项
                            deleteShop()
                            dialog.dismiss()
                        }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }

    private fun findViews(){
         mName = findViewById(R.id.shop_detail_name)
         mManager = findViewById(R.id.shop_detail_manager)
         mId = findViewById(R.id.shop_detail_id)
         mOrg = findViewById(R.id.shop_detail_org)
         mZone = findViewById(R.id.shop_detail_zone)
         mAddress = findViewById(R.id.shop_detail_address)
         mTime = findViewById(R.id.shop_detail_time)
         mSize = findViewById(R.id.shop_detail_size)
         mNetwork = findViewById(R.id.shop_detail_network)
         mDeviceLimit = findViewById(R.id.shop_detail_device_limit)
         mDelete= findViewById(R.id.shop_detail_delete)
         mSalePersonNumber=findViewById(R.id.shop_detail_sales_person_number)
    }

    private lateinit var  mDelete: TextView
    private lateinit var  mSalePersonNumber: TextView

    fun deleteShop() {
        // With only an id from the intent and no store-info reply yet, there is no Department and
        // the delete is silently skipped.
        val dep = department ?: return
        startDialog(resources.getString(R.string.please_wait))
        ShopApi.getInstance().deleteShop(ShopParamsSet.deleteShop(this, dep.id), object : OnResponseCallback<Any>() {
            override fun onSuccess(result: Any?) {
                super.onSuccess(result)
                CommonUtils.showToast(this@ShopDetailActivity, resources.getString(R.string.handover_submit_success))
                finish()
            }

            override fun onSuccessError(code: String?, message: String?) {
                super.onSuccessError(code, message)
                CommonUtils.showToast(this@ShopDetailActivity, resources.getString(R.string.handover_submit_fail))
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                CommonUtils.showToast(this@ShopDetailActivity, resources.getString(R.string.handover_submit_fail))
            }

            // onFinish closes the wait dialog opened above, whichever of the three outcomes fired.
            override fun onFinish() {
                super.onFinish()
                closeDialog()
            }
        })

    }

    override fun initViews() {
        title = resources.getString(R.string.shop_manage_title)
        if(department != null){
            // Intent data is drawn first so the screen is filled before the network replies
            // arrive.
            setData()
        }
        // Both requests run on every start; the store-info call returns at once when depId is
        // blank.
        getStoreInfo(depId)
        getManager()

    }

    private fun setData() {
        try {
            setText(mName,department!!.name)
            setText(mAddress,department!!.address)
            setText(mId,department!!.shopId)
            // The fetched manager wins over the Department contactor, so a later setData from an
            // edit or store-info reply keeps the manager name.
            setText(mManager, managerResult?.showName ?: department!!.contactor)
            setText(mNetwork,department!!.bandWidth)
            setText(mSize,department!!.storeArea)
            val location=department!!.location
            setText(mZone,LocationUtils.getLocationByCode(location,this))
            setText(mOrg,department!!.organizeName)
            val startTime: String? = department!!.startWorkTime
            val endTime: String? = department!!.endWorkTime
            // Both ends must be non-blank to show a range, for example "09:00" and "18:00" give
            // "09:00-18:00"; one missing end clears the field to the placeholder.
            if (!StringUtils.isBlank(startTime) && !StringUtils.isBlank(endTime)) {
                setText(mTime, "$startTime-$endTime")
            } else {
                setText(mTime,"")
            }
            setText(mDeviceLimit,department!!.ipcCountLimit)
            // A null salesperson count shows "0" rather than the placeholder used for other empty
            // fields.
            if (department!!.salespersonNum!=null){
                setText(mSalePersonNumber,department!!.salespersonNum)
            }else{
                setText(mSalePersonNumber,"0")
            }
        } catch (e: Exception) {
            CommonUtils.showLongToast(this,
                    resources.getString(R.string.information_data_exception))
            e.printStackTrace()
        }

    }

    private fun setText(textView: TextView?,text: String?){
       // Empty or null text shows the handover_null placeholder string.
       textView!!.text = if(StringUtils.isEmpty(text)) resources.getString(R.string.handover_null) else text
    }

    private fun setText(textView: TextView?,num: Int?){
        // The numeric overloads show the placeholder only for null; zero is shown as "0".
        textView!!.text = if(num == null) resources.getString(R.string.handover_null) else num.toString()
    }
    private fun setText(textView: TextView?,num: Double?){
        textView!!.text = if(num == null) resources.getString(R.string.handover_null) else num.toString()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val itemSubmit = menu.findItem(R.id.action_commit)
        // The shared menu_right layout is reused, and its commit item is retitled as the edit
        // action.
        itemSubmit.setTitle(R.string.item_cruise_subscribe_edit)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_commit -> {
                var intent = Intent(this,ShopEditActivity::class.java)
                intent.putExtra("data",department)
                // The current Department, which may be null, is handed to the editor; 25 is
                // matched in onActivityResult.
                startActivityForResult(intent,25)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK){
            when(requestCode){
                25 -> {
                    // A RESULT_OK reply must carry a Department under "data"; it replaces the
                    // current one and the screen is redrawn.
                    department = data!!.extras?.getSerializable("data") as Department
                    setData()
                }
            }
        }
    }

    override fun onClick(view: View) {

    }

    private fun getManager() {

        // The id comes from the Department when present, else from parsing depId; a null or
        // non-numeric depId such as "abc" throws inside the try and yields -1, which stops the
        // request below.
        var departmentId = try {
            (if(department == null) depId!!.toInt() else department!!.id)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        if(departmentId < 0){
            return
        }
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(departmentId),
                object : OnResponseCallback2<List<ShopManagerResult>?>() {
                    override fun onSuccess(managers: List<ShopManagerResult>?) {
                        // closeDialog is called on every outcome, though this request opens no
                        // dialog itself.
                        closeDialog()
                        if (!ListUtils.isEmpty(managers)) {
                            // Only the first manager in the list is used; an empty or null list
                            // leaves the current manager text unchanged.
                            managerResult = managers!![0]
                            // The text update goes through mHandler to handlerLocalMessage rather
                            // than being set here.
                            mHandler.sendEmptyMessage(REFRESH_MANAGER)
                        }
                    }

                    override fun onSuccessError(code: String?, message: String?) {
                        super.onSuccessError(code, message)
                        closeDialog()
                    }

                    override fun onFailure(errorCode: Int, errorMsg: String?) {
                        super.onFailure(errorCode, errorMsg)
                        closeDialog()
                    }
                })
    }

    private fun getStoreInfo(id: String?) {
        if (StringUtils.isBlank(id)) {
            return
        }
        val params = VideoSettingParamsSet.deviceId(this, id)
        // The callback is built with the activity and a loading string, which the base
        // OnResponseCallback receives for its own handling.
        VideoSettingApi.getInstance().getStoreInfo(params, object : OnResponseCallback<ShopStatus>(this, R.string.device_info_loading) {
            override fun onSuccess(result: ShopStatus?) {
                super.onSuccess(result)
                if(result != null){
                    // A fresh Department replaces the current one, so fields not copied here, such
                    // as shopId, show the placeholder after a refresh; the manager field keeps the
                    // fetched manager name when there is one.
                    val dep = Department()
                    dep.id = result.id
                    dep.name = result.depName
                    dep.address = result.address
                    dep.bandWidth = result.bandWidth
                    dep.storeArea = result.storeArea
                    dep.location = result.location
                    dep.organizeName = result.organizeName
                    dep.startWorkTime = result.startWorkTime
                    dep.endWorkTime = result.endWorkTime
                    dep.salespersonNum = result.salespersonNum
                    dep.ipcCountLimit = result.ipcCountLimit
                    department = dep
                }
                // setData runs even when the reply is null; it then redraws the existing
                // Department, and with none the caught exception shows the data-exception toast.
                setData()
            }

            override fun onSuccessError(code: String?, message: String?) {
                super.onSuccessError(code, message)
                // Both error paths show the same data-exception toast and leave the intent data on
                // screen.
                ToastUtil.showToast(this@ShopDetailActivity, R.string.get_data_exception)
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                ToastUtil.showToast(this@ShopDetailActivity, R.string.get_data_exception)
            }
        })

    }

    companion object {
        /**
         * Message what-code used between getManager and handlerLocalMessage.
         */
        private const val REFRESH_MANAGER = 1
    }

}
