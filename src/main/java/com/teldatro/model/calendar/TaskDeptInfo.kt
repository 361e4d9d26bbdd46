package com.teldatro.model.calendar

import java.io.Serializable

class TaskDeptInfo : Serializable{
    /**
     * depId : 0
     * depName :
     * executorNum : null
     * hasRegress : null
     * isInspector : false
     * submitQuestionnaireStatus : 0
     * submitOnTime : null
     * state:0  撤销  1正常
     * readed: -1未读  0已读未执行  1已执行未提交   2 已提交未关闭 3已关闭
     */
    var depId = 0
    var depName: String = ""
    var executorNum: Int? = null
    var hasRegress: Boolean? = null

    var submitOnTime: Boolean? = null

    var isInspector = false
    var submitQuestionnaireStatus = 0
    var finishOnTime: Boolean? = null

    /**
     * Defaults to 1, the normal state in the doc above; 0 means revoked.
     */
    var  state : Int = 1
    /**
     * Starts at -1 (unread) but is nullable, so null must be handled apart from -1.
     */
    var  readed : Int? = -1

    var taskDepStatus : Int = 0 // 8 我的任务 任务部门状态 0.初始化,2.执行未按时,3.执行按时,4.提交未按时,5.提交按时,6.审批未按时,7.审批按时
    var questionnaireUrl :String = ""


}
