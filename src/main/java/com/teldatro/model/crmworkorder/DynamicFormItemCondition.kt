package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicFormItemCondition : Serializable {

    /**
     * logic : number
     * nelogic:*   名称为特殊逻辑代表的是空或者不为空 取nelogic
     * number : 2|20
     */

    /**
     * logic : nelogic
     * nelogic : *
     */

    /**
     * logic : nelogic
     * nelogic : .pdf,.rar
     * max : 1
     */

    /**
     * logic : tags[email]
     * nelogic :
     */

    var logic: String = ""
    var nelogic: String = ""
    /**
     * This and the fields below are nullable, so an absent value stays null rather than 0.
     */
    var length: Int? = null

    var uploadMode: String? = null
    var fileFormat: String? = null
    var max: Int? = null

}
