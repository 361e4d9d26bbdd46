/*
 * Shows the supply chain home screen: a fixed two-image banner that plays on its own, a searchable
 * entry, and a list filled by the presenter. As the user scrolls, the header, page background and
 * search box blend between two colors, reaching the final color after 40dp of scrolling. The list
 * request goes out on every onResume, and its callback getSupplyChainList pushes the result into
 * the adapter. The adapter is created in initViews, so it must exist before that callback arrives.
 */
package com.teldatro.supplychain.activity

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.loader.GlideImageDefaultLoader
import com.teldatro.supplychain.R
import com.teldatro.supplychain.adapter.SupplyChainAdapter
import com.teldatro.supplychain.databinding.ActivitySupplyChainHomeBinding
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.supplychain.presenter.SupplyChainHomePresenter
import com.teldatro.supplychain.view.ISupplyChainHomeView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.youth.banner.Transformer
import kotlin.math.abs

/**
 * 产业带首页
 */
class SupplyChainHomeActivity : BaseMvpActivity<ISupplyChainHomeView, SupplyChainHomePresenter>(), ISupplyChainHomeView {
    /**
     * binding
     */
    private lateinit var binding: ActivitySupplyChainHomeBinding

    /**
     * 适配器
     */
    private lateinit var adapter: SupplyChainAdapter

    /**
     * 添加布局
     */
    override fun addContentView() {
        binding = ActivitySupplyChainHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        // 搜索按钮点击
        binding.tvHomeSearch.setOnClickListener {
            // Opens the search screen; this screen stays on the back stack.
            IntentUtils.readyGo(this, SupplyChainSearchActivity::class.java)
        }

        // 返回按钮
        binding.ivBack.setOnClickListener {
            this.finish()
        }
    }

    /**
     * 创建Presenter
     */
    override fun createPresenter(): SupplyChainHomePresenter {
        return SupplyChainHomePresenter()
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .titleBar(binding.tlbHeader, true)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()

        // Clears the toolbar's navigation icon, because ivBack handles the back action.
        binding.tlbHeader.navigationIcon = null

        // 默认的Banner数据
        val bannerUrl = arrayListOf<String>(
            "https://oss.example/2023/04/14/0_211_1681461422628_1132.png",
            "https://oss.example/2023/04/14/1_211_1681461422712_2176.png"
        )

        // 初始化Banner
        binding.bannerSupplyChain.setBannerStyle(1)
        //设置图片加载器
        binding.bannerSupplyChain.setImageLoader(GlideImageDefaultLoader())
        //设置图片集合
        binding.bannerSupplyChain.setImages(bannerUrl)
        //设置轮播的动画效果
        binding.bannerSupplyChain.setBannerAnimation(Transformer.Default)
        //设置轮播图片间隔时间（单位毫秒）
        binding.bannerSupplyChain.setDelayTime(3000)
        //设置是否为自动轮播
        binding.bannerSupplyChain.isAutoPlay(true)
        //设置指示器的位置
        binding.bannerSupplyChain.setIndicatorGravity(6)
        //banner设置方法全部调用完毕时最后调用
        binding.bannerSupplyChain.start()

        // 滚动改变监听
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 表示移动距离到达40dp时，fraction达到了最大值
            var fraction = abs(( scrollY * 1.0f)) / DensityUtils.dip2px(this,40f)
            // fraction is the scroll distance divided by the pixel size of 40dp, capped at 1. For
            // example, where 40dp is 120px, scrollY 60 gives 0.5 and scrollY 300 gives 2.5, which
            // is capped to 1.
            if (fraction > 1) {
                fraction = 1.0f
            }
            // 进行ARGB颜色过度
            val argbEvaluator = ArgbEvaluator()
            // evaluate blends each ARGB channel linearly: at 0 the header is color_FFA100 and at 1
            // it is white. The result is an Object, so it is cast to Int.
            val headerColor = (argbEvaluator.evaluate( fraction, ContextCompat.getColor(this,R.color.color_FFA100), ContextCompat.getColor(this,R.color.white)) as Int)
            binding.tlbHeader.setBackgroundColor(headerColor)

            // The page background starts from the same color_FFA100 as the header but blends
            // toward color_F7F8FA instead of white.
            val backgroundColor = (argbEvaluator.evaluate( fraction, ContextCompat.getColor(this,R.color.color_FFA100), ContextCompat.getColor(this,R.color.color_F7F8FA)) as Int)
            binding.rlBackground.setBackgroundColor(backgroundColor)

            // 搜索背景颜色过渡
            val searchColor = (argbEvaluator.evaluate( fraction, ContextCompat.getColor(this,R.color.white), ContextCompat.getColor(this,R.color.color_FFF7F7F7)) as Int)

            // A drawable is fetched on every scroll event, tinted with searchColor and set as the
            // search box background. If the lookup returns null, the old background stays.
            val searchDrawable = ContextCompat.getDrawable(this, R.drawable.shape_body_search_background)
            if (searchDrawable != null) {
                DrawableCompat.setTint(searchDrawable, searchColor)
                binding.tvHomeSearch.background = searchDrawable
            }
        })

        // The lateinit adapter is created here, and getSupplyChainList uses it, so a list callback
        // arriving before initViews would throw.
        adapter = SupplyChainAdapter(this)
        binding.rvSupplyChainList.layoutManager = LinearLayoutManager(this)
        binding.rvSupplyChainList.adapter = adapter
    }

    override fun onResume() {
        // Calls the superclass first, then requests the list each time the screen comes to the
        // foreground, including the first time it is shown, so returning from another screen
        // reloads the list.
        super.onResume()
        // 请求对应的行业带列表
        presenter.getSupplyChainList(this)
    }

    /**
     * 刷新供应链列表
     */
    override fun getSupplyChainList(supplyChainList: List<SupplyChainModel>) {
        supplyChainList?.let {
            // Replaces the adapter contents with the new list, and passes an empty list along as
            // well.
            adapter.refreshList(it)
        }
    }
}
