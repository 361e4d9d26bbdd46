package com.teldatro.libtask.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holder on the task status screen for the comment input that slides up over the record; the screen fills and shows it as the record
 * requires (hidden until then).
 */
class TaskStatusCommentInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
