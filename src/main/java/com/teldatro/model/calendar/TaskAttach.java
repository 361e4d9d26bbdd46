/*
 * Describes one attachment of a task: its address, whether it is a picture or a video, cover and
 * gif images, creator and time, and recognition data. Besides the empty constructor, it can be
 * built from an uploaded PicBo or an OssFileModel. Each of those constructors sets one media flag
 * and the url, and every other field keeps its default until a setter fills it.
 */
package com.teldatro.model.calendar;

import com.teldatro.model.handover.PicBo;
import com.teldatro.model.oss.OssFileModel;
import com.teldatro.utils.StringUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 充当附件详情实体Bean
 *
 */
public class TaskAttach implements Serializable {

    private static final long serialVersionUID = 332222314321555380L;
    /**
     * Both constants are 1, the yes value of the isPicture and isVideo flags, and the constructors
     * write them into those flags.
     */
    public static final int PICTURE = 1;
    public static final int VIDEO = 1;
    //attachment id
    private Integer id;

    //task id
    private Integer outerId;

    //external id type
    private Integer outerIdType;

    //access address
    private String url;

    //picture: 1 is yes, 0 is no
    private int isPicture;

    //video: 1 is yes, 0 is no
    private int isVideo;
    //督导侧附件用创建人字段来时识别生成人
    private String creator;
    /**
     * The setter stores the caller's Date object itself, so later changes to it by the caller show
     * here.
     */
    private Date createTime;

    /**
     * This is an Integer, so it is null when never set, unlike the primitive int flags that
     * default to 0.
     */
    private Integer isDelete;

    private Integer duration;
    //cover image address
    private String surfacePlot;
    //gif image on cover
    private String gifUrl;

    private String attachName;

    /* 任务识别标记区域位置 */
    private String recognitionArea;

    /* 任务识别结果 1识别成功 0识别失败 */
    private int aIRecognitionResult;
    /**
     * 附件状态 0 无消息 1有消息
     */
    private int taskAttachStatus;

    /**
     * Leaves isPicture and isVideo at 0 and every object field null.
     */
    public TaskAttach() {
    }

    /**
     * 由上传图片信息构建附件，类型99视为视频
     * @param bo
     */
    public TaskAttach (PicBo bo){
        // A null type goes to the picture branch, which skips the thumbnail; only a type equal to
        // PicBo.VIDEO sets isVideo and copies the thumbnail into surfacePlot. bo must be non-null
        // because its getters are called directly.
        if (bo.getType() != null && bo.getType() == PicBo.VIDEO){
            this.surfacePlot = bo.getThumbUrl();
            this.isVideo = PICTURE;
        }else {
            this.isPicture = PICTURE;
        }
        // Prefers bo's url and falls back to its path when StringUtils.isEmpty reports the url
        // empty, so an upload that carries only a path still yields an address.
        if (StringUtils.isEmpty(bo.getUrl())){
            this.url = bo.getPath();
        }else {
            this.url = bo.getUrl();
        }

    }

    public TaskAttach(OssFileModel fileModel) {
        // Only type 3 takes the video branch and copies the thumbnail into surfacePlot; any other
        // type is recorded as a picture. Unlike the PicBo constructor, the url is copied with no
        // path fallback.
        if (fileModel.getType() == 3){
            this.isVideo = VIDEO;
            this.surfacePlot = fileModel.getThumbUrl();
        }else {
            this.isPicture = PICTURE;
        }
        this.url = fileModel.getUrl();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOuterId() {
        return outerId;
    }

    public void setOuterId(Integer outerId) {
        this.outerId = outerId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsPicture() {
        return isPicture;
    }

    public void setIsPicture(int isPicture) {
        this.isPicture = isPicture;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getOuterIdType() {
        return outerIdType;
    }

    public void setOuterIdType(Integer outerIdType) {
        this.outerIdType = outerIdType;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getSurfacePlot() {
        return surfacePlot;
    }

    public void setSurfacePlot(String surfacePlot) {
        this.surfacePlot = surfacePlot;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getAttachName() {
        return attachName;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public String getRecognitionArea() {
        return recognitionArea;
    }

    public void setRecognitionArea(String recognitionArea) {
        this.recognitionArea = recognitionArea;
    }

    public int getaIRecognitionResult() {
        return aIRecognitionResult;
    }

    public void setaIRecognitionResult(int aIRecognitionResult) {
        this.aIRecognitionResult = aIRecognitionResult;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getTaskAttachStatus() {
        return taskAttachStatus;
    }

    public void setTaskAttachStatus(int taskAttachStatus) {
        this.taskAttachStatus = taskAttachStatus;
    }

}
