package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemPlanTextViewBinding
import com.teldatro.lib_robot.databinding.ViewEditShelfPopBinding
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.model.robot.AddObstacle
import com.teldatro.model.robot.InsertObstacle
import com.teldatro.model.robot.NewObstacleResultInfo
import com.teldatro.model.robot.ObPlanInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.utils.ToastUtil
import java.util.Locale
import kotlin.math.hypot

/**
 * Floating panel of the map editor for the shelf selected on the map: its name, its centre and
 * size (each nudged by the up/down buttons), and which of its planes are detected. Save creates a
 * new shelf or updates a stored one, delete removes it (the map drops a shelf flagged needDel),
 * and the position button opens the shelf's planes. The panel can be dragged by its body.
 */
class DraggableFloatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HttpCycleContext {

    private val binding = ViewEditShelfPopBinding.inflate(LayoutInflater.from(context), this, true)

    private var depId = -200
    private var robotMapId: Int? = null
    private var isUse = true
    private var currentObstacle: MutableLiveData<Obstacle?>? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var isDragging = false

    init {
        visibility = View.GONE

        binding.cardPsoXUp.setOnClickListener { moveShelf(STEP, 0f) }
        binding.cardPsoXDown.setOnClickListener { moveShelf(-STEP, 0f) }
        binding.cardPsoYUp.setOnClickListener { moveShelf(0f, STEP) }
        binding.cardPsoYDown.setOnClickListener { moveShelf(0f, -STEP) }
        binding.cardPsoWUp.setOnClickListener { resizeShelf(STEP, 0f) }
        binding.cardPsoWDown.setOnClickListener { resizeShelf(-STEP, 0f) }
        binding.cardPsoHUp.setOnClickListener { resizeShelf(0f, STEP) }
        binding.cardPsoHDown.setOnClickListener { resizeShelf(0f, -STEP) }

        binding.tvSavePos.setOnClickListener { saveShelf() }
        binding.tvDelPos.setOnClickListener { deleteShelf() }
        binding.tvCatShelfPos.setOnClickListener { showShelfPlanes() }
    }

    fun setDepId(depId: Int) {
        this.depId = depId
    }

    fun setRobotMapId(robotMapId: Int?) {
        this.robotMapId = robotMapId
    }

    /**
     * The panel is shown only while it is in use (the shelf tab of the editor) and a shelf is
     * selected.
     */
    fun setUse(isUse: Boolean) {
        this.isUse = isUse
        showObstacle(currentObstacle?.value)
    }

    fun setCurrentObstacle(currentObstacle: MutableLiveData<Obstacle?>) {
        this.currentObstacle = currentObstacle
        currentObstacle.observe(context as LifecycleOwner) {
            showObstacle(it)
        }
    }

    private fun showObstacle(obstacle: Obstacle?) {
        if (obstacle == null || !isUse || obstacle.needDel == true) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (binding.etInputObstacleName.tag !== obstacle) {
            // Only a newly selected shelf replaces the typed name.
            binding.etInputObstacleName.tag = obstacle
            binding.etInputObstacleName.setText(obstacle.obstacleName ?: "")
        }
        binding.tvMianName.text = obstacle.obstacleName ?: ""
        binding.tvCatShelfPos.visibility = if (obstacle.obstacleId == null) View.GONE else View.VISIBLE
        showBounds(obstacle)
        showPlanes(obstacle)
    }

    private fun showBounds(obstacle: Obstacle) {
        val bounds = bounds(obstacle) ?: return
        binding.posXContent.text = format((bounds[0] + bounds[2]) / 2f)
        binding.posYContent.text = format((bounds[1] + bounds[3]) / 2f)
        binding.posWContent.text = format(bounds[2] - bounds[0])
        binding.posHContent.text = format(bounds[3] - bounds[1])
    }

    private fun showPlanes(obstacle: Obstacle) {
        binding.flowPlan.removeAllViews()
        obstacle.obstaclePlaneDtos?.forEach { plane ->
            val item = ItemPlanTextViewBinding.inflate(LayoutInflater.from(context), binding.flowPlan, false)
            item.posValid.text = plane.planeName ?: ""
            setPlaneState(item, plane.isDetectable == true)
            item.root.setOnClickListener {
                plane.isDetectable = plane.isDetectable != true
                setPlaneState(item, plane.isDetectable == true)
            }
            binding.flowPlan.addView(item.root)
        }
    }

    private fun setPlaneState(item: ItemPlanTextViewBinding, detectable: Boolean) {
        item.posValid.setTextColor(
            ContextCompat.getColor(context, if (detectable) R.color.color_FF9900 else R.color.color_B2B2B2)
        )
    }

