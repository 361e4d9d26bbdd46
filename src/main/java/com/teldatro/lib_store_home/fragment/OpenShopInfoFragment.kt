/*
 * Shows a store's opening data as a stack of module views whose set and order come from a menu
 * config list. setChildData stores the config, and initialize hides the date selector and calls
 * refreshData, which asks the presenter to load data for shopId. The presenter answers through
 * getData, which rebuilds llBody from the config and toggles the empty or content state. Every
 * module view gets the shared infoCallback, which routes clicks to open-shop screens with the
 * store id and name.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.teldatro.lib_store_home.callback.OpenShopDataView
import com.teldatro.lib_store_home.callback.OpenShopJumpCallback
import com.teldatro.lib_store_home.databinding.FragmentOpenShopInfoBinding
import com.teldatro.lib_store_home.model.OpenShopDataModel
import com.teldatro.lib_store_home.presenter.OpenShopDataPresenter
import com.teldatro.lib_store_home.widget.OpenShopDataDisplayView
import com.teldatro.lib_store_home.widget.OpenShopFileView
import com.teldatro.lib_store_home.widget.OpenShopTaskView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.base.mvp.BaseMvpFragment

/**
 * 描述：开店数据Fragment
 */
class OpenShopInfoFragment: BaseMvpFragment<OpenShopDataView, OpenShopDataPresenter>, OpenShopDataView {

    // 视图定义
    private lateinit var binding: FragmentOpenShopInfoBinding

    // 创建参数
    private var shopId: Int? = null
    private var shopName: String? = null
    private var config: List<MenuConfigModel>? = null


    // 构造方法
    constructor(): super()
    /**
     * Sets the store id and name that refreshData and every navigation bundle read; the
     * no-argument constructor leaves both null.
     */
    constructor(shopId: Int, shopName: String): this() {
        this.shopId = shopId
        this.shopName = shopName
    }


    override fun createPresenter(): OpenShopDataPresenter = OpenShopDataPresenter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only on the first call, and later calls return the cached
        // rootView, so binding keeps pointing at the views shown.
        if (null == rootView) {
            binding = FragmentOpenShopInfoBinding.inflate(inflater, container, false)
            rootView = binding.root

        }
        return rootView
    }


    /**
     * Data is requested as soon as the view is initialized, so the config should already be set by
     * then.
     */
    override fun initialize() {
        binding.rgDateSelect.visibility = View.GONE
        refreshData()
    }


    override fun forceFetchData() = false


    override fun fetchData() {}


    override fun dealClickAction(v: View?) {}


    fun refreshData() {
        presenter.getData(this, shopId.toString())
    }


    /**
     * Only stores the list and draws nothing; the new config shows on the next getData call.
     */
    fun setChildData(model: List<MenuConfigModel>) {
        config = model
    }


    /**
     * When config is null or empty this returns at once, leaving llBody and the state view
     * unchanged.
     */
    override fun getData(model: OpenShopDataModel?, isSuccess: Boolean) {

        if (!ListUtils.isEmpty(config)) {
            // Clearing first stops repeated callbacks from stacking duplicate module views.
            binding.llBody.removeAllViews()
            config!!.forEach {
                // Only isHidden equal to 1 skips an entry; null or any other value, such as 0,
                // keeps it.
                it.isHidden?.let {
                    if (it == 1) return@forEach
                }
                // Views are added in config order, and a module name not listed here adds nothing.
                when (it.moduleName) {
                    "STORE_OPENING_PROGRESS" -> {
                        binding.llBody.addView(
                            OpenShopDataDisplayView(requireActivity(), it.moduleDesc, model, infoCallback),
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                    "STORE_OPENING_DOCUMENT" -> {
                        binding.llBody.addView(
                            OpenShopFileView(requireActivity(), it.moduleDesc, model, infoCallback),
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                    "STORE_OPENING_TASK" -> {
                        binding.llBody.addView(
                            OpenShopTaskView(requireActivity(), it.moduleDesc, model, infoCallback),
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            }
            // If every entry was hidden or unrecognized, for example a config of two hidden
            // entries, no child is added and the empty state is shown.
            if (binding.llBody.childCount == 0) {
                binding.svState.showEmpty()
            } else {
                binding.svState.showContent()
            }
        }
    }

    /**
     * Click type 0, 1 or 2 opens one of three routes, and any other value does nothing; each route
     * gets STORE_ID as a string and STORE_NAME.
     */
    private val infoCallback = object: OpenShopJumpCallback {
        override fun onItemClick(type: Int) {
            when (type) {
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("STORE_ID", shopId.toString())
                    bundle.putString("STORE_NAME", shopName)
                    bundle.putInt("CURRENT_TAB_INDEX", 0)
                    // This route also gets CURRENT_TAB_INDEX set to 0.
                    OvoRouter.build("/lib_open_shop/OpenShopMainActivity")
                        .with(bundle)
                        .navigation()
                }
                1 -> {
                    val bundle = Bundle()
                    bundle.putString("STORE_ID", shopId.toString())
                    bundle.putString("STORE_NAME", shopName)
                    bundle.putInt("DATA_TYPE", 0)
                    // This route also gets DATA_TYPE set to 0.
                    OvoRouter.build("/lib_open_shop/ShopOpenMoreShopActivity")
                        .with(bundle)
                        .navigation()
                }
                2 -> {
                    val bundle = Bundle()
                    bundle.putString("STORE_ID", shopId.toString())
                    bundle.putString("STORE_NAME", shopName)
                    OvoRouter.build("/lib_open_shop/StoreOpenShopDocumentActivity")
                        .with(bundle)
                        .navigation()
                }
            }
        }
    }

}
