package com.dallalix.lib_video.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.DialogBottomEventSubscribeBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallalix.lib_video.adapter.ItemEventSubscribeAdapter
import com.dallalix.lib_video.adapter.ItemEventUnSubscribeAdapter
import com.dallalix.lib_video.utils.ItemDragEventCallback
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AutoLineFeedSlideLayoutManager

class BottomEventSubscribeDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {
    /**
     * Throws at construction if no listener is given, even though the parameter is nullable.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!
    private lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var binding: DialogBottomEventSubscribeBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var subscribeAdapter: ItemEventSubscribeAdapter
    lateinit var unSubscribeAdapter: ItemEventUnSubscribeAdapter

    /** The labels as the dialog now orders them: subscribed first, then the others. */
    val subscribeList: List<EventLabel>
        get() = subscribeAdapter.mList
    val unSubscribeList: List<EventLabel>
        get() = unSubscribeAdapter.mList

    init {
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomEventSubscribeBinding.inflate(LayoutInflater.from(activity))
        bottomSheetDialog = object : BottomSheetDialog(activity, R.style.Translucent_NoTitle) {
            override fun onStart() {
                super.onStart()
                val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) //获取到container
                bottomSheet?.let {
                    val windowHeight = activity.window.decorView.height
                    bottomSheetBehavior = BottomSheetBehavior.from(it) //获取BottomSheetBehavior
                    // onStart runs after layout, so the decor height is known here. For example,
                    // 1920px gives a peek height of 1680px.
                    bottomSheetBehavior.peekHeight = windowHeight * 7 / 8 //设置弹窗高度为屏幕高度的7/8
                    bottomSheetBehavior.isDraggable = false
                }
            }
        }
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // Assigned here so the lateinit field is set before the first show. onStart replaces it
        // with the behavior of the sheet container.
        bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetDialog.setOnCancelListener {
            dismissDialog()
        }
        bottomSheetDialog.setOnDismissListener {
            if (isSoftShowing()) {
                val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Runs only when the keyboard is judged open, so the toggle closes it rather than
                // opening it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
        subscribeAdapter = ItemEventSubscribeAdapter(activity) {
            mListener.onunSubscribeItemClick(it)
        }
        binding.rcSubscribe.layoutManager = AutoLineFeedSlideLayoutManager()
        // Drag to reorder is attached only to the subscribed list.
        val callback = ItemDragEventCallback(subscribeAdapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.rcSubscribe)
        binding.rcSubscribe.adapter = subscribeAdapter
        unSubscribeAdapter = ItemEventUnSubscribeAdapter(activity) {
            mListener.onSubscribeItemClick(it)
        }
        binding.rcUnsubscribe.layoutManager = LinearLayoutManager(activity)
        binding.rcUnsubscribe.adapter = unSubscribeAdapter
    }

    //position 用来标记 移动到自身界面 的 那个item
    fun updateList(
        subscribeList: List<EventLabel>,
        unSubscribeList: List<EventLabel>,
        position: Int = 0,
        isFromSubscribe: Boolean = false
    ) {
        if (isFromSubscribe) {

            val holder = binding.rcUnsubscribe.findViewHolderForLayoutPosition(position)
            holder?.itemView?.let {
                //使用属性动画实现效果
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 600
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener { animation: ValueAnimator ->
                    val value: Float = animation.animatedValue as Float
                    // Moves the item up by the subscribed list's height, plus its own top, plus
                    // 16dp, so it ends near the subscribed area while fading to transparent.
                    it.translationY = -(binding.rcSubscribe.height + it.top + DensityUtils.dp2px(activity, 16)) * value
                    it.alpha = 1 - value
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Reset before refreshing, because the adapter may rebind this recycled
                        // view to another item and it would stay moved and invisible.
                        it.translationY = 0f
                        it.alpha = 1f
                        // Both lists are refreshed only after the animation ends, so the moving
                        // item is not rebound mid-flight.
                        unSubscribeAdapter.refreshList(unSubscribeList)
                        subscribeAdapter.refreshList(subscribeList)
                    }

                })
                animator.start()
            }

        } else {
            unSubscribeAdapter.refreshList(unSubscribeList)
            subscribeAdapter.refreshList(subscribeList)
        }

    }

    fun addEvent() {
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }
        binding.tvSure.setOnClickListener {
            // Confirming requires at least one subscribed item.
            if (subscribeAdapter.mList.size > 0) {
                dismissDialog()
                mListener.onEventSubscribe()
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.must_select_one_subscribe))
            }
        }
        binding.tvTitle.setOnClickListener {
            val holder = binding.rcUnsubscribe.findViewHolderForLayoutPosition(0)
            holder?.itemView?.let {
                // Starts the first unsubscribed item 400px lower and slides it back over 1000ms.
                // setListener(null) clears any listener left on the reused view animator.
                it.translationY = 400f
                ViewCompat.animate(it)
                    .translationY(0f)
                    .setDuration(1000)
                    .setListener(null)
                    .start()
            }
        }
    }

    fun showDialog() {
        // Repeated show or dismiss calls are no-ops.
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    fun getSubscribeList(): List<EventLabel> {
        return subscribeAdapter.mList
    }

    fun getUnSubscribeList(): List<EventLabel> {
        return unSubscribeAdapter.mList
    }

    private fun isSoftShowing(): Boolean {
        val screenHeight = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // height. For example, 1920px gives a threshold of 1280px.
        return screenHeight * 2 / 3 > rect.bottom
    }

    interface OnDialogClickListener {
        fun onEventSubscribe()
        fun onunSubscribeItemClick(position: Int)
        fun onSubscribeItemClick(position: Int)
    }

}
