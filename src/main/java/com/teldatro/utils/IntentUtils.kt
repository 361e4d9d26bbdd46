/*
 * Builds Bundles of extras and starts screens, either through Android's startActivity calls or
 * through OvoRouter route strings. An IntentUtils instance is made only through its Builder, which
 * collects store- or role-picker options; build() copies them into the instance, and
 * goToStoreSelect or goToRoleSelect then writes them under fixed keys and navigates. The companion
 * functions keep no state. The many goToViewImage overloads fill in default arguments and funnel
 * into one function that assembles the image-viewer Bundle. The handover functions build a
 * HandoverBookBo and, when remote images are given, download them first and navigate only after
 * the downloads report back.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.teldatro.common.Constants
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.widget.MaterialLoadingDialog
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds a copy of the Builder's settings. The private constructor means instances come only from
 * Builder.build(), and each launch method reads these fields without changing them.
 */
class IntentUtils private constructor(builder: Builder) {

    private val mActivity: Activity
    private val mIntentType: Int
    private val mClassName: String?
    private val mAllSelect: Boolean
    private val mode: Boolean
    /**
     * Starts as an empty map, but init replaces it with the Builder's value. That value is null
     * unless setShopList was called, and then FAVOR_LIST is left out of the Bundle.
     */
    private var mShopList: MutableMap<Int, Int>? = HashMap()
    /**
     * -1 acts as a no-limit marker: goToStoreSelect writes SELECT_LIMIT_NUM only for other values.
     */
    private var mLimitSelectNum = -1
    private var showClosedShop: Boolean
    private var mShowAllTree: Boolean = false
    private var hideAllSelect: Boolean = false
    /**
     * openStatus and validateStatus are sent only when non-empty, so null and an empty string both
     * leave the key absent.
     */
    private var openStatus: String? = null
    private var validateStatus: String? = null
    private var hasVideoDevices: Boolean = false

    init {
        this.showClosedShop = true
        mActivity = builder.mActivity
        mIntentType = builder.mIntentType
        mClassName = builder.mClassName
        mAllSelect = builder.mAllSelect
        mode = builder.mode
        mShopList = builder.mShopList
        mLimitSelectNum = builder.mLimitSelectNum
        showClosedShop = builder.showClosedShop
        mShowAllTree = builder.showAllTree
        hideAllSelect = builder.hideAllSelect
        openStatus = builder.openStatus
        validateStatus = builder.validateStatus
        hasVideoDevices = builder.hasVideoDevices
    }


    /**
     * Opens the store picker route with the Builder settings. The boolean flags are always
     * written, so the receiving screen reads false rather than a missing key when a flag was not
     * set. Class name, shop list, limit and the two status strings are written only when present.
     */
    fun goToStoreSelect() {
        val bundle = Bundle()
        bundle.putInt("INTENT_TYPE", mIntentType)
        bundle.putBoolean("105", showClosedShop)
        if (mClassName != null) {
            bundle.putString("CLASS_NAME", mClassName)
        }
        // The cast needs the map to be Serializable at runtime, as HashMap is; a map type that is
        // not Serializable would throw ClassCastException here.
        if (mShopList != null) {
            bundle.putSerializable("FAVOR_LIST", mShopList as Serializable)
        }
        bundle.putBoolean("SELECT_ALL_SHOP", mAllSelect)
        bundle.putBoolean("SELECT_ALL_WHAT_EVER", mode)
        if (mLimitSelectNum != -1) {
            bundle.putInt("SELECT_LIMIT_NUM", mLimitSelectNum)
        }
        bundle.putBoolean("INTENT_BOOLEAN_SHOW_ALL_TREE", mShowAllTree)
        bundle.putBoolean("105", showClosedShop)
        bundle.putBoolean("INTENT_HIDE_SELECT_ALL", hideAllSelect)
        if (!TextUtils.isEmpty(openStatus)) {
            bundle.putString("100", openStatus)
        }
        if (!TextUtils.isEmpty(validateStatus)) {
            bundle.putString("101", validateStatus)
        }
        bundle.putBoolean("102", hasVideoDevices)
        OvoRouter.build("/lib_store_choose/StoreChooseActivity")
            .with(bundle)
            .navigation()

    }


