/*
 * Models one image or video as a bundle of network url, local path, thumbnail urls, size,
 * duration, tags and record ids, built by a constructor from a raw url or from one of several
 * attachment and record beans. The type field tells images from videos with the IMAGE and VIDEO
 * codes. getValidateUrl picks urlNative over url, and isValidate builds on it; getLocalFileName
 * derives a file name from path or url plus id. equals matches two items by their tag strings
 * alone.
 */
package com.teldatro.model.handover;

import android.graphics.PointF;
import android.text.TextUtils;

import com.teldatro.model.aiproblem.DialogAttachListBean;
import com.teldatro.model.calendar.TaskAttach;
import com.teldatro.model.calendar.TaskTempGalleryModel;
import com.teldatro.model.crmworkorder.OrderAttachmentBean;
import com.teldatro.model.problem.AiProblemLog;
import com.teldatro.model.ungroup.PictureInfo;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.model.workgroup.AttachBean;
import com.teldatro.utils.MimeUtils;
import com.teldatro.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class PicBo implements Serializable {

    private String  id;
    private String  url;           //网络的url
    private String  thumbUrl;      //缩略图的地址
    private int     width;
    private int     height;
    private String  path;          //本地sdcard 图片地址
    private long    tTime;         //视频时长
    private String  thumbUrl1;     //gif地址
    /**
     * Usually IMAGE or VIDEO, but it can be null through setType or the AttachBean constructor, so
     * unboxing getType needs a null check.
     */
    private Integer type         = IMAGE; // 默认给图片
    private boolean fromNet      = false; //是否来自网络
    private boolean hasMark      = false; // 是否有水印
    private String  shopName;
    private AiProblemLog log;
    /**
     * Filled from the shop id by the ShakeCheckEntity constructor.
     */
    private int depId;
    private String deviceId;

    /**
     * 是否已加水印添加到默认相册
     */
    private boolean    hasAddWaterMarkByTakePhoto;

    private boolean    isFinish;
    private String title;//标题
    private String snapshotsTime;//电子抽查文件snapshotsTime 字段
    public void setLog(AiProblemLog log) {
        this.log = log;
    }

    public AiProblemLog getLog() {
        return log;
    }

    public String getUrlNative() {
        return urlNative;
    }

    public void setUrlNative(String urlNative) {
        this.urlNative = urlNative;
    }

    /**
     * When non-empty, getValidateUrl returns this instead of url.
     */
    private String urlNative;

    /**
     * Type codes stored in type; the constructors pick one of these, except the AttachBean one,
     * which may leave null.
     */
    public static final int IMAGE = 90;
    public static final int VIDEO = 99;
    /**
     * Width and height set by the url-and-type constructors.
     */
    public static final int DEFAULT_SIZE = 200;

    /**
     * Boxed, so it may be null; getIsOrigin turns null into 0.
     */
    private Integer isOrigin = 0;  //是否是原图
    private String fileName; // 图片的名称

    private String pictureId;

    /**
     * Key used by equals; a blank tag makes this item equal to nothing.
     */
    private String tag;
    private List<PointF> pointFS;

    private int aIRecognitionResult;
    private String recognitionArea;
    private String tag2;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String  getSnapshotsTime() {
        return snapshotsTime;
    }

    public void setSnapshotsTime(String snapshotsTime) {
        this.snapshotsTime = snapshotsTime;
    }

    /**
     * Falls back to url, which may itself be null or empty.
     */
    public String getValidateUrl(){
        return !TextUtils.isEmpty(urlNative) ? urlNative : url;
    }
    // 是否有效
    public boolean isValidate() {
        String validateUrl = getValidateUrl();
        // Result is true only when the url from getValidateUrl is non-empty and ends in ".mp4", so
        // "v/a.mp4" gives true and "v/a.jpg" gives false.
        return !TextUtils.isEmpty(validateUrl) && (validateUrl == null || validateUrl.endsWith(".mp4") ? true : false);
    }

    //获取本地文件名称
    public String getLocalFileName() {
        // Stays empty when there is no source or when parsing throws, so callers get "" instead of
        // an exception.
        String retValue="";
        try {
            // A local path wins over the network url.
            String srcFilePath=getPath();
            if(TextUtils.isEmpty(srcFilePath)) {
                srcFilePath=getUrl();
            }
            if(TextUtils.isEmpty(srcFilePath)) {
                return retValue;
            }
            // Only paths without either hosting marker get the handoverBookAttach segment swapped
            // for originImg; this changes only the string used for the suffix and last segment
            // below.
            if(!srcFilePath.contains("oss-cn-hangzhou") && !srcFilePath.contains("aliyuncs")) {
                srcFilePath=srcFilePath.replace("handoverBookAttach","originImg");
            }
            // Suffix runs from the last dot to the end; with no dot, lastIndexOf gives -1,
            // substring throws and the catch leaves "" as the result.
            String fileNameSuffix=srcFilePath.substring(srcFilePath.lastIndexOf("."));
            // With an id the name is id plus suffix, e.g. id "12" and url ".../a/b.png" give
            // "12.png"; without one it is the last path segment.
            if(!TextUtils.isEmpty(getId())) {
                retValue=getId() + fileNameSuffix;
            } else {
                String[] pathSegments=srcFilePath.split("/");
                retValue=pathSegments[pathSegments.length-1];
            }
            // Each of \ / : * ? " < > | becomes an underscore, then hyphens do too, so
            // "/sdcard/a-b:c.jpg" with no id ends as "a_b_c.jpg".
            String regEx="[\\\\/:*?\"<>|]";// 特殊符号
            retValue=retValue.replaceAll(regEx,"_");
            retValue=retValue.replace('-','_');
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retValue;
    }


    public PicBo() {
    }

    /**
     * Type comes from the mime category of the file url; a category other than image or video
     * keeps the default IMAGE.
     */
    public PicBo(OrderAttachmentBean crmAttachmentBean){
        this.fileName = crmAttachmentBean.getFilename();
        String attrType = MimeUtils.getAttrType(crmAttachmentBean.getFileurl());
        if(attrType.equals("image")){
            this.type = IMAGE;
        }else  if(attrType.equals("video")){
            this.type = VIDEO;
            // The x-oss-process video/snapshot query makes thumbUrl fetch a still frame of the
            // video from the object store.
            this.thumbUrl = crmAttachmentBean.getFileurl()+"?spm=wdz&x-oss-process=video/snapshot,t_1000,f_jpg,w_100,h_100,m_fast,ar_auto";
        }
        this.url = crmAttachmentBean.getFileurl();

    }

    /**
     * A local picture sets only path, leaving url null and fromNet false; otherwise url is set and
     * fromNet becomes true.
     */
    public PicBo(String url, boolean fromLocalPic) {
        if (fromLocalPic) {//本地图片，地址
            this.path = url;
        } else {
            this.url = url;
            this.fromNet = true;
        }
    }

    /**
     * width and height must not be null, since they unbox into int fields.
     */
    public PicBo(String url, Integer width, Integer height, int isOrigin, String fileName, String path) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.isOrigin = isOrigin;
        this.fileName = fileName;
        this.path = path;
    }

    /**
     * url doubles as thumbUrl, and width and height default to DEFAULT_SIZE.
     */
    public PicBo(String url, Integer type,long tTime) {
        this.url = url;
        this.thumbUrl= url;
        // A string without "http" is treated as local and copied to path, e.g. "/sdcard/v.mp4"; a
        // null url leaves path null.
        if(url != null && !url.contains("http")){
            this.path= url;
        }
        this.type = type;
        this.height=DEFAULT_SIZE;
        this.width=DEFAULT_SIZE;
        this.tTime = tTime;
    }

    public PicBo(String url, Integer type) {
        this(url,type,0);
    }

    /**
     * An image at url (a string without "http" is taken as a local path, as above).
     */
    public PicBo(String url) {
        this(url, IMAGE);
    }

    /**
     * mLog must be non-null; its getImageTestUrl becomes url.
     */
    public PicBo(AiProblemLog mLog){
        this.log = mLog;
        this.url = mLog.getImageTestUrl();
        this.type = IMAGE;
    }

    /**
     * Blank bean strings are stored as "", never null.
     */
    public PicBo(AttachBean bean) {
        this.height = bean.getHeight();
        this.width = bean.getWidth();
        this.tTime = bean.getTime()==0?0:bean.getTime();
        this.thumbUrl = StringUtils.isBlank(bean.getCoverUrl())?"":bean.getCoverUrl();
        // Without a video url the type is null rather than IMAGE.
        this.type = StringUtils.isBlank(bean.getVideoUrl())?null:VIDEO;
        this.path =  StringUtils.isBlank(bean.getCoverUrl())?"":bean.getCoverUrl();
        // url takes the video url, else the cover url, else ""; e.g. video "" and cover "c.jpg"
        // give url "c.jpg" and path "c.jpg".
        this.url =  StringUtils.isBlank(bean.getVideoUrl())?StringUtils.isBlank(bean.getCoverUrl())?"":bean.getCoverUrl():bean.getVideoUrl();
        this.thumbUrl1 = StringUtils.isBlank(bean.getGifUrl())?"":bean.getGifUrl();
    }

    /**
     * Reads the public picUrl and id fields directly.
     */
    public PicBo(PictureInfo info) {
        this.url = info.picUrl;
        this.pictureId = info.id;
        this.type = IMAGE;
    }

    public PicBo(DialogAttachListBean attachBean) {
        this.url = attachBean.getImgUrl();
        this.type = IMAGE;
    }

    public PicBo(TaskAttach taskAttach) {
        // Only isVideo 1 means VIDEO; any other value gives IMAGE.
        if (taskAttach.getIsVideo() == 1) {
            this.type = VIDEO;
        } else {
            this.type = IMAGE;
        }
        this.thumbUrl = taskAttach.getSurfacePlot();
        this.url = taskAttach.getUrl();
        // An empty attach name leaves fileName null.
        if (!StringUtils.isEmpty(taskAttach.getAttachName())){
            this.fileName = taskAttach.getAttachName();
        }
    }

    public PicBo(TaskTempGalleryModel attach) {
        this.url = attach.getUrl();
        // Only urlType 1 means IMAGE; every other value gives VIDEO.
        if (attach.getUrlType() == 1){
            this.type = IMAGE;
        } else {
            this.type = VIDEO;
        }
        this.fromNet = true;
        this.thumbUrl = attach.getSurfacePlot();
    }

    public PicBo(ShakeCheckEntity bean) {

        this.pictureId = bean.getId();
        this.url = bean.getUrl();
        this.type = IMAGE;
        this.shopName = bean.getShopName();
        this.depId=bean.getShopId();
        this.deviceId=bean.getDevicesId();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getIsOrigin() {
        // Writes the 0 back, so later reads see 0 too.
        if (isOrigin == null) {
            isOrigin = 0;
        }
        return isOrigin;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getWidth() {
        return width;
    }

    /**
     * These setters take Integer but store int, so passing null throws NullPointerException.
     */
    public void setWidth(Integer width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long gettTime() {
        return tTime;
    }

    public void settTime(long tTime) {
        this.tTime = tTime;
    }

    public String getThumbUrl1() {
        return thumbUrl1;
    }

    public void setThumbUrl1(String thumbUrl1) {
        this.thumbUrl1 = thumbUrl1;
    }

    public boolean isFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }

    @Override
    public String toString() {
        // Shows only url, fileName, isOrigin, width and height.
        return "PicBo [url=" + url + ", fileName=" + fileName + ", isOrigin=" + isOrigin + ", width=" + width + ", height=" + height + "]";
    }

    /**
     * Casts o straight to PicBo, so o must be a non-null PicBo; another type throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        // 按tag判断是否为同一张图
        PicBo bo = (PicBo) o;
        if(StringUtils.isBlank(bo.getTag()) || StringUtils.isBlank(tag)){
            return false;
        }else {
            // True when the other tag contains this one: tag "p1" against "p1_x" matches, but from
            // the "p1_x" side against "p1" it does not, so argument order matters.
            return bo.getTag().contains(tag);
        }
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * 是否已加水印添加到默认相册
     */
    public boolean isHasAddWaterMarkByTakePhoto() {
        return hasAddWaterMarkByTakePhoto;
    }

    public void setHasAddWaterMarkByTakePhoto(boolean hasAddWaterMarkByTakePhoto) {
        this.hasAddWaterMarkByTakePhoto = hasAddWaterMarkByTakePhoto;
    }

    public boolean isHasMark() {
        return hasMark;
    }

    public void setHasMark(boolean hasMark){
        this.hasMark = hasMark;
    }

    public List<PointF> getPointFS() {
        return pointFS;
    }

    /**
     * The list is kept by reference, so later changes by the caller show here.
     */
    public void setPointFS(List<PointF> pointFS) {
        this.pointFS = pointFS;
    }

    public int getaIRecognitionResult() {
        return aIRecognitionResult;
    }

    public void setaIRecognitionResult(int aIRecognitionResult) {
        this.aIRecognitionResult = aIRecognitionResult;
    }

    public String getRecognitionArea() {
        return recognitionArea;
    }

    public void setRecognitionArea(String recognitionArea) {
        this.recognitionArea = recognitionArea;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;}
}
