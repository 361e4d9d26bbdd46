/*
 * Fills six view fields of ProblemAiCaptureDetailsActivity from its layout and clears them on
 * unbind. One constructor takes the window's decor view as the root and the other takes an
 * explicit root; both end in the same lookup sequence. The binding stays attached to the activity
 * until unbind breaks the link.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;
import com.teldatro.widget.TAGImageView;

public class ProblemAiCaptureDetailsActivity_ViewBinding implements Unbinder {
    private ProblemAiCaptureDetailsActivity target;

    public ProblemAiCaptureDetailsActivity_ViewBinding(ProblemAiCaptureDetailsActivity target) {
        // Uses the whole window as the search root, so this form works only after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public ProblemAiCaptureDetailsActivity_ViewBinding(ProblemAiCaptureDetailsActivity target, View source) {
        this.target = target;

        target.contentRecycleView = Utils.findRequiredViewAsType(source, R.id.content_recycle, "field 'contentRecycleView'", RecyclerView.class);
        target.problemDetailDescription = Utils.findRequiredViewAsType(source, R.id.problem_detail_description, "field 'problemDetailDescription'", TextView.class);
        // The image id is bound as a TAGImageView here, so the layout must declare that widget
        // class at R.id.img.
        target.problemImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'problemImg'", TAGImageView.class);
        target.linearAiCorridorCheck = Utils.findRequiredViewAsType(source, R.id.linear_ai_corridor_check, "field 'linearAiCorridorCheck'", LinearLayout.class);
        target.corridorShopName = Utils.findRequiredViewAsType(source, R.id.corridor_detail_shop_name, "field 'corridorShopName'", TextView.class);
        target.detectionType = Utils.findRequiredViewAsType(source, R.id.detection_type, "field 'detectionType'", TextView.class);
    }

    @Override
    public void unbind() {
        ProblemAiCaptureDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so unbind cannot succeed twice.
        this.target = null;

        target.contentRecycleView = null;
        target.problemDetailDescription = null;
        target.problemImg = null;
        target.linearAiCorridorCheck = null;
        target.corridorShopName = null;
        target.detectionType = null;
    }
}