    /**
     * Sends only the intent type, class name and shop list to the role picker. The limit,
     * select-all, tree, closed-shop and status settings from the Builder are not passed on.
     */
    fun goToRoleSelect() {
        val bundle = Bundle()
        bundle.putInt("INTENT_TYPE", mIntentType)
        if (mClassName != null) {
            bundle.putString("CLASS_NAME", mClassName)
        }
        if (mShopList != null) {
            bundle.putSerializable("FAVOR_LIST", mShopList as Serializable)
        }
        OvoRouter.build("/lib_contacts/RoleSelectActivity")
            .with(bundle)
            .navigation()

    }

    /**
     * Collects options with defaults: intent type 99, no select limit (-1), closed shops shown,
     * every other flag false and every string null. Setters return this so calls can be chained
     * before build(); the fields are public vars, so they can also be assigned directly.
     */
    class Builder(val mActivity: Activity) {
        var mIntentType = 99
        var mAllSelect: Boolean = false
        var mClassName: String? = null
        var mShopList: MutableMap<Int, Int>? = null
        var mode: Boolean = false
        var mLimitSelectNum = -1
        var showClosedShop = true
        var showAllTree: Boolean = false
        var hideAllSelect: Boolean = false
        var openStatus: String? = null
        var validateStatus: String? = null
        var hasVideoDevices: Boolean = false

        fun setIntentType(mIntentType: Int): Builder {
            this.mIntentType = mIntentType
            return this
        }

        fun setClassName(mClassName: String?): Builder {
            this.mClassName = mClassName
            return this
        }

        fun setAllSelect(mAllSelect: Boolean): Builder {
            this.mAllSelect = mAllSelect
            return this
        }

        fun setShopList(mShopList: MutableMap<Int, Int>?): Builder {
            this.mShopList = mShopList
            return this
        }

        fun setWhateverSelectAllMode(mode: Boolean): Builder {
            this.mode = mode
            return this
        }

        /**
         * Any value other than -1 is sent to the picker, including 0 or negative numbers.
         */
        fun setLimitSelectNum(num: Int): Builder {
            this.mLimitSelectNum = num
            return this
        }

        fun setShowClosedShop(showClosedShop: Boolean): Builder {
            this.showClosedShop = showClosedShop
            return this
        }

        fun setShowAllTree(showAllTreeNum: Boolean): Builder {
            this.showAllTree = showAllTreeNum
            return this
        }

        fun setHideAllSelect(hideAllSelect: Boolean): Builder {
            this.hideAllSelect = hideAllSelect
            return this
        }


        fun setOpenStatus(openStatus: String?): Builder {
            this.openStatus = openStatus
            return this
        }

        fun setValidateStatus(validateStatus: String?): Builder {
            this.validateStatus = validateStatus
            return this
        }

        fun setHasVideoDevices(hasVideoDevices: Boolean): Builder {
            this.hasVideoDevices = hasVideoDevices
            return this
        }

        /**
         * Each call creates a new IntentUtils from the current field values, so later
         * reassignments on the Builder do not affect instances already built.
         */
        fun build(): IntentUtils {
            return IntentUtils(this)
        }
    }

