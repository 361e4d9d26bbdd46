/*
 * Lets the user pick shelves from a list and sends the picks back through an EventBus ShelfEvent
 * before closing. Ids passed in the "list" extra preselect the matching records when the shelf
 * list reaches getShelfList. Every change of selection, by row tap or by the select-all toggle,
 * updates the count label. The text of tvAll also serves as the select-all state: while it reads
 * the select-all string, the rows are not all selected. The confirm path reads that same text to
 * decide what to report.
 */
package com.teldatro.lib_stockout_warn.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.adapter.ShelfAdapter
import com.teldatro.lib_stockout_warn.databinding.ActivityShelfSelectBinding
import com.teldatro.lib_stockout_warn.event.ShelfEvent
import com.teldatro.lib_stockout_warn.iview.IShelfView
import com.teldatro.lib_stockout_warn.presenter.ShelfPresenter
import com.teldatro.model.stockout.Shelf
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class ShelfActivity : BaseMvpBindingActivity<IShelfView, ShelfPresenter, ActivityShelfSelectBinding>(), IShelfView {

    /**
     * Ids chosen before this screen opened. They are only checked when the list arrives; later
     * toggles change the records, not this list.
     */
    var selectIds = mutableListOf<Int>()
    lateinit var adapter: ShelfAdapter

    override fun addEvents() {

        binding.llSelectAll.setOnClickListener {
            // The label text is the state flag, so this branch flips every record and then sets
            // the label to the opposite action.
            if (binding.tvAll.text == getString(R.string.contact_select_all)) {
                adapter.mList.forEach { it.isSelect = true }
                adapter.notifyDataSetChanged()

                binding.tvShelfNum.text = getString(R.string.select_shelve_num, adapter.mList.size)
                binding.ivAll.setImageResource(R.drawable.ico_selected)
                binding.tvAll.text = getString(R.string.contact_cancel_select_all)
            } else {
                adapter.mList.forEach { it.isSelect = false }
                adapter.notifyDataSetChanged()

                binding.tvShelfNum.text = getString(R.string.select_shelve_num, 0)
                binding.ivAll.setImageResource(R.drawable.ico_unselect_circle)
                binding.tvAll.text = getString(R.string.contact_select_all)
            }
        }

        binding.btvConfirm.setOnClickListener {

            // Ids and names are computed from the current rows and label at the moment of
            // confirming, before the screen closes.
            EventBus.getDefault().post(ShelfEvent(getSelectShelfIds(), getSelectShelfNames()))
            finish()
        }
    }

    override fun getIntentData(bundle: Bundle?) {}

    override fun dealClickAction(v: View?) {}

    override fun initViews() {

        setTitle(getString(R.string.select_shelf))

        // Replaces the default empty list with the extra; its size is shown as the first count,
        // before any data loads.
        selectIds = intent.getSerializableExtra("list") as MutableList<Int>

        binding.tvShelfNum.text = getString(R.string.select_shelve_num, selectIds.size)

        // Row tap callback: flips that record, recounts, and keeps the toggle in step. For
        // example, with 5 rows and 2 selected, tapping a third gives a count of 3, which is not 5,
        // so the toggle keeps its select-all label; tapping the last two switches it to
        // cancel-select-all.
        adapter = ShelfAdapter(this) { position ->
            adapter.mList[position].isSelect = !(adapter.mList[position].isSelect)
            adapter.notifyItemChanged(position)

            binding.tvShelfNum.text = getString(R.string.select_shelve_num, getSelectShelf())

            if (getSelectShelf() == adapter.mList.size) {
                binding.ivAll.setImageResource(R.drawable.ico_selected)
                binding.tvAll.text = getString(R.string.contact_cancel_select_all)
            } else {
                binding.ivAll.setImageResource(R.drawable.ico_unselect_circle)
                binding.tvAll.text = getString(R.string.contact_select_all)
            }

        }

        binding.rvShelf.layoutManager = LinearLayoutManager(this)
        binding.rvShelf.adapter = adapter

        // Requests the shelf list; records are handled by getShelfList below and errors by
        // getFailure as a toast.
        presenter!!.getShelfList(this, 1, 1000)
    }

    override fun createPresenter(): ShelfPresenter {
        return ShelfPresenter()
    }

    override fun getShelfList(shelf: Shelf) {
        // Marks records whose id was passed in, so they appear selected; passed ids with no
        // matching record have no effect.
        for (bean in shelf.records) {
            if (selectIds.contains(bean.id)) {
                bean.isSelect = true
            }
        }
        adapter.refreshList(shelf.records)
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Recounts on each call by scanning the whole list.
     */
    fun getSelectShelf(): Int {
        var selectShelf = 0
        adapter.mList.forEach { if (it.isSelect) selectShelf++ }
        return selectShelf
    }

    fun isSelectAll(): Boolean {
        val unSelectAll = adapter.mList.filter { !(it.isSelect) }
        return unSelectAll.isEmpty()
    }

    /** 选中的货架ids */
    fun getSelectShelfIds(): List<Int> {
        // When the label reads cancel-select-all, which the handlers set once every row is
        // selected, the result stays empty. Otherwise it holds the ids of the selected rows in
        // list order.
        val selectIds = mutableListOf<Int>()

        binding.apply {

            if (tvAll.text == getString(R.string.contact_select_all)) {
                adapter.mList.forEach { if (it.isSelect) selectIds.add(it.id) }
            }
        }

        return selectIds
    }

    /** 选中的货架名称 */
    fun getSelectShelfNames(): String {
        // Names are joined with commas and the trailing comma is cut, so selected rows A and B
        // give "A,B". With nothing selected, or with the label at cancel-select-all, the
        // all-shelves string is returned instead.
        val id_name = StringBuilder()

        if (binding.tvAll.text == getString(R.string.contact_select_all)) {
            adapter.mList.forEach { if (it.isSelect) id_name.append("${it.name},") }

            if (TextUtils.isEmpty(id_name.toString())) {
                return getString(R.string.all_shelves)
            } else return id_name.substring(0, id_name.length - 1).toString()
        } else {
            return getString(R.string.all_shelves)
        }
    }
}
