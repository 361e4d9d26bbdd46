/*
 * Shows a swipeable full-screen gallery of check photos passed in through the Intent, lets the
 * user mark or delete them, and hands the updated lists back as the activity result. The activity
 * keeps one photoPaths list and shares it by reference with ImagePagerAdapter, so removals made by
 * the delete handler reach the pager once notifyDataSetChanged is called. Marked and deleted paths
 * are kept in their own collections, and setResultIntent is rerun after each change so the result
 * stays current however the screen closes. The page change callback keeps currentIndex in step
 * with the pager, and the mark and delete handlers act on that index.
 */
package com.teldatro.libaicheck.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.databinding.ActivityCheckImagePreviewBinding
import com.teldatro.widget.CommonDialog
import java.io.File

class CheckImagePreviewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCheckImagePreviewBinding
    private lateinit var adapter: ImagePagerAdapter

    /**
     * Replaced once from the Intent in onCreate and then handed to the adapter as the same list
     * object, so later changes must be made in place rather than by reassigning it.
     */
    private var photoPaths: ArrayList<String> = ArrayList()
    private var currentIndex = 0
    /**
     * A set, so marking a path twice can't duplicate it; it is copied into an ArrayList when the
     * result is built.
     */
    private val markedPhotoPaths = HashSet<String>()
    private val deletedPhotoPaths = ArrayList<String>()
    /**
     * When false, the last remaining photo can't be deleted, so the step keeps at least one image.
     */
    private var allowSkip = true
    private var isEditable = true
    /**
     * Only carried through to the result unchanged; -1 when the caller passed none.
     */
    private var stepIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 内容延伸到状态栏下方，状态栏透明
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or 
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        window.statusBarColor = Color.TRANSPARENT

        // 从 Intent 获取数据
        photoPaths = intent.getStringArrayListExtra("photo_paths") ?: ArrayList()
        currentIndex = intent.getIntExtra("current_index", 0)
        val initialMarked = intent.getStringArrayListExtra("marked_photo_paths") ?: ArrayList()
        markedPhotoPaths.addAll(initialMarked)
        allowSkip = intent.getBooleanExtra("allow_skip", true)
        isEditable = intent.getBooleanExtra("is_editable", true)
        stepIndex = intent.getIntExtra("step_index", -1)

        // With nothing to show, the activity closes before any view is set up and before setResult
        // runs, so the caller gets no result data.
        if (photoPaths.isEmpty()) {
            finish()
            return
        }

        // 非编辑模式隐藏底部按钮
        if (!isEditable) {
            binding.btnDelete.visibility = View.GONE
            binding.btnMark.visibility = View.GONE
        }

        // 设置 ViewPager2
        adapter = ImagePagerAdapter(photoPaths)
        binding.viewPager.adapter = adapter
        // Jumps to the requested photo without animation; the page callback is registered only
        // later, so the first indicator update is made by hand on the next lines.
        binding.viewPager.setCurrentItem(currentIndex, false)
        
        updateIndicators(currentIndex)
        // Sets the result up front so that closing without edits still returns the original lists
        // with RESULT_OK.
        setResultIntent()

        // 监听 ViewPager 滑动变化
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                updateIndicators(position)
            }
        })

        // 返回键
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // 标记/取消标记
        binding.btnMark.setOnClickListener {
            if (currentIndex >= 0 && currentIndex < photoPaths.size) {
                val path = photoPaths[currentIndex]
                if (markedPhotoPaths.contains(path)) {
                    markedPhotoPaths.remove(path)
                    Toast.makeText(this, "已取消标记", Toast.LENGTH_SHORT).show()
                } else {
                    markedPhotoPaths.add(path)
                    Toast.makeText(this, "照片已标记", Toast.LENGTH_SHORT).show()
                }
                updateMarkButtonState(path)
                setResultIntent()
            }
        }

        // 删除照片
        binding.btnDelete.setOnClickListener {
            if (currentIndex >= 0 && currentIndex < photoPaths.size) {
                // Example: with allowSkip false and one photo left, the delete is refused before
                // the dialog opens; with two photos it goes ahead.
                if (!allowSkip && photoPaths.size <= 1) {
                    Toast.makeText(this, "此步骤不可跳过，不可删除最后一张图片", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }

                val path = photoPaths[currentIndex]
                CommonDialog(this, CommonDialog.DlgStyle.TWO_BTN, "确认删除", "确定要删除这张照片吗？", object : CommonDialog.OnDlgClkListener {
                    override fun onCancel() {}
                    override fun onDlgNegativeBtnClk() {}
                    override fun onDlgOneBtnClk() {}
                    override fun onDlgPositiveBtnClk() {
                        // 物理删除
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                        // 彻底同步数据源
                        deletedPhotoPaths.add(path)
                        markedPhotoPaths.remove(path)
                        // Removing from photoPaths also removes the page from the adapter, which
                        // holds the same list.
                        photoPaths.removeAt(currentIndex)
                        setResultIntent()

                        if (photoPaths.isEmpty()) {
                            // 相册清空，返回
                            finishWithResult()
                        } else {
                            // Clamps the index when the last page was deleted: with 3 photos at
                            // index 2, removal leaves 2 photos and the index moves to 1; deleting
                            // an earlier page keeps the index, which now points at the following
                            // photo.
                            if (currentIndex >= photoPaths.size) {
                                currentIndex = photoPaths.size - 1
                            }
                            adapter.notifyDataSetChanged()
                            // Set again after the data change so the pager shows the clamped
                            // index; the indicator is refreshed directly because the position may
                            // not have changed.
                            binding.viewPager.setCurrentItem(currentIndex, false)
                            updateIndicators(currentIndex)
                        }
                        Toast.makeText(this@CheckImagePreviewActivity, "已删除照片", Toast.LENGTH_SHORT).show()
                    }
                }).show()
            }
        }
    }

    /**
     * Shows a one-based counter, so position 0 of 4 photos reads 1/4, and syncs the mark button
     * label to that photo; out-of-range positions are ignored.
     */
    fun updateIndicators(position: Int) {
        if (position >= 0 && position < photoPaths.size) {
            binding.tvIndexIndicator.text = "${position + 1}/${photoPaths.size}"
            updateMarkButtonState(photoPaths[position])
        }
    }

    private fun updateMarkButtonState(path: String) {
        val isMarked = markedPhotoPaths.contains(path)
        binding.btnMark.text = if (isMarked) "取消标记" else "标记"
    }

    /**
     * Builds a new result Intent each time with the current photo, marked and deleted lists plus
     * stepIndex, replacing the earlier result.
     */
    fun setResultIntent() {
        val data = Intent().apply {
            putStringArrayListExtra("photo_paths", photoPaths)
            putStringArrayListExtra("marked_photo_paths", ArrayList(markedPhotoPaths))
            putStringArrayListExtra("deleted_photo_paths", deletedPhotoPaths)
            putExtra("step_index", stepIndex)
        }
        setResult(Activity.RESULT_OK, data)
    }

    fun finishWithResult() {
        setResultIntent()
        finish()
    }

    /**
     * Back returns through finishWithResult, so the edited lists reach the caller.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    inner class ImagePagerAdapter(private val paths: List<String>) : RecyclerView.Adapter<ImagePagerAdapter.ViewHolder>() {
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.iv_preview_image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_preview_image, parent, false)
            return ViewHolder(view)
        }

        /**
         * Paths starting with http are given to loadImage as strings, and any other path is
         * wrapped in a File, so a local path such as /sdcard/a.jpg is loaded as a file.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val path = paths[position]
            val imageSource = if (path.startsWith("http")) {
                path
            } else {
                File(path)
            }
            holder.imageView.loadImage(imageSource)
        }

        override fun getItemCount(): Int = paths.size
    }
}
