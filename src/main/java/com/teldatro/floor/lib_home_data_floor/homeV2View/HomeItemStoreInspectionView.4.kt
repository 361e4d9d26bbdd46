package com.teldatro.floor.lib_home_data_floor.homeV2View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_home_data_floor.databinding.HomeItemStoreInspectionBinding
import com.teldatro.model.homItemData.StoreInspectionInfo
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Store inspection card. Network data loading starts the loading animation, runs the seven
// loading steps on the main thread, waits for all of them on an IO thread and then applies the result.
class HomeItemStoreInspectionView : IHomeV2Action<StoreInspectionInfo> {

    private lateinit var binding: HomeItemStoreInspectionBinding

    override fun getNetData() {

        binding.root.post(Runnable { startLoading(binding.ivLoadingAnim, binding.ivStoreInspectionIcon) })

        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {

            // One shared result object that all seven steps fill in and loadStep8 reads after the
            // wait.
            val storeInspectionInfo = StoreInspectionInfo()

            // 每个加载任务完成后计数减一
            val countDownLatch = CountDownLatch(7) // 7个异步加载任务

            // 加载数据1
            withContext(Dispatchers.Main) {
                // The steps run one after another on the main thread and each gets the latch.
                loadStep1(storeInspectionInfo, countDownLatch)
            }

            // 加载数据2
            withContext(Dispatchers.Main) {
                loadStep2(storeInspectionInfo, countDownLatch)
            }

            // 加载数据3
            withContext(Dispatchers.Main) {
                loadStep3(storeInspectionInfo, countDownLatch)
            }

            // 加载数据4
            withContext(Dispatchers.Main) {
                loadStep4(storeInspectionInfo, countDownLatch)
            }

            // 加载数据5
            withContext(Dispatchers.Main) {
                loadStep5(storeInspectionInfo, countDownLatch)
            }

            // 加载数据6
            withContext(Dispatchers.Main) {
                loadStep6(storeInspectionInfo, countDownLatch)
            }

            // 加载数据7
            withContext(Dispatchers.Main) {
                loadStep7(storeInspectionInfo, countDownLatch)
            }

            // Blocks this IO thread, not the main thread, until all seven steps count down. Each
            // step must count down exactly once, or this never returns.
            countDownLatch.await() // 等待异步加载完毕

            // 加载完毕，刷新UI
            withContext(Dispatchers.Main) {
                // Runs only after the latch reaches zero, so every step has reported.
                loadStep8(storeInspectionInfo)
            }
        }
    }

}
