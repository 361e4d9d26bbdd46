package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ViewEditElevatorPopBinding
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.model.robot.ElevatorInfo
import com.teldatro.utils.ToastUtil
import kotlin.math.hypot

/**
 * Floating panel of the map editor for the elevator being edited on the map (appIsShowEdit):
 * save stores it (create or update) and leaves the edit, delete removes it from the map. The panel
 * can be dragged by its body.
 */
class DraggableFloatingElevatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HttpCycleContext {

    private val binding = ViewEditElevatorPopBinding.inflate(LayoutInflater.from(context), this, true)

    private var depId = -200
    private var currentElevator: MutableLiveData<ElevatorInfo?>? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var isDragging = false

    init {
        visibility = View.GONE
        binding.tvSavePos.setOnClickListener { saveElevator() }
        binding.tvDelPos.setOnClickListener { deleteElevator() }
    }

    fun setDepId(depId: Int) {
        this.depId = depId
    }

    fun setCurrentElevator(currentElevator: MutableLiveData<ElevatorInfo?>) {
        this.currentElevator = currentElevator
        currentElevator.observe(context as LifecycleOwner) {
            visibility = if (it?.appIsShowEdit == true) View.VISIBLE else View.GONE
        }
    }

    private fun saveElevator() {
        val elevator = currentElevator?.value ?: return
        RobotApi.getInstance()?.postCreateOrUpdateElevatorInfo(
            RobotParamsSet.postCreateOrUpdateElevatorInfo(this, elevator),
            object : OnResponseCallback<ElevatorInfo>() {
                override fun onSuccess(data: ElevatorInfo?) {
                    super.onSuccess(data)
                    data?.elevatorId?.let { elevator.elevatorId = it }
                    ToastUtil.showToast(context, context.getString(R.string.robot_save_success))
                    // The stored elevator stays on the map, out of edit.
                    elevator.appIsShowEdit = false
                    currentElevator?.value = elevator
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    showError(errorMsg)
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    super.onFailure(errorCode, errorMsg)
                    showError(errorMsg)
                }
            })
    }

    private fun deleteElevator() {
        val elevatorId = currentElevator?.value?.elevatorId
        if (elevatorId == null) {
            // Never stored: it only has to leave the map.
            currentElevator?.value = null
            return
        }
        RobotApi.getInstance()?.postDelElevatorInfo(
            RobotParamsSet.postDelElevatorInfo(this, elevatorId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    currentElevator?.value = null
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    showError(errorMsg)
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    super.onFailure(errorCode, errorMsg)
                    showError(errorMsg)
                }
            })
    }

    private fun showError(message: String?) {
        message?.let {
            ToastUtil.showToast(context, ServerResponseUtil.getRobotServerMsg(context, it))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> if (!isDragging &&
                hypot(ev.rawX - downRawX, ev.rawY - downRawY) > touchSlop
            ) {
                isDragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                translationX = startTranslationX + event.rawX - downRawX
                translationY = startTranslationY + event.rawY - downRawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
        }
        return true
    }

    private fun startDrag(event: MotionEvent) {
        downRawX = event.rawX
        downRawY = event.rawY
        startTranslationX = translationX
        startTranslationY = translationY
        isDragging = false
    }

    override fun getHttpTaskKey(): String = javaClass.simpleName + hashCode()
}
