package com.teldatro.model.im

/*
获取配置的引导词
 */
data class HelloModel(
    var hello: List<String>
)
