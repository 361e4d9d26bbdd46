/*
 * Shows one album's images in a grid and returns the path of the tapped image to the caller.
 * onCreate takes the album name and the serialized list of ImageItem from the intent. initViews
 * puts the name in the header and attaches AlbumAdapter, which draws each item's file from
 * mListData. A tap in addEvents puts that item's imagePath under RESULT_PICKER_PATH, sets
 * RESULT_OK and finishes.
 */
package com.dallalix.teldatro.ui.picker

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityImagePickerDetailBinding
import com.dallalix.teldatro.databinding.PicturesCenterGridItemBinding
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.picker.ImageItem
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.BaseFragmentActivity
import com.teldatro.widget.HeaderLayout
import com.umeng.analytics.MobclickAgent

/**
 * 选择图片详情界面
 */
class ImagePickerDetailActivity : BaseFragmentActivity() {

    private lateinit var mBinding: ActivityImagePickerDetailBinding
    /**
     * Stays an empty list when the intent has no extras, so the grid then shows no cells.
     */
    private var mListData: List<ImageItem> = ArrayList()
    private var mTitleStr: String? = null

    companion object {
        const val RESULT_PICKER_PATH = "RESULT_PICKER_PATH"
        private const val TAG = "ImagePickerDetailActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.extras?.let { bundle ->
            mTitleStr = bundle.getString("KEY_ALBUM_NAME")
            @Suppress("UNCHECKED_CAST")
            mListData = intent.getSerializableExtra("KEY_ALBUM_PATH") as List<ImageItem>
        }
        super.onCreate(savedInstanceState)
    }

    override fun initHeaderLayout() {
        mHeaderLayout.initLeftIbStyle(R.drawable.back_selector, getString(R.string.title_image_detail))
        mHeaderLayout.setOnHeaderClickListener(object : HeaderLayout.onHeaderClickListener {
            override fun onLeftImgBtnClick() {
                finish()
            }

            override fun onLeftButtonClick() {}
            override fun onTitleClick() {}
            override fun onDoubleClick() {}
            override fun onRightImgBtnClick() {}
            override fun onRightButtonClick() {}
            override fun onLeftDtClick() {}
            override fun onCenterDtClick() {}
            override fun onRightDtClick() {}
        })
    }

    override fun bindLayoutResource() {
        mBinding = ActivityImagePickerDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mHeaderLayout = findViewById(R.id.common_header_layout)
    }

    override fun addEvents() {
        mBinding.imagePickerDetailGrid.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val imageItem = mListData[position].imagePath
            val intent = Intent()
            intent.putExtra(RESULT_PICKER_PATH, imageItem)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initViews() {
        // A null or empty name keeps the default title set in initHeaderLayout.
        mTitleStr?.let {
            if (!TextUtils.isEmpty(it)) {
                mHeaderLayout.setDefaultTitle(it)
            }
        }
        mBinding.imagePickerDetailGrid.adapter = AlbumAdapter()
    }

    override fun handlerMessage(message: Message) {}

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType) {}
    override fun onClick(v: View) {}

    /**
     * Binds one grid cell per list entry; cells are reused through convertView, and each keeps its
     * ImageView in a ViewHolder tag so reuse skips the lookup.
     */
    private inner class AlbumAdapter : BaseAdapter() {
        private val mInflater = LayoutInflater.from(this@ImagePickerDetailActivity)

        override fun getCount(): Int = mListData.size

        override fun getItem(position: Int): Any = mListData[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new cell is the picture grid's cell with its holder as tag.
            val view = convertView ?: PicturesCenterGridItemBinding.inflate(mInflater, parent, false).let {
                it.root.tag = ViewHolder().apply { image = it.picturesCenterGridItemImage }
                it.root
            }
            val holder = view.tag as ViewHolder
            // A reused cell is cleared first so it does not show the picture of its previous
            // position while the new file loads.
            resetHolder(holder)
            ImageLoader.load(this@ImagePickerDetailActivity, "file://${mListData[position].imagePath}", holder.image)
            return view
        }

        fun resetHolder(holder: ViewHolder?) {
            holder?.image?.setImageBitmap(null)
        }

        inner class ViewHolder {
            var image: ImageView? = null
        }
    }
}
