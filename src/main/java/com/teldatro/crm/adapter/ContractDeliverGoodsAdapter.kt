/*
 * Shows delivery goods in a RecyclerView as title rows with a select-all toggle and content rows
 * with a per-item checkbox and quantity controls. Each row's listeners change its
 * CrmDeliverGoodsInfo in place. setSelected redraws the icon and then calls checkSelectAll, which
 * recomputes every title's selectAll from the content rows. Selection clicks call
 * notifyDataSetChanged so title and content rows rebind from the updated model.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.widgets.DeliverInputCountDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmDeliverGoodsInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

class ContractDeliverGoodsAdapter(
    activity: Activity,
    private val listener: IClickListener?
) : BaseRecyclerViewAdapter<CrmDeliverGoodsInfo>(activity) {

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2
    }

    /**
     * Rows whose isTitle is set get the title layout; all other rows get the content layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList[position].isTitle) {
            TYPE_TITLE
        } else {
            TYPE_CONTENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
            val view = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_contract_add_goods_title, parent, false)
            TitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_contract_add_goods_content, parent, false)
            ContentViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is TitleViewHolder) {
            bindTitle(holder, position)
        } else {
            bindContent(holder as ContentViewHolder, position)
        }
    }

    /**
     * Title click flips selectAll and copies it into select on every row, then rebinds the whole
     * list so each content icon matches.
     */
    private fun bindTitle(holder: TitleViewHolder, position: Int) {
        val info = list[position] as CrmDeliverGoodsInfo

        holder.tvName.text = info.titleName

        setSelected(holder.ivPoint, info.selectAll, TYPE_TITLE)

        holder.ivPoint.setOnClickListener {
            info.selectAll = !info.selectAll

            //全选 需要更新下面的数据
            for (temp in mList) {
                temp.select = (info.selectAll)
            }

            // setSelected also runs checkSelectAll, which re-derives selectAll from the content
            // rows just changed.
            setSelected(holder.ivPoint, info.selectAll, TYPE_TITLE)

            notifyDataSetChanged()
        }
    }

    private fun bindContent(holder: ContentViewHolder, position: Int) {
        val info = list[position] as CrmDeliverGoodsInfo

        holder.tvName.text = info.productName
        holder.tvCount.text = info.nums.toString()

        setSelected(holder.ivPoint, info.select, info.canAdd)

        // The full rebind lets the title row pick up the selectAll value recomputed inside
        // setSelected.
        holder.ivPoint.setOnClickListener {
            info.select = !info.select
            setSelected(holder.ivPoint, info.select, info.canAdd)

            //点了选择 更新选择全选状态
            notifyDataSetChanged()
        }

        // Count can only rise while below canAdd: with canAdd 5 and nums 4 it becomes 5, and the
        // next press shows the max-count toast.
        holder.ivPlus.setOnClickListener {
            if (info.nums < info.canAdd) {
                info.nums++
                holder.tvCount.text = info.nums.toString()
            } else {
                //加不了
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.crm_add_max_count))
            }

        }

        // The dialog gets canAdd as its limit and the current count parsed from the displayed
        // text. Only onConfirm writes the result back to both model and view.
        holder.tvCount.setOnClickListener {
            DeliverInputCountDialog(
                mActivity, info.productName, object : DeliverInputCountDialog.CallBack {
                    override fun onConfirm(inputNum: Int) {
                        info.nums = inputNum
                        holder.tvCount.text = inputNum.toString()
                    }
                },
                info.canAdd,
                holder.tvCount.text.toString().toInt()
            ).let {
                // Not cancelable, so the back key and outside taps don't dismiss the dialog.
                it.setCancelable(false)
                it.show()
            }
        }

        holder.ivMinus.setOnClickListener {
            // Minus stops at 1, so a row's count never drops below one through this button.
            if (info.nums > 1) {
                // 数量最少为1
                info.nums--
                holder.tvCount.text = info.nums.toString()
            }
        }


    }


    private fun setSelected(iv: ImageView, select: Boolean, canSelect: Int) {
            iv.setImageResource(
                if (select) {
                    R.drawable.icon_reception_desk_selected
                } else {
                    R.drawable.icon_reception_desk_notselected
                }
            )
        checkSelectAll()
    }

    /**
     * Title selectAll is true only when every non-title row is selected. For example, [title, A
     * selected, B not] gives false.
     */
    private fun checkSelectAll() {
        // A list holding a single row is taken to be just the title, and select-all is forced off.
        if (!ListUtils.isEmpty(mList) && mList.size == 1) {
            //如果只有一个标题
            mList[0].selectAll = false
            return
        }
        var selectAll = true
        for (temp in mList) {
            if (temp.isTitle)
                continue
            //非标题判断是否选择了
            if (!temp.select) {
                // 有个没选中 不是全选状态
                selectAll = false
                break
            }
        }

        // The result goes to every title row in the list, not just the first.
        for (temp in mList) {
            //全部非标题都选择了
            if (temp.isTitle) {
                temp.selectAll = (selectAll)
            }
        }
    }

    interface IClickListener {
        fun onItemClick(addressId: Int)
        fun onItemSelect()
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivPoint: ImageView = view.findViewById(R.id.iv_select)
        var tvName: TextView = view.findViewById(R.id.tv_goods_name)
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivPoint: ImageView = view.findViewById(R.id.iv_select)
        var tvName: TextView = view.findViewById(R.id.tv_goods_name)
        var ivMinus: ImageView = view.findViewById(R.id.iv_minus)
        var tvCount: TextView = view.findViewById(R.id.tv_count)
        var ivPlus: ImageView = view.findViewById(R.id.iv_plus)
    }

}
