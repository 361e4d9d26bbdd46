/*
 * Binds MemberShipBasicPhotoActivity's photo list, edit row, photo root, head image, tip text and
 * head background views into its fields, and sends clicks on the reverse and delete views to its
 * onViewClicked. All binding happens in the constructor, and unbind undoes it and may run only
 * once. Each lookup goes through ButterKnife's Utils, which throws if the id is missing from the
 * layout or the view has another type, and puts the quoted field or method name in the message.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipBasicPhotoActivity_ViewBinding implements Unbinder
{

    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private MemberShipBasicPhotoActivity target;

    /**
     * Kept only so unbind can detach the listener set on this view.
     */
    private View reverseView;

    private View deleteView;

    @UiThread
    public MemberShipBasicPhotoActivity_ViewBinding ( MemberShipBasicPhotoActivity activity )
    {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or every required lookup fails.
        this( activity, activity.getWindow().getDecorView() );
    }

    @UiThread
    public MemberShipBasicPhotoActivity_ViewBinding ( MemberShipBasicPhotoActivity target , View source )
    {
        super();
        this.target = target;
        // The fields are written directly, so they must stay non-private and in this package.
        target.mPhotoRv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_basic_photo_rv, "field \'mPhotoRv\'", RecyclerView.class );
        target.mEditLl = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_basic_edit_ll, "field \'mEditLl\'", LinearLayout.class );
        target.mPhotoRootLl = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_basic_photo_root_ll, "field \'mPhotoRootLl\'", LinearLayout.class );
        target.mHeadIv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_basic_head_iv, "field \'mHeadIv\'", ImageView.class );
        target.mTipTv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_basic_tip_tv, "field \'mTipTv\'", TextView.class );
        target.mHeadBgRl = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_basic_head_bg_rl, "field \'mHeadBgRl\'", RelativeLayout.class );
        View reverse = Utils.findRequiredView( source, R.id.ay_member_ship_basic_reverse_tv, "method \'onViewClicked\'" );
        this.reverseView = reverse;
        // The debouncing listener drops repeat taps that arrive before the previous click has been
        // handled. Both views share one handler, which tells them apart by the view it receives.
        reverse.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        View delete = Utils.findRequiredView( source, R.id.ay_member_ship_basic_delete_tv, "method \'onViewClicked\'" );
        this.deleteView = delete;
        delete.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind ( )
    {
        // A local copy keeps the activity reachable for clearing its fields after the member is
        // nulled.
        MemberShipBasicPhotoActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        // Cleared first, so a repeated unbind throws above instead of running the clearing again.
        this.target = null;
        target.mPhotoRv = null;
        target.mEditLl = null;
        target.mPhotoRootLl = null;
        target.mHeadIv = null;
        target.mTipTv = null;
        target.mHeadBgRl = null;
        // The listener captures the activity, so leaving it attached would keep the activity
        // reachable from the view.
        this.reverseView.setOnClickListener( null );
        this.reverseView = null;
        this.deleteView.setOnClickListener( null );
        this.deleteView = null;
    }
}
