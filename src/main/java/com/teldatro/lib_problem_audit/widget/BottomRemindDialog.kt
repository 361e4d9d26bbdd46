package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.AuditRemindUserAdapter
import com.teldatro.model.problemaudit.AuditRemindUserBean

/**
 * Shows who was reminded of an audit: the users who have read it and those who have not, each
 * with its count.
 */
class BottomRemindDialog(private val mActivity: Activity) {
    private var bsdl: BottomSheetDialog? = null
    private lateinit var tvReadTitle: TextView
    private lateinit var tvUnreadTitle: TextView
    private lateinit var readAdapter: AuditRemindUserAdapter
    private lateinit var unreadAdapter: AuditRemindUserAdapter

    init {
        initDialog()
    }

    fun initDialog() {
        val view = View.inflate(mActivity, R.layout.dialog_audit_remind, null)
        tvReadTitle = view.findViewById(R.id.tv_read_title)
        tvUnreadTitle = view.findViewById(R.id.tv_unread_title)
        val rvRead: RecyclerView = view.findViewById(R.id.rv_read)
        val rvUnread: RecyclerView = view.findViewById(R.id.rv_unread)
        readAdapter = AuditRemindUserAdapter(mActivity)
        unreadAdapter = AuditRemindUserAdapter(mActivity)
        rvRead.layoutManager = GridLayoutManager(mActivity, 5)
        rvRead.adapter = readAdapter
        rvUnread.layoutManager = GridLayoutManager(mActivity, 5)
        rvUnread.adapter = unreadAdapter
        tvReadTitle.text = mActivity.getString(R.string.audit_remind_read_count, 0)
        tvUnreadTitle.text = mActivity.getString(R.string.audit_remind_unread_count, 0)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismissDialog() }
        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle).apply {
            setContentView(view)
            setCanceledOnTouchOutside(true)
        }
    }

    fun refreshReadData(list: List<AuditRemindUserBean>?) {
        readAdapter.refreshList(list)
        tvReadTitle.text = mActivity.getString(R.string.audit_remind_read_count, list?.size ?: 0)
    }

    fun refreshUnReadData(list: List<AuditRemindUserBean>?) {
        unreadAdapter.refreshList(list)
        tvUnreadTitle.text = mActivity.getString(R.string.audit_remind_unread_count, list?.size ?: 0)
    }

    fun showDialog() {
        bsdl?.run {
            if (!isShowing) {
                show()
            }
        }
    }

    fun dismissDialog() {
        bsdl?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
