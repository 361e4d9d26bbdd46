/*
 * Shows a centered, full-width dialog that lists strings in a vertical RecyclerView with
 * transparent dividers, plus a confirm button. The init block inflates the layout and wires the
 * views, so setData and setOnConfirm can be called as soon as the dialog is constructed.
 */
package com.teldatro.lib_store_home.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.AbnormalDataAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.LiveListDividerItemDecoration

class AbnormalDataDialog(private val activity: Activity) : Dialog(activity, R.style.dialog) {
    var callback: ClickCallback? = null
    /**
     * Assigned in initView during init, so it is set before any setData call.
     */
    private lateinit var mAbnormalDataAdapter: AbnormalDataAdapter
    private var line:View?=null
    init {
        setContentView(R.layout.dialog_abnormal_data)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        val rv = findViewById<RecyclerView>(R.id.recyclerview)
        val confirm=findViewById<TextView>(R.id.tv_confirm)
        line=findViewById(R.id.tv_title_line_second)

        val manager = LinearLayoutManager(activity)
        mAbnormalDataAdapter = AbnormalDataAdapter(activity)
        manager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = manager
        rv.addItemDecoration(
            LiveListDividerItemDecoration(
                context,
                R.color.transparent, R.dimen.dp01
            )
        )
        rv.adapter = mAbnormalDataAdapter

        // The click only forwards to the callback and does not dismiss; the caller has to close
        // the dialog.
        confirm.setOnClickListener {
            callback?.confirm()
        }

    }

    /**
     * A null or empty list hides the divider line but leaves the adapter untouched, so earlier
     * items stay visible.
     */
    fun setData(list: List<String>?){
        if(!ListUtils.isEmpty(list)){
            line?.visibility=View.VISIBLE
            mAbnormalDataAdapter.refreshList(list)
        }else{
            line?.visibility=View.GONE
        }
    }
    /**
     * Same effect as assigning the public callback property directly.
     */
    fun setOnConfirm(callback: ClickCallback?){
        this.callback=callback
    }

    interface ClickCallback {
        fun confirm()
    }
}
