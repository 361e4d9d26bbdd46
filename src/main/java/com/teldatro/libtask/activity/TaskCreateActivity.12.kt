package com.teldatro.libtask.activity

import android.view.View
import android.widget.LinearLayout
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
        ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {
    companion object

    private var selectExecuteModeList = mutableListOf<TaskSelectValueItemEntity>()
    private var allExecuteModeList = mutableListOf<TaskSelectValueItemEntity>()
    private var executeModeSelectFragment: TaskValueSelectFragment?=null
    /**
     * 是否部门
     */
    private var isDeptMode: Boolean = false

    /**
     * 部门模式枚举
     */
    private lateinit var storeMode: TaskSelectValueItemEntity
    /**
     * 部门（关联关系）模式枚举
     */
    private lateinit var associateMode: TaskSelectValueItemEntity
    /**
     * 人员模式枚举
     */
    private lateinit var userMode: TaskSelectValueItemEntity

    /**
     * 执行人集合
     */
    private val executors = mutableListOf<User>()

    /**
     * 范围门店集合
     */
    private val executeStoresMap = hashMapOf<Int,Int>()
    /**
     * An empty list here, with isAtAllStore false, means no store is chosen; the mode switch
     * checks this.
     */
    private val executeStoresIds = mutableListOf<Int>()

    /**
     * 角色集合
     */
    private var selectRoleList = mutableListOf<TaskSelectValueItemEntity>()
    internal var curSelectRoleList = mutableListOf<TaskSelectValueItemEntity>()
    /**
     * Starts true; confirming a switch to user mode sets it to false.
     */
    internal var selectAllRole = true

    /**
     * 计划下的全体员工、全体门店是否被选中
     */
    private var isExecutorAtAll: Boolean = false
    private var isAtAllStore: Boolean = false

    /**
     * 是否关联关系
     */
    private var isAssociateMode: Boolean = false
    private var llQuestionnaire:LinearLayout?=null
    /*问卷题目选择后的html地址*/
    private var questionLinkUrlList= mutableListOf<String>()
    /**
     * 执行范围方式 0不限 1角色 2指定人员
     */
    private var selectedRangeModeType = 0

    private var selectStoreDialog: SweetAlertDialog? = null
    private var selectUserDialog: SweetAlertDialog? = null


    /*上次保存的草稿里面，执行问卷表单*/
    private var mExecutionDetailList = arrayListOf<TaskExecuteInfo>()

    /**
     * -1 means no form is selected; it is reset to -1 when associate mode is picked.
     */
    private var selectedFormId = -1
    private var selectedFormVersion = ""
    private var selectedFormName = ""

    /**
     * Opens the single-choice picker for how the task is executed, preselecting the current mode
     * and applying the user's pick once they confirm.
     */
    private fun showSelectExecuteModeDialog() {
        selectExecuteModeList.clear()
        // Associate mode is checked first because it also sets isDeptMode to true, so isDeptMode
        // alone cannot tell it apart from store mode.
        if(isDeptMode || isAssociateMode){
            if (isAssociateMode){
                selectExecuteModeList.add(associateMode)
            }else{
                selectExecuteModeList.add(storeMode)
            }
        }else {
            selectExecuteModeList.add(userMode)
        }
        executeModeSelectFragment = TaskValueSelectFragment(allExecuteModeList,selectExecuteModeList,null,
            "SINGLE",binding.taskCreateExecuteMode.title?:""
        , object : TaskValueSelectFragment.OnConfirmClickListener {
            override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
                // The picker runs in "SINGLE" mode, so only the first entry is read; an empty list
                // would throw here. Ids: 0 picks userMode, 1 storeMode, 2 associateMode.
                when (chooseAllList[0].id) {
                    0 -> {
                        /**
                         * 选择后，是人员
                         */
                        if (ListUtils.isEmpty(executeStoresIds) && !isAtAllStore && ListUtils.isEmpty(curSelectRoleList)) {
                            isDeptMode = false
                            isAssociateMode = false
                            // toMutableList makes a new list, so later clear() calls on
                            // selectExecuteModeList leave the picker's list untouched.
                            selectExecuteModeList = chooseAllList.toMutableList()
                            binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                            binding.taskCreateExecutorLayout.visibility = View.VISIBLE
                            binding.taskCreateRoleLayout.visibility = View.GONE
                            binding.taskCreateMemberLayout.visibility = View.GONE
                            binding.taskCreateExecuteStore.visibility = View.GONE
                            binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                        }else{
                            // The dialog is built once and reused on later switches, so its
                            // listeners are set only at creation.
                            if (selectUserDialog!=null){
                                /*如果已经弹出过，就不必再次new*/
                                selectUserDialog!!.show()
                            }else{
                                selectUserDialog = SweetAlertDialog(this@TaskCreateActivity)
                                selectUserDialog?.titleText = getString(R.string.lib_task_tip_cancel_header)
                                selectUserDialog?.contentText =
                                    getString(
                                        R.string.lib_task_task_select_store_or_user_execute_tips,
                                        getString(R.string.lib_task_shop_report),
                                        getString(R.string.lib_task_shop_report)
                                    )
                                selectUserDialog?.setConfirmClickListener {
                                    // Store ids, the store map and the all-stores flag are cleared
                                    // together so the three cannot disagree about which stores are
                                    // selected.
                                    executeStoresIds.clear()
                                    executeStoresMap.clear()
                                    isAtAllStore = false
                                    binding.taskCreateExecuteStore.setContent("")
                                    /*还需将角色全体员工情况*/
                                    selectRoleList.clear()
                                    curSelectRoleList.clear()
                                    // Also cleared so user mode starts with no role limit and the
                                    // role row reads as unlimited.
                                    selectAllRole = false
                                    binding.taskCreateRoleLayout.setContent(getString(R.string.lib_task_infinite))
                                    /*确定后走原先逻辑*/
                                    isDeptMode = false
                                    isAssociateMode = false
                                    selectExecuteModeList = chooseAllList.toMutableList()
                                    binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                                    binding.taskCreateExecutorLayout.visibility = View.VISIBLE
                                    binding.taskCreateRoleLayout.visibility = View.GONE
                                    binding.taskCreateMemberLayout.visibility = View.GONE
                                    binding.taskCreateExecuteStore.visibility = View.GONE
                                    binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                                    // When the draft already carries execution detail forms, both
                                    // the add-form button and the form row stay hidden.
                                    if (mExecutionDetailList.isNotEmpty()){
                                        binding.ivAddForm.visibility = View.GONE
                                        binding.taskCreateForm.visibility = View.GONE
                                    }else{
                                        if (VersionUtil.getInstance(this@TaskCreateActivity)?.isBigCaring == true) {
                                            binding.ivAddForm.visibility = View.GONE
                                        } else {
                                            binding.ivAddForm.visibility = View.VISIBLE
                                        }
                                    }
                                    selectUserDialog?.dismiss()
                                }
                                selectUserDialog?.setCancelClickListener {
                                    // Resets the preselection to store mode, so the next time the
                                    // picker opens it shows store mode, not the rejected choice.
                                    selectExecuteModeList.clear()
                                    selectExecuteModeList.add(storeMode)
                                    selectUserDialog?.dismiss()
                                }
                                selectUserDialog?.setCancelText(getString(R.string.cancel))
                                selectUserDialog?.show()
                            }
                        }
                        // This runs as soon as the dialog is shown and does not wait for the user
                        // to confirm or cancel.
                        if (VersionUtil.getInstance(this@TaskCreateActivity)?.isBigCaring == true) {
                            binding.ivAddForm.visibility = View.GONE
                        } else {
                            binding.ivAddForm.visibility = View.VISIBLE
                        }
                    }
                    1 -> {
                        /**
                         * 原先是人员，选择后，是部门
                         * 前提，是人员的话，一定没有选择人员，选择后，会清空全部
                         */
                        if (ListUtils.isEmpty(executors) && !isExecutorAtAll) {
                            isDeptMode = true
                            isAssociateMode = false
                            selectExecuteModeList = chooseAllList.toMutableList()
                            binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                            /**
                             * 隐藏人员范围，显示执行门店
                             */
                            binding.taskCreateExecutorLayout.visibility = View.GONE
                            // selectedRangeModeType picks the range row: 0 hides both the role and
                            // member rows, 1 shows the role row, any other value shows the member
                            // row.
                            if (selectedRangeModeType == 0) {
                                binding.taskCreateRoleLayout.visibility = View.GONE
                                binding.taskCreateMemberLayout.visibility = View.GONE
                            } else if (selectedRangeModeType == 1) {
                                binding.taskCreateRoleLayout.visibility = View.VISIBLE
                            } else {
                                binding.taskCreateMemberLayout.visibility = View.VISIBLE
                            }
                            binding.taskCreateExecuteStore.visibility = View.VISIBLE
                            binding.taskCreateExecuteStoreRangeMode.visibility = View.VISIBLE
                            // Redraws the role row after the mode switch.
                            setSelectAllRoleUI()
                        }else{
                            // selectStoreDialog is shared by the store and associate branches;
                            // whichever branch builds it first sets its listeners.
                            if (selectStoreDialog!=null){
                                /*如果已经弹出过，就不必再次new*/
                                selectStoreDialog!!.show()
                            }else{
                                selectStoreDialog = SweetAlertDialog(this@TaskCreateActivity)
                                selectStoreDialog!!.titleText = getString(R.string.lib_task_tip_cancel_header)
                                selectStoreDialog!!.contentText =

                                    getString(R.string.lib_task_task_select_store_or_user_execute_tips,
                                        getString(R.string.lib_task_member),
                                        getString(R.string.lib_task_member))
                                selectStoreDialog!!.setConfirmClickListener {

                                    // Executors and the "all staff" flag are cleared together so
                                    // user selections do not carry into store mode.
                                    executors.clear()
                                    isExecutorAtAll = false
                                    binding.taskCreateExecutorLayout.setContent("")
                                    /*还需针对人员，删除所有选中的执行人*/
                                    isDeptMode = true
                                    isAssociateMode = false
                                    selectExecuteModeList = chooseAllList.toMutableList()
                                    binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                                    /**
                                     * 隐藏人员范围，显示执行门店
                                     */
                                    binding.taskCreateExecutorLayout.visibility = View.GONE
                                    if (selectedRangeModeType == 0) {
                                        binding.taskCreateRoleLayout.visibility = View.GONE
                                        binding.taskCreateMemberLayout.visibility = View.GONE
                                    } else if (selectedRangeModeType == 1) {
                                        binding.taskCreateRoleLayout.visibility = View.VISIBLE
                                    } else {
                                        binding.taskCreateMemberLayout.visibility = View.VISIBLE
                                    }
                                    binding.taskCreateExecuteStore.visibility = View.VISIBLE
                                    binding.taskCreateExecuteStoreRangeMode.visibility = View.VISIBLE
                                    setSelectAllRoleUI()
                                    selectStoreDialog!!.dismiss()


                                }
                                selectStoreDialog!!.setCancelClickListener {
                                    // Resets the preselection to user mode so the picker reopens
                                    // on the mode that was kept.
                                    selectExecuteModeList.clear()
                                    selectExecuteModeList.add(userMode)
                                    selectStoreDialog!!.dismiss()

                                }
                                selectStoreDialog!!.setCancelText(getString(R.string.cancel))
                                selectStoreDialog!!.show()

                            }
                        }
                        //隐藏问卷表单
                        if (mExecutionDetailList.isNotEmpty()){
                            binding.ivAddForm.visibility = View.GONE
                            binding.taskCreateForm.visibility = View.GONE
                        }else{
                            if (VersionUtil.getInstance(this@TaskCreateActivity)?.isBigCaring == true) {
                                binding.ivAddForm.visibility = View.GONE
                            } else {
                                binding.ivAddForm.visibility = View.VISIBLE
                            }
                        }
                    }
                    2 -> {
                        /**
                         * 原先是人员，选择后，是部门(关联关系)
                         * 前提，是人员的话，一定没有选择人员，选择后，会清空全部
                         */
                        if (ListUtils.isEmpty(executors) && !isExecutorAtAll) {
                            isDeptMode = true
                            isAssociateMode = true
                            selectExecuteModeList = chooseAllList.toMutableList()
                            binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                            /**
                             * 隐藏人员范围，显示执行门店
                             */
                            binding.taskCreateExecutorLayout.visibility = View.GONE
                            // Associate mode always shows the role row and never shows the
                            // range-mode row, whatever selectedRangeModeType holds.
                            binding.taskCreateRoleLayout.visibility = View.VISIBLE
                            binding.taskCreateExecuteStore.visibility = View.VISIBLE
                            binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                            // 初始化选中指定角色
                            setSelectAllRoleUI()
                        }else{
                            if (selectStoreDialog!=null){
                                /*如果已经弹出过，就不必再次new*/
                                selectStoreDialog!!.show()
                            }else{
                                selectStoreDialog = SweetAlertDialog(this@TaskCreateActivity)
                                selectStoreDialog!!.titleText = getString(R.string.lib_task_tip_cancel_header)
                                selectStoreDialog!!.contentText =

                                    getString(R.string.lib_task_task_select_store_or_user_execute_tips,
                                        getString(R.string.lib_task_member),
                                        getString(R.string.lib_task_member))
                                selectStoreDialog!!.setConfirmClickListener {

                                    executors.clear()
                                    isExecutorAtAll = false
                                    binding.taskCreateExecutorLayout.setContent("")
                                    /*还需针对人员，删除所有选中的执行人*/
                                    isDeptMode = true
                                    isAssociateMode = true
                                    selectExecuteModeList = chooseAllList.toMutableList()
                                    binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)
                                    /**
                                     * 隐藏人员范围，显示执行门店
                                     */
                                    binding.taskCreateExecutorLayout.visibility = View.GONE
                                    binding.taskCreateRoleLayout.visibility = View.VISIBLE
                                    binding.taskCreateExecuteStore.visibility = View.VISIBLE
                                    binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                                    // 初始化选中指定角色
                                    setSelectAllRoleUI()
                                    selectStoreDialog!!.dismiss()


                                }
                                selectStoreDialog!!.setCancelClickListener {
                                    selectExecuteModeList.clear()
                                    selectExecuteModeList.add(userMode)
                                    selectStoreDialog!!.dismiss()

                                }
                                selectStoreDialog!!.setCancelText(getString(R.string.cancel))
                                selectStoreDialog!!.show()

                            }
                        }
                        //隐藏问卷表单
                        binding.ivAddForm.visibility = View.GONE
                        binding.taskCreateForm.visibility = View.GONE
                        selectedFormId = -1
                        selectedFormVersion = ""
                        selectedFormName = ""
                        binding.taskQuestionnaire.setContent("")
                        llQuestionnaire?.visibility = View.GONE
                        questionLinkUrlList.clear()
                        binding.taskQuestionnaire.visibility = View.GONE
                        llQuestionnaire?.visibility = View.GONE
                        // The execution detail row is shown in place of the questionnaire rows.
                        binding.taskExecutionDetail.visibility = View.VISIBLE

                    }
                }
            }

        })
        // Guards against showing a fragment that is already added, which the fragment manager
        // would reject with an exception on a quick double tap.
        if (!executeModeSelectFragment!!.isAdded) {
            executeModeSelectFragment?.show(supportFragmentManager, "check_Type")
        }
    }

}
