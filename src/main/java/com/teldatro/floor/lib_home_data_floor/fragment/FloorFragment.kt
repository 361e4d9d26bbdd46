/*
 * Builds a vertical stack of dashboard panels inside a pull-to-refresh layout from a list of board
 * tags. setItemList stores the tags and calls bindItemView, which clears the container, may add
 * one top board (its layout chosen by whether the app language is CJK), then adds one panel for
 * each type-0 tag in sort order, with the panel class picked by tagName. A pull-down gesture calls
 * updateData, which asks each child that implements IHomeV2Action to fetch its network data. Every
 * view access goes through the nullable binding, so calls made before onCreateView or after
 * onDestroyView change no views.
 */
package com.teldatro.floor.lib_home_data_floor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.teldatro.api.data.AppDataAttach
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemDeviceOverView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemDocumentStatisticsView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemFranchiseeView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemLearnOverView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemLoginStatisticsView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemOAView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemOperatingIndexView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemPassengerFlowView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemStoreDataView
import com.teldatro.floor.lib_home_data_floor.homeV2View.HomeItemStoreInspectionView
import com.teldatro.floor.lib_home_data_floor.homeV2View.IHomeV2Action
import com.teldatro.floor.lib_home_data_floor.homeV2View.MysteryShoppingOverView
import com.teldatro.floor.lib_home_data_floor.view.ViewDataBoardTop
import com.teldatro.floor.lib_home_data_floor.view.ViewDataBoardTop2
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.FragmentFloorBinding
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.LanguageUtils
import com.scwang.smart.refresh.header.ClassicsHeader

