/*
 * Callback given the notifying LCObservable and an optional argument.
 */
package com.lc.media.components.utils

interface LCObserver {
    fun update(o: LCObservable, arg: Any?)
}
