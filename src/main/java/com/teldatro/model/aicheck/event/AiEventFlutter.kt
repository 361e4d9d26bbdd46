/*
 * Groups string action keys for task handling and agent display, and AiEventShow uses SHOW_AGENT
 * as its default action.
 */
package com.teldatro.model.aicheck.event

object AiEventFlutter {

    const val SHOW_AGENT = "showAgent"
    /**
     * Its value differs from SHOW_AGENT, so receivers comparing strings treat it as a separate
     * action.
     */
    const val SHOW_AGENT_V2 = "showAgentV2"

    // 再次配置任务
    const val EDIT_TASK_CONFIG = "editTaskConfig"

    //创建任务
    const val CREATE_TASK = "createTask"

    //激活任务
    const val ACTIVATE_TASK = "activateTask"

    //停用任务
    const val CLOSE_TASK = "closeTask"

    //删除任务
    const val DELETE_TASK = "deleteTask"

    //显示执行历史记录
    const val SHOW_TASK_EXECUTION_HISTORY="showTaskExecutionHistory"
}
