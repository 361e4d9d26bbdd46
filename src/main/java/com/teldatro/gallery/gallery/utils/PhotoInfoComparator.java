package com.teldatro.gallery.gallery.utils;

import com.teldatro.gallery.gallery.model.PhotoInfo;

import java.util.Comparator;

/**
 * Orders photos and videos newest first by modified date, as the MediaStore queries list them.
 */
public class PhotoInfoComparator implements Comparator<PhotoInfo> {

    @Override
    public int compare(PhotoInfo lhs, PhotoInfo rhs) {
        return Long.compare(rhs.getModifiedDate(), lhs.getModifiedDate());
    }
}
