package com.teldatro.edit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.edit.fragment.BaseEditFragment;
import com.teldatro.edit.fragment.GLArrowFragment;
import com.teldatro.edit.fragment.GLRectangleFragment;
import com.teldatro.edit.fragment.MosaicFragment;
import com.teldatro.edit.gl.GLEditView;
import com.teldatro.edit.utils.BitmapUtils;
import com.teldatro.edit.view.EditImageView;
import com.teldatro.edit.view.MosaicView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The image editor {@link EditManager} starts: shows the picture of extra FILE_PATH; the bottom bar
 * pages are the tool menu (page 0) and the tools (arrow, rectangle: OpenGL; mosaic: canvas); save
 * applies the open tool, writes the picture as JPEG to extra EXTRA_OUTPUT and reports it to
 * {@link EditManager#getCallback()}; back reports a cancel.
 */
public class EditImageActivity extends AppCompatActivity {

    public static final String FILE_PATH = "FILE_PATH";
    public static final String EXTRA_OUTPUT = "EXTRA_OUTPUT";

    private static final int PAGE_MENU = 0;
    private static final int PAGE_ARROW = 1;
    private static final int PAGE_RECTANGLE = 2;
    private static final int PAGE_MOSAIC = 3;

    /** The picture as edited so far. */
    public Bitmap mainBitmap;
    public EditImageView mainImage;
    public GLEditView mGLEditView;
    public MosaicView mMosaicView;
    public ViewPager bottomGallery;
    /** The tool last shown (its fragment's INDEX); 0 = none yet. */
    public int mode = ModuleConfig.INDEX_MAIN;

    private String mOutputPath;
    private ToolSwitchCoordinator mToolSwitchCoordinator;
    private final Fragment[] mPages = new Fragment[4];
    private int mCurrentPage = PAGE_MENU;
    private boolean mReported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getIntent().getStringExtra(FILE_PATH);
        mOutputPath = getIntent().getStringExtra(EXTRA_OUTPUT);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mainBitmap = TextUtils.isEmpty(filePath) ? null
                : BitmapUtils.getSampledBitmap(filePath, metrics.widthPixels, metrics.heightPixels);
        if (mainBitmap == null) {
            Toast.makeText(this, R.string.no_choose, Toast.LENGTH_SHORT).show();
            cancel();
            return;
        }
        setContentView(R.layout.activity_image_edit);
        mainImage = findViewById(R.id.main_image);
        mGLEditView = findViewById(R.id.gl_edit_view);
        mMosaicView = findViewById(R.id.mosaic_view);
        bottomGallery = findViewById(R.id.bottom_gallery);
        mainImage.setImageBitmap(mainBitmap);
        mToolSwitchCoordinator = new ToolSwitchCoordinator(this);

        findViewById(R.id.edit_back).setOnClickListener(v -> cancel());
        findViewById(R.id.edit_save).setOnClickListener(v -> applyCurrentTool(this::saveAndFinish));

        bottomGallery.setOffscreenPageLimit(3);
        bottomGallery.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case PAGE_ARROW:
                        return GLArrowFragment.newInstance();
                    case PAGE_RECTANGLE:
                        return GLRectangleFragment.newInstance();
                    case PAGE_MOSAIC:
                        return MosaicFragment.newInstance();
                    default:
                        return new MainMenuFragment();
                }
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mPages[position] = fragment;
                return fragment;
            }
        });
        bottomGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onToolPageSelected(position);
            }
        });
    }

    private void onToolPageSelected(int position) {
        int previous = mCurrentPage;
        mCurrentPage = position;
        Fragment left = mPages[previous];
        if (left instanceof GLArrowFragment) {
            ((GLArrowFragment) left).onHide();
        } else if (left instanceof GLRectangleFragment) {
            ((GLRectangleFragment) left).onHide();
        } else if (left instanceof MosaicFragment && previous != position) {
            // the strokes stay in the picture when the mosaic page is left
            ((MosaicFragment) left).saveMosaicImage();
            mMosaicView.setVisibility(View.GONE);
            mainImage.setVisibility(View.VISIBLE);
        }
        Fragment shown = mPages[position];
        if (position != PAGE_MENU && shown instanceof BaseEditFragment) {
            ((BaseEditFragment) shown).onShow();
        }
    }

    public ToolSwitchCoordinator getToolSwitchCoordinator() {
        return mToolSwitchCoordinator;
    }

    /** The picture becomes {@code bitmap} (shown at once). */
    public void changeMainBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        mainBitmap = bitmap;
        if (mainImage != null) {
            mainImage.setImageBitmap(bitmap);
        }
    }

    /** Brings the open tool's work into mainBitmap, then runs {@code done}. */
    private void applyCurrentTool(Runnable done) {
        Fragment page = mPages[mCurrentPage];
        if (mode == GLArrowFragment.INDEX && mPages[PAGE_ARROW] instanceof GLArrowFragment) {
            ((GLArrowFragment) mPages[PAGE_ARROW]).applyArrowImage(success -> done.run());
        } else if (mode == GLRectangleFragment.INDEX && mPages[PAGE_RECTANGLE] instanceof GLRectangleFragment) {
            ((GLRectangleFragment) mPages[PAGE_RECTANGLE]).applyRectangleImage(success -> done.run());
        } else {
            if (page instanceof MosaicFragment) {
                ((MosaicFragment) page).saveMosaicImage();
            }
            done.run();
        }
    }

    private void saveAndFinish() {
        File out = TextUtils.isEmpty(mOutputPath)
                ? new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "IMG_EDIT_" + System.currentTimeMillis() + ".jpg")
                : new File(mOutputPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            mainBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            Toast.makeText(this, R.string.edit_image_save_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        mReported = true;
        EditManager.OnHandlerResultCallback callback = EditManager.getCallback();
        if (callback != null) {
            callback.onHandlerSuccess(out.getAbsolutePath(), out.length(), mainBitmap.getWidth(), mainBitmap.getHeight());
        }
        finish();
    }

    private void cancel() {
        if (!mReported) {
            mReported = true;
            EditManager.OnHandlerResultCallback callback = EditManager.getCallback();
            if (callback != null) {
                callback.onHandlerCancle();
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (bottomGallery != null && mCurrentPage != PAGE_MENU) {
            bottomGallery.setCurrentItem(PAGE_MENU);
            return;
        }
        cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGLEditView != null) {
            mGLEditView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGLEditView != null) {
            mGLEditView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGLEditView != null) {
            mGLEditView.release();
        }
    }

    /** Page 0 of the bottom bar: the tools to choose from. */
    public static class MainMenuFragment extends BaseEditFragment {

        @Override
        protected int getLayoutId() {
            return R.layout.edit_image_main_menu;
        }

        @Override
        protected void initViews(View view) {
            view.findViewById(R.id.menu_arrow).setOnClickListener(v -> activity.bottomGallery.setCurrentItem(PAGE_ARROW));
            view.findViewById(R.id.menu_rectangle).setOnClickListener(
                    v -> activity.bottomGallery.setCurrentItem(PAGE_RECTANGLE));
            view.findViewById(R.id.menu_mosaic).setOnClickListener(v -> activity.bottomGallery.setCurrentItem(PAGE_MOSAIC));
        }

        @Override
        public void onShow() {
        }

        @Override
        public void backToMain() {
        }
    }
}
