/*
 * Binds User rows for a RecyclerView with sticky headers, grouping rows whose sortLetter shares a
 * first character under one header. getHeaderId picks the group, the header holder shows the
 * letter, and FileAdminViewHolder draws each row. The select-mode flag and the logged-in user are
 * read at construction and shared by all rows. Each row's tick lives on its User object, so it
 * survives view recycling.
 */
package com.teldatro.libfilemanage.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_common.databinding.ItemRecyleviewHeaderBinding
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ItemFileAdminBinding
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils

/**
 * The init block copies the isSelectMode parameter into the property, which starts as false.
 */
class FileAdminsAdapter(activity: Activity?, isSelectMode: Boolean) : BaseRecyclerViewAdapter<User>(activity),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Read once at construction, so later login changes are not seen here.
     */
    private var mUser: User? = LoginUtils.getCachedUser()
    private var isSelectMode = false

    /**
     * Only changes the flag, because nothing here refreshes the list. Rows show or hide the tick
     * icon when they are next bound.
     */
    fun setSelectMode(selectMode: Boolean) {
        isSelectMode = selectMode
    }

    init {
        this.isSelectMode = isSelectMode
    }

    /**
     * Rows whose sortLetter starts with the same character get the same id and share one sticky
     * header. For "A" the id is 65, and an empty or null letter maps to the code of '*', which is
     * 42.
     */
    override fun getHeaderId(position: Int): Long {
        val item: User = getItem(position)!!
        val sortLetter: String? = item.sortLetter
        return if (StringUtils.isEmpty(sortLetter)) {
            '*'.code.toLong()
        } else sortLetter!![0].code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemRecyleviewHeaderBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return FileAdminViewHeadHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFileAdminBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return FileAdminViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fileAdminViewHolder: FileAdminViewHolder? = holder as FileAdminViewHolder?
        val user: User = mList!![position]!!
        fileAdminViewHolder!!.onBindContent(user)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val fileAdminViewHeadHolder = holder as FileAdminViewHeadHolder?
        fileAdminViewHeadHolder!!.onBindHead(position)
    }

    inner class FileAdminViewHeadHolder(private val binding:ItemRecyleviewHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindHead(position: Int) {
            // Shows the whole sortLetter, not just the first character used for the header id.
            binding.root.text = getItem(position)!!.sortLetter
        }
    }

    inner class FileAdminViewHolder(val binding: ItemFileAdminBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindContent(user: User) {
            if (isSelectMode) {
                binding.ivFileAdminSelect.visibility = View.VISIBLE
            } else {
                binding.ivFileAdminSelect.visibility = View.GONE
            }

            //判断用户头像
            if (StringUtils.isBlank(user.thumbUrl)) {
                binding.ivFileAdminHead.visibility = View.INVISIBLE
                binding.tvFileAdminHead.visibility = View.VISIBLE
                val showName = user.showName
                if (showName != null) {
                    if (showName.length <= 2) {
                        binding.tvFileAdminHead.text =showName
                    } else {
                        binding.tvFileAdminHead.text = showName.substring(0, 2)
                    }
                }else{
                    binding.tvFileAdminHead.text = "?"
                }

                // The badge colour is picked from the user's id string through
                // StringUtils.getLastInt and ColorEnum, so it depends on the id rather than the
                // name.
                binding.tvFileAdminHead.setBackgroundColor(
                     Color.parseColor(
                        ColorEnum.getColor(
                            StringUtils.getLastInt(
                                user.id.toString()
                            )
                        )
                    )
                )
            } else {
                binding.ivFileAdminHead.visibility = View.VISIBLE
                binding.tvFileAdminHead.visibility = View.INVISIBLE
                GlideUtils.createRound(mActivity, user.thumbUrl, binding.ivFileAdminHead)
            }
            // The icon comes from the stored isSelected flag, so a recycled view shows the right
            // state for this user.
            if (user.isSelected) {
                binding.ivFileAdminSelect.setImageResource(R.drawable.file_circle_selected)
            } else {
                binding.ivFileAdminSelect.setImageResource(R.drawable.file_circle_normal)
            }

            binding.root.setOnClickListener {
                // Users with superior equal to 1, and the logged-in user, cannot be picked. For
                // them a toast is shown and nothing toggles.
                if (user.superior == 1 || user.id == mUser?.id) {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(R.string.filemanage_parentadmin_no_opr)
                    )
                } else {
                    // Toggles the flag on the User itself and swaps the icon in place, without
                    // notifying the adapter. Outside select mode a click does nothing.
                    if (isSelectMode) {
                        if (user.isSelected) {
                            user.isSelected = false
                            binding.ivFileAdminSelect.setImageResource(R.drawable.file_circle_normal)
                        } else {
                            user.isSelected = true
                            binding.ivFileAdminSelect.setImageResource(R.drawable.file_circle_selected)
                        }
                    }
                }
            }
            binding.tvFileAdminName.text = user.showName
        }
    }
}
