package com.teldatro.model.problem

/** A detailed rule shown in the standard pop-up of a problem (detailedRules of PromOperateModel): its description. */
class PromOperate {
    var id: Int? = null
    var description: String? = null
}