    companion object {
        /**
         * 普通跳转
         *
         * @param mActivity
         * @param clazz
         * @param extras
         */
        @JvmStatic
         fun readyGo(mActivity: Activity, clazz: Class<*>?, extras: Bundle?) {
            // Passing null extras skips putExtras, so the target gets an Intent with no extras
            // added.
            val intent = Intent(mActivity, clazz)
            if (extras != null) {
                intent.putExtras(extras)
            }
            mActivity.startActivity(intent)
        }

        /**
         * 带属性和切换动画的跳转
         *
         * @param mActivity
         * @param clazz
         * @param extras
         * @param enteranim
         * @param exitanim
         */
        @JvmStatic
         fun readyGo(mActivity: Activity, clazz: Class<*>?, extras: Bundle?, enteranim: Int, exitanim: Int) {
            val intent = Intent(mActivity, clazz)
            if (extras != null) {
                intent.putExtras(extras)
            }
            mActivity.startActivity(intent)
            // overridePendingTransition must come right after startActivity so that enteranim and
            // exitanim apply to this transition.
            mActivity.overridePendingTransition(enteranim, exitanim)
        }

        /**
         * 无属性跳转
         *
         * @param mActivity
         * @param clazz
         */
        @JvmStatic
         fun readyGo(mActivity: Activity, clazz: Class<*>?) {
            val intent = Intent(mActivity, clazz)
            mActivity.startActivity(intent)
        }

        /**
         * 无属性返回跳转
         * @param mActivity
         * @param clazz
         * @param requestCode 请求码
         */
        @JvmStatic
        fun readyGoForResult(mActivity: Activity, clazz: Class<*>?, requestCode: Int) {
            // The result comes back to mActivity's onActivityResult with this requestCode.
            val intent = Intent(mActivity, clazz)
            mActivity.startActivityForResult(intent, requestCode)
        }

        /**
         * 携带属性返回跳转
         *
         * @param mActivity
         * @param clazz
         * @param extras
         * @param requestCode
         */
        @JvmStatic
         fun readyGoForResult(mActivity: Activity, clazz: Class<*>?, extras: Bundle?,
                                      requestCode: Int) {
            val intent = Intent(mActivity, clazz)
            if (extras != null) {
                intent.putExtras(extras)
            }
            mActivity.startActivityForResult(intent, requestCode)
        }

        /**
         * @param fragment    fragment对象
         * @param clazz       要转向的Activity
         * @param requestCode 请求码
         */
        @JvmStatic
         fun readyGoForResult(fragment: Fragment, clazz: Class<*>?,
                                      requestCode: Int) {
            // Starting from the Fragment sends the result to the Fragment's onActivityResult. The
            // Fragment must be attached, because the Intent is built from fragment.context.
            fragment.startActivityForResult(Intent(fragment.context, clazz), requestCode)
        }

        /**
         * 无intent，跳转到详情页可兼视频查看页
         *
         * @param mActivity 上一个Activity
         * @param closeAt   缩放动画的起始View，为空时无动画
         * @param current   当前查看图片下标
         * @param urls      图片列表
         */
        @JvmStatic
         fun goToViewImage(mActivity: Activity?, closeAt: View?, hasLongClickEvent: Boolean, current: Int,
                                     urls: MutableList<String>?) {
            // Fills in the main overload's defaults: no edit button and remote images. requestCode
            // and intentFromType are -1 so neither adds a key. No source type, no PicBo list and
            // no excluded share entries are passed.
            goToViewImage(mActivity, closeAt, hasLongClickEvent, false, current, false, -1, -1, null, urls, null, intArrayOf())
        }

        /**
         * 无intent，跳转到详情页可兼视频查看页
         *
         * @param mActivity 上一个Activity
         * @param closeAt   缩放动画的起始View，为空时无动画
         * @param tempdb    单个图片链接
         */
        @JvmStatic
         fun goToViewImage(mActivity: Activity?, closeAt: View?, tempdb: String?, hasLongClickEvent: Boolean) {
            // A link that StringUtils.isBlank rejects opens nothing. Otherwise the link is shown
            // as a one-item remote list with no request code.
            if (!StringUtils.isBlank(tempdb)) {
                goToViewImage(mActivity, closeAt, tempdb, hasLongClickEvent, false, -1)
            }
        }

        /**
         * 跳转到选店页面
         *
         * @param intentType
         * @param className
         * @param showClosedShop
         */
        @JvmStatic
         fun goToStoreChoose(mActivity: Activity?, intentType: Int, className: String?, showClosedShop: Boolean? = true) {
            // Unlike the Builder path, only the intent type, the optional class name and the
            // closed-shop flag are written. showClosedShop defaults to true, but an explicit null
            // throws NullPointerException at the !! below.
            val bundle = Bundle()
            bundle.putInt("INTENT_TYPE", intentType)
            if (className != null) {
                bundle.putString("CLASS_NAME", className)
            }
            bundle.putBoolean("105", showClosedShop!!)
            OvoRouter.build("/lib_store_choose/StoreChooseActivity")
                    .with(bundle)
                    .navigation()
        }

        /**
         * 无intent，跳转到详情页可兼视频查看页
         *
         * @param mActivity 上一个Activity
         * @param closeAt   缩放动画的起始View，为空时无动画
         * @param tempdb    单个图片链接
         * @param islocal   true显示本地 false显示网络
         */
        @JvmStatic
         fun goToViewImage(mActivity: Activity?, closeAt: View?, tempdb: String?, hasLongClickEvent: Boolean,
                                     islocal: Boolean, requestCode: Int) {
            // The single link becomes a one-element list opened at index 0; a null link is kept as
            // a null element.
            val tempList = ArrayList<String?>()
            tempList.add(tempdb)
            goToViewImage(mActivity, closeAt, hasLongClickEvent, false, 0, islocal, requestCode, -1, null,
                    tempList, null, intArrayOf())
        }

        /**
         * 无intent，跳转到详情页可兼视频查看页
         *
         * @param mActivity 上一个Activity
         * @param closeAt   缩放动画的起始View，为空时无动画
         * @param picBos    另一种格式的图片列表
         * @param current   当前查看图片下标
         */
        @JvmStatic
         fun goToViewImage(mActivity: Activity?, closeAt: View?, picBos: List<PicBo>?,
                                     hasLongClickEvent: Boolean, current: Int, needlessShare: IntArray = intArrayOf(), share: Boolean = false) {
            // Shows PicBo items instead of URL strings. The URL list is passed as null, so
            // IMAGE_URL is left out and only IMAGE_DETAIL_VIEWS carries the images.
            goToViewImage(mActivity, closeAt, hasLongClickEvent, false, current, false, -1, -1, null, null, picBos, needlessShare, share)
        }

        /**
         * 无intent，跳转到详情页可兼视频查看页
         *
         * @param mActivity 上一个Activity
         * @param closeAt   缩放动画的起始View，为空时无动画
         * @param picBos    另一种格式的图片列表
         * @param current   当前查看图片下标
         */
        @JvmStatic
         fun goToViewImageIsNeedEdit(mActivity: Activity?, closeAt: View?, picBos: List<PicBo>?,
                                               hasLongClickEvent: Boolean, needRightEdit: Boolean, current: Int, needlessShare: IntArray, share: Boolean = false) {
            // Same as the PicBo overload, but it forwards needRightEdit, which the main function
            // stores under the key boolean.
            goToViewImage(mActivity, closeAt, hasLongClickEvent, needRightEdit, current, false, -1, -1, null, null, picBos, needlessShare, share)
        }

        /**
         * 无intent，跳转到详情页可兼视频查看页
         *
         * @param mActivity 上一个Activity
         * @param closeAt   缩放动画的起始View，为空时无动画
         * @param picBos    另一种格式的图片列表
         * @param current   当前查看图片下标
         * @param share     是否要分享详情功能
         */
        @JvmStatic
        fun goToViewImage(mActivity: Activity?, closeAt: View?, hasLongClickEvent: Boolean, needRightEdit: Boolean,
                                  current: Int, islocal: Boolean, requestCode: Int, intentFromType: Int,
                                  intentSourceType: String?, tempList: List<String?>?, picBos: List<PicBo>?, needlessShare: IntArray, share: Boolean = false) {
            // bundle is nullable because ActivityOptionsCompat.toBundle() can return null; that is
            // why each write below is guarded by a null check or uses a safe call.
            val bundle: Bundle?
            if (closeAt != null) {
                // The scale-up starts from closeAt's top-left corner at its full width and height.
                // These animation options travel in the same Bundle as the extras.
                val compat = ActivityOptionsCompat.makeScaleUpAnimation(closeAt, 0, 0, closeAt.width, closeAt.height)
                bundle = compat.toBundle()
            } else {
                bundle = Bundle()
            }
            // Optional values are written only when present. Empty strings and lists are skipped,
            // and intentFromType must be 0 or more, so -1 adds no key.
            if (!TextUtils.isEmpty(intentSourceType) && bundle != null) {
                bundle.putString("INTENT_SOURCE_TYPE", intentSourceType)
            }
            // tempList and picBos are cast to Serializable, so callers must pass a Serializable
            // list such as ArrayList, or the cast throws ClassCastException.
            if (!ListUtils.isEmpty(tempList) && bundle != null) {
                bundle.putSerializable("IMAGE_URL", tempList as Serializable)
            }
            if (!ListUtils.isEmpty(picBos) && bundle != null) {
                bundle.putSerializable("IMAGE_DETAIL_VIEWS", picBos as Serializable)
            }
            if (intentFromType > -1 && bundle != null) {
                bundle.putInt("INTENT_FROM_TYPE", intentFromType)
            }
            bundle?.putInt("CURRENT_INDEX", current)
            bundle?.putBoolean("HAS_LONG_CLICK_EVENT", hasLongClickEvent)
            bundle?.putBoolean("LOCAL_IMAGE", islocal)
            bundle?.putBoolean("boolean", needRightEdit)
            bundle?.putBoolean("boolean_share", share)
            // putIntegerArrayList needs an ArrayList<Int>, so the IntArray is copied element by
            // element, and an empty array leaves NEEDLESS_SHARE_LIST out. For example, the array
            // [2, 5] becomes the list 2, 5.
            val list = ArrayList<Int>()
            for (need in needlessShare) {
                list.add(need)
            }
            if (!ListUtils.isEmpty(list) && bundle != null) {
                bundle.putIntegerArrayList("NEEDLESS_SHARE_LIST", list)
            }

            // Either value of requestCode leads to the same route with the same bundle;
            // requestCode itself is never written into the Bundle.
            if (requestCode != -1) {
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").with(bundle).navigation()
            } else {
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").with(bundle).navigation()
            }

        }

        /**
         * 无intent，跳转到详情页可兼视频查看页
         * @param data      巡店项数据
         * @param closeAt   缩放动画的起始View，为空时无动画
         * @param tempList  图片链接集合
         * @param current   当前查看图片下标
         */
        @JvmStatic
        fun goToViewImageWithEdit(data: CruiseShopDBviewListObj?, closeAt: View?, hasLongClickEvent: Boolean, needEdit: Boolean,
                                  current: Int, islocal: Boolean, requestCode: Int, intentFromType: Int, intentSourceType: String?,
                                  tempList: List<String?>?, picBos: List<PicBo>?, share: Boolean, vararg needlessShare: Int) {
            // Builds the same viewer Bundle as the main goToViewImage, plus the cruise item data,
            // which is written even when null. needEdit goes under the key boolean, and
            // needlessShare arrives as a vararg IntArray.
            val bundle: Bundle?
            if (closeAt != null) {
                val compat = ActivityOptionsCompat.makeScaleUpAnimation(closeAt, 0, 0, closeAt.width, closeAt.height)
                bundle = compat.toBundle()
            } else {
                bundle = Bundle()
            }
            bundle?.putSerializable("INTENT_OPERATE_CRUISE_ITEM_DATA", data)
            if (!TextUtils.isEmpty(intentSourceType) && bundle != null) {
                bundle.putString("INTENT_SOURCE_TYPE", intentSourceType)
            }
            if (!ListUtils.isEmpty(tempList) && bundle != null) {
                bundle.putSerializable("IMAGE_URL", tempList as Serializable)
            }
            if (!ListUtils.isEmpty(picBos) && bundle != null) {
                bundle.putSerializable("IMAGE_DETAIL_VIEWS", picBos as Serializable)
            }
            if (intentFromType > -1 && bundle != null) {
                bundle.putInt("INTENT_FROM_TYPE", intentFromType)
            }
            bundle?.putInt("CURRENT_INDEX", current)
            bundle?.putBoolean("HAS_LONG_CLICK_EVENT", hasLongClickEvent)
            bundle?.putBoolean("LOCAL_IMAGE", islocal)
            bundle?.putBoolean("boolean", needEdit)
            bundle?.putBoolean("boolean_share", share)
            val list = ArrayList<Int>()
            for (need in needlessShare) {
                list.add(need)
            }
            if (!ListUtils.isEmpty(list) && bundle != null) {
                bundle.putIntegerArrayList("NEEDLESS_SHARE_LIST", list)
            }

            if (requestCode != -1) {
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").with(bundle).navigation()
            } else {
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").with(bundle).navigation()
            }
        }

        /**
         * 创建新工作组，intent本地文件传递
         *
         * @param mActivity 上一个Activity
         * @param content   图文内容
         * @param imgUrls   图片链接
         */
        @JvmStatic
        fun goToCreateHandoverBook(mActivity: Activity, content: String?, imgUrls: List<String?>?, requestCode: Int) {
            // The handover model starts with an empty picture list. Downloaded images travel
            // separately, as local paths under IMAGE_URL.
            val bo = HandoverBookBo()
            val mlist = ArrayList<PicBo>()
            bo.setShowPics(mlist)
            // Each call counts its own finished downloads, starting from 0, because callbacks from
            // this batch increment it.
            var successCount = 0
            // Null entries are dropped before the check. A null list, an empty list or a list
            // holding only nulls therefore skips downloading and opens the create screen at once
            // with no images.
            if (imgUrls?.filterNotNull().isNullOrEmpty()) {
                goToCreateHandoverBookLocals(mActivity, content, null)
                return
            }
            // The loading dialog belongs to this call and is dismissed either when the last
            // download finishes or on the first error.
            val dialog = MaterialLoadingDialog(mActivity)
            val listener: OnPicDownloadListener = object : OnPicDownloadListener {
                override fun onPicDownloadFinish(path: String) {
                    // Navigation happens once, when the finished count reaches the number of
                    // non-null URLs. For example, with 3 URLs the third finish callback opens the screen.
                    if (imgUrls != null) {
                        successCount++
                        if (successCount == imgUrls.filterNotNull().size) {
                            DownloadUtil.clearAllTask(imgUrls.filterNotNull())
                            val bundle = Bundle()
                            bundle.putString("HANDOVER_CONTENT", content)
                            // Local paths are computed from the URLs by getDownloadImage, not
                            // taken from the path argument of the callback.
                            val temp = getDownloadImage(imgUrls.filterNotNull(), Constants.Path.IMAGE_CAHCE_DIR)
                            bundle.putSerializable("IMAGE_URL", temp as Serializable)
                            bundle.putSerializable("HANDBOOK_MODEL", bo)
                            OvoRouter.build("/lib_workgroup/WorkCircleCreateNewActivity")
                                    .with(bundle)
                                    .navigation()

                            dialog.dismiss()
                        }
                    }
                }

                override fun onAllDownloadEnd() {

                }

                // Any single failure ends the whole batch: the download tasks for all URLs are
                // cleared, a share-failed toast is shown, and the create screen is not opened.
                override fun onError(url: String) {
                    DownloadUtil.clearAllTask(imgUrls?.filterNotNull())
                    dialog.dismiss()
                    CommonUtils.showToast(mActivity, mActivity.getString(R.string.share_failed))
                }
            }
            // Downloads start before the dialog is shown, and both callbacks above dismiss this
            // same dialog instance.
            DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls?.filterNotNull(), listener)
            dialog.setMessage(mActivity.getString(R.string.waiting)).show()
            dialog.setOnDismissListener { di ->
                di.cancel()
            }
        }