    /** minX, minY, maxX, maxY of the shelf's map points, or null without points. */
    private fun bounds(obstacle: Obstacle): FloatArray? {
        val points = obstacle.points
        if (points.isNullOrEmpty()) return null
        return floatArrayOf(
            points.minOf { it.x ?: 0f },
            points.minOf { it.y ?: 0f },
            points.maxOf { it.x ?: 0f },
            points.maxOf { it.y ?: 0f }
        )
    }

    private fun moveShelf(dx: Float, dy: Float) {
        val obstacle = currentObstacle?.value ?: return
        obstacle.points?.forEach {
            it.x = (it.x ?: 0f) + dx
            it.y = (it.y ?: 0f) + dy
        }
        currentObstacle?.value = obstacle
    }

    private fun resizeShelf(dw: Float, dh: Float) {
        val obstacle = currentObstacle?.value ?: return
        val bounds = bounds(obstacle) ?: return
        val width = bounds[2] - bounds[0]
        val height = bounds[3] - bounds[1]
        // The shelf keeps its centre; a side never shrinks below one step.
        val newWidth = (width + dw).coerceAtLeast(STEP)
        val newHeight = (height + dh).coerceAtLeast(STEP)
        val centerX = (bounds[0] + bounds[2]) / 2f
        val centerY = (bounds[1] + bounds[3]) / 2f
        obstacle.points?.forEach {
            if (width > 0f) it.x = centerX + ((it.x ?: 0f) - centerX) * newWidth / width
            if (height > 0f) it.y = centerY + ((it.y ?: 0f) - centerY) * newHeight / height
        }
        currentObstacle?.value = obstacle
    }

    private fun saveShelf() {
        val obstacle = currentObstacle?.value ?: return
        val name = binding.etInputObstacleName.text?.toString()?.trim() ?: ""
        if (name.isEmpty()) {
            ToastUtil.showToast(context, context.getString(R.string.robot_edit_content_tips))
            return
        }
        val validPlanes = obstacle.obstaclePlaneDtos
            ?.filter { it.isDetectable == true }
            ?.mapNotNull { it.planeName }
            ?.toMutableList() ?: mutableListOf()
        val shelf = InsertObstacle(
            obstacleId = obstacle.obstacleId,
            points = obstacle.points,
            obstacleName = name,
            obstacleType = obstacle.obstacleType,
            validPlanes = validPlanes
        )
        val api = RobotApi.getInstance() ?: return
        if (obstacle.obstacleId == null) {
            api.postAddShelf(
                RobotParamsSet.postAddShelf(this, AddObstacle(robotMapId, shelf)),
                object : OnResponseCallback<NewObstacleResultInfo>() {
                    override fun onSuccess(data: NewObstacleResultInfo?) {
                        super.onSuccess(data)
                        obstacle.obstacleId = data?.obstacleId
                        data?.obstaclePlaneDtos?.let { obstacle.obstaclePlaneDtos = it }
                        onSaved(obstacle, name)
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
        } else {
            api.postUpdateShelf(
                RobotParamsSet.postUpdateShelf(this, shelf),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        onSaved(obstacle, name)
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
    }

    private fun onSaved(obstacle: Obstacle, name: String) {
        obstacle.obstacleName = name
        ToastUtil.showToast(context, context.getString(R.string.robot_save_success))
        // Saving ends the edit: the shelf is deselected and the panel closes.
        currentObstacle?.value = null
    }

    private fun deleteShelf() {
        val obstacle = currentObstacle?.value ?: return
        val obstacleId = obstacle.obstacleId
        if (obstacleId == null) {
            // Never stored: it only has to leave the map.
            removeFromMap(obstacle)
            return
        }
        RobotApi.getInstance()?.postDelShelf(
            RobotParamsSet.postDelShelf(this, obstacleId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    removeFromMap(obstacle)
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

    private fun removeFromMap(obstacle: Obstacle) {
        obstacle.needDel = true
        currentObstacle?.value = obstacle
    }

    private fun showShelfPlanes() {
        val obstacleId = currentObstacle?.value?.obstacleId ?: return
        RobotApi.getInstance()?.getPlanInfoList(
            RobotParamsSet.getPlanInfoList(this, depId, obstacleId),
            object : OnResponseCallback<ObPlanInfo>() {
                override fun onSuccess(data: ObPlanInfo?) {
                    super.onSuccess(data)
                    if (data?.obstacles.isNullOrEmpty()) {
                        ToastUtil.showToast(context, context.getString(R.string.robot_shelf_no_plane))
                        return
                    }
                    val activity = context as? FragmentActivity ?: return
                    CatMapShelfPosDialog(context, data, obstacleId)
                        .show(activity.supportFragmentManager, "CatMapShelfPosDialog")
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

    private fun format(value: Float): String = String.format(Locale.ROOT, "%.2f", value)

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

    companion object {
        /** Map units a shelf moves or grows per tap. */
        private const val STEP = 0.1f
    }
}
