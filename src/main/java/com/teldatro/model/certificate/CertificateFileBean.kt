/*
 * Holder pairing a file's address with its file name, without Serializable.
 */
package com.teldatro.model.certificate

data class CertificateFileBean(
    // 地址
    var url: String,
    // 文件名
    var name: String
)
