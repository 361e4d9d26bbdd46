// Stand-in for com.shuyu.textutillib (RichEditText / textutillib), not served by any registry: only the members this project calls.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/** An EditText that colours the "@name" mentions of its user list and reports typed "@" and "#". */
public class RichEditText extends EditText {
    private List<UserModel> userModels = new ArrayList<>();
    private int colorAtUser = Color.parseColor("#f77521");
    private OnEditTextUtilJumpListener jumpListener;
    private boolean watching;

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setup(List<UserModel> users, int color, OnEditTextUtilJumpListener listener) {
        if (users != null) {
            userModels = users;
        }
        colorAtUser = color;
        jumpListener = listener;
        if (!watching) {
            watching = true;
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (jumpListener == null || count != 1 || start >= s.length()) {
                        return;
                    }
                    char typed = s.charAt(start);
                    if (typed == '@') {
                        jumpListener.notifyAt();
                    } else if (typed == '#') {
                        jumpListener.notifyTopic();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /** The text as typed, mentions included as "@name". */
    public String getRealText() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Replaces the text with the given one, colouring every mention of the given users (added to
     * this field's user list), and puts the cursor at the end. Topics are not supported here.
     */
    public void resolveInsertText(Context context, String text, List<UserModel> users, List<?> topics) {
        if (text == null) {
            return;
        }
        if (users != null && users != userModels) {
            for (UserModel user : users) {
                if (!userModels.contains(user)) {
                    userModels.add(user);
                }
            }
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        for (UserModel user : userModels) {
            String name = user.getUser_name();
            if (name == null || name.isEmpty()) {
                continue;
            }
            String mention = name.startsWith("@") ? name : "@" + name;
            int from = 0;
            int index;
            while ((index = text.indexOf(mention, from)) >= 0) {
                sb.setSpan(new ForegroundColorSpan(colorAtUser), index, index + mention.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = index + mention.length();
            }
        }
        setText(sb);
        setSelection(sb.length());
    }
}
