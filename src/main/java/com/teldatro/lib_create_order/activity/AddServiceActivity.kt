/*
 * Lets the user build a list of service line items for a work order and submit them. initViews
 * binds the views, shows one placeholder row and requests service kinds for the department. The
 * getServiceKindSuccess callback then requests discounts, and the two result lists feed the wheel
 * dialogs. Adapter callbacks edit rows in mBeanList and refresh the adapter, which must stay
 * index-aligned with that list. The create button turns each row into a GetOrderResultBean and
 * submits them through the presenter; on success the activity finishes with RESULT_OK, and
 * isOnClick blocks repeat submissions until a failure, a validation stop or onResume clears it.
 */
package com.teldatro.lib_create_order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_create_order.R
import com.teldatro.lib_create_order.adapter.ContinueAddServiceAdapter
import com.teldatro.lib_create_order.iview.IDiscountView
import com.teldatro.lib_create_order.presenter.DiscountPresenter
import com.teldatro.lib_create_order.widget.DisCountWheelDialog
import com.teldatro.lib_create_order.widget.ServiceKindWheelDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.smartworkshop.ContinueAddServiceBean
import com.teldatro.model.smartworkshop.DiscountDetailBean
import com.teldatro.model.smartworkshop.GetOrderResultBean
import com.teldatro.model.smartworkshop.ServiceContentDetailBean
import com.teldatro.model.smartworkshop.ServiceKindDetailBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.LiveListDividerItemDecoration

import java.text.DecimalFormat
import java.util.Locale

class AddServiceActivity : BaseMvpActivity<IDiscountView, DiscountPresenter>(), IDiscountView {


    /**
     * Department id from the intent extras, passed to the presenter for both the service-kind and
     * the discount requests; it stays 0 if the extra is absent.
     */
    private var mDepId = 0
    lateinit var llRecyclerView: RecyclerView
    private var mOrderId = 0
    /**
     * Guard against double submission: set when the create button starts a submission, and cleared
     * by a validation failure, getAddServiceFailed or onResume.
     */
    private var isOnClick = false

    lateinit var flContinueAddService: FrameLayout
    lateinit var llCancelService: Button
    lateinit var llCreateService: Button

    private var mContinueAddServiceAdapter: ContinueAddServiceAdapter? = null

    /**
     * Rows being edited; positions reported by the adapter callbacks are used directly as indices
     * here, so every add and remove is applied to both this list and the adapter.
     */
    private val mBeanList: MutableList<ContinueAddServiceBean> = mutableListOf()


    private var mCommonWheelDialog: DisCountWheelDialog? = null
    private var mKindWheelDialog: ServiceKindWheelDialog? = null

    /**
     * Discounts from the presenter, with an extra entry named not_attend always inserted at index
     * 0 by getDiscountSuccess.
     */
    private var mDiscountDetailBeanList: MutableList<DiscountDetailBean> = mutableListOf()
    private var mKindDetailBeans: MutableList<ServiceKindDetailBean> = mutableListOf()
    /**
     * Service contents of the currently selected kind; initially the first kind's list, and
     * replaced when the kind wheel slides.
     */
    private var mContentDetailBeansList: List<ServiceContentDetailBean> = mutableListOf()
    /**
     * Rebuilt from scratch on every submission attempt.
     */
    private val mResultBeanList: MutableList<GetOrderResultBean> = mutableListOf()


    override fun createPresenter(): DiscountPresenter {
        return DiscountPresenter()
    }


    override fun provideContentViewId(): Int {
        return R.layout.activity_add_service
    }

    override fun initViews() {
        setTitle(R.string.add_service)
        findViewById()
        initAdapter()
        // Starts the load chain: the kind callback in turn requests discounts, so both dialogs
        // only have data after both replies.
        presenter?.getServerKindName(this, mDepId)

        //添加服务
        flContinueAddService.setOnClickListener {
            // Placeholder texts act as sentinels: the create button compares serviceDiscountName
            // and serviceItems against these same strings to detect untouched fields.
            val bean = ContinueAddServiceBean()
            bean.serviceDiscountName = mContext.getString(R.string.not_attend)
            bean.serviceItems = mContext.getString(R.string.service_content_name)
            bean.serviceUnit = mContext.getString(R.string.service_line)
            bean.serviceMoney = mContext.getString(R.string.service_line)
            // The row is appended at the same index in the adapter and in mBeanList so later
            // positions match, then the list scrolls to the new last row.
            mContinueAddServiceAdapter!!.addItem(mBeanList.size, bean)
            mBeanList.add(mBeanList.size, bean)
            llRecyclerView.smoothScrollToPosition(mBeanList.size - 1)
        }

        //创建服务
        llCreateService.setOnClickListener {
            if (!isOnClick) {
                isOnClick = true
                mResultBeanList.clear()
                for (bean in mBeanList) {
                    val resultBean = GetOrderResultBean()
                    // A row still showing not_attend gets discount "100" and no discount name on
                    // its result bean.
                    if (bean.serviceDiscountName == mContext.getString(R.string.not_attend)) {
                        bean.serviceDiscount = "100"
                    } else {
                        resultBean.setDiscount_name(bean.serviceDiscountName)
                    }
                    // One row without a chosen service aborts the whole submission and re-enables
                    // the button; partly built results are discarded by the clear on the next
                    // attempt.
                    if (bean.serviceItems == mContext.getString(R.string.service_content_name)) {
                        isOnClick = false
                        ToastUtil.showToast(this, mContext.getString(R.string.no_service_items))
                        return@setOnClickListener
                    }
                    // Row strings are parsed here; for a row whose service was picked, onConfirm
                    // set quantity "1" and unit and money from the price, e.g. 25.0 gives "25.0".
                    resultBean.setAmount(bean.serviceQuantity.toInt())
                    resultBean.setDiscount_rate(bean.serviceDiscount.toDouble())
                    resultBean.setPrice(bean.serviceUnit.toDouble())
                    resultBean.setServerId(bean.serviceId)
                    resultBean.setOrderId(mOrderId)
                    resultBean.setTotal(bean.serviceMoney.toDouble())
                    mResultBeanList.add(resultBean)
                }
                presenter?.getAddService(this, mResultBeanList)
            }
        }

        //返回上一页
        llCancelService.setOnClickListener {
            finish()
        }
    }

