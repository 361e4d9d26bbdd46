/*
 * Builds a landing screen with two sections, each shown only when the user holds the matching
 * privilege: a job map card and a short list of layered maps. initViews decides which sections to
 * show and asks the presenter for their data. The presenter answers through getUserSequenceList
 * and getUserLevelMap, which fill the card and the list. The binding is created in addContentView,
 * so that call must come before initViews and before any presenter callback.
 */
package com.teldatro.train.ui.grade.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.LevelMapModel
import com.teldatro.model.train.MapPostModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMapMainBinding
import com.teldatro.train.ui.grade.adapter.LevelMapListAdapter
import com.teldatro.train.ui.grade.presenter.MapListPresenter
import com.teldatro.train.ui.grade.view.LevelMapListView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils

class MapMainActivity:BaseMvpActivity<LevelMapListView,MapListPresenter>(),LevelMapListView {

    private lateinit var binding:ActivityMapMainBinding
    /**
     * Stays null when the layered-map privilege is missing, so the later refreshList call through
     * ?. does nothing in that case.
     */
    private var adapter: LevelMapListAdapter? = null

    override fun addContentView() {
        binding = ActivityMapMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // The job map card is shown and filled only for this privilege; without it no sequence
        // request is sent.
        if(LoginUtils.isPrivileges("TALENT_DEVELOPMENT_JOB_MAP")) {
            binding.flGradeMap.visibility = View.VISIBLE
            presenter.getUserSequenceList(this)
        } else {
            binding.flGradeMap.visibility = View.GONE
        }
        if(LoginUtils.isPrivileges("TALENT_DEVELOPMENT_LAYERED_MAP")) {
            binding.cvLevelMap.visibility = View.VISIBLE
            // Tapping a row opens LevelMapPathRouteActivity, passing the tapped item's mapId and
            // pathType under the keys MAP_ID and PATH_TYPE.
            adapter = LevelMapListAdapter(this) {
                var bundle = Bundle()
                bundle.putSerializable("MAP_ID", it.mapId)
                bundle.putSerializable("PATH_TYPE", it.pathType)
                IntentUtils.readyGo(this, LevelMapPathRouteActivity::class.java, bundle)
            }
            binding.rvStudyMap.layoutManager = LinearLayoutManager(this)
            binding.rvStudyMap.adapter = adapter
            // The result comes back through getUserLevelMap below, which fills the adapter created
            // just above.
            presenter.getUserLevelMap(this, 1,10, "", -1)
        } else {
            binding.cvLevelMap.visibility = View.GONE
        }

        // The empty placeholder appears only when neither privilege is held; holding either one
        // shows the content.
        if (!LoginUtils.isPrivileges("TALENT_DEVELOPMENT_LAYERED_MAP") && !LoginUtils.isPrivileges("TALENT_DEVELOPMENT_JOB_MAP")) {
            binding.stateview.setEmptyResource(R.layout.view_plan_no_data)
            binding.stateview.showEmpty()
        } else binding.stateview.showContent()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llGradeMapEntry.setOnClickListener {
            IntentUtils.readyGo(this, MapPathRouteActivity::class.java)
        }
        binding.llLevelMapEntry.setOnClickListener {
            IntentUtils.readyGo(this, LevelMapListActivity::class.java)
        }
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun dealClickAction(v: View) {

    }

    override fun shouldFitSystemWindows(): Boolean = false

    override fun createPresenter(): MapListPresenter {
        return MapListPresenter()
    }

    /**
     * A null model on success still sets an empty name and falls to the run cover, because
     * pathType is then not 1. On failure only the name is cleared, and the cover keeps whatever it
     * showed before.
     */
    override fun getUserSequenceList(isSuccessBoolean: Boolean, modelSequence: MapPostModel?) {
        if (isSuccessBoolean) {
            binding.tvPostName.text = modelSequence?.postName?: ""
            if (modelSequence?.pathType == 1) {
                binding.ivMapCover.background = ContextCompat.getDrawable(this, R.drawable.ico_grade_map_cover_fish)
            } else {
                binding.ivMapCover.background = ContextCompat.getDrawable(this, R.drawable.ico_grade_map_cover_run)
            }
        } else {
            binding.tvPostName.text = ""
        }
    }

    /**
     * At most three maps are previewed: with 5 items the first 3 are shown and the "more" entry
     * appears, with 2 items both are shown and the entry is hidden, and with 0 items the empty
     * layout replaces the list. A failed call changes nothing on screen.
     */
    override fun getUserLevelMap(isSuccessBoolean: Boolean, modelList: List<LevelMapModel>) {
        if (isSuccessBoolean && modelList != null) {
            var result = if(modelList.size > 3) {
                binding.llLevelMapEntry.visibility = View.VISIBLE
                modelList.subList(0, 3)
            } else {
                binding.llLevelMapEntry.visibility = View.GONE
                modelList
            }
            adapter?.refreshList(result)
            if (result.isNotEmpty()) {
                binding.rlEmpty.visibility = View.GONE
                binding.rvStudyMap.visibility = View.VISIBLE
            } else {
                binding.rlEmpty.visibility = View.VISIBLE
                binding.rvStudyMap.visibility = View.GONE
            }
        }
    }
}
