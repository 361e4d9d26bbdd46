/*
 * Extension on the detail activity that returns getImgWH's size bean for the details' image URL.
 */
package com.teldatro.lib_problem_audit.activity

import com.teldatro.model.problem.ImgSizeBean
import com.teldatro.model.problemaudit.ProblemAuditDetailsBean

suspend fun ProblemAuditDetailActivity.loadImgSize(data: ProblemAuditDetailsBean): ImgSizeBean? {
    return getImgWH(data.imageUrl)
}