class FloorFragment : Fragment() {
    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so the fragment holds no
     * views after they are destroyed; every later use goes through binding?.
     */
    private var binding: FragmentFloorBinding? = null
    /**
     * Starts empty, so bindItemView run before setItemList only clears the container and adds
     * nothing.
     */
    private var boardTagList: List<BoardTagEntity> = mutableListOf()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFloorBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding?.root!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These header texts are shared static fields, so assigning them before the header is
        // built at the apply block gives it the localized strings, and they also apply to any
        // ClassicsHeader created later in the app.
        ClassicsHeader.REFRESH_HEADER_PULLING = resources.getString(R.string.home_data_head)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = resources.getString(R.string.header_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = resources.getString(R.string.header_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = resources.getString(R.string.home_data_head_3)
        // Together with the next two lines this leaves only the pull-down refresh gesture:
        // load-more is off and pure scroll mode is off.
        binding?.smartRefreshLayout?.setEnableRefresh(true)
        binding?.smartRefreshLayout?.setEnableLoadMore(false)
        binding?.smartRefreshLayout?.setEnablePureScrollMode(false)
        binding?.smartRefreshLayout?.apply {
            val classicsHeader = ClassicsHeader(requireActivity())
            classicsHeader.setAccentColor(ContextCompat.getColor(requireActivity(), R.color.color_4d4d4d))
            // A transparent primary color lets the page background show behind the header while it
            // is pulled.
            classicsHeader.setPrimaryColor(ContextCompat.getColor(requireActivity(), R.color.transparent))
            classicsHeader.setArrowDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ico_datadecline))
            classicsHeader.setTextSizeTitle(12f)
            classicsHeader.setTextSizeTime(12f)
            classicsHeader.setDrawableSize(16f)
            classicsHeader.setDrawableProgressSize(16f)
            setRefreshHeader(classicsHeader)
        }
        // The content is moved down along with the header while it is pulled.
        binding?.smartRefreshLayout?.setEnableHeaderTranslationContent(true)
        binding?.smartRefreshLayout?.setOnRefreshListener {
            updateData()
            // The indicator is closed 800 ms after updateData returns, without waiting for any
            // panel's network fetch to finish or fail.
            it.finishRefresh(800)
        }
        // Builds the panels from whatever list is stored now, so a list given through setItemList
        // before the view existed shows up here.
        bindItemView()
    }

    /**
     * Rebuilds the container from boardTagList each time it is called; it clears the old children
     * first, so repeated calls replace panels instead of appending copies.
     */
    private fun bindItemView() {
        binding?.llFloorMinusOne?.removeAllViews()
        // A tag of type 1 adds the top board; tags of type 0 are the floors below it
        val topBoardTag = boardTagList.find {
            it.type == 1
        }
        // find returns only the first type-1 tag, so at most one top board is added even when
        // several tags have type 1.
        topBoardTag?.let { it ->
            if (LanguageUtils.isCJK(AppDataAttach.getApplicationContext())) {
                binding?.llFloorMinusOne?.let {
                    val view =
                        ViewDataBoardTop(requireActivity()).apply {
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // Removes the background of the board's inner root layout so it blends
                            // into the floor container.
                            findViewById<LinearLayout>(R.id.ll_deviceinfo_root).background = null
                            // Passes the first type-1 tag, the same one found above, to the board
                            // so it can pick what to show.
                            updateDataType(
                                boardTagList.find { bc ->
                                    bc.type == 1
                                }
                                    ?: BoardTagEntity().apply {
                                        tagName = "LOGIN_STATISTICS_HOME_1"
                                    }
                            )
                        }
                    it.addView(view)
                }


            } else {
                binding?.llFloorMinusOne?.let {
                    val view =
                        ViewDataBoardTop2(requireActivity()).apply {
                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            findViewById<LinearLayout>(R.id.ll_deviceinfo_root).background = null
                            updateDataType(
                                boardTagList.find { bc ->
                                    bc.type == 1
                                }
                                    ?: BoardTagEntity().apply {
                                        tagName = "LOGIN_STATISTICS_HOME_1"
                                    }
                            )
                        }
                    it.addView(view)
                }
            }
        }
        // Type-0 tags are sorted by sort before they are added, so their order on screen follows
        // sort and not list order; for example sorts 3, 1, 2 are added as 1, 2, 3. Kotlin's
        // sortedBy is stable, so tags with equal sort keep their list order.
        boardTagList
            .filter {
                it.type == 0
            }
            .sortedBy {
                it.sort
            }
            .forEach {
                // Each panel gets its child tags in sort order; when a tag has no children, null
                // is passed to the panel constructor.
                val boardChildren = it.children?.sortedBy { it.sort }?.toMutableList();
                // The when has no else branch, so a tagName that matches no constant, including
                // _REPORT_, adds no panel. A tagName that appears twice adds two panels.
                when (it.tagName) {
                    DOCUMENT_STATISTICS -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemDocumentStatisticsView(boardChildren, requireActivity()).apply {
                                // Every panel fills the container's width and wraps its height, so
                                // panels stack down the page in the order of the loop.
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    OA_TASK -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemOAView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    STUDY_OVERVIEW -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemLearnOverView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    LOGIN_STATISTICS -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemLoginStatisticsView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    BUSINESS_INDICATORS -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemOperatingIndexView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    CHECK_OVERVIEW -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemStoreInspectionView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    FOLW_OVERVIEW -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemPassengerFlowView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    DEVICE_OVERVIEW -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemDeviceOverView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    BIRD_SCOUT -> {
                        binding?.llFloorMinusOne?.run {
                            val view = MysteryShoppingOverView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    FRANCHISEE -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemFranchiseeView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }

                    STORE_DATA -> {
                        binding?.llFloorMinusOne?.run {
                            val view = HomeItemStoreDataView(boardChildren, requireActivity()).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            addView(view)
                        }
                    }
                }
            }
    }

    /**
     * The tagName values that bindItemView matches to panel classes; _REPORT_ is declared but has
     * no branch there.
     */
    companion object {
        const val CHECK_OVERVIEW = "CHECK_OVERVIEW"
        const val FOLW_OVERVIEW = "FOLW_OVERVIEW"
        const val DEVICE_OVERVIEW = "DEVICE_OVERVIEW"
        const val OA_TASK = "OA_TASK"
        const val _REPORT_ = "_REPORT_"
        const val BIRD_SCOUT = "BIRD_SCOUT"
        const val FRANCHISEE = "FRANCHISEE"
        const val STORE_DATA = "STORE_DATA"
        const val STUDY_OVERVIEW = "STUDY_OVERVIEW"
        const val LOGIN_STATISTICS = "LOGIN_STATISTICS"
        const val DOCUMENT_STATISTICS = "DOCUMENT_STATISTICS"
        const val BUSINESS_INDICATORS = "BUSINESS_INDICATORS"
    }

    /**
     * Stores the given list and rebuilds at once. If the view does not exist yet, the rebuild
     * changes nothing, and the panels appear when onViewCreated calls bindItemView.
     */
    fun setItemList(boardTagList: List<BoardTagEntity>) {
        this.boardTagList = boardTagList
        bindItemView()
    }

    /**
     * Also runs on each pull-to-refresh. Children that do not implement IHomeV2Action are skipped,
     * and nothing happens when the view is not created.
     */
    fun updateData() {
        binding?.llFloorMinusOne?.let {
            for (mutableView in it.children) {
                // Matches IHomeV2Action with any type argument, because only getNetData is called
                // here.
                if (mutableView is IHomeV2Action<*>) {
                    mutableView.getNetData()
                }

            }
        }
    }
}
