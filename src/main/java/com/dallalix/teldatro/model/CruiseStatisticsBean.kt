/*
 * Cruise statistics: department totals and checked counts, qualified, unqualified, good and
 * uncovered counts, each with a float rate, plus lists of problems and gear bands. Every field
 * starts at zero, 0f or an empty list. An instance read before its values are set therefore shows
 * no data rather than null.
 */
package com.dallalix.teldatro.model

import com.teldatro.model.ungroup.HomeBaseModel

import java.util.ArrayList

class CruiseStatisticsBean : HomeBaseModel {
    var deptTotalNum = 0
    var deptCheckedNum = 0
    var qualified = 0
    var unqualified = 0
    var coverageRate = 0f
    var qualifiedRate = 0f
    var unqualifiedRate = 0f
    var problems: MutableList<Problems> = ArrayList()

    var gearVos: MutableList<GearVo> = ArrayList()

    /**
     * One gear band with a name, colour, count and a score range from leftScore to rightScore;
     * rate defaults to 0f when it is not given.
     */
    data class GearVo(

        val id: Int,

        val gearName: String,

        val color: String,

        val num: Int,

        val rate: Float = 0f,

        val leftScore: Int,

        val rightScore: Int
    )


    var good = 0
    var goodRate = 0f
    var uncover = 0
    var uncoverRate = 0f


    class Problems {
        /**
         * Here List resolves to the nested class Problems.List, not Kotlin's List, so each element
         * is one department's problem entry.
         */
        var list: MutableList<List> = ArrayList()
        var evaluationUnqualifiedRateDTO: EvaluationUnqualifiedRateDTO? = null

        class List {
            var id = 0
            var deptId = 0
            var deptName: String? = null
            var name: String? = null
            var ok = 0
            var notOk = 0
            var level = 0
        }

        class EvaluationUnqualifiedRateDTO {
            var id = 0
            var name: String? = null
            var rate = 0f
            var ok = 0
            var notOk = 0
        }
    }

}
