/*
 * A compound LinearLayout that inflates login_board_item_view into itself when built and sets text
 * on its title and content views.
 */
package com.teldatro.lib_data_board.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.databinding.LoginBoardItemViewBinding

class LoginDataBoardItemView : LinearLayout {

    /**
     * Assigned by initView in each constructor, so it is set before setData or setTitle can run.
     */
    lateinit var binding: LoginBoardItemViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // With attachToRoot true, inflate adds the layout's views to this view and returns this,
        // which is the view that gets bound.
        binding = LoginBoardItemViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.login_board_item_view, this, true)
        )
    }

    fun setData(value: String) {
        binding.tvContent.text = value
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

}
