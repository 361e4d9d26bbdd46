/*
 * Shows a vertical grid of rounded images, four per row, in a fragment built on the MVP binding
 * base with a PicturePresenter. initialize builds an anonymous adapter, fills it with placeholder
 * strings, then attaches a four-column GridLayoutManager and the adapter to binding.recPic. Each
 * cell's image width is set once when its holder is created, and an image is loaded each time the
 * cell is bound.
 */
package com.teldatro.lib_robot.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_robot.databinding.FragmentPictureBinding
import com.teldatro.lib_robot.databinding.ItemRobotPicBinding
import com.teldatro.lib_robot.iview.IPictureView
import com.teldatro.lib_robot.presenter.PicturePresenter
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.loadRoundImage
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DensityUtils

class PictureFragment:BaseMvpBindingFragment<IPictureView,PicturePresenter,FragmentPictureBinding>() {

    companion object {
        const val PIC_URL="https://images.example/inspection/sample-picture.jpg"
    }
    private lateinit var picAdapter: BaseBindingAdapter<ItemRobotPicBinding, String>

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        picAdapter=object :BaseBindingAdapter<ItemRobotPicBinding, String>(){
            override fun convert(holder: VBViewHolder<ItemRobotPicBinding>, item: String) {
                // The item string is ignored, so every cell loads the same PIC_URL with radius 15
                // and shows the nopicture drawable as its placeholder.
                val imgUrl=PIC_URL
                val imPic=holder.vb.imPic
                imPic.loadRoundImage(url = imgUrl, radius = 15, placeholderResId = R.drawable.nopicture)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<ItemRobotPicBinding> {
                val holder = super.onCreateViewHolder(parent, viewType)
                val imPic=holder.vb.imPic
                // The cast requires imPic's parent to be a ConstraintLayout; any other parent
                // would throw ClassCastException.
                val layoutParams=holder.vb.imPic.layoutParams as ConstraintLayout.LayoutParams
                // Four columns sharing the screen width minus 47dp of spacing
                layoutParams.width=(ScreenUtils.getScreenWidth(requireActivity())-
                        DensityUtils.dip2px(requireActivity(),47f))/4
                // If the screen is 1080px and 47dp converts to 141px, the width is (1080-141)/4 =
                // 234px, because integer division drops the .75.
                imPic.layoutParams=layoutParams
                return holder
            }
        }
        val list= mutableListOf<String>()
        // 0..100 is inclusive, so the list holds 101 entries: 25 full rows plus one cell in a 26th
        // row.
        for (i in 0..100){
            list.add("1")
        }
        picAdapter.setNewInstance(list)
        // The span count of 4 must match the divide-by-4 width so that the cells fill each row.
        binding.recPic.layoutManager=GridLayoutManager(requireActivity(),4,RecyclerView.VERTICAL,false)
        binding.recPic.adapter=picAdapter
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): PicturePresenter {
        return PicturePresenter()
    }
}
