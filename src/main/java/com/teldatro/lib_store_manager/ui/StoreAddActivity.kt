/*
 * Lets a user create a new shop or edit an existing one, submits it through ShopApi and returns a
 * result to the caller. initViews builds a FavorShop draft from intent extras, or from the
 * department card fetched by getShopCardInfo, and setData copies that draft into the form. Click
 * handlers, dialogs, EventBus subscribers and onActivityResult then write the user's choices back
 * into the same storeInfo object. StoreViewModel holds four display strings whose observers re-run
 * checkSubmitButtonState, which enables submit once the required fields are present. Submitting
 * runs checkData, then an optional confirm dialog, then saveShop; the licence photo flow goes from
 * the picker to an OSS upload to an OCR request that fills in the credit code.
 */
package com.teldatro.lib_store_manager.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.api.shop.ShopApi
import com.teldatro.api.shop.ShopParamsSet
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_store_choose.event.OrgSelectEvent
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_store_choose.ui.StoreOrgActivity
import com.teldatro.lib_store_manager.R
import com.teldatro.lib_store_manager.databinding.AddStoreLayoutBinding
import com.teldatro.lib_store_manager.weigets.ShopStateBottomDialog
import com.teldatro.lib_store_manager.weigets.SimpleBean
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.National
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.ListNoTitleDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.picker.PCALocationNewPicker
import com.socks.library.KLog
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 店铺添加和修改Activity
 */
class StoreAddActivity : ToolbarActivity() {

    /**
     * Assigned in provideViewBindingView; every view access goes through it with safe calls, so a
     * call that arrives before inflation is skipped rather than throwing.
     */
    var binding: AddStoreLayoutBinding? = null
    
    /**
     * Holds the display text of the four selectable fields that decide whether submit is enabled:
     * status, organize name, location and address. Each LiveData is observed in initViews, so any
     * assignment to its value re-runs checkSubmitButtonState; the store name is watched through a
     * TextWatcher instead.
     */
    class StoreViewModel : ViewModel() {
        val storeStatus = MutableLiveData<String>()
        val storeOrgName = MutableLiveData<String>()
        val storeLocation = MutableLiveData<String>()
        val storeAddress = MutableLiveData<String>()

    }
    /**
     * Created directly on first use rather than through a ViewModelProvider, so it belongs to this
     * activity instance only.
     */
    private val viewModel by lazy { StoreViewModel() }

