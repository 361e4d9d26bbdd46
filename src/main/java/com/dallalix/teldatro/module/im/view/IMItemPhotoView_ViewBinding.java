/*
 * Looks up ivPic by id in the root view and assigns it to IMItemPhotoView; the lookup throws if
 * the id is missing or the type differs. unbind clears the field.
 */
package com.dallalix.teldatro.module.im.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemPhotoView_ViewBinding implements Unbinder {
    private IMItemPhotoView target;
    
    @UiThread
    public IMItemPhotoView_ViewBinding(IMItemPhotoView target, View source) {
        this.target = target;
        
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        IMItemPhotoView target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.ivPic = null;
    }
}
