/*
 * Builds the mall home screen as a vertical list of template components and routes taps on them. A
 * caller sets the store and enterprise ids, then calls getTemplate. The presenter answers through
 * getTemplateSuccess, which refills templateList (the list the adapter received in initialize) and
 * asks the presenter to verify goods for components that carry goods. Each verified goods list
 * comes back through verifyGoodsListSuccess, is attached to the matching component, and refreshes
 * only that row. Taps reach dealAction, which either opens a screen itself or hands category, page
 * and chart jumps to the JumpAction passed to the constructor.
 */
package com.teldatro.lib_shopping_mall.fragment.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.teldatro.edit.utils.ListUtil
import com.teldatro.lib_shopping_mall.activity.GoodsSearchActivity
import com.teldatro.lib_shopping_mall.activity.ProductDetailActivity
import com.teldatro.lib_shopping_mall.adapter.mallhome.MallHomeAdapter
import com.teldatro.lib_shopping_mall.beans.GoodsBean
import com.teldatro.lib_shopping_mall.beans.HomeModelBean
import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean
import com.teldatro.lib_shopping_mall.callback.MallHomeActionListener
import com.teldatro.lib_shopping_mall.callback.MallHomeTabChangedListener
import com.teldatro.lib_shopping_mall.databinding.FragmentMallHomeBinding
import com.teldatro.lib_shopping_mall.event.MallHomeDelegateClickEvent
import com.teldatro.lib_shopping_mall.iview.IMallHomeView
import com.teldatro.lib_shopping_mall.presenter.MallHomePresenter
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.webview.WebViewIntentUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment(var listener: JumpAction) : BaseMvpBindingFragment<IMallHomeView, MallHomePresenter, FragmentMallHomeBinding>(), IMallHomeView, MallHomeActionListener, MallHomeTabChangedListener {
    private var mAdapter: MallHomeAdapter? = null
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; indexes into it are the row positions notified later.
     */
    private val templateList: MutableList<HomeModelBean.Components> = ArrayList()
    /**
     * Both ids stay 0 until their setters run; storeId goes into the search and product detail
     * bundles, enterpriseId only into the search bundle.
     */
    private var storeId = 0
    private var enterpriseId: Int = 0

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.recycleview.layoutManager = mLayoutManager
        binding.recycleview.isNestedScrollingEnabled = false
        (binding.recycleview.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        mAdapter = MallHomeAdapter(requireActivity(),requireContext(), templateList, this, this)
        binding.recycleview.adapter = mAdapter
        // The loading view stays until getTemplateSuccess hides it; getTemplateFailed leaves it
        // showing.
        binding.stateview.showLoading()
        binding.tvMallClose.setOnClickListener { mActivity.finish() }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.llHomeHeader.setOnClickListener {
            val data = Bundle()
            data.putInt("STORE_ID", storeId)
            data.putInt("ENTERPRISE_ID", enterpriseId)
            IntentUtils.readyGo(requireActivity(), GoodsSearchActivity::class.java, data)
        }
    }

    override fun createPresenter(): MallHomePresenter {
        return MallHomePresenter()
    }

    fun getTemplate(enterpriseId: Int) {
        presenter.getHomeTemplate(enterpriseId)
    }

    fun setStoreId(storeId: Int) {
        this.storeId = storeId
    }

    fun setEnterpriseId(enterpriseId: Int) {
        this.enterpriseId = enterpriseId
    }

    override fun getTemplateSuccess(templates: List<HomeModelBean.Components>) {
        binding.stateview.visibility = View.GONE
        // Each response rebuilds the list from scratch, so a repeated template response does not
        // duplicate rows.
        templateList.clear()
        var i = 0
        val len = templates.size
        while (i < len) {
            // Only the four known types are kept and others are dropped, so an index in
            // templateList need not equal the same component's index in templates.
            when (templates[i].type) {
                "topic-activity" -> {
                    // topic-activity data is one JSON object; its goods ids are sent for
                    // verification under this type, and the result is matched back by type in
                    // verifyGoodsListSuccess.
                    val dataBean = JSON.parseObject(templates[i].data, HomeModelDataBean::class.java)
                    dataBean.goodsList
                    if (!ListUtil.isEmpty(dataBean.goodsList)) {
                        presenter.verifyGoods("topic-activity", dataBean.goodsList!!)
                    }
                    templateList.add(templates[i])
                }
                "img-ad" -> {
                    // swiper ad modes are shown as their own component type
                    if (templates[i].config?.mode == "auto-swiper") {
                        // Example: an img-ad with mode auto-swiper is stored with type
                        // auto-swiper, while any other mode keeps the type img-ad.
                        templates[i].type = templates[i].config?.mode
                    } else if (templates[i].config?.mode == "single-swiper") {
                        templates[i].type = templates[i].config?.mode
                    }
                    templateList.add(templates[i])
                }
                "tab-nav" -> {
                    // tab-nav data is a JSON array holding one entry per tab.
                    val dataBeans: List<HomeModelDataBean> = JSON.parseArray(templates[i].data, HomeModelDataBean::class.java)
                    // Only the first tab's goods are verified here. Other tabs are requested
                    // through onTabChanged when selected. An empty data array verifies nothing.
                    if (dataBeans.isNotEmpty() && !ListUtil.isEmpty(dataBeans[0].goodsList)) {
                        presenter.verifyGoods("tab-nav", dataBeans[0].goodsList!!)
                    }
                    templateList.add(templates[i])
                }
                "icon-nav" -> {
                    templateList.add(templates[i])
                }
                else -> {
                }
            }
            // Runs inside the loop, so the adapter gets a full refresh after every template, not
            // once at the end.
            mAdapter?.notifyDataSetChanged()
            i++
        }
    }


    private fun updateGoodList(modelType: String, mGoodsIds: List<Int>) {
        presenter.verifyGoods(modelType, mGoodsIds)
    }

    override fun getTemplateFailed() {}

    override fun verifyGoodsListSuccess(modelType: String, goodList: List<GoodsBean>) {
        var i = 0
        val len = templateList.size
        while (i < len) {
            val components = templateList[i]
            // Only the first component whose type equals modelType receives the goods; a second
            // topic-activity component never gets a result.
            if (modelType == components.type) {
                components.goodsDetails = goodList
                if (mAdapter != null) {
                    mAdapter!!.notifyItemChanged(i)
                }
                break
            }
            i++
        }
    }

    override fun verifyGoodsListFailed() {}

    override fun onItemClick(position: Int, action: HomeModelDataBean?) {
        dealAction(action)
    }

    override fun dealClickAction(v: View) {}
    /**
     * Does nothing when action is null or its mode is none of the handled values.
     */
    fun dealAction(action: HomeModelDataBean?) {
        if (action?.mode == "detail" || action?.mode == "goods-detail") {
            val id = action.query?.id
            val data = Bundle()
            // Without a query id the detail screen opens with an empty bundle.
            if (id != null) {
                data.putInt("STORE_ID", storeId)
                data.putInt("GOODS_ID", id)
            }
            IntentUtils.readyGo(requireActivity(), ProductDetailActivity::class.java, data)
        } else if (action?.mode == "category") {
            // category sends the query id, page sends 0 with the query value, and chart sends the
            // query id with the component name.
            listener.onActionId(action.mode!!, action.query?.id!!, null)
        } else if (action?.mode == "page") {
            listener.onActionId(action.mode!!, 0, action.query?.value)
        } else if (action?.mode == "chart") {
            listener.onActionId(action.mode!!, action.query!!.id, action.name)
        } else if (action?.mode == "path") {
            // A path action opens a web view only when its query value is h5; other values are
            // ignored.
            if (action.query!!.value == "h5") {
                WebViewIntentUtils.startOtherWebView(requireContext(), 0, action.query!!.path)
            }
        }
    }

    override fun onTabChanged(modelType: String?, goodIdList: List<Int>?) {
        // A tab switch re-verifies under the given type, so the result replaces goodsDetails on
        // the first component of that type.
        updateGoodList(modelType!!, goodIdList!!)
    }

    override fun onDestroy() {
        // The adapter's own destroy hook runs before the fragment's teardown.
        mAdapter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Loading starts from an outside call to getTemplate, not from here.
     */
    override fun fetchData() {

    }

    interface JumpAction {
        /**
         * type is the action mode; id is 0 for page actions, and value carries the page value or
         * the chart name.
         */
        fun onActionId(type: String, id: Int, value: String?)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MallHomeDelegateClickEvent?) {
    }
}
