/*
 * Generic presenter holding a nullable view, set by attach and cleared by dettach.
 */
package presenters

abstract class BasePresenter<T> {
    var mView: T? = null

    constructor() {}

    fun attach(mView: T) {
        this.mView = mView
    }

    fun dettach() {
        mView = null
    }
}
