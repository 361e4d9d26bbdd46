/*
 * Builds the same kind of row as CreateTaskItemView from its own layout binding, and reads the
 * same CreateTaskItemView styleable, so XML attributes apply the same way to both. It adds
 * setTextAndContentColor for coloring the name and content texts separately. The rest mirrors the
 * other class member for member, so a change meant for both rows has to be made in both classes.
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
import com.teldatro.libtask.databinding.LayoutCreateTaskItemViewNewBinding

class CreateTaskItemViewNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var binding: LayoutCreateTaskItemViewNewBinding =
        LayoutCreateTaskItemViewNewBinding.inflate(LayoutInflater.from(context), this, true);
    /**
     * The divider is looked up inside this layout's root, so LayoutCreateTaskItemViewNew must
     * include the view that CommonLine1dpBinding binds.
     */
    private val commonBinding: CommonLine1dpBinding = CommonLine1dpBinding.bind(binding.root)
    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Uses the CreateTaskItemView attribute set rather than a separate one, so CTItemName,
        // CTDividerShow and CTTitleImage are also the attributes to set in XML for this class.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CreateTaskItemView)
        val itemName = typedArray.getString(R.styleable.CreateTaskItemView_CTItemName)
        binding.createTaskItemTvName.text = itemName
        // The divider defaults to visible; only an explicit false hides it.
        val showDivider = typedArray.getBoolean(R.styleable.CreateTaskItemView_CTDividerShow, true)
        if (!showDivider) {
            commonBinding.viewDivider.visibility = View.GONE
        }
        // Without a CTTitleImage, the icon view is removed from layout with GONE rather than shown
        // empty.
        val titleImage = typedArray.getDrawable(R.styleable.CreateTaskItemView_CTTitleImage)
        if (titleImage != null) {
            binding.createTaskItemIvTitle.setImageDrawable(titleImage)
        }else{
            binding.createTaskItemIvTitle.visibility = GONE
        }
        // recycle follows the last attribute read; the TypedArray is not usable after it.
        typedArray.recycle()
    }

    /**
     * Accessors are renamed to titleText so they don't collide with the explicit getTitle. The
     * getter returns the displayed text as a String, which is empty when unset.
     */
    var title: String?
        @JvmName("titleText") get() = binding.createTaskItemTvName.text.toString()
        @JvmName("titleText") set(title) {
            binding.createTaskItemTvName.text = title
        }

    /**
     * Renamed to contentText for the same reason, since getContent and setContent are declared
     * explicitly below.
     */
    var content: String?
        @JvmName("contentText") get() = binding.createTaskItemTvContent.text.toString()
        @JvmName("contentText") set(content) {
            binding.createTaskItemTvContent.text = content
        }

    /**
     * content is a string resource id, and resId becomes the left-side drawable, with 0 meaning
     * none. The color applies only to the content text.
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
     * Takes two color resource ids and resolves each through ContextCompat against the given
     * context: the first colors the name, the second the content. A later setContentWithIcon call
     * replaces the content color again.
     */
    fun setTextAndContentColor(context: Context,textColorResId:Int,contentColorResId: Int){
        binding.createTaskItemTvName.setTextColor(
            ContextCompat.getColor(
                context,
                textColorResId
            )
        )
        binding.createTaskItemTvContent.setTextColor(
            ContextCompat.getColor(
                context,
                contentColorResId
            )
        )
    }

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
     * Goes through the content property setter, the same as assigning content.
     */
    fun setContent(content: String?) {
        this.content = content
    }
}
