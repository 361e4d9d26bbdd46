/*
 * Gives typed, non-null access to the twelve views inside the dialog_oral_detail layout, whose
 * root is a LinearLayoutCompat. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required view by id and then either builds an instance through the
 * private constructor or throws, naming the first id it could not find. An instance therefore
 * exists only when every view was present at bind time, and callers reach the root through
 * getRoot.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogOralDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as LinearLayoutCompat
     * instead of the plain View that ViewBinding declares.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final LinearLayoutCompat llAnswerStandard;

    @NonNull
    public final LinearLayoutCompat llAnswerSummary;

    @NonNull
    public final LinearLayoutCompat llPlayAudio;

    /**
     * This is the only field that is a RecyclerView, so the rows it shows come from whatever
     * adapter a caller sets on it, not from this class.
     */
    @NonNull
    public final RecyclerView rvAnswerAnalysis;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvAnswerStandard;

    @NonNull
    public final TextView tvAnswerSummary;

    @NonNull
    public final TextView tvAudioDuration;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so bind is the only way to create an instance; it stores each view as given and
     * checks nothing itself, relying on bind having already rejected any missing view.
     */
    private DialogOralDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivCancel,
            @NonNull LinearLayoutCompat llAnswerStandard, @NonNull LinearLayoutCompat llAnswerSummary,
            @NonNull LinearLayoutCompat llPlayAudio, @NonNull RecyclerView rvAnswerAnalysis,
            @NonNull TextView tvAnswer, @NonNull TextView tvAnswerStandard, @NonNull TextView tvAnswerSummary,
            @NonNull TextView tvAudioDuration, @NonNull TextView tvQuestion, @NonNull TextView tvScore,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.llAnswerStandard = llAnswerStandard;
        this.llAnswerSummary = llAnswerSummary;
        this.llPlayAudio = llPlayAudio;
        this.rvAnswerAnalysis = rvAnswerAnalysis;
        this.tvAnswer = tvAnswer;
        this.tvAnswerStandard = tvAnswerStandard;
        this.tvAnswerSummary = tvAnswerSummary;
        this.tvAudioDuration = tvAudioDuration;
        this.tvQuestion = tvQuestion;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams from, so the root's
     * layout attributes are not applied; use the three-argument overload when the view will go
     * into a known ViewGroup.
     */
    @NonNull
    public static DialogOralDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOralDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but always false lets the inflater build LayoutParams from parent while
        // still returning the layout's own root rather than parent, which bind needs for its cast;
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.dialog_oral_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOralDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, with id still set
        // to the view that was missing; lookups run in field order, so only the first absent view
        // is reported.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.ll_answer_standard;
            LinearLayoutCompat llAnswerStandard = ViewBindings.findChildViewById(rootView, id);
            if (llAnswerStandard == null) {
                break missingId;
            }

            id = R.id.ll_answer_summary;
            LinearLayoutCompat llAnswerSummary = ViewBindings.findChildViewById(rootView, id);
            if (llAnswerSummary == null) {
                break missingId;
            }

            id = R.id.ll_play_audio;
            LinearLayoutCompat llPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (llPlayAudio == null) {
                break missingId;
            }

            id = R.id.rv_answer_analysis;
            RecyclerView rvAnswerAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (rvAnswerAnalysis == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_answer_standard;
            TextView tvAnswerStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerStandard == null) {
                break missingId;
            }

            id = R.id.tv_answer_summary;
            TextView tvAnswerSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerSummary == null) {
                break missingId;
            }

            id = R.id.tv_audio_duration;
            TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioDuration == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat; passing a root of another
            // type throws ClassCastException here.
            return new DialogOralDetailBinding((LinearLayoutCompat) rootView, ivCancel, llAnswerStandard,
                    llAnswerSummary, llPlayAudio, rvAnswerAnalysis, tvAnswer, tvAnswerStandard, tvAnswerSummary,
                    tvAudioDuration, tvQuestion, tvScore, tvTime);
        }
        // Converts the numeric id to its full resource name, of the form package:id/tv_time when
        // tv_time is the missing view, so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
