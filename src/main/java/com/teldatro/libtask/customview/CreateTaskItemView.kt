/*
 * A row view inflated from its own layout, holding an optional leading icon, a name text, a
 * content text and a bottom divider. XML attributes configure it once at inflation, and its
 * properties and setters change it afterwards. Both bindings are field initializers declared
 * before init, so initView applies the attributes to views that already exist.
 */
package com.teldatro.libtask.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.teldatro.lib_common.databinding.CommonLine1dpBinding
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.LayoutCreateTaskItemViewBinding

class CreateTaskItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var binding: LayoutCreateTaskItemViewBinding =
        LayoutCreateTaskItemViewBinding.inflate(LayoutInflater.from(context), this, true);
    /**
     * Binds the divider inside the same inflated root, so the row layout must contain the view
     * that CommonLine1dpBinding expects.
     */
    private val commonBinding: CommonLine1dpBinding = CommonLine1dpBinding.bind(binding.root)
    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreateTaskItemView)
        val itemName = typedArray.getString(R.styleable.CreateTaskItemView_CTItemName)
        binding.createTaskItemTvName.text = itemName
        // The divider defaults to shown; only an explicit false for CTDividerShow hides it.
        val showDivider = typedArray.getBoolean(R.styleable.CreateTaskItemView_CTDividerShow, true)
        if (!showDivider) {
            commonBinding.viewDivider.visibility = View.GONE
        }
        // Without a CTTitleImage, the icon view is set to GONE so it takes no space instead of
        // leaving an empty slot.
        val titleImage = typedArray.getDrawable(R.styleable.CreateTaskItemView_CTTitleImage)
        if (titleImage != null) {
            binding.createTaskItemIvTitle.setImageDrawable(titleImage)
        }else{
            binding.createTaskItemIvTitle.visibility = GONE
        }
        // recycle comes after the last read; the TypedArray must not be read once it has been
        // recycled.
        typedArray.recycle()
    }

    var title: String?
        /**
         * 获取标题
         *
         * @return 标题
         */
        @JvmName("titleText") get() = binding.createTaskItemTvName.text.toString()
        /**
         * 设置标题
         *
         * @param title 标题
         */
        @JvmName("titleText") set(title) {
            binding.createTaskItemTvName.text = title
        }

    /**
     * Same renaming as title, here to avoid clashing with getContent and setContent.
     */
    var content: String?
        /**
         * 获取内容
         *
         * @return 内容
         */
        @JvmName("contentText") get() = binding.createTaskItemTvContent.text.toString()
        /**
         * 设置内容
         *
         * @param content 内容
         */
        @JvmName("contentText") set(content) {
            binding.createTaskItemTvContent.text = content
        }

    /**
     * content is a string resource id, not text, and resId is a drawable id placed on the left.
     * The three zeros clear the other sides, and passing 0 as resId removes the icon. Only the
     * content text takes the new color; the name keeps its own.
     */
    fun setContentWithIcon(
        context: Context,
        content: Int,
        resId: Int,
        textColorResId: Int
    ) {
        binding.createTaskItemTvContent.setText(content)
        binding.createTaskItemTvContent.setTextColor(
            ContextCompat.getColor(
                context,
                textColorResId
            )
        )
        binding.createTaskItemTvContent.setCompoundDrawablesWithIntrinsicBounds(
            resId,
            0,
            0,
            0
        )
    }

    /**
     * Overrides whatever the CTDividerShow attribute chose at inflation.
     */
    fun setShowDivider(show: Boolean) {
        if (show) {
            commonBinding.viewDivider.visibility = VISIBLE
        } else {
            commonBinding.viewDivider.visibility = GONE
        }
    }

    // Callers also use the accessor form of the title and content.
    fun getTitle(): String? = title

    fun getContent(): String? = content

    /**
     * Routes through the content property setter, so it has the same effect as assigning content.
     */
    fun setContent(content: String?) {
        this.content = content
    }
}
