/*
 * Shows goods records for one algoCode and goods name, both read from the launching intent, in a
 * four-column grid with sticky headers loaded through GoodsListPresenter. requestDataRefresh asks
 * the presenter, which answers through getGoodsList or getFailure; each of these turns the refresh
 * state off. Tapping a cell collects the records whose updateTime stamp equals the tapped one and
 * opens GoodsExamineActivity with that group and the tapped record's index inside it.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.GoodsRecordAdapter
import com.teldatro.lib_good_mark.iview.IGoodsListView
import com.teldatro.lib_good_mark.presenter.GoodsListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import java.io.Serializable

class GoodsListActivity: BaseMvpBindingActivity<IGoodsListView, GoodsListPresenter,ActivityBasePullRefreshBinding>() ,
    IGoodsListView {
    /**
     * Bound over the same root as binding so it reaches the pull-to-refresh views; it is set in
     * initViews and read by every later callback.
     */
    private lateinit var pullRefreshBinding:PulltorefreshRecycleviewBinding
    lateinit var headerDecoration: StickyRecyclerGridHeadersDecoration
    /**
     * Read from the "tab_message" extra and passed as is, possibly null, to the presenter on each
     * refresh.
     */
    var algoCode:String?=null
    var goodsName:String?=""

    lateinit var adapter: GoodsRecordAdapter

    override fun initViews() {
        algoCode = intent.getStringExtra("tab_message")
        goodsName = intent.getStringExtra("title")

        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding!!.root)
        pullRefreshBinding.smartRefreshLayout.setBackgroundColor(
            ContextCompat.getColor(
                this, R.color.white
            )
        )
        setTitle(getString(R.string.goods_record))
        enableRefresh(true,false)

        // The lambda gets the tapped adapter position; "list" carries the group with the same
        // stamp and "id" the tapped record's offset within it.
        adapter = GoodsRecordAdapter(
            this
        ) {

            var bundle =Bundle()
            bundle.putSerializable("list", getExamineGoods(it) as Serializable)
            bundle.putInt("id", getExaminPosition(it))
            readyGo(GoodsExamineActivity::class.java,bundle )
        }

        val gridLayoutManager = GridLayoutManager(this, 4)

        pullRefreshBinding.recycleview.layoutManager = gridLayoutManager

        pullRefreshBinding.recycleview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        })
        headerDecoration = StickyRecyclerGridHeadersDecoration(adapter, 4)

        pullRefreshBinding.recycleview.addItemDecoration(headerDecoration);
        // When the adapter reports a full data change, the decoration's headers are invalidated so
        // they follow the new list.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headerDecoration.invalidateHeaders()
            }
        })
        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)
    }

    override fun addEvents() {
    }

    override fun createPresenter(): GoodsListPresenter {
        return GoodsListPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        presenter?.goodsRecord(this, algoCode,goodsName)
    }

    override fun getGoodsList(list: List<GoodsRecord>) {
        setRefresh(false)
        // An empty result shows the empty state and returns without calling refreshList, so the
        // adapter keeps its earlier records.
        if (ListUtils.isEmpty(list)){
            pullRefreshBinding.stateview.showEmpty()
            return
        }
        pullRefreshBinding.stateview.showContent()
        adapter.refreshList(list)
    }

    override fun getFailure(msg: String?) {
        setRefresh(false)
        ToastUtil.showToast(this,msg)
    }

    /**
     * Keeps, in adapter order, each record whose updateTime converts to the same stamp as the
     * record at position; position must be a valid index.
     */
    fun getExamineGoods(position:Int):List<GoodsRecord>{
        var list = arrayListOf<GoodsRecord>()
        for (i in 0 until adapter.mList.size){
            if (TimeUtil.dateToStamp1(adapter.mList[position].updateTime) == TimeUtil.dateToStamp1(adapter.mList[i].updateTime)){
                list.add(adapter.mList[i])
            }
        }
        return list
    }

    /**
     * Returns how far position lies past the first record with the same stamp. For example, with
     * stamps A,A,B,B,B and position 4, the first match is at 2, so the result is 2, which is the
     * tapped record's index in the group from getExamineGoods.
     */
    fun getExaminPosition(position: Int):Int{
        for (i in 0 until adapter.mList.size){
            if (TimeUtil.dateToStamp1(adapter.mList[position].updateTime) == TimeUtil.dateToStamp1(adapter.mList[i].updateTime)){
                return position - i
            }
        }
        return 0
    }

    override fun dealClickAction(v: View?) {
    }
}
