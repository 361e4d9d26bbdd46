package com.teldatro.lib_certificates.widget

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.UnLockColumnAdapter
import com.teldatro.lib_certificates.databinding.ItemLockPartTableBinding
import com.teldatro.lib_certificates.databinding.ItemMainTableCellBinding
import com.teldatro.lib_certificates.databinding.LayoutLockTableBinding
import com.teldatro.utils.DensityUtils

/**
 * The statistic table: its first row is the header, its first column (the staff name) stays in
 * place while the other columns scroll sideways together with the header. Pulling refreshes and
 * loading more goes to the listener.
 */
class LockTableView(private val activity: Activity, parent: ViewGroup) {

    interface OnRefreshLoadMoreListener {
        fun onRefresh()
        fun onLoadMore()
    }

    private val binding = LayoutLockTableBinding.inflate(LayoutInflater.from(activity), parent, true)
    private val headCells = LinearLayout(activity)
    private val rowAdapter = RowAdapter()
    private var tableDatas: List<ArrayList<String>> = arrayListOf()
    private var listener: OnRefreshLoadMoreListener? = null

    init {
        headCells.orientation = LinearLayout.HORIZONTAL
        binding.lockHeadViewScrollView.addView(headCells)
        binding.tableScrollView.layoutManager = LinearLayoutManager(activity)
        binding.tableScrollView.adapter = rowAdapter
        binding.smartRefreshLayout.setOnRefreshListener { listener?.onRefresh() }
        binding.smartRefreshLayout.setOnLoadMoreListener { listener?.onLoadMore() }
    }

    fun setOnRefreshLoadMore(listener: OnRefreshLoadMoreListener) {
        this.listener = listener
    }

    /** Shows the table: data[0] is the header row, the others are the rows. */
    fun show(data: ArrayList<ArrayList<String>>) {
        setTableDatas(data)
    }

    /** Replaces the shown rows (the header row first) with data. */
    fun setTableDatas(data: ArrayList<ArrayList<String>>) {
        val header = data.firstOrNull() ?: arrayListOf()
        binding.lockHeadViewText.text = header.firstOrNull() ?: ""
        headCells.removeAllViews()
        for (i in 1 until header.size) {
            headCells.addView(cell(header[i]))
        }
        tableDatas = if (data.size > 1) data.subList(1, data.size) else arrayListOf()
        rowAdapter.notifyDataSetChanged()
    }

    fun setFinishRefresh() {
        binding.smartRefreshLayout.finishRefresh()
    }

    fun setFinishLoadMore() {
        binding.smartRefreshLayout.finishLoadMore()
    }

    private fun cell(text: String): TextView {
        val textView = TextView(activity)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.gravity = Gravity.CENTER
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(activity, R.color.text_333333))
        val lp = LinearLayout.LayoutParams(DensityUtils.dip2px(activity, 120f), DensityUtils.dip2px(activity, 44f))
        lp.setMargins(5, 5, 5, 5)
        textView.layoutParams = lp
        return textView
    }

    /** One cell holding the locked column and the scrolling columns of all rows. */
    private inner class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {

        inner class Holder(val binding: ItemMainTableCellBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val cellBinding = ItemMainTableCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            cellBinding.lockRecyclerview.layoutManager = LinearLayoutManager(activity)
            cellBinding.mainRecyclerview.layoutManager = LinearLayoutManager(activity)
            cellBinding.lockScrollViewParent.onScrollChangeListener = { _, x ->
                binding.lockHeadViewScrollView.scrollTo(x, 0)
            }
            binding.lockHeadViewScrollView.onScrollChangeListener = { _, x ->
                cellBinding.lockScrollViewParent.scrollTo(x, 0)
            }
            return Holder(cellBinding)
        }

        override fun getItemCount(): Int = if (tableDatas.isEmpty()) 0 else 1

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.lockRecyclerview.adapter = LockColumnAdapter(tableDatas.map { it.firstOrNull() ?: "" })
            val unlock = UnLockColumnAdapter(activity)
            unlock.setList(tableDatas.map { ArrayList(it.drop(1)) })
            holder.binding.mainRecyclerview.adapter = unlock
        }
    }

    /** The locked first column: one name a row. */
    private inner class LockColumnAdapter(private val names: List<String>) :
        RecyclerView.Adapter<LockColumnAdapter.Holder>() {

        inner class Holder(val binding: ItemLockPartTableBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemLockPartTableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = names.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.tvLockText.text = names[position]
        }
    }
}
