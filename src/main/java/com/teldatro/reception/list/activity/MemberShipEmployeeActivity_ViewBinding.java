/*
 * Binds MemberShipEmployeeActivity's head image, face id text, content row, identity text and mark
 * view into its fields. Clicks on the head image, archives view and similar view all go to the
 * activity's onViewClicked. The head image is used both as a field and as a click source from a
 * single lookup. The constructor does all the binding, and unbind clears fields and listeners and
 * may run only once.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipEmployeeActivity_ViewBinding implements Unbinder
{

    private MemberShipEmployeeActivity target;

    /**
     * These three views are kept so unbind can remove their listeners. headView is the same object
     * as mEmployeeHeadIv.
     */
    private View headView;

    private View archivesView;

    private View similarView;

    @UiThread
    public MemberShipEmployeeActivity_ViewBinding ( MemberShipEmployeeActivity activity )
    {
        // Needs the content view already set, because lookups start at the decor view.
        this( activity, activity.getWindow().getDecorView() );
    }

    @UiThread
    public MemberShipEmployeeActivity_ViewBinding ( MemberShipEmployeeActivity target , View source )
    {
        super();
        this.target = target;
        // Looked up once and then cast, instead of being looked up twice. The message names both
        // uses, so a missing id reports the field and the method together.
        View head = Utils.findRequiredView( source, R.id.ay_member_ship_employee_head_iv, "field \'mEmployeeHeadIv\' and method \'onViewClicked\'" );
        // castView only checks and casts the type. It throws, naming the field, if the view is not
        // an ImageView.
        target.mEmployeeHeadIv = Utils.castView( head, R.id.ay_member_ship_employee_head_iv, "field \'mEmployeeHeadIv\'", ImageView.class );
        this.headView = head;
        head.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        target.mFaceIdTv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_employee_face_id_tv, "field \'mFaceIdTv\'", TextView.class );
        target.mContentLl = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_employee_content_ll, "field \'mContentLl\'", LinearLayout.class );
        target.mIdenityTv = Utils.findRequiredViewAsType( source, R.id.ay_member_ship_employee_idenity_tv, "field \'mIdenityTv\'", TextView.class );
        // Stored as a plain View with no cast.
        target.mMarkVv = Utils.findRequiredView( source, R.id.ay_member_ship_employee_mark_v, "field \'mMarkVv\'" );
        // Like the head image, these clicks reach onViewClicked, which must tell the views apart
        // by id.
        View archives = Utils.findRequiredView( source, R.id.ay_member_ship_employee_archives_tv, "method \'onViewClicked\'" );
        this.archivesView = archives;
        archives.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick ( View view )
            {
                target.onViewClicked( view );
            }
        } );
        View similar = Utils.findRequiredView( source, R.id.ay_member_ship_employee_similar_tv, "method \'onViewClicked\'" );
        this.similarView = similar;
        similar.setOnClickListener( new DebouncingOnClickListener() {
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
        // A local copy is needed to clear the activity's fields after the member is set to null.
        MemberShipEmployeeActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        // Nulled first, so a second unbind fails at the check instead of clearing twice.
        this.target = null;
        target.mEmployeeHeadIv = null;
        target.mFaceIdTv = null;
        target.mContentLl = null;
        target.mIdenityTv = null;
        target.mMarkVv = null;
        // The head listener is removed through headView, because mEmployeeHeadIv has just been
        // nulled.
        this.headView.setOnClickListener( null );
        this.headView = null;
        this.archivesView.setOnClickListener( null );
        this.archivesView = null;
        this.similarView.setOnClickListener( null );
        this.similarView = null;
    }
}
