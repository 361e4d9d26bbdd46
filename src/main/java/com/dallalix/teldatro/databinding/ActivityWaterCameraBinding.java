/*
 * Connects the activity_water_camera layout to code, giving typed access to fourteen views under a
 * FrameLayout root: six ImageButtons, one ImageView, one TextView, three RelativeLayouts, two
 * RecyclerViews and a SurfaceView. inflate builds the tree from the layout and hands the root to
 * bind, which resolves the fourteen ids one after another. Either all are found and a binding
 * holding them is returned, or the first id without a view is reported in a NullPointerException
 * and nothing is returned.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Every field is final and is assigned by the private constructor, which is called only from bind
 * after all fourteen lookups succeeded, so no field is null in a returned instance.
 */
public final class ActivityWaterCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton ayWaterCameraAlbumTv;

    @NonNull
    public final ImageButton ayWaterCameraIbtnCancel;

    @NonNull
    public final ImageButton ayWaterCameraIbtnSubmit;

    @NonNull
    public final ImageView ayWaterCameraIvShotedpic;

    @NonNull
    public final ImageButton ayWaterCameraPictureLocation;

    @NonNull
    public final TextView ayWaterCameraPictureTv;

    @NonNull
    public final RelativeLayout ayWaterCameraRlPic;

    @NonNull
    public final RelativeLayout ayWaterCameraRlWaterpic;

    @NonNull
    public final RecyclerView ayWaterCameraRvShottedPic;

    @NonNull
    public final RelativeLayout ayWaterCameraSelectLl;

    @NonNull
    public final ImageButton ayWaterCameraStore;

    @NonNull
    public final SurfaceView ayWaterCameraSurfaceSv;

    @NonNull
    public final ImageButton ayWaterCameraSwitchCamera;

    @NonNull
    public final RecyclerView ayWaterCameraTxtRv;

    /**
     * Parameter order matches field order; several share a type, such as the six ImageButtons or
     * the three RelativeLayouts, so a swap in the call from bind would compile and silently bind
     * the wrong views.
     */
    private ActivityWaterCameraBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton ayWaterCameraAlbumTv, @NonNull ImageButton ayWaterCameraIbtnCancel,
            @NonNull ImageButton ayWaterCameraIbtnSubmit, @NonNull ImageView ayWaterCameraIvShotedpic,
            @NonNull ImageButton ayWaterCameraPictureLocation, @NonNull TextView ayWaterCameraPictureTv,
            @NonNull RelativeLayout ayWaterCameraRlPic, @NonNull RelativeLayout ayWaterCameraRlWaterpic,
            @NonNull RecyclerView ayWaterCameraRvShottedPic, @NonNull RelativeLayout ayWaterCameraSelectLl,
            @NonNull ImageButton ayWaterCameraStore, @NonNull SurfaceView ayWaterCameraSurfaceSv,
            @NonNull ImageButton ayWaterCameraSwitchCamera, @NonNull RecyclerView ayWaterCameraTxtRv) {
        this.rootView = rootView;
        this.ayWaterCameraAlbumTv = ayWaterCameraAlbumTv;
        this.ayWaterCameraIbtnCancel = ayWaterCameraIbtnCancel;
        this.ayWaterCameraIbtnSubmit = ayWaterCameraIbtnSubmit;
        this.ayWaterCameraIvShotedpic = ayWaterCameraIvShotedpic;
        this.ayWaterCameraPictureLocation = ayWaterCameraPictureLocation;
        this.ayWaterCameraPictureTv = ayWaterCameraPictureTv;
        this.ayWaterCameraRlPic = ayWaterCameraRlPic;
        this.ayWaterCameraRlWaterpic = ayWaterCameraRlWaterpic;
        this.ayWaterCameraRvShottedPic = ayWaterCameraRvShottedPic;
        this.ayWaterCameraSelectLl = ayWaterCameraSelectLl;
        this.ayWaterCameraStore = ayWaterCameraStore;
        this.ayWaterCameraSurfaceSv = ayWaterCameraSurfaceSv;
        this.ayWaterCameraSwitchCamera = ayWaterCameraSwitchCamera;
        this.ayWaterCameraTxtRv = ayWaterCameraTxtRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form passes no parent and false, so the root's layout params are not taken
     * from any parent and it is not added anywhere.
     */
    @NonNull
    public static ActivityWaterCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWaterCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the FrameLayout root rather than parent;
        // attaching happens afterwards only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_water_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWaterCameraBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of this labelled block leaves id on the view
        // that was missing, and the code after the block reports it. The order is the field order:
        // with ay_water_camera_rl_pic (seventh) and ay_water_camera_store (eleventh) both absent,
        // bind stops at rl_pic and never looks for the remaining seven.
        missingId: {
            id = R.id.ay_water_camera_album_tv;
            ImageButton ayWaterCameraAlbumTv = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraAlbumTv == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_ibtn_cancel;
            ImageButton ayWaterCameraIbtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraIbtnCancel == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_ibtn_submit;
            ImageButton ayWaterCameraIbtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraIbtnSubmit == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_iv_shotedpic;
            ImageView ayWaterCameraIvShotedpic = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraIvShotedpic == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_picture_location;
            ImageButton ayWaterCameraPictureLocation = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraPictureLocation == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_picture_tv;
            TextView ayWaterCameraPictureTv = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraPictureTv == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_rl_pic;
            RelativeLayout ayWaterCameraRlPic = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraRlPic == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_rl_waterpic;
            RelativeLayout ayWaterCameraRlWaterpic = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraRlWaterpic == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_rv_shotted_pic;
            RecyclerView ayWaterCameraRvShottedPic = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraRvShottedPic == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_select_ll;
            RelativeLayout ayWaterCameraSelectLl = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraSelectLl == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_store;
            ImageButton ayWaterCameraStore = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraStore == null) {
                break missingId;
            }

            // The SurfaceView is found by id like the other views; its type here must match the
            // view in the layout, or the assignment fails with ClassCastException.
            id = R.id.ay_water_camera_surface_sv;
            SurfaceView ayWaterCameraSurfaceSv = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraSurfaceSv == null) {
                break missingId;
            }

            id = R.id.ay_water_camera_switch_camera;
            ImageButton ayWaterCameraSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraSwitchCamera == null) {
                break missingId;
            }

            // Fourteenth and last check; passing it is the only way to reach the constructor call.
            id = R.id.ay_water_camera_txt_rv;
            RecyclerView ayWaterCameraTxtRv = ViewBindings.findChildViewById(rootView, id);
            if (ayWaterCameraTxtRv == null) {
                break missingId;
            }

            // The cast requires rootView to be a FrameLayout; any other type throws
            // ClassCastException here, after all lookups passed.
            return new ActivityWaterCameraBinding((FrameLayout) rootView, ayWaterCameraAlbumTv,
                    ayWaterCameraIbtnCancel, ayWaterCameraIbtnSubmit, ayWaterCameraIvShotedpic,
                    ayWaterCameraPictureLocation, ayWaterCameraPictureTv, ayWaterCameraRlPic,
                    ayWaterCameraRlWaterpic, ayWaterCameraRvShottedPic, ayWaterCameraSelectLl,
                    ayWaterCameraStore, ayWaterCameraSurfaceSv, ayWaterCameraSwitchCamera,
                    ayWaterCameraTxtRv);
        }
        // Reached only through a break; getResourceName gives the id's package:type/entry name for
        // the message, and throws Resources.NotFoundException instead if the id is not in
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
