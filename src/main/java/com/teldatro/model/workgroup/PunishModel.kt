package com.teldatro.model.workgroup

/**
 * A penalty choice of the work-circle gold appreciation: its label (content), whether it is the
 * picked one, and its type (3 = one month, 4 = three months). The picker sets `select`; the list
 * adapter reads it as `isSelect`.
 */
class PunishModel(var content: String, var select: Boolean, var type: Int) {
    val isSelect: Boolean
        get() = select
}
