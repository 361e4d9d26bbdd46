/*
 * Builds and shows bottom-sheet share pickers: each show method inflates a share layout, fills a
 * four-column grid of share targets in its RecyclerView, and returns the dialog already shown. The
 * targets offered are those enabled both by ShareUtils.getShareKeyModel and by the caller's
 * ShareKeyModel, and WorkCircle and Problem also need LoginUtils privileges. The first variant
 * only passes the tapped target's name back to the caller. The other two map that name to a
 * SHARE_MEDIA value and pass the payload to shareAction or systemShareAction, which pick a
 * ShareUtils call from the numeric shareType.
 */
package com.teldatro.lib_share

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Holds no state of its own; every call builds its own dialog, adapter and target list, so two
 * open pickers share nothing.
 */
object ShareModeBar {

    @JvmStatic
    fun showShareMode(activity: Activity,
                      typeMap: ShareKeyModel,
                      onShareModeBarClickListener: OnShareModeBarClickListener,
                      cancelListener: DialogInterface.OnCancelListener?): Dialog {
        val dlg = BottomSheetDialog(activity)
        // The inflated root is cast to LinearLayout, so share_layout must have a LinearLayout root
        // or the cast throws ClassCastException; inflating with a null parent drops the root's
        // layout params until setContentView attaches it.
        val layout = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            (it as LayoutInflater).inflate(R.layout.share_layout, null) as LinearLayout
        }
        val recyclerView: RecyclerView = layout.findViewById(R.id.share_recyclerview)
        val button = layout.findViewById<Button>(R.id.share_cancel_btn)

        // Four tiles per row; setHasFixedSize tells RecyclerView that adapter changes never change
        // its own size, so it can skip a full relayout.
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.setHasFixedSize(true)

