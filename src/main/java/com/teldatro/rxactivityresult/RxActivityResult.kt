/*
 * Starts another activity through a headless fragment and turns its result into an RxJava stream
 * of Intents. Construction finds or attaches the fragment on the given activity under TAG. Each
 * request call builds an Observable that, on subscription, tells the fragment to launch the target
 * and then returns the fragment's fresh subject, which onActivityResult later fills. The fragment
 * keeps only one subject and one request code, so a second request replaces the first one's
 * subject.
 */
package com.teldatro.rxactivityresult

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import io.reactivex.Observable

class RxActivityResult(activity: Activity) {

    var mRxActivityResultFragment: RxActivityResultFragment? = null

    init {
        mRxActivityResultFragment = getRxActivityResultFragment(activity)
    }

    private fun getRxActivityResultFragment(activity: Activity): RxActivityResultFragment {
        var rxActivityFragment = findFragment(activity)

        if (rxActivityFragment == null) {
            rxActivityFragment = RxActivityResultFragment()
            val fragmentManager = activity.fragmentManager
            fragmentManager.beginTransaction().add(rxActivityFragment, TAG)
                .commitAllowingStateLoss()
            // Runs the add at once so that findFragment, called by a later RxActivityResult on the
            // same activity, sees this fragment instead of adding a duplicate.
            fragmentManager.executePendingTransactions()
        }

        return rxActivityFragment
    }

    private fun findFragment(activity: Activity): RxActivityResultFragment? {
        val fragment = activity.fragmentManager.findFragmentByTag(TAG)
        return if (fragment != null && fragment is RxActivityResultFragment) {
            fragment
        } else {
            null
        }
    }

    fun request(
        bundle: Bundle,
        targetClass: Class<*>,
        requestCode: Int,
        options: ActivityOptionsCompat
    ): Observable<Intent> {
        // The launch happens inside flatMap, so nothing starts until subscription, and each
        // subscription starts the target activity again.
        return Observable.just(TRIGGER)
            .flatMap { requestForResult(bundle, targetClass, requestCode, options) }
    }

    private fun requestForResult(
        bundle: Bundle,
        targetClass: Class<*>,
        requestCode: Int,
        options: ActivityOptionsCompat
    ): Observable<Intent>? {

        // The activity is launched before the subject is created; the subject is still in place in
        // time because the result arrives in a later callback.
        mRxActivityResultFragment!!.goToTargetActivity(bundle, targetClass, requestCode, options)
        return if (mRxActivityResultFragment != null) {
            mRxActivityResultFragment!!.getPublishSubject()
        } else {
            null
        }
    }

    /**  跳转能力扩展
     */
    fun request(
        intent: Intent,
        requestCode: Int,
        options: ActivityOptionsCompat?
    ): Observable<Intent> {
        return Observable.just(TRIGGER)
            .flatMap { requestForResult(intent, requestCode, options) }
    }

    private fun requestForResult(
        intent: Intent,
        requestCode: Int,
        options: ActivityOptionsCompat?
    ): Observable<Intent> {

        if (mRxActivityResultFragment != null) {
            mRxActivityResultFragment!!.goToTargetActivity(intent, requestCode, options)
        }
        return mRxActivityResultFragment!!.getPublishSubject()
    }

    companion object {

        const val TAG = "RxActivityResult"
        val TRIGGER = Object()
    }
}
