/*
 * Binds the comment input, the commit button, the comment list and its state view into
 * FragmentLiveComment, and routes commit-button clicks to the fragment's onViewClicked. unbind
 * clears the fields and removes the click listener; a second call throws IllegalStateException.
 */
package com.teldatro.train.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public class FragmentLiveComment_ViewBinding implements Unbinder {
    private FragmentLiveComment target;

    /**
     * Kept so that unbind can remove the listener, whose anonymous class holds a reference to the
     * fragment.
     */
    private View view2890;

    public FragmentLiveComment_ViewBinding(final FragmentLiveComment target, View source) {
        this.target = target;

        View view;
        target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.live_comment_des, "field 'mCommentEt'", EditText.class);
        // The view is found once and then cast for the field, so the field and the listener use
        // the same instance.
        view = Utils.findRequiredView(source, R.id.live_comment_commit, "field 'mSaveBt' and method 'onViewClicked'");
        target.mSaveBt = Utils.castView(view, R.id.live_comment_commit, "field 'mSaveBt'", Button.class);
        view2890 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCommentRecycleView = Utils.findRequiredViewAsType(source, R.id.live_comment_list, "field 'mCommentRecycleView'", RecyclerView.class);
        target.mListStateview = Utils.findRequiredViewAsType(source, R.id.live_comment_list_stateview, "field 'mListStateview'", StateView.class);
    }

    @Override
    public void unbind() {
        FragmentLiveComment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentEt = null;
        target.mSaveBt = null;
        target.mCommentRecycleView = null;
        target.mListStateview = null;

        // Removing the listener drops its reference to the fragment along with this view
        // reference.
        view2890.setOnClickListener(null);
        view2890 = null;
    }
}
