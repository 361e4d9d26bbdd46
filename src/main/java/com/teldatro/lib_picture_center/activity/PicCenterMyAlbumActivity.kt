/*
 * Hosts a PicCenterAlbumFragment for adding pictures to an album. initViews reads the picture ids
 * and album id from the launching intent, swaps the fragment into the pic_center_myalbum_content
 * container, and then passes it the ids, the "ALBUM_ADDPIC" tag and the album id.
 */
package com.teldatro.lib_picture_center.activity

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ActivityMyalbumBinding
import com.teldatro.lib_picture_center.fragment.PicCenterAlbumFragment
import com.teldatro.ui.base.ToolbarActivity

class PicCenterMyAlbumActivity : ToolbarActivity(){
    /**
     * 图片id
     */
    private var idList: String? = ""
    /**
     * 相册id
     */
    private var mAlbumId: Int = 0

    private lateinit var binding : ActivityMyalbumBinding

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun provideViewBindingView(): View {
        binding = ActivityMyalbumBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onClick(v: View) {
    }

    override fun initViews() {
        idList = intent.getStringExtra("pic_ids")
        mAlbumId = intent.getIntExtra("album_id", 0)
        //设置标题
        setTitle(getString(com.teldatro.lib_common.R.string.title_add_to_my_album))

        val mArtifactFragment = PicCenterAlbumFragment.getInstance()
        // commitAllowingStateLoss only schedules the replacement and does not throw after state is
        // saved. The setters below therefore run on the fragment instance before the transaction
        // executes.
        supportFragmentManager.beginTransaction().replace(R.id.pic_center_myalbum_content, mArtifactFragment as Fragment).commitAllowingStateLoss()
        // A missing or empty id string skips setIdList entirely, so no empty value is passed to
        // the fragment.
        if (idList != null && idList!!.isNotEmpty()) {
            mArtifactFragment.setIdList(idList!!)
        }
        mArtifactFragment.setTag("ALBUM_ADDPIC")
        mArtifactFragment.setAlbumId(mAlbumId)
    }

    override fun addEvents() {

    }
}