        /**
         * 将图片链接转换为本地缓存路径
         */
        fun getDownloadImage(imageUrls: List<String?>?, abusolutePath: String): List<String> {
            // Maps each URL to abusolutePath plus its last path segment. The two are joined with
            // no separator, so abusolutePath must end with one. Entries without a slash are
            // skipped, so the result can be shorter than the input. A null entry gets index 0 and
            // a null name, which gives abusolutePath followed by the text null.
            val temp = ArrayList<String>()
            if (imageUrls != null) {
                for (tempdb in imageUrls) {
                    val strIndex = if (tempdb != null) tempdb.lastIndexOf("/") else 0
                    if (strIndex != -1) {
                        val imgName = if (tempdb != null) tempdb.substring(strIndex + 1, tempdb.length) else null
                        var local = abusolutePath + imgName
                        // Adds a .jpeg suffix when the whole path, directory included, has no dot;
                        // empty trailing pieces of the split are not counted. For example, /cache/
                        // plus photo gives /cache/photo.jpeg, while /cache/ plus pic.png is left
                        // as it is. A dot anywhere in abusolutePath also counts, and then no
                        // suffix is added.
                        if (local.split("\\.".toRegex()).toTypedArray().size < 2) {
                            local += ".jpeg"
                        }
                        // Removes colons from the whole result, directory included; for example, a
                        // name a:b.png becomes ab.png.
                        local = local.replace(":", "")
                        temp.add(local)
                    }
                }
            }
            return temp
        }

