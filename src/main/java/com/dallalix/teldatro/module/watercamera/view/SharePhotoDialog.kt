/*
 * Builds a share-options dialog from the dialog_share_photo layout, with cancel, QQ, WeChat,
 * problem and work-circle entries, each share entry paired with a separator line. The class itself
 * is the click listener for all five entries. Cancel just dismisses; each share entry calls the
 * matching SharePhotoDialogListener method and then dismisses. Callers may hide entries with
 * setItemShow() before calling show(). Tapping outside the dialog does not close it.
 */
package com.dallalix.teldatro.module.watercamera.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dallalix.teldatro.R

class SharePhotoDialog(context: Context, lister: SharePhotoDialogListener?) : View.OnClickListener {

    var mDialogCancelTv: TextView
    var mDialogShareQqTv: TextView
    var mDialogShareWechatTv: TextView
    var mDialogShareProblemTv: TextView
    var mDialogShareWorkcircleTv: TextView
    /**
     * The separator views are kept in fields so setItemShow can hide each one together with its
     * entry, so no stray line is left behind.
     */
    var share_qq_line : View
    var share_wechat_line : View
    var share_problem_line : View
    var share_workcircle_line : View

    private var mContext: Context? = null
    private var mDialog: Dialog? = null
    private var mLister: SharePhotoDialogListener? = null


    init {
        if (lister != null) {
            // A null listener is allowed; in that case the share entries do nothing when tapped.
            this.mLister = lister
        }
        mContext = context
        mDialog = Dialog(context)

        /*准备数据*/
        val mDialogView = View.inflate(context, R.layout.dialog_share_photo, null)

        //init view and its listener
        mDialogCancelTv = mDialogView.findViewById<View>(R.id.dialog_share_cancel_tv) as TextView
        mDialogShareQqTv = mDialogView.findViewById<View>(R.id.dialog_share_qq_tv) as TextView
        mDialogShareWechatTv = mDialogView.findViewById<View>(R.id.dialog_share_wechat_tv) as TextView
        mDialogShareProblemTv = mDialogView.findViewById<View>(R.id.dialog_share_problem_tv) as TextView
        mDialogShareWorkcircleTv = mDialogView.findViewById<View>(R.id.dialog_share_workcircle_tv) as TextView
        share_qq_line = mDialogView.findViewById(R.id.share_qq_line)
        share_wechat_line = mDialogView.findViewById(R.id.share_weChat_line)
        share_problem_line = mDialogView.findViewById(R.id.share_problem_line)
        share_workcircle_line = mDialogView.findViewById(R.id.share_workcircle_line)
        /*设置界面、属性*/
        mDialog!!.setContentView(mDialogView)
        // Only touches outside are blocked; the back key can still cancel, because setCancelable
        // is left at its default.
        mDialog!!.setCanceledOnTouchOutside(false)
        /*设置监听*/
        mDialogCancelTv.setOnClickListener(this)
        mDialogShareQqTv.setOnClickListener(this)
        mDialogShareWechatTv.setOnClickListener(this)
        mDialogShareProblemTv.setOnClickListener(this)
        mDialogShareWorkcircleTv.setOnClickListener(this)
    }

    fun show() {
        if (mDialog != null)
            mDialog!!.show()
    }

    fun dismiss() {
        if (mDialog != null)
            mDialog!!.dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancel dismisses without calling the listener, so callers get no callback when the
            // user backs out.
            R.id.dialog_share_cancel_tv ->
                if (mDialog != null) {
                    mDialog!!.dismiss()
                }
            // Without a listener, this branch is skipped entirely, so the dialog stays open; only
            // cancel still closes it. With a listener, the callback runs first, then the dialog
            // closes.
            R.id.dialog_share_qq_tv ->
                if (mLister != null
                        && mDialog != null) {
                    if (mLister != null) {
                        mLister!!.onShareQQ()
                    }
                    mDialog!!.dismiss()
                }
            R.id.dialog_share_wechat_tv ->
                if (mLister != null
                        && mDialog != null) {
                    if (mLister != null) {
                        mLister!!.onShareWeChat()
                    }
                    mDialog!!.dismiss()
                }
            R.id.dialog_share_problem_tv ->
                if (mLister != null
                        && mDialog != null) {
                    if (mLister != null) {
                        mLister!!.onShareProblem()
                    }
                    mDialog!!.dismiss()
                }
            R.id.dialog_share_workcircle_tv ->
                if (mLister != null
                        && mDialog != null) {
                    if (mLister != null) {
                        mLister!!.onShareWorkCircle()
                    }
                    mDialog!!.dismiss()
                }
        }
    }

    interface SharePhotoDialogListener {
        fun onShareQQ()

        fun onShareWeChat()

        fun onShareProblem()

        fun onShareWorkCircle()
    }

    /**
     * 外部不想让哪个选项显示通过此方法实现
     * @param name
     */
    fun setItemShow(name:String?){
        when(name){
            "DialogShareProblemTv" ->{
                mDialogShareProblemTv.visibility = View.GONE
                share_problem_line.visibility = View.GONE
            }
            "DialogShareQqTv" ->{
                mDialogShareQqTv.visibility = View.GONE
                share_qq_line.visibility = View.GONE
            }
            "DialogShareWechatTv" ->{
                mDialogShareWechatTv.visibility = View.GONE
                share_wechat_line.visibility = View.GONE
            }
            "DialogShareWorkcircleTv" ->{
                mDialogShareWorkcircleTv.visibility = View.GONE
                share_workcircle_line.visibility = View.GONE
            }
        }
    }
}
