/*
 * Reads images and videos from the MediaStore external content and groups them into
 * PhotoFolderInfo albums for the gallery picker. getAllPhotoFolder builds an all-photos album plus
 * one album per image bucket. getVideoFolder builds a single all-videos album, and
 * getPhotoAndVideoFolder merges the two into one list. Both readers apply the function config from
 * GalleryManager: the filter list, a minimum size or duration, and the selected-path list, whose
 * matches are appended to the caller's selectList. getInstance must run before either reader,
 * since it sets the static ContentResolver they query.
 */
package com.teldatro.gallery.gallery.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;

import com.teldatro.edit.utils.ListUtil;
import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.utils.PhotoInfoComparator;
import com.teldatro.gallery.gallery.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图集、视频集管理工具类
 */
public class VideoFileTools {

    /**
     * Set once, from the application context, when the singleton is first created; the query
     * methods use it directly, so they depend on getInstance having been called.
     */
    public static ContentResolver mContentResolver;
    private static VideoFileTools mInstance;
    private static final Object mLock = new Object();

    /**
     * Lazily creates the singleton with double-checked locking on mLock; later calls ignore their
     * Context and return the existing instance.
     */
    public static VideoFileTools getInstance(Context mContext) {

        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new VideoFileTools();
                    mContentResolver = mContext.getApplicationContext().getContentResolver();
                }

            }
        }
        return mInstance;
    }

    /**
     * 获取所有图集
     *
     * @return 例如 ：gridview中默认显示的 所有图片（全部图片） 图集
     */
    public List<PhotoFolderInfo> getPhotoAndVideoFolder(Context mContext, List<PhotoInfo> selectList, int maxPhoto, int maxVideo) {

        // 所有图集
        List<PhotoFolderInfo> mList = new ArrayList<>();
        // Photos are read before videos because getVideoFolder clears the config's selected-path
        // list; reading videos first would leave no selected paths for the image matches.
        List<PhotoFolderInfo> photoAllList = getAllPhotoFolder(mContext, selectList, maxPhoto);

        PhotoFolderInfo videoFolder = getVideoFolder(mContext, selectList, maxVideo);

        // getAllPhotoFolder puts its all-photos folder at index 0 before querying, even when no
        // image is accepted, so the first entry exists whenever that list is non-empty.
        if (!ListUtil.isEmpty(photoAllList)) {
            if (videoFolder == null) {
                mList.addAll(photoAllList);
            } else {
                // With videos present, the all-photos folder becomes the combined photo-and-video
                // album: video items are appended to its list and re-sorted with
                // PhotoInfoComparator, and the video folder is inserted right after it. Example:
                // [All(5), Camera(3)] plus Videos(4) becomes [Photo&Video(9), Videos(4),
                // Camera(3)]. The video PhotoInfo objects are shared by both albums.
                photoAllList.get(0).setFolderName(mContext.getResources().getString(R.string.photo_video));
                List<PhotoInfo> photoInfos = photoAllList.get(0).getPhotoList();
                photoInfos.addAll(videoFolder.getPhotoList());
                Collections.sort(photoInfos, new PhotoInfoComparator());
                photoAllList.add(1, videoFolder);
                mList.addAll(photoAllList);
            }
        } else {
            // Only reached when the photo list is empty; the video album alone is returned, or an
            // empty list when there are no videos either.
            if (videoFolder != null) {
                mList.add(0, videoFolder);
            }
        }

        return mList;
    }

    /**
     * 获取所有图片文件夹
     *
     * @param selectList 上一个页面选中的图片
     */
    public List<PhotoFolderInfo> getAllPhotoFolder(Context mContext, List<PhotoInfo> selectList, int maxPhoto) {
        List<PhotoFolderInfo> mList = new ArrayList<>();
        String[] projImage = {MediaStore.Images.Media._ID
                , MediaStore.Images.Media.BUCKET_ID
                , MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                , MediaStore.Images.Media.DATA
                , MediaStore.Images.Media.SIZE
                , MediaStore.Images.Media.DATE_TAKEN
                , MediaStore.Images.Media.DATE_MODIFIED
                , MediaStore.Images.Media.ORIENTATION
                , MediaStore.Images.Media.WIDTH
                , MediaStore.Images.Media.HEIGHT
                , MediaStore.Images.Media.DATA};//显示的列

        // resultList holds the all-photos folder at index 0, followed by bucket folders in order
        // of first appearance; tempFolderMap finds a bucket's folder by its MediaStore BUCKET_ID.
        List<PhotoFolderInfo> resultList = new ArrayList<>();
        SparseArray<PhotoFolderInfo> tempFolderMap = new SparseArray<>();
        PhotoFolderInfo allImageFolderInfo = new PhotoFolderInfo();
        // Id 0 marks the all-photos album; getVideoFolder uses 1 for its video album.
        allImageFolderInfo.setFolderId(0);
        allImageFolderInfo.setFolderName(mContext.getResources().getString(R.string.all_photo));
        allImageFolderInfo.setPhotoList(new ArrayList<>());
        resultList.add(0, allImageFolderInfo);


        Cursor cursor = null;
        List<String> selectedPathSet = GalleryManager.getFunctionConfig().getSelectedList();
        List<String> filterPathSet = GalleryManager.getFunctionConfig().getFilterList();
        long miniImageSize = GalleryManager.getFunctionConfig().getMiniImageSize();
        boolean isHarmony = Utils.isHarmony(mContext);


        try {
            long startTime = System.currentTimeMillis();
            // Rows come newest first by DATE_MODIFIED, so each album's first accepted image is its
            // newest and the bucket albums end up ordered by their most recent image.
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projImage,
                    "",
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            long queryEndTime = System.currentTimeMillis();
            Log.e("kaka", "查询耗时：" + (queryEndTime - startTime) / 1000F);
            if (cursor != null) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                // The size is checked before adding, so the all-photos list holds at most maxPhoto
                // items. Skipped rows do not count toward the limit.
                while (cursor.moveToNext() && resultList.get(0).getPhotoList().size() < maxPhoto) {
                    int folderId = cursor.getInt(bucketIdIndex);
                    String folderName = cursor.getString(dataIndex);
                    int photoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    long length = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    long dateModifiedText = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                    int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                    int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    File f = new File(photoPath);
                    //过滤数组中存在的图片
                    if (filterPathSet != null && filterPathSet.contains(photoPath)) {
                        continue;
                    }
                    boolean filterFormatFlag = false;
                    //过滤不想要的格式
                    if (isHarmony && photoPath.toLowerCase().endsWith(".heic")) {
                        filterFormatFlag = true;
                    } else if (photoPath.toLowerCase().endsWith(".tif") || photoPath.toLowerCase().endsWith(".psd")) {
                        filterFormatFlag = true;
                    }
                    // An image is kept only if the file exists on disk with non-zero length and
                    // its MediaStore SIZE is strictly above miniImageSize; with a minimum of
                    // 10240, an image of exactly 10240 bytes is dropped.
                    if (f.exists() && f.length() > 0 && length > miniImageSize && !filterFormatFlag) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setFileType(GalleryConstant.SELECT_PHOTO);
                        photoInfo.setPhotoId(String.valueOf(photoId));
                        photoInfo.setPhotoPath(photoPath);
                        photoInfo.setLength(length);
                        photoInfo.setModifiedDate(dateModifiedText);
                        photoInfo.setWidth(width);
                        photoInfo.setHeight(height);

                        //添加封面图
                        if (resultList.get(0).getCoverPhoto() == null) {
                            resultList.get(0).setCoverPhoto(photoInfo);
                        }
                        //添加到 全部图片文件夹中
                        resultList.get(0).getPhotoList().add(photoInfo);

                        // A bucket's folder is created on its first accepted image, which becomes
                        // its cover; later images of that bucket only append to it.
                        PhotoFolderInfo tempFolderInfo = tempFolderMap.get(folderId);
                        if (tempFolderInfo == null) {
                            tempFolderInfo = new PhotoFolderInfo();
                            tempFolderInfo.setPhotoList(new ArrayList<>());
                            tempFolderInfo.setFolderId(folderId);
                            tempFolderInfo.setFolderName(folderName);
                            tempFolderInfo.setCoverPhoto(photoInfo);//每个图集第一张图片作为封面
                            tempFolderMap.put(folderId, tempFolderInfo);
                            resultList.add(tempFolderInfo);
                        }
                        tempFolderInfo.getPhotoList().add(photoInfo);
                        //筛选其中已选择的图片
                        if (selectedPathSet != null && selectedPathSet.size() > 0 && selectedPathSet.contains(photoInfo.getPhotoPath())) {
                            selectList.add(photoInfo);
                        }
                    }
                }

            }
            long endtime = System.currentTimeMillis();
            Log.e("kaka", "处理数据耗时：" + (endtime - queryEndTime) / 1000F);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        mList.addAll(resultList);
        return mList;
    }

    /**
     * 获取视频集合
     */
    public PhotoFolderInfo getVideoFolder(Context mContext, List<PhotoInfo> selectList, int maxVideo) {
        // Unlike the image query, no bucket columns are read, because all videos go into one
        // album.
        String[] projImage = {MediaStore.Video.Media._ID
                , MediaStore.Video.Media.MIME_TYPE
                , MediaStore.Video.Media.DATA
                , MediaStore.Video.Media.DURATION
                , MediaStore.Video.Media.SIZE
                , MediaStore.Video.Media.WIDTH
                , MediaStore.Video.Media.HEIGHT
                , MediaStore.Video.Media.DATE_MODIFIED};//显示的列

        PhotoFolderInfo videoFolderInfo = new PhotoFolderInfo();
        videoFolderInfo.setFolderId(1);
        videoFolderInfo.setFolderName(mContext.getResources().getString(R.string.all_video));
        videoFolderInfo.setPhotoList(new ArrayList<>());
        Cursor cursor = null;
        List<String> selectedPathSet = GalleryManager.getFunctionConfig().getSelectedList();
        List<String> filterPathSet = GalleryManager.getFunctionConfig().getFilterList();
        long miniVideoDuration = GalleryManager.getFunctionConfig().getMiniVideoDuration();

        try {
            // With the mp4-only option, the query is limited to rows whose MIME_TYPE is exactly
            // video/mp4; otherwise every video row is read.
            if (GalleryManager.getFunctionConfig() != null && GalleryManager.getFunctionConfig().isMp4Only()) {

                cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projImage,
                        MediaStore.Video.Media.MIME_TYPE + "=?",
                        new String[]{"video/mp4"},
                        MediaStore.Video.Media.DATE_MODIFIED + " desc");
            } else {
                cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projImage,
                        "",
                        null,
                        MediaStore.Video.Media.DATE_MODIFIED + " desc");
            }


            if (cursor != null) {
                // The same check-before-add rule applies here, so at most maxVideo videos are
                // collected.
                while (cursor.moveToNext() && videoFolderInfo.getPhotoList().size() < maxVideo) {

                    int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));

                    long length = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    long dateModifiedText = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                    int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH));
                    int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT));
                    File f = new File(videoPath);

                    //过滤数组中存在的视频
                    if (filterPathSet != null && filterPathSet.contains(videoPath)) {
                        continue;
                    }

                    // DURATION is in milliseconds and the bound is inclusive: with
                    // miniVideoDuration 3000, a 3000 ms video is kept and a 2999 ms one is
                    // dropped. Unlike images, no file-size minimum or format filter is applied.
                    if (f.exists() && f.length() > 0 && duration >= miniVideoDuration) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setFileType(GalleryConstant.SELECT_VIDEO);
                        photoInfo.setPhotoId(String.valueOf(videoId));
                        photoInfo.setPhotoPath(videoPath);
                        photoInfo.setLength(length);
                        photoInfo.setWidth(width);
                        photoInfo.setHeight(height);
                        photoInfo.setDuration(duration);
                        photoInfo.setModifiedDate(dateModifiedText);
                        //图集封面
                        if (videoFolderInfo.getCoverPhoto() == null) {
                            videoFolderInfo.setCoverPhoto(photoInfo);
                        }
                        videoFolderInfo.getPhotoList().add(photoInfo);
                        //筛选其中已选择的视频
                        if (!ListUtil.isEmpty(selectedPathSet) && selectedPathSet.contains(photoInfo.getPhotoPath())) {
                            selectList.add(photoInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        PhotoFolderInfo result = null;

        // An album with no accepted videos is reported as null, which getPhotoAndVideoFolder
        // treats as no video album.
        if (videoFolderInfo.getPhotoList().size() != 0) {
            result = videoFolderInfo;
        }
        // The selected-path list in the function config is emptied after use, so later calls of
        // either reader match no selected paths unless the list is refilled.
        if (selectedPathSet != null) {
            selectedPathSet.clear();
        }

        return result;
    }


}