        /**
         * 创建新工作组，intent连接传递
         *
         * @param mActivity 上一个Activity
         * @param title     标题
         * @param imgUrl    小图链接
         * @param url       跳转链接
         */
        fun goToCreateHandoverBookForUrl(mActivity: Activity?, title: String?, imgUrl: String?, url: String?, cruisePlan: Boolean) {

            // A blank title, url or image link is left unset on the model, while cruisePlan is
            // always set. Only the model is sent; there is no IMAGE_URL or HANDOVER_CONTENT.
            val bo = HandoverBookBo()
            val mlist = ArrayList<PicBo>()
            bo.setShowPics(mlist)
            val bundle = Bundle()
            if (!StringUtils.isBlank(title)) {
                bo.shareTitle = title
            }
            if (!StringUtils.isBlank(url)) {
                bo.shareUrl = url
            }
            if (!StringUtils.isBlank(imgUrl)) {
                bo.sharePhoto = imgUrl
            }
            bo.setCruisePlan(cruisePlan)
            bundle.putSerializable("HANDBOOK_MODEL", bo)

            OvoRouter.build("/lib_workgroup/WorkCircleCreateNewActivity")
                    .with(bundle)
                    .navigation()
        }

        /**
         * 创建新工作组，intent连接传递
         *
         * @param mActivity 上一个Activity
         * @param title     标题
         * @param imgUrl    小图链接
         * @param url       跳转链接
         */
        @JvmStatic
         fun goToCreateHandoverBookForUrl(mActivity: Activity?, title: String?, imgUrl: String?, url: String?) {

            // Same as the overload above, except that setCruisePlan is not called, so the model
            // keeps the value a new HandoverBookBo starts with.
            val bo = HandoverBookBo()
            val mlist = ArrayList<PicBo>()
            bo.setShowPics(mlist)
            val bundle = Bundle()
            if (!StringUtils.isBlank(title)) {
                bo.shareTitle = title
            }
            if (!StringUtils.isBlank(url)) {
                bo.shareUrl = url
            }
            if (!StringUtils.isBlank(imgUrl)) {
                bo.sharePhoto = imgUrl
            }
            bundle.putSerializable("HANDBOOK_MODEL", bo)

            OvoRouter.build("/lib_workgroup/WorkCircleCreateNewActivity")
                    .with(bundle)
                    .navigation()

        }

