/*
 * Lists goods records for the goods name taken from the "title" extra in a four-column grid with
 * sticky headers, loaded by GoodsRecordPresenter. initViews wires the adapter, the decoration and
 * the data observer before it turns refresh on. requestDataRefresh queries by name only, and
 * getGoodsRecord or getFailure then clears the refresh state. A tapped cell opens
 * GoodsExamineActivity with the records that share its updateTime stamp and the cell's index
 * within that group.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.GoodsRecordAdapter
import com.teldatro.lib_good_mark.iview.IGoodsRecordView
import com.teldatro.lib_good_mark.presenter.GoodsRecordPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import java.io.Serializable

/**
 * 商品记录页面
 */
class GoodsRecordActivity: BaseMvpBindingActivity<IGoodsRecordView, GoodsRecordPresenter,ActivityBasePullRefreshBinding>() ,
    IGoodsRecordView {
    private lateinit var pullRefreshBinding:PulltorefreshRecycleviewBinding
    lateinit var adapter:GoodsRecordAdapter
    lateinit var headerDecoration: StickyRecyclerGridHeadersDecoration
    var goodsName:String?=""
    override fun addEvents() {
    }

    override fun createPresenter(): GoodsRecordPresenter {
        return GoodsRecordPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        goodsName = intent.getStringExtra("title")
        // Bound over the base binding's root; it is set here and read by every later callback.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding!!.root)
        setTitle(getString(R.string.goods_record))
        enableRefresh(true,false)


        // The lambda gets the tapped position; the bundle carries the group with the same stamp
        // under "list" and the tapped record's offset in it under "id".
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
        // A full data change invalidates the decoration's headers so they match the new list.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headerDecoration.invalidateHeaders()
            }
        })
        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Only goodsName is supplied; the other three arguments are passed as null.
        presenter?.goodsRecord(this, null, goodsName, null, null)
    }

    override fun getGoodsRecord(list: List<GoodsRecord>) {
        setRefresh(false)
        // An empty result shows the empty state and skips refreshList, leaving the adapter's
        // earlier records in place.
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

    override fun dealClickAction(v: View?) {
    }

    /**
     * Keeps every record, in adapter order, whose updateTime stamp equals that of the record at
     * position.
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
     * Gives the offset of position from the first record with the same stamp. For example, with
     * stamps X,Y,Y,Y and position 3, the first match is at 1, so the result is 2. That is the
     * tapped record's index in the list from getExamineGoods when records with the same stamp sit
     * together.
     */
    fun getExaminPosition(position: Int):Int{
        for (i in 0 until adapter.mList.size){
            if (TimeUtil.dateToStamp1(adapter.mList[position].updateTime) == TimeUtil.dateToStamp1(adapter.mList[i].updateTime)){
                return position - i
            }
        }
        return 0
    }

}
