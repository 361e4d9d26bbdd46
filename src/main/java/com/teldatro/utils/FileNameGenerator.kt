/*
 * Strategy contract: implementations map a given file name to another name.
 */
package com.teldatro.utils

/**
 * 文件名生成策略类
 */
interface FileNameGenerator {
    fun generate(fileName: String): String
}
