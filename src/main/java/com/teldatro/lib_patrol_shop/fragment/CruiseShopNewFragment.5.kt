package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.extensions.observeUIEventWithCommonHandling
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.socks.library.KLog
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {
    val TAG = javaClass.simpleName

    private fun setupUIEventObserver() {
        KLog.i(TAG, "setupUIEventObserver 被调用")
        // 订阅一次性事件（使用公共处理）
        observeUIEventWithCommonHandling(
            flow = mCruiseViewModel.uiEvent,
            false,
            false,
            false,
            onSuccess = { success ->
                // ✅ 生成事件唯一标识，确保同一事件只处理一次
                val eventId = "${success.type}_${success.data?.hashCode() ?: 0}"

                // ✅ 使用事件标识检查是否已处理，避免重复处理同一事件
                if (eventId in processedEventIds) {
                    // The id is the type plus the data's hashCode, with 0 for null data. So a
                    // later event with the same type and equal data, for example a repeat of type
                    // X with null data giving "X_0", is skipped.
                    KLog.w(TAG, "事件已处理，跳过: $eventId")
                    // This returns from the onSuccess lambda only, not from setupUIEventObserver.
                    return@observeUIEventWithCommonHandling
                }

                // ✅ 添加到已处理集合
                processedEventIds.add(eventId)

                // ✅ 限制集合大小，超出时移除最早的事件ID
                if (processedEventIds.size > MAX_PROCESSED_EVENTS) {
                    // Drops whichever id the set's iterator yields first. This is the oldest id
                    // only if the set keeps insertion order. One removal per add keeps the size at
                    // MAX_PROCESSED_EVENTS.
                    val iterator = processedEventIds.iterator()
                    iterator.next()
                    iterator.remove()
                }

                KLog.i(TAG, "setupUIEventObserver onSuccess 被调用: ${success.type}, eventId=$eventId")
                handleUIEventSuccess(success)
            },
            onError = { error ->
                KLog.e(TAG, "setupUIEventObserver onError 被调用: ${error.type}, error=${error.error}")
                handleUIEventError(error)
            }
        )
        KLog.i(TAG, "setupUIEventObserver 注册完成")

        // ✅ 订阅 RecyclerView UI 更新触发器
        lifecycleScope.launch {
            mCruiseViewModel.recyclerViewUpdateTrigger.collect { trigger ->
                updateRecyclerView(trigger)
            }
        }

        // ✅ 订阅父分类列表更新事件
        viewLifecycleOwner.lifecycleScope.launch {
            // This scope is cancelled when the fragment's view is destroyed. If
            // parentListUpdateEvent is null, nothing is collected and the coroutine ends.
            mCruiseViewModel.parentListUpdateEvent?.collect { event ->
                updateParentList(event)
            }
        }

        // ✅ 订阅二级分类列表更新事件
        lifecycleScope.launch {
            mCruiseViewModel.secondListUpdateEvent.collect { event ->
                updateSecondList(event)
            }
        }

        // ✅ 订阅 UI 状态变化
        lifecycleScope.launch {
            // drop(1) discards the first value each of these flows emits to its collector. Only
            // later values reach the update methods.
            mCruiseViewModel.uiState
                .drop(1) // 跳过初始值
                .collect { state ->
                    updateUIState(state)
                }
        }

        // ✅ 订阅任务状态变化
        lifecycleScope.launch {
            mCruiseViewModel.taskState
                .drop(1) // 跳过初始值
                .collect { state ->
                    updateTaskState(state)
                }
        }

        // ✅ 订阅统计数据变化
        lifecycleScope.launch {
            mCruiseViewModel.statistics
                .drop(1) // 跳过初始值
                .collect { stats ->
                    updateStatistics(stats)
                }
        }

        // ✅ 订阅巡店方案信息变化
        lifecycleScope.launch {
            mCruiseViewModel.planInfo
                .drop(1) // 跳过初始值
                .collect { info ->
                    updatePlanInfo(info)
                }
        }

        // ✅ 订阅位置追踪数据变化
        lifecycleScope.launch {
            mCruiseViewModel.coordinateInfo
                .drop(1) // 跳过初始值
                .collect { coordinate ->
                    updateCoordinateInfo(coordinate)
                }
        }

        // ✅ 订阅指定门店位置数据变化
        lifecycleScope.launch {
            // The emitted location is not read. as? makes this a no-op under any other host
            // activity. requireActivity throws if the fragment is detached.
            mCruiseViewModel.locationInfo
                .drop(1) // 跳过初始值
                .collect { location ->
                    // 更新指定门店位置，通知Activity刷新标记
                    (requireActivity() as? CruiseShopActivityNew)?.setPointLatAndLng()
                }
        }

        // ✅ 订阅选中项变化
        lifecycleScope.launch {
            mCruiseViewModel.checkItems
                .drop(1) // 跳过初始值
                .collect { items ->
                    updateCheckItems(items)
                }
        }

        // ✅ 订阅门店、区域信息变化
        lifecycleScope.launch {
            mCruiseViewModel.shopInfo
                .drop(1) // 跳过初始值
                .collect { info ->
                    updateShopInfo(info)
                }
        }
        // The launches above do not block, so this runs before any collector receives a value.
        initDetailListener()
    }

}
