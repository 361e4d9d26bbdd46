package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopSettingBinding
import com.dallalix.teldatro.widgets.EmailBottomDialog
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_store_home.adapter.BusinessTimesShowAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.National
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.scan.qrcode.BarCodeActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.TLog
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.InputBottomDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.picker.PCALocationNewPicker
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class ShopSettingActivity : ToolbarActivity() {

    companion object {

        private val TAG = ShopSettingActivity::class.java.simpleName

    }

    /**
     * Defaults to 1; only the value 2 changes behaviour in initViews.
     */
    internal var shopState = 1
    private var adCode: String? = null
    private var pczAreaFragment: PCALocationNewPicker? = null
    // 月租金 Dialog
    private var mMonthRentDialog: InputBottomDialog? = null
    // 店铺面积 Dialog
    private var mAreaDialog: InputBottomDialog? = null
    // 店铺员工数量
    private var mStaffNumDialog: InputBottomDialog? = null
    private var mPhoneDialog: InputBottomDialog? = null
    private var mEmailDialog: EmailBottomDialog? = null

    //营业时间
    private var businessTimesAdapter: BusinessTimesShowAdapter? = null
    //选择时间  dialog
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null
    private var mCloseTimeDialog: SweetYMDHMDialog? = null
    private var mCurrentShopId = -1
    private val minGranularity = MonthSelectView.MINS
    private val mCalendar = Calendar.getInstance()
    private val mCalendarClose = Calendar.getInstance()
    internal var mOpenDate: String? = null

    internal var mBinding: ActivityShopSettingBinding? = null

    internal var mBundleData: ShopStatus? = null

    override fun initViews() {
        setTitle(R.string.title_setting)

        // The picker gets a preset country only when the shop data has a country code; otherwise
        // it receives null.
        var national: National? = National()
        if (mBundleData?.nationXzqh?.countryCode != null) {
            national?.countryCode = mBundleData?.nationXzqh?.countryCode
            national?.countryName = mBundleData?.nationXzqh?.countryName
        } else {
            national = null
        }

        pczAreaFragment = PCALocationNewPicker(this, false, object : PCALocationNewPicker.OnConfirmClickListener {
            override fun onConfirm(province: String, city: String, district: String, code: String, nationCode: String) {
                mBinding?.prioritySettingButton?.modifySubTitle(province + "/" + city + "/" + district)
                mBinding?.prioritySettingButton?.modifySubTitleColor(R.color.color_FF9900)
                adCode = code
                // The nation code is kept on mBundleData while the area code goes to adCode and
                // into the save call.
                mBundleData?.nationXzqh?.nationalCode = nationCode
                // Every save passes only the changed field plus mOpenDate; the other positional
                // slots stay null.
                saveShopState(null, null, null, adCode, null, mOpenDate, null, null, null, null, null, null, null)
            }

        }, national)

        mSweetYMDHMDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {

            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Calendar months are zero-based, so the picker's month is reduced by one here
                // while modifyOpenDate receives it unchanged.
                mCalendar.set(year, month - 1, date, hour, min, second)
                modifyOpenDate(year, month, date)
                mSweetYMDHMDialog?.dismiss()
            }

            override fun cancel() {
                mSweetYMDHMDialog?.dismiss()
            }
        }, 7, minGranularity)

        mCloseTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {

            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Same zero-based month shift as the open-date picker; mCalendarClose is kept
                // apart so the two picks never overwrite each other.
                mCalendarClose.set(year, month - 1, date, hour, min, second)
                modifyCloseDate(year, month, date)
                mCloseTimeDialog?.dismiss()
            }

            override fun cancel() {
                mCloseTimeDialog?.dismiss()
            }
        }, 7, minGranularity)

        mAreaDialog = InputBottomDialog(this,
                getString(R.string.store_area_m),
                getString(R.string.shop_area_hint),
                mBinding?.storeAreaSettingButton?.subTitle,
                InputType.TYPE_CLASS_NUMBER,
                object : InputBottomDialog.OnConfirmInterface {
                    override fun confirmClick(str: String) {
                        mBinding?.storeAreaSettingButton?.modifySubTitle(str)
                        saveShopState(null, null, null, null, null, mOpenDate, null, str, null, null, null, null, null)
                    }
                })

        mEmailDialog = EmailBottomDialog(
                this,
                mBundleData?.email
        ) { text: String ->
            val normalizedEmail = normalizeEmailForSubmit(text)
            // The normalized email is used for both the displayed value and the saved value, so
            // they always match.
            updateEmailSettingButton(normalizedEmail)
            saveShopState(null, null, null, null, null, mOpenDate, null, null, normalizedEmail, null, null, null, null)
        }

        val customerPhone = getString(R.string.member_ship_reception_book_info_customer_phone)
        val phone = getString(R.string.crm_hint_seat_phone)
        mPhoneDialog = InputBottomDialog(this,
                customerPhone,
                phone,
                mBinding?.shopSettingButton?.subTitle,
                InputType.TYPE_CLASS_PHONE,
                object : InputBottomDialog.OnConfirmInterface {
                    override fun confirmClick(str: String) {
                        mBinding?.shopSettingButton?.modifySubTitle(str)
                        saveShopState(null, null, null, null, null, mOpenDate, null, null, null, null, null, null, str)
                    }
                })

        val staffNumTitle = getString(R.string.store_staff_count)
        val staffNumHint = getString(R.string.store_staff_count_hint)
        mStaffNumDialog = InputBottomDialog(this,
                staffNumTitle,
                staffNumHint,
                mBinding?.staffNumSettingButton?.subTitle,
                InputType.TYPE_CLASS_NUMBER,
                object : InputBottomDialog.OnConfirmInterface {
                    override fun confirmClick(str: String) {
                        mBinding?.staffNumSettingButton?.modifySubTitle(str)
                        // Staff count is saved as an Int, unlike the rent, which is saved as a
                        // Double.
                        saveShopState(null, null, null, null, null, mOpenDate, null, null, null, null, str.toInt(), null, null)
                    }
                })

        val monthRentTitle = getString(R.string.store_month_rent_title)
        val monthRentHint = getString(R.string.store_month_rent_hint)
        mMonthRentDialog = InputBottomDialog(this,
                monthRentTitle,
                monthRentHint,
                mBinding?.monthRentSettingButton?.subTitle,
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                object : InputBottomDialog.OnConfirmInterface {
                    override fun confirmClick(str: String) {
                        mBinding?.monthRentSettingButton?.modifySubTitle(str)
                        // The input type allows a decimal point, so an entry such as "12.5" is
                        // saved as the Double 12.5.
                        saveShopState(null, null, null, null, null, mOpenDate, null, null, null, null, null, str.toDouble(), null)
                    }
                })


        initSetting()

        getShopPlanView()

        //营业时间
        businessTimesAdapter = BusinessTimesShowAdapter(this)

        mBinding?.rvShopBusinessTime?.layoutManager = LinearLayoutManager(this)
        mBinding?.rvShopBusinessTime?.adapter = businessTimesAdapter

        getBusinessTime(mCurrentShopId)
        // With state 2 the screen opens with editing turned off.
        if (shopState == 2) {
            changeEditStatus(false)
        }
    }

    private fun modifyManager() {
        // A single-contact picker is opened, and only the first user returned is used.
        ContactManager.openContact(this, "CONTACT_SINGLE", false, false, false, null, object : OnContactResultCallback {
            override fun onResult(type: String, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                // A null or empty selection leaves the manager name and the saved value untouched.
                if (!ListUtils.isEmpty(userList)) {
                    mBinding?.shopSettingButtonStoreManage?.modifySubTitle(userList?.get(0)?.showName)
                    // The user id is sent as a String in the manager slot.
                    saveShopState(null, null, null, null, null, mOpenDate, null, null, null, userList?.get(0)?.id?.toString(), null, null, null)
                }
            }

        })
    }

    /**
     * 获取客户反馈的二维码
     */
    private fun getBarCodeUrl() {
        val params = OkHttpRequestParams(this)

        // Returning before startDialog means no progress dialog is shown when there is no shop
        // data.
        if (mBundleData == null) return

        startDialog(getString(R.string.waiting))
        // The dept id comes from the shop data checked above.
        params.addBodyParameter("deptId", mBundleData?.id!!)

        OkHttpRequest.post("service/getCustomerFeedBackUrl.action", params, object : StringHttpRequestCallback() {
            override fun onStart() {

            }

            override fun onFinish() {
                closeDialog()
            }

            override fun onSuccess(data: String) {
                closeDialog()
                TLog.d(TAG, data)
                val tokener = JSONTokener(data)
                try {
                    val o = tokener.nextValue()
                    val jsonObject = o as JSONObject
                    val errorCode = jsonObject.getString("result")
                    // Only a "result" of "ok" leads anywhere; any other value ends the call
                    // without a message.
                    if ("ok" == errorCode) {
                        val dataJson = jsonObject.getJSONObject("data")
                        val newdata = dataJson.getString("newdata")

                        val mDataManager = DataManager.getInstance()

                        val response = mBundleData
                        // newdata is appended to baseUrl with no separator added.
                        val barCodeUrl = mDataManager?.baseUrl + newdata
                        if (!TextUtils.isEmpty(barCodeUrl)) {
                            val bundle = Bundle()
                            bundle.putString("shop_name", response?.depName)
                            bundle.putString("bar_code_url", barCodeUrl)
                            // The shop name and the joined URL are handed to the barcode screen
                            // under these two keys.
                            readyGo(BarCodeActivity::class.java, bundle)
                        } else {
                            ToastUtil.showToast(this@ShopSettingActivity, getString(R.string.no_query_to_url))
                        }
                        TLog.d(TAG, barCodeUrl)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

        })
    }

}
