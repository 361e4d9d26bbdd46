/*
 * A product picker for one top-level type of a contract's price: it lists products, filters them
 * by first-level category and search text, edits each choice in a dialog and shows a running
 * total. After views are bound, the presenter loads the category tree into setCateList, which then
 * asks for the product list that setProductList stores and filters. Chosen products live in
 * selectProductMap, keyed by product id. The product dialog, the shopping-car dialog and
 * calculatedTotalPrice all share this map. A removed product stays in the map with a null value
 * and adds nothing to the total.
 */
package com.teldatro.crm.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmPriceCateAdapter
import com.teldatro.crm.adapter.CrmPriceProductListAdapter
import com.teldatro.crm.dialog.CrmProductSelectDailog
import com.teldatro.crm.dialog.CrmShopCarDialog
import com.teldatro.crm.iview.ICrmCreateContractPriceView
import com.teldatro.crm.presenter.CrmCreateContractPricePresenter
import com.teldatro.model.crm.CrmCateBean
import com.teldatro.model.crm.CrmProductListBean
import com.teldatro.model.crm.CrmSubmitProductBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic

class CrmCreateContractPriceFragment : BaseMvpFragment<ICrmCreateContractPriceView, CrmCreateContractPricePresenter>(), ICrmCreateContractPriceView {

    /**
     * Reads 0 when no arguments exist; the dialogs get the flag as the boolean isNormalContract ==
     * 0.
     */
    val isNormalContract: Int
        get() = arguments?.getInt("isNormalContract") ?: 0


    companion object {
        /**
         * initView compares currentType against these three values; any other value leaves the
         * title and carRemark unset.
         */
        private const val TYPE_SERVICE = 1
        private const val TYPE_BUILD = 2
        private const val TYPE_DEVICE = 4

        /**
         * 价格定制的fragment创建
         * @param type          显示哪一类产品
         * @param isCreateNew   是否是新建 1-新建  2-编辑
         */
        @JvmStatic
        fun getInstance(type: Int, isCreateNew: Int, isNormalContract: Int, crmContractDetailBean: CrmContractDetailBean?): CrmCreateContractPriceFragment {
            val crmCreateContractPriceFragment: CrmCreateContractPriceFragment = CrmCreateContractPriceFragment()
            // All four inputs go into the arguments bundle, and the getters in this class read
            // them back on every access instead of caching them; the contract bean must be
            // Serializable to fit.
            crmCreateContractPriceFragment.arguments = Bundle().apply {
                putInt("currentType", type)
                putInt("isCreateNew", isCreateNew)
                putInt("isNormalContract", isNormalContract)
                putSerializable("crmContractDetailBean", crmContractDetailBean)
            }
            return crmCreateContractPriceFragment
        }
    }


    private lateinit var cateRecyclerView: RecyclerView
    private var crmPriceCateAdapter: CrmPriceCateAdapter? = null
    private lateinit var productListRecyclerView: RecyclerView
    private var crmPriceProductListAdapter: CrmPriceProductListAdapter? = null
    private var currentSelectCate = 0      //当前的一级目录 类型
    private lateinit var searchEt: EditText
    private lateinit var stateView: StateView
    /**
     * Falls back to TYPE_DEVICE when there are no arguments or the key is absent.
     */
    val currentType: Int          //当前页面的类型 1-服务 2-施工 4-硬件
        get() = arguments?.getInt("currentType", TYPE_DEVICE) ?: TYPE_DEVICE
    private var currentSearchContent = ""  //当前搜索框的内容
    private lateinit var allMoneyTitleTv: TextView
    private lateinit var allMoneyTv: TextView
    private var allProductList //服务器返回的产品列表
            : List<CrmProductListBean.CrmProductBean?>? = null
    private val crmContractDetailBean: CrmContractDetailBean? //合同详情数据
        get() = arguments?.getSerializable("crmContractDetailBean") as? CrmContractDetailBean
    /**
     * Null values mark products removed in the shopping car; the map itself is handed to
     * CrmShopCarDialog.
     */
    val selectProductMap: MutableMap<Int, CrmSubmitProductBean?> = HashMap() //保存所有勾选过的产品

