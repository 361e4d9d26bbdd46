/*
 * Holds one problem log record as an immutable value that can be passed through Java
 * serialization; the code only stores the fields and does no parsing or checking of times, codes
 * or URLs.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Every property is a read-only val, so changed values need copy(); the nullable ones may be
 * absent, and serializing succeeds only if each Label in labels is serializable too.
 */
data class AiProblemLog(val degree: Int?,
                        val degreeName: String?,
                        val detectNums: String?,
                        val imageTestUrl: String,
                        val imageUrl: String,
                        val isArea: Int,
                        val judgmentType: Int,
                        val labelId: Int,
                        val labelName: String,
                        val labels: List<Label>,
                        val logId: Int,
                        val logTime: String,
                        val nums: String?,
                        val rangeType: Int?,
                        val resultStatus: Int,
                        val serveId: Int,
                        val vacancyRatio: Float?,
                        val warningConf: Int?,
                        val dataSource: Int,
                        val appearTime: String?,
                        val sceneName: String?,
                        val exeCategory: Int): Serializable {
}
