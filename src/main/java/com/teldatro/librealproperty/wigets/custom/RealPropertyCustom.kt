/*
 * Contract for property form fields: a validation Bundle plus the backing dictionary entry.
 */
package com.teldatro.librealproperty.wigets.custom

import android.os.Bundle
import com.teldatro.model.realproperty.RealPropertyDictionaryModel

interface RealPropertyCustom {
    fun conformityRule(): Bundle
    fun getData(): RealPropertyDictionaryModel
}
