/*
 * Holds object-storage settings as static fields: endpoints, bucket, the policy server, file base
 * URLs, and int codes for upload file kinds and transfer results. The endpoint, bucket and
 * base-URL fields are not final, so code elsewhere can reassign them at runtime; the rest are
 * constants.
 */
package com.teldatro.config;

public class OssConfig {

    /***************
     * OSS相关key配置
     **************/
    //endpoint一般为"http://oss-cn-hangzhou.aliyuncs.com"
    public static  String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
    //endpoint_international：OSS国际化的endpoint地址
    public static String endpoint_international = "http://oss-accelerate.aliyuncs.com";
    //bucket填入自己的bucket
    public static  String bucket = "teldatro";
    //STSSERVER即为自己鉴权服务器
    public static final String STSSERVER = "http://203.0.113.10:8089/shopweb-support/common/getStsPolicy";
    public static final String callbackAddress = "http://oss-demo.aliyuncs.com:23450";
    //OSS访问地址
    public static String OSSSERVER = "http://files.oss-hangzhou.example/";
    //上传文件的绝对路径或者相对路径
    public static final String uploadFilePath = "";
    //上传object名称
    public static final String uploadObject = "上传object名称";
    //下载object名称
    public static final String downloadObject = "下载object名称";
    //OSS国际化的服务BASEURL
    public static String OSSSERVER_INTERNATIONAL = "http://files.oss-accelerate.example/";

    /***************
     * OSS上传文件类型
     **************/
    public static final int OSS_IMAGE = 0; // 普通图片
    /**
     * Together with OSS_IMAGE, the upload kinds run from 0 to 6 with no repeats, so each int names
     * exactly one kind of upload.
     */
    public static final int OSS_THUMB = 1; // 缩略图
    public static final int OSS_GIF = 2; // 表情图片
    public static final int OSS_VIDEO = 3; // 视频
    public static final int OSS_ATTACHMENT = 4; // 附件
    public static final int OSS_VOICE = 5; // 语音
    public static final int OSS_ICON = 6; // 企业头像

    /**
     * Download codes 1–2 and upload codes 3–6 do not overlap, so a single int tells which of the
     * six outcomes it reports.
     */
    public static final int DOWNLOAD_SUC = 1;
    public static final int DOWNLOAD_Fail = 2;

    public static final int UPLOAD_SUC = 3;
    public static final int UPLOAD_FAIL = 4;
    public static final int UPLOAD_PROGRESS = 5;
    public static final int UPLOAD_INIT_FAIL = 6;

}
