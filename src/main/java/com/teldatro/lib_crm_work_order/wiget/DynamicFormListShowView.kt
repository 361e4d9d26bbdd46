/*
 * Displays one read-only name and value row for a dynamic form. It inflates its layout into itself
 * and shows the stored strings through view binding. All four constructors call initView. Only the
 * constructor that takes controlId, name and value sets them first, so views built the other ways
 * start with empty text. controlId is public so callers can tell rows apart, and updateValue
 * changes the shown value afterwards.
 */
package com.teldatro.lib_crm_work_order.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ViewDynamicFormListShowBinding

class DynamicFormListShowView : LinearLayout {

    private var name: String = ""
    private var value: String = ""
    var controlId: String = ""

    private lateinit var binding: ViewDynamicFormListShowBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    /**
     * Null arguments become empty strings. They are assigned before initView because initView
     * copies name and value into the text views.
     */
    constructor(context: Context, controlId: String?, name: String?, value: String?) : super(context) {
        this.controlId = controlId ?: ""
        this.name = name ?: ""
        this.value = value ?: ""
        initView()
    }

    private fun initView() {
        // With attachToRoot set to true, the returned view is this layout, which bind then uses.
        val view = LayoutInflater.from(context).inflate(R.layout.view_dynamic_form_list_show, this, true);
        binding = ViewDynamicFormListShowBinding.bind(view)
        binding.tvName.text = name
        binding.tvValue.text = value
    }

    /**
     * This changes only the displayed text and not the stored value field.
     */
    fun updateValue(value: String?) {
        binding.tvValue.text = value
    }


}