    /**
     * initView sets the default remark for the page type; only a non-null remark from the shopping
     * car replaces it.
     */
    var carRemark = "" //购物车的备注
        private set
    private val isCreateNew: Int //是否是新建合同  1- 新建  2- 编辑
        get() = arguments?.getInt("isCreateNew") ?: 0
    private lateinit var shopCarLl: LinearLayout

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_create_price
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        // addEvent must run first because initView uses the lateinit views it binds; the reverse
        // order throws UninitializedPropertyAccessException.
        addEvent()
        initView()
    }

    private fun initView() {
        when (currentType) {
            TYPE_SERVICE -> {
                allMoneyTitleTv.setText(getString(R.string.crm_contract_service_price) + ":")
                carRemark = activity!!.getString(R.string.crm_contract_service_remark)
            }
            TYPE_BUILD -> {
                allMoneyTitleTv.setText(getString(R.string.crm_contract_build_price) + ":")
                carRemark = activity!!.getString(R.string.crm_contract_build_remark)
            }
            TYPE_DEVICE -> {
                allMoneyTitleTv.setText(getString(R.string.crm_contract_device_price) + ":")
                carRemark = activity!!.getString(R.string.crm_contract_device_remark)
            }
        }
        // Starts at ￥0 with the empty state until a filtered product list arrives.
        allMoneyTv.setText("￥0")
        stateView.showEmpty()
        cateRecyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        productListRecyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // A category tap only changes the filter key and re-filters the cached list; no new
        // request is made.
        crmPriceCateAdapter = CrmPriceCateAdapter(activity, object : CrmPriceCateAdapter.CrmCateCallback {
            override fun onItemtSelect(cate: Int) {
                currentSelectCate = cate
                sortProductList()
            }
        })
        cateRecyclerView.adapter = (crmPriceCateAdapter)
        crmPriceProductListAdapter = CrmPriceProductListAdapter(requireActivity(), currentType, object : CrmPriceProductListAdapter.CrmProductListCallback {
            override fun onProductSelect(data: CrmProductListBean.CrmProductBean) {
                var bean: CrmSubmitProductBean
                // An already chosen product reopens with its saved bean so earlier edits stay;
                // otherwise a new bean is built from the product's fields plus fixed defaults.
                if (selectProductMap[data.id] != null) {
                    bean = selectProductMap[data.id]!!
                } else {
                    bean = CrmSubmitProductBean(data.id, data.top_type, data.first_type, data.sencond_type, data.product_name, data.brand, data.spec, 1, data.unit_price, 1F, data.unit, data.unit, data.unit_price, 1F, 0F, data.remark)
                }
                CrmProductSelectDailog(activity!!, isNormalContract == 0, bean, object : CrmProductSelectDailog.CrmProductCallBack {
                    override fun productSelect(bean: CrmSubmitProductBean?) {
                        // Stores the confirmed bean under its id, replacing any earlier entry, and
                        // recomputes the total; a null bean throws here.
                        selectProductMap[bean!!.id] = bean
                        calculatedTotalPrice()
                    }
                }).showDialog()
            }

        })
        productListRecyclerView.adapter = (crmPriceProductListAdapter)
        // Starts the load chain: categories first, then products once setCateList runs.
        presenter!!.queryProductTypesToTree(activity, this, currentType)
        // With isCreateNew equal to 1, crmContractDetailBean must be non-null or the !! throws;
        // products whose top_type matches this page are preloaded into the map.
        if (isCreateNew == 1) {
            if (!ListUtils.isEmpty(crmContractDetailBean!!.products))
            //已存在的产品列表
                for (bean in crmContractDetailBean!!.products) {
                    if (bean.top_type == currentType) selectProductMap[bean.id] = bean
                }
            // Shows the stored contract price for this type rather than summing the preloaded
            // products; the sum replaces it after the first change.
            if (currentType == TYPE_DEVICE) allMoneyTv.setText("￥" + crmContractDetailBean!!.price_hard)
            if (currentType == TYPE_SERVICE) allMoneyTv.setText("￥" + crmContractDetailBean!!.price_platform)
            if (currentType == TYPE_BUILD) allMoneyTv.setText("￥" + crmContractDetailBean!!.price_construction)
        }
    }

    private fun addEvent() {
        cateRecyclerView = rootView.findViewById(R.id.recyclerview_crm_price_cate) as RecyclerView
        productListRecyclerView = rootView.findViewById(R.id.recyclerview_crm_price_productlist) as RecyclerView
        searchEt = rootView.findViewById(R.id.et_crm_create_search) as EditText
        stateView = rootView.findViewById(R.id.stateview) as StateView
        allMoneyTitleTv = rootView.findViewById(R.id.tv_crm_create_all_money_title) as TextView
        allMoneyTv = rootView.findViewById(R.id.tv_crm_create_all_money) as TextView
        shopCarLl = rootView.findViewById(R.id.ll_crm_price_shopcar) as LinearLayout
        shopCarLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog gets the live map and current remark; its callbacks write back into
                // the same map and then refresh the total.
                CrmShopCarDialog(activity!!, selectProductMap, currentType, isNormalContract == 0, carRemark, object : CrmShopCarDialog.CrmShopCarCallback {
                    override fun onConfirm(map: Map<Int, CrmSubmitProductBean?>?, remark: String?) {
                        if (remark != null) {
                            carRemark = remark
                        }
                        if (map != null) {
                            // Returned entries are merged in, so keys missing from the returned
                            // map keep their current values.
                            for ((key, value) in map) selectProductMap[key] = value
                        }
                        calculatedTotalPrice()
                    }

                    override fun clearCar() {
                        selectProductMap.clear()
                        calculatedTotalPrice()
                    }

                    override fun onRemoveProduct(bean: CrmSubmitProductBean?) {
                        // The key stays with a null value, which calculatedTotalPrice skips.
                        selectProductMap[bean!!.id] = null
                        calculatedTotalPrice()
                    }

                }).showDialog()
            }
        })
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Every edit trims characters up to space and re-filters at once.
                currentSearchContent = s.toString().trim { it <= ' ' }
                sortProductList()
            }
        })
    }

    override fun dealClickAction(v: View) {}
    override fun fetchData() {}
    override fun createPresenter(): CrmCreateContractPricePresenter {
        return CrmCreateContractPricePresenter()
    }

    override fun setCateList(list: List<CrmCateBean?>?) {
        // The first category becomes the default filter; with an empty list, currentSelectCate
        // keeps its last value, 0 at first.
        if (!ListUtils.isEmpty(list)) currentSelectCate = list!![0]!!.id
        crmPriceCateAdapter!!.clearList()
        crmPriceCateAdapter!!.setList(list)
        crmPriceCateAdapter!!.notifyDataSetChanged()
        // Products are requested only after categories arrive, so the first filter already has a
        // category.
        presenter!!.queryProductList(activity, this, currentType) //请求服务器
    }

    override fun setProductList(list: List<CrmProductListBean.CrmProductBean?>?) {
        allProductList = list
        sortProductList()
    }

    //按当前一级目录和搜索内容筛选产品
    private fun sortProductList() {
        // Keeps a product when first_type equals currentSelectCate and, if the search is not
        // blank, product_name contains it as a case-sensitive substring. For category 3 and search
        // "cam", {3, "camera"} is kept while {3, "Camera"} and {5, "camera"} are dropped.
        val list: MutableList<CrmProductListBean.CrmProductBean?> = ArrayList()
        if (!ListUtils.isEmpty(allProductList)) {
            for (i in allProductList!!.indices) {
                if (currentSelectCate == allProductList!![i]!!.first_type) {
                    if (StringUtils.isBlank(currentSearchContent)) list.add(allProductList!![i]) else {
                        if (allProductList!![i]!!.product_name.contains(currentSearchContent)) list.add(allProductList!![i])
                    }
                }
            }
        }
        // With no match only the empty state is shown; the adapter keeps its previous items
        // underneath.
        if (!ListUtils.isEmpty(list)) {
            stateView.showContent()
            crmPriceProductListAdapter!!.clearList()
            crmPriceProductListAdapter!!.setList(list)
            crmPriceProductListAdapter!!.notifyDataSetChanged()
        } else {
            stateView.showEmpty()
        }
    }

    //计算总价格
    fun calculatedTotalPrice() {
        // Sums discount_price over non-null entries. Values 100.5 and 20 with one null give
        // "￥120.5"; an empty map gives "￥0.0", unlike the initial "￥0".
        var totalPrice = 0f
        for ((_, value) in selectProductMap) {
            if (value != null) {
                totalPrice += value.discount_price
            }
        }
        allMoneyTv.setText("￥$totalPrice")
    }
}