    private fun findViewById() {
        llRecyclerView = findViewById(R.id.ll_recycler_view)
        flContinueAddService = findViewById(R.id.fl_continue_add_service)
        llCancelService = findViewById(R.id.ll_cancel_service)
        llCreateService = findViewById(R.id.ll_create_service)
    }

    /**
     * Both extras default to 0 when missing, as Bundle.getInt does.
     */
    override fun getIntentData(bundle: Bundle) {
        mDepId = bundle.getInt("SMART_WORK_DEP_ID")
        mOrderId = bundle.getInt("WORK_ORDER")
    }

    private fun initAdapter(){

        mContinueAddServiceAdapter =  ContinueAddServiceAdapter(this)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        val decoration = LiveListDividerItemDecoration(
                this, R.color.divider_f2f2f2, R.dimen.handover_small_icon_size)
        llRecyclerView.addItemDecoration(decoration)
        llRecyclerView.setLayoutManager(manager)
        llRecyclerView.setAdapter(mContinueAddServiceAdapter)

        // The screen starts with exactly one placeholder row, built the same way as rows added
        // later.
        val bean = ContinueAddServiceBean()
        bean.serviceDiscountName = mContext.getString(R.string.not_attend)
        bean.serviceItems = mContext.getString(R.string.service_content_name)
        bean.serviceUnit = mContext.getString(R.string.service_line)
        bean.serviceMoney = mContext.getString(R.string.service_line)
        mBeanList.add(bean)
        mContinueAddServiceAdapter?.setList(mBeanList)
        mContinueAddServiceAdapter?.setOnItemDelete(object: ContinueAddServiceAdapter.OnItemCallback {


            override fun selectDiscountDialog(position: Int) {
                // Without loaded discounts the dialog is not opened and only a toast is shown.
                if (ListUtils.isEmpty(mDiscountDetailBeanList)) {
                    ToastUtil.showToast(this@AddServiceActivity, mContext.getString(R.string.not_have_service_discount))
                    return
                }
                val string1 = mContext.getString(R.string.discount_select)
                mCommonWheelDialog = DisCountWheelDialog(this@AddServiceActivity, string1,
                        mDiscountDetailBeanList)
                mCommonWheelDialog?.setListener(object : DisCountWheelDialog.IWheelCommListener{
                    override fun onCancel() {
                    }

                    override fun onConfirm(newDiscountRate: Int, currentDiscountRate: Int, newDiscount: String?, currentRealValue: String?) {
                        // When newDiscountRate is 0 the rate of list entry 0, the inserted
                        // not_attend entry, is stored; otherwise the dialog's currentDiscountRate
                        // is stored as text.
                        if (newDiscountRate == 0) {
                            mBeanList[position].serviceDiscount = mDiscountDetailBeanList[0]
                                    .discountRate.toString()
                        } else {
                            mBeanList[position].serviceDiscount = currentDiscountRate.toString()
                        }
                        // A blank newDiscount likewise falls back to the name of entry 0;
                        // otherwise currentRealValue becomes the row's discount name.
                        if (StringUtils.isBlank(newDiscount)) {
                            mBeanList[position].serviceDiscountName = mDiscountDetailBeanList[0]
                                    .discountName
                        } else {
                            mBeanList[position].serviceDiscountName = currentRealValue
                        }
                        mContinueAddServiceAdapter?.refreshList(mBeanList)
                    }
                })
                mCommonWheelDialog?.show()

            }

            override fun selectServiceKindDialog(position: Int) {

                // Without content for the current kind the dialog is not opened.
                if (ListUtils.isEmpty(mContentDetailBeansList)) {
                    ToastUtil.showToast(this@AddServiceActivity, mContext.getString(R.string.not_have_service_discount))
                    return
                }

                val string1 = mContext.getString(R.string.select_service_name)
                mKindWheelDialog = ServiceKindWheelDialog(this@AddServiceActivity,
                        string1, mKindDetailBeans, mContentDetailBeansList)
                mKindWheelDialog?.setListener(object: ServiceKindWheelDialog.IWheelCommListener {
                    override fun onCancel() {
                    }

                    // Called when the kind wheel changes category: the content list is swapped for
                    // that category's list, or for the first kind's list when the new one is
                    // empty, and pushed back into the dialog.
                    override fun slide(categoryId: Int, list: List<ServiceContentDetailBean>) {
                        mContentDetailBeansList = if (!ListUtils.isEmpty(list)) {
                            list!!
                        } else {
                            mKindDetailBeans[0].workshopServerList!!
                        }
                        mKindWheelDialog?.setDataList(mContentDetailBeansList)
                    }

                    override fun onConfirm(newServiceKind: String?, currentRealValue: String?, price: Double, serviceId: Int) {
                        // A blank newServiceKind selects the first content entry's name; otherwise
                        // currentRealValue is used.
                        if (StringUtils.isBlank(newServiceKind)) {
                            mBeanList[position].serviceItems = mContentDetailBeansList[0].serverName.toString()
                        } else {
                            mBeanList[position].serviceItems = currentRealValue
                        }
                        // Choosing a service resets the row: quantity becomes "1" and money equals
                        // the unit price, e.g. price 25.0 gives unit "25.0" and money "25.0".
                        mBeanList[position].serviceId = serviceId
                        mBeanList[position].serviceUnit = price.toString()
                        mBeanList[position].serviceQuantity = "1"
                        mBeanList[position].serviceMoney = price.toString()
                        mContinueAddServiceAdapter?.refreshList(mBeanList)
                        // Reloads kinds, and through their callback the discounts, which also
                        // resets mContentDetailBeansList to the first kind's contents.
                        presenter?.getServerKindName(this@AddServiceActivity, mDepId)
                    }
                })
                mKindWheelDialog?.show()

            }

            override fun setServiceMount(content: String, position: Int) {
            }

            override fun removeItems(position: Int) {
                // Removed from both the backing list and the adapter at the same position to keep
                // them aligned.
                mBeanList.removeAt(position)
                mContinueAddServiceAdapter?.removeItem(position)
            }


        })
    }