        /**
         * 创建新工作组，intent本地文件传递
         *
         * @param mActivity 上一个Activity
         * @param content   图文内容
         * @param imgUrls   图片链接
         */
        @JvmStatic
         fun goToCreateHandoverBookLocal(mActivity: Activity?, content: String?, imgUrls: String) {
            // Wraps the one path in a list. IMAGE_URL is then always sent, because the list has
            // one element even when the string is empty.
            val urls = ArrayList<String>()
            urls.add(imgUrls)
            goToCreateHandoverBookLocals(mActivity, content, urls)
        }

        /**
         * 创建新工作组，intent本地文件传递
         *
         * @param mActivity 上一个Activity
         * @param content   图文内容
         * @param imgUrls   图片链接集合
         */
        fun goToCreateHandoverBookLocals(mActivity: Activity?, content: String?, imgUrls: List<String?>?) {
            // Paths are passed as given, with no download; a null or empty list leaves IMAGE_URL
            // out, and content is written even when null.
            val bo = HandoverBookBo()
            val mlist = ArrayList<PicBo>()
            bo.setShowPics(mlist)
            val bundle = Bundle()
            bundle.putString("HANDOVER_CONTENT", content)
            if (!ListUtils.isEmpty(imgUrls)) {
                bundle.putSerializable("IMAGE_URL", imgUrls as Serializable)
            }
            bundle.putSerializable("HANDBOOK_MODEL", bo)

            OvoRouter.build("/lib_workgroup/WorkCircleCreateNewActivity")
                    .with(bundle)
                    .navigation()
        }

