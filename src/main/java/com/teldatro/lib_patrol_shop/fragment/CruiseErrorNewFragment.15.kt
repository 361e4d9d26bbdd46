package com.teldatro.lib_patrol_shop.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.socks.library.KLog
import java.io.Serializable

/**
 * Created only through the getInstance factories. The item list travels through shared preferences
 * under "cruise_detail_items" rather than through the arguments bundle.
 */
class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(), ICruiseShopView {
    interface ICruiseShopFragmentCallBack {
        fun onFailPictureSuccesss(position: Int, createTime: String)
        fun onClickPhoto(view: View, transform: String, bundle: Bundle)
        fun onQuickPhoto(transform: String, bundle: Bundle)
        fun playHistoryVideo(deviceId: String, startTime: String, endTime: String)
        fun onShowRuleDescription(data: CruiseShopDBviewListObj)
        fun onShowStandardPics(
            dbShopId: String, dbShopName: String, standardBean: ShopStandardBean, standardDesc: String,
            hasIssueLight: Boolean
        )
    }

    private var filePath: String? = null
    private var address: String? = null
    private var checkType = 0
    private var shopId: String? = null
    private var isHistory = false
    private var templateId: String? = null
    private var isTemplate = 0
    private var dataList: MutableList<ElemeGroupedItem>? = null
    private var mShopListObj: ShopListObj? = null
    /**
     * Page type is PAGE_TYPE_FINISH unless the arguments say otherwise.
     */
    private var pageType = PAGE_TYPE_FINISH
    override fun getLayoutId(): Int {
        return R.layout.fragment_cruise_error_new

    }

    override fun bindView(rootView: View) {
       mBinding = FragmentCruiseErrorNewBinding.bind(rootView)
    }

    override fun initPresenter(): CruiseShopPresenter {
       return CruiseShopPresenter()
    }

    override fun initData() {
        super.initData()
        val bundle = arguments
        if (bundle != null) {
            isTemplate = bundle.getInt("INTENT_TAG_TYPE", 0)
            checkType = bundle.getInt("type", 0)
            templateId = bundle.getString("extra_id")
            shopId = bundle.getString("INTENT_SHOP_ID")
            isHistory = bundle.getBoolean("boolean", false)
            pageType = bundle.getInt(EXTRA_KEY_PAGE_TYPE, PAGE_TYPE_FINISH)
            // Address, picture path and shop object are read only for a finished page. An
            // unfinished page leaves them null even when the factory stored them.
            if (pageType == PAGE_TYPE_FINISH) {
                address = bundle.getString("tab_message")
                filePath = bundle.getString("picture")
                mShopListObj = bundle.getSerializable("shop_list") as ShopListObj?
            }
            // This value is always replaced by the shared-preferences list read just below.
            dataList = bundle.getSerializable("list") as MutableList<ElemeGroupedItem>?
        }
        // The list comes from whatever the last factory call stored. The first factory stores
        // "[]", so this yields an empty list. The second stores the caller's items.
        dataList = Gson().fromJson<MutableList<ElemeGroupedItem>>(SPUtils.getInstance(requireContext()).getString("cruise_detail_items", ""),
            object : TypeToken<MutableList<ElemeGroupedItem>>() {}.type
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initView(view: View?) {

    }



    override fun subscribeUi() {

    }

    override fun activityView(): View? {
        return null
    }

    /**
     * PAGE_TYPE_FINISH (0) and PAGE_TYPE_UNFINISH (1) select which address, picture and shop
     * arguments initData reads.
     */
    companion object {
        val EXTRA_KEY_PAGE_TYPE = "EXTRA_KEY_PAGE_TYPE"
        val PAGE_TYPE_FINISH = 0
        val PAGE_TYPE_UNFINISH = 1
        @JvmStatic
        fun getInstance(
            context: Context,
            isTemplate: Int,
            templateId: String?,
            isHistory: Boolean,
            mShopListObj: ShopListObj?,
            parentList: List<SubscribeEntity>?,
            address: String?,
            filePath: String?,
            taskId: String?,
            shopId: String?,
            checkType: Int,
            pageType: Int = PAGE_TYPE_FINISH
        ): CruiseErrorNewFragment {
            val fragment = CruiseErrorNewFragment()
            val bundle = Bundle()
            bundle.putInt("INTENT_TAG_TYPE", isTemplate)
            bundle.putInt("type", checkType)
            bundle.putString("id", taskId)
            bundle.putString("extra_id", templateId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            bundle.putBoolean("boolean", isHistory)
            bundle.putString("tab_message", address)
            bundle.putString("picture", filePath)
            bundle.putSerializable("shop_list", mShopListObj)
            bundle.putSerializable("list", parentList as Serializable?)
            bundle.putInt(EXTRA_KEY_PAGE_TYPE, pageType)
            // Overwrites any items left by the other factory, so this fragment starts from an
            // empty list.
            SPUtils.getInstance(context).put("cruise_detail_items", "[]")
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Stores no page type, template flag or history flag, so initData falls back to
         * PAGE_TYPE_FINISH, 0 and false.
         */
        @JvmStatic
        fun getInstance(
            context: Context,
            taskId: String?,
            shopId: String?,
            checkType: Int,
            is_operate: Boolean?,
            dataList: MutableList<ElemeGroupedItem>?
        ): CruiseErrorNewFragment {
            KLog.i("CruiseErrorFragment", "CruiseErrorFragment getInstance is_operate:$is_operate ,shopId:$shopId")
            val fragment = CruiseErrorNewFragment()
            val bundle = Bundle()
            bundle.putInt("type", checkType)
            bundle.putString("id", taskId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            // A null is_operate is stored as true.
            bundle.putBoolean("is_operate", is_operate ?: true)
            // The item list goes to shared preferences as JSON instead of the arguments bundle
            val gson = Gson()
            val dataString = gson.toJson(dataList)
            // A later getInstance call replaces this value before any earlier fragment reads it in
            // initData.
            SPUtils.getInstance(context).put("cruise_detail_items", dataString)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
