/*
 * Binds the shop name, description, content list and image views of ProblemCaptureDetailsActivity
 * into its fields, searching either the window decor view or a given root, and nulls them on
 * unbind.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;

public class ProblemCaptureDetailsActivity_ViewBinding implements Unbinder {
    private ProblemCaptureDetailsActivity target;

    public ProblemCaptureDetailsActivity_ViewBinding(ProblemCaptureDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProblemCaptureDetailsActivity_ViewBinding(ProblemCaptureDetailsActivity target, View source) {
        this.target = target;

        target.problemDetailShopName = Utils.findRequiredViewAsType(source, R.id.problem_detail_shop_name, "field 'problemDetailShopName'", TextView.class);
        target.contentRecycleView = Utils.findRequiredViewAsType(source, R.id.content_recycle, "field 'contentRecycleView'", RecyclerView.class);
        target.problemDetailDescription = Utils.findRequiredViewAsType(source, R.id.problem_detail_description, "field 'problemDetailDescription'", TextView.class);
        // R.id.img is cast to a plain ImageView here, while the AI capture binding casts the same
        // id name to TAGImageView, so each activity's layout decides which widget sits there.
        target.problemImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'problemImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProblemCaptureDetailsActivity target = this.target;
        // Throws on a repeat call because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.problemDetailShopName = null;
        target.contentRecycleView = null;
        target.problemDetailDescription = null;
        target.problemImg = null;
    }
}
