/*
 * Renders a timeline of problem remarks in a RecyclerView. Each row turns one Remark into HTML
 * made of the escaped username, an optional comment and one colored line per entry in operateDos,
 * and shows it through Html.fromHtml next to the formatted creation time. Rows with pictures get a
 * fresh PhotoGridAdapter whose image clicks open ProblemCaptureDetailsActivity with the remark
 * plus the scene name and description stored by setDep, so setDep should run before photos are
 * tapped. isComplete affects only the status icon of the final row, while each remark's own
 * loading flag toggles a per-row progress view.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemCaptureDetailsActivity
import com.teldatro.libproblem.databinding.ProblemDetailCommentListItemBinding
import com.teldatro.model.problem.Remark
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class ProblemDetailCommentAdapter(activity: Activity) : BaseRecyclerViewAdapter<Remark>(activity) {

    /**
     * Held only to be forwarded in the photo-click intent; both stay null until setDep is called.
     */
    private var senceName: String? = null
    private var description: String? = null
    /**
     * Read only while binding the last row's icon; changing it does not rebind rows already on
     * screen.
     */
    var isComplete: Boolean = false

    // Its JVM name differs from the property's setter (setComplete), which it would clash with.
    @JvmName("markComplete")
    fun setComplete(complete: Boolean) {
        isComplete = complete
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ProblemDetailCommentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProblemCommentViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ProblemCommentViewHolder
        KLog.i(TAG, "onBindViewHolder~" + position)

        // A null entry skips the whole bind, so a recycled row keeps whatever the previous item
        // put in its views.
        val itemData = mList[position]

        if (itemData != null) {
            val loading = itemData.isLoading
            val username = itemData.username
            val content = itemData.content
            val operateDos = itemData.operateDos

            KLog.i(TAG, "operateDos~size:" + operateDos.size)

            // Username, content and target names go through htmlEncode first, so characters like <
            // or & typed by users show literally instead of being parsed by Html.fromHtml.
            val html = StringBuilder()
            html.append(escapeText(username))
            // The comment label and text are added only for non-blank content, so for user1 with
            // content "ok" the row reads "user1 <btn_comment><br>ok</br>", and for blank content
            // it reads just "user1".
            if (!StringUtils.isBlank(content)) {
                html.append(" ")
                html.append(mActivity.getString(R.string.btn_comment))
                html.append("<br>")
                html.append(escapeText(content))
                html.append("</br>")
            }

            for (item in operateDos) {
                KLog.i(TAG, "current remark OperateSatus:" + item.operateSatus + " - " + item.operateDesc + " getOperateType:" + item.operateType)
                val operateType = item.operateType

                // Declared as val without a value, so Kotlin's definite-assignment check forces
                // every branch below to set it exactly once.
                val operateDesc: String?
                var fontColor = "#ff6600"
                // For type 1 the label and color come from operateSatus: the negative codes show
                // the server-supplied operateDesc, the positive codes use local string resources,
                // and any unlisted status gives an empty label in #333333.
                when (operateType) {
                    1 -> {
                        val operateSatus = item.operateSatus
                        if (operateSatus == -6) {//自定义
                            operateDesc = item.operateDesc
                            fontColor = ContextCompat.getColor(mActivity, R.color.red).toString()
                        } else if (operateSatus == -1) {//自定义
                            operateDesc = item.operateDesc
                        } else if (operateSatus == -4) {//自定义
                            operateDesc = item.operateDesc
                            fontColor = ContextCompat.getColor(mActivity, R.color.green).toString()
                        } else if (operateSatus == -3) {//自定义
                            operateDesc = item.operateDesc
                            fontColor = ContextCompat.getColor(mActivity, R.color.red).toString()
                        } else if (operateSatus == 1) {//已整改
                            operateDesc = mActivity.getString(R.string.already_rectification)
                            fontColor = ContextCompat.getColor(mActivity, R.color.green).toString()
                        } else if (operateSatus == 2) {//未整改
                            operateDesc = mActivity.getString(R.string.no_rectification)
                            fontColor = ContextCompat.getColor(mActivity, R.color.red).toString()
                        } else if (operateSatus == 3) {//复检不通过
                            operateDesc = mActivity.getString(R.string.recheck_not_by)
                            fontColor = ContextCompat.getColor(mActivity, R.color.red).toString()
                        } else if (operateSatus == 4) {//复检通过
                            operateDesc = mActivity.getString(R.string.recheck_pass)
                            fontColor = ContextCompat.getColor(mActivity, R.color.green).toString()
                        } else if (operateSatus == 6) {//新问题
                            operateDesc = mActivity.getString(R.string.discover_problems)
                        } else if (operateSatus == 7) {
                            fontColor = "#ff9900"
                            operateDesc = mActivity.getString(R.string.handler_name_change_to)
                        } else {
                            operateDesc = ""
                            fontColor = "#333333"
                        }
                    }
                    // Types 3 and 4 ignore the status and share the #04BBFF color, differing only
                    // in their label text.
                    3 -> {
                        fontColor = "#04BBFF"
                        operateDesc = mActivity.getString(R.string.problem_operate_forwarding)
                    }
                    4 -> {
                        fontColor = "#04BBFF"
                        operateDesc = mActivity.getString(R.string.copied_to)
                    }
                    else -> {
                        operateDesc = ""
                        fontColor = "#333333"
                    }
                }

                // Each operation becomes its own line: the colored label, a space, then the
                // target, which is escaped unless it is the all-contacts marker.
                html.append("<br>")
                html.append("<font color=")
                html.append(fontColor)
                html.append(">")
                html.append(operateDesc)
                html.append("</font>")
                html.append(" ")

                // The "isAtAll" target id is replaced by the localized contact_all text instead of
                // a user name.
                if (item.targetUserId == "isAtAll") {
                    html.append(mActivity.getString(R.string.contact_all))
                } else {
                    html.append(escapeText(item.targetUserName))
                }

                html.append("</br>")

            }

            holder.binding.problemDetailCommentText.text = Html.fromHtml(html.toString())
            holder.binding.problemDetailCommentTime.setText(DateChangeUtils.setDateSecond(mActivity, itemData.showCreateTime))

            if (loading) {
                holder.binding.problemDetailCommentLoading.visibility = View.VISIBLE
            } else {
                holder.binding.problemDetailCommentLoading.visibility = View.GONE
            }

            // With pictures the grid is shown and filled; with an empty list it is hidden so a
            // recycled row does not show another remark's photos.
            val pictures = itemData.pictureInfoDos
            if (!ListUtils.isEmpty(pictures)) {
                holder.binding.problemDetailCommentPhoto.visibility = View.VISIBLE
                // A new grid adapter is built on every bind. The clicked index is not passed on:
                // the detail screen receives the whole remark plus the values from setDep.
                val adapter = PhotoGridAdapter(mActivity, false, object : PhotoGridAdapter.IPhotoGridClickCallback {
                    override fun onImageClick(position: Int) {
                        val intent = Intent(mActivity, ProblemCaptureDetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("REMARK", itemData)
                        bundle.putString("PROBLEM_SCENE", senceName)
                        bundle.putString("PROBLEM_DESPRIPTION", description)
                        intent.putExtras(bundle)
                        mActivity.startActivity(intent)
                    }
                })
                holder.binding.problemDetailCommentPhoto.setAdapter(adapter)

                adapter.setList(pictures)

            } else {
                holder.binding.problemDetailCommentPhoto.visibility = View.GONE
            }

            // Only the final row gets a status icon based on isComplete. For example, with three
            // remarks, rows 0 and 1 show the past icon and row 2 shows the by icon when isComplete
            // is true and the current icon otherwise.
            if (position == itemCount - 1) {
                holder.binding.problemDetailCommentIcon.setImageResource(if (isComplete) R.drawable.dbd_icon_status_by else R.drawable.dbd_icon_status_current)
            } else {
                holder.binding.problemDetailCommentIcon.setImageResource(R.drawable.dbd_icon_status_past)
            }

        }
    }

    /**
     * Returns the same labels as the positive type-1 statuses 1 to 4 and 6 in onBindViewHolder,
     * plus the type 3 and 4 labels, but without colors. Status 7 and the negative codes give an
     * empty string.
     */
    private fun getOperateDesc(operateType: Int, operateStatus: Int): String =
        mActivity.let {
            when (operateType) {
                1 -> when (operateStatus) {
                    6 -> {
                        it.getString(R.string.discover_problems)
                    }
                    1 -> {
                        it.getString(R.string.already_rectification)
                    }
                    2 -> {
                        it.getString(R.string.no_rectification)
                    }
                    3 -> {
                        it.getString(R.string.recheck_not_by)
                    }
                    4 -> {
                        it.getString(R.string.recheck_pass)
                    }
                    else -> ""
                }
                3 -> it.getString(R.string.problem_operate_forwarding)
                4 -> it.getString(R.string.copied_to)
                else -> ""
            }
        }

    /**
     * Returns null for null input; otherwise the HTML-escaped text.
     */
    private fun escapeText(text: String?): String? = text?.let { TextUtils.htmlEncode(it) }

    /**
     * Stores the scene name and description that later photo clicks put into the intent extras.
     */
    fun setDep(senceName: String?, description: String?) {
        this.senceName = senceName
        this.description = description
    }

    companion object {

        private const val TAG = "ProblemDetailCommentAdapter"
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views without lookups.
     */
    inner class ProblemCommentViewHolder(var binding: ProblemDetailCommentListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
