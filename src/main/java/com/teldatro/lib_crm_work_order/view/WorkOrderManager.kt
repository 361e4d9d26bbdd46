/*
 * Launches the work-order picker screens and passes each caller's result callback along through
 * shared state. Every open method first stores its callback in one of the public nullable fields
 * of this singleton, then builds an Intent, packs the request parameters into a Bundle and starts
 * the screen. Each field holds one callback, so a second open call of the same kind replaces the
 * first caller's callback before any result comes back. Store, product and supplier selection all
 * start the same screen and differ only in the extras sent and in the callback field filled.
 */
package com.teldatro.lib_crm_work_order.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.teldatro.lib_crm_work_order.ui.activity.CrmSelectShopActivity
import com.teldatro.lib_crm_work_order.ui.activity.CurrentGroupUserListActivity
import com.teldatro.lib_crm_work_order.ui.activity.EnterpriseListActivity
import com.teldatro.lib_crm_work_order.ui.activity.OrderDictActivity
import com.teldatro.lib_crm_work_order.ui.activity.StoresListActivity
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicProductInfo
import com.teldatro.model.crmworkorder.DynamicSupplierInfo
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.model.crmworkorder.StoresBean

object WorkOrderManager {
    /**
     * This is a process-wide slot that is read outside this object. It stays null until
     * openEnterprise runs, and no code here ever clears it.
     */
    var enterpriseCallback: OnEnterpriseCallback? = null

    var userCallback: OnGroupUserCallback? = null

    var storesCallback: OnStoresCallback? = null

    var selectStoreCallback: SelectStoreCallback? = null

    var selectProductCallback: SelectProductCallback? = null

    var selectSupplierCallback: SelectSupplierCallback? = null

    var dictCallback: OnDictCallback? = null


    /**
     * 选择企业
     */
    fun openEnterprise(context: Context, callback: OnEnterpriseCallback) {
        // The callback is assigned before startActivity, so the field is already set when the
        // launched screen starts.
        enterpriseCallback = callback
        context.startActivity(Intent(context, EnterpriseListActivity::class.java))
    }

    /**
     * 选择用户
     */
    fun openSelectGroupUser(context: Context, callback: OnGroupUserCallback) {
        userCallback = callback
        context.startActivity(Intent(context, CurrentGroupUserListActivity::class.java))
    }

    /**
     * 选择门店
     */
    fun openStores(context: Context, groupId: Int, callback: OnStoresCallback) {
        storesCallback = callback
        val intent = Intent(context, StoresListActivity::class.java)
        val bundle = Bundle()
        // The group id goes under the key "id", the same key the select methods below use for
        // their group id.
        bundle.putInt("id", groupId)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 选择门店
     */
    fun openSelectStores(
        context: Context, callback: SelectStoreCallback, tag: String, groupId: Int?, selectType: Int,
        formType: String
    ) {
        selectStoreCallback = callback
        // Store, product and supplier selection all use CrmSelectShopActivity. On this side, only
        // the callback field set just above tells the three kinds apart.
        val intent = Intent(context, CrmSelectShopActivity::class.java)
        val bundle = Bundle()
        bundle.putString("extra_id", tag)
        // A null groupId leaves the "id" key out of the extras entirely instead of storing a
        // placeholder value.
        if (groupId != null) {
            bundle.putInt("id", groupId)
        }
        bundle.putInt("type", selectType)
        bundle.putString("INTENT_KEY_STRING_FORM_TYPE", formType)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 选择产品
     */
    fun openSelectProduct(
        context: Context, callback: SelectProductCallback, tag: String, groupId: Int, selectType: Int,
        formType: String, id: Int
    ) {
        selectProductCallback = callback
        val intent = Intent(context, CrmSelectShopActivity::class.java)
        val bundle = Bundle()
        bundle.putString("extra_id", tag)
        bundle.putInt("id", groupId)
        // Product and supplier picks also send id under a separate transit key, while store picks
        // send none.
        bundle.putInt("INTENT_KEY_INT_TRANSIT_ID", id)
        bundle.putInt("type", selectType)
        bundle.putString("INTENT_KEY_STRING_FORM_TYPE", formType)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 选择供应商
     */
    fun openSelectSupplier(
        context: Context, callback: SelectSupplierCallback, tag: String, groupId: Int, selectType: Int,
        formType: String, id: Int
    ) {
        selectSupplierCallback = callback
        val intent = Intent(context, CrmSelectShopActivity::class.java)
        val bundle = Bundle()
        bundle.putString("extra_id", tag)
        bundle.putInt("id", groupId)
        bundle.putInt("INTENT_KEY_INT_TRANSIT_ID", id)
        bundle.putInt("type", selectType)
        bundle.putString("INTENT_KEY_STRING_FORM_TYPE", formType)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * 选择字典项
     */
    fun openDict(context: Context, type: String, dictBeans: List<DictBean>, callback: OnDictCallback) {
        dictCallback = callback
        val intent = Intent(context, OrderDictActivity::class.java)
        val bundle = Bundle()
        bundle.putString("type", type)
        // Precondition: dictBeans must really be an ArrayList, because the cast fails at run time
        // for any other List implementation.
        bundle.putParcelableArrayList("list", dictBeans as ArrayList<DictBean>)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }


    /**
     * 企业回调
     */
    interface OnEnterpriseCallback {
        fun onResult(bean: EnterpriseBean)
    }

    /**
     * 用户回调
     */
    interface OnGroupUserCallback {
        fun onResult(bean: CrmCustomerInfo)
    }

    /**
     * 门店回调
     */
    interface OnStoresCallback {
        fun onResult(bean: StoresBean)
    }

    /**
     * 选门店
     */
    interface SelectStoreCallback {
        fun onResult(bean: DynamicDeptInfo, tag: String)
    }

    /**
     * 选产品
     */
    interface SelectProductCallback {
        fun onResult(bean: DynamicProductInfo, tag: String, needClear: Boolean)
    }

    /**
     * 选供应商
     */
    interface SelectSupplierCallback {
        fun onResult(bean: DynamicSupplierInfo, tag: String, needClear: Boolean)
    }

    /**
     * 字典回调
     */
    interface OnDictCallback {
        fun onResult(bean: DictBean)
    }
}
