/*
 * Maps codes 0 to 12 to hex colour strings, and getColor returns the colour whose code matches.
 */
package com.teldatro.enums

import java.util.Random
import kotlin.jvm.JvmStatic

enum class ColorEnum(var code: Int,var color:String) {
    BACKGROUND_0(0,"#48dc6c"),
    BACKGROUND_1(1,"#6b72e7"),
    BACKGROUND_2(2,"#0192ff"),
    BACKGROUND_3(3,"#2dbae7"),
    BACKGROUND_4(4,"#61d2fe"),
    BACKGROUND_5(5,"#fe4a65"),
    BACKGROUND_6(6,"#ff5534"),
    BACKGROUND_7(7,"#ffa500"),
    BACKGROUND_8(8,"#fed201"),
    BACKGROUND_9(9,"#bb59ff"),
    BACKGROUND_10(10,"#FFFF9900"),
    BACKGROUND_11(11,"#04babe"),
    BACKGROUND_12(12,"#a9c411");

    companion object {
        // 未匹配的code随机取一个颜色
        @JvmStatic
        fun  getColor(code: Int): String {
            for (e in ColorEnum.values()) {
                if (e.code == code) {
                    return e.color
                }
            }
            // An unmatched code retries with a random value from 0 to 9, which always matches, so
            // the fallback only yields BACKGROUND_0 to BACKGROUND_9 and never 10 to 12.
            return ColorEnum.getColor(Random().nextInt(10))
        }
    }
}