    /**
     * Wires every form control. Most handlers only open a picker or dialog; the chosen values come
     * back later through callbacks, EventBus subscribers or onActivityResult, which write them
     * into storeInfo.
     */
    override fun addEvents() {
        // Whenever the user types, check if the button should be enabled
        binding?.etStoreName?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // The name field has no LiveData, so typing triggers the enable check directly.
                checkSubmitButtonState()
            }
        })
        //所属区域
        binding?.tvStoreOrgName?.setOnClickListener {
            // Configures the shared StoreIntentManager singleton with config 99 and this class's
            // simple name before launching StoreOrgActivity; the picked organisation comes back
            // through one of the onEventMainThread subscribers, not through an activity result.
            StoreIntentManager.getInstance().setmCurrentConfig(99)
            StoreIntentManager.getInstance().setmClassName(this::class.java.simpleName)
            val bundle=Bundle()
            bundle.putInt("INTENT_MODEL_TYPE",106)
            bundle.putBoolean("INTENT_SHOW_UNGROUPED",false)
            readyGo(StoreOrgActivity::class.java,bundle)
        }
        //所属地区
        binding?.tvStoreLocation?.setOnClickListener {
            // The picker is built by initPcaAreaPicker; its confirm callback fills the location,
            // countryCode and locationName.
            pczAreaPicker?.show()
        }
        //地址选择
        binding?.tvStoreAddress?.setOnClickListener {
            // Builds the request for the position screen: the current store name under DATA, plus
            // the existing coordinates and address only when both latitude and longitude are
            // known; otherwise an empty ShopStatus is sent.
            val bundle = Bundle()
            bundle.putString("DATA","${binding?.etStoreName?.text}")
            val data=ShopStatus()
            if(storeInfo?.latitude != null && storeInfo?.longitude != null){
                data.latitude = "${storeInfo?.latitude}"
                data.longitude = "${storeInfo?.longitude}"
                data.address = "${binding?.tvStoreAddress?.text}"
            }
            bundle.putParcelable("data",data)
            bundle.putInt("type",1001)
            KLog.d("ToolbarActivity","countryCode=${storeInfo?.countryCode}")
            // When the shop has no country code, falls back to the NATIONAL_INFO JSON saved in
            // EasyDataStore and copies its countryCode into storeInfo, so the map_name choice
            // below and later saves see it.
            if(StringUtils.isBlank(storeInfo?.countryCode)){
                var test = EasyDataStore.getData(this@StoreAddActivity,"NATIONAL_INFO","")
                if(!StringUtils.isBlank(test)){
                    val national =JSON.parseObject(test,National::class.java)
                    storeInfo?.countryCode = national.countryCode
                }
            }
            // A country code of exactly CHN_MAINLAND sends 0; every other value, including null,
            // sends 2.
            bundle.putInt("map_name",if(storeInfo?.countryCode == "CHN_MAINLAND") 0 else 2)
            // Started with request code 1003, which onActivityResult matches to read back the
            // address and coordinates.
            OvoRouter.build("/app/ShopPositionActivity").with(bundle).navigation(
                this,1003
            )
        }

        //负责人
        binding?.tvStoreManager?.setOnClickListener {
            ContactManager.openContact(this,"CONTACT_SINGLE",false,false,false,null,object : OnContactResultCallback{
                override fun onResult(type: String?, users: List<User>?, isCreateGroup: Boolean, chatType: Int) {
                    // An empty or null selection clears both the shown manager and
                    // storeInfo.shopManager.
                    if(users.isNullOrEmpty()){
                        binding?.tvStoreManager?.setText("")
                        storeInfo?.shopManager = ""
                        return
                    }

                    //获取选择的联系人信息ID,name
                    val user= users[0]
                    // Only the first user is used; shopManager stores the user id as text while
                    // the field shows the name.
                    binding?.tvStoreManager?.setText(user.name)
                    storeInfo?.shopManager = user.id.toString()
                }
            })
        }

        binding?.tvStoreStatus?.setOnClickListener {
            // Step 1 opens the status list with the current openStatus marked.
            showStatePopWindow(storeInfo?.openStatus,1)
        }

        binding?.llStoreCloseReason?.setOnClickListener {
            // Fetches the reasons with isInit false, so the reason dialog opens once the list
            // arrives, with the stored reason id pre-selected.
            getCloseReasons(false,storeInfo?.closeReasons?.toInt())
        }

        binding?.llStoreCloseDate?.setOnClickListener{
            // Presets the date dialog to the chosen close date, or to the current time when none
            // is set, before showing it.
            if (!StringUtils.isBlank(mCloseDate)){
                val mCloseTime = DateChangeUtils.transForMills(mCloseDate)
                mCloseTimeDialog?.setPointTimeMills(mCloseTime)
            }else{
                mCloseTimeDialog?.setPointTimeMills(System.currentTimeMillis())
            }
            mCloseTimeDialog?.show()
        }
        binding?.tvStoreStopStartTime?.setOnClickListener{
            // Each tap builds a fresh dialog for the start (true) or the end (false) of the
            // temporary stop.
            setCloseDownTime(true)
        }

        binding?.tvStoreStopEndTime?.setOnClickListener{
            setCloseDownTime(false)
        }
        binding?.btnSubmit?.setOnClickListener {
            // Clicks that isFastRepeatClick(5000) reports as repeats are dropped, which keeps a
            // double tap from sending two saves.
            if (CommonUtils.isFastRepeatClick(5000)){
                return@setOnClickListener
            }
            checkData()
        }

        binding?.etCreditCode?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Strips everything except ASCII letters and digits and upper-cases the rest, so
                // "ab-12" becomes "AB12". Writing the result back calls this watcher again, but on
                // the second pass original equals filtered and nothing is written, so it does not
                // loop. The selection is then moved to the end of the new text.
                val original = s.toString()
                // 过滤非数字字母
                val filtered = original.replace("[^a-zA-Z0-9]".toRegex(), "").uppercase()
                if (original != filtered) {
                    binding?.etCreditCode?.setText(filtered)
                    binding?.etCreditCode?.setSelection(filtered.length)
                }
            }
        })

        binding?.llStoreType?.setOnClickListener {
            // Loads the type list from the server on every tap and shows it when it arrives.
            getStoreTypes()
        }

        binding?.tvOcrUpload?.setOnClickListener {
            // Starts the licence OCR flow: permission check, photo source dialog, upload, then
            // recognition.
            choosePhotoOrCamera()
        }

    }

    /**
     * Inflates the layout, keeps the binding for all later view access and returns its root to the
     * base class.
     */
    override fun provideViewBindingView(): View? {
        binding = AddStoreLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * The draft shop that every handler writes into and that saveShop sends. An id of 0 marks a
     * new shop, which drives the title, the default status, the close date and the result flag.
     */
    var storeInfo: FavorShop? = null
    /**
     * Set only from the department card response and passed separately to saveDepartmentInfo.
     */
    var managerId: String?=null

    /**
     * storeInfo must exist before the organize extras, close date and picker read it, and setData
     * runs last so the form reflects all of them.
     */
    override fun initViews() {
        // A blank or missing storeInfo extra starts a new FavorShop; otherwise the JSON is parsed
        // with fastjson.
        val info = intent.getStringExtra("storeInfo")
        if (StringUtils.isBlank(info)){
            storeInfo = FavorShop()
        }else{
            storeInfo = JSON.parseObject(info,FavorShop::class.java)
        }
        // When present, orgInfo triggers getShopCardInfo below, which replaces storeInfo with the
        // server's copy.
        val storeOrg = intent.getSerializableExtra("orgInfo") as StoreOrg?
        if (storeInfo?.id==0){
            storeInfo?.openStatus = 1//默认选中营业中
        }
        //区域ID
        val organizeId = intent.getStringExtra("organizeId")
        if (organizeId != null) {
            // Drops the O_ prefix before parsing, so "O_12" becomes 12.
            storeInfo?.organizeId = organizeId.replace("O_", "").toInt()
        }
        //所属区域名称
        val organizeName = intent.getStringExtra("organizeName")
        if (organizeName!= null) {
            storeInfo?.organizeName = organizeName
        }

        if (storeInfo?.id==0){
            title = getString(R.string.contact_label_add_store)
        }else{
            title = getString(R.string.edit_store)
        }
        // New shops, and edited shops that are not closed, start with today at 00:00:00. A closed
        // shop keeps its stored closeTime; if that is blank, mCloseDate stays empty, which
        // checkData rejects for a closed shop.
        if (storeInfo?.id==0){
            mCloseDate = TimeUtil.getYMD2() + " 00:00:00"
        }else {
            if (storeInfo?.openStatus==2){
                if (!StringUtils.isBlank(storeInfo?.closeTime)){
                    mCloseDate = storeInfo?.closeTime!!
                }
            }
            else{
                mCloseDate = TimeUtil.getYMD2() + " 00:00:00"
            }
        }

        // Only the date part before the space is shown.
        if (!StringUtils.isBlank(mCloseDate)){
            val mCloseDateList = mCloseDate.split(" ")
            binding?.tvStoreCloseDate?.text = mCloseDateList[0]
        }
        if (storeOrg != null){
            // Runs asynchronously: the form is first filled from the intent and then filled again
            // when the card arrives.
            getShopCardInfo(storeOrg.organizeId.toString())
        }
        // Hides the required markers for area and address when the company config does not require
        // an address; when it is required, the area marker is still hidden for isOpretail.
        // checkSubmitButtonState applies the same rules.
        if (!CompanyConfigUtils.isAddressRequired(this)) {
            binding?.ivStoreAreaStar?.visibility = View.GONE;
            binding?.ivStoreAddressStar?.visibility = View.GONE;
        }else{
            val currentVersionConfig = VersionUtil.getInstance(this)
            if (currentVersionConfig?.isOpretail==true) {
                binding?.ivStoreAreaStar?.visibility = View.GONE;
            }
        }
        //地址选择器
        initPcaAreaPicker()
        // 关店时间选择
        mCloseTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack{
            override fun confirm(
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int,
                second: Int,
                milliSecond: Int
            ) {
                // Only year, month and day are kept; modifyCloseDate fixes the time to midnight.
                modifyCloseDate(year,month,day)
                mCloseTimeDialog?.dismiss()
            }

            override fun cancel() {
                mCloseTimeDialog?.dismiss()
            }

        }, 7, minGranularity)
        
        // Each field observer re-checks the form whenever its value changes.
        viewModel.storeOrgName.observe(this) {
            checkSubmitButtonState()
        }
        viewModel.storeStatus.observe(this) {
            checkSubmitButtonState()
        }
        viewModel.storeLocation.observe(this) {
            checkSubmitButtonState()
        }
        viewModel.storeAddress.observe(this) {
            checkSubmitButtonState()
        }
        setData()
    }

    /**
     * Rebuilds the province/city/district picker from the current storeInfo, first dismissing and
     * destroying any previous one. getShopCardInfo calls this again after replacing storeInfo, so
     * the picker's preset country follows the new data.
     */
    private fun initPcaAreaPicker () {
        pczAreaPicker?.dismiss()
        pczAreaPicker?.onDestroy()
        pczAreaPicker = PCALocationNewPicker(this, false,
            object : PCALocationNewPicker.OnConfirmClickListener{
                override fun onConfirm(
                    province: String?,
                    city: String?,
                    district: String?,
                    areaCode: String?,
                    nationalCode : String?
                ) {
                    // Without a district the label is province/city; otherwise all three levels
                    // are joined by slashes, giving A/B/C. The same text goes to locationName and
                    // the location LiveData, while areaCode and nationalCode go into location and
                    // countryCode.
                    if (StringUtils.isBlank(district)){
                        binding?.tvStoreLocation?.text = "$province/$city"
                        storeInfo?.location = areaCode
                        storeInfo?.countryCode = nationalCode
                        storeInfo?.locationName = "$province/$city"
                        viewModel.storeLocation.value = "$province/$city"
                    }else{
                        binding?.tvStoreLocation?.text = "$province/$city/$district"
                        storeInfo?.location = areaCode
                        storeInfo?.countryCode = nationalCode
                        storeInfo?.locationName = "$province/$city/$district"
                        viewModel.storeLocation.value = "$province/$city/$district"
                    }
                }
            }, buildPickerNational())
    }

    /**
     * Returns null when the shop has neither a country code nor a country name, so the picker gets
     * no preset country; otherwise copies the code, the name and nationalCode.
     */
    private fun buildPickerNational(): National? {
        if (StringUtils.isBlank(storeInfo?.countryCode) && StringUtils.isBlank(storeInfo?.countryName)) {
            return null
        }
        val national = National()
        national.countryCode = storeInfo?.countryCode
        national.countryName = storeInfo?.countryName
        national.nationalCode = storeInfo?.nationalCode
        return national
    }

    /**
     * Copies storeInfo into the form and the LiveData. The status label and the extra rows depend
     * on openStatus: 0, 1 and 2 map to their own strings, and any other value, including 3 or
     * null, takes the temporary-stop branch. Called from initViews and again after getShopCardInfo
     * replaces storeInfo.
     */
    private fun setData(){
        if (storeInfo!=null) {
            binding?.etStoreName?.setText(storeInfo?.name)//门店名称
            binding?.etShopCode?.setText(storeInfo?.shopId)
            when (storeInfo?.openStatus) {
                0 -> {
                    //筹备中
                    viewModel.storeStatus.value = getString(R.string.shop_in_preparation)
                }
                1 -> {
                    //营业中
                    viewModel.storeStatus.value = getString(R.string.shop_in_business)
                }
                2 -> {
                    //关店
                    viewModel.storeStatus.value = getString(R.string.shop_close)
                    //关店原因
                    getCloseReasons(true, storeInfo?.closeReasons?.toInt())
                    binding?.llStoreCloseReason?.visibility = View.VISIBLE
                    // With isInit true above, the reasons are only loaded into reasonList and no
                    // dialog opens. Reason id "5" shows the free text closeContent; every other id
                    // shows closeReasonsText.
                    if (storeInfo?.closeReasons == "5"){
                        binding?.tvStoreCloseReason?.text = storeInfo?.closeContent ?: null
                    }else{
                        binding?.tvStoreCloseReason?.text = storeInfo?.closeReasonsText ?: null
                    }
                    binding?.llStoreCloseDate?.visibility = View.VISIBLE
                    // Shows only the date part of mCloseDate.
                    val mCloseDate = mCloseDate.split(" ")[0]
                    binding?.tvStoreCloseDate?.text = mCloseDate
                }
                else -> {
                    //临时停业
                    viewModel.storeStatus.value = getString(R.string.shop_stop)
                    binding?.llStoreStopStartTime?.visibility = View.VISIBLE
                    binding?.llStoreStopEndTime?.visibility = View.VISIBLE
                    // Reformats the stored stop times to the YYYY_MM_DD_HH_MM_EN style and writes
                    // the shown text back into storeInfo, so the values that are checked and saved
                    // match what the user sees.
                    binding?.tvStoreStopStartTime?.text = DateChangeUtils.StringToString(storeInfo?.tempCloseStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN)
                    binding?.tvStoreStopEndTime?.text = DateChangeUtils.StringToString(storeInfo?.tempCloseEndTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN)
                    storeInfo?.tempCloseStartTime = binding?.tvStoreStopStartTime?.text.toString()
                    storeInfo?.tempCloseEndTime = binding?.tvStoreStopEndTime?.text.toString()
                }
            }

            //所属区域
            viewModel.storeOrgName.value = storeInfo?.organizeName

            //所属地区
            viewModel.storeLocation.value = storeInfo?.locationName

            //地址
            viewModel.storeAddress.value = storeInfo?.address

            //负责人
            getManager()

            //门店状态调整开始时间和结束时间的显示
            if (storeInfo?.openStatus == 3){
                // Runs after the when block and decides the stop-time rows for every status: they
                // are visible only for exactly 3, so a null status that fell into the else branch
                // above ends up hidden.
                binding?.llStoreStopStartTime?.visibility = View.VISIBLE
                binding?.llStoreStopEndTime?.visibility = View.VISIBLE
            }else{
                binding?.llStoreStopStartTime?.visibility = View.GONE
                binding?.llStoreStopEndTime?.visibility = View.GONE
            }
            binding?.etCreditCode?.setText(storeInfo?.socialCreditCode)

            // A type is shown only when departmentType is non-zero and has a name; otherwise the
            // label is cleared.
            if (storeInfo?.departmentType != 0 && !StringUtils.isBlank(storeInfo?.departmentTypeName)){
                binding?.tvStoreType?.text = storeInfo?.departmentTypeName
            }else{
                binding?.tvStoreType?.text = ""
            }
        }
        // The labels are filled from the LiveData values, so they match what
        // checkSubmitButtonState tests.
        binding?.tvStoreStatus?.text = viewModel.storeStatus.value
        binding?.tvStoreOrgName?.text = viewModel.storeOrgName.value
        binding?.tvStoreLocation?.text = viewModel.storeLocation.value
        binding?.tvStoreAddress?.text = viewModel.storeAddress.value
    }

    //选择区域后
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OrgSelectEvent?) {
        // Ignores null events. The id loses its O_ prefix, ignoring case, before parsing, so "o_7"
        // becomes 7.
        if (event != null) {
            val storeOrg = event.storeOrg
            binding?.tvStoreOrgName?.text = storeOrg.name
            viewModel.storeOrgName.value = storeOrg.name
            storeInfo?.organizeName = storeOrg.name
            val id = storeOrg.id.replace("O_", "", true)
            storeInfo?.organizeId = id.toInt()
        }
    }

    /**
     * 所属区域改变后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent?) {
        // Both O_ and S_ prefixes are removed, and when several ids arrive only the first is kept,
        // so "O_3,O_7" becomes "3,7" and then 3. The name keeps the full joined string.
        if (event != null) {
            binding?.tvStoreOrgName?.text = event.names
            viewModel.storeOrgName.value = event.names.toString()
            val id = event.ids.toString().replace("O_", "", false).replace("S_", "", false)
            if (!id.contains(",")) {
                storeInfo?.organizeId = id.toInt()
            } else {
                storeInfo?.organizeId = id.split(",")[0].toInt()
            }
            storeInfo?.organizeName = event.names.toString()
        }
    }

    /**
     * Shows the first manager's showName from the cruise API; it is skipped when storeInfo is
     * null, because shopId then stays -1. Only the label changes, not storeInfo.shopManager.
     */
    private fun getManager() {
        var shopId = -1
        try {
            shopId = storeInfo?.id ?: -1
        }catch (e: Exception){
            e.printStackTrace()
        }
        if(shopId < 0) return
        CruiseShopApi.getInstance().getShopManager(CruiseShopParamsSet.getShopManager(shopId),object : OnResponseCallback2<List<ShopManagerResult>?>(){
            override fun onSuccess(managers: List<ShopManagerResult>?) {
                if(!ListUtils.isEmpty(managers)){
                    binding?.tvStoreManager?.setText(managers?.get(0)?.showName)

                }
            }
        })
    }

    /**
     * Status codes used by checkData and getStateInt; 0 and 1 are written as literals.
     */
    companion object {
        private const val SHOP_STATE_CLOSED = 2
        private const val SHOP_STATE_STOP = 3
    }

    /**
     * One dialog serves two steps: step 1 picks the shop status from the string array, and step 2
     * picks a close reason from reasonList. Each call creates a new ShopStateBottomDialog in
     * mEventsPopWindow, and its callback branches on step.
     */
    private fun showStatePopWindow(state: Int?, step: Int) {
        // PopupWindow - ShopStateBottomDialog
        mEventsPopWindow = ShopStateBottomDialog(this) { id, content ->
            if (step == 1) {
                binding?.tvStoreStatus?.setText(content)

                viewModel.storeStatus.setValue(content)
                storeInfo?.openStatus=id
                // Choosing closed immediately fetches the reasons with 1 pre-selected. Because
                // isInit is false, the step 2 dialog opens once they arrive. The temporary stop
                // rows are hidden.
                if (id == 2) {
                    getCloseReasons(false, 1)
                    binding?.llStoreCloseReason?.visibility = View.VISIBLE
                    binding?.llStoreCloseDate?.visibility = View.VISIBLE
                    binding?.llStoreStopStartTime?.visibility = View.GONE
                    binding?.llStoreStopEndTime?.visibility = View.GONE
                }else{
                    // Leaving closed clears the reason label and resets the close-date label to
                    // the date part of mCloseDate; storeInfo.closeReasons and mCloseDate
                    // themselves are kept.
                    binding?.llStoreCloseReason?.visibility = View.GONE
                    binding?.tvStoreCloseReason?.setText("")
                    binding?.llStoreCloseDate?.visibility = View.GONE
                    val mCloseDate = mCloseDate.split(" ")[0]
                    binding?.tvStoreCloseDate?.text = mCloseDate
                    //如果选择临时停业
                    if (id == 3){
                        // Clears only the labels; tempCloseStartTime and tempCloseEndTime in
                        // storeInfo keep any earlier value.
                        binding?.tvStoreStopStartTime?.text=""
                        binding?.tvStoreStopEndTime?.text=""
                        binding?.llStoreStopStartTime?.visibility = View.VISIBLE
                        binding?.llStoreStopEndTime?.visibility = View.VISIBLE
                    }else{
                        binding?.llStoreStopStartTime?.visibility = View.GONE
                        binding?.llStoreStopEndTime?.visibility = View.GONE
                    }
                }
            } else {
                // Step 2 stores the reason id as text and its name as closeContent, which
                // checkData accepts as a set reason.
                storeInfo?.closeReasons = id.toString()
                storeInfo?.closeContent = content
                binding?.tvStoreCloseReason?.setText(content)
            }
        }
        if (step == 1){
            // Rebuilds stateList on each call and marks the entry whose mapped code equals the
            // current state; a null state marks none.
            val events = resources.getStringArray(R.array.shop_state_events)
            stateList.clear()
            for (item in events) {
                if (state != null && state == getStateInt(item)) {
                    stateList.add(SimpleBean(getStateInt(item), item, true))
                } else {
                    stateList.add(SimpleBean(getStateInt(item), item, false))
                }
            }
            mEventsPopWindow?.subTitle = resources.getString(R.string.shop_status)
            mEventsPopWindow?.setCruiseData(stateList, null)

        }else{
            mEventsPopWindow?.subTitle = resources.getString(R.string.title_close_reasons)
            // Step 2 reuses reasonList from the last getCloseReasons response and passes
            // closeContent as the current text.
            mEventsPopWindow?.setCruiseData(reasonList, storeInfo?.closeContent)
        }
        mEventsPopWindow?.show()
    }

    /**
     * @param isStartTime true为开始时间，false为结束时间
     */
    private fun setCloseDownTime(isStartTime: Boolean) {

        // Shared by both stop-time fields; isStartTime decides which label and which storeInfo
        // field receive the confirmed time.
        closeDownTimeSelectDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int,
                second: Int,
                milliSecond: Int
            ) {
                // 临时停业的开始或结束时间
                val time = String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d", year, month, day, hour, minute)
                // The time is formatted as year-month-day hour:minute with zero padding, so hour 9
                // and minute 5 give 09:05.
                if (isStartTime) {
                    binding?.tvStoreStopStartTime?.text = time
                    storeInfo?.tempCloseStartTime = time
                } else {
                    binding?.tvStoreStopEndTime?.text = time
                    storeInfo?.tempCloseEndTime = time
                }
                closeDownTimeSelectDialog?.dismiss()
            }

            override fun cancel() {
                closeDownTimeSelectDialog?.dismiss()
            }
        }, 2, minGranularity)
        // Presets the dialog to the stored start or end time when one exists; otherwise the dialog
        // keeps its own default.
        if (isStartTime) {
            if (!StringUtils.isEmpty(storeInfo?.tempCloseStartTime)) {
                val value: String? = storeInfo?.tempCloseStartTime
                closeDownTimeSelectDialog?.setPointTimeMills(DateChangeUtils.transForMills(value))
            }
        } else {
            if (!StringUtils.isEmpty(storeInfo?.tempCloseEndTime)) {
                val value: String? = storeInfo?.tempCloseEndTime
                closeDownTimeSelectDialog?.setPointTimeMills(DateChangeUtils.transForMills(value))
            }
        }

        closeDownTimeSelectDialog?.show()
    }

    /**
     * Replaced on each setCloseDownTime call.
     */
    var closeDownTimeSelectDialog: SweetYMDHMDialog? = null

    /**
     * Maps a status label back to its code by comparing it with the localized strings; any label
     * that matches none of them falls back to 1.
     */
    private fun getStateInt(state: String): Int {
        if (state == resources.getString(R.string.shop_in_preparation)) {
            return 0
        } else if (state == resources.getString(R.string.shop_in_business)) {
            return 1
        } else if (state == resources.getString(R.string.shop_close)) {
            return SHOP_STATE_CLOSED
        } else if (state == resources.getString(R.string.shop_stop)) {
            return SHOP_STATE_STOP
        }
        return 1
    }

    /**
     * Enables submit when the name and status are set, plus the location and address where
     * required. Both address and location are waived when the company config does not require an
     * address, and location alone is also waived for isOpretail. For example, with the address
     * required, not isOpretail and an empty location, isFormValid is false and alpha is 0.3.
     */
    private fun checkSubmitButtonState() {
        // Check if name is not empty
        val isNameEntered = binding?.etStoreName?.text.toString().isNotEmpty()
        // Check if status is selected
        val isStatusSelected = !viewModel.storeStatus.value.isNullOrEmpty()
        
        // Declared as var because the config checks below may force them to true.
        var isLocationSelected = !viewModel.storeLocation.value.isNullOrEmpty()
        var isAddressSelected = !viewModel.storeAddress.value.isNullOrEmpty()

        val currentVersionConfig = VersionUtil.getInstance(this)
        if (currentVersionConfig?.isOpretail==true) {
            isLocationSelected = true
        }
        if (!CompanyConfigUtils.isAddressRequired(this)){
            isLocationSelected = true
            isAddressSelected = true
        }else{
            if (currentVersionConfig?.isOpretail==true) {
                isLocationSelected = true
            }
        }
        val isFormValid = isNameEntered && isStatusSelected && isAddressSelected && isLocationSelected

        binding?.btnSubmit?.isEnabled = isFormValid
        
        // Dim the button while the form is incomplete
        binding?.btnSubmit?.alpha = if (isFormValid) 1.0f else 0.3f
    }

    /**
     * Detaches the LiveData observers and releases the area picker before the base class tears
     * down.
     */
    override fun onDestroy() {
        viewModel.storeLocation.removeObservers(this)
        viewModel.storeAddress.removeObservers(this)
        viewModel.storeOrgName.removeObservers(this)
        viewModel.storeStatus.removeObservers(this)
        pczAreaPicker?.onDestroy()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
    }

    /**
     * 关店原因
     */
    private fun getCloseReasons(isInit: Boolean, state: Int?) {
        //地址
        val orgUrl = DataManager.Store.GET_CLOSE_REASONS
        // Fetches the close reasons, refills reasonList and marks the entry whose id equals state.
        // With isInit false it then opens the reason dialog. Failures and isError responses only
        // reach the base callbacks, so no dialog opens.
        OkHttpRequest.get(orgUrl, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val obj = JSONObject(result)
                if (!obj.optBoolean("isError")) {
                    val jsonArray = JSONObject(result).optString("data")
                    // A null array leaves both reasonList and the dialog untouched.
                    val array = JSON.parseArray(jsonArray)
                    if (array != null) {
                        reasonList.clear()
                        for (adObj in array) {
                            val id = JSONObject(adObj.toString()).optInt("id")
                            val name = JSONObject(adObj.toString()).optString("name")
                            var select = false
                            if (state != null && state == id) {
                                select = true
                            }
                            //当前关店原因标记为选中
                            reasonList.add(SimpleBean(id, name, select))
                        }

                        //是否手动触发
                        if (!isInit) {
                            showStatePopWindow(state, 2)
                        }
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Validates before saving and stops at the first failure with a toast. A closed shop needs
     * either closeReasonsText or closeContent, plus a non-blank mCloseDate. A temporarily stopped
     * shop needs both times. A non-blank credit code must be exactly 18 characters, so 17 is
     * rejected. A missing organizeId (0) asks for confirmation, and only the positive button
     * saves.
     */
    private fun checkData() {
        if (storeInfo != null) {//商铺名称
            // Trims the typed name into storeInfo before validation and saving.
            storeInfo?.name = binding?.etStoreName?.text.toString().trim()
        }
        if (storeInfo?.openStatus == SHOP_STATE_CLOSED) {
            //开店状态是关店
            if (StringUtils.isBlank(storeInfo?.closeReasonsText)) {//关店原因
                if (StringUtils.isBlank(storeInfo?.closeContent)){
                    //提示一下关店原因
                    CommonUtils.showToast(this, resources.getString(R.string.setting_close_reasons_tip))
                    return
                }
            }
            if (StringUtils.isBlank(mCloseDate)) {//关店时间
                //提示一下关店时间
                CommonUtils.showToast(this, resources.getString(R.string.setting_close_shop_time_tip))
                return
            }
        }
        if (storeInfo?.openStatus == SHOP_STATE_STOP) {
            //开店状态是停业
            if (StringUtils.isBlank(storeInfo?.tempCloseStartTime)) {//开始时间
                CommonUtils.showToast(this, resources.getString(R.string.ai_please_selest_start_end_time))
                return
            }
            if (StringUtils.isBlank(storeInfo?.tempCloseEndTime)){//结束时间
                CommonUtils.showToast(this, resources.getString(R.string.ai_please_selest_start_end_time))
                return
            }
        }
        if (!StringUtils.isBlank(binding?.etCreditCode?.text.toString())) {
            if (binding?.etCreditCode?.text.toString().length != 18) {
                CommonUtils.showToast(this, getString(R.string.credit_code_length_tip))
                return
            }
        }

        if (storeInfo?.organizeId == 0) {//如果没有选择所属区域
            var confirmDialog = CommonDialog(this, CommonDialog.DlgStyle.TWO_BTN, getString(R.string.prompt),
                    getString(R.string.has_no_organize_id_tip), object : CommonDialog.OnDlgClkListener {
                override fun onCancel() {

                }

                override fun onDlgPositiveBtnClk() {
                    saveShop()
                }

                override fun onDlgNegativeBtnClk() {

                }

                override fun onDlgOneBtnClk() {

                }
            })
            confirmDialog.setIsCanCancel(false)
            confirmDialog.setIsCanCancelOutSide(false)
            confirmDialog.show()
        } else saveShop()
    }

    /**
     * 保存商铺信息
     */
    private fun saveShop() {
        // Disables the button for the duration of the request; each error callback re-enables it.
        try {
            binding?.btnSubmit?.isEnabled = false

            // The shop code is read from its field here, at submit time.
            storeInfo?.shopId = binding?.etShopCode?.text.toString().trim()

            //显示进度条
            startDialog(getString(R.string.membership_load_save))
            // The request carries storeInfo, managerId, the credit code text and mCloseDate
            // together.
            ShopApi.getInstance().saveDepartmentInfo(ShopParamsSet.saveDepartmentInfo(this, storeInfo,managerId,binding?.etCreditCode?.text.toString(),mCloseDate), object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    //隐藏进度条
                    closeDialog()
                    //请求返回不正确
                    if (JSONObject(result).optBoolean("isError")) {
                        // A response flagged isError re-enables submit and shows the mapped
                        // message, so a message of DUPLICATE becomes the store_duplicate string.
                        binding?.btnSubmit?.isEnabled = true
                        val errorMsg = JSONObject(result).optString("message")
                        CommonUtils.showToast(this@StoreAddActivity, errorCode2Msg(errorMsg))
                        return
                    }

                    //是否是添加门店，结果返回至上一个页面
                    val isAddStore = storeInfo?.id == 0
                    // isAddStore is read before any id is assigned below, so it reflects whether
                    // this save created the shop.
                    val showAddCard = intent.getBooleanExtra("isFromStoreGroup",false)
                    // Only a new shop opened from a store group navigates to the store home,
                    // taking the created id from data.data.id, or 0 when that is absent.
                    if (isAddStore && showAddCard) {
                        //是否是新增商铺
                        val storeInfoResult = JSONObject(result).optJSONObject("data")?.optJSONObject("data")
                        storeInfo?.id = storeInfoResult?.optInt("id") ?: 0
                        val bundle = Bundle()
                        bundle.putParcelable("INTENT_PARCEL_TAG",storeInfo)
                        OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
                    }

                    // Returns INTENT_BOOLEAN as true for an added shop and false for an edit, then
                    // closes.
                    val intent = Intent()
                    intent.putExtra("INTENT_BOOLEAN", isAddStore)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    binding?.btnSubmit?.isEnabled = true
                    closeDialog()
                    CommonUtils.showToast(this@StoreAddActivity, errorCode2Msg(errorMessage))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding?.btnSubmit?.isEnabled = true
                    closeDialog()
                    CommonUtils.showToast(this@StoreAddActivity, errorCode2Msg(msg))
                }
            })
        } catch (e: java.lang.Exception) {
            // An exception while building or sending the request closes the progress dialog and
            // shows the input-error toast.
            closeDialog()
            CommonUtils.showToast(this, resources.getString(R.string.shop_edit_input_exception))
        }
    }

    /**
     * Maps server error codes to localized text: null gives an empty string, three known codes get
     * their own strings, a blank code gets the generic failure text, and any other text is shown
     * as it is.
     */
    private fun errorCode2Msg(errorCode: String?): String {
        return when (errorCode) {
            null               -> ""
            "EXCEED_LIMIT"     -> resources.getString(R.string.exceed_limit)
            "DUPLICATE"        -> resources.getString(R.string.store_duplicate)
            "NAME_REQUIRED"    -> resources.getString(R.string.name_required)
            else               ->
                if (StringUtils.isBlank(errorCode))
                    resources.getString(R.string.handover_submit_fail)
                else errorCode ?: ""
        }
    }

    /**
     * Loads the department card for the given organize id, replaces storeInfo with it, then
     * refreshes the picker, the LiveData and the fields. storeStatus briefly holds the numeric
     * openStatus, which the following setData overwrites with the label.
     */
    private fun getShopCardInfo(organizeId: String) {
        val params = OkHttpRequestParams()
        params.apply {
            addBodyParameter("organizeId",organizeId)
            addBodyParameter("howField",false)
        }
        val getDepartmentCard = "/teldatro-organize/userOrganize/getDepartmentCard"
        OkHttpRequest.get(getDepartmentCard,params,object : StringHttpRequestCallback(){
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val json = JSONObject(result)
                if (!json.optBoolean("isError")) {
                    val jsonData = JSONObject(result).optString("data")
                    storeInfo = JSON.parseObject(jsonData, FavorShop::class.java)
                    // Rebuilt because the picker's preset country comes from storeInfo.
                    initPcaAreaPicker()
                    viewModel.storeAddress.value = storeInfo?.address

                    viewModel.storeLocation.value = storeInfo?.locationName
                    viewModel.storeOrgName.value = storeInfo?.organizeName
                    viewModel.storeStatus.value = storeInfo?.openStatus.toString()
                    binding?.etStoreName?.setText(storeInfo?.name)
                    binding?.tvStoreManager?.setText(storeInfo?.shopManager)
                    binding?.etShopCode?.setText(storeInfo?.shopId)
                    binding?.etCreditCode?.setText(storeInfo?.socialCreditCode)
                    // The only place where managerId is set.
                    managerId = storeInfo?.shopManagerId
                    setData()
                }
            }
        })
    }

    /**
     * 关店时间选择
     */
    private var mCloseDate = ""
    /**
     * Passed as the last argument to both date dialogs.
     */
    private val minGranularity = 1
    private var mCloseTimeDialog: SweetYMDHMDialog? = null
    /**
     * Shared by the status step and the close-reason step; showStatePopWindow replaces it on each
     * call.
     */
    private var mEventsPopWindow: ShopStateBottomDialog? = null
    private var pczAreaPicker: PCALocationNewPicker? = null
    /**
     * Filled by getCloseReasons and shown by step 2.
     */
    private val reasonList: MutableList<SimpleBean> = ArrayList()
    private val stateList: MutableList<SimpleBean> = ArrayList()

    /**
     * Zero-pads month and day to two digits, so month 3 and day 5 give 03 and 05. mCloseDate gets
     * a midnight time, while the label shows only the date.
     */
    private fun modifyCloseDate(year: Int, month: Int, day: Int) {
        val builder = StringBuilder()
        builder.append(year)
        builder.append("-")
        builder.append(if (month < 10) "0$month" else month.toString())
        builder.append("-")
        builder.append(if (day < 10) "0$day" else day.toString())
        var result = builder.toString()
        mCloseDate = "$result 00:00:00"
        binding?.tvStoreCloseDate?.text = result
    }

    /**
     * 获取门店类型列表
     */
    private fun getStoreTypes() {
        // The progress dialog is closed in every callback, including the success path before
        // parsing.
        startDialog(getString(R.string.loading_tips))
        val orgUrl = DataManager.Store.GET_ALL_DEPARTMENT_TYPE
        OkHttpRequest.get(orgUrl, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                //隐藏进度条
                closeDialog()
                // Parse errors are only printed; the progress dialog is already closed, so the
                // user sees nothing.
                try {
                    if (!JSONObject(result).optBoolean("isError")) {
                        val array = JSON.parseArray(JSONObject(result).optString("data"))
                        if (array != null) {
                            val typeList = mutableListOf<SimpleBean>()
                            for (i in array) {
                                val id = JSONObject(i.toString()).optInt("id")
                                val name = JSONObject(i.toString()).optString("name")
                                //当前门店类型
                                val isCurrentType = storeInfo?.departmentType == id
                                // The entry matching storeInfo.departmentType is marked as
                                // current.
                                typeList.add(SimpleBean(id, name, isCurrentType))
                            }

                            showStoreTypePopWindow(typeList)
                        }
                    } else {
                        val message = JSONObject(result).optString("message")
                        CommonUtils.showToast(this@StoreAddActivity, message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                closeDialog()
                CommonUtils.showToast(this@StoreAddActivity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                CommonUtils.showToast(this@StoreAddActivity, msg)
            }
        })
    }

    /**
     * 门店类型
     */
    private var mStoreTypePopWindow: ShopStateBottomDialog? = null
    /**
     * Builds a fresh type dialog on each call. Moving away from type 2 needs confirmation, and the
     * label and storeInfo change only on the positive button; any other change applies at once.
     */
    private fun showStoreTypePopWindow(typeList: List<SimpleBean>) {
        if (null != mStoreTypePopWindow) {
            mStoreTypePopWindow = null
        }

        // PopupWindow - ShopStateBottomDialog
        mStoreTypePopWindow = ShopStateBottomDialog(this) { id, content ->
            // 原门店类型为2且切换为其他类型时先提示确认，其他情况直接切换
            val oldDepartmentType = storeInfo?.departmentType ?: -1
            if (oldDepartmentType == 2 && id != 2) {
                val confirmDialog = CommonDialog(this, CommonDialog.DlgStyle.TWO_BTN, getString(R.string.prompt),
                        getString(R.string.str_store_type_change_tip),
                        object : CommonDialog.OnDlgClkListener {
                            override fun onCancel() {
                            }

                            override fun onDlgPositiveBtnClk() {
                                binding?.tvStoreType?.text = content
                                storeInfo?.departmentType = id
                                storeInfo?.departmentTypeName = content
                            }

                            override fun onDlgNegativeBtnClk() {
                            }

                            override fun onDlgOneBtnClk() {
                            }
                        })
                confirmDialog.setIsCanCancel(false)
                confirmDialog.setIsCanCancelOutSide(false)
                confirmDialog.show()
            } else {
                binding?.tvStoreType?.text = content
                storeInfo?.departmentType = id
                storeInfo?.departmentTypeName = content
            }
        }
        mStoreTypePopWindow?.subTitle = getString(R.string.store_type)
        mStoreTypePopWindow?.setCruiseData(typeList, null)
        mStoreTypePopWindow?.show()
    }

    // 选择营业执照相关变量
    private var mPhotoSelectDialog: ListNoTitleDialog? = null
    
    private fun choosePhotoOrCamera() {
        //申请存储权限
        if (PermissionUtil.getInstance()?.requestStorageComm(this) == true) {
            showPhotoSelectDialog()
        } else {
            ToastUtil.showToast(this, getString(R.string.no_permission_pictures_r_w))
        }
    }

    private fun showPhotoSelectDialog() {
        val arrayList = ArrayList<String>()
        arrayList.add(getString(R.string.btn_take_photo))
        arrayList.add(getString(R.string.btn_pic_photo))
        if (mPhotoSelectDialog != null) {
            mPhotoSelectDialog = null
        }
        // Item 0 takes a photo and item 1 opens the album, matching the order in which they were
        // added above.
        mPhotoSelectDialog = ListNoTitleDialog(this, arrayList)
        mPhotoSelectDialog?.setListDialogItemListener { position ->
            if (position == 0) {
                takePhoto()
            } else if (position == 1) {
                selectFromAlbum()
            }
        }
        mPhotoSelectDialog?.show()
    }

    private fun takePhoto() {
        GalleryUtils.showCamera(this, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginalImage: Boolean, resultList: MutableList<out PhotoInfo>) {
                // Only the first photo is uploaded; an empty result does nothing.
                if (resultList.isNotEmpty()) {
                    val photoPath = resultList[0].photoPath
                    uploadFileToOss(photoPath!!)
                }
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {
                CommonUtils.showToast(this@StoreAddActivity, errorMsg)
            }
        })
    }

    private fun selectFromAlbum() {
        // Album picks go through the same upload as camera shots.
        GalleryUtils.openGalleryAllMuti(1, 1001, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginalImage: Boolean, resultList: MutableList<out PhotoInfo>) {
                if (resultList.isNotEmpty()) {
                    val photoPath = resultList[0].photoPath
                    uploadFileToOss(photoPath!!)
                }
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String?) {
                CommonUtils.showToast(this@StoreAddActivity, errorMsg)
            }
        })
    }

    /**
     * The progress dialog opened here stays up through the upload and the OCR request; getOCRInfo
     * or the failure branches close it. A blank path returns before any dialog opens.
     */
    private fun uploadFileToOss(localPath: String) {
        if (StringUtils.isBlank(localPath)) return

        startDialog(getString(R.string.loading_tips))
        val picList = mutableListOf<OssFileModel>()
        picList.add(OssFileModel().apply {
            url = localPath
            type = 6
        })

        OssManager.with(this, false)
                .setPicList(picList)
                .setBusinessCode("teldatro-basic-platform")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(t: OssManagerEvent?) {
                        // Clears the default RxBus on every event from this upload.
                        RxBus.getDefault().clear()
                        // Type 3 carries the uploaded list, whose first url goes to OCR. Type 4
                        // and a blank url show the failure toast. Other types are ignored and
                        // leave the progress dialog open.
                        when (t?.type) {
                            3 -> {
                                val newUrl = t?.picList?.get(0)?.url
                                if (!StringUtils.isBlank(newUrl)) {
                                    getOCRInfo(newUrl!!)
                                } else {
                                    closeDialog()
                                    CommonUtils.showToast(this@StoreAddActivity, "图片上传失败")
                                }
                            }
                            4 -> {
                                closeDialog()
                                CommonUtils.showToast(this@StoreAddActivity, "图片上传失败")
                            }
                        }
                    }
                }).start()
    }

    private fun getOCRInfo(pictureUrl: String) {
        // A missing user, or a groupId that fails to parse, falls back to 0.
        val groupId = try {
            LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0
        } catch (e: Exception) { 0 }

        val jsonBody = JSONObject().apply {
            put("groupId", groupId)
            put("pictureUrl", pictureUrl)
        }

        // The body is converted to a fastjson object for applicationJson.
        val params = OkHttpRequestParams().apply {
            applicationJson(JSON.parseObject(jsonBody.toString()))
        }

        OkHttpRequest.post("/teldatro-organize/certificate/getOCRInfo", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                closeDialog()
                try {
                    if (!JSONObject(result).optBoolean("isError")) {
                        val data = JSONObject(result).optJSONObject("data")
                        val idNumber = data?.optString("idNumber")
                        // A recognized idNumber goes into the credit code field, where its watcher
                        // strips non-alphanumerics and upper-cases it; a blank one shows the retry
                        // toast.
                        if (!StringUtils.isBlank(idNumber)) {
                            binding?.etCreditCode?.setText(idNumber)
                        } else {
                            CommonUtils.showToast(this@StoreAddActivity, "未识别到有效营业执照，请重试")
                        }
                    } else {
                        val message = JSONObject(result).optString("message")
                        CommonUtils.showToast(this@StoreAddActivity, message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                closeDialog()
                CommonUtils.showToast(this@StoreAddActivity, errorMessage)
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                closeDialog()
                CommonUtils.showToast(this@StoreAddActivity, msg)
            }
        })
    }

    /**
     * Handles only request 1003 with RESULT_OK; other results and cancellations leave the address
     * unchanged. Setting storeAddress re-runs the submit check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1003) {// 选择地址成功的回调
            var result = data?.getStringExtra("result")
            var shopLatitude = data?.getStringExtra("latitude")
            var shopLongitude = data?.getStringExtra("longitude")


            binding?.tvStoreAddress?.text = result
            storeInfo?.address = result
            storeInfo?.latitude = shopLatitude
            storeInfo?.longitude = shopLongitude

            viewModel.storeAddress.value = result
        }
    }
}
