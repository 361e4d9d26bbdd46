/*
 * Attaches the three user-type tile buttons from a root view onto the activity's fields and clears
 * them again on unbind.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.TileButton;

public class ChooseUserTypeActivity_ViewBinding implements Unbinder
{
    private ChooseUserTypeActivity target;

    /**
     * Uses the window's decor view as the root, so all three buttons must be present in the
     * activity's layout.
     */
    public ChooseUserTypeActivity_ViewBinding(ChooseUserTypeActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseUserTypeActivity_ViewBinding(ChooseUserTypeActivity target, View source)
    {
        this.target = target;

        // Each lookup fails at construction if the id is missing or is not a TileButton.
        target.mSeniorTb = Utils.findRequiredViewAsType(source, R.id.choose_usertype_senior, "field 'mSeniorTb'", TileButton.class);
        target.mSteeringTb = Utils.findRequiredViewAsType(source, R.id.choose_usertype_steering, "field 'mSteeringTb'", TileButton.class);
        target.mManagerTb = Utils.findRequiredViewAsType(source, R.id.choose_usertype_manager, "field 'mManagerTb'", TileButton.class);
    }

    @Override
    public void unbind()
    {
        ChooseUserTypeActivity target = this.target;
        // Unbinding is allowed only once: target is cleared next, so a second call throws
        // IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled after unbinding, so the click listeners set in addEvents cannot be
        // attached again without binding anew.
        target.mSeniorTb = null;
        target.mSteeringTb = null;
        target.mManagerTb = null;
    }
}
