/*
 * Carries a presetId and a fromWhere source, which is one of the constants FROM_DIANJIAN (0) or
 * FROM_PROBLEM (1).
 */
package com.teldatro.lib_checkcenter.event

class TuyaPicSaveEvent(val presetId:Int, var fromWhere:Int) {
    companion object{
        const val FROM_DIANJIAN = 0
        const val FROM_PROBLEM = 1
    }
}
