/*
 * Shows a Flutter city picker inside a Material bottom sheet and returns the choice through the
 * Fragment Result API. newInstance stores an event key and optional route params as arguments.
 * onViewCreated merges those arguments into URL params and hosts a StoreCityFlutterFragment in a
 * child container. When the Flutter page closes, that child calls onFlutterContainerFinished,
 * which posts a bundle to the parent fragment manager and dismisses the sheet. onStart sizes the
 * sheet to two thirds of the screen height and opens it expanded.
 */
package com.dallalix.teldatro.widgets

import android.app.Dialog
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
import com.dallalix.teldatro.R

class StoreCityFlutterBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "StoreCityFlutterBottomSheetDialog"
        /**
         * Listeners register on the parent fragment manager with this key; when there is a
         * payload, it is a HashMap stored under RESULT_PAYLOAD_KEY.
         */
        const val RESULT_REQUEST_KEY = "store_city_flutter_result_request"
        const val RESULT_PAYLOAD_KEY = "store_city_flutter_result_payload"
        private const val ROUTE_URL = "components/shop_select_city"
        private const val ARG_EVENT_KEY = "arg_event_key"
        private const val ARG_ROUTE_PARAMS = "arg_route_params"
        private const val ARG_COUNTRY_CODE = "arg_country_code"

        private const val ARG_CITY_CODE = "arg_city_code"
        private const val ARG_CITY_NAME = "arg_city_name"

        fun newInstance(
            eventKey: String,
            routeParams: HashMap<String, Any>? = null
        ): StoreCityFlutterBottomSheetDialogFragment {
            return StoreCityFlutterBottomSheetDialogFragment().apply {
                // routeParams is stored as a Serializable HashMap, which is why onViewCreated
                // reads it back with getSerializable.
                arguments = bundleOf(
                    ARG_EVENT_KEY to eventKey,
                    ARG_ROUTE_PARAMS to routeParams
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        BottomSheetDialog(requireContext(), theme).apply {
            setCanceledOnTouchOutside(true)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_store_city_flutter_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change, the child manager restores the Flutter fragment on its
        // own, so building a new one here would stack a second page.
        if (childFragmentManager.findFragmentById(R.id.store_city_flutter_container) != null) {
            return
        }

        val nativeEventKey = arguments?.getString(ARG_EVENT_KEY).orEmpty()
        // The two fixed entries go in first, so a routeParams entry with the same key overwrites
        // them; routeParams entries whose keys are not Strings are skipped.
        val urlParams = hashMapOf<String, Any?>(
            "nativeEventKey" to nativeEventKey,
            "useNativeEventMode" to true
        )

        (arguments?.getSerializable(ARG_ROUTE_PARAMS) as? HashMap<*, *>)?.forEach { (key, value) ->
            if (key is String) {
                urlParams[key] = value
            }
        }
        val cityCode = arguments?.getString(ARG_CITY_CODE)
        val cityName = arguments?.getString(ARG_CITY_NAME)
        val countryCode = arguments?.getString(ARG_COUNTRY_CODE)
        // putIfAbsent lets values from routeParams win, so routeParams cityCode "A" with argument
        // cityCode "B" keeps "A".
        if (!cityCode.isNullOrBlank()) {
            // 无论 shop/store，都传一份，业务方只要读自己对应字段即可
            urlParams.putIfAbsent("cityCode", cityCode)
            urlParams.putIfAbsent("zipCode", cityCode)
        }
        if (!cityName.isNullOrBlank()) {
            urlParams.putIfAbsent("cityName", cityName)
            urlParams.putIfAbsent("showName", cityName)
        }
        if (!countryCode.isNullOrBlank()) urlParams.putIfAbsent("countryCode", countryCode)


        val flutterFragment = FlutterBoostFragment.CachedEngineFragmentBuilder(StoreCityFlutterFragment::class.java)
            .url(ROUTE_URL)
            .urlParams(urlParams)
            .build<StoreCityFlutterFragment>()

        childFragmentManager.beginTransaction()
            .replace(R.id.store_city_flutter_container, flutterFragment)
            .commitAllowingStateLoss()

    }

    internal fun onFlutterContainerFinished(result: Map<String, Any>?) {
        val resultBundle = Bundle()
        // A null or empty result still posts a bundle, just without RESULT_PAYLOAD_KEY, so
        // listeners always get an answer and must handle a missing payload; the HashMap copy makes
        // the map Serializable.
        if (!result.isNullOrEmpty()) resultBundle.putSerializable(RESULT_PAYLOAD_KEY, HashMap(result))
        parentFragmentManager.setFragmentResult(RESULT_REQUEST_KEY, resultBundle)
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        // On a 2400 px tall display this is 1600 px; if the sheet has no design_bottom_sheet view,
        // the method returns early and the default size stays.
        val targetHeight = (resources.displayMetrics.heightPixels * (2f / 3f)).toInt()
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = targetHeight }
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
