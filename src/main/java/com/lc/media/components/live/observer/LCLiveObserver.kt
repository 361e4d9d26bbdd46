/*
 * Observer that only delegates update to BaseObserver, left open so subclasses can override it.
 */
package com.lc.media.components.live.observer

import com.lc.media.components.base.BaseObserver
import com.lc.media.components.utils.LCObservable

open class LCLiveObserver : BaseObserver() {

    override fun update(o: LCObservable, arg: Any?) {
        super.update(o, arg)
    }
}
