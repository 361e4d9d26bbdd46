/*
 * Renders one tag as a LinearLayout with an image child and a text child. setConfig drives
 * everything: it adds the children in the order and orientation the config asks for, sizes the
 * image, and then shows, hides and fills each child by tag type. A transparent divider supplies
 * the gap between image and text.
 */
package com.view.text.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.view.text.config.Orientation
import com.view.text.config.TagConfig
import com.view.text.config.Type

class TagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val imageView: AppCompatImageView by lazy { createImageView(context) }
    private val textView: AppCompatTextView by lazy { createTextView(context) }

    init {
        //设置默认居中
        gravity = Gravity.CENTER
    }

    fun setConfig(config: TagConfig) {
        // Orientation runs first because it adds both children, and image sizing runs before
        // setTextView, so a fallback size reads the text view's size before the config's text size
        // is applied.
        setOrientation(config.imageAlignText)
        setImageSize(config.imageWidth, config.imageHeight)

        when (config.type) {
            Type.TEXT -> {
                textView.visibility = VISIBLE
                imageView.visibility = GONE
                setTextView(config)
            }
            Type.TEXT_IMAGE -> {
                textView.visibility = VISIBLE
                imageView.visibility = VISIBLE
                setImage(config)
                setTextView(config)
                setMargin(config.textMarginImage)
            }
            Type.IMAGE -> {
                textView.visibility = GONE
                imageView.visibility = VISIBLE
                setImage(config)
            }
            else -> {
                // Any type other than the three handled fails loudly rather than leaving the tag
                // blank.
                throw IllegalArgumentException("TagItemView不支持此类型")
            }
        }
    }

    private fun setTextView(config: TagConfig) {
        textView.apply {
            text = config.text
            setTextColor(config.textColor)
            // 优先使用 config 中的 textSize（已经是像素值），否则使用默认的 textView.textSize
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize?.toFloat() ?: textView.textSize)
        }
    }

    private fun setImage(config: TagConfig) {
        when {
            // Resource wins over drawable, which wins over bitmap; if all three are null, the
            // image view keeps whatever it showed before.
            config.imageResource != null -> imageView.setImageResource(config.imageResource!!)
            config.imageDrawable != null -> imageView.setImageDrawable(config.imageDrawable)
            config.imageBitmap != null -> imageView.setImageBitmap(config.imageBitmap)
        }
    }

    private fun setMargin(textMarginImage: Int) {
        // The gap is a transparent divider shown only between children and sized textMarginImage
        // pixels both ways, so it works for horizontal and vertical layouts; for example, 8 gives
        // an 8x8 spacer.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable =
            GradientDrawable().apply {
                setSize(textMarginImage, textMarginImage)
                setColor(Color.TRANSPARENT)
            }
    }

    /**
     * LEFT and TOP put the image first, RIGHT and BOTTOM put the text first; any other value adds
     * no children.
     */
    private fun setOrientation(orientation: Orientation) {
        when (orientation) {
            Orientation.LEFT -> {
                setOrientation(HORIZONTAL)
                addView(imageView)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            Orientation.TOP -> {
                setOrientation(VERTICAL)
                addView(imageView)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            Orientation.RIGHT -> {
                setOrientation(HORIZONTAL)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }
            Orientation.BOTTOM -> {
                setOrientation(VERTICAL)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }
            else -> {}
        }
    }

    /**
     * A null width or height falls back to the text view's size in pixels at call time; for
     * example, with a 42px text size and imageWidth null, the image becomes 42px wide.
     */
    private fun setImageSize(imageWidth: Int?, imageHeight: Int?) {
        imageView.layoutParams =
            LayoutParams(
                imageWidth ?: (textView.textSize.toInt()),
                imageHeight ?: (textView.textSize.toInt()),
            )
    }
}
