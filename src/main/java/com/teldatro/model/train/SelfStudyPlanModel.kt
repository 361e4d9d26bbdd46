package com.teldatro.model.train

/** The user's own study plan of a material (answer data; no caller reads its members yet). */
class SelfStudyPlanModel {
    var id: String? = null
}
