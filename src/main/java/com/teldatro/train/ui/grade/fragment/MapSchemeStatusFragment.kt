/*
 * Shows the status of one map job. getInstance stores a post id and a sequence id in the
 * arguments, initialize reads them back and asks MapSchemePresenter for the job detail, and the
 * result comes back through showSchemeList, which sets the status image and text.
 */
package com.teldatro.train.ui.grade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.teldatro.model.train.MapSchemeModel
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentMapStatusShowBinding
import com.teldatro.train.ui.grade.presenter.MapSchemePresenter
import com.teldatro.train.ui.grade.view.MapSchemeView
import com.teldatro.ui.base.mvp.BaseMvpFragment

class MapSchemeStatusFragment : BaseMvpFragment<MapSchemeView, MapSchemePresenter>(), MapSchemeView {

    private var mapJobId: Int = 0
    private var mapSequenceId: Int = 0
    private lateinit var binding: FragmentMapStatusShowBinding

    companion object {
        const val POST_ID = "POST_ID"
        const val SEQUENCE_ID = "SEQUENCE_ID"
        /**
         * Use this factory rather than the constructor, because the ids travel in the arguments
         * bundle and Android restores that bundle when it re-creates the fragment.
         */
        fun getInstance(postId: Int, sequenceId: Int): MapSchemeStatusFragment {
            val inst = MapSchemeStatusFragment()
            val bundle = Bundle()
            bundle.putInt(POST_ID, postId)
            bundle.putInt(SEQUENCE_ID, sequenceId)
            inst.arguments = bundle
            return inst
        }
    }

    override fun createPresenter(): MapSchemePresenter {
        return MapSchemePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated and bound only while no root view is cached. Later calls return
        // the cached root, so binding remains the instance that was inflated first.
        if (rootView == null) {
            binding = FragmentMapStatusShowBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun initialize() {
        // With no arguments, both ids keep their initial 0. A missing key also reads as 0, so the
        // request is still sent, with zero ids.
        arguments?.run {
            mapJobId = getInt(POST_ID)
            mapSequenceId = getInt(SEQUENCE_ID)
        }
        // The fragment itself is passed as the first argument, next to the two ids read above.
        presenter.getMapJobDetailById(this, mapJobId, mapSequenceId)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun showSchemeList(isSuccessBoolean: Boolean, model: MapSchemeModel?) {
        if (isSuccessBoolean && model != null) {
            // On any successful result with a model, the image gets this one drawable, whatever
            // the status is.
            binding.ivStatusImg.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_map_invalide)
            // Only statuses -2, 0 and -1 set the text. Any other status leaves the text view as it
            // already was.
            when (model.status) {
                -2 -> {
                    binding.tvStatusText.text = getString(R.string.train_str_map_err)
                }
                0, -1 -> {
                    binding.tvStatusText.text = getString(R.string.train_str_map_err2)
                }
            }
        }
    }

    override fun showJoinSchemeSuccess(isSuccessBoolean: Boolean) {

    }
}
