/*
 * A MotionLayout compound view that shows a robot's name and target and animates between a compact
 * state and an expanded state. The view inflates its layout into itself and loads the motion scene
 * in a post. currentMode is the single source of truth: progress 0 means compact and 1 means
 * expanded. setPosDesc and setStatus write the same TextView, so whichever of them is called last
 * decides the text shown.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.motion.widget.MotionLayout
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ViewGoActionButtonBinding
import com.teldatro.model.robot.Obstacle

class GoActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    // 当前模式状态枚举
    enum class Mode {
        COMPACT,    // 紧凑模式
        EXPANDED    // 展开模式
    }

    private var binding: ViewGoActionButtonBinding

    // 当前模式状态
    var currentMode: Mode = Mode.COMPACT
        private set

    init {
        // 加载视图并绑定ViewBinding
        LayoutInflater.from(context).inflate(R.layout.view_go_action_button, this, true)
        binding = ViewGoActionButtonBinding.bind(this)
        // Reapplies the progress for currentMode once the scene is loaded, so a mode set before
        // loading still shows.
        this.post {
            this.loadLayoutDescription(R.xml.go_button_scene)
            setProgress(if (currentMode == Mode.COMPACT) 0f else 1f)
        }

    }

    /**
     * 切换状态模式并执行动画
     */
    fun setMode() {
        // Toggles the current state, for example COMPACT becomes EXPANDED.
        val targetMode = when (currentMode) {
            Mode.COMPACT -> Mode.EXPANDED
            Mode.EXPANDED -> Mode.COMPACT
        }
        setMode(targetMode)
        // Posts a relayout and redraw after the transition has started.
        post {
            requestLayout()
            invalidate()
        }
    }

    fun setMode(mode: Mode, animate: Boolean = true) {
        // Returns early so that repeated calls with the same mode do not restart the animation.
        if (mode == currentMode) return
        currentMode = mode

        if (animate) {
            // 根据目标模式执行过渡
            when (mode) {
                Mode.COMPACT -> this.transitionToStart()
                Mode.EXPANDED -> this.transitionToEnd()
            }
        } else {
            // 直接跳转到目标状态
            setProgress(if (mode == Mode.COMPACT) 0f else 1f)
        }
    }

    /**
     * 设置机器人名称
     */
    fun setRobotName(name: String) {
        binding.tvRobotCarName.text = name
    }

    /**
     * 设置目标位置描述
     * @param apPoint 自定义点位（可选）
     */
    fun setPosDesc(obstacle: Obstacle?, apPoint: PointF?) {
        // Text comes from the obstacle name first, then from the formatted apPoint coordinates,
        // otherwise it is blank. For example, with a null obstacle and apPoint (1.5, 2.0), both
        // values are passed to the string resource.
        obstacle?.let {
            binding.tvRobotTargetPosition.text = it.obstacleName
        } ?: run {
            apPoint?.let {
                binding.tvRobotTargetPosition.text =
                    context.getString(R.string.robot_map_target_position, it.x, it.y)
            } ?: run {
                binding.tvRobotTargetPosition.text = ""
            }
        }
    }

    /**
     * 设置状态
     */
    fun setStatus(status: String) {
        // Overwrites any text set by setPosDesc.
        binding.tvRobotTargetPosition.text = status
    }

}
