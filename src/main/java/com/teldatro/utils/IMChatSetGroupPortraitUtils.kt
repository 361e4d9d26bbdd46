/*
 * Builds a group portrait from member avatars and uploads it. start stores the type and
 * application context, inflates a nine-grid view off-screen and fills it with the users. It then
 * renders that view into a 110dp square bitmap through BitmapUtils. On success the image file is
 * uploaded through OssManager, and once the upload completes an UpGroupPortraitEvent with the
 * original type and the uploaded URL is posted on EventBus. One shared instance is handed out by
 * getInstance, so its fields are overwritten by each start call.
 */
package com.teldatro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.enums.ColorEnum
import com.teldatro.event.im.UpGroupPortraitEvent
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.adapter.NineGridImageViewAdapter
import com.teldatro.widget.NineGridImageView

import org.greenrobot.eventbus.EventBus

import kotlin.jvm.JvmStatic

/**
 * @desc 生成群组头像工具类
 */
class IMChatSetGroupPortraitUtils {

    /**
     * Built off-screen by setGroupInfo2View; it is never attached to a window and exists only to
     * be drawn into a bitmap.
     */
    private var nineGridImageView: NineGridImageView<User>? = null

    private var mAdapter: NineGridImageViewAdapter<User>? = null

    /**
     * Copied from start; the type travels unchanged through the snapshot and upload into the
     * posted event.
     */
    private var type: Int = 0

    var mContext: Context? = null

    /**
     * Needs a non-null context, because setGroupInfo2View dereferences mContext with !!; the view
     * must be populated before generatePortraitShoot draws it.
     */
    fun start(users: MutableList<User>, type: Int, context: Context?) {
        this.type = type
        this.mContext = context?.applicationContext
        setGroupInfo2View(users)
        generatePortraitShoot(type)
    }


    private fun setGroupInfo2View(users: MutableList<User>) {
        // Inflating with a null parent gives a detached view tree.
        val layoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        nineGridImageView = layoutInflater.inflate(R.layout.view_used_for_set_group_portrait, null).findViewById(R.id.ngiv_group_portrait)
        mAdapter = object : NineGridImageViewAdapter<User>() {

            override fun generateItemView(context: Context, mlist: List<User>, position: Int): View {
                val view = layoutInflater.inflate(R.layout.view_ninegrid_item, null)
                val mColorBlockTv = view.findViewById<TextView>(R.id.tv)
                mColorBlockTv.setTextColor(mContext!!.resources.getColor(R.color.white))
                // Text size depends on member count: more than 4 gives 8dp, 2 to 4 gives 14dp, and
                // 1 gives 20dp. For example, 3 users get 14dp.
                val size = mlist.size
                if (size > 4) {
                    mColorBlockTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8F)
                } else if (size > 1) {
                    mColorBlockTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                } else {
                    mColorBlockTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
                }
                return view
            }

            override fun onDisplayImage(context: Context, itemView: View, entity: User?) {
                // The thumbnail loads only when thumbUrl is non-blank; otherwise the item shows
                // only the short name on its colour block.
                if (!StringUtils.isBlank(entity?.thumbUrl)) {
                    val thumbView = itemView.findViewById<ImageView>(R.id.iv_thumb)
                    thumbView.scaleType = ImageView.ScaleType.FIT_XY
                    ImageLoader.load(mContext, entity?.thumbUrl, thumbView)
                }
                val mColorBlockTv = itemView.findViewById<TextView>(R.id.tv)
                val shortName = entity?.shortName
                mColorBlockTv.text = shortName
                val id = entity?.id
                // The block's background colour comes from ColorEnum, keyed on
                // StringUtils.getLastInt of the user's id text.
                mColorBlockTv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(id.toString()))))
            }
        }
        nineGridImageView?.adapter = mAdapter
        nineGridImageView?.setImagesData(users)
    }


    fun updateGroupPortrait(netUrl: String?) {

    }


    @SuppressLint("CheckResult")
    private fun generatePortraitShoot(type: Int) {
        this.mContext?.let {
            // The success callback receives the saved file's path and name, which go straight into
            // uploadPicture with the same type.
            BitmapUtils.shootViewGroupBitmap(nineGridImageView,
                    WindowUtil.dp2px(it, 110F), WindowUtil.dp2px(it, 110F),
                    object : BitmapUtils.BitmapSave2PathCallback {
                        override fun failed() {

                        }

                        override fun success(path: String, fileName: String) {
                            uploadPicture(path, fileName, type)
                        }
                    }
            )
        }
    }

    fun uploadPicture(localUrl: String?, fileName: String?, type: Int) {
        val list = ArrayList<OssFileModel>()
        // A blank localUrl leaves the list empty, but the upload is still started.
        if (!StringUtils.isBlank(localUrl)) {
            val picOssFileModel = OssFileModel()
            picOssFileModel.url = localUrl
            picOssFileModel.type = 6
            list.add(picOssFileModel)
        }
        // The business code string is passed as given; the upload starts only when start() is
        // called at the end of the chain.
        OssManager.with(mContext!!, false)
                .setPicList(list)
                .setBusinessCode("teldatro-basic-platform")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        // Runs on every event before the type is checked.
                        RxBus.default.clear()
                        // Only types 4 (failure toast) and 3 (completion) are handled; every other
                        // event type is ignored.
                        when (event?.type) {
                            // 上传失败
                            4 -> {
                                mContext?.let { ToastUtil.showToast(it, it.getString(R.string.exception)) }
                            }
                            // 上传完成
                            3 -> {
                                val picList = event?.picList
                                var url: String? = ""
                                // The URL is taken only when exactly one file came back and
                                // localUrl was non-blank; in every other case the event carries
                                // "".
                                if (!ListUtils.isEmpty(picList)) {
                                    if (picList?.size == 1) {
                                        if (!StringUtils.isBlank(localUrl)) {
                                            url = picList[0]?.url
                                        }
                                    }
                                }
                                // Posted only on completion, so a failed upload sends no
                                // UpGroupPortraitEvent.
                                EventBus.getDefault().post(UpGroupPortraitEvent(type, url))
                            }
                        }
                    }
                }).start()
    }


    companion object {
        @JvmStatic
        private var instance: IMChatSetGroupPortraitUtils? = null


        @JvmStatic
        fun getInstance(): IMChatSetGroupPortraitUtils {
            // Creates the instance on the first call and returns the same one afterwards.
            instance = if (instance == null) {
                IMChatSetGroupPortraitUtils()
            } else {
                instance
            }
            return instance!!
        }
    }
}
