/*
 * Shows a list of photo entries, passed in through the PHOTO_LIST extra, in a full-screen pager
 * with a horizontal thumbnail strip below it, and lets the user toggle each entry's selected flag,
 * ask for original size and open the current image in an editor. mPhotoList is the one list read
 * and written by the pager adapter, the strip adapter and every click handler, and localPosition,
 * updated on each page change or thumbnail tap, says which entry those handlers act on.
 * refreshSelectCount recounts selected entries and, when original size is on, totals their lengths
 * and drops any that are over the size limit. Leaving with back returns the whole list under
 * FILE_PATH when anything changed, while tapping the count label hands only the selected entries
 * to resultData.
 */
package com.teldatro.gallery.gallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.edit.EditManager;
import com.teldatro.edit.utils.ListUtil;
import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.ThemeConfig;
import com.teldatro.gallery.gallery.adapter.PhotoPreviewAdapter;
import com.teldatro.gallery.gallery.adapter.SelectPhotoAdapter;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.gallery.gallery.utils.Utils;
import com.teldatro.gallery.gallery.widget.GFViewPager;
import com.teldatro.gallery.toolsfinal.io.FileUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewNewActivity extends PhotoBaseActivity {

    private ThemeConfig mThemeConfig;
    private RelativeLayout mTitleBar;
    private ImageView mIvBack;
    private TextView mTvChooseCount;
    private TextView mTvIndicator;
    private GFViewPager mVpPager;
    private RelativeLayout mBottomBar;
    private TextView mEditBtn;
    private AppCompatRadioButton mOriginalBtn;
    private AppCompatCheckedTextView mChooseBtn;
    private LinearLayout mImageLayout;
    private RecyclerView mSelectRecyclerView;
    private PhotoPreviewAdapter mPhotoPreviewAdapter;
    /**
     * Intent extra key under which callers pass the serializable list of PhotoInfo to preview.
     */
    static final String PHOTO_LIST = "photo_list";
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    private SelectPhotoAdapter mSelectPhotoAdapter;
    private LinearLayoutManager mSelectLayoutManager;
    private int mSelectType;
    /**
     * Index of the page now shown; every handler reads the entry at this index, so it must stay
     * below mPhotoList.size().
     */
    private int localPosition = 0;
    /**
     * Tracks the original-size toggle; it starts from the select_original extra and is passed to
     * resultData.
     */
    private boolean isCheck = false;
    private String allSize;
    private boolean isOriginalCheck;
    /**
     * Set by any selection toggle, edit or returned editor result, even if the user later toggles
     * back, and makes back return the list.
     */
    private boolean hasChange = false;
    /**
     * Starts as the list size and is replaced by the selected count once refreshSelectCount
     * delivers; the back handlers compare it with the list size.
     */
    private int mSelectPhotoNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mThemeConfig = GalleryManager.getGalleryTheme();
            if (mThemeConfig == null) {
                resultFailureDelayed(getString(R.string.please_reopen_gf), true);
                return;
            }
            setContentView(R.layout.gf_activity_photo_preview_new);
            // A missing extra yields null, which is replaced below with an empty list so later
            // size and index checks do not fail.
            mPhotoList = (List<PhotoInfo>) getIntent().getSerializableExtra(PHOTO_LIST);
            mSelectType = getIntent().getIntExtra("select_type", 1001);
            isOriginalCheck = getIntent().getBooleanExtra("select_original", false);
            isCheck = isOriginalCheck;
            if (mPhotoList == null) {
                mPhotoList = new ArrayList<>();
            }
            // Seeds the count with the full list size, which stands until the first refresh posts
            // the real selected count.
            mSelectPhotoNum = mPhotoList.size();
            findViews();
            setListener();
            setTheme();
            mPhotoPreviewAdapter = new PhotoPreviewAdapter(this, mPhotoList);
            mVpPager.setAdapter(mPhotoPreviewAdapter);
            // Asks the pager to keep every other page alive; ViewPager raises limits below 1 to
            // its default, so lists of 0 or 1 items still work.
            mVpPager.setOffscreenPageLimit(mPhotoList.size() - 1);
            mPhotoPreviewAdapter.setCallback(new PhotoPreviewAdapter.IPhotoPreviewCallback() {
                @Override
                public void onTouch() {
                    // A tap on an image passes each bar's current visibility to hideOrShowView, so
                    // the title bar and thumbnail layout are toggled together.
                    hideOrShowView(mTitleBar, mTitleBar.getVisibility() == View.VISIBLE, false);
                    hideOrShowView(mImageLayout, mImageLayout.getVisibility() == View.VISIBLE, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void takeResult(PhotoInfo photoInfo) {

    }

    private void findViews() {
        mTitleBar = findViewById(R.id.photo_preview_titlebar);
        mIvBack = findViewById(R.id.photo_preview_back);
        mTvChooseCount = findViewById(R.id.photo_preview_choose_count);
        mTvIndicator = findViewById(R.id.photo_preview_indicator);
        mVpPager = findViewById(R.id.photo_preview_pager);
        mBottomBar = findViewById(R.id.photo_preview_edit_layout);
        mEditBtn = findViewById(R.id.photo_preview_edit);
        mOriginalBtn = findViewById(R.id.photo_preview_choose_original);
        mChooseBtn = findViewById(R.id.photo_preview_choose_btn);
        mImageLayout = findViewById(R.id.photo_preview_choose_image_layout);
        mSelectRecyclerView = findViewById(R.id.photo_preview_choose_image_gallery);
        // The original-size button appears only when a function config exists and enables
        // originals; isPhotoOrVideo can still hide it for file type 1002.
        if (GalleryManager.getFunctionConfig() != null && GalleryManager.getFunctionConfig().isHasOriginal()) {
            mOriginalBtn.setVisibility(View.VISIBLE);
            mOriginalBtn.setChecked(isOriginalCheck);
        } else {
            mOriginalBtn.setVisibility(View.GONE);
        }
        mSelectLayoutManager = new LinearLayoutManager(this);
        mSelectLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mSelectRecyclerView.setHasFixedSize(true);
        mSelectRecyclerView.setLayoutManager(mSelectLayoutManager);
        // A thumbnail tap records the index and moves the pager; if the page changes,
        // onPageSelected then syncs the indicator, choose button and buttons.
        mSelectPhotoAdapter = new SelectPhotoAdapter(this, 0, new SelectPhotoAdapter.ISelectPhotoCallback() {
            @Override
            public void onItemClick(int index) {
                localPosition = index;
                try {
                    if (mVpPager != null) {
                        mVpPager.setCurrentItem(index);
                    }
                    setSelectRecyclerViewScroll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The strip adapter gets the same list the pager uses, so selection changes made here show
        // in both.
        mSelectPhotoAdapter.setList(mPhotoList);
        mSelectRecyclerView.setAdapter(mSelectPhotoAdapter);
        refreshSelectCount();
        mTvIndicator.setText("1/" + mPhotoList.size());
        isPhotoOrVideo();
    }

    private void setListener() {
        mChooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choose button flips its own checked state, then copies it into the current
                // entry, redraws that thumbnail and recounts.
                hasChange = true;
                mChooseBtn.toggle();
                try {
                    mPhotoList.get(localPosition).setSelected(mChooseBtn.isChecked());
                    mSelectPhotoAdapter.notifyItemChanged(localPosition);
                    refreshSelectCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    localPosition = position;
                    // The indicator is one-based: position 2 in a list of 5 shows "3/5".
                    mTvIndicator.setText(position + 1 + "/" + mPhotoList.size());
                    if (mPhotoList.get(localPosition).isSelected()) {
                        mChooseBtn.setChecked(true);
                    } else {
                        mChooseBtn.setChecked(false);
                    }
                    // Highlights the thumbnail for the new page before scrolling the strip toward
                    // it.
                    mSelectPhotoAdapter.setChoosePosition(position);
                    setSelectRecyclerViewScroll();
                    isPhotoOrVideo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that Utils.isFastRepeatClick(600) reports as repeats are dropped, so one
                // tap cannot finish or launch twice.
                if (Utils.isFastRepeatClick(600)) {
                    return;
                }
                // A result is set when hasChange is true or when the selected count differs from
                // the list size, e.g. 3 of 5 selected; it carries the whole list with its flags,
                // not just selected entries.
                if (hasChange || mSelectPhotoNum != mPhotoList.size()) {
                    Intent intent = new Intent();
                    intent.putExtra("FILE_PATH", (Serializable) mPhotoList);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        mEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastRepeatClick(600)) {
                    return;
                }
                // The edited copy is written to a new file from Utils.genEditFile; on success the
                // entry at localPosition, read when the callback runs, is replaced by a new
                // PhotoInfo that keeps the old file type and selected flag.
                File file = Utils.genEditFile();
                EditManager.startEditManager(PhotoPreviewNewActivity.this, mPhotoList.get(localPosition).getPhotoPath(), file.getAbsolutePath(), new EditManager.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(String resultPath, long length, int width, int height) {
                        try {
                            PhotoInfo photoInfo = new PhotoInfo(resultPath, length, width, height);
                            photoInfo.setFileType(mPhotoList.get(localPosition).getFileType());
                            photoInfo.setSelected(mPhotoList.get(localPosition).isSelected());
                            mPhotoList.set(localPosition, photoInfo);
                            mPhotoPreviewAdapter.notifyDataSetChanged();
                            mSelectPhotoAdapter.getList().set(localPosition, photoInfo);
                            mSelectPhotoAdapter.notifyDataSetChanged();
                            hasChange = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHandlerCancle() {

                    }
                });
            }
        });
        mOriginalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isCheck starts from the select_original extra, matching the button's initial
                // checked state. Checking re-runs refreshSelectCount, which
                // shows the total size and may drop oversized photos.
                if (isCheck) {
                    // Unchecking only resets the label; entries deselected earlier for exceeding
                    // the size limit stay deselected.
                    isCheck = false;
                    mOriginalBtn.setChecked(false);
                    mOriginalBtn.setText(R.string.original_picture);
                } else {
                    isCheck = true;
                    mOriginalBtn.setChecked(true);
                    refreshSelectCount();
                }
            }
        });
        mTvChooseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastRepeatClick(600)) {
                    return;
                }
                // Returns only when the count is above zero; before the first refresh delivers,
                // that count is still the list size.
                if (mSelectPhotoNum > 0) {
                    resultData(getSelectPhoto(), isCheck);
                }
            }
        });
    }

    private void setTheme() {
        mIvBack.setImageResource(mThemeConfig.getIconBack());
        // The color filter tints only the default back icon, so a custom icon keeps its own
        // colors.
        if (mThemeConfig.getIconBack() == R.drawable.ic_gf_back)
            mIvBack.setColorFilter(mThemeConfig.getTitleBarIconColor());
        mTitleBar.setBackgroundColor(mThemeConfig.getTitleBarBgColor());
        mTvIndicator.setTextColor(mThemeConfig.getTitleBarTextColor());

        // The pager background changes only when the theme supplies a drawable.
        if (mThemeConfig.getPreviewBg() != null) {
            mVpPager.setBackgroundDrawable(mThemeConfig.getPreviewBg());
        }
    }

    private void setSelectRecyclerViewScroll() {
        try {
            // Scrolls the thumbnail strip toward localPosition, comparing it with the fully
            // visible range from the layout manager; e.g. with items 2 to 5 visible, position 3
            // passes the test.
            if (localPosition >= 0 && localPosition <= mPhotoList.size()) {
                int firstPosition = mSelectLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastPosition = mSelectLayoutManager.findLastCompletelyVisibleItemPosition();
                if (localPosition > firstPosition || localPosition < lastPosition) {
                    mSelectRecyclerView.scrollToPosition(localPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 returns an updated PhotoInfo under EXTRA_OUTPUT, which replaces the
        // current entry in both adapters just like an editor success.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            PhotoInfo photoInfo = (PhotoInfo) data.getSerializableExtra("EXTRA_OUTPUT");
            if (photoInfo != null) {
                mPhotoList.set(localPosition, photoInfo);
                mPhotoPreviewAdapter.notifyDataSetChanged();
                mSelectPhotoAdapter.getList().set(localPosition, photoInfo);
                mSelectPhotoAdapter.notifyDataSetChanged();
                hasChange = true;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back icon; with no change it falls
        // through to the default handling, which finishes without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasChange || mSelectPhotoNum != mPhotoList.size()) {
                Intent intent = new Intent();
                intent.putExtra("FILE_PATH", (Serializable) mPhotoList);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    //选中图片数量
    public void refreshSelectCount() {
        // Nothing runs for an empty list, so the count label keeps its last text.
        if (!ListUtil.isEmpty(mPhotoList)) {
            // Because the first subscribeOn nearest the source wins, the emission, doOnNext and
            // map run on the main thread, but only after a hop through the computation scheduler,
            // so the count arrives after this method returns.
            Flowable.just(mPhotoList)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<List<PhotoInfo>>() {
                        @Override
                        public void accept(List<PhotoInfo> photoInfos) throws Exception {
                            // Runs before counting because getFileSize may deselect oversized
                            // entries, and the count must reflect that.
                            setSelectPhotoSize();
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .map(new Function<List<PhotoInfo>, Integer>() {
                        @Override
                        public Integer apply(List<PhotoInfo> photoInfos) throws Exception {
                            int sum = 0;
                            for (PhotoInfo photoInfo : photoInfos) {
                                if (photoInfo.isSelected()) {
                                    sum += 1;
                                }
                            }
                            return sum;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // Besides updating the label with the configured maximum, it re-syncs
                            // the choose button, since the size check may have just deselected the
                            // current entry.
                            if (integer != null) {
                                mSelectPhotoNum = integer;
                                mTvChooseCount.setText(getString(R.string.selected,
                                        mSelectPhotoNum,
                                        GalleryManager.getFunctionConfig().getMaxSize()));

                                if (mPhotoList.get(localPosition).isSelected()) {
                                    mChooseBtn.setChecked(true);
                                } else {
                                    mChooseBtn.setChecked(false);
                                }
                            }
                        }
                    });
        }
    }

    //设置选择图片大小
    private void setSelectPhotoSize() {
        // An empty list clears the size text and shows the plain label.
        if (mPhotoList.size() == 0) {
            allSize = "";
            mOriginalBtn.setText(R.string.original_picture);
        } else if (GalleryManager.getFunctionConfig().isHasOriginal() && mOriginalBtn.isChecked()) {
            allSize = getFileSize();
            // A formatted total of "0", e.g. when nothing selected has type 1001, shows the plain
            // label instead of a size.
            if (allSize.equals("0")) {
                mOriginalBtn.setText(R.string.original_picture);
            } else {
                mOriginalBtn.setText(getString(R.string.original_picture_m, allSize));
            }
        }
    }

    //图片还是视频？不同的处理方式
    private void isPhotoOrVideo() {
        // Guards the empty list, where localPosition 0 is not a valid index.
        if (localPosition >= mPhotoList.size()) {
            return;
        }
        // File type 1002 hides both the edit and original-size buttons; other types show edit and
        // show original only when the config allows.
        if (mPhotoList.get(localPosition).getFileType() == 1002) {
            mEditBtn.setVisibility(View.GONE);
            mOriginalBtn.setVisibility(View.GONE);
        } else {
            mEditBtn.setVisibility(View.VISIBLE);
            if (GalleryManager.getFunctionConfig() != null && GalleryManager.getFunctionConfig().isHasOriginal()) {
                mOriginalBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sums the lengths of selected type-1001 entries and deselects those over the limit, so
     * calling it changes selection, not just reads it.
     */
    public String getFileSize() {
        boolean isRemoveSomePhotoSize = false;
        double allFileSize = 0;
        // The limit is in megabytes and is compared after multiplying by 1024 * 1024, so a limit
        // of 2 means 2097152; a selected entry of length 3000000 is deselected, and a limit of 0
        // or less turns the check off.
        float limitMB = GalleryManager.getFunctionConfig().getImageLimit();
        for (int i = 0; i < mPhotoList.size(); i++) {
            PhotoInfo photoInfo = mPhotoList.get(i);
            if (photoInfo.getFileType() == 1001 && photoInfo.isSelected()) {
                if (limitMB > 0 && photoInfo.getLength() > limitMB * 1024 * 1024) {
                    photoInfo.setSelected(false);
                    isRemoveSomePhotoSize = true;
                } else {
                    allFileSize += photoInfo.getLength();
                }
            }
        }
        // One toast covers all dropped entries, and the strip is redrawn so their thumbnails lose
        // the selected mark.
        if (isRemoveSomePhotoSize) {
            toast(getString(R.string.remove_select_photo_over_limit, String.valueOf(limitMB)));
            mSelectPhotoAdapter.notifyDataSetChanged();
        }

        return FileUtils.getFileSize(allFileSize);
    }

    /**
     * Builds a new list of the selected entries in list order; the PhotoInfo objects themselves
     * are shared with mPhotoList.
     */
    private List<PhotoInfo> getSelectPhoto() {
        List<PhotoInfo> photoInfoList = new ArrayList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (mPhotoList.get(i).isSelected()) {
                photoInfoList.add(mPhotoList.get(i));
            }
        }
        return photoInfoList;
    }

}
