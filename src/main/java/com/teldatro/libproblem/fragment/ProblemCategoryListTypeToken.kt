/*
 * Captures the generic list type so Gson can deserialize nullable ProblemCategoryListObj lists.
 */
package com.teldatro.libproblem.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.model.problem.ProblemCategoryListObj

class ProblemCategoryListTypeToken :
    TypeToken<List<ProblemCategoryListObj?>?>()//列表类型
