/*
 * A LinearLayout row that inflates a layout holding a title, a required marker, a text input, a
 * unit label, a right icon, a divider and a background block, then sets them up from XML
 * attributes. The constructors that take an AttributeSet inflate the layout and apply the styled
 * attributes. Callers then read and replace the input text and the unit label through the four
 * accessor methods.
 */
package com.teldatro.widget

import android.content.Context
import android.text.Editable
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemGoodsViewBinding

class ThanGoodsView : LinearLayout {

    private lateinit var binding:ItemGoodsViewBinding

    /**
     * When the view is built from code, only the layout is inflated and no attributes are read, so
     * every child keeps the text and visibility the layout gives it.
     */
    constructor(context: Context) : super(context) {
        binding = ItemGoodsViewBinding.inflate(LayoutInflater.from(context),this,true)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context, attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView(context, attributeSet)
    }

    private fun initView(context: Context, attrs: AttributeSet) {

        binding = ItemGoodsViewBinding.inflate(LayoutInflater.from(context),this,true)
        // The TypedArray is read in full before the recycle call below, and every getter supplies
        // its own default for an attribute that is not set.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ThanGoodsView)
        val isFequired = array.getBoolean(R.styleable.ThanGoodsView_isFequired, false)
        // INVISIBLE, unlike GONE, keeps the marker's space in the row when the field is not
        // required.
        if (isFequired)
            binding.tvRequired.visibility = View.VISIBLE
        else
            binding.tvRequired.visibility = View.INVISIBLE

        val name = array.getString(R.styleable.ThanGoodsView_goodsName)
        binding.tvTitle.text = name

        val edName = array.getString(R.styleable.ThanGoodsView_inputName)
        binding.edName.hint = edName
        binding.edName.setTextColor(ContextCompat.getColor(context, R.color.color_FF000000))
        binding.edName.setHintTextColor(ContextCompat.getColor(context, R.color.color_FFB2B2B2))

        val isShowIcon = array.getBoolean(R.styleable.ThanGoodsView_hasRightIcon, false)
        if (isShowIcon)
            binding.ivRight.visibility = View.VISIBLE
        else
            binding.ivRight.visibility = View.GONE


        // This defaults to true, so the divider shows unless the attribute turns it off.
        val hasViewLine = array.getBoolean(R.styleable.ThanGoodsView_hasViewLine, true)
        if (hasViewLine)
            binding.viewLine.visibility = View.VISIBLE
        else
            binding.viewLine.visibility = View.GONE

        val isWeight = array.getBoolean(R.styleable.ThanGoodsView_isWeight, false)
        if (isWeight){
            binding.rlBg.visibility = View.VISIBLE
            // With sign false and decimal true, the input takes digits and a decimal point but no
            // minus sign: "12.5" can be typed, "-3" cannot.
            val digitsKeyListener = DigitsKeyListener(false, true)
            binding.edName.keyListener = digitsKeyListener
        }else
            binding.rlBg.visibility = View.GONE

        // This defaults to true, so the input stays enabled unless the attribute is set to false.
        val isFoucs = array.getBoolean(R.styleable.ThanGoodsView_isFocus, true)
        array.recycle()
        if (isFoucs){
            binding.edName.isEnabled = true
            binding.edName.isPressed = true
            binding.edName.isEnabled = true
        }else{
            binding.edName.isEnabled = false
            binding.edName.isPressed = false
            binding.edName.isEnabled = false
        }

        // The cursor is switched on at each press, and returning false leaves the touch to the
        // EditText's own handling for focus and cursor placement.
        binding.edName.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN) {
                binding.edName.isCursorVisible = true
            }
            false
        }


    }

    /**
     * This returns an empty string when nothing has been typed.
     */
    fun getContent() = binding.edName.text.toString()

    fun getUnit() = binding.tvUnit.text.toString()

    fun setContent(name:String){
        // The whole current text is replaced with a new Editable built from the given string.
        binding.edName.text = Editable.Factory.getInstance().newEditable(name)
    }

    fun setUnit(unit:String){
        binding.tvUnit.text = unit
    }
}
