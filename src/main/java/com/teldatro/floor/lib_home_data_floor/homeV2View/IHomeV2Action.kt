/*
 * Base layout for home floor cards: every constructor calls the subclass's initView, and
 * subclasses supply getNetData. It holds a LiveData of type R and a list of view bindings for
 * subclasses to fill. It also offers a spinner helper: startLoading hides an icon behind an
 * endlessly rotating view, and stopLoading swaps them back.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

import com.teldatro.model.homeData.BoardTagEntity

abstract class IHomeV2Action<R> : RelativeLayout {
    var data = MutableLiveData<R>()
    var viewList: MutableList<ViewBinding> = mutableListOf()

    abstract fun getNetData()
    abstract fun initView(listChild: List<BoardTagEntity>?, context: Context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(null, context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(null, context)
    }

    constructor(listChild: List<BoardTagEntity>?, context: Context) : super(
        context
    ) {
        initView(listChild, context)
        // Only this constructor posts null to data, about 250 ms after construction, so its
        // observers get one null value.
        postDelayed({
            data.postValue(null)
        }, 250)
    }

    fun startLoading(animView: View, iconView: View) {
        // 停止正在进行的动画
        stopLoading(animView, iconView)
        // 显示loading view，隐藏原始view
        animView.visibility = VISIBLE
        iconView.visibility = INVISIBLE
        // 开始旋转动画
        val animator = ObjectAnimator.ofFloat(animView, "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
        }
        animator.start()
        // The animator is kept in the view's tag so that stopLoading can find it and cancel it
        // later.
        animView.tag = animator
    }

    fun stopLoading(animView: View, loadingView: View) {
        // 隐藏loading view
        animView.visibility = INVISIBLE
        loadingView.visibility = VISIBLE
        // 停止动画
        val animator = animView.tag as? ObjectAnimator
        animator?.cancel()
    }

}
