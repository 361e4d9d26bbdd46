/*
 * Holds typed references to the views of the activity_store_home_hengkang layout, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the tree from
 * R.layout.activity_store_home_hengkang, optionally adds it to a parent, and hands the root to
 * bind. bind looks up thirty-two child views by their R.id values in a fixed order. It calls the
 * private constructor only once every lookup has succeeded, so a returned binding never has a null
 * field. The first missing ID instead ends the call with a NullPointerException naming that
 * resource.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.ReboundNestedScrollView;
import com.teldatro.framework.rise.RiseNumberTextView;
import com.teldatro.widget.DrawableText;

/**
 * Every field is final and set once in the constructor, so a binding points at the same view
 * objects for its whole life; references into another inflated tree need a fresh inflate or bind
 * call.
 */
public final class ActivityStoreHomeHengkangBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed through getRoot; bind casts the view
     * it is given to LinearLayout before it is stored here.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The public fields follow the same order as the constructor parameters and the lookups in
     * bind. Adding a view means updating all three places together and keeping the constructor's
     * positional arguments aligned.
     */
    @NonNull
    public final CardView storeHomeCardviewScore;
    /**
     * Typed as plain View, as is viewDiv, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View storeHomeDivVer;
    @NonNull
    public final DrawableText storeHomeDtDeviceManager;
    @NonNull
    public final DrawableText storeHomeDtHot;
    @NonNull
    public final DrawableText storeHomeDtMember;
    @NonNull
    public final DrawableText storeHomeDtPicCenter;
    @NonNull
    public final DrawableText storeHomeDtPictureSnapshot;
    @NonNull
    public final DrawableText storeHomeDtPos;
    @NonNull
    public final DrawableText storeHomeDtProject;
    @NonNull
    public final DrawableText storeHomeDtXcxd;
    @NonNull
    public final ImageView storeHomeIvAllDevice;
    @NonNull
    public final ImageView storeHomeIvBgkl;
    @NonNull
    public final ImageView storeHomeIvBgxse;
    @NonNull
    public final ImageView storeHomeIvIcon;
    @NonNull
    public final ImageView storeHomeIvWeatherbg;
    @NonNull
    public final LinearLayout storeHomeLlKls;
    @NonNull
    public final LinearLayout storeHomeLlNodevice;
    @NonNull
    public final LinearLayout storeHomeLlPeople;
    @NonNull
    public final LinearLayout storeHomeLlSale;
    @NonNull
    public final LinearLayout storeHomeLlXses;
    /**
     * Declared as DrawableText like the storeHomeDt fields, even though its name lacks that
     * prefix.
     */
    @NonNull
    public final DrawableText storeHomeMendianCall;
    @NonNull
    public final RecyclerView storeHomeRcyDevices;
    /**
     * One of three RiseNumberTextView fields, with storeHomeRntvSales and storeHomeTvSocre. The
     * last keeps a Tv prefix yet is declared with this type rather than TextView, and its spelling
     * matches the store_home_tv_socre ID.
     */
    @NonNull
    public final RiseNumberTextView storeHomeRntvFlownum;
    @NonNull
    public final RiseNumberTextView storeHomeRntvSales;
    /**
     * Declared as ReboundNestedScrollView from this app's widgets package. bind finds it by ID
     * like any other child, so it is not the root view.
     */
    @NonNull
    public final ReboundNestedScrollView storeHomeSv;
    @NonNull
    public final TextView storeHomeTvDu;
    @NonNull
    public final TextView storeHomeTvFen;
    @NonNull
    public final TextView storeHomeTvRc;
    @NonNull
    public final RiseNumberTextView storeHomeTvSocre;
    @NonNull
    public final TextView storeHomeTvStorename;
    @NonNull
    public final TextView storeHomeTvYuan;
    @NonNull
    public final View viewDiv;

    /**
     * Private, so bind is the only way to create an instance; it stores each argument and relies
     * on bind having already checked that none is null.
     */
    private ActivityStoreHomeHengkangBinding(@NonNull LinearLayout rootView,
                                             @NonNull CardView storeHomeCardviewScore, @NonNull View storeHomeDivVer,
                                             @NonNull DrawableText storeHomeDtDeviceManager,
                                             @NonNull DrawableText storeHomeDtHot,
                                             @NonNull DrawableText storeHomeDtMember,
                                             @NonNull DrawableText storeHomeDtPicCenter,
                                             @NonNull DrawableText storeHomeDtPictureSnapshot,
                                             @NonNull DrawableText storeHomeDtPos,
                                             @NonNull DrawableText storeHomeDtProject,
                                             @NonNull DrawableText storeHomeDtXcxd,
                                             @NonNull ImageView storeHomeIvAllDevice,
                                             @NonNull ImageView storeHomeIvBgkl,
                                             @NonNull ImageView storeHomeIvBgxse, @NonNull ImageView storeHomeIvIcon,
                                             @NonNull ImageView storeHomeIvWeatherbg,
                                             @NonNull LinearLayout storeHomeLlKls,
                                             @NonNull LinearLayout storeHomeLlNodevice,
                                             @NonNull LinearLayout storeHomeLlPeople,
                                             @NonNull LinearLayout storeHomeLlSale,
                                             @NonNull LinearLayout storeHomeLlXses,
                                             @NonNull DrawableText storeHomeMendianCall,
                                             @NonNull RecyclerView storeHomeRcyDevices,
                                             @NonNull RiseNumberTextView storeHomeRntvFlownum,
                                             @NonNull RiseNumberTextView storeHomeRntvSales,
                                             @NonNull ReboundNestedScrollView storeHomeSv,
                                             @NonNull TextView storeHomeTvDu, @NonNull TextView storeHomeTvFen,
                                             @NonNull TextView storeHomeTvRc,
                                             @NonNull RiseNumberTextView storeHomeTvSocre,
                                             @NonNull TextView storeHomeTvStorename,
                                             @NonNull TextView storeHomeTvYuan, @NonNull View viewDiv) {
        // Plain field stores with no copying or checks, so each field refers to the exact view
        // object in the inflated tree, and changes made through a field act on that tree.
        this.rootView = rootView;
        this.storeHomeCardviewScore = storeHomeCardviewScore;
        this.storeHomeDivVer = storeHomeDivVer;
        this.storeHomeDtDeviceManager = storeHomeDtDeviceManager;
        this.storeHomeDtHot = storeHomeDtHot;
        this.storeHomeDtMember = storeHomeDtMember;
        this.storeHomeDtPicCenter = storeHomeDtPicCenter;
        this.storeHomeDtPictureSnapshot = storeHomeDtPictureSnapshot;
        this.storeHomeDtPos = storeHomeDtPos;
        this.storeHomeDtProject = storeHomeDtProject;
        this.storeHomeDtXcxd = storeHomeDtXcxd;
        this.storeHomeIvAllDevice = storeHomeIvAllDevice;
        this.storeHomeIvBgkl = storeHomeIvBgkl;
        this.storeHomeIvBgxse = storeHomeIvBgxse;
        this.storeHomeIvIcon = storeHomeIvIcon;
        this.storeHomeIvWeatherbg = storeHomeIvWeatherbg;
        this.storeHomeLlKls = storeHomeLlKls;
        this.storeHomeLlNodevice = storeHomeLlNodevice;
        this.storeHomeLlPeople = storeHomeLlPeople;
        this.storeHomeLlSale = storeHomeLlSale;
        this.storeHomeLlXses = storeHomeLlXses;
        this.storeHomeMendianCall = storeHomeMendianCall;
        this.storeHomeRcyDevices = storeHomeRcyDevices;
        this.storeHomeRntvFlownum = storeHomeRntvFlownum;
        this.storeHomeRntvSales = storeHomeRntvSales;
        this.storeHomeSv = storeHomeSv;
        this.storeHomeTvDu = storeHomeTvDu;
        this.storeHomeTvFen = storeHomeTvFen;
        this.storeHomeTvRc = storeHomeTvRc;
        this.storeHomeTvSocre = storeHomeTvSocre;
        this.storeHomeTvStorename = storeHomeTvStorename;
        this.storeHomeTvYuan = storeHomeTvYuan;
        this.viewDiv = viewDiv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, with the narrower LinearLayout return type that
        // the ViewBinding contract permits.
        return rootView;
    }

    @NonNull
    public static ActivityStoreHomeHengkangBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which also keeps the
        // parent.addView branch from running on a null parent. The caller must place getRoot()
        // into a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreHomeHengkangBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root instead of the parent,
        // which is the view bind needs. A non-null parent still supplies layout parameters for
        // that root, and attachment is then done explicitly below.
        View root = inflater.inflate(R.layout.activity_store_home_hengkang, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null in that case;
            // the inflated root is added as the last child of parent.
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, so both overloads go through the same
        // lookups and the same failure path.
        return bind(root);
    }

    @NonNull
    public static ActivityStoreHomeHengkangBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup fails it still holds the missing ID as
        // control leaves the block.
        int id;
        // Labeled block: any break missingId skips the constructor call and falls through to the
        // throw after the block. The method therefore either returns a complete binding or throws,
        // and never returns null.
        missingId:
        {
            id = R.id.store_home_cardview_score;
            // findChildViewById searches the children of rootView and their descendants, returning
            // null when no view has this ID or rootView is not a ViewGroup. Assigning to a typed
            // local relies on the found view having that class, so a view of another class under
            // this ID fails with ClassCastException rather than being reported as missing.
            CardView storeHomeCardviewScore = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeCardviewScore == null) {
                break missingId;
            }

            id = R.id.store_home_div_ver;
            View storeHomeDivVer = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDivVer == null) {
                break missingId;
            }

            id = R.id.store_home_dt_device_manager;
            DrawableText storeHomeDtDeviceManager = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDtDeviceManager == null) {
                break missingId;
            }

            id = R.id.store_home_dt_hot;
            DrawableText storeHomeDtHot = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDtHot == null) {
                break missingId;
            }

            id = R.id.store_home_dt_member;
            DrawableText storeHomeDtMember = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDtMember == null) {
                break missingId;
            }

            id = R.id.store_home_dt_pic_center;
            DrawableText storeHomeDtPicCenter = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDtPicCenter == null) {
                break missingId;
            }

            id = R.id.store_home_dt_picture_snapshot;
            DrawableText storeHomeDtPictureSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDtPictureSnapshot == null) {
                break missingId;
            }

            id = R.id.store_home_dt_pos;
            DrawableText storeHomeDtPos = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDtPos == null) {
                break missingId;
            }

            id = R.id.store_home_dt_project;
            DrawableText storeHomeDtProject = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDtProject == null) {
                break missingId;
            }

            id = R.id.store_home_dt_xcxd;
            DrawableText storeHomeDtXcxd = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeDtXcxd == null) {
                break missingId;
            }

            id = R.id.store_home_iv_all_device;
            ImageView storeHomeIvAllDevice = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeIvAllDevice == null) {
                break missingId;
            }

            id = R.id.store_home_iv_bgkl;
            ImageView storeHomeIvBgkl = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeIvBgkl == null) {
                break missingId;
            }

            id = R.id.store_home_iv_bgxse;
            ImageView storeHomeIvBgxse = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeIvBgxse == null) {
                break missingId;
            }

            id = R.id.store_home_iv_icon;
            ImageView storeHomeIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeIvIcon == null) {
                break missingId;
            }

            id = R.id.store_home_iv_weatherbg;
            ImageView storeHomeIvWeatherbg = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeIvWeatherbg == null) {
                break missingId;
            }

            id = R.id.store_home_ll_kls;
            LinearLayout storeHomeLlKls = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeLlKls == null) {
                break missingId;
            }

            id = R.id.store_home_ll_nodevice;
            LinearLayout storeHomeLlNodevice = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeLlNodevice == null) {
                break missingId;
            }

            id = R.id.store_home_ll_people;
            LinearLayout storeHomeLlPeople = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeLlPeople == null) {
                break missingId;
            }

            id = R.id.store_home_ll_sale;
            LinearLayout storeHomeLlSale = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeLlSale == null) {
                break missingId;
            }

            id = R.id.store_home_ll_xses;
            LinearLayout storeHomeLlXses = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeLlXses == null) {
                break missingId;
            }

            id = R.id.store_home_mendian_call;
            DrawableText storeHomeMendianCall = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeMendianCall == null) {
                break missingId;
            }

            // Each lookup uses the same three steps: record the ID, search for the view, break out
            // on null. The order only decides which ID is reported when several are missing. For
            // example, if both store_home_rcy_devices and view_div are absent, the message names
            // store_home_rcy_devices because it is checked first.
            id = R.id.store_home_rcy_devices;
            RecyclerView storeHomeRcyDevices = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeRcyDevices == null) {
                break missingId;
            }

            id = R.id.store_home_rntv_flownum;
            RiseNumberTextView storeHomeRntvFlownum = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeRntvFlownum == null) {
                break missingId;
            }

            id = R.id.store_home_rntv_sales;
            RiseNumberTextView storeHomeRntvSales = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeRntvSales == null) {
                break missingId;
            }

            // The scroll view is looked up among rootView's descendants, so the layout may nest it
            // anywhere below the root LinearLayout.
            id = R.id.store_home_sv;
            ReboundNestedScrollView storeHomeSv = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeSv == null) {
                break missingId;
            }

            id = R.id.store_home_tv_du;
            TextView storeHomeTvDu = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeTvDu == null) {
                break missingId;
            }

            id = R.id.store_home_tv_fen;
            TextView storeHomeTvFen = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeTvFen == null) {
                break missingId;
            }

            id = R.id.store_home_tv_rc;
            TextView storeHomeTvRc = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeTvRc == null) {
                break missingId;
            }

            // The local type here is RiseNumberTextView, matching the field, so the view in the
            // layout under this ID must be of that class or a subclass.
            id = R.id.store_home_tv_socre;
            RiseNumberTextView storeHomeTvSocre = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeTvSocre == null) {
                break missingId;
            }

            id = R.id.store_home_tv_storename;
            TextView storeHomeTvStorename = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeTvStorename == null) {
                break missingId;
            }

            id = R.id.store_home_tv_yuan;
            TextView storeHomeTvYuan = ViewBindings.findChildViewById(rootView, id);
            if (storeHomeTvYuan == null) {
                break missingId;
            }

            id = R.id.view_div;
            View viewDiv = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv == null) {
                break missingId;
            }

            // Reached only after all thirty-two lookups returned non-null views. The cast assumes
            // the layout's top-level element is a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception. Arguments must stay
            // in constructor parameter order, because many share a type and a swap would still
            // compile.
            return new ActivityStoreHomeHengkangBinding((LinearLayout) rootView, storeHomeCardviewScore,
                    storeHomeDivVer, storeHomeDtDeviceManager, storeHomeDtHot, storeHomeDtMember,
                    storeHomeDtPicCenter, storeHomeDtPictureSnapshot, storeHomeDtPos, storeHomeDtProject,
                    storeHomeDtXcxd, storeHomeIvAllDevice, storeHomeIvBgkl, storeHomeIvBgxse, storeHomeIvIcon,
                    storeHomeIvWeatherbg, storeHomeLlKls, storeHomeLlNodevice, storeHomeLlPeople,
                    storeHomeLlSale, storeHomeLlXses, storeHomeMendianCall, storeHomeRcyDevices,
                    storeHomeRntvFlownum, storeHomeRntvSales, storeHomeSv, storeHomeTvDu, storeHomeTvFen,
                    storeHomeTvRc, storeHomeTvSocre, storeHomeTvStorename, storeHomeTvYuan, viewDiv);
        }
        // getResourceName turns the integer ID into its full resource name in the form
        // package:type/entry. For example, if the first three lookups succeed and
        // store_home_dt_hot is absent, id still holds that value, and the entry part of the name
        // is store_home_dt_hot.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. A missing view surfaces
        // as NullPointerException, so a caller that wants to recover from an incomplete layout has
        // to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
