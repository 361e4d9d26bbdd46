package com.lc.media.components.utils

import java.util.Vector

// OBSERVABLE
open class LCObservable {

    private var changed = false;

    /**
     * A duplicate observer is never stored, so each observer gets at most one update per
     * notification.
     */
    private val obs: Vector<LCObserver> by lazy {
        Vector()
    }

    @Synchronized
    fun addObserver(o: LCObserver) {
        if (!obs.contains(  o)) {
            obs.addElement(o)
        }
    }

    /**
     * Deletes an observer from the set of observers of this object.
     *
     * @param o the observer to be deleted.
     */
    @Synchronized
    fun deleteObserver(o: LCObserver) {
        obs.removeElement(o)
    }

    fun notifyObservers() {
        notifyObservers(null)
    }

    /**
     * The list is copied and the flag cleared under the lock, but update runs outside it.
     * Observers may add or remove observers during callbacks without affecting this round. Without
     * setChanged, nothing is sent.
     */
    fun notifyObservers(arg: Any?) {
        var arrLocal: Array<LCObserver>? = null
        synchronized(this) {
            if (hasChanged()) {
                arrLocal = obs.toTypedArray()
                clearChanged()
            }
        }

        arrLocal?.let {
            for (element in it) {
                element.update(this, arg)
            }
        }

    }

    /**
     * Clears the observer list so that this object no longer has any observers.
     */
    @Synchronized
    fun deleteObservers() {
        obs.removeAllElements()
    }

    /**
     * Marks this `Observable` object as having been changed; the
     * `hasChanged` method will now return `true`.
     */
    @Synchronized
    fun setChanged() {
        changed = true
    }

    /**
     * Indicates that this object has no longer changed, or that it has
     * already notified all of its observers of its most recent change,
     * so that the `hasChanged` method will now return `false`.
     * This method is called automatically by the
     * `notifyObservers` methods.
     *
     */
    @Synchronized
    fun clearChanged() {
        changed = false
    }
    /**
     * Tests if this object has changed.
     *
     * @return  `true` if and only if the `setChanged`
     * method has been called more recently than the
     * `clearChanged` method on this object;
     * `false` otherwise.
     */
    @Synchronized
    fun hasChanged(): Boolean {
        return changed
    }

    /**
     * Returns the number of observers of this `Observable` object.
     *
     * @return  the number of observers of this object.
     */
    @Synchronized
    fun countObservers(): Int {
        return obs.size
    }
}
