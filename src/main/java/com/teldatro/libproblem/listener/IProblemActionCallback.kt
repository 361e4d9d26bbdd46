/*
 * Declares a two-action callback contract: one method for dismissing and one for committing.
 */
package com.teldatro.libproblem.listener

interface IProblemActionCallback {
    fun onDismiss()
    fun onCommit()
}
