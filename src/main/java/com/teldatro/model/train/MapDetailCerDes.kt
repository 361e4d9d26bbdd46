/*
 * Pairs a certificate name with its description, one entry of
 * MapDetailBean.trainingJobCertifications.
 */
package com.teldatro.model.train

data class MapDetailCerDes(

        /**
         * 证书名称
         */
        var certificationName: String,
        /**
         * 认证描述
         */
        var description: String,
)
