/*
 * Hosts two fragments in a view pager and switches between them with two radio buttons: the module
 * settings page at index 0 and the subscription page at index 1. The menu list arrives through the
 * "data" intent extra and is handed to the subscription fragment before the pager is built.
 * Leaving the screen triggers a save or check step on whichever fragment reports itself visible.
 * When a child screen returns with request code 1000 and RESULT_OK, the activity fetches all
 * business modules again and pushes the one at the returned position into the subscription
 * fragment.
 */
package com.teldatro.lib_store_home.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ActivityShopModuleSubscribeBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import org.json.JSONObject

class StoreModuleSubscribeActivity : ToolbarActivity() {

    /**
     * Created in provideViewBindingView; the rest of the class reads it through safe calls.
     */
    private var mBinding: ActivityShopModuleSubscribeBinding? = null
    private var moduleFragment: ShopModuleSettingFragment? = null
    private var subscribeFragment: StoreSubscribeParentFragment? = null
    /**
     * Stays an empty list when the intent has no "data" extra.
     */
    private var menuModel:MutableList<MenuConfigModel> = mutableListOf()
    /**
     * The order of this list matters: index 0 and index 1 match the currentItem values that the
     * radio listeners set.
     */
    private val fragments = ArrayList<Fragment>()

    override fun provideViewBindingView(): View {
        mBinding = ActivityShopModuleSubscribeBinding.inflate(layoutInflater)
        return mBinding!!.root
    }


    override fun initViews() {
        // This is an unchecked cast, so a serializable extra of another type throws
        // ClassCastException here.
        intent?.getSerializableExtra("data")?.let { 
            this.menuModel = it as MutableList<MenuConfigModel>
        }
        moduleFragment = ShopModuleSettingFragment()
        subscribeFragment = StoreSubscribeParentFragment()
        subscribeFragment?.setMenuModel(this.menuModel)
        fragments.add(moduleFragment!!)
        fragments.add(subscribeFragment!!)
        // Without this privilege the tab switcher is hidden; in this class the page changes only
        // through the radio listeners.
        if (!LoginUtils.isPrivileges("SHOP_MANAGE_OPERATIONAL_DATA")) {
            mBinding?.radioGroup?.visibility = View.GONE
        }
        // Titles pair with the fragments by index, so the string array's order must match the
        // fragments list.
        val mTabTitles: Array<String> = resources.getStringArray(R.array.home_page_subscribe_tab)
        mBinding?.shopViewpager?.adapter = TabPagerAdapter(supportFragmentManager, fragments, mTabTitles)
        mBinding?.shopViewpager?.setScroll(false)


        // A checked button gets dark bold text, and an unchecked one gets grey normal text.
        mBinding?.radioModule?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding?.shopViewpager?.currentItem = 0
                mBinding?.radioModule?.setTextColor(ContextCompat.getColor(this@StoreModuleSubscribeActivity,R.color.text_333333))
                mBinding?.radioModule?.setTextAppearance(R.style.text_bold)
            } else {
                mBinding?.radioModule?.setTextColor(ContextCompat.getColor(this@StoreModuleSubscribeActivity,R.color.color_7F7F7F))
                mBinding?.radioModule?.setTextAppearance(R.style.text_normal)
            }
        }

        mBinding?.radioSubscribe?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding?.shopViewpager?.currentItem = 1
                mBinding?.radioSubscribe?.setTextColor(ContextCompat.getColor(this@StoreModuleSubscribeActivity,R.color.text_333333))
                mBinding?.radioSubscribe?.setTextAppearance(R.style.text_bold)
                // Pending module edits are saved when the user leaves the module tab for the
                // subscription tab.
                if (moduleFragment?.isChanged == true) {
                    moduleFragment?.saveRecentModules()
                }
            } else {
                mBinding?.radioSubscribe?.setTextColor(ContextCompat.getColor(this@StoreModuleSubscribeActivity,R.color.color_7F7F7F))
                mBinding?.radioSubscribe?.setTextAppearance(R.style.text_normal)
            }
        }

        mBinding?.ivBack?.setOnClickListener {  goBack() }
    }

    /**
     * Runs the same save-or-check step as the back icon, then returns false.
     */
    override fun onNavigationClick(): Boolean {
        goBack()
        return false
    }

    /**
     * Each fragment's visibility is checked on its own, so both steps run if both fragments report
     * visible.
     */
    private fun goBack(){
        // 返回时 判断当前 Fragment 是否显示
        if (moduleFragment != null && moduleFragment!!.isVisibleToUser()) {
            moduleFragment?.saveRecentModules()
        }
        if (subscribeFragment != null && subscribeFragment!!.isVisibleToUser()) {
            subscribeFragment?.checkMenuIds()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // "INTENT_FROM" defaults to 0, so a result without that extra refreshes the first
            // menu.
            val position = data?.getIntExtra("INTENT_FROM",0)
            position?.let { getAllMenus(it) }
        }
    }
    /**
     * 获取所有菜单
     */
    private fun getAllMenus(position:Int) {
        OkHttpRequest.get("teldatro-privilege/businessModule/getBusinessModules",
            object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                       // optBoolean yields false when the key is absent, so a response without
                       // "isError" is treated as a success.
                       val isError = JSONObject(result).optBoolean("isError")
                        val data = JSONObject(result).optString("data")
                        if (!isError) {
                            val list = GsonUtils.fromJson<MutableList<MenuConfigModel>>(data,MenuConfigListTypeToken().type)
                            // A null or empty list ends the refresh quietly, with no toast.
                            if (ListUtils.isEmpty(list)){
                                 return
                            }
                            // The position indexes the fetched list; for example, position 2 takes
                            // the third module. If the list is shorter than that, the index
                            // exception falls into the catch below and shows the failure toast.
                            subscribeFragment?.updateParentMenu(position,list!![position])
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast(this@StoreModuleSubscribeActivity,getString(R.string.menu_refresh_fail))
                    }

                }

                // A server-reported error and a transport failure both show the same
                // refresh-failed toast.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        ToastUtil.showToast(this@StoreModuleSubscribeActivity,getString(R.string.menu_refresh_fail))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        ToastUtil.showToast(this@StoreModuleSubscribeActivity,getString(R.string.menu_refresh_fail))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
    override fun addEvents() {

    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}
}
