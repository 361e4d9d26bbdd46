/*
 * Runs the mall's main screen: a four-tab bar kept in step with a ViewPager2 holding the home,
 * category, cart and personal-center fragments. Startup chains network calls through the
 * presenter: enterprise info comes first, then that id starts both the nearest-store lookup and
 * the mall login. A successful login loads the home template and the cart count, and the store
 * result hands the store id to the fragments. Fragment callbacks and EventBus events let other
 * code switch pages, open the add-to-cart spec dialog, refresh the cart badge or pass clicks to
 * the home page.
 */
package com.teldatro.lib_shopping_mall.activity.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.activity.OrderManageActivity
import com.teldatro.lib_shopping_mall.beans.EnterpriseBean
import com.teldatro.lib_shopping_mall.beans.StoreBean
import com.teldatro.lib_shopping_mall.beans.UserBean
import com.teldatro.lib_shopping_mall.databinding.ActivityMallMainBinding
import com.teldatro.lib_shopping_mall.enums.MallHomeEnum
import com.teldatro.lib_shopping_mall.event.MallHomeDelegateClickEvent
import com.teldatro.lib_shopping_mall.event.MallHomePageChangeEvent
import com.teldatro.lib_shopping_mall.event.UpdateChartNumEvent
import com.teldatro.lib_shopping_mall.fragment.main.CategoryFragment
import com.teldatro.lib_shopping_mall.fragment.main.HomeFragment
import com.teldatro.lib_shopping_mall.fragment.main.PersonalCenterFragment
import com.teldatro.lib_shopping_mall.fragment.main.ProductTypeFragment
import com.teldatro.lib_shopping_mall.fragment.main.ShoppingCartFragment
import com.teldatro.lib_shopping_mall.iview.IMallMainView
import com.teldatro.lib_shopping_mall.presenter.MallMainPresenter
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.IntentUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallMainActivity : BaseMvpBindingActivity<IMallMainView, MallMainPresenter, ActivityMallMainBinding>(), IMallMainView {

    companion object {
        /**
         * These indices must match the order in which initFragment adds the fragments and
         * initViews builds the tabs; the cart badge uses a literal 2, which equals
         * PAGE_SHOPPING_CART.
         */
        const val PAGE_HOME = 0
        const val PAGE_CATEGORY = 1
        const val PAGE_SHOPPING_CART = 2
        const val PAGE_PERSONAL = 3
    }

    private val titles: MutableList<String> = ArrayList()
    private val tabs = ArrayList<CustomTabEntity>()
    private lateinit var mHomeFragment: HomeFragment
    private lateinit var mCategoryFragment: CategoryFragment
    private lateinit var mShoppingCartFragment: ShoppingCartFragment
    private lateinit var mPersonalCenterFragment: PersonalCenterFragment
    /**
     * Both the tab listener and the page callback write this value, so it always holds the page
     * last shown, whichever way the switch happened.
     */
    private var mCurrentPosition: Int = 0
    private val mListFragments: MutableList<Fragment> = ArrayList()
    /**
     * 企业公司Id
     */
    private var enterpriseId: Int = 0

    //当前门店
    private var storeId: Int = 0

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun provideViewBindingView(): View {
        binding = ActivityMallMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): MallMainPresenter {
        return MallMainPresenter()
    }

    override fun onClick(v: View?) {

    }

    override fun initViews() {
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when this instance is not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar .with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // Builds exactly four tabs, 0 to 3, and appends titles and tab entities in the same order
        // so that index i in both lists means the same page.
        for (i in 0..3){
            initTab(i)
        }
        initFragment()
        // The tab list must be filled before it is handed to the layout, because setTabData builds
        // the tab views from it.
        binding.mallTabLayout.setTabData(tabs)

        binding.mallTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Skips re-selecting the page already shown, which also avoids a loop when
                // onPageSelected sets currentTab.
                if (mCurrentPosition == position) return
                mCurrentPosition = position
                // Passing false jumps straight to the page, with no sliding animation through the
                // pages in between.
                binding.mallContainer.setCurrentItem(mCurrentPosition, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.mallContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override
            fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override
            fun onPageSelected(position: Int) {
                // Keeps the tab bar right when the page changes from code, as with events or home
                // jump actions, and not from a tab tap.
                binding.mallTabLayout.currentTab = position
                mCurrentPosition = position
            }

            override
            fun onPageScrollStateChanged(state: Int) {

            }
        })
        // With titles.size = 4, every page stays attached, so fragments keep their state when you
        // switch tabs; titles must already be filled here.
        binding.mallContainer.offscreenPageLimit = titles.size
        // Swiping is turned off, so pages change only through tab taps or code.
        binding.mallContainer.isUserInputEnabled = false
        binding.mallContainer.setAdapter(CommonPage2FragmentAdapter(this, mListFragments))
        binding.mallContainer.setCurrentItem(0, false)
        // Starts the request chain; everything that depends on the enterprise or store happens in
        // the presenter callbacks below.
        presenter.getEnterpriseInfo()
    }

    private fun initTab(itemPosition: Int) {
        // MallHomeEnum maps a tab position to its title string resource and its selected and
        // unselected icons.
        val title = getString(MallHomeEnum.getTitle(itemPosition))
        titles.add(title)
        tabs.add(TabEntity(title, MallHomeEnum.getIconSelectId(itemPosition), MallHomeEnum.getIconUnSelectId(itemPosition)))
    }

    private fun initFragment() {
        // The home fragment reports user actions as a type string plus an id and an optional
        // value; unknown types and values do nothing.
        mHomeFragment = HomeFragment(object : HomeFragment.JumpAction {
            override fun onActionId(type: String, id: Int, value: String?) {
                when (type) {
                    "chart" -> {
                        //打开加入购物车弹窗
                        ProductTypeFragment(this@MallMainActivity, storeId, id, value!!, object : ProductTypeFragment.CallBack {
                            override fun returnSpec(chooseGoods: String, skuId: Int?, stockNum: Int?) {
                            }

                        }).show(supportFragmentManager,"productTypeFragment")
                    }
                    "category" -> {
                        //tab跳转分类
                        mCategoryFragment.setJumpCategoryId(id)
                        // The category id is set before switching so that the category fragment
                        // can use it once it shows; true animates the switch.
                        binding.mallContainer.setCurrentItem(PAGE_CATEGORY, true)
                    }
                    "page" -> {
                        //切换底部Tab
                        when (value) {
                            "category" -> {
                                //切换到分类Tab
                                binding.mallContainer.setCurrentItem(PAGE_CATEGORY, true)
                            }
                            "shoppingCart" -> {
                                //切换到购物车Tab
                                binding.mallContainer.setCurrentItem(PAGE_SHOPPING_CART, true)
                            }
                            "mine" -> {
                                //切换到我的Tab
                                binding.mallContainer.setCurrentItem(PAGE_PERSONAL, true)
                            }
                            "order" -> {
                                //跳转到我的订单列表
                                val bundle = Bundle()
                                bundle.putInt("CURRENT_PAGE", 3)
                                // Opens the order list as a separate activity instead of switching
                                // tabs.
                                IntentUtils.readyGo(this@MallMainActivity, OrderManageActivity::class.java, bundle)
                            }
                        }
                    }

                }
            }

        })
        // Adding to the cart from the category page opens the same spec dialog as the home page
        // does, using the current storeId.
        mCategoryFragment = CategoryFragment(object : CategoryFragment.AddChartCallBack {
            override fun onAddChart(goodsId: Int, goodsName: String) {
                //打开加入购物车弹窗
                ProductTypeFragment(this@MallMainActivity, storeId, goodsId, goodsName, object : ProductTypeFragment.CallBack {
                    override fun returnSpec(chooseGoods: String, skuId: Int?, stockNum: Int?) {
                    }

                }).show(supportFragmentManager,"productTypeFragment")
            }

        })
        mShoppingCartFragment = ShoppingCartFragment()
        mPersonalCenterFragment = PersonalCenterFragment()
        // The order of these adds fixes the page indices that PAGE_HOME through PAGE_PERSONAL
        // refer to.
        mListFragments.add(mHomeFragment)
        mListFragments.add(mCategoryFragment)
        mListFragments.add(mShoppingCartFragment)
        mListFragments.add(mPersonalCenterFragment)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun getEnterpriseSuccess(bean: EnterpriseBean) {
        // Kept so that loginSuccess can later load the home template for this enterprise.
        this.enterpriseId = bean.id
        mHomeFragment.setEnterpriseId(bean.id)
        mCategoryFragment.setEnterpriseId(bean.id)
        // The store lookup and the login both start here without waiting for each other, so this
        // code does not fix the order in which their results arrive.
        presenter.getRecentStore(bean.id, bean.latitude, bean.longitude)
        //登录商城
        presenter.goLoginMall(this, bean.id)
    }

    override fun getEnterpriseFailed(msg: String?) {
    }

    override fun loginSuccess(bean: UserBean) {
        // Relies on enterpriseId having been set in getEnterpriseSuccess, which starts the login.
        mHomeFragment.getTemplate(enterpriseId)
        presenter.getCartCount(this)
    }

    override fun loginFailed(msg: String?) {

    }

    override fun getStoreSuccess(bean: StoreBean) {
        // The store id goes to the home, category and cart fragments; the personal-center fragment
        // does not get it.
        this.storeId = bean.storeId
        mHomeFragment.setStoreId(this.storeId)
        mCategoryFragment.setStoreId(this.storeId)
        mShoppingCartFragment.setStoreId(this.storeId)
    }

    override fun getStoreFailed(msg: String?) {

    }

    override fun onDestroy() {
        // Removes the shared client's common header named ticket before the rest of teardown runs.
        OkHttpManager.getInstance()?.removeCommonHeader("ticket")
        //销毁EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        //取消所有网络请求
        OkHttpRequest.cancelAll()
        // Super is called last, after unregistering and cancelling requests.
        super.onDestroy()
    }

    /**
     * UpdateChartNumEvent
     * 更新当前购物车商品数量
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateChartNumEvent?) {
        // Only asks for a fresh count; the badge is updated when the result reaches
        // getCartCountNumber.
        presenter.getCartCount(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MallHomePageChangeEvent?) {
        if (event != null) {
            // Uses the default smooth scroll; onPageSelected then updates the tab bar and
            // mCurrentPosition.
            binding.mallContainer.setCurrentItem(event.pageIndex)
            // The cart is reloaded only when the event asks for it and the target page is the
            // cart; a refresh flag on any other page is ignored.
            if (event.isRefresh && event.pageIndex == PAGE_SHOPPING_CART) {
                mShoppingCartFragment.requestDataRefresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MallHomeDelegateClickEvent?) {
        if (event != null && event.actionBean != null) {
            // Null events and events without an action are dropped; otherwise the home fragment
            // handles the action.
            mHomeFragment.dealAction(event.actionBean)
        }
    }

    override fun getCartCountNumber(count: Int) {
        // The badge is on tab 2, the cart. A count of 5 shows with a -10 margin and 120 with -15,
        // leaving more room for wider numbers; a count of 0 or less hides it.
        if (count > 0){
            binding.mallTabLayout.showMsg(2,count)
            binding.mallTabLayout.setMsgMargin(2,if (count>99) -15F else -10F, 5F)
        }else{
            binding.mallTabLayout.hideMsg(2)
        }
    }
}
