/*
 * Fetches temporary OSS credentials from an auth server over HTTP and turns them into an
 * OSSFederationToken for the OSS SDK. getFederationToken reads the response body as UTF-8 from
 * whatever mAuthServerUrl holds at call time. It passes the text through mDecoder when one is set
 * and parses it with fastjson as BaseResponse<BaseResponseEntity<OssAuthData>>. It returns a token
 * only when the result field is "ok" and credentials are present; otherwise it returns null. Both
 * fields can be changed through setters, and each later fetch uses the current values.
 */
package com.teldatro.oss;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.teldatro.model.oss.BaseResponse;
import com.teldatro.model.oss.BaseResponseEntity;
import com.teldatro.model.oss.OssAuthData;
import com.teldatro.model.oss.OssCredentials;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 自定义STS授权
 */
public class OSSCustomCredentialsProvider extends OSSFederationCredentialProvider {

    /**
     * Read on every getFederationToken call, so setAuthServerUrl affects the next fetch, not one
     * already running.
     */
    private String mAuthServerUrl;

    /**
     * Optional; when null the raw response text is parsed as is.
     */
    private OSSAuthCredentialsProvider.AuthDecoder mDecoder;


    public OSSCustomCredentialsProvider(String authServerUrl) {

        super();
        this.mAuthServerUrl = authServerUrl;
    }

    public void setAuthServerUrl(String mAuthServerUrl) {
        this.mAuthServerUrl = mAuthServerUrl;
    }

    public void setDecoder(OSSAuthCredentialsProvider.AuthDecoder mDecoder) {
        this.mDecoder = mDecoder;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            // A null or malformed URL throws here, and the catch at the bottom rethrows it as
            // ClientException.
            URL stsUrl = new URL(mAuthServerUrl);
            HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
            // Only the connect timeout is set: 10 * 1000 = 10000 ms, that is 10 seconds.
            conn.setConnectTimeout(10 * 1000);
            InputStream input = conn.getInputStream();
            String jsonText = IOUtils.readStreamAsString(input, "utf-8");

            // 解码接口返回的信息
            if (mDecoder != null) {
                // The decoder must return JSON in the BaseResponse shape, because its output
                // replaces the raw text before parsing.
                jsonText = mDecoder.decode(jsonText);
            }

            BaseResponse<BaseResponseEntity<OssAuthData>> baseResponse = JSON.parseObject(jsonText, new com
                    .alibaba.fastjson.TypeReference<BaseResponse<BaseResponseEntity<OssAuthData>>>() {
            });

            if (baseResponse != null) {

                String result = baseResponse.getResult();

                // The check is case-sensitive here, so "OK" yields null, while Result.isSucceed
                // would accept it.
                if (!"ok".equals(result)) {
                    return null;
                }
            } else {
                return null;
            }

            BaseResponseEntity<OssAuthData> ossAuthDataBaseResponseEntity = baseResponse.getData();

            // If the outer data is absent, this call throws NullPointerException, which the catch
            // turns into ClientException instead of returning null.
            OssAuthData ossAuthData = ossAuthDataBaseResponseEntity.getData();

            if (ossAuthData != null) {
                OssCredentials ossCredentials = ossAuthData.getCredentials();

                if (ossCredentials != null) {
                    String accessKeyId = ossCredentials.getAccessKeyId();
                    String accessKeySecret = ossCredentials.getAccessKeySecret();
                    String securityToken = ossCredentials.getSecurityToken();
                    String expiration = ossCredentials.getExpiration();
                    // The four strings are passed unchanged, including the expiration text, so its
                    // format is whatever the server sent.
                    return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            // Every failure, including I/O, decoder and JSON errors, reaches the caller as
            // ClientException wrapping the cause.
            throw new ClientException(e);
        }
    }
}
