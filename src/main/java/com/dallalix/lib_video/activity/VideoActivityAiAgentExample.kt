/*
 * Declares five top-level functions with empty bodies; calling any of them does nothing.
 */
package com.dallalix.lib_video.activity

// ==================== 使用示例 ====================

fun videoActivityExample1(){
}

fun videoActivityExample2(){
}

fun videoActivityExample3(){
}

fun videoActivityExample4(){
}

fun videoActivityExample5(){
}
