/*
 * Shows a dialog that either asks for a new album name or confirms a deletion, chosen by setStatus
 * and read at click time; with no setStatus call it acts in delete mode. In add mode, OK validates
 * the name before calling the listener, and in delete mode OK only forwards the confirmation. A
 * successful OK, like Cancel, hides the keyboard and closes the dialog.
 */
package com.teldatro.lib_picture_center.widget.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.databinding.DialogAddAlbumBinding
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ToastUtil

class AddAlbumDialog(activity: Context, private val onAlbumClickListener: OnAlbumClickListener?) {
    protected var mInflater: LayoutInflater
    protected var mDialog: Dialog?

    private var isAdd: Boolean = false

    private lateinit var binding: DialogAddAlbumBinding
    /**
     * The name is checked against String.length, so a 15-character name passes and a 16-character
     * name is rejected.
     */
    private val MAX_NAME_LENGTH = 15

    init {
        mDialog = Dialog(activity, R.style.CommonDialog)
        mInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogAddAlbumBinding.inflate(LayoutInflater.from(activity))

        val window = mDialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        val lp = window?.attributes
        // The width is 85% of the display width, so 1080 px gives 918 px, and the height wraps the
        // content.
        val width = (DensityUtils.getDisplayWidth(activity) * 0.85).toInt()
        window?.setContentView(binding.root, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        window?.setGravity(Gravity.TOP)
        lp?.x = 0
        // With top gravity, y places the dialog 100 pixels below the top edge.
        lp?.y = 100
        mDialog?.onWindowAttributesChanged(lp)
        // Touching outside the dialog does not close it.
        mDialog?.setCanceledOnTouchOutside(false)

        binding.dialogAddalbumTvOk.setOnClickListener(View.OnClickListener {
            // The checks run in the order empty, emoji, too long; a failing check shows a toast
            // and returns, leaving the dialog open and the listener uncalled.
            if (isAdd) {
                if (TextUtils.isEmpty(binding.dialogAddalbumEtName.getXEditTextContent())) {
                    ToastUtil.showToast(activity, activity.resources.getString(R.string.pic_center_str_input_albumname))
                    return@OnClickListener
                }
                val newTypeName = binding.dialogAddalbumEtName.getXEditTextContent()
                if (EmojiFilter.containsEmoji(newTypeName)) {
                    ToastUtil.showToast(activity, activity.resources.getString(R.string.pos_dialog_category_not_emoji))
                    return@OnClickListener
                }
                if (binding.dialogAddalbumEtName.getXEditTextContent().length > MAX_NAME_LENGTH) {
                    ToastUtil.showToast(activity, activity.resources.getString(R.string.pic_center_str_albumname_too_long))
                    return@OnClickListener
                }
                // This is reached only after every check passes, so the name is non-empty,
                // emoji-free and at most 15 characters.
                onAlbumClickListener?.onAddAlbum(binding.dialogAddalbumEtName.getXEditTextContent())
            } else {
                onAlbumClickListener?.onDeleteAlbum()
            }
            CommonUtils.hideInputMethod(activity, binding.dialogAddalbumEtName)
            dismiss()
        })

        binding.dialogAddalbumTvCancel.setOnClickListener(View.OnClickListener {
            // Cancel calls neither listener method.
            CommonUtils.hideInputMethod(activity, binding.dialogAddalbumEtName)
            dismiss()
        })
    }

    interface OnAlbumClickListener {
        fun onAddAlbum(typeName: String?)

        fun onDeleteAlbum()
    }

    /**
     * This makes one section visible and hides the other, so only one is shown at a time.
     */
    fun setStatus(isAdd: Boolean) {
        // The flag is read at the next OK click and chooses between validate-and-add and delete.
        this.isAdd = isAdd
        if (isAdd) {
            binding.dialogAddalbumLlAdd.setVisibility(View.VISIBLE)
            binding.dialogAddalbumLlDelete.setVisibility(View.GONE)
        } else {
            binding.dialogAddalbumLlDelete.setVisibility(View.VISIBLE)
            binding.dialogAddalbumLlAdd.setVisibility(View.GONE)
        }
    }

    fun setContent(content: String?) {
        binding.dialogAddalbumTvContent.setText(content)
    }

    fun dismiss() {
        // mDialog is set in init and never cleared in this class, so the assertion here and in
        // isShowing holds.
        mDialog!!.dismiss()
    }

    fun show() {
        if (mDialog != null) {
            mDialog!!.show()
        }
    }

    val isShowing: Boolean
        get() = mDialog!!.isShowing
}