        // Taps arrive here with the exact string tags added to haveList below, so a tag renamed in
        // one place must be renamed in the other.
        val adapter = ShareAdapter(activity, object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(type: String) {
                onShareModeBarClickListener.onItemClick(type)
                dlg.dismiss()
            }
        })

        // A target appears only when sysModel and typeMap both enable it; for example, QQ enabled
        // by the caller but off in sysModel gives no QQ tile.
        val sysModel = ShareUtils.getShareKeyModel()
        // Insertion order is display order in the grid, filled left to right and then row by row;
        // if nothing matches, the grid is empty and only the cancel button is left.
        val haveList = mutableListOf<String>()

        if (sysModel.isWECHAT && typeMap.isWECHAT) {
            haveList.add("WeChat")
        }

        if (sysModel.isWECHAT_FRIEND && typeMap.isWECHAT_FRIEND) {
            haveList.add("WeChatFriend")
        }


        if (sysModel.isQQ && typeMap.isQQ) {
            haveList.add("QQ")
        }

        if (sysModel.isDING && typeMap.isDING) {
            haveList.add("DingTalk")
        }

        // WorkCircle also needs the HANDOVER_BOOK_DETAILS_TAB privilege, so a user without it
        // never sees this tile even when both models allow it.
        if (sysModel.isWORKCIRCLE && typeMap.isWORKCIRCLE && LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) {
            haveList.add("WorkCircle")
        }

        if (sysModel.isSINA && typeMap.isSINA) {
            haveList.add("Weibo")
        }

        // Problem likewise needs the PROBLEM privilege on top of both model flags.
        if (sysModel.isPROBLEM && typeMap.isPROBLEM && LoginUtils.isPrivileges("PROBLEM")) {
            haveList.add("Problem")
        }

        if (sysModel.isIM && typeMap.isIM) {
            haveList.add("IM")
        }
        if (sysModel.isWEWORK && typeMap.isWEWORK) {
            haveList.add("WEWORK")
        }

        if (sysModel.isSYSTEM && typeMap.isSYSTEM) {
            haveList.add("SYSTEM")
        }


        // toList hands the adapter a copy, so later changes to haveList would not reach the grid.
        adapter.setList(haveList.toList())

        recyclerView.adapter = adapter
        button.setOnClickListener {
            onShareModeBarClickListener.onCancelClick()
            dlg.dismiss()
        }


        // Tapping outside the sheet or pressing back cancels the dialog and so fires
        // cancelListener; the cancel button calls dismiss, which does not fire an
        // OnCancelListener.
        dlg.setCanceledOnTouchOutside(true)
        if (cancelListener != null) dlg.setOnCancelListener(cancelListener)
        dlg.setContentView(layout)
        // The dialog is already visible when returned; the caller may keep it to dismiss it later.
        dlg.show()
        return dlg
    }


    /**
     * Shows a picker that performs the share itself with the given payload. listener may be null,
     * in which case in-app targets just close the sheet and every media tap goes straight to
     * shareAction.
     */
    @JvmStatic
    fun showShareMode(activity: Activity,
                      typeMap: ShareKeyModel,
                      shareType: Int,
                      thumbUrl: String?,
                      bitmap: Bitmap?,
                      title: String?,
                      content: String?,
                      link: String?,
                      listener: OnShareModeBarClickCallback?,
                      cancelListener: DialogInterface.OnCancelListener?): Dialog {
        val dialog = BottomSheetDialog(activity)
        val layout = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            (it as LayoutInflater).inflate(R.layout.share_layout, null) as LinearLayout
        }
        val recyclerView: RecyclerView = layout.findViewById(R.id.share_recyclerview)
        val button = layout.findViewById<Button>(R.id.share_cancel_btn)

        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.setHasFixedSize(true)

        val adapter = ShareAdapter(activity, object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(type: String) {
                // Stays null only on branches that return early, so the shareMedia!! below is
                // reached only after one of the media branches has set it.
                var shareMedia: SHARE_MEDIA? = null
                when (type) {
                    "WeChat" -> {
                        shareMedia = SHARE_MEDIA.WEIXIN
                    }
                    "WeChatFriend" -> {
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    "QQ" -> {
                        shareMedia = SHARE_MEDIA.QQ
                    }
                    "DingTalk" -> {
                        shareMedia = SHARE_MEDIA.DINGTALK
                    }
                    "WorkCircle" -> {
                        // WorkCircle, Problem and IM stay inside the app: they only notify
                        // listener and dismiss, with no call to shareAction.
                        listener?.onWorkCircleClick()
                        dialog.dismiss()
                        return
                    }
                    "Weibo" -> {
                        shareMedia = SHARE_MEDIA.SINA
                    }
                    "Problem" -> {
                        listener?.onProblemClick()
                        dialog.dismiss()
                        return
                    }
                    "IM" -> {
                        listener?.onImClick()
                        dialog.dismiss()
                        return
                    }
                    "WEWORK" -> {
                        shareMedia = SHARE_MEDIA.WXWORK
                    }
                    "SYSTEM" -> {
                        // SYSTEM notifies listener and hands the payload to systemShareAction,
                        // then returns without dismissing, so the sheet stays open unless
                        // something else closes it.
                        listener?.onSystemClick()
                        systemShareAction(activity, shareType, thumbUrl, bitmap, title, content, link)
                        return
                    }
                    else -> return
                }


                // A listener whose onWeChatClick returns true takes over the share for every media
                // type reaching this point, not only WeChat; nothing is then shared, but the
                // dialog is still dismissed. With a null listener the share always runs.
                if (listener == null || !listener.onWeChatClick()) {

                    // onWXWorkClick is only a notification fired just before the share; its result
                    // cannot stop it.
                    if (type == "WEWORK") listener?.onWXWorkClick()

                    shareAction(activity, shareType, shareMedia!!, thumbUrl, bitmap, title, content, link)
                }

                dialog.dismiss()

            }

        })

        // Same two-model filter and privilege gates, in the same order, as the listener-only
        // variant, so both pickers offer the same tiles for the same inputs.
        val sysModel = ShareUtils.getShareKeyModel()

        val haveList = mutableListOf<String>()

        if (sysModel.isWECHAT && typeMap.isWECHAT) {
            haveList.add("WeChat")
        }

        if (sysModel.isWECHAT_FRIEND && typeMap.isWECHAT_FRIEND) {
            haveList.add("WeChatFriend")
        }


        if (sysModel.isQQ && typeMap.isQQ) {
            haveList.add("QQ")
        }

        if (sysModel.isDING && typeMap.isDING) {
            haveList.add("DingTalk")
        }

        if (sysModel.isWORKCIRCLE && typeMap.isWORKCIRCLE && LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) {
            haveList.add("WorkCircle")
        }

        if (sysModel.isSINA && typeMap.isSINA) {
            haveList.add("Weibo")
        }

        if (sysModel.isPROBLEM && typeMap.isPROBLEM && LoginUtils.isPrivileges("PROBLEM")) {
            haveList.add("Problem")
        }

        if (sysModel.isIM && typeMap.isIM) {
            haveList.add("IM")
        }

        if (sysModel.isWEWORK && typeMap.isWEWORK) {
            haveList.add("WEWORK")
        }

        if (sysModel.isSYSTEM && typeMap.isSYSTEM) {
            haveList.add("SYSTEM")
        }

        adapter.setList(haveList.toList())

        recyclerView.adapter = adapter
        // Cancel reports only to the optional listener and then dismisses; cancelListener is not
        // reached from here.
        button.setOnClickListener {
            listener?.onCancelClick()
            dialog.dismiss()
        }


        dialog.setCanceledOnTouchOutside(true)
        if (cancelListener != null) dialog.setOnCancelListener(cancelListener)
        dialog.setContentView(layout)
        dialog.show()
        return dialog
    }

    /**
     * Behaves like the previous variant but inflates share_pdf_layout, which likewise needs a
     * LinearLayout root holding share_recyclerview and share_cancel_btn.
     */
    @JvmStatic
    fun showShareModePDF(activity: Activity,
                      typeMap: ShareKeyModel,
                      shareType: Int,
                      thumbUrl: String?,
                      bitmap: Bitmap?,
                      title: String?,
                      content: String?,
                      link: String?,
                      listener: OnShareModeBarClickCallback?,
                      cancelListener: DialogInterface.OnCancelListener?): Dialog {
        val dialog = BottomSheetDialog(activity)
        val layout = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
            (it as LayoutInflater).inflate(R.layout.share_pdf_layout, null) as LinearLayout
        }

        // Looks up the sheet's own container to clear its background; findViewById may return null
        // here, and the ?. then leaves the default background in place.
        val layout2 = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout2?.setBackgroundResource(android.R.color.transparent)

        val recyclerView: RecyclerView = layout.findViewById(R.id.share_recyclerview)
        val button = layout.findViewById<Button>(R.id.share_cancel_btn)

        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        recyclerView.setHasFixedSize(true)

        val adapter = ShareAdapter(activity, object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(type: String) {
                var shareMedia: SHARE_MEDIA? = null
                when (type) {
                    "WeChat" -> {
                        shareMedia = SHARE_MEDIA.WEIXIN
                    }
                    "WeChatFriend" -> {
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    "QQ" -> {
                        shareMedia = SHARE_MEDIA.QQ
                    }
                    "DingTalk" -> {
                        shareMedia = SHARE_MEDIA.DINGTALK
                    }
                    "WorkCircle" -> {
                        listener?.onWorkCircleClick()
                        dialog.dismiss()
                        return
                    }
                    "Weibo" -> {
                        shareMedia = SHARE_MEDIA.SINA
                    }
                    "Problem" -> {
                        listener?.onProblemClick()
                        dialog.dismiss()
                        return
                    }
                    "IM" -> {
                        listener?.onImClick()
                        dialog.dismiss()
                        return
                    }
                    "WEWORK" -> {
                        shareMedia = SHARE_MEDIA.WXWORK
                    }
                    "SYSTEM" -> {
                        listener?.onSystemClick()
                        systemShareAction(activity, shareType, thumbUrl, bitmap, title, content, link)
                        return
                    }
                    else -> return
                }


                // Same takeover rule as the other variant: a true onWeChatClick skips the share
                // for any media type but still dismisses.
                if (listener == null || !listener.onWeChatClick()) {

                    if (type == "WEWORK") listener?.onWXWorkClick()

                    shareAction(activity, shareType, shareMedia!!, thumbUrl, bitmap, title, content, link)
                }

                dialog.dismiss()

            }

        })

        val sysModel = ShareUtils.getShareKeyModel()

        val haveList = mutableListOf<String>()

        if (sysModel.isWECHAT && typeMap.isWECHAT) {
            haveList.add("WeChat")
        }

        if (sysModel.isWECHAT_FRIEND && typeMap.isWECHAT_FRIEND) {
            haveList.add("WeChatFriend")
        }


        if (sysModel.isQQ && typeMap.isQQ) {
            haveList.add("QQ")
        }

        if (sysModel.isDING && typeMap.isDING) {
            haveList.add("DingTalk")
        }

        if (sysModel.isWORKCIRCLE && typeMap.isWORKCIRCLE && LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")) {
            haveList.add("WorkCircle")
        }

        if (sysModel.isSINA && typeMap.isSINA) {
            haveList.add("Weibo")
        }

        if (sysModel.isPROBLEM && typeMap.isPROBLEM && LoginUtils.isPrivileges("PROBLEM")) {
            haveList.add("Problem")
        }

        if (sysModel.isIM && typeMap.isIM) {
            haveList.add("IM")
        }

        if (sysModel.isWEWORK && typeMap.isWEWORK) {
            haveList.add("WEWORK")
        }

        if (sysModel.isSYSTEM && typeMap.isSYSTEM) {
            haveList.add("SYSTEM")
        }

        adapter.setList(haveList.toList())

        recyclerView.adapter = adapter
        button.setOnClickListener {
            listener?.onCancelClick()
            dialog.dismiss()
        }


        dialog.setCanceledOnTouchOutside(true)
        if (cancelListener != null) dialog.setOnCancelListener(cancelListener)
        dialog.setContentView(layout)
        dialog.show()
        return dialog
    }

    /**
     * Picks the ShareUtils call for a third-party share by shareType: 10001 passes only the media,
     * 10002 and 10003 pass title, content and link to the URL and image-URL helpers, 10004 also
     * passes thumbUrl, and 10006 shares the bitmap. Any other value does nothing, and the caller
     * still dismisses the dialog.
     */
    fun shareAction(activity: Activity,
                    shareType: Int,
                    type: SHARE_MEDIA,
                    thumbUrl: String?,
                    bitmap: Bitmap?,
                    title: String?, content: String?, link: String?) {
        when (shareType) {
            10001 -> {
                ShareUtils.shareAction(activity, type)
            }
            10002 -> {
                ShareUtils.shareActionUrl(activity, type, title, content, link)
            }
            10003 -> {
                ShareUtils.shareActionImageUrl(activity, type, title, content, link)
            }
            10004 -> {
                ShareUtils.shareAction(activity, type, thumbUrl, title, content, link)
            }
            10006 -> ShareUtils.shareImage(activity, type, bitmap)
        }
    }


    /**
     * System-share counterpart of shareAction; it has no 10002 branch, so that shareType produces
     * no share here, 10003 passes link as the image source and 10006 passes the bitmap.
     */
    fun systemShareAction(activity: Activity,
                    shareType: Int,
                    thumbUrl: String?,
                    bitmap: Bitmap?,
                    title: String?, content: String?, link: String?) {
        when (shareType) {
            10001 -> {

                // For 10001 only, a blank link is replaced by ShareUtils.getShareLink and a blank
                // title by share_social_title formatted with app_name; for example, a null title
                // yields that string with the app name in its placeholder.
                var calcLink = link
                var calcTitle = title
                if (StringUtils.isBlank(link)) {
                    calcLink = ShareUtils.getShareLink()
                }

                if (StringUtils.isBlank(title)) {
                    calcTitle = String.format(activity.getString(R.string.share_social_title), activity.getString(R.string.app_name))
                }
                ShareUtils.systemLinkShare(activity,calcTitle,thumbUrl,content,calcLink!!)
            }
            10003 -> {
                ShareUtils.systemImageShare(activity,link)
            }
            10004 -> {
                // Unlike 10001, this branch passes title and link through unchanged, with no
                // defaults for blank values.
                ShareUtils.systemLinkShare(activity,title,thumbUrl,content,link)
            }
            10006 -> ShareUtils.systemBitmapShare(activity,bitmap)
        }
    }

    /**
     * Callback for the listener-only picker: onItemClick receives one of the tags such as "WeChat"
     * or "SYSTEM", and onCancelClick fires only from the cancel button, never from an outside tap
     * or back press.
     */
    interface OnShareModeBarClickListener {
        fun onItemClick(type: String)
        fun onCancelClick()
    }
}
