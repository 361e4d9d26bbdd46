/*
 * Shows the downloaded videos cached in the local database for one device in a RecyclerView with
 * sticky headers, and deletes an entry, its files and its database row after the user confirms.
 * initViews reads the device id from the arguments, wires up the list and adapter, reads the
 * cached user id, and then loads the list. Loading and deleting both do their database and file
 * work on the io scheduler and update the adapter and the state view on the main thread. The
 * binding is created in onCreateView, and every later view access dereferences it with !!.
 */
package com.dallalix.lib_video.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadListBinding
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.dallalix.lib_video.adapter.VideoDownloadListAdapter
import com.dallalix.lib_video.callback.IVideoDownloadListCallBack
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class VideoDownloadListFragment : BaseChangeFragment() {

    /**
     * Returns -1, because the view comes from the binding inflated in onCreateView.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    companion object {
        /**
         * Only a non-blank id is stored, under the key "id". For a null or blank id the fragment
         * gets no arguments, so deviceId stays null and getVideoList shows the empty state without
         * querying.
         */
        fun getInstance(deviceId: String?): VideoDownloadListFragment {
            val fragment = VideoDownloadListFragment()
            if (!StringUtils.isBlank(deviceId)) {
                val bundle = Bundle()
                bundle.putString("id", deviceId)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private var binding: FragmentVideoDownloadListBinding? = null
    private var deviceId: String? = null
    private var userId: String? = null
    private var adapter: VideoDownloadListAdapter? = null

    override fun initViews() {
        if (arguments != null) {
            deviceId = arguments!!.getString("id")
        }
        val layoutManager = LinearLayoutManager(activity)
        binding!!.fragmentCruiseTemplateRecyclerview
                .layoutManager = layoutManager
        binding!!.fragmentCruiseTemplateRecyclerview
                .addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        binding!!.fragmentCruiseTemplateRecyclerview.itemAnimator = DefaultItemAnimator()

        adapter =
            VideoDownloadListAdapter(requireActivity(), object : IVideoDownloadListCallBack {
                override fun onItemClick(v: View?, position: Int) {
                }

                override fun onDelete(position: Int) {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.video_download_delete)
                        .setNegativeButton(R.string.cancel
                        ) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.commit
                        ) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            deleteVideo(position)
                        }.show()
                }

            })
        val headersDecor =
            StickyRecyclerHeadersDecoration(adapter)
        binding!!.fragmentCruiseTemplateRecyclerview
                .addItemDecoration(headersDecor)
        // onChanged fires on notifyDataSetChanged, as used by getVideoList, so the decoration's
        // cached headers are rebuilt after each full reload.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
        binding!!.fragmentCruiseTemplateRecyclerview.adapter = adapter
        val user = LoginUtils.getCachedUser()
        // With no cached user, user?.id is null and toString() turns it into the text "null",
        // which is then passed to the query as the user id.
        userId = user?.id.toString()
        getVideoList()
    }

    /**
     * 删除视频
     */
    private fun deleteVideo(position: Int) {
        // Rejects positions outside the adapter's current range, for example position 3 when
        // itemCount is 3.
        if (position < 0 || adapter == null || position >= adapter!!.itemCount) {
            return
        }
        // The item is read on the calling thread before the switch to io. The same position is
        // reused later to remove the row on the main thread.
        Flowable.just(adapter!!.getItem(position))
                .subscribeOn(Schedulers.io())
                .doOnNext { videoInfoCache: VideoInfoCache ->
                    FileUtils.deleteFile(videoInfoCache.path)
                    // Both the video file and its thumbnail are removed before the database row,
                    // and a failure in any step goes to the error callback.
                    FileUtils.deleteFile(videoInfoCache.picUrl)
                    DbService.getInstance(activity)
                        .deleteVideoInfoCache(videoInfoCache)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    try {
                        // Removes the row from the adapter's backing list, then notifies only that
                        // row so the others animate into place.
                        adapter!!.getList().removeAt(position)
                        adapter!!.notifyItemRemoved(position)
                        // Switches to the empty message once the last video is gone.
                        if (adapter!!.itemCount == 0) {
                            binding!!.fragmentCruiseTemplateStateview
                                    .showEmptyWithMsg(R.string.video_none_download)
                        }
                    } catch (e: Exception) {
                        // An exception from removing at the captured position is printed and
                        // swallowed, leaving the list as it is.
                        e.printStackTrace()
                    }
                }, { e: Throwable -> e.printStackTrace() })
    }

    override fun addEvents() {}
    /**
     * 获取视频列表
     */
    private fun getVideoList() {
        // Shows the loading state before the background query starts.
        if (binding != null && binding!!.fragmentCruiseTemplateStateview != null) binding!!
            .fragmentCruiseTemplateStateview
            .showLoading()
        Flowable.create(FlowableOnSubscribe<List<VideoInfoCache>> { emitter ->
            var list: List<VideoInfoCache> = ArrayList()
            // A blank device id skips the query, so an empty list is emitted.
            if (!StringUtils.isBlank(deviceId)) {
                list = DbService.getInstance(activity)
                    .findVideoInfoCacheByMore(userId, deviceId, 0)
            }
            // Emits a single list, never null: an empty result becomes a fresh ArrayList.
            emitter.onNext(if (ListUtils.isEmpty(list)) ArrayList() else list)
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map { videos: List<VideoInfoCache?> ->
                for (i in videos.indices) {
                    // A video whose thumbnail path is set but whose file is missing gets a
                    // thumbnail regenerated from its video file and saved at that path. Each item
                    // has its own try, so one failure doesn't stop the rest.
                    val path = videos[i]!!.picUrl
                    if (!StringUtils.isBlank(path) && !File(path).exists()) {
                        try {
                            StorageUtils.saveBitmap(
                                path,
                                VideoUtils.getVideoThumbnail(videos[i]!!.path)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The list passes through unchanged; the map only repairs thumbnails on disk.
                videos
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ videos: List<VideoInfoCache?>? ->
                try {
                    // An empty result shows the message and returns, so the adapter keeps whatever
                    // it held before.
                    if (ListUtils.isEmpty(videos)) {
                        binding!!
                                .fragmentCruiseTemplateStateview
                                .showEmptyWithMsg(R.string.video_none_download)
                        return@subscribe
                    }
                    binding!!
                            .fragmentCruiseTemplateStateview.showContent()
                    if (adapter != null) {
                        // Replaces the adapter's data with the new list, then redraws everything.
                        adapter!!.setList(videos)
                        adapter!!.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { e: Throwable -> e.printStackTrace() })
    }

    override fun onRealPause() {}

    override fun onRealResume() {}

    override fun handlerMessage(msg: Message) {}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // rootView is reused when the view is recreated, so the binding is inflated only on the
        // first call and keeps pointing at that first view.
        if (rootView == null) {
            binding = FragmentVideoDownloadListBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }
        return rootView
    }
}
