/*
 * Full-screen, transparent DialogFragment that explains a save type. The toolbar shows the
 * matching icon, and a description built from string resources shows both inserted phrases in
 * yellow. newInstance stores the type in the POS_MODE argument; onCreate reads it, and
 * onCreateView uses it once to build the text. Tapping tv_know reports the type to
 * OnChangeSaveTypeListener and dismisses.
 */
package com.teldatro.lib_pos.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.listener.OnChangeSaveTypeListener;

public class PosGuideDialog extends DialogFragment {

    private AppCompatTextView app_title;
    private View view;
    private RelativeLayout top_layout;
    private ImageButton title_back;
    private TextView toolbar_right_text;
    private TextView tv_description;
    private OnChangeSaveTypeListener listener;
    private int saveType;
    private TextView tv_know;
    private ImageView toolbar_right_img;
    protected LayoutInflater mInflater;
    private static final String POS_MODE = "POS_MODE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pos_guide_dialog, container);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Window.requestFeature must be called before the window gets its content, so it is placed
        // ahead of the super call. Background and size are set afterwards.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background plus MATCH_PARENT in both directions lets the guide layout
        // cover the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Keeping the type in the arguments bundle lets it survive the fragment being recreated.
     */
    public static PosGuideDialog newInstance(int type) {
        PosGuideDialog PosGuideDialog = new PosGuideDialog();

        Bundle args = new Bundle();
        args.putInt(POS_MODE, type);
        PosGuideDialog.setArguments(args);

        return PosGuideDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist, this overwrites any value passed to setType before the fragment
        // was created.
        if (getArguments() != null) {
            saveType = getArguments().getInt(POS_MODE);
        }
    }

    /**
     * The description is built from saveType only once, in onCreateView. After that, this only
     * changes the value that the tv_know tap reports.
     */
    public void setType(int saveType, Context context) {
        this.saveType = saveType;
    }

    public void setChangeTypeListener(OnChangeSaveTypeListener listener) {
        this.listener = listener;
    }

    private void initView(View inflate) {
        top_layout = inflate.findViewById(R.id.top_layout);
        // Reuses a shared toolbar: its background and back button are hidden. The right text is
        // made INVISIBLE, so it still takes its space, while the right image shows the type icon.
        top_layout.setBackground(null);
        title_back = inflate.findViewById(R.id.title_back);
        title_back.setVisibility(View.GONE);
        app_title = inflate.findViewById(R.id.app_title);
        toolbar_right_text = inflate.findViewById(R.id.toolbar_right_text);
        toolbar_right_text.setText(R.string.pos_managertype);
        toolbar_right_text.setVisibility(View.INVISIBLE);
        toolbar_right_img = inflate.findViewById(R.id.toolbar_right_img);
        toolbar_right_img.setVisibility(View.VISIBLE);
        tv_description = inflate.findViewById(R.id.tv_description);
        tv_know = inflate.findViewById(R.id.tv_know);
        // Called only after every view is found, because initData writes to toolbar_right_img and
        // tv_description.
        initData(saveType);
        setListener();
    }

    private void initData(int type) {
        String s1 = null, s2 = null, description = null;
        // Types 1 and 2 each pick their own phrase and icon; s2 is the same for both.
        if (type == 1) {
            s1 = getResources().getString(R.string.pos_savetype_tip_dan);
            toolbar_right_img.setImageResource(R.drawable.ipos_dan);
        } else if (type == 2) {
            s1 = getResources().getString(R.string.pos_savetype_tip_zong);
            toolbar_right_img.setImageResource(R.drawable.ipos_zong);
        }
        s2 = getResources().getString(R.string.pos_savetype_tip_dorz);

        // The template takes s1 and s2. Each is then found in the result with indexOf and coloured
        // over its length; for example, s1 at index 4 with length 3 is coloured from 4 to 7. Only
        // the first occurrence of each is coloured, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge uncoloured.
        description = String.format(getResources().getString(R.string.pos_savetype_tip), s1, s2);
        StringBuffer spanStr = new StringBuffer();
        spanStr.append(description);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanStr);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color));
        builder.setSpan(span1, spanStr.indexOf(s1), spanStr.indexOf(s1) + s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.main_text_yellow_color));
        builder.setSpan(span2, spanStr.indexOf(s2), spanStr.indexOf(s2) + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_description.setText(builder);
    }

    private void setListener() {
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the dialog closes whether or not one is set.
                if (listener != null) {
                    listener.onChangeSaveType(saveType);
                }
                dismiss();
            }
        });
    }

    public interface OnDlgClkListener
    {
        void onDlgPositiveBtnClk();

    }
}
