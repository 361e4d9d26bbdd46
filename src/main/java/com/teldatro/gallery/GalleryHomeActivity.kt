package com.teldatro.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.problem.ProSnapShotEntity

/**
 * Full-screen gallery of snapshot pictures (ProSnapShotEntity), paged left and right, opened at
 * the tapped picture. The title shows the picture's place ("3/8"), or with showName its name when
 * it has one.
 */
class GalleryHomeActivity : AppCompatActivity() {

    private lateinit var titleView: TextView
    private var pictures: List<ProSnapShotEntity> = emptyList()
    private var showName = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        pictures = (intent.getSerializableExtra(EXTRA_LIST) as? ArrayList<ProSnapShotEntity>) ?: arrayListOf()
        showName = intent.getBooleanExtra(EXTRA_SHOW_NAME, false)
        val position = intent.getIntExtra(EXTRA_POSITION, 0)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(0xFF000000.toInt())
        titleView = TextView(this)
        titleView.setTextColor(0xFFFFFFFF.toInt())
        titleView.setPadding(24, 24, 24, 24)
        root.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val pager = ViewPager2(this)
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ImageLoader.load(this@GalleryHomeActivity, pictures[position].picUrl, holder.itemView as ImageView)
            }

            override fun getItemCount(): Int = pictures.size
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showTitle(position)
            }
        })
        if (position in pictures.indices) {
            pager.setCurrentItem(position, false)
        }
        showTitle(pager.currentItem)
    }

    private fun showTitle(position: Int) {
        val name = pictures.getOrNull(position)?.name
        titleView.text = if (showName && !name.isNullOrEmpty()) name else "${position + 1}/${pictures.size}"
    }

    companion object {
        private const val EXTRA_LIST = "gallery_pictures"
        private const val EXTRA_POSITION = "gallery_position"
        private const val EXTRA_SHOW_NAME = "gallery_show_name"

        @JvmStatic
        fun launcher(activity: Activity, pictures: ArrayList<ProSnapShotEntity>, position: Int, showName: Boolean) {
            val intent = Intent(activity, GalleryHomeActivity::class.java)
            intent.putExtra(EXTRA_LIST, pictures)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_SHOW_NAME, showName)
            activity.startActivity(intent)
        }
    }
}
