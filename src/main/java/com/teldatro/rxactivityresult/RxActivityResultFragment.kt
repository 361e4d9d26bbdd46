/*
 * Headless platform fragment that launches an activity for a result and forwards that result to a
 * PublishSubject. goToTargetActivity records the request code and starts the target, and
 * getPublishSubject replaces the stored subject. onActivityResult then emits at most one Intent
 * and completes.
 */
package com.teldatro.rxactivityresult

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import io.reactivex.subjects.PublishSubject

class RxActivityResultFragment : Fragment() {

    private var publishSubject: PublishSubject<Intent>? = null
    private var mRequestCode: Int = 0

    /**
     * Creates a new subject on every call and drops the old one, so a subscriber holding an
     * earlier subject receives nothing further.
     */
    fun getPublishSubject(): PublishSubject<Intent> {
        publishSubject = PublishSubject.create<Intent>()
        return publishSubject as PublishSubject<Intent>
    }

    fun goToTargetActivity(
        bundle: Bundle?, targetClass: Class<*>?, requestCode: Int,
        optionsCompat: ActivityOptionsCompat?
    ) {
        mRequestCode = requestCode
        val intent = Intent(activity, targetClass)

        if (bundle != null) {
            intent.putExtras(bundle)
        }

        if (optionsCompat != null) {
            startActivityForResult(intent, requestCode, optionsCompat.toBundle())
        } else {
            startActivityForResult(intent, requestCode)
        }
    }


    fun goToTargetActivity(
        intent: Intent?, requestCode: Int,
        optionsCompat: ActivityOptionsCompat?
    ) {
        mRequestCode = requestCode
        if (optionsCompat != null) {
            startActivityForResult(intent, requestCode, optionsCompat.toBundle())
        } else {
            startActivityForResult(intent, requestCode)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without a prior getPublishSubject call there is nothing to notify, so the result is
        // dropped.
        if (publishSubject == null) {
            return
        }

        if (resultCode == Activity.RESULT_OK) {

            // Only a matching request code passes the real data, and with data null the
            // subscribers get completion without a value. A different code yields an empty Intent;
            // for example, with 1 stored and a result for 2, an empty Intent is emitted.
            if (mRequestCode == requestCode) {

                if (data != null)
                    publishSubject!!.onNext(data)


                publishSubject!!.onComplete()
            } else {

                publishSubject!!.onNext(Intent())
                publishSubject!!.onComplete()
            }
        } else {

            // Not OK: emit an empty Intent so subscribers still get a value
            publishSubject!!.onNext(Intent())
            publishSubject!!.onComplete()
        }


    }
}
