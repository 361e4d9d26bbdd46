/*
 * Holder that keeps a view binding next to the BaseViewHolder built from its view.
 */
package com.teldatro.ui.adapter

import android.view.View

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view)
