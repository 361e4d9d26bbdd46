/*
 * Shows the check and problem records passed in the intent extras under "patrol.data" in a list
 * with sticky headers. It tracks which rows the user checks. initViews builds the RecyclerView
 * before reading the data, because setList goes through the adapter created there. The adapter
 * reports checkbox changes and image taps through cruiseRecordInterface. Checked rows are kept in
 * mChooseMap and counted in mChooseCount, and the count is shown in deleteTv.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseRecordEditAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentModifyRecordBinding
import com.teldatro.model.cruise.CheckAndProblemAppData
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.widget.HotFgItemDecoration

class CruiseRecordEditActivity: ToolbarActivity(){


    /**
     * Null until initRecyclerView runs, so calls on it use safe access.
     */
    private var cruiseRecordAdapter: CruiseRecordEditAdapter ?= null



    private var layoutManager: LinearLayoutManager? = null

    private var mDatas: List<CheckAndProblemAppData> ?= null

    /**
     * Kept within 0 to 10 by notifyChooseDataChanged, apart from the map size.
     */
    private var mChooseCount = 0

    /**
     * Keyed by the row position as a string, so unchecking a row removes the entry that row added.
     */
    private val mChooseMap: HashMap<String, CheckAndProblemAppData> = HashMap()

    private lateinit var binding: FragmentModifyRecordBinding

    override fun provideViewBindingView(): View {
        binding = FragmentModifyRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        setTitle(getString(R.string.cruise_shop_history))
        initRecyclerView()
        val bundle = intent.extras

       // An unchecked cast of the serialized extra. With no extras, or no such key, mDatas is null
       // and the list stays empty.
       mDatas = bundle?.getSerializable("patrol.data") as List<CheckAndProblemAppData>?


        if (mDatas != null && mDatas!!.isNotEmpty()) {
            cruiseRecordAdapter?.setList(mDatas!!)

        }




    }



    private fun initRecyclerView() {

        layoutManager = LinearLayoutManager(this)
        binding.recycleView.layoutManager = layoutManager
        cruiseRecordAdapter = CruiseRecordEditAdapter(this, cruiseRecordInterface)
        val itemDecoration = HotFgItemDecoration()
        binding.recycleView.addItemDecoration(itemDecoration)
        // The sticky header decoration reads from the adapter, so the adapter must be created
        // before this line.
        val headDivider = StickyRecyclerHeadersDecoration(cruiseRecordAdapter)
        binding.recycleView.addItemDecoration(headDivider)
        binding.recycleView.adapter = cruiseRecordAdapter

        //refresh
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)

    }

    override fun addEvents() {

    }

    override fun handlerLocalMessage(message: Message?) {
        when(message?.what) {
            // Message codes 4097 and 4098 are handled the same way: both redraw every row from the
            // adapter's current data.
            4097 -> {
                cruiseRecordAdapter?.notifyDataSetChanged()
            }
            4098 -> {
                cruiseRecordAdapter?.notifyDataSetChanged()
            }
        }
    }



    override fun onClick(v: View) {}

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    private fun notifyChooseDataChanged(pos: Int, check: Boolean) {
        // For example, a count of 10 plus one check gives 11, which is clamped back to 10, and a
        // count of 0 with one uncheck gives -1, which becomes 0.
        mChooseCount += if (check) 1 else -1
        if(mChooseCount < 0){
            mChooseCount = 0
        } else if(mChooseCount > 10) {
            mChooseCount = 10
        }
        // The current count fills the placeholder in the report_select_count string.
        binding.deleteTv.text = getString(R.string.report_select_count, mChooseCount)
    }


    private fun getChooseData(): List<CheckAndProblemAppData>{
        val list = ArrayList<CheckAndProblemAppData>()
        // The values are copied into a new list in HashMap iteration order, which need not match
        // row order.
        val iterator = mChooseMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            list.add(entry.value)
        }
        return list
    }

    private val cruiseRecordInterface: CruiseRecordEditAdapter.OnChooseListener = object : CruiseRecordEditAdapter.OnChooseListener{
        override fun onCheckStateChanged(
            pos: Int,
            check: Boolean,
            data: CheckAndProblemAppData
        ) {
            if (check) {
                mChooseMap[pos.toString()] = data
            } else {
                mChooseMap.remove(pos.toString())
            }
            notifyChooseDataChanged(pos, check)
        }

        override fun onImageClick(urls: List<String>) {

            // The tapped image urls are passed on as a new mutable list.
            IntentUtils.goToViewImage(this@CruiseRecordEditActivity, null, true, 0, urls.toMutableList())

        }

    }


}
