/*
 * Shows the update prompt by handing the Version to an UpdateDialogFragment as its "data" argument
 * and showing that fragment under the tag "dialog".
 */
package com.dallalix.teldatro.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dallalix.teldatro.widgets.UpdateDialogFragment
import com.teldatro.model.ungroup.Version
import java.io.Serializable

object UpdateUtils {
    /**
     * 显示更新对话框
     */
    @JvmStatic
    fun showUpdateDialog(mActivity: Activity, result: Version?) {
        val bundle = Bundle()
        bundle.putSerializable("data", result as Serializable?)

        val updateDialogFragment = UpdateDialogFragment()
        updateDialogFragment.arguments = bundle

        // The activity must be a FragmentActivity, or this cast throws.
        val fragmentManager = (mActivity as FragmentActivity).supportFragmentManager
        updateDialogFragment.show(fragmentManager, "dialog")
    }
}
