/*
 * Supplies fixed sample data: four outlet names, a three-step check list built from CheckStep and
 * SubStep, and an initially empty task history.
 */
package com.teldatro.libaicheck.model

object MockData {
    /**
     * Outlet names only; no store ids accompany them.
     */
    val outlets = listOf(
        "东直门旗舰店",
        "朝阳大悦城店",
        "王府井精品店",
        "中关村科技店"
    )

    /**
     * Builds fresh objects on every call, so flipping isCompleted or isConfirmed on one result
     * leaves later calls unchanged. Sub-step ids are the step id times 100 plus position, e.g.
     * step 2 gives 201 and 202. Only step 1 is marked important and disallows skipping.
     */
    fun getMockSteps(): List<CheckStep> = listOf(
        CheckStep(
            id = 1,
            name = "检查门及附属部件",
            isImportant = true,
            allowSkip = false,
            precautionText = "请勿打扰牌是否缺失，如有缺失需立刻补充。门及附属部件出现问题需提报易维修进行修复。",
            precautionImages = listOf(
                "https://images.unsplash.com/photo-1590490360182-c33d57733427?w=300",
                "https://images.unsplash.com/photo-1566665797739-1674de7a421a?w=300"
            ),
            subSteps = listOf(
                SubStep(101, "由上至下环视门及门框，要求无积灰、污迹、脚印", isImportant = true, isConfirmed = false),
                SubStep(102, "检查门内外把手要求转动灵活且活动正常，如有问题需提报易维修", isImportant = false, isConfirmed = false),
                SubStep(103, "检查猫眼，无松动，无异物堵塞，猫眼盖处关闭状态", isImportant = false, isConfirmed = false),
                SubStep(104, "检查锁扣铰链确认完好", isImportant = true, isConfirmed = false),
                SubStep(105, "检查锁舌、锁眼无积灰，锁舌正常，反锁、报警功能正常", isImportant = false, isConfirmed = false),
                SubStep(106, "检查消防牌、入住指南、提示牌完好，无积灰", isImportant = false, isConfirmed = false),
                SubStep(107, "检查请勿打扰牌，完好，无污迹", isImportant = true, isConfirmed = false)
            )
        ),
        CheckStep(
            id = 2,
            name = "检查穿衣镜",
            isImportant = false,
            allowSkip = true,
            precautionText = "如发现镜面有破裂或损坏需即可报修。",
            subSteps = listOf(
                SubStep(201, "检查镜面表面，要求无污迹、手印、异物", isImportant = false, isConfirmed = false),
                SubStep(202, "检查镜框要求无积灰、污迹", isImportant = false, isConfirmed = false)
            )
        ),
        CheckStep(
            id = 3,
            name = "检查挂衣架",
            isImportant = false,
            allowSkip = true,
            precautionText = "发现缺少需补齐，发现损坏需更换。",
            subSteps = listOf(
                SubStep(301, "环视挂衣架，完好，无积灰、污迹", isImportant = false, isConfirmed = false),
                SubStep(302, "检查衣架，数量符合品牌要求，摆放整齐，无损坏", isImportant = false, isConfirmed = false)
            )
        )
    )
    
    /**
     * Starts empty; the read-only List type hides the mutable list behind it, so nothing can be
     * added through this property without a cast.
     */
    val historyTasks: List<InspectionTask> = mutableListOf()
}
