/*
 * Builds a form row that lets the user pick projects and an hour amount for each, then writes the
 * result back into the HandoverBookSubItemBo it was given. Tapping the select text opens a project
 * picker that receives the current project ids. Confirming the picker rebuilds one item view per
 * chosen project. Each item view reports hour changes through a callback that updates
 * projectDetailMap and calls toSetContent. toSetContent then re-serializes every selection into
 * the sub item's content, projects and confShowContent. The name map and the hour map are filled
 * together and must stay keyed by the same project ids.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.ProjectManagementBean
import com.teldatro.model.handover.UpdateProjectTimeBean
import com.teldatro.model.ungroup.User
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The sub item is changed in place, so whoever holds the same object sees the latest selection.
 */
class WorkCircleSubModuleProjectView(private val activity: Activity, private val subItemBo: HandoverBookSubItemBo) : FrameLayout(activity) {

    private lateinit var title: TextView
    private lateinit var select: TextView
    private lateinit var content: LinearLayout

    private var user: User? = null
    private var workCircleProjectSelectDialog: WorkCircleProjectSelectDialog? = null

    /**
     * Maps project id to display name. It is filled only when the picker is confirmed and is read
     * when building the display text.
     */
    private val projectMap = mutableMapOf<Int, String>()
    /**
     * Maps project id to its hour string, and each newly selected project starts at "1". As a
     * LinkedHashMap it iterates in selection order, which keeps the id and hour lists in
     * toSetContent aligned.
     */
    private val projectDetailMap = mutableMapOf<Int, String>()
    /**
     * Ids handed to the picker. Each rebuild replaces this with a fresh list instead of clearing
     * it in place.
     */
    private var projectIdList = mutableListOf<String>()

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_workcircle_submodule_project, this)
        title = findViewById(R.id.tv_workcircle_sub_title)
        select = findViewById(R.id.tv_workcircle_sub_select)
        content = findViewById(R.id.ll_workcircle_sub_content)

        // The cached user supplies the id written into the JSON; a null user yields a null id.
        user = LoginUtils.getCachedUser()
        title.text = subItemBo.confName
        if (subItemBo.isRequired == 1) {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        }
    }

    private fun addEvent() {
        select.setOnClickListener {
            // A new dialog is built on every tap and receives whatever projectIdList holds at that
            // moment.
            workCircleProjectSelectDialog = WorkCircleProjectSelectDialog(activity, projectIdList, object : WorkCircleProjectSelectDialog.ProjecSelectCallback {
                override fun onConfirmClick(list: List<ProjectManagementBean>) {
                    // Confirming with no projects resets the count, the item views, both maps, the
                    // id list and all three content fields.
                    if (ListUtils.isEmpty(list)) {
                        select.text = "${activity.getString(R.string.handover_sort_select)}(0)"
                        select.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                        content.removeAllViews()
                        projectMap.clear()
                        projectDetailMap.clear()
                        projectIdList = arrayListOf()
                        subItemBo.content = ""
                        subItemBo.projects = ""
                        subItemBo.confShowContent = ""
                    } else {
                        select.text = "${activity.getString(R.string.handover_sort_select)} (${list.size})"
                        select.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                        // Earlier item views and maps are discarded, so every project, including
                        // one that stays selected, goes back to the default hour of "1".
                        content.removeAllViews()
                        projectMap.clear()
                        projectDetailMap.clear()

                        val sb = java.lang.StringBuilder()
                        list.forEach {
                            sb.append("${it.projectId.toString()},")
                            projectMap.put(it.projectId, it.name)
                            projectDetailMap.put(it.projectId, "1")
                            content.addView(WorkCircleSubMouduleProjectItemView(activity, it, object : WorkCircleSubMouduleProjectItemView.WorkCircleProjectItemtCallback {
                                override fun onSelectTime(projectId: Int, hour: String?) {
                                    // The hour is asserted non-null; it replaces the stored value
                                    // and the JSON is rebuilt immediately.
                                    projectDetailMap[projectId] = hour!!
                                    toSetContent()
                                }

                            }))
                        }
                        // Serializing right away means the sub item holds the default hours even
                        // if no hour is ever changed.
                        toSetContent()
                    }
                }
            })
            workCircleProjectSelectDialog!!.showDialog()
        }
    }

    // Writes the selected projects and their hours into the sub item as JSON and display text
    private fun toSetContent() {
        // Rebuilt from projectDetailMap on every call so the ids always line up with the
        // serialized hours.
        projectIdList = arrayListOf()
        val list = mutableListOf<String>()
        val sb = java.lang.StringBuilder()
        // Example: selecting id 5 "A" and then id 7 "B", and setting B to "3", gives ids ["5","7"]
        // and hours ["1","3"]. The display lines are "A:1" and "B:3", each followed by the hour
        // string resource and a newline.
        projectDetailMap.forEach { (projectId,hour)->
            sb.append("${projectMap[projectId]}:$hour${activity.getString(R.string.hour_str)}\n")
            projectIdList.add("$projectId")
            // A blank hour is sent as "0" in the JSON, while the display text keeps it as entered.
            list.add(if (StringUtils.isBlank(hour)) "0" else hour)
        }
        val sdf = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
        // If formatting fails, the date falls back to an empty string and the JSON is still
        // written.
        val updateProjectDate = try {
            sdf.format(Date(System.currentTimeMillis()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // content and projects receive the identical JSON string, while confShowContent gets the
        // readable lines.
        val json = JSONObject.toJSONString(UpdateProjectTimeBean(user?.id,projectIdList,list,updateProjectDate))
        subItemBo.content = json
        subItemBo.projects = json
        subItemBo.confShowContent = sb.toString()
    }
}
