/*
 * Shows one attachment full screen by choosing a viewer fragment from the launch intent and
 * placing it in the single container fl_material_container. initViews reads the four extras and
 * styles the bars and toolbar. It then picks the fragment from the URL suffix when the material id
 * or file type is missing, and from the numeric file type otherwise. Only the audio/video fragment
 * is kept for lifecycle work: onPause pauses it while it plays and onDestroy passes the destroy
 * call on to it.
 */
package com.teldatro.train.ui.material.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_document.TrainKnowledgePlayerFragment
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityOfflineFileDetailBinding
import com.teldatro.train.player.player.PicturePlayerFragment
import com.teldatro.train.player.player.WebOfficePlayerFragment
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.FileTypeUtils

class CommonAttachmentDetailActivity: ToolbarActivity() {

    private var attachName: String = ""

    private var attachUrl: String = ""

    /**
     * Declared nullable but only ever set from getIntExtra, so it holds an Int; -1 marks "no
     * material" and sends initViews to the suffix-based branch.
     */
    private var materialId: Int? = -1

    /**
     * Stays -1 when MATERIAL_FILE_TYPE is absent; together with materialId it decides which branch
     * of initViews runs.
     */
    private var fileType: Int = -1

    private lateinit var mBinding: ActivityOfflineFileDetailBinding

    private var opFilePlayerFragment: WebOfficePlayerFragment? = null

    private var pictureReader: PicturePlayerFragment? = null

    /**
     * The only fragment reference used after initViews; it is set for audio or video in either
     * branch.
     */
    private var player: TrainKnowledgePlayerFragment? = null

    override fun addContentView() {
        mBinding = ActivityOfflineFileDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        attachName = intent.getStringExtra(CommonAttachmentDetailActivity.ATTACH_NAME) ?: ""
        attachUrl = intent.getStringExtra(CommonAttachmentDetailActivity.ATTACH_URL) ?: ""
        materialId = intent.getIntExtra(CommonAttachmentDetailActivity.MATERIAL_ID, -1)
        fileType = intent.getIntExtra(CommonAttachmentDetailActivity.MATERIAL_FILE_TYPE, -1)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_171717)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.color_171717)
            .navigationBarDarkIcon(false)
            .init()
        mBinding.toolbarFileReader.navigationIcon = ContextCompat.getDrawable(this, R.drawable.sales_top_back_button)
        mBinding.toolbarFileReader.setNavigationOnClickListener { finish() }
        // The toolbar's own title is blanked so that only tvTitle shows the attachment name.
        mBinding.toolbarFileReader.title = ""
        mBinding.tvTitle.text = attachName

        // Both values must be known to trust the type. If either is -1, for example materialId 12
        // with fileType -1, the suffix of attachUrl decides and no material id is passed on.
        if (materialId == -1 || fileType == -1) {
            // 无素材信息时按文件后缀判断展示方式
            when {
                FileTypeUtils.isDocFile(attachUrl) -> {
                    opFilePlayerFragment = WebOfficePlayerFragment.getInstance(attachUrl, null, null, null)
                    addFragment(R.id.fl_material_container, opFilePlayerFragment, false)
                    showFragment(opFilePlayerFragment)
                }
                FileTypeUtils.isPictureFile(attachUrl) || FileTypeUtils.isGifFile(attachUrl) -> {
                    pictureReader = PicturePlayerFragment.getInstance(attachUrl, null, null, null)
                    addFragment(R.id.fl_material_container, pictureReader, false)
                    showFragment(pictureReader)
                }
                FileTypeUtils.isAudioFile(attachUrl) -> {
                    // The second argument is 1 for audio here and 0 for video below; the typed
                    // branch reuses these same values.
                    player = TrainKnowledgePlayerFragment.getInstance(attachUrl, 1)
                    addFragment(R.id.fl_material_container, player, false)
                    showFragment(player)
                }
                FileTypeUtils.isVideoFile(attachUrl) -> {
                    player = TrainKnowledgePlayerFragment.getInstance(attachUrl, 0)
                    addFragment(R.id.fl_material_container, player, false)
                    showFragment(player)
                }
            }
        } else {
            // Values 1, 6 and 7 share the web office viewer and 2 uses the picture viewer, both
            // receiving the id and type. 3 opens the player with flag 0, as video-suffix files do,
            // and 4 with flag 1, as audio ones do; any other value shows nothing.
            when (fileType) {
                1, 6, 7 -> {
                    opFilePlayerFragment = WebOfficePlayerFragment.getInstance(attachUrl, materialId, fileType, null)
                    addFragment(R.id.fl_material_container, opFilePlayerFragment, false)
                    showFragment(opFilePlayerFragment)
                }
                2 -> {
                    pictureReader = PicturePlayerFragment.getInstance(attachUrl, materialId, fileType, null)
                    addFragment(R.id.fl_material_container, pictureReader, false)
                    showFragment(pictureReader)
                }
                3 -> {
                    player = TrainKnowledgePlayerFragment.getInstance(attachUrl, 0)
                    addFragment(R.id.fl_material_container, player, false)
                    showFragment(player)
                }
                4 -> {
                    player = TrainKnowledgePlayerFragment.getInstance(attachUrl, 1)
                    addFragment(R.id.fl_material_container, player, false)
                    showFragment(player)
                }
            }
        }
    }

    override fun addEvents() {
        // do nothing
    }

    override fun onClick(p0: View?) {
        // do nothing
    }

    /**
     * Pauses only while playing, so a paused or never-started player is left alone; nothing here
     * resumes it when the screen returns.
     */
    override fun onPause() {
        super.onPause()
        player?.let {
            if(it.isPlaying()){
                it.pause()
            }
        }
    }

    /**
     * Only the audio/video fragment receives this call; the document and picture fragments get
     * none from here.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.onDestroy()
        }
    }

    companion object {
        /**
         * 附件名称
         */
        const val ATTACH_NAME = "ATTACH_NAME"

        /**
         * 附件地址
         */
        const val ATTACH_URL = "ATTACH_URL"

        /**
         * 素材ID
         */
        const val MATERIAL_ID = "MATERIAL_ID"

        /**
         * 素材文件类型
         */
        const val MATERIAL_FILE_TYPE = "MATERIAL_FILE_TYPE"
    }

}
