/*
 * A permission explanation dialog shows a title, content text, a list of permission groups built
 * from raw Android permission strings, confirm and cancel buttons, and a "know more" link. Callers
 * set it up through chained setters. Before the views exist, those setters only store values, and
 * onCreate reapplies the stored texts and list once it has bound the views. Every close goes
 * through an exit animation whose end listener posts the real Dialog.cancel or dismiss, and
 * mCloseFromCancel decides which one runs. The bottom style flag is read only in onCreate, so it
 * has to be set before show().
 */
package com.teldatro.widget.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Transformation
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.enums.PermissionEnum
import com.teldatro.framework.widgets.dialog.OptAnimationLoader
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogPermissionTipsBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.adapters.PermissionNameAdapter

class PermissionTipsDialog(context: Context) : Dialog(context, R.style.alert_dialog),
    View.OnClickListener {

    /**
     * Set by dismissWithAnimation and read when the exit animation ends. It is true only on the
     * cancel() path, which covers the back key because the dialog is cancelable, so cancel
     * listeners fire only then.
     */
    private var mCloseFromCancel: Boolean = false
    /**
     * Raw permission strings. While the list is empty, onCreate never gives the recycler view an
     * adapter.
     */
    private var permissionNameList: List<String> = ArrayList()
    /**
     * Public plain property. Assigning it directly after onCreate does not update the view;
     * setTitleText does.
     */
    var titleText: String? = null
    var contentText: String? = null
    private var mCancelClickListener: OnSweetClickListener? = null
    private var mConfirmClickListener: OnSweetClickListener? = null
    private var mConfirmButton: Button? = null
    private var mCancelButton: Button? = null
    private var mTitleTextView: TextView? = null
    private var mContentTextView: TextView? = null

    /**
     * Read only in onCreate, so changing it after the dialog is created changes neither the window
     * width nor the animations.
     */
    private var isFullBotomStyle: Boolean = false
    var cancelText: String? = null
    var confirmText: String? = null

    /**
     * Assigned from the constructor argument in init. onCreate casts it to Activity when the
     * permission list is non-empty, so a non-Activity context throws ClassCastException there.
     */
    private lateinit var mContext: Context

    /**
     * Loaded in init and replaced by changeAnimation in bottom style. onStart plays the
     * in-animation and dismissWithAnimation plays the out-animation.
     */
    private lateinit var mModalInAnim: AnimationSet
    private lateinit var mModalOutAnim: AnimationSet
    /**
     * Its applyTransformation does nothing, so playing it on the confirm button changes nothing
     * visible.
     */
    private val mOverlayOutAnim: Animation
    /**
     * The window's android.R.id.content view, null until onCreate. onStart, restore and
     * dismissWithAnimation dereference it with !!, so they need onCreate to have run.
     */
    private var mDialogView: View? = null

    private lateinit var mBinding: DialogPermissionTipsBinding

    /**
     * The interface to execute action when click on button
     */
    fun interface OnSweetClickListener {
        fun onClick(sweetAlertDialog: PermissionTipsDialog)
    }

    /**
     * A freshly loaded out-animation has no listener, so the same end listener as in init is
     * attached again. Without it, finishing the animation would never reach Dialog.dismiss or
     * cancel.
     */
    private fun changeAnimation(animationEnter: Int, animationExit: Int) {
        mModalInAnim = OptAnimationLoader.loadAnimation(context, animationEnter) as AnimationSet
        mModalOutAnim = OptAnimationLoader.loadAnimation(context, animationExit) as AnimationSet
        mModalOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Posting to the view runs the real close on a later message rather than inside
                // the animation callback.
                mDialogView!!.post {
                    if (mCloseFromCancel) {
                        super@PermissionTipsDialog.cancel()
                    } else {
                        super@PermissionTipsDialog.dismiss()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_tips)
        // The binding is made from the decor view, which holds the inflated layout, and serves
        // tvKnowMore and the recycler view; the other views are looked up by id.
        mBinding = DialogPermissionTipsBinding.bind(window!!.decorView)
        mDialogView = window!!.decorView.findViewById(android.R.id.content)
        mTitleTextView = findViewById<View>(R.id.title_text) as TextView
        mContentTextView = findViewById<View>(R.id.content_text) as TextView
        mConfirmButton = findViewById<View>(R.id.confirm_button) as Button
        mConfirmButton!!.setOnClickListener(this)
        mCancelButton = findViewById<View>(R.id.cancel_button) as Button
        mCancelButton!!.setOnClickListener(this)
        mBinding.tvKnowMore.setOnClickListener(this)

        // Reapplying the stored values pushes anything set before show() into the now-existing
        // views. A null or empty title hides the title view.
        setTitleText(titleText)
        if (!ListUtils.isEmpty(permissionNameList)) {
            // The adapter is built only when the list is non-empty, which is the only case that
            // needs the Activity cast.
            val adapter = PermissionNameAdapter(mContext as Activity)
            mBinding.rcyPermissionList.adapter = adapter
            mBinding.rcyPermissionList.layoutManager = LinearLayoutManager(context)
            val permissionGroupList = handlePermissionGroup()
            adapter.refreshList(permissionGroupList)
        }
        setContentText(contentText)
        // The cancel button is made visible only if cancelText is non-null; otherwise it keeps its
        // layout visibility.
        setCancelText(cancelText)
        setConfirmText(confirmText)

        // Bottom style stretches the window to full width with wrap-content height and swaps in
        // the bottom slide animations before onStart plays them.
        if (isFullBotomStyle) {
            val attrs = window!!.attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = attrs
            changeAnimation(R.anim.bottom_in, R.anim.bottom_out)
        }
        // Either VersionUtil check returning true hides the link. A null instance leaves it
        // visible.
        if (VersionUtil.getInstance(mContext)?.isSdz() == true || VersionUtil.getInstance(mContext)?.isSjgl() == true) {
            mBinding.tvKnowMore.visibility = View.GONE
        }
    }

    /**
     * Collapses permission strings into groups keyed by the enum's code, so a group appears once
     * however many of its permissions are listed. For example, [READ_SMS, CALL_PHONE, CAMERA]
     * yields [PHONE, CAMERA]. mutableMapOf keeps insertion order, and rewriting an existing key
     * keeps its first position. Strings not matched below are ignored, so an input with none of
     * them gives an empty list.
     */
    private fun handlePermissionGroup(): MutableList<PermissionEnum> {
        val permissionMap = mutableMapOf<Any, PermissionEnum>()
        permissionNameList.forEach {
            when (it) {
                Manifest.permission.READ_SMS -> {
                    permissionMap[PermissionEnum.PHONE.code] = PermissionEnum.PHONE
                }
                Manifest.permission.READ_CALENDAR -> {
                    permissionMap[PermissionEnum.CALENDAR.code] = PermissionEnum.CALENDAR
                }
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    permissionMap[PermissionEnum.LOCATION.code] = PermissionEnum.LOCATION
                }
                Manifest.permission.RECEIVE_WAP_PUSH -> {
                    permissionMap[PermissionEnum.PHONE.code] = PermissionEnum.PHONE
                }
                Manifest.permission.RECEIVE_MMS -> {
                    permissionMap[PermissionEnum.PHONE.code] = PermissionEnum.PHONE
                }
                Manifest.permission.RECEIVE_SMS -> {
                    permissionMap[PermissionEnum.PHONE.code] = PermissionEnum.PHONE
                }
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    permissionMap[PermissionEnum.STORAGE.code] = PermissionEnum.STORAGE
                }
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    permissionMap[PermissionEnum.LOCATION.code] = PermissionEnum.LOCATION
                }
                Manifest.permission.READ_PHONE_STATE -> {
                    permissionMap[PermissionEnum.PHONE.code] = PermissionEnum.PHONE
                }
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS -> {
                    permissionMap[PermissionEnum.LOCATION.code] = PermissionEnum.LOCATION
                }
                Manifest.permission.SEND_SMS -> {
                    permissionMap[PermissionEnum.PHONE.code] = PermissionEnum.PHONE
                }
                Manifest.permission.CALL_PHONE -> {
                    permissionMap[PermissionEnum.PHONE.code] = PermissionEnum.PHONE
                }
                Manifest.permission.READ_MEDIA_IMAGES -> {
                    permissionMap[PermissionEnum.STORAGE.code] = PermissionEnum.STORAGE
                }
                Manifest.permission.CAMERA -> {
                    permissionMap[PermissionEnum.CAMERA.code] = PermissionEnum.CAMERA
                }
                Manifest.permission.WRITE_CALENDAR -> {
                    permissionMap[PermissionEnum.CALENDAR.code] = PermissionEnum.CALENDAR
                }
                Manifest.permission.READ_MEDIA_VIDEO -> {
                    permissionMap[PermissionEnum.STORAGE.code] = PermissionEnum.STORAGE
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    permissionMap[PermissionEnum.STORAGE.code] = PermissionEnum.STORAGE
                }
                Manifest.permission.RECORD_AUDIO -> {
                    permissionMap[PermissionEnum.RECORD_AUDIO.code] = PermissionEnum.RECORD_AUDIO
                }
                else -> {

                }
            }
        }
        // Copies the map's values in first-seen order for the adapter.
        val resList = ArrayList<PermissionEnum>()
        permissionMap.forEach { (_, u) ->
            resList.add(u)
        }
        return resList
    }

    fun setFullBotomStyle(fullBotomStyle: Boolean) {
        isFullBotomStyle = fullBotomStyle
    }

    /**
     * Resets the dialog to a hidden title, a visible confirm button with default text and a hidden
     * cancel button. The !! calls need the views created by onCreate.
     */
    private fun restore() {
        setTitleText("")
        mDialogView!!.visibility = View.VISIBLE
        mConfirmButton!!.visibility = View.VISIBLE
        mConfirmButton!!.text = context.getString(R.string.dialog_ok)
        mCancelButton!!.text = context.getString(R.string.cancel)
        mCancelButton!!.visibility = View.GONE
    }

    /**
     * Visibility is updated even for null text, but the view's text is assigned only when the text
     * is non-null. Before onCreate, only the field is stored.
     */
    fun setTitleText(text: String?): PermissionTipsDialog {
        titleText = text
        showTitleText(!TextUtils.isEmpty(text))
        if (mTitleTextView != null && titleText != null) {
            mTitleTextView!!.text = titleText
        }
        return this
    }

    /**
     * For null text neither visibility nor text is touched, so a content view that is already
     * shown keeps its old text.
     */
    fun setContentText(text: String?): PermissionTipsDialog {
        contentText = text
        if (mContentTextView != null && contentText != null) {
            showContentText(!TextUtils.isEmpty(text))
            mContentTextView!!.text = contentText
        }
        return this
    }

    /**
     * The view receives the original CharSequence with any styling, while contentText keeps only
     * its plain string. Before creation, that plain string is what onCreate applies.
     */
    fun setContentText(text: CharSequence): PermissionTipsDialog {
        contentText = text.toString()
        if (mContentTextView != null) {
            showContentText(!TextUtils.isEmpty(text))
            mContentTextView!!.text = text
        }
        return this
    }

    fun showCancelButton(isShow: Boolean): PermissionTipsDialog {
        if (mCancelButton != null) {
            mCancelButton!!.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        return this
    }

    fun showContentText(isShow: Boolean): PermissionTipsDialog {
        if (mContentTextView != null) {
            mContentTextView!!.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        return this
    }

    fun showTitleText(isShow: Boolean): PermissionTipsDialog {
        if (mTitleTextView != null) {
            mTitleTextView!!.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        return this
    }

    /**
     * Non-null text also makes the cancel button visible; null leaves its visibility as it was.
     */
    fun setCancelText(text: String?): PermissionTipsDialog {
        cancelText = text
        if (mCancelButton != null && cancelText != null) {
            showCancelButton(true)
            mCancelButton!!.text = cancelText
        }
        return this
    }

    fun setConfirmText(text: String?): PermissionTipsDialog {
        confirmText = text
        if (mConfirmButton != null && confirmText != null) {
            mConfirmButton!!.text = confirmText
        }
        return this
    }

    /**
     * Takes effect only when the view exists and confirmText is non-null, so call it after
     * onCreate and after setConfirmText.
     */
    fun setConfirmTextBackground(bgResource: Int): PermissionTipsDialog {
        if (mConfirmButton != null && confirmText != null) {
            mConfirmButton!!.setBackgroundResource(bgResource)
        }
        return this
    }

    fun setCancelClickListener(listener: OnSweetClickListener?): PermissionTipsDialog {
        mCancelClickListener = listener
        return this
    }

    fun setConfirmClickListener(listener: OnSweetClickListener?): PermissionTipsDialog {
        mConfirmClickListener = listener
        return this
    }

    fun setPermissionNameList(permissionNameList: List<String>): PermissionTipsDialog {
        this.permissionNameList = permissionNameList
        return this
    }

    /**
     * Plays the in-animation on the content view each time the dialog starts; it needs onCreate to
     * have set mDialogView.
     */
    override fun onStart() {
        mDialogView!!.startAnimation(mModalInAnim)
    }

    /**
     * The real Dialog.cancel() will be invoked async-ly after the animation finishes.
     */
    override fun cancel() {
        dismissWithAnimation(true)
    }

    /**
     * The real Dialog.dismiss() will be invoked async-ly after the animation finishes.
     */
    fun dismissWithAnimation() {
        dismissWithAnimation(false)
    }

    /**
     * The flag is set before the out-animation starts so that its end listener sees the right
     * value. Calling this before onCreate throws because the views are null.
     */
    private fun dismissWithAnimation(fromCancel: Boolean) {
        mCloseFromCancel = fromCancel
        mConfirmButton!!.startAnimation(mOverlayOutAnim)
        mDialogView!!.startAnimation(mModalOutAnim)
    }

    /**
     * A registered listener replaces the default dismissal, so it must close the dialog itself if
     * it wants to.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cancel_button) {
            if (mCancelClickListener != null) {
                mCancelClickListener!!.onClick(this)
            } else {
                dismissWithAnimation()
            }
        } else if (v.id == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener!!.onClick(this)
            } else {
                dismissWithAnimation()
            }
        } else if (v.id == R.id.tv_know_more){
            // 了解更多，打开对应网页
            WebViewIntentUtils.startWebView(mContext, 16, -1, -1)
        }
    }

    /**
     * Runs after the property initializers and before onCreate. The dialog can be cancelled with
     * back, which goes through the overridden animated cancel(), but not by touching outside.
     */
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // The default modal animations, used unless onCreate switches to bottom style.
        mModalInAnim = OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in) as AnimationSet
        mModalOutAnim = OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out) as AnimationSet
        mModalOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                mDialogView!!.post {
                    if (mCloseFromCancel) {
                        super@PermissionTipsDialog.cancel()
                    } else {
                        super@PermissionTipsDialog.dismiss()
                    }
                }
            }
        })

        mOverlayOutAnim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {}
        }

        // Keeps the constructor context for the adapter cast, the VersionUtil checks and opening
        // the web page.
        mContext = context
    }
}
