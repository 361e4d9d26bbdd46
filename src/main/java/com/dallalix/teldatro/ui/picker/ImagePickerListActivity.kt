/*
 * Shows the device's image albums as a list and hands the chosen image path back to its caller.
 * initViews fills mListData from AlbumHelper on a background thread, then posts to mHandler to
 * attach AlbumListAdapter, which reads that list for every row. Tapping a row starts
 * ImagePickerDetailActivity for a result, passing the bucket's images and name. When that returns
 * RESULT_OK, the "RESULT_PICKER_PATH" extra is copied into this activity's own result, the helper
 * is cleared and the screen finishes.
 */
package com.dallalix.teldatro.ui.picker

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityImagePickerListBinding
import com.dallalix.teldatro.databinding.ListItemImagePickerBinding
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.picker.AlbumHelper
import com.teldatro.framework.picker.ImageBucket
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.BaseFragmentActivity
import com.teldatro.utils.TLog
import com.teldatro.widget.HeaderLayout
import com.umeng.analytics.MobclickAgent
import java.io.Serializable

class ImagePickerListActivity : BaseFragmentActivity() {

    private lateinit var mBinding: ActivityImagePickerListBinding
    /**
     * Starts empty and is replaced as a whole by the background load in initViews; it is never
     * changed in place.
     */
    private var mListData: List<ImageBucket> = mutableListOf()

    override fun initHeaderLayout() {
        mHeaderLayout.initLeftIbStyle(R.drawable.back_selector, getString(R.string.title_image_detail))
        mHeaderLayout.setOnHeaderClickListener(object : HeaderLayout.onHeaderClickListener {
            override fun onLeftImgBtnClick() {
                // The back button is the only header action with behaviour, and it finishes
                // without calling setResult, so the caller receives the default canceled result.
                finish()
            }

            override fun onDoubleClick() {
            }

            override fun onRightImgBtnClick() {
            }

            override fun onTitleClick() {
            }

            override fun onLeftButtonClick() {
            }

            override fun onRightButtonClick() {
            }

            override fun onLeftDtClick() {
            }

            override fun onRightDtClick() {
            }

            override fun onCenterDtClick() {
            }
        })
    }

    override fun bindLayoutResource() {
        mBinding = ActivityImagePickerListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The header is looked up only after setContentView, because it lives inside the layout
        // just inflated.
        mHeaderLayout = findViewById(R.id.common_header_layout)
    }

    override fun onClick(v: View) {
    }

    override fun addEvents() {
        // position indexes mListData directly, which holds because the adapter shows the same list
        // in the same order.
        mBinding.imagePickerList.setOnItemClickListener { parent, view, position, id ->
            val bundle = Bundle()
            // putSerializable needs a Serializable, so the bucket's image list is cast; the cast
            // throws if the list's concrete type is not serializable.
            bundle.putSerializable(KEY_ALBUM_PATH, mListData[position].bucketList as Serializable)
            // The album name is the tapped bucket's name.
            bundle.putString(KEY_ALBUM_NAME, mListData[position].bucketName)
            readyGoForResult(ImagePickerDetailActivity::class.java, REQUEST_CODE, bundle)
        }
    }

    override fun initViews() {
        // The helper is initialised here with the activity as context before the thread below
        // reads imagesBucketList from it, so the slow album scan stays off the UI thread.
        AlbumHelper.getHelper().init(this)
        Thread {
            mListData = AlbumHelper.getHelper().imagesBucketList
            // The adapter is set through mHandler.post rather than from the worker thread, since
            // views may only be changed on the thread that created them.
            mHandler.post {
                mBinding.imagePickerList.adapter = AlbumListAdapter()
            }
        }.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // path is null when data is null or lacks the extra, and it is forwarded unchanged.
            val path = data?.getStringExtra("RESULT_PICKER_PATH")
            TLog.d(TAG, path)
            // apply only builds the result intent and hands it to setResult; the Intent itself is
            // not kept.
            Intent().apply {
                putExtra("RESULT_PICKER_PATH", path)
                setResult(RESULT_OK, this)
            }
            // Album data is released before finishing, because a returned pick ends this screen.
            AlbumHelper.getHelper().clear()
            finish()
        }
    }

    override fun handlerMessage(message: Message) {
    }

    override fun onNetConnected(type: NetUtils.NetType) {
    }

    override fun onNetDisconnected() {
    }


    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so MobclickAgent records the time spent on this screen
        // under TAG.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    private inner class AlbumListAdapter : BaseAdapter() {
        private val mInflater: LayoutInflater = LayoutInflater.from(this@ImagePickerListActivity)

        override fun getCount(): Int {
            return mListData.size
        }

        override fun getItem(position: Int): Any {
            return mListData[position]
        }

        override fun getItemId(position: Int): Long {
            // Every row reports id 0, so ids cannot tell albums apart; the click handler relies on
            // position instead.
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new cell is the album row (cover, name, arrow) with its holder as tag.
            val view = convertView ?: ListItemImagePickerBinding.inflate(mInflater, parent, false).let {
                it.root.tag = ViewHolder().apply { image = it.listItemImagePickerImage; name = it.listItemImagePickerName }
                it.root
            }
            // Recycled views already carry the holder tag set at inflation, so this cast holds on
            // both paths.
            val holder = view.getTag() as ViewHolder

            // Clearing first stops a recycled row from showing the previous album's cover or name
            // while the new image loads.
            resetHolder(holder)

            ImageLoader.load(this@ImagePickerListActivity, "file://" + mListData[position].bucketList[0].imagePath, holder.image)

            holder.name?.text = mListData[position].bucketName
            return view
        }

        fun resetHolder(holder: ViewHolder?) {
            holder?.image?.setImageBitmap(null)
            holder?.name?.text = ""
        }

        inner class ViewHolder {
            var image: ImageView? = null
            var name: TextView? = null
        }
    }

    companion object {

        private val TAG = "ImagePickerListActivity"

        /**
         * Sent with the detail request and checked in onActivityResult, so only that screen's
         * result is handled.
         */
        const val REQUEST_CODE = 200

        /**
         * Bundle keys under which the tapped bucket's name and image list are passed to the detail
         * screen.
         */
        const val KEY_ALBUM_NAME = "KEY_ALBUM_NAME"
        const val KEY_ALBUM_PATH = "KEY_ALBUM_PATH"
    }

}
