/*
 * Checkable-list callback for a click with its position and checked state, and for a chosen
 * ProblemFilterData.
 */
package com.teldatro.listener

import android.view.View

import com.teldatro.model.problem.ProblemFilterData

interface IOnItemClickCheckCallback {
    fun onItemClick(v: View?, position: Int, isChecked: Boolean)
    fun onItemSelected(data: ProblemFilterData)
}
