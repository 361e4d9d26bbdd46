package com.teldatro.model.filemanage;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * What FilePhotoDetailManager opens the photo viewer with: the context, the photos, the index to
 * show first and the view the transition starts from (none gives a plain start).
 */
public class FilePhotoDetailConfig {

    private Context context;
    private List<FilePhotoModel> photoList;
    private int index;
    private View view;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<FilePhotoModel> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<FilePhotoModel> photoList) {
        this.photoList = photoList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
