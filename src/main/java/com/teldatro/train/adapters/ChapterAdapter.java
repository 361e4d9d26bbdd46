/*
 * Renders each training chapter as a card whose body is rebuilt on every bind, with one row per
 * chapter video followed by one row per attachment. onBindViewHolder clears the card and calls
 * setFileUi once per file, which builds a styled TextView and appends it to the card. A row is
 * highlighted when its media is the one playing, judged from the static player state in
 * CourseInfoChangeActivity and CurLiveInfo. Clicking a row is forwarded to the Callback only when
 * the chapter is unlocked; otherwise a toast asks the user to pass the exam first.
 */
package com.teldatro.train.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.model.train.CurLiveInfo;
import com.teldatro.model.train.TrainChapterBean;
import com.teldatro.train.R;
import com.teldatro.train.activity.CourseInfoChangeActivity;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.DensityUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ToastUtil;

import java.util.Locale;

public class ChapterAdapter extends BaseRecyclerViewAdapter<TrainChapterBean> {

    private Callback callback;

    public ChapterAdapter(Activity mActivity, Callback callback) {
        super(mActivity);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so layout params on the XML root are not applied here.
        View view = View.inflate(mActivity, R.layout.item_train_chapter, null);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrainChapterBean chapterBean = getItem(position);
        ChapterViewHolder viewHolder = (ChapterViewHolder) holder;
        viewHolder.title.setText(chapterBean.getName());
        // Holders are recycled, so rows left from the previous chapter must be dropped before new
        // ones are appended; without this, rows would pile up on each rebind.
        viewHolder.content.removeAllViews();

        //添加视频
        if (!ListUtils.isEmpty(chapterBean.getChapterVideos())) {
            // Videos pass type 1 and attachments type 0; the lock state comes from the chapter, so
            // every row in one chapter shares it.
            for (int i = 0; i < chapterBean.getChapterVideos().size(); i++) {
                setFileUi(viewHolder, chapterBean.getChapterVideos().get(i).getFileName(), chapterBean.getChapterVideos().get(i).getUrl(), chapterBean.getChapterVideos().get(i).getChapterId(), chapterBean.getChapterVideos().get(i).getId(), chapterBean.getIsLock(), 1, position);
            }
        }

        //添加附件
        if (!ListUtils.isEmpty(chapterBean.getChapterAttachs())) {
            for (int i = 0; i < chapterBean.getChapterAttachs().size(); i++) {
                setFileUi(viewHolder, chapterBean.getChapterAttachs().get(i).getFileName(), chapterBean.getChapterAttachs().get(i).getUrl(), chapterBean.getChapterAttachs().get(i).getChapterId(), chapterBean.getChapterAttachs().get(i).getId(), chapterBean.getIsLock(), 0, position);
            }
        }
    }

    static class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout content;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_chapter_title);
            content = itemView.findViewById(R.id.ll_chapter_content);
        }
    }

    /**
     * 动态添加item
     */
    private void setFileUi(ChapterViewHolder viewHolder, String fileName, String url, int chapterId, int id, int isLock, int type, int position) {

        // Builds one full-width, single-line row with a lock icon on its right. The text starts
        // gray and is switched to the checked colour only when the media is currently playing.
        TextView textView = new TextView(mActivity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setBackground(mActivity.getResources().getDrawable(R.drawable.main_btn));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 15dp left, 10dp top, 25dp right and 10dp bottom, converted to pixels for the
        // current screen density.
        textView.setPadding(DensityUtils.dp2px(mActivity, 15), DensityUtils.dp2px(mActivity, 10),
                DensityUtils.dp2px(mActivity, 25), DensityUtils.dp2px(mActivity, 10));

        // A long name is cut in the middle, so its start and its extension both stay visible.
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setSingleLine(true);
        textView.setText(fileName);
        textView.setTextColor(mActivity.getResources().getColor(R.color.main_text_gray_color));
        // The mp3 test runs first, so even a video (type 1) whose name ends in .mp3 takes this
        // branch. It is highlighted only if the player stored under this file's id in mediaPlayers
        // exists and is playing; with no player the gray set above stays.
        if (fileType(fileName).equals("mp3")) {
            if (CourseInfoChangeActivity.mediaPlayers.get(id) != null) {
                if (CourseInfoChangeActivity.mediaPlayers.get(id).isPlaying()) {
                    textView.setTextColor(mActivity.getResources().getColor(R.color.tab_text_checked));
                } else {
                    textView.setTextColor(mActivity.getResources().getColor(R.color.main_text_gray_color));
                }
            }
        } else if (fileType(fileName).equals("mp4") || type == 1) {
            // Any video row, or any attachment whose extension maps to "mp4", is highlighted when
            // playback is on and the recorded file id equals this row's id as text, e.g. id 42
            // matches "42". Any exception here is printed and the row stays gray.
            try {
                if (CurLiveInfo.getRecordInfo() != null && CourseInfoChangeActivity.mPlay && CurLiveInfo.getRecordInfo().getStrFileId() != null) {
                    if (CurLiveInfo.getRecordInfo().getStrFileId().equals(String.valueOf(id))) {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.tab_text_checked));
                    } else {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.main_text_gray_color));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The lambda captures this row's values, so each row reports its own file; type tells the
        // receiver whether it was a video (1) or an attachment (0).
        textView.setOnClickListener(v -> {
            if (isLock == 0) {
                callback.onItemClick(fileName, url, chapterId, id, type);
            } else {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_please_exam));
            }
        });

        // The open or closed lock drawable goes in the right-hand compound slot, with its
        // intrinsic size.
        if (isLock == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lock_open, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lock_close, 0);
        }

        //将添加的文件加入到layout中
        viewHolder.content.addView(textView);
    }

    private String fileType(String fileName) {
        // The text after the last dot is lowercased, so "Intro.MP4" gives "mp4". A name with no
        // dot has lastIndexOf of -1, so the whole name is compared.
        switch (fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT)) {
            case "pdf":
            case "ppt":
            case "pptx":
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
                return "doc";
            case "jpg":
            case "png":
            case "jpeg":
                return "jpg";
            case "mp3":
                return "mp3";
            case "mp4":
            case "avi":
                return "mp4";
            default:
                // An unknown extension gives the literal text "null", not a null reference, so the
                // equals checks in setFileUi stay valid.
                return "null";
        }
    }

    /**
     * Receives the row's name, url, chapter id, file id and type (1 video, 0 attachment), and only
     * for unlocked chapters.
     */
    public interface Callback {
        void onItemClick(String fileName, String url, int chapterId, int id, int type);
    }
}
