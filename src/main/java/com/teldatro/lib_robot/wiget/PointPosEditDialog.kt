/*
 * Bottom-sheet dialog for entering a point name and picking one of two point types, reporting the
 * choice through onResult. builder() must run first: it fills the type list, inflates the layout,
 * creates the BottomShowDialog and wires every listener, and show, dismiss, setDialogTitle and
 * setHint all rely on the lateinit fields it sets. Both confirm buttons check the name and the
 * type text, dismiss, then map the displayed type text to -1 or 1. A keyboard listener grows a
 * spacer view to defSoftKeyBordHeight dp while the soft keyboard is open.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.view.View
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogPointPosEditBinding
import com.teldatro.model.robot.RobotCommonChoose
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.BottomShowDialog
import java.util.concurrent.atomic.AtomicBoolean

class PointPosEditDialog(private val context: Context) {

    private lateinit var binding: DialogPointPosEditBinding

    private lateinit var dialog: BottomShowDialog

    /**
     * Must be assigned before either confirm button is tapped, since invoking an unassigned
     * lateinit property throws.
     */
    lateinit var onResult: (String,Int) -> Unit

    /**
     * Makes repeated open notifications resize the spacer only once, until a close notification
     * resets the flag.
     */
    private val isSoftOpen = AtomicBoolean(false)

    /**
     * Height in dp given to the spacer when the keyboard opens; it is read on each open, so a
     * later setMaxSoftBoardHeight applies at the next open.
     */
    private var defSoftKeyBordHeight = 320.0f

    /**
     * Index 0 is the capture point and index 1 is store-entry flow detection; defType and the
     * chooser position both index into this order.
     */
    private var posTypeList = mutableListOf<PosType>()

    /**
     * Row model for the chooser dialog, which reads the name and state and toggles the state
     * through RobotCommonChoose.
     */
    data class PosType(
        var name: String,
        var isChoose: Boolean
    ): RobotCommonChoose {
        override fun changeChooseState() {
            this.isChoose = !this.isChoose
        }

        override fun getItemName(): String = name

        override fun getState(): Boolean = isChoose
    }


    /**
     * defType 1 preselects the second type and shows the refresh icon and the change-position
     * button; any other value, including the default -1, preselects the capture point and hides
     * both. The context must be an Activity for the layoutInflater cast.
     */
    fun builder(
        canEdit: Boolean = true,
        defName: String? = "",
        defType: Int = -1
    ): PointPosEditDialog {

        posTypeList.add(PosType(context.getString(R.string.str_robot_capture_point),false))
        posTypeList.add(PosType(context.getString(R.string.str_robot_enter_store_flow_detect),false))


        binding = DialogPointPosEditBinding.inflate((context as Activity).layoutInflater)
        dialog  = BottomShowDialog(context,R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)

        binding.tvDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvDialogSubmit.setOnClickListener {
            val posName = binding.etInputPointPosName.text?.toString()
            // A name made only of whitespace is rejected the same as an empty one.
            if(posName == null || posName.isBlank()){
                ToastUtil.showToast(context,context.getString(R.string.robot_edit_content_tips))
                return@setOnClickListener
            }
            if(binding.tvChoosePosType.text.isNullOrBlank()){
                ToastUtil.showToast(context,context.getString(R.string.xinfa_select_type))
                return@setOnClickListener
            }
            dismiss()
            // capture point -> -1, store-entry flow detection -> 1
            onResult(posName,
                if (binding.tvChoosePosType.text == context.getString(R.string.str_robot_capture_point)) -1
                else 1
            )
        }
        // Runs the same checks and produces the same result as submit; it is reachable only while
        // the second type is selected.
        binding.tvChangeCurrentPos.setOnClickListener {
            val posName = binding.etInputPointPosName.text?.toString()
            if(posName == null || posName.isBlank()){
                ToastUtil.showToast(context,context.getString(R.string.robot_edit_content_tips))
                return@setOnClickListener
            }

            if(binding.tvChoosePosType.text.isNullOrBlank()){
                ToastUtil.showToast(context,context.getString(R.string.xinfa_select_type))
                return@setOnClickListener
            }
            dismiss()
            onResult(posName,
                if (binding.tvChoosePosType.text == context.getString(R.string.str_robot_capture_point)) -1
                else 1
            )
        }

        // For example, defType 1 shows posTypeList[1].name, and defType 0 or -1 shows
        // posTypeList[0].name.
        binding.tvChoosePosType.text = posTypeList[if(defType == 1) 1 else 0].name

        binding.imRefreshPointPos.visibility = if(defType == 1) View.VISIBLE else View.GONE


        binding.tvChangeCurrentPos.visibility = if(defType == 1) View.VISIBLE else View.GONE

        binding.tvChoosePosType.setOnClickListener {
            RobotListChooseInfoCommonDialog(context,
                context.getString(R.string.xinfa_select_type),
                false
            ).apply {
                builder()
                // The chooser receives the same list instance, not a copy, so choose states
                // toggled there remain in posTypeList.
                dateList = posTypeList as MutableList<RobotCommonChoose>
                show()
                // Position 0 hides the refresh controls and any other position shows them, which
                // matches the defType rule applied in builder.
                onResult = { position ->
                    run {
                        binding.tvChoosePosType.text = posTypeList[position].name
                        binding.imRefreshPointPos.visibility = if(position == 0) View.GONE else View.VISIBLE
                        binding.tvChangeCurrentPos.visibility =  if(position == 0) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        binding.etInputPointPosName.isEnabled = canEdit
        binding.etInputPointPosName.setText(defName)

        KeyboardUtils.createKeyboardState(binding.root,object : KeyboardUtils.KeyboardListener{
            override fun onKeyboardClose() {
                isSoftOpen.set(false)
                // On close the spacer shrinks back to 10 dp.
                binding.viewSoftBoardHeight.layoutParams = binding.viewSoftBoardHeight.layoutParams.apply {
                    height = DensityUtils.dip2px(context, 10f)
                }
            }

            override fun onKeyboardOpen() {
                if (isSoftOpen.get()) {
                    return
                }
                isSoftOpen.set(true)
                binding.viewSoftBoardHeight.layoutParams = binding.viewSoftBoardHeight.layoutParams.apply {
                    height = DensityUtils.dip2px(context, defSoftKeyBordHeight)
                }
            }
        })
        return this
    }

    fun setDialogTitle(title: String){
        binding.tvDialogTitle.text = title
    }

    fun setHint(hint: String){
        binding.etInputPointPosName.hint = hint
    }

    /**
     * 设置软键盘的最大高度
     */
    fun setMaxSoftBoardHeight(maxHeight: Float){
        // An already open keyboard keeps the height it was given; the new value is used at the
        // next open.
        this.defSoftKeyBordHeight = maxHeight
    }

    /**
     * Requires builder() to have run, since dialog is lateinit.
     */
    fun show(){
        dialog.show()
    }

    fun dismiss(){
        dialog.dismiss()
    }
}
