/*
 * Pairs department and classification ids with related users; nullable custom, mark and score
 * default to false and zero.
 */
package com.teldatro.model.problem

data class ProblemUserInfoBean(val deptId: Int,
                               val problemClassifyId: Int,
                               val relateUser: RelateUser,
                               var custom: Boolean? = false,
                               var mark: Float? = 0.0f,
                               var score: Float? = 0.0f)
