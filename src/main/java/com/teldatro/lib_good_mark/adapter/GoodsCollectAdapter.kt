/*
 * Lists collected goods groups for training, with a final row that acts as an add button. Each
 * normal row shows a name, a count of its goods and a selection mark. getItemViewType treats the
 * last entry of mList as the add slot, so the owner keeps a placeholder item at the end; binding
 * that slot only wires addCallback. isGoodsSelect and getTrainGoods read the same list, and
 * getTrainGoods leaves out the trailing placeholder.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemAddCollectGoodsBinding
import com.teldatro.lib_good_mark.databinding.ItemTrainGoodsBinding
import com.teldatro.model.goodsmark.RecognizeResultBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsCollectAdapter(
    activity: Activity,
    private val callback: (position: Int) -> Unit,
    private val editCallback: (position: Int) -> Unit,
    private val photoCallback: (position: Int) -> Unit,
    private val recordCallback: (position: Int) -> Unit,
    private val addCallback: () -> Unit,
) : BaseRecyclerViewAdapter<RecognizeResultBean>(activity) {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks to pick the
     * layout.
     */
    private var COMMONVIEW = 0
    private var ADDVIEW = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ADDVIEW) {
            AddViewHolder(
                ItemAddCollectGoodsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ViewHolder(
                ItemTrainGoodsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddViewHolder) {
            holder.binding.root.setOnClickListener {
                addCallback()
            }
        } else if (holder is ViewHolder) {
            val resultBean = (mList as List<RecognizeResultBean>)[position]
            holder.binding.tvName.text = resultBean.name
            // A bean with null goods shows "x 0" instead of failing.
            holder.binding.tvNum.text = "x " + (resultBean?.goods?.size ?: 0)
            // The icon is set in both branches, so a recycled holder never keeps the previous
            // row's selection look.
            if (resultBean.isSelect) {
                holder.binding.ivState.setImageResource(R.drawable.ico_selected_cart)
            } else {
                holder.binding.ivState.setImageResource(R.drawable.ico_unselect_combine)
            }
            //选择
            holder.binding.ivState.setOnClickListener {
                callback(position)
            }
            //重命名
            holder.binding.ivEdit.setOnClickListener {
                editCallback(position)
            }
            //拍照采集
            holder.binding.tvCollect.setOnClickListener {
                photoCallback(position)
            }
            // Tapping the count text sends the position to recordCallback, separate from the
            // select, rename and photo taps above.
            holder.binding.tvNum.setOnClickListener {
                recordCallback(position)
            }

        }

    }

    //最后一项为添加按钮
    override fun getItemViewType(position: Int): Int {
        // With 4 entries, position 3 is the add row and 0 to 2 are normal rows. With exactly 1
        // entry, that entry is the add row.
        return if (position == mList.size - 1) {
            ADDVIEW
        } else COMMONVIEW
    }

    /*
    是否有选中的商品
     */
    fun isGoodsSelect(): Boolean {
        // Every entry is scanned, including the trailing add placeholder. The first selected one
        // returns true at once, and an empty list gives false.
        for (item in mList) {
            if (item.isSelect) {
                return true
            }
        }
        return false
    }

    /*
    获取除添加项外的所有数据
     */
    fun getTrainGoods(): List<RecognizeResultBean> {
        val list = mList as List<RecognizeResultBean>
        val target = ArrayList<RecognizeResultBean>()
        // The range 0..size-2 stops before the last index. For 4 entries it copies indices 0, 1
        // and 2. For 1 entry the range 0..-1 is empty, and for 0 entries 0..-2 is also empty, so
        // both give an empty list.
        for (i in 0..list.size - 2) {
            target.add(list[i])
        }
        return target
    }

    private inner class ViewHolder(var binding: ItemTrainGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the trailing add row; its binding carries no item data.
     */
    private inner class AddViewHolder(var binding: ItemAddCollectGoodsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
