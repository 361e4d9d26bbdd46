package com.teldatro.model.cruise

/**
 * States are plain Int constants, so the compiler accepts any Int.
 */
object CruiseState {

    /**
     * 不符合
     */
    const val UNFIT = -1

    /**
     * 异常
     */
    const val ERROR = 0  //异常

    /**
     * 符合
     */
    const val OK = 1  //正常

    /**
     * 未选择
     */
    const val UNSELECT = 2  //未选择
}