    /**
     * Amounts under 1000 get two decimals, e.g. 12.3 becomes "12.30"; larger ones get grouping,
     * e.g. 1234.5 becomes "1,234.50" with the default locale's separators.
     */
    private fun setFormatString(content: Double): String {
        return if (content < 1000.0) {
            String.format(Locale.getDefault(), "%.2f", content)
        } else {
            val format = DecimalFormat("#,###.00")
            format.format(content)
        }
    }

    override fun getDiscountSuccess(list: List<DiscountDetailBean>) {
        // An empty reply leaves any previously loaded discounts in place.
        if (ListUtils.isEmpty(list)) {
            ToastUtil.showToast(this, mContext.getString(R.string.not_have_service_discount))
            return
        }

        val bean = DiscountDetailBean()
        bean.setDiscountName(mContext.getString(R.string.not_attend))

        // The list is replaced, not appended to, and the not_attend entry is put first so index 0
        // is always the no-discount choice.
        mDiscountDetailBeanList.clear()
        mDiscountDetailBeanList.addAll(list!!)
        mDiscountDetailBeanList.add(0, bean)

    }

    override fun getFailed(msg: String?) {
        ToastUtil.showToast(this, mContext.getString(R.string.get_discount_failed))
    }

    override fun getServiceKindSuccess(list: List<ServiceKindDetailBean>) {
        // An empty reply keeps the previous kinds; contents are taken from the first kind only
        // when it has any.
        if (!ListUtils.isEmpty(list)) {
            mKindDetailBeans.clear()
            mKindDetailBeans.addAll(list!!)
            if (!ListUtils.isEmpty(list[0].workshopServerList)) {
                mContentDetailBeansList = mKindDetailBeans[0].workshopServerList
            }
        }
        // Discounts are requested after every successful kind reply, empty or not.
        presenter?.getDiscountResult(this, mDepId)
    }

    override fun getServiceKindFailed(msg: String?) {
        ToastUtil.showToast(this, mContext.getString(R.string.get_service_kind_failed))
    }

    override fun getServerContentSuccess(list: List<ServiceContentDetailBean>) {

    }

    override fun getAddServiceSuccess() {
        // Signals the caller that services were added before closing.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun getAddServiceFailed(msg: String?) {
        // Re-enables the create button so the user can retry.
        isOnClick = false
        ToastUtil.showToast(this, mContext.getString(R.string.add_service_failed))
    }





    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {
    }

    override fun onClick(v: View) {
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen always re-enables submission.
        isOnClick = false
    }




}
