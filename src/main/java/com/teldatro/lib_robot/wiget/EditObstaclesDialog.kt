/*
 * Builds a bottom-sheet dialog for editing an Obstacle's name, type and inspection direction, and
 * writes the edits straight into the Obstacle object passed in. builder must run first, because it
 * creates the lateinit dialog and binding that setDialogTitle, show and dismiss use. Tapping a
 * type or direction card restyles that pair of cards and stores 0 or 1 on the obstacle
 * immediately. Those choices therefore stay on the object even if the sheet is closed with the
 * close icon. The Complete button validates the input, dismisses the sheet and then calls
 * onResult, so onResult must be assigned before the user can tap it.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.view.View
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogEditObstaclesBinding
import com.teldatro.model.robot.Obstacle
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.BottomShowDialog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps a BottomShowDialog rather than extending it; the context must be an Activity because
 * builder casts it to reach its layoutInflater.
 */
class EditObstaclesDialog(private val context: Context) {
    private lateinit var dialog: BottomShowDialog
    private lateinit var binding: DialogEditObstaclesBinding
    /**
     * Runs only after Complete passes every check; reading it while it is unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onResult: (() -> Unit)
    private lateinit var obstacle: Obstacle
    /**
     * Set on the first keyboard-open callback and cleared on close, so repeated open callbacks
     * resize the spacer only once per opening.
     */
    private val isSoftOpen: AtomicBoolean = AtomicBoolean(false)

    /**
     * canEdit only enables or disables the name field; the type and direction cards stay clickable
     * either way. Returns this so show can be chained after it.
     */
    fun builder(canEdit: Boolean = true, obstacle: Obstacle): EditObstaclesDialog {
        this.obstacle = obstacle
        binding = DialogEditObstaclesBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        binding.etInputObstacleName.setText(obstacle.obstacleName ?: "")
        // The initial highlight mirrors the obstacle's current type; any other value, including
        // null, leaves both cards in their layout default, and Complete then rejects a null type.
        if (obstacle.obstacleType == 0) {
            binding.rel1.setBackgroundResource(R.drawable.shape_bg_storke_main_color_r8)
            binding.ivShelfChoose.visibility = View.VISIBLE
            binding.rel2.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivObChoose.visibility = View.GONE
        } else if (obstacle.obstacleType == 1) {
            binding.rel2.setBackgroundResource(R.drawable.shape_bg_storke_main_color_r8)
            binding.ivObChoose.visibility = View.VISIBLE
            binding.rel1.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivShelfChoose.visibility = View.GONE
        }

        // Direction uses the same 0/1 scheme as type, with rel3 for 0 and rel4 for 1.
        if (obstacle.inspectionDirection == 0) {
            binding.rel3.setBackgroundResource(R.drawable.shape_bg_storke_main_color_r8)
            binding.ivClockwiseChoose.visibility = View.VISIBLE
            binding.rel4.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivCounterClockwiseChoose.visibility = View.GONE
        } else if (obstacle.inspectionDirection == 1) {
            binding.rel4.setBackgroundResource(R.drawable.shape_bg_storke_main_color_r8)
            binding.ivCounterClockwiseChoose.visibility = View.VISIBLE
            binding.rel3.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivClockwiseChoose.visibility = View.GONE
        }

        // Each card handler highlights its own card, clears its partner and writes the matching
        // value into the shared obstacle at once.
        binding.rel1.setOnClickListener {
            binding.rel1.setBackgroundResource(R.drawable.shape_bg_storke_main_color_r8)
            binding.ivShelfChoose.visibility = View.VISIBLE
            binding.rel2.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivObChoose.visibility = View.GONE
            obstacle.obstacleType = 0
        }

        binding.rel2.setOnClickListener {
            binding.rel2.setBackgroundResource(R.drawable.shape_bg_storke_main_color_r8)
            binding.ivObChoose.visibility = View.VISIBLE
            binding.rel1.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivShelfChoose.visibility = View.GONE
            obstacle.obstacleType = 1
        }

        binding.rel3.setOnClickListener {
            binding.rel3.setBackgroundResource(R.drawable.shape_bg_storke_main_color_r8)
            binding.ivClockwiseChoose.visibility = View.VISIBLE
            binding.rel4.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivCounterClockwiseChoose.visibility = View.GONE
            obstacle.inspectionDirection = 0
        }

        binding.rel4.setOnClickListener {
            binding.rel4.setBackgroundResource(R.drawable.shape_bg_storke_main_color_r8)
            binding.ivCounterClockwiseChoose.visibility = View.VISIBLE
            binding.rel3.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivClockwiseChoose.visibility = View.GONE
            obstacle.inspectionDirection = 1
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        // Checks run in this order: blank name, then type, then direction. The name is stored
        // before the type and direction checks, so a later failure still leaves the new name on
        // the obstacle.
        binding.tvComplete.setOnClickListener {
            val showName = binding.etInputObstacleName.text?.toString()
            if (showName.isNullOrBlank()) {
                ToastUtil.showToast(context, context.getString(R.string.robot_edit_content_tips))
                return@setOnClickListener
            }
            obstacle.apply {
                obstacleName = showName
            }
            if (obstacle.obstacleType == null) {
                ToastUtil.showToast(context, context.getString(R.string.robot_edit_content_type))
                return@setOnClickListener
            }
            if (obstacle.inspectionDirection == null) {
                ToastUtil.showToast(
                    context,
                    context.getString(R.string.robot_edit_content_inspection_direction)
                )
                return@setOnClickListener
            }
            // Dismisses before invoking the callback, so onResult runs once the sheet is already
            // closing.
            dismiss()
            onResult()
        }
        binding.etInputObstacleName.isEnabled = canEdit
        binding.etInputObstacleName.setText(obstacle.obstacleName)
        // The spacer view's height follows the keyboard state: 320dp while the keyboard is open
        // and 10dp once it closes.
        KeyboardUtils.createKeyboardState(
            binding.root,
            object : KeyboardUtils.KeyboardListener {
                override fun onKeyboardOpen() {
                    if (!isSoftOpen.get()) {
                        isSoftOpen.set(true)
                        binding.viewSoftBoardHeight.apply {
                            // Changes the existing params and then assigns them back, because
                            // assigning layoutParams is what triggers a new layout pass; editing
                            // the height alone would not.
                            layoutParams.apply {
                                height = DensityUtils.dip2px(this@EditObstaclesDialog.context, 320f)
                            }.run {
                                layoutParams = this
                            }
                        }
                    }
                }

                override fun onKeyboardClose() {
                    isSoftOpen.set(false)
                    binding.viewSoftBoardHeight.apply {
                        layoutParams.apply {
                            height = DensityUtils.dip2px(this@EditObstaclesDialog.context, 10f)
                        }.run {
                            layoutParams = this
                        }
                    }
                }
            },
            context
        )
        return this
    }


    /**
     * Needs builder to have run first, since binding is lateinit.
     */
    fun setDialogTitle(title: String) {
        binding.tvDialogTitle.text = title
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
