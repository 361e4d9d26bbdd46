/*
 * Shows LoginInfoCache entries as rows with the login date, the log type, and a content line. The
 * content line joins the user code with a success label, or with a failed label and the error info
 * in parentheses.
 */
package com.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.dblib.database.model.LoginInfoCache
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemLocalLogBinding

class LocalLogAdapter(val activity: Activity) : BaseRecyclerViewAdapter<LoginInfoCache?>(
    activity
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemLocalLogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return LocalLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as LocalLogViewHolder
        // The list allows null entries. A null entry still binds: date and type become empty, and
        // the content falls into the failure form with "null" for the code and the error.
        val loginInfoCache = mList[position]

        viewHolder.binding.tvLogDate.text = loginInfoCache?.loginDate

        viewHolder.binding.tvLogType.text = loginInfoCache?.logType

        // Example: for code u01 and a successful login, content reads "<usercode>:u01,<success>".
        // For a failure with error timeout, it reads "<usercode>:u01,<failed>(timeout)".
        var content = activity.getString(R.string.usercode) + ":" + loginInfoCache?.userCode

        // The safe call yields Boolean?, so comparing to true treats a null entry as a failed
        // login.
        if (loginInfoCache?.isLoginSuccess == true) {
            content += "," + activity.getString(R.string.call_success)
        } else {
            content += "," + activity.getString(R.string.call_failed) + "(" + loginInfoCache?.errorInfo + ")"

        }

        viewHolder.binding.tvLogContent.text = content
    }

    private inner class LocalLogViewHolder(var binding: ItemLocalLogBinding) :
        RecyclerView.ViewHolder(binding.root)

}
