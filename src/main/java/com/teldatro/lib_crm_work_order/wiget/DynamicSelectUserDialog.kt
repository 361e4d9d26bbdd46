/*
 * A bottom sheet that lists the applicant and then each approval node of flowDetail. It lets the
 * user choose people for nodes that need them, and on confirm it rewrites flowDetail.actions to
 * hold one action per chosen user. onViewCreated builds the rows, marks the nodes that need a
 * choice in selectUserMap, and wires the buttons. The adapter's selectUser callback fills that map
 * through selectUserSuccess. Confirm then reads the map, rebuilds the actions, passes the changed
 * flowDetail to callBack.onSelectUserSuccess and closes the sheet.
 */
package com.teldatro.lib_crm_work_order.wiget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.DynamicCommentAdapter
import com.teldatro.lib_crm_work_order.adapter.DynamicNewCheckInfoSelectUserAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.DynamicCheckInfoShow
import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo
import com.teldatro.model.crmworkorder.DynamicFormPreApplyInfo
import com.teldatro.model.crmworkorder.DynamicSelectUserBean
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.util.ArrayList

class DynamicSelectUserDialog(val mContext: Context, val flowDetail: DynamicFormPreApplyInfo, val callBack: ICallBack) :
    BottomSheetDialogFragment() {

    /**
     * Keyed by flowNodeId. An empty list means a node still waits for a choice, and confirm
     * refuses while any such entry exists.
     */
    private var selectUserMap: MutableMap<String, List<DynamicSelectUserBean>> = mutableMapOf()
    interface ICallBack {
        //取消选择人员操作
        fun onSelectUserCancel()
       //指定人员成功
        fun onSelectUserSuccess(flowDetailWithUser:DynamicFormPreApplyInfo)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_dynamic_select_user, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the theme to apply to the
        // sheet.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }



    private lateinit var rcyList: RecyclerView
    private lateinit var checkAdapterNew: DynamicNewCheckInfoSelectUserAdapter
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var layoutManager: LinearLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        rcyList = view.findViewById(R.id.rcy_list)
        tvCancel.setOnClickListener {
            callBack.onSelectUserCancel()
            dismiss()
        }

        tvConfirm.setOnClickListener {
            // Returns at once when CommonUtils.isFastRepeatClick(600) reports a repeated click, so
            // one tap cannot submit twice.
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            //判断是否指定了选人节点并且未选择
            for ((action,user) in selectUserMap) {
                // Shows a toast asking for a member and stops the confirm if any node still holds
                // an empty list.
                if (ListUtils.isEmpty(user)){
                    ToastUtil.showToast(mContext, getString(R.string.crm_pls_select, getString(R.string.member)))
                    return@setOnClickListener
                }
            }

            // mutableMapOf keeps insertion order, so "other" comes first and picked nodes follow
            // in the order they appear in actions. For example, A(no pick), B(two picks) and C(no
            // pick) end up as A, C, B1, B2.
            val completedFlowDetail = mutableMapOf<String,MutableList<DynamicFormPreApplyActionInfo>>()
            completedFlowDetail["other"] = mutableListOf()
            //转化actions
            for (singleAction in flowDetail.actions) {
                var flag = false
                for ((key, value) in selectUserMap) {
                    if (key == singleAction.flowNodeId){
                        flag = true
                        /**
                         * 构造指定用户数组
                         */
                        val usersAction = mutableListOf<DynamicFormPreApplyActionInfo>()
                        //给flowDetail的actions填充指定的人员
                        for (singleUser in value) {
                            // The same singleAction is overwritten for each user, so each
                            // fillAction is taken as a separate copy. singleAction ends up holding
                            // the last user's values, but it is not itself added to any list.
                            singleAction.actionUser = singleUser.userId
                            singleAction.actionUserName = singleUser.userName
                            singleAction.userSort = singleUser.userSort

                            //重新生成一份 避免地址引用
                            val fillAction = JsonUtil.jsonToBean(
                                    JsonUtil.objectToJson(singleAction),
                                    DynamicFormPreApplyActionInfo::class.java
                            ) as DynamicFormPreApplyActionInfo
                            usersAction.add(fillAction)
                        }

                        //在actions中填入数据
                        completedFlowDetail[singleAction.flowNodeId] = usersAction
                    }
                }
                //未指定用户的审批节点
                if (!flag){
                    // Unpicked actions are kept as the same objects and are not copied.
                    completedFlowDetail["other"]!!.add(singleAction)
                }
            }



            // Changes flowDetail in place; the caller gets the same instance back, not a new
            // object.
            flowDetail.actions.clear()
            for ((key, action) in completedFlowDetail) {
                flowDetail.actions.addAll(action)
            }

            callBack.onSelectUserSuccess(flowDetail)
            dismiss()
        }

        layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
        checkAdapterNew = DynamicNewCheckInfoSelectUserAdapter(
            mContext as AppCompatActivity,
            object : DynamicCommentAdapter.ICheckInfoAdapterCallBack {
                override fun selectUser(id: String, userList: MutableList<User?>) {
                    // An empty pick is ignored, so any earlier choice for that node stays in
                    // place.
                    if (!ListUtils.isEmpty(userList)) {
                        selectUserSuccess(id, userList)
                    }
                }
            }
        )
        rcyList.layoutManager = LinearLayoutManager(mContext)
        rcyList.adapter = checkAdapterNew

        var checkInfo = ArrayList<DynamicCheckInfoShow>()

        //构造流程数据 添加申请人到第一位
        var checkShow = DynamicCheckInfoShow()
        // A step of -1 makes the applicant row sort ahead of every node whose step is above -1.
        checkShow.step = -1
        checkShow.auditSite = getString(R.string.crm_order_apply_person)
        var applyInfo = ArrayList<DynamicFormPreApplyActionInfo>()
        val action = DynamicFormPreApplyActionInfo()
        action.actionUserName = flowDetail.applyUserName ?: ""
        action.flowNodeName = getString(R.string.crm_order_apply_person)
        action.status = -2
        action.step = -1
        applyInfo.add(action)
        checkShow.commentList = applyInfo
        checkInfo.add(checkShow)

        //填充审批流程节点
        for (actions in flowDetail.actions) {
            // A node with approvalStrategy 2 and no actionUserName gets placeholder text and an
            // empty map entry, so confirm will ask for a choice.
            if (actions.approvalStrategy == 2){
                //指定审批人 但是未选择数据时
                if (StringUtils.isEmpty(actions.actionUserName)){
                    actions.actionUserName = getString(R.string.crm_order_click_to_select_user)
                    selectUserMap[actions.flowNodeId] = mutableListOf()
                }
            }

            //仅添加审批节点部分流程
            val checkShowTmp = DynamicCheckInfoShow()
            checkShowTmp.step = actions.step
            checkShowTmp.auditSite = actions.flowNodeName
            val newActionList = ArrayList<DynamicFormPreApplyActionInfo>()
            // Adds the flowDetail action object itself rather than a copy, so the row and
            // flowDetail.actions share one instance.
            newActionList.add(actions)
            checkShowTmp.commentList = newActionList
            checkInfo.add(checkShowTmp)
        }

        //依次填入数据
        if(checkInfo.size > 1){
            //升序排序
            checkInfo.sortBy { it.step }
        }

        // The rows are sorted by step; sortBy is stable, so nodes with equal steps keep their
        // order from flowDetail.actions.
        checkAdapterNew.setList(checkInfo)
        checkAdapterNew.notifyDataSetChanged()
    }

    /**
     * 选择了指定人
     */
    private fun selectUserSuccess(id: String, userList: MutableList<User?>){
        // Only a non-empty list replaces the mapping for id.
        if (!ListUtils.isEmpty(userList)) {
            //给selectUserMap 添加选择映射
            val tmp = mutableListOf<DynamicSelectUserBean>()
            var userIndex = 0
            for (user in userList) {
                // A user without showName or id is skipped, but userIndex still counts it, so
                // userSort keeps the original position. For example, [u0, null, u2] gives sorts 0
                // and 2.
                if (user?.showName!=null && user.id!=null) {
                    // id must be a decimal integer string; toInt throws NumberFormatException
                    // otherwise.
                    val userId = user.id!!.toInt()
                    val selectUserAction = DynamicSelectUserBean()
                    selectUserAction.userName = user.showName!!
                    selectUserAction.userId = userId
                    selectUserAction.userSort = userIndex
                    tmp.add(selectUserAction)
                }
                userIndex +=1
            }
            //添加到map中
            selectUserMap[id] = tmp
        }
    }

    override fun onStart() {
        super.onStart()
        //禁止弹窗被下滑隐藏
        view?.post {
            val parent = view?.parent as View
            val params: CoordinatorLayout.LayoutParams =parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<View>
            bottomSheetBehavior.isHideable = false
        }
    }

}
