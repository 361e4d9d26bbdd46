/*
 * Shows a bottom sheet that cannot be cancelled by back press or outside tap, listing strings the
 * user ticks in single or multiple selection mode, and passes the chosen strings to a callback.
 * Construction inflates the layout, attaches the inner adapter and wires the clicks, so showDialog
 * can be called straight away. Selection state lives only in the adapter's list: row taps change
 * it and the confirm button reads it. An empty selection shows a toast instead of calling back.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.libworkgroup.R
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.DividerItemDecoration
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * isSingle sets both the title text and the adapter's selection mode, and is read only while the
 * view is built.
 */
class WorkCircleSelectDialog(private val context: Context, private var isSingle: Boolean, private val list: List<String>, private val selectCallback: SelectCallback?) {
    private var adapter: WorkCircleSelectAdapter? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var cancelTv: TextView? = null
    private lateinit var titleTv: TextView
    private var confirmTv: TextView? = null
    lateinit var recyclerView: RecyclerView

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        bottomSheetDialog = BottomSheetDialog(context)
        val view = View.inflate(context, R.layout.dialog_workcircle_select, null)
        bottomSheetDialog!!.setContentView(view)
        // Because the sheet cannot be cancelled, it closes only through the cancel text or a call
        // to dismissDialog.
        bottomSheetDialog!!.setCancelable(false)
        cancelTv = view.findViewById<View>(R.id.tv_workcircle_cancel) as TextView
        titleTv = view.findViewById<View>(R.id.tv_workcircle_title) as TextView
        confirmTv = view.findViewById<View>(R.id.tv_workcircle_sure) as TextView
        recyclerView = view.findViewById<View>(R.id.recyclerview_workcircle_select) as RecyclerView
        if (isSingle) {
            titleTv.text = context.getString(R.string.handover_single_select)
        } else {
            titleTv.text = context.getString(R.string.handover_multiple_select)
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val itemDecoration = DividerItemDecoration(context, 1)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(itemDecoration)
        adapter = WorkCircleSelectAdapter(context, R.layout.item_workcircle_select, list, isSingle)
        recyclerView.adapter = adapter
    }

    private fun addEvent() {
        confirmTv!!.setOnClickListener {
            // With no callback, confirm does nothing, not even the empty-selection toast.
            if (selectCallback != null) {
                // The list is read at click time, so the callback gets whatever is ticked then.
                // Confirming does not dismiss the dialog.
                if (adapter!!.getSelectList().isNotEmpty()) {
                    selectCallback.onConfirmClick(adapter!!.getSelectList())
                } else {
                    CommonUtils.showToast(context, context.getString(R.string.handover_please_select))
                }
            }
        }
        cancelTv!!.setOnClickListener { dismissDialog() }
    }

    fun showDialog() {
        bottomSheetDialog?.show()
    }

    fun dismissDialog() {
        bottomSheetDialog?.dismiss()
    }

    interface SelectCallback {
        fun onConfirmClick(list: List<String>)
    }

    /**
     * Keeps ticked strings by value in selectList, so equal strings in the data tick and untick
     * together.
     */
    inner class WorkCircleSelectAdapter(context: Context, layoutId: Int, datas: List<String>, private var isSingleSelect: Boolean) : CommonAdapter<String>(context, layoutId, datas) {
        private val selectList = ArrayList<String>()

        init {
            selectList.clear()
        }

        /**
         * Each bind sets the tick from selectList and reinstalls this row's click listener. Every
         * tap calls notifyDataSetChanged, so all visible rows rebind and refresh their ticks.
         */
        override fun convert(holder: ViewHolder, s: String, position: Int) {
            val iv = holder.getView<ImageView>(R.id.iv_workcircle_select)
            if (selectList.contains(s)) {
                iv.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift
                // when the row is ticked.
                iv.visibility = View.INVISIBLE
            }
            (holder.getView<View>(R.id.tv_workcircle_select_title) as TextView).text = s
            (holder.getView<View>(R.id.rl_workcircle_select_root) as RelativeLayout).setOnClickListener {
                // Single mode: tapping the ticked row clears the selection and tapping another row
                // replaces it. For example, with B ticked, tapping C gives [C] and tapping C again
                // gives [].
                if (isSingleSelect) {
                    if (selectList.contains(s)) {
                        selectList.clear()
                        notifyDataSetChanged()
                    } else {
                        selectList.clear()
                        selectList.add(s)
                        notifyDataSetChanged()
                    }
                } else {
                    // Multiple mode toggles each string and keeps tap order, for example [A], tap
                    // B gives [A, B], tap A gives [B].
                    if (selectList.contains(s)) {
                        selectList.remove(s)
                        notifyDataSetChanged()
                    } else {
                        selectList.add(s)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * Returns the adapter's own list, not a copy, so a holder sees later taps.
         */
        fun getSelectList(): List<String> {
            return selectList
        }
    }
}
