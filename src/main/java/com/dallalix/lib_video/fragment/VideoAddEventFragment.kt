/*
 * Shows a form for adding a custom event at a video play time, or for editing one that already
 * exists. The host calls updateData to switch to add mode or editData to switch to edit mode. Save
 * checks both text fields, then asks the presenter to add or update the event, depending on
 * whether customEventBean is set. The presenter answers through addSuccess, updateEventSuccess or
 * onFailure. The two success methods hide the keyboard, clear the fields and tell the host through
 * mCallback.
 */
package com.dallalix.lib_video.fragment

import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.oblaria.lib_video.databinding.FragmentAddEventBinding
import com.dallalix.lib_video.iview.IVideoAddEventView
import com.dallalix.lib_video.presenter.VideoAddEventPresenter
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil

class VideoAddEventFragment : BaseMvpBindingFragment<IVideoAddEventView, VideoAddEventPresenter, FragmentAddEventBinding>(),
        IVideoAddEventView {

    /**
     * Set only by getInstance and kept in a field, not in the arguments bundle; when it is null,
     * results and cancel reach no one.
     */
    private var mCallback: IVideoAddEventCallback? = null
    /**
     * This and the two fields below are sent only with a new event; updateData writes them, and
     * editData leaves them as they were.
     */
    private var deptId: String? = ""
    private var deviceId: String? = ""
    private var playTime: String? = ""

    companion object {

        fun getInstance(callback: IVideoAddEventCallback?): VideoAddEventFragment {
            val videoAddEventFragment = VideoAddEventFragment()
            videoAddEventFragment.mCallback = callback
            return videoAddEventFragment
        }
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {

    }

    override fun initialize() {

        // Returning true consumes every touch on the form's root, so the touch is not passed on to
        // views behind it.
        binding.root.setOnTouchListener { _, _ ->
            true
        }

        binding.etEventName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text returns early and leaves the typeface alone; any text makes it bold,
                // and empty text makes it normal.
                if (s?.isNotEmpty() ?: return) {
                    //设置字符串粗体
                    binding.etEventName.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    //设置字符串正常字体
                    binding.etEventName.setTypeface(Typeface.DEFAULT)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        addEvent()
    }

    fun addEvent() {
        binding.tvSave.setOnClickListener {
            // The name is checked first, so when both fields are empty only the name message is
            // shown.
            if (TextUtils.isEmpty(binding.etEventName.text.toString())) {
                ToastUtil.showToast(
                        mActivity,
                        getString(com.oblaria.lib_video.R.string.please_input_event_name)
                )
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etEventContent.text.toString())) {
                ToastUtil.showToast(
                        mActivity,
                        getString(com.oblaria.lib_video.R.string.please_input_event_description)
                )
                return@setOnClickListener
            }

            // A null bean means add mode and sends the stored position fields; otherwise only the
            // bean's id, name and content are sent.
            if (customEventBean == null) {
                presenter.addEvent(this,
                        binding.etEventName.text.toString(),
                        binding.etEventContent.text.toString(),
                        deptId,
                        deviceId,
                        playTime
                )
            } else {
                customEventBean?.let {
                    presenter.updateEvent(
                            this,
                            it.id,
                            binding.etEventName.text.toString(),
                            binding.etEventContent.text.toString()
                    )
                }

            }

        }

        // Cancel only notifies the host; the typed text stays in the fields.
        binding.tvCancel.setOnClickListener {
            mCallback?.onBack()
        }
    }

    override fun createPresenter(): VideoAddEventPresenter {
        return VideoAddEventPresenter()
    }

    /**
     * Non-null selects edit mode; editData sets it and updateData clears it, while
     * updateEventSuccess keeps it.
     */
    private var customEventBean: CustomEventBean? = null

    /**
     * Uses binding, so the fragment's view must already exist; the title shows playTime formatted
     * as HH_MM_SS, followed by a label.
     */
    fun updateData(deptId: String?, deviceId: String?, playTime: String?) {
        binding.etEventName.setText("")
        binding.etEventContent.setText("")
        binding.tvSave.text = getString(com.oblaria.lib_video.R.string.add)
        customEventBean = null
        this.deptId = deptId
        this.deviceId = deviceId
        this.playTime = playTime
        binding.tvTitle.text = (DateChangeUtils.StringToString(playTime, DateChangeUtils.DateStyle.HH_MM_SS)
                + " (" + getString(com.oblaria.lib_video.R.string.blacklist_event) + ")")
    }

    /**
     * Fills the form from the bean; deptId, deviceId and playTime keep their values from the last
     * updateData.
     */
    fun editData(bean: CustomEventBean) {
        binding.tvSave.text = getString(com.oblaria.lib_video.R.string.membership_save)
        this.customEventBean = bean
        binding.tvTitle.text = (DateChangeUtils.StringToString(bean.playTime, DateChangeUtils.DateStyle.HH_MM_SS)
                + " (" + getString(com.oblaria.lib_video.R.string.blacklist_event) + ")")
        binding.etEventName.setText(bean.name)
        binding.etEventContent.setText(bean.description)
    }

    /**
     * The position fields are kept, so saving again adds another event at the same play time.
     */
    override fun addSuccess() {
        KeyboardUtils.hideSoftKeyBoard(
                requireActivity(),
                binding.root
        )
        binding.etEventName.setText("")
        binding.etEventContent.setText("")
        mCallback?.onAddSuccess()
    }

    override fun updateEventSuccess() {
        KeyboardUtils.hideSoftKeyBoard(
                requireActivity(),
                binding.root
        )
        // Passes a new bean built from the edited text, with the id and playTime of the bean being
        // edited, rather than changing the stored bean.
        mCallback?.onEditSuccess(CustomEventBean().apply {
            id = customEventBean!!.id
            name = binding.etEventName.text.toString()
            description = binding.etEventContent.text.toString()
            playTime = customEventBean!!.playTime
        })
        binding.etEventName.setText("")
        binding.etEventContent.setText("")
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    /**
     * Implemented by the host to learn about saved events and to close the form.
     */
    interface IVideoAddEventCallback {
        fun onAddSuccess()
        fun onEditSuccess(bean: CustomEventBean)
        fun onBack()

    }
}
