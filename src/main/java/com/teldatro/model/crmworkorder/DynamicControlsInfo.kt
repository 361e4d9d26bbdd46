/*
 * Serializable description of one dynamic control, where every field starts as an empty string and
 * never null.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicControlsInfo : Serializable {

    var _id = ""

    /**
     * 文本:WORDS,日期:DATE
     */
    var type = ""
    var controlName = ""
    var controlId = ""
    var showValue = ""

}
