/*
 * Holds a type and three nullable numeric readings, each zero by default.
 */
package com.teldatro.lib_graffiti.model.bean

class AirSwitchElectricBean {
    var type: String = "A"
    var effectPower: Double? = 0.0
    var electric: Double? = 0.0
    var voltage: Double? = 0.0
}
