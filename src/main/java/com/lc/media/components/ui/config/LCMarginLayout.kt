/*
 * Holds four margin values, set through chainable setters, and a callback that re-runs layout. The
 * setters only store values, so callers must call refresh afterwards to apply them.
 */
package com.lc.media.components.ui.config

/**
 * As a data class, its equals, hashCode and copy depend only on requestLayout, so the margins take
 * no part in comparisons or copies.
 */
data class LCMarginLayout(
    private val requestLayout: () -> Unit
) {
    var marginLeft: Int = 0

    var marginTop: Int = 0

    var marginRight: Int = 0

    var marginBottom: Int = 0

    fun setMarginLeft(marginLeft: Int): LCMarginLayout {
        this.marginLeft = marginLeft
        return this
    }

    fun setMarginTop(marginTop: Int): LCMarginLayout {
        this.marginTop = marginTop
        return this
    }

    fun setMarginRight(marginRight: Int): LCMarginLayout {
        this.marginRight = marginRight
        return this
    }

    fun setMarginBottom(marginBottom: Int): LCMarginLayout {
        this.marginBottom = marginBottom
        return this
    }

    /**
     * Any nonzero side, including a negative one, counts as a margin.
     */
    fun hasMargin(): Boolean {
        return marginBottom != 0 ||
                marginRight != 0 ||
                marginLeft != 0 ||
                marginTop != 0
    }

    fun refresh() {
        requestLayout.invoke()
    }

    override fun toString(): String {
        return "marginLeft:$marginLeft" +
                " marginTop:$marginTop" +
                " marginRight:$marginRight" +
                "  marginBottom:$marginBottom"
    }
}
