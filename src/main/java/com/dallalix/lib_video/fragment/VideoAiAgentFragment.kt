package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * Hosts the Flutter AI analysis page via FlutterBoost.
 *
 * [imageUrl] and/or [shopId] given to newInstance() are passed to the page as route params.
 */
class VideoAiAgentFragment : Fragment() {

    private var flutterFragment: FlutterBoostFragment? = null

    companion object {
        private const val TAG = "VideoAiAgentFragment"
        /** FlutterBoost route for the AI analysis page. */
        private const val AI_AGENT_ROUTE = "/aiAnalysisPage"

        /**
         * A call with no arguments resolves to this overload, so the fragment gets no arguments
         * and the route gets no params.
         */
        fun newInstance(): VideoAiAgentFragment {
            return VideoAiAgentFragment()
        }

        /**
         * @param imageUrl Optional image URL passed as Flutter route param
         * @param shopId Optional shop id passed as Flutter route param
         */
        fun newInstance(imageUrl: String? = null, shopId: String? = null): VideoAiAgentFragment {
            return VideoAiAgentFragment().apply {
                arguments = Bundle().apply {
                    // Only non-null values are stored, so a missing key means that param is left
                    // out of the route.
                    if (imageUrl != null) putString("imageUrl", imageUrl)
                    if (shopId != null) putString("shopId", shopId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned view is empty; the Flutter page is shown in it through the child transaction.
        flutterFragment = createFlutterFragment()
        childFragmentManager.beginTransaction()
            .replace(android.R.id.content, flutterFragment!!)
            .commit()

        // Return the container the child transaction fills, under the id it uses
        return FrameLayout(context).apply { id = android.R.id.content }
    }

    private fun createFlutterFragment(): FlutterBoostFragment {
        // FlutterBoost's cached engine is reused rather than starting a new one.
        val builder = FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url(AI_AGENT_ROUTE)

        arguments?.let { args ->
            val urlParams = HashMap<String, String>()
            args.getString("imageUrl")?.let { urlParams["imageUrl"] = it }
            args.getString("shopId")?.let { urlParams["shopId"] = it }
            // urlParams is set only when at least one value was given.
            if (urlParams.isNotEmpty()) {
                builder.urlParams(urlParams)
            }
        }

        return builder.build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference with the view. The next onCreateView builds a new Flutter fragment.
        flutterFragment = null
    }

    /**
     * Sends a message to Flutter; currently does nothing.
     */
    fun sendMessageToFlutter(message: String) {
    }
}
