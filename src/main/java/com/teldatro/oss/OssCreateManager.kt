/*
 * Builds and holds one shared OSS upload service, choosing either a native OSS client or
 * OssService from a version check. initOss must run before ossService is read, since reading the
 * lateinit field earlier throws.
 */
package com.teldatro.oss

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class OssCreateManager private constructor() {

    val isAvailable = true

    lateinit var ossService: IOssService


    companion object {
        /**
         * Created lazily under a lock, so concurrent first calls to getInstance share one
         * instance.
         */
        private val sInstance: OssCreateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OssCreateManager() }

        @JvmStatic
        fun getInstance(): OssCreateManager = sInstance
    }

    fun initOss(context: Context) {
        val mVersionUtil = VersionUtil.getInstance(context)
        // A null VersionUtil also falls through to the OssService branch.
        if (mVersionUtil != null && mVersionUtil.isOpretail) {
            ossService = initOSSService(OssConfig.endpoint_international, OssConfig.bucket, context)
        }else{
            ossService = OssService()
        }
    }


    fun initOSSService(endpoint: String, bucket: String, context: Context): OssNativeService {
        val ossServer = NewAddressUtils.getNewServerUrl(2)
        // If ossServer is blank, the mapped STSSERVER is used. Otherwise the policy path is
        // appended straight to ossServer with no separator added.
        val stsServer =
            if (StringUtils.isBlank(ossServer)) DataManager.toBackend(OssConfig.STSSERVER) else ossServer + "common/getStsPolicy"
        val stsProvider: OSSCredentialProvider = OSSCustomCredentialsProvider(stsServer)
        val conf = ClientConfiguration()
        // Both timeouts are 15 seconds, with up to 20 concurrent requests and 2 retries on error.
        conf.setConnectionTimeout(15 * 1000)
        conf.setSocketTimeout(15 * 1000)
        conf.setMaxConcurrentRequest(20)
        conf.setMaxErrorRetry(2)
        val oss: OSS =
            OSSClient(AppDataAttach.getApplicationContext(), endpoint, stsProvider, conf)
        return OssNativeService(oss, bucket, context)
    }

}
