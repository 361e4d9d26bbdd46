package com.teldatro.gallery.gallery.activity;

import android.os.Bundle;

import com.teldatro.edit.EditManager;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.gallery.gallery.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the photo the picker hands over ("select_map", the one chosen or just taken) in the image
 * editor and returns it to the picker's caller: the edited file, or the photo as it was when the
 * editing is cancelled.
 */
public class PhotoEditActivity extends PhotoBaseActivity {

    private ArrayList<PhotoInfo> mPhotoList;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoList = (ArrayList<PhotoInfo>) getIntent().getSerializableExtra("select_map");
        if (mPhotoList == null || mPhotoList.isEmpty() || mPhotoList.get(0) == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            return;
        }
        final PhotoInfo source = mPhotoList.get(0);
        EditManager.startEditManager(this, source.getPhotoPath(), Utils.genEditFile().getAbsolutePath(),
                new EditManager.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(String uri, long length, int width, int height) {
                        PhotoInfo edited = new PhotoInfo(uri, length, width, height);
                        edited.setPhotoId(source.getPhotoId());
                        edited.setFileType(source.getFileType());
                        edited.setModifiedDate(System.currentTimeMillis() / 1000);
                        edited.setSelected(true);
                        List<PhotoInfo> result = new ArrayList<>();
                        result.add(edited);
                        resultData(result, false);
                    }

                    @Override
                    public void onHandlerCancle() {
                        resultData(mPhotoList, false);
                    }
                });
    }

    @Override
    protected void takeResult(PhotoInfo photoInfo) {
    }
}
