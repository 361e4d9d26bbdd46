/*
 * Holds a pre-inspection result: plate, car model and id in InspectionModel, a department name,
 * and DetailModels giving type, parts, probability and picture URL. Only InspectionModel is
 * Serializable.
 */
package com.teldatro.lib_electronic_control_engineer.bean

import java.io.Serializable

class PreInspectionBean {
    var inspectionModel: InspectionModel? = null
    var depName: String? = null
    var detailModels: List<DetailModels> = ArrayList()

    class InspectionModel : Serializable {
        var plate: String? = null
        var carModel: String? = null
        var id = 0
    }

    class  DetailModels {
        var probability = 0
        var type: String? = null
        var parts: String? = null
        var picUrl: String? = null
    }
}
