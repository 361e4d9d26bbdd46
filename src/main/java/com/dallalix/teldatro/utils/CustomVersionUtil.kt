package com.dallalix.teldatro.utils

import com.teldatro.api.data.AppDataAttach
import com.teldatro.utils.VersionUtil

/**
 * Which customised build of the app this is (the main product or one of the customers' versions),
 * read from the package name through VersionUtil.
 */
object CustomVersionUtil {

    private fun version(): VersionUtil = VersionUtil.getInstance(AppDataAttach.getApplicationContext())

    /** The main product (not a customer's version). */
    @JvmStatic
    fun isMainVersion(): Boolean = version().isTeldaTro

    @JvmStatic
    fun isHengKangVersion(): Boolean = version().isHengKang

    @JvmStatic
    fun isYinManVersion(): Boolean = version().isYm()

    @JvmStatic
    fun isOpretail(): Boolean = version().isOpretail

    @JvmStatic
    fun isTaiji(): Boolean = version().isTaiJi

    /**
     * Whether the HengKang version keeps a home tag of this type. Its list of kept functions is not
     * part of these sources, so every tag type is kept.
     */
    @JvmStatic
    fun isHengkangNeedFunction(tagType: Int): Boolean = true

    /**
     * Whether the HengKang version leaves this manage module out. Its list of left-out modules is not
     * part of these sources, so none is left out.
     */
    @JvmStatic
    fun filterHengKangManageModule(id: Int): Boolean = false
}
