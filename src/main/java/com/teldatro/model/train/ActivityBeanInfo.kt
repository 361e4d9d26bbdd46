/*
 * Describes one training activity: its lecturers, place, sign start and end values, description,
 * attached documents, scoring settings, name, path, timing and status, as a data class compared by
 * all fields.
 */
package com.teldatro.model.train

/**
 * Unlike the duty and expiry models, this is not Serializable. Optional values are nullable, while
 * the scoring Ints have no defaults.
 */
data class ActivityBeanInfo(var lecturer: List<Lecture>?,
                            var taskPlace: String?,
                            var signStart: Long?,
                            var signStarts: Long?,
                            var signEnd: Long?,
                            var signEnds: Long?,
                            var description: String?,
                            var documentList: List<ActivityDocument>?,
                            var isOut:Int,
                            var isScore:Int,
                            var fullScore:Int,
                            var qualifiedScore:Int,
                            var outRate:Int,
                            var taskActName:String,
                            var path: String,
                            var startTime: Long?,
                            var endTime: Long?,
                            var status: Int){
}
