package com.oblaria.cameraview.rxbus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Event bus on RxJava: post() hands an event to every observer of its type. Subscriptions given
 * to add() are kept so that remove() or clear() can dispose them.
 */
class RxBus private constructor() {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val disposables = CompositeDisposable()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    fun hasObservers(): Boolean = bus.hasObservers()

    fun add(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    fun remove(disposable: Disposable?) {
        if (disposable != null) {
            disposables.remove(disposable)
        }
    }

    fun clear() {
        disposables.clear()
    }

    companion object {
        private val instance: RxBus by lazy { RxBus() }

        @JvmStatic
        fun getDefault(): RxBus = instance

        @get:JvmName("defaultBus")
        val default: RxBus
            get() = instance
    }
}
