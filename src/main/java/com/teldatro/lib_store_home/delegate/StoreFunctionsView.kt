/*
 * A LinearLayout with no added behavior; its XML constructor passes only the context to the
 * superclass.
 */
package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class StoreFunctionsView(context: Context) : LinearLayout(context) {

    constructor(context: Context, attrs: AttributeSet?) : this(context)

}