        /**
         * 创建新工作组，intent本地文件传递
         *
         * @param mActivity 上一个Activity
         * @param content   图文内容
         * @param imgUrls   图片链接
         */
        @JvmStatic
         fun goToCreateHandoverBook(mActivity: Activity, content: String?, imgUrls: List<String>) {
            // Downloads without a loading dialog. No entry can be null here, so the count is
            // compared with the full list size. On success the download tasks are not cleared. On
            // error they are cleared, a network-error toast is shown and nothing opens. An empty
            // list gets no special handling here.
            val bo = HandoverBookBo()
            val mlist = ArrayList<PicBo>()
            bo.setShowPics(mlist)
            var successCount = 0
            val listener: OnPicDownloadListener = object : OnPicDownloadListener {
                override fun onPicDownloadFinish(path: String) {
                    // successCount is captured by the listener and shared by every callback of
                    // this call. Navigation happens when it equals imgUrls.size; with two URLs,
                    // for example, on the second finish.
                    successCount++
                    if (successCount == imgUrls.size) {
                        val bundle = Bundle()
                        bundle.putString("HANDOVER_CONTENT", content)
                        val temp = getDownloadImage(imgUrls, Constants.Path.IMAGE_CAHCE_DIR)
                        bundle.putSerializable("IMAGE_URL", temp as Serializable)
                        bundle.putSerializable("HANDBOOK_MODEL", bo)
                        OvoRouter.build("/lib_workgroup/WorkCircleCreateNewActivity")
                                .with(bundle)
                                .navigation()
                    }
                }

                override fun onAllDownloadEnd() {

                }

                override fun onError(url: String) {
                    DownloadUtil.clearAllTask(imgUrls)
                    CommonUtils.showToast(mActivity, mActivity.getString(R.string.network_connection_exception))
                }
            }
            DownloadUtil.downloadImgs(Constants.Path.IMAGE_CAHCE_DIR, imgUrls, listener)
        }

