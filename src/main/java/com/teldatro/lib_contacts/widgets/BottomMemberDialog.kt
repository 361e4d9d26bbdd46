/*
 * Shows a bottom sheet with three tabs over fixed data: members in a five-column grid, and
 * departments or roles in a single-column list. Construction inflates the layout, builds both
 * adapters and fills the member grid. It then wires the radio group so that each checked tab calls
 * updateDialog with a type code, which swaps adapter data and toggles which RecyclerView is
 * visible. The close button only notifies the listener; closing the sheet is left to the caller
 * through dismissDialog.
 */
package com.teldatro.lib_contacts.widgets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.BottomMemberAdapter
import com.teldatro.lib_contacts.adapter.BottomRoleDepAdapter
import com.teldatro.lib_contacts.databinding.DialogBottomMemberBinding
import com.teldatro.model.LabelItem
import com.teldatro.model.ungroup.User

class BottomMemberDialog(
    activity: Activity, users: List<User>, viewOrganizes:List<LabelItem>,
    viewRoles:List<LabelItem>,  onDialogClickListener: OnDialogClickListener?
) {
    lateinit var binding: DialogBottomMemberBinding
    private lateinit var bsdl: BottomSheetDialog
    /**
     * A null listener throws NullPointerException during construction, before the init block runs.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!
     var activity: Activity = activity
    lateinit var adapter: BottomMemberAdapter
    lateinit var adapterRoleDep: BottomRoleDepAdapter
    val viewOrganizes:List<LabelItem>
    val viewRoles:List<LabelItem>
    /**
     * Reassigning users does not refresh the grid until updateDialog(0) runs again.
     */
    var users :List<User> =users

    init {
        this.viewOrganizes=viewOrganizes
        this.viewRoles=viewRoles
        // initDialog must run before addEvent, because addEvent touches binding, which initDialog
        // assigns.
        initDialog()
        addEvent()
    }


    fun addEvent() {
        // Tab ids map to type codes: 0 for members, 1 for departments and 2 for roles. Any other
        // id changes nothing.
        binding.rgType.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == R.id.rb_member){
                updateDialog(0)
            }else if(checkedId == R.id.rb_role){
                updateDialog(2)
            }else if(checkedId == R.id.rb_dep){
                updateDialog(1)
            }
        }
        binding.btvClose.setOnClickListener {
            mListener.onCancelClick()
        }
    }

    fun initDialog() {
        binding = DialogBottomMemberBinding.inflate(LayoutInflater.from(activity))
        adapter = BottomMemberAdapter(activity)
        binding.recycle.layoutManager = GridLayoutManager(activity,5)
        binding.recycle.adapter = adapter
        binding.recycleRoleDep.layoutManager = LinearLayoutManager(activity)
        adapterRoleDep = BottomRoleDepAdapter(activity)
        binding.recycleRoleDep.adapter = adapterRoleDep


        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle);
        bsdl.setContentView(binding.root);
        bsdl.setCanceledOnTouchOutside(true);
        // The sheet container is looked up by the Material library id; if it is not found, the
        // sheet keeps its default height and drag behaviour.
        val sheet :FrameLayout? = bsdl.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setDraggable(false)
            // For example, a 2000-pixel-tall screen gives a fixed sheet height of 1200 pixels,
            // with any fraction truncated.
            val height = (activity.resources.displayMetrics.heightPixels*0.6).toInt()
            sheet.layoutParams.height = height
        }
        // showRecycle is not called here, so the initial visibility of the two lists comes from
        // the layout until a tab is checked.
        adapter.mList=users
        adapter.notifyDataSetChanged()

    }

    fun updateDialog(type:Int) {
        when(type){
            0-> {
                adapter.mList = users
                adapter.notifyDataSetChanged()
            }
            1->{
                // One adapter serves types 1 and 2, so it gets the type code before its list is
                // replaced.
                adapterRoleDep.setType(type)
                this.adapterRoleDep.mList = viewOrganizes
                adapterRoleDep.notifyDataSetChanged()
            }
            2->{
                adapterRoleDep.setType(type)
                this.adapterRoleDep.mList = viewRoles
                adapterRoleDep.notifyDataSetChanged()
            }
        }
        showRecycle(type)
    }

    /**
     * Type 0 shows the grid and types 1 and 2 show the list; any other value leaves visibility
     * untouched.
     */
    fun showRecycle(type:Int){
        when(type){
            0->{
                binding.recycle.visibility = View.VISIBLE
                binding.recycleRoleDep.visibility = View.GONE
            }
            1,2->{
                binding.recycle.visibility = View.GONE
                binding.recycleRoleDep.visibility = View.VISIBLE
            }
        }
    }



    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show();
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss();
        }
    }

    interface OnDialogClickListener {
        fun onCancelClick()
    }
}
