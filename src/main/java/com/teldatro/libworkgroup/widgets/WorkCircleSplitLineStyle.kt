/*
 * Marks split-line strings with a fixed marker at both ends and turns display text into ranges
 * drawn by WorkCircleSplitLineSpan. wrapContent and parseContent convert between stored and plain
 * strings. buildText and appendTo style text for display, with default offsets of 32dp and 80dp
 * respectively.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder

/**
 * 统一管理分割线字符串和样式。
 */
object WorkCircleSplitLineStyle {
    private const val SPLIT_LINE_MARK = "i_i"

    fun wrapContent(content: String): String {
        return "$SPLIT_LINE_MARK$content$SPLIT_LINE_MARK"
    }

    fun parseContent(content: String): String? {
        // Returns null unless both ends carry the marker. For example, parsing the result of
        // wrapContent("abc") gives "abc" back.
        if (!content.startsWith(SPLIT_LINE_MARK) || !content.endsWith(SPLIT_LINE_MARK)) {
            return null
        }

        return content.substring(
            SPLIT_LINE_MARK.length,
            content.length - SPLIT_LINE_MARK.length
        )
    }

    fun buildText(
        context: Context,
        content: String,
        horizontalOffsetDp: Float = 32F
    ): SpannableString {
        // Empty content becomes a space so the span always has a character to cover.
        val displayContent = content.ifEmpty { " " }
        return SpannableString(displayContent).apply {
            setSplitLineStyle(context, 0, displayContent.length, horizontalOffsetDp)
        }
    }

    fun appendTo(
        builder: SpannableStringBuilder,
        context: Context,
        content: String,
        horizontalOffsetDp: Float = 80F
    ) {
        val displayContent = content.ifEmpty { " " }
        // Start is read before appending, so the span covers only the new text.
        val start = builder.length
        builder.append(displayContent)
        builder.setSplitLineStyle(context, start, builder.length, horizontalOffsetDp)
    }

    private fun SpannableStringBuilder.setSplitLineStyle(
        context: Context,
        start: Int,
        end: Int,
        horizontalOffsetDp: Float
    ) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later to the builder outside this span.
        setSpan(
            WorkCircleSplitLineSpan(context, horizontalOffsetDp),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun SpannableString.setSplitLineStyle(
        context: Context,
        start: Int,
        end: Int,
        horizontalOffsetDp: Float
    ) {
        setSpan(
            WorkCircleSplitLineSpan(context, horizontalOffsetDp),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
