package com.teldatro.framework.picker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One album (a folder of pictures): its name and its pictures, newest first. */
public class ImageBucket implements Serializable {
    public String bucketName;
    public List<ImageItem> bucketList = new ArrayList<>();

    public String getBucketName() {
        return bucketName;
    }

    public List<ImageItem> getBucketList() {
        return bucketList;
    }
}
