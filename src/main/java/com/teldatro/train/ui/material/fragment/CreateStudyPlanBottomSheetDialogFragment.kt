/*
 * Hosts a Flutter page, reached through a FlutterBoost cached-engine fragment at a fixed route,
 * inside a bottom sheet that back presses and outside taps cannot dismiss. newInstance puts the
 * route parameters in the arguments, and onViewCreated copies them into the child Flutter
 * fragment. onStart then fixes the sheet's height, expands it and disables dragging. When the
 * Flutter container reports it has finished, the result goes to the parent FragmentManager under
 * RESULT_REQUEST_KEY and the sheet closes. Within the shown code, that is the only way it
 * dismisses itself.
 */
package com.teldatro.train.ui.material.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.teldatro.train.R
import com.teldatro.ui.base.FlutterContainerHost
import com.teldatro.ui.base.WCommonFlutterFragment

class CreateStudyPlanBottomSheetDialogFragment : BottomSheetDialogFragment(), FlutterContainerHost {

    companion object {

        const val TAG = "CreateStudyPlanBottomSheetDialogFragment"
        /**
         * Listeners register for results under this key. The map from Flutter, when it is not
         * empty, is stored under RESULT_PAYLOAD_KEY.
         */
        const val RESULT_REQUEST_KEY = "create_study_plan_result_request"
        const val RESULT_PAYLOAD_KEY = "create_study_plan_result_payload"

        private const val ARG_ROUTE_PARAMS = "arg_route_params"
        private const val ROUTE_URL = "/create_study_plan_dialog"

        /**
         * The map is stored as a Serializable Bundle value, so it survives fragment recreation. A
         * null map is stored as null and later yields no parameters.
         */
        fun newInstance(
            routeParams: HashMap<String, Any>? = null
        ): CreateStudyPlanBottomSheetDialogFragment {
            return CreateStudyPlanBottomSheetDialogFragment().apply {
                arguments = bundleOf(ARG_ROUTE_PARAMS to routeParams)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
        // Together with setCanceledOnTouchOutside(false) below, this blocks back-press and
        // outside-tap dismissal.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_create_study_plan_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation, the FragmentManager restores the child Flutter fragment itself.
        // Returning here avoids adding a second one.
        if (childFragmentManager.findFragmentById(R.id.create_study_plan_flutter_container) != null) {
            return
        }

        // Keeps only entries whose keys are Strings. Other keys are dropped silently, and values
        // pass through unchanged.
        val typedParams = HashMap<String, Any?>()
        val rawParams = arguments?.getSerializable(ARG_ROUTE_PARAMS) as? HashMap<*, *>
        rawParams?.forEach { (key, value) ->
            if (key is String) {
                typedParams[key] = value
            }
        }

        val flutterFragment = FlutterBoostFragment.CachedEngineFragmentBuilder(WCommonFlutterFragment::class.java)
            .url(ROUTE_URL)
            .urlParams(typedParams)
            .build<WCommonFlutterFragment>()

        childFragmentManager.beginTransaction()
            .replace(R.id.create_study_plan_flutter_container, flutterFragment)
            .commitAllowingStateLoss()
    }

    /**
     * A null or empty result still sends a Bundle, just without the payload key. Listeners must
     * treat a missing key as "no data".
     */
    override fun onFlutterContainerFinished(result: Map<String, Any?>?) {
        val resultBundle = Bundle()
        if (!result.isNullOrEmpty()) {
            resultBundle.putSerializable(RESULT_PAYLOAD_KEY, HashMap(result))
        }
        parentFragmentManager.setFragmentResult(RESULT_REQUEST_KEY, resultBundle)
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Returns quietly if the dialog is not a BottomSheetDialog or has no bottom-sheet view
        // yet.
        val dialog = dialog as? BottomSheetDialog ?: return
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return

        // Draw the dialog behind the navigation bar.
        dialog.window?.apply {
            navigationBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }
        }

        // Converts 380 dp to pixels. For example, at density 2.75 this is 1045 px, truncated
        // toward zero.
        val targetHeight = (380 * resources.displayMetrics.density).toInt()
        sheet.layoutParams = sheet.layoutParams.apply { height = targetHeight }
        // Opens fully, skips the collapsed state and cannot be dragged down.
        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = false
        }
    }
}
