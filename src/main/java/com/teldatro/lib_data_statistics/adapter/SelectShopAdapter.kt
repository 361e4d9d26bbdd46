/*
 * Lists shops (PrivilegeShopRecords) by name and wdzDeptId, and reports a tapped row's record to
 * the OnClickListener passed in. It also works as a StickyRecyclerHeadersAdapter. getHeaderId and
 * onBindHeaderViewHolder both take SortPinyinComparator.getFirstSpell of the shop name, so a
 * header's id and its text come from the same value. getPositionForSection uses that value too, to
 * find the first row of a given section.
 */
package com.teldatro.lib_data_statistics.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_data_statistics.R
import com.teldatro.model.datastatistics.PrivilegeShopRecords
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.SortPinyinComparator
import com.teldatro.utils.StringUtils

import java.util.Locale

class SelectShopAdapter(activity: Activity, private val callBack: OnClickListener) : BaseRecyclerViewAdapter<PrivilegeShopRecords>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(mActivity).inflate(R.layout.view_select_shop, parent, false)
        return SelectShopViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as SelectShopViewHolder, position)
    }

    private fun bindContent(holder: SelectShopViewHolder, position: Int) {
        holder.apply {
            tvShopName.text = list[position].name
            tvShopCode.text = list[position].wdzDeptId.toString()
            // The listener is replaced on each bind of a recycled view. It captures position at
            // bind time, so a click reports whatever item sits at that index in the list.
            holder.clRoot.setOnClickListener{
                callBack.onItemClick(list[position])
            }
        }
    }

    /**
     * 返回列表项所对应的组名id
     * 取名称拼音首字母的字符码作为组名id，没有首字母时为42
     *
     * @param position 列表项位置
     * @return 列表项所属组的id
     */
    override fun getHeaderId(position: Int): Long {
        val firstSpell: String = SortPinyinComparator.getFirstSpell(getItem(position).name)
        // Worked example: a first spell starting with 'Z' gives 90 and one starting with 'z' gives
        // 122. Case therefore decides which group a row falls in.
        return if (StringUtils.isEmpty(firstSpell)) 42 else firstSpell[0].toLong()
    }

    /**
     * The !! throws NullPointerException if a null parent is passed.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent!!.context).inflate(R.layout.item_recyleview_header, parent, false)
        // The header needs no view lookups, because onBindHeaderViewHolder casts the root view
        // straight to TextView. The item_recyleview_header root must therefore be a TextView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     *
     * @param viewHolder onCreateHeaderViewHolder方法创建的viewHolder
     * @param position 列表项下标
     */
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder.itemView as TextView).text = SortPinyinComparator.getFirstSpell(getItem(position).name)
    }

    /**
     * Scans rows in order and returns the index of the first one whose full first-spell string,
     * uppercased with the default locale, equals section. It returns -1 if none match. Rows with
     * an empty first spell are skipped, so they can never be found this way. For example, section
     * "A" matches a first spell of "a" or "A", but not a longer string.
     */
    fun getPositionForSection(section: String): Int {
        for (i in 0 until itemCount) {
            val sortStr: String = SortPinyinComparator.getFirstSpell(mList[i].name)
            if (!StringUtils.isEmpty(sortStr)) {
                if (sortStr.uppercase(Locale.getDefault()) == section) {
                    return i
                }
            }
        }
        return -1
    }
    /**
     * Invoked from a row click with the record bound at that row.
     */
    interface OnClickListener {
        fun onItemClick(model: PrivilegeShopRecords)
    }
    /**
     * clRoot is the view that receives the click listener in bindContent.
     */
    inner class SelectShopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvShopName: TextView = itemView.findViewById(R.id.tv_shop_name)
        var tvShopCode: TextView = itemView.findViewById(R.id.tv_shop_code)
        var clRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
    }

    companion object {
        private const val COUNT_PRE_MY_HEADER = 0
    }
}
