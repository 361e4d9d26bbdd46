/*
 * Draws the store manager's phone row and turns a tap on it into a phone call request through
 * HomeClickListener. setPhoneNum stores the number, and convert shows either that number or the
 * handover_null text when it is empty. The click handler reads the field at tap time, so a later
 * setPhoneNum changes what a tap passes even before the row is redrawn.
 */
package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.view.View
import android.widget.TextView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.utils.StringUtils
import com.tencent.bugly.crashreport.CrashReport
import com.zhy.adapter.recyclerview.base.ViewHolder

class ShopManagerDelegate : StoreCommonDelegate {

    private var phoneNum: TextView? = null
    private var clickListener: HomeClickListener? = null
    private var num: String? = null

    constructor(context: Context, clickListener: HomeClickListener) : super(context) {
        this.clickListener = clickListener
    }

    override fun getContentView(): Int = R.layout.item_shop_manager

    /**
     * Only the item with id 9 uses this delegate.
     */
    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 9
    }

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try {
            phoneNum = holder.getView(R.id.item_manager_phone)
            if (phoneNum != null) {
                phoneNum!!.setText(if (StringUtils.isEmpty(num)) context?.getString(R.string.handover_null) else num)
            }
            if (phoneNum != null) {
                // An empty or null number makes the tap do nothing. Otherwise onPhoneClick
                // receives the number, and any exception it throws is logged and reported instead
                // of escaping the click handler.
                phoneNum!!.setOnClickListener(View.OnClickListener {
                    if (!StringUtils.isEmpty(
                            num
                        )
                    ) {
                        try {
                            num?.let { clickListener!!.onPhoneClick(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            CrashReport.postCatchedException(e)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
    }

    fun setPhoneNum(num: String?) {
        this.num = num
    }
}
