package com.teldatro.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Concrete subclass of BaseViewHolder that wraps a row view and adds nothing.
 */
class InstanceViewHolder(view: View) : BaseViewHolder(view)
