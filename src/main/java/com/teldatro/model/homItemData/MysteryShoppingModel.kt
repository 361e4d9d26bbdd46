package com.teldatro.model.homItemData

/**
 * @ClassName : MysteryShoppingModel
 * @Description : 神秘顾客模型
 */
data class MysteryShoppingModel(
            var mysteryShoppingInfo1: MysteryShoppingInfo1 = MysteryShoppingInfo1()
)