        @JvmStatic
        fun goToViewImage(mActivity: Activity?, closeAt: View?, urls: List<String?>?, curentIndex: Int, hasLongClickEvent: Boolean, islocal: Boolean, requestCode: Int, vararg needlessShare: Int) {
            // The vararg arrives as an IntArray and is passed straight to the main function, with
            // intentFromType -1 and no source type or PicBo list.
            goToViewImage(mActivity, closeAt, hasLongClickEvent, false, curentIndex, islocal, requestCode, -1, null, urls, null, needlessShare)
        }

        /**
         * Builds the main viewer Bundle, except that hideDownLoad is written under progress_video
         * and no share flag is written. The other keys and the rules for leaving them out match
         * goToViewImage.
         */
        @JvmStatic
        fun goToTempdb(mActivity: Activity?, closeAt: View?, hasLongClickEvent: Boolean, needEdit: Boolean, current: Int,
                       islocal: Boolean, requestCode: Int, intentFromType: Int,
                       intentSourceType: String?, tempList: List<String?>?, picBos: List<PicBo>?, hideDownLoad: Boolean, vararg needlessShare: Int) {
            val bundle: Bundle?
            if (closeAt != null) {
                val compat = ActivityOptionsCompat.makeScaleUpAnimation(closeAt, 0, 0, closeAt.width, closeAt.height)
                bundle = compat.toBundle()
            } else {
                bundle = Bundle()
            }
            if (!TextUtils.isEmpty(intentSourceType) && bundle != null) {
                bundle.putString("INTENT_SOURCE_TYPE", intentSourceType)
            }
            if (!ListUtils.isEmpty(tempList) && bundle != null) {
                bundle.putSerializable("IMAGE_URL", tempList as Serializable)
            }
            if (!ListUtils.isEmpty(picBos) && bundle != null) {
                bundle.putSerializable("IMAGE_DETAIL_VIEWS", picBos as Serializable)
            }
            if (intentFromType > -1 && bundle != null) {
                bundle.putInt("INTENT_FROM_TYPE", intentFromType)
            }
            bundle?.putInt("CURRENT_INDEX", current)
            bundle?.putBoolean("HAS_LONG_CLICK_EVENT", hasLongClickEvent)
            bundle?.putBoolean("LOCAL_IMAGE", islocal)
            bundle?.putBoolean("boolean", needEdit)
            bundle?.putBoolean("progress_video", hideDownLoad)
            val list = ArrayList<Int>()
            for (need in needlessShare) {
                list.add(need)
            }
            if (!ListUtils.isEmpty(list) && bundle != null) {
                bundle.putIntegerArrayList("NEEDLESS_SHARE_LIST", list)
            }

            if (requestCode != -1) {
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").with(bundle).navigation()
            } else {
                OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").with(bundle).navigation()
            }

        }
    }

}
