/*
 * Shows a goods library screen with a horizontal row of top-level categories, a vertical list of
 * second-level categories and a three-column grid of goods that loads page by page. At start the
 * presenter fetches categories. getCateList then puts a personal tab at index 0 of every
 * subcategory list, selects index 1 of the first category and requests its first goods page.
 * Category clicks reset pageNumber to 1 before requesting, and load-more increments it.
 * getGoodsList replaces the grid on page 1, and msgFailure rolls the page back. The add-goods
 * dialog is built when categories arrive and is then updated by mark events.
 */
package com.teldatro.lib_display_than.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.adapter.GoodsOneCateAdapter
import com.teldatro.lib_display_than.adapter.GoodsThreeCateAdapter
import com.teldatro.lib_display_than.adapter.GoodsTwoCateAdapter
import com.teldatro.lib_display_than.databinding.ActivityGoodsLibBinding
import com.teldatro.lib_display_than.event.MarkDeleteEvent
import com.teldatro.lib_display_than.event.MarkStandardEvent
import com.teldatro.lib_display_than.event.MarkSuccessEvent
import com.teldatro.lib_display_than.iview.IGoodsLibView
import com.teldatro.lib_display_than.presenter.GoodsLibPresenter
import com.teldatro.lib_display_than.widget.BottomAddGoodsDialog
import com.teldatro.lib_display_than.widget.GoodsFailureDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.display.GoodsCateBean
import com.teldatro.model.display.NewExhibitGoodsBean
import com.teldatro.model.display.SubCate
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StatusBarUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThanGoodsLibActivity :
    BaseMvpBindingActivity<IGoodsLibView, GoodsLibPresenter, ActivityGoodsLibBinding>(),
    IGoodsLibView {

    lateinit var oneCateAdapter: GoodsOneCateAdapter
    lateinit var twoCateAdapter: GoodsTwoCateAdapter
    lateinit var threeCateAdapter: GoodsThreeCateAdapter
    /**
     * After getCateList, holds the presenter's list with a personal tab inserted at index 0 of
     * each subCateList, so index 1 is the first real subcategory. The click and load-more handlers
     * dereference it with !!.
     */
    var goodsCateList: MutableList<GoodsCateBean>? = ArrayList()
    lateinit var goodsFailureDialog : GoodsFailureDialog
    lateinit var addGoodsDialog : BottomAddGoodsDialog
    /**
     * Index into goodsCateList of the selected top-level category.
     */
    var oneCatePosition = 0
    /**
     * Index into the selected category's subCateList, where 0 is the personal tab. It starts at 1
     * to match the default selection made in getCateList.
     */
    var twoCatePosition = 1
    /**
     * Page number starting at 1. It goes back to 1 on every category change and forward by one on
     * each load-more.
     */
    var pageNumber = 1
    var pageSize = 20
    /**
     * True when the personal tab is chosen. Requests then send "" as the type string instead of
     * "2".
     */
    var isMyNew = true

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llSearch.setOnClickListener { readyGo(ThanGoodsSearchActivity::class.java) }
        // addGoodsDialog is created only in getCateList, so this click and the event handlers
        // below do nothing until the category list has arrived.
        binding.cslBottom.setOnClickListener { if (::addGoodsDialog.isInitialized) addGoodsDialog.showDialog() }
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        goodsFailureDialog = GoodsFailureDialog(this)
        // Switching top-level category always lands on subCateList[1], so each category needs at
        // least one real subcategory after the personal tab.
        oneCateAdapter = GoodsOneCateAdapter(this) { position ->
            oneCatePosition = position
            twoCatePosition = 1
            isMyNew = false
            pageNumber = 1
            presenter.getGoodsList(this,
                isMyNew,
                goodsCateList!![oneCatePosition].code,
                goodsCateList!![oneCatePosition].subCateList[1].code,
                if(isMyNew) "" else "2",
                pageNumber,
                pageSize)
            //更新一级列表
            oneCateAdapter.selePosition = position
            oneCateAdapter.notifyDataSetChanged()
            //更新二级列表
            for (index in 0 until goodsCateList!![oneCatePosition].subCateList.size) {
                if (index == 1) {
                    goodsCateList!![oneCatePosition].subCateList[index].isSelect = true
                }else{
                    goodsCateList!![oneCatePosition].subCateList[index].isSelect = false
                }
            }
            twoCateAdapter.refreshList(goodsCateList!![oneCatePosition].subCateList)
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycleTop.layoutManager = linearLayoutManager
        binding.recycleTop.adapter = oneCateAdapter
        // Clicking the already selected row does nothing, which avoids reloading page 1 of the
        // same list.
        twoCateAdapter = GoodsTwoCateAdapter(this) { position ->
            if (twoCatePosition != position) {
                pageNumber = 1
                twoCatePosition = position
                //更新二级列表
                for (index in 0 until goodsCateList!![oneCatePosition].subCateList.size) {
                    if (twoCatePosition == index) {
                        twoCateAdapter.list[index].isSelect = true
                    } else {
                        twoCateAdapter.list[index].isSelect = false
                    }
                }
                twoCateAdapter.notifyDataSetChanged()
                // Position 0 is the personal tab added in getCateList. It is requested with -1 for
                // both category codes, while other positions send the real codes.
                if (position == 0) {
                    isMyNew = true
                    presenter.getGoodsList(this,
                        isMyNew,
                        -1,
                        -1,
                        if(isMyNew) "" else "2",
                        pageNumber,
                        pageSize)
                } else {
                    isMyNew = false
                    presenter.getGoodsList(this,
                        isMyNew,
                        goodsCateList!![oneCatePosition].code,
                        goodsCateList!![oneCatePosition].subCateList[position].code,
                        if(isMyNew) "" else "2",
                        pageNumber,
                        pageSize)
                }
            }
        }
        binding.recycleParent.layoutManager = LinearLayoutManager(this)
        binding.recycleParent.adapter = twoCateAdapter
        // Item clicks open the detail screen with the goods id under "id". Failure clicks show the
        // failure dialog and then call setLayout on it.
        threeCateAdapter = GoodsThreeCateAdapter(this, onItemClick = {position ->
            val bundle = Bundle()
            bundle.putInt("id", threeCateAdapter.mList[position].id)
            readyGo(ThanGoodsDetailActivity::class.java,bundle)
        }, onGoodsFailureClick = {
            goodsFailureDialog.showDialog()
            goodsFailureDialog.setLayout()
        })
        binding.recycleChild.layoutManager = GridLayoutManager(this, 3)
        binding.recycleChild.adapter = threeCateAdapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            // The page is raised before the request so msgFailure can step it back. The current
            // positions and isMyNew choose what is loaded.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNumber++
                presenter.getGoodsList(this@ThanGoodsLibActivity,
                    isMyNew,
                    goodsCateList!![oneCatePosition].code,
                    goodsCateList!![oneCatePosition].subCateList[twoCatePosition].code,
                    if(isMyNew) "" else "2",
                    pageNumber,
                    pageSize)
            }
        })
        // Goods loading starts only once this category request answers through getCateList.
        presenter.getCateList(this)
    }

    override fun createPresenter(): GoodsLibPresenter {
        return GoodsLibPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getCateList(list: List<GoodsCateBean>?) {
        // The same list object becomes goodsCateList, so the tab insertion below changes the
        // presenter's list in place.
        goodsCateList = list as MutableList<GoodsCateBean>?
        addGoodsDialog = BottomAddGoodsDialog(this,list)

        if(!ListUtils.isEmpty(goodsCateList)){
            for(index in 0 until goodsCateList!!.size){
                // Each call inserts another tab, so every category list should be delivered only
                // once.
                goodsCateList!![index].subCateList.add(0,SubCate(0,getString(R.string.mall_tab_personal),false))
            }
            oneCateAdapter.list = goodsCateList
            oneCateAdapter.notifyDataSetChanged()
            // Selects subCateList[1] of category 0, which matches the default oneCatePosition 0
            // and twoCatePosition 1. The current pageNumber is reused here.
            goodsCateList!![0]?.let {
                it.subCateList[1].isSelect = true
                twoCateAdapter.list = it.subCateList
                isMyNew = false
                presenter.getGoodsList(this,
                    isMyNew,
                    goodsCateList!![0].code,
                    goodsCateList!![0].subCateList[1].code,
                    if(isMyNew) "" else "2",
                    pageNumber,
                    pageSize)
            }
            twoCateAdapter.notifyDataSetChanged()
        }
    }

    override fun getGoodsList(goodsList: NewExhibitGoodsBean,isMyNew : Boolean) {
        // Uses the flag that comes back with the response, not the activity field, so the grid
        // shows the mode of the request that produced it.
        threeCateAdapter.setIsMy(isMyNew)
        // Uses the adapter size from before this page is applied, counted as 0 for page 1. With
        // pageSize 20 and total 45:
        // page 1 gives 0+20<45 (on), page 2 gives 20+20<45 (on), page 3 gives 40+20>=45 (off).
        if ((if (pageNumber == 1) 0 else threeCateAdapter.list.size) + pageSize < goodsList.total) {
            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
        // Page 1 clears the grid and shows the empty view when no records come back. Later pages
        // finish the load-more animation and pass the records to the adapter's list setter.
        if (pageNumber == 1) {
            threeCateAdapter.clearList()
            if (!ListUtils.isEmpty(goodsList.records)) {
                binding.recycleChildStateView.showContent()
                threeCateAdapter.list = goodsList.records
            } else {
                binding.recycleChildStateView.showEmpty()
            }
        } else {
            binding.refreshLayout.finishLoadMore()
            threeCateAdapter.list = goodsList.records
        }
        threeCateAdapter.notifyDataSetChanged()
    }

    /**
     * Only paged loads are rolled back, so the next load-more asks for the same page again. A
     * failed page 1 leaves the grid unchanged.
     */
    override fun msgFailure(message: String?) {
        if (pageNumber > 1) {
            pageNumber--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Forwards the marked position and list to the dialog. Events that arrive before the dialog
     * exists, or null events, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MarkSuccessEvent?) {
        if (!::addGoodsDialog.isInitialized) return
        event?.let {
            addGoodsDialog.updateMark(it.position,it.list)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MarkDeleteEvent?) {
        if (!::addGoodsDialog.isInitialized) return
        event?.let {
            addGoodsDialog.deletePic(it.position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MarkStandardEvent?) {
        if (!::addGoodsDialog.isInitialized) return
        event?.let {
            addGoodsDialog.updateStandardPic(it.position)
        }
    }

}
