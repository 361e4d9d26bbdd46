/*
 * Loads a learning-map scheme for a job and sequence, then shows one of two fragments depending on
 * the scheme's status. getIntentData reads both ids from the launch bundle. initViews then asks
 * the presenter for the scheme with those ids, and the answer arrives in showSchemeList. Both ids
 * are also passed to whichever fragment is created, so they must be set before initViews runs.
 */
package com.teldatro.train.ui.grade.activity

import android.os.Bundle
import android.view.View
import com.teldatro.model.train.MapSchemeModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMapSchemeBinding
import com.teldatro.train.ui.grade.fragment.MapSchemePostFragment
import com.teldatro.train.ui.grade.fragment.MapSchemeStatusFragment
import com.teldatro.train.ui.grade.presenter.MapSchemePresenter
import com.teldatro.train.ui.grade.view.MapSchemeView
import com.teldatro.ui.base.mvp.BaseMvpActivity

class MapSchemeActivity:BaseMvpActivity<MapSchemeView, MapSchemePresenter>(), MapSchemeView {

    /**
     * Defaults used only when no bundle arrives.
     */
    private var mapJobId = 0
    /**
     * If a bundle arrives without SEQUENCE_ID, Bundle.getInt returns 0, so this becomes 0 rather
     * than -1.
     */
    private var mapSequenceId = -1
    private lateinit var binding: ActivityMapSchemeBinding
    companion object {
        const val POST_ID = "POST_ID"
        const val SEQUENCE_ID = "SEQUENCE_ID"
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun addContentView() {
        binding = ActivityMapSchemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // Sends the ids read in getIntentData; the scheme comes back through showSchemeList.
        presenter.getMapJobDetailById(this, mapJobId, mapSequenceId)
    }

    override fun dealClickAction(v: View) {

    }

    override fun onClick(v: View) {

    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            mapJobId = it.getInt(POST_ID)
            mapSequenceId = it.getInt(SEQUENCE_ID)
        }
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun createPresenter(): MapSchemePresenter = MapSchemePresenter()

    /**
     * Only the model's nullness is checked, not the success flag, and a null model leaves the
     * container empty. A status of 1 shows the post fragment with the scheme title, and any other
     * status shows the status fragment with the plain map title.
     */
    override fun showSchemeList(isSuccessBoolean: Boolean, model: MapSchemeModel?) {
        model?.let {
            if(it.status == 1) {
                binding.tvTitle.text = getString(R.string.train_my_study_map_scheme)
                val postFragment = MapSchemePostFragment.getInstance(mapJobId, mapSequenceId)
                addFragment(R.id.fl_map_scheme_container, postFragment, false)
                showFragment(postFragment)
            } else {
                binding.tvTitle.text = getString(R.string.train_study_map)
                val statusFragment = MapSchemeStatusFragment.getInstance(mapJobId, mapSequenceId)
                addFragment(R.id.fl_map_scheme_container, statusFragment, false)
                showFragment(statusFragment)
            }
        }
    }

    override fun showJoinSchemeSuccess(isSuccessBoolean: Boolean) {

    }

}
