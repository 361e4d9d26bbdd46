/*
 * Shows a bottom-anchored dialog with two wheels, one for service kinds and one for the services
 * of the chosen kind, and reports the choice through IWheelCommListener. Scrolling the kind wheel
 * updates categoryId and mContentList and passes them to slide. The service wheel only shows the
 * new list once setDataList installs a fresh adapter. Scrolling the service wheel records a name,
 * price and id, which the confirm button hands to onConfirm before dismissing. Every callback is
 * skipped while the listener is null, so setListener should be called before the user acts.
 */
package com.teldatro.lib_create_order.widget

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.teldatro.lib_create_order.R
import com.teldatro.model.smartworkshop.ServiceContentDetailBean
import com.teldatro.model.smartworkshop.ServiceKindDetailBean
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView
import com.socks.library.KLog

class ServiceKindWheelDialog(private val activity: Activity,
                             private val title: String,
                             private val list: List<ServiceKindDetailBean>,
                             private var mContentList: List<ServiceContentDetailBean>
) : SweetAlertDialog(activity) {
    private lateinit var titleTv: TextView
    private lateinit var wheelView: WheelView
    private lateinit var comfirmTv: TextView
    private lateinit var cancelTv: TextView
    /**
     * Both currentRealValue and currentService are filled from the same serverName, either in the
     * service wheel listener or in the confirm fallback.
     */
    private var currentRealValue: String? = null
    private var currentService: String? = null
    private val mIndex = -1
    private var categoryId: Int = 0
    private var mServiceKindWheelView: WheelView? = null

    //价格
    private var mPrice:Double = 0.0

    //服务id
    private var mServiceId:Int = 0

    //判断是否滑动
    private var mChange : Boolean = false

    private var iWheelCommListener: ServiceKindWheelDialog.IWheelCommListener? = null

    /**
     * Kept as a field so the service wheel listener can pass the selected index to it; setDataList
     * replaces it whenever a new list arrives.
     */
    private var mServiceWheelViewAdapter: ServiceWheelViewAdapter?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are looked up and wired only after super.onCreate, so lateinit fields such as
        // wheelView stay uninitialised until the dialog is created.
        initView()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.view_wheelview_service_kind, null)
        titleTv = inflate.findViewById(R.id.item_custom_list_title_tv)
        wheelView = inflate.findViewById(R.id.wheelview_dialog)
        comfirmTv = inflate.findViewById(R.id.item_custom_list_confirm_tv)
        cancelTv = inflate.findViewById(R.id.item_custom_list_cancel_tv)
        mServiceKindWheelView = inflate.findViewById(R.id.ll_service_content)
        setContentView(inflate)
        // The window is pinned to the bottom at full width, with wrap-content height and a slide
        // style. The attributes are written back with setAttributes so the changes take effect.
        val window = getWindow()
        val attributes = window?.attributes
        attributes?.windowAnimations = com.teldatro.lib_common.R.style.BottomInAndOutStyle

        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(attributes)

        //设置title
        titleTv.text = title

        wheelView.isCyclic=false
        mServiceKindWheelView?.isCyclic=false

        wheelView.visibleItems = 5
        mServiceKindWheelView?.visibleItems = 5
        // The kind wheel is built from the fixed list, while the service wheel starts with the
        // mContentList passed to the constructor.
        wheelView.adapter = CommonWheelAdapter(list)
        mServiceWheelViewAdapter = ServiceWheelViewAdapter(mContentList)
        mServiceKindWheelView?.adapter = mServiceWheelViewAdapter

        wheelView.addChangingListener { wheel, oldValue, newValue ->
            categoryId = list.get(newValue).id
            mContentList = list.get(newValue).workshopServerList
            iWheelCommListener?.slide(categoryId,mContentList)
        }

        mServiceKindWheelView?.addChangingListener { wheel, oldValue, newValue ->

            mServiceWheelViewAdapter?.setData(newValue)

            // Marks that the user picked a service, which turns off the confirm button's fallback
            // to the first entry.
            mChange = true

            currentService = mContentList.get(newValue).serverName // 显示的值
            currentRealValue = mContentList.get(newValue).serverName // 真是值
            mPrice = mContentList.get(newValue).price

            mServiceId = mContentList.get(newValue).id

        }

        comfirmTv.setOnClickListener {

            // If the service wheel was never scrolled and no price is set, confirm falls back to
            // the first service's name, price and id. An empty mContentList makes get(0) throw.
            if(!mChange && mPrice == 0.0){
                currentService = mContentList.get(0).serverName
                currentRealValue = mContentList.get(0).serverName
                mPrice = mContentList.get(0).price
                mServiceId = mContentList.get(0).id
            }

            iWheelCommListener?.onConfirm(currentService, currentRealValue, mPrice, mServiceId)
            this.dismiss()
        }
        cancelTv.setOnClickListener {
            iWheelCommListener?.onCancel()
            this.dismiss()
        }
    }


    open fun setListener(listener: ServiceKindWheelDialog.IWheelCommListener?) {
        this.iWheelCommListener = listener
    }

    /**
     * Resets the service wheel to its first item before installing a new adapter for the given
     * list, so the wheel starts at the top of the new services.
     */
    open fun setDataList(list: List<ServiceContentDetailBean>){
        mContentList = list
        mServiceWheelViewAdapter = ServiceWheelViewAdapter(mContentList)
        mServiceKindWheelView?.setCurrentItem(0)
        mServiceKindWheelView?.adapter = mServiceWheelViewAdapter
    }

    class CommonWheelAdapter(private val list: List<ServiceKindDetailBean>) : WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            return list.get(index).categoryName
        }

        /**
         * Gives the length of the widest label over all kinds; for example, names of 3 and 6
         * characters give 6, and an empty list gives 0.
         */
        override fun getMaximumLength(): Int {
            return list.indices.fold(0) { acc, i -> maxOf(acc, getItem(i).length) }
        }
    }

    class ServiceWheelViewAdapter(private val list:  List<ServiceContentDetailBean>) : WheelAdapter {

        /**
         * Holds the last index reported by the service wheel through setData. getItem returns an
         * empty string when this index is not below the list size, for example 5 on a list of 3.
         */
        private var newIndex: Int = 0

        override fun getItemsCount(): Int {
            return list.size
        }

        override fun getItem(index: Int): String {
            KLog.d("wtx",index)
            if (newIndex == 0) {
                return list[index].serverName
            } else if (newIndex < list.size) {
                return list[index].serverName!!
            } else {
                return ""
            }

        }

        override fun getMaximumLength(): Int {
            return list.indices.fold(0) { acc, i -> maxOf(acc, getItem(i).length) }
        }

        fun setData(newValue: Int) {
            newIndex = newValue
        }

    }

    interface IWheelCommListener {
        fun onConfirm(newServiceKind: String?, currentRealValue: String?, price:Double,serviceId:Int)
        fun onCancel()
        /**
         * Called on each kind-wheel change with the selected kind's id and its service list.
         */
        fun slide(categoryId:Int,list:List<ServiceContentDetailBean>)
    }
}
