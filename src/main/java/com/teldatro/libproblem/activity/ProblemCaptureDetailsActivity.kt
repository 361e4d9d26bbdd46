/*
 * Shows the details of one captured problem, taken from the launching intent: a serializable
 * Remark, the scene name and the description. The image view shows the first picture of the
 * Remark, and tapping it opens the image viewer with that same URL. A content list adapter is
 * attached, but this code gives it no data.
 */
package com.teldatro.libproblem.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.InsContentDetailAdapter
import com.teldatro.libproblem.databinding.ActivityProblemCaptureDetailsBinding
import com.teldatro.model.problem.Remark
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.IntentUtils

class ProblemCaptureDetailsActivity : ToolbarActivity() {
    private lateinit var binding: ActivityProblemCaptureDetailsBinding
    private var remark: Remark? = null
    private var depName: String? = null
    private var description: String? = null
    private lateinit var insContentDetailAdapter: InsContentDetailAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private var photoUrl: String? = ""
    override fun provideViewBindingView(): View {
        binding = ActivityProblemCaptureDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onClick(view: View) {

    }

    override fun initViews() {
        // Each extra may be absent. A missing Remark leaves remark null, so no picture URL is
        // found.
        remark = intent.getSerializableExtra("REMARK") as Remark?
        depName = intent.getStringExtra("PROBLEM_SCENE")
        description = intent.getStringExtra("PROBLEM_DESPRIPTION")
        setTitle(resources.getString(R.string.problem_capture_details))
        // The first picture decides the URL: attachType 0 uses its picUrl, and anything else uses
        // its thumbUrl. A null remark or an empty picture list makes attachType null, which takes
        // the thumbUrl branch and also yields null.
        photoUrl = if (remark?.pictureInfoDos?.firstOrNull()?.attachType == 0) remark?.pictureInfoDos?.firstOrNull()?.picUrl else remark?.pictureInfoDos?.firstOrNull()?.thumbUrl
        ImageLoader.load(this, photoUrl, binding.img)
        binding.problemDetailShopName.text = depName
        binding.problemDetailDescription.text = description
        insContentDetailAdapter = InsContentDetailAdapter(this@ProblemCaptureDetailsActivity)
        layoutManager = LinearLayoutManager(this@ProblemCaptureDetailsActivity)
        binding.contentRecycle.layoutManager = layoutManager
        binding.contentRecycle.adapter = insContentDetailAdapter
        binding.img.setOnClickListener {
            // Passes the URL chosen in initViews, so the viewer opens the same image that was
            // loaded into the view.
            IntentUtils.goToViewImage(this@ProblemCaptureDetailsActivity, null, photoUrl, false)
        }
    }

    override fun addEvents() {
    }
}
