/*
 * Shows a full-screen dialog that lists projects fetched from the work-circle API and lets the
 * user tick projects one by one or all at once, then passes the ticked projects to a confirm
 * callback. Building the object inflates the views, sizes the window, attaches the adapter and
 * starts the request. It then wires the click handlers, and nothing appears until showDialog is
 * called. The selection lives only in each bean's isSelect flag inside the shared list. Every
 * handler changes those flags and then calls notifyDataSetChanged so the rows redraw.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.workcircle.WorkCircleApi
import com.teldatro.api.workcircle.WorkCircleParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.ProjectManagementBean
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.DividerItemDecoration
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class WorkCircleProjectSelectDialog(private val activity: Activity, val selectProjectIdList: List<String>, private val projecSelectCallback: ProjecSelectCallback?) {
    /**
     * The adapter receives this same list instance, so it is only ever changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing stale data.
     */
    var list: MutableList<ProjectManagementBean> = mutableListOf<ProjectManagementBean>()
    private lateinit var back: ImageView
    private val dialog: Dialog = Dialog(activity, R.style.Full_AppTheme)
    private lateinit var recyclerView: RecyclerView
    private lateinit var projectManageAdapter: ProjectManageAdapter
    private lateinit var selectAll: ImageView
    private lateinit var confirm: TextView

    /**
     * initView must come first, because addEvent uses the lateinit views that initView assigns;
     * swapping them would throw UninitializedPropertyAccessException.
     */
    init {
        initView()
        addEvent()
    }

    private fun initView() {
        val view = View.inflate(activity, R.layout.dialog_workcircle_project_select, null)
        dialog.setContentView(view)
        back = view.findViewById(R.id.iv_workcircle_project_back)
        selectAll = view.findViewById(R.id.iv_workcircle_select_all)
        confirm = view.findViewById(R.id.tv_workcircle_project_confirm)
        recyclerView = view.findViewById(R.id.recyclerview_workcircle_project_list)

        // size the dialog window to the full screen
        val manager = activity.windowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        // The full display size in pixels, for example 1080 by 1920, is copied into the window
        // attributes so the dialog fills the screen instead of using its theme's default size.
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val p: WindowManager.LayoutParams = dialog.window!!.attributes
        p.width = width
        p.height = height
        dialog.window!!.attributes = p

        // Tapping a row's checkbox flips that bean. Unticking always resets the select-all icon.
        // Ticking sets it only when every bean is now ticked: with three projects and two already
        // ticked, ticking the third makes isAllSelect return true.
        projectManageAdapter = ProjectManageAdapter(activity, R.layout.item_workcircle_project_select, list, object : ProjectCallBack {
            override fun onCheckBoxClick(postion: Int) {
                if (list[postion].isSelect) {
                    list[postion].isSelect = false
                    selectAll.setImageResource(R.drawable.checkbox)
                } else {
                    list[postion].isSelect = true
                    if(isAllSelect()){
                        selectAll.setImageResource(R.drawable.checkbox_selected)
                    }
                }
                projectManageAdapter.notifyDataSetChanged()
            }
        })
        val decoration = DividerItemDecoration(activity, 1)
        val manager1 = LinearLayoutManager(activity)
        manager1.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager1
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = projectManageAdapter
        val api = WorkCircleApi.getInstance()
        // The request is sent during construction, so the data may arrive before or after
        // showDialog is called.
        api.getProjectManagement(WorkCircleParamsSet.getProjectManagement(), object : OnResponseCallback2<List<ProjectManagementBean>>(activity) {
            override fun onSuccess(list1: List<ProjectManagementBean>?) {
                super.onSuccess(this@WorkCircleProjectSelectDialog.list)
                // Clearing and refilling keeps the adapter's reference valid; a null result leaves
                // the list empty.
                this@WorkCircleProjectSelectDialog.list.clear()
                list1?.let { this@WorkCircleProjectSelectDialog.list.addAll(it) }
                if(!ListUtils.isEmpty(this@WorkCircleProjectSelectDialog.list) && !ListUtils.isEmpty(selectProjectIdList)){
                    for(bean in this@WorkCircleProjectSelectDialog.list){
                        // projectId is turned into a string so it can be matched against the
                        // string ids passed in; for example, projectId 42 matches "42".
                        if(selectProjectIdList.contains(""+bean.projectId)){
                            bean.isSelect = true
                        }
                    }
                }
                projectManageAdapter.notifyDataSetChanged()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    private fun addEvent() {
        back.setOnClickListener { dismissDialog() }
        selectAll.setOnClickListener {
            // Select-all toggles according to the current state: if every bean is ticked it clears
            // them all, otherwise it ticks them all. On an empty list isAllSelect is false, so the
            // loop is skipped and only the icon changes to checked.
            if(isAllSelect()){
                if(!ListUtils.isEmpty(list)){
                    for(info in list){
                        info.isSelect = false
                    }
                }
                selectAll.setImageResource(R.drawable.checkbox)
            }else{
                if(!ListUtils.isEmpty(list)){
                    for(info in list){
                        info.isSelect = true
                    }
                }
                selectAll.setImageResource(R.drawable.checkbox_selected)
            }
            projectManageAdapter.notifyDataSetChanged()
        }

        confirm.setOnClickListener {
            val selectList = getSelectList()
            if(selectList.size>=0){
                // The dialog closes only when a callback was supplied.
                if (projecSelectCallback != null) {
                    projecSelectCallback.onConfirmClick(selectList)
                    dismissDialog()
                }
            }else{
                ToastUtil.showToast(activity, activity.getString(R.string.handover_please_select))
            }
        }
    }

    /**
     * Returns false for an empty list and stops at the first unticked bean; it returns true only
     * when every bean is ticked.
     */
    private fun isAllSelect(): Boolean{
        if(!ListUtils.isEmpty(list)){
            for(info in list){
                if(!info.isSelect) return false
            }
        }else{
            return false
        }
        return true
    }


    /**
     * Builds a new list in display order, but the bean objects are the same ones held in list.
     */
    private fun getSelectList(): List<ProjectManagementBean>{
        val selectList = mutableListOf<ProjectManagementBean>()
        for(bean in list){
            if(bean.isSelect) selectList.add(bean)
        }
        return selectList
    }

    fun showDialog() {
        dialog.show()
    }

    fun dismissDialog() {
        dialog.dismiss()
    }


    /**
     * Reports the tapped row's position, which the receiver uses as an index into list.
     */
    interface ProjectCallBack{
        fun onCheckBoxClick(postion: Int)

    }

    /**
     * Binds each row's checkbox icon, name, manager, start time and hours from its bean. The
     * position handed to the callback indexes list directly, which matches because the adapter's
     * data is that same list.
     */
    inner class ProjectManageAdapter(context: Context?, layoutId: Int, datas: List<ProjectManagementBean>?, private  val callBack:ProjectCallBack?) : CommonAdapter<ProjectManagementBean>(context, layoutId, datas) {
        override fun convert(holder: ViewHolder, projectManagementBean: ProjectManagementBean, position: Int) {
            val iv_select = holder.getView<ImageView>(R.id.iv_project_select)
            if(projectManagementBean.isSelect){
                iv_select.setImageResource(R.drawable.checkbox_selected)
            }else{
                iv_select.setImageResource(R.drawable.checkbox)
            }
            val tv_name = holder.getView<TextView>(R.id.tv_project_name)
            val tv_project_manager = holder.getView<TextView>(R.id.tv_project_manager)
            val tv_project_starttime = holder.getView<TextView>(R.id.tv_project_starttime)
            val tv_project_hour = holder.getView<TextView>(R.id.tv_project_hour)
            tv_name.text = projectManagementBean.name
            tv_project_manager.text = projectManagementBean.contactor.userName
            tv_project_starttime.text = projectManagementBean.startTime
            tv_project_hour.text = projectManagementBean.totalHours.toString()
            iv_select.setOnClickListener{ callBack?.onCheckBoxClick(position)}
        }
    }

    /**
     * Receives the ticked beans when confirm is pressed.
     */
    interface ProjecSelectCallback{
        fun onConfirmClick(list: List<ProjectManagementBean>)
    }

}
