/*
 * Lets the user pick images from the device's MediaStore, grouped into folders, and returns the
 * chosen set. onCreate builds the views and adapters, then requestGalleryPermission leads to
 * getPhotosByPaging, which queries images on an IO thread and hands folder lists to updateAdapter
 * on the main thread. Folder index 0 always holds every image; the others are per-bucket folders.
 * mSelectPhotoList is shared by reference with PhotoListAdapter, so it is only changed in place.
 * UI refreshes go through mHandler: code 1000 inserts a newly taken photo and code 1002 refreshes
 * adapters, the count label and the empty text, then re-enables the grid.
 */
package com.teldatro.gallery.gallery.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatro.edit.utils.ListUtil;
import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.adapter.FolderListAdapter;
import com.teldatro.gallery.gallery.adapter.PhotoListAdapter;
import com.teldatro.gallery.gallery.model.PhotoFolderInfo;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.gallery.gallery.model.VideoFileTools;
import com.teldatro.gallery.gallery.permission.AfterPermissionGranted;
import com.teldatro.gallery.gallery.permission.EasyPermissions;
import com.teldatro.gallery.gallery.utils.Utils;
import com.teldatro.gallery.toolsfinal.DeviceUtils;
import com.teldatro.gallery.toolsfinal.StringUtils;
import com.teldatro.gallery.toolsfinal.io.FileUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The base class supplies the members used here without a local declaration, such as
 * mPhotoTargetFolder, mScreenWidth, toast, resultData, resultFailureDelayed, takePhotoAction and
 * takePhotoPermission. The activity itself is the click listener for the back button, title, arrow
 * and count label, and the item listener for both the folder list and the photo grid.
 */
public class PhotoMarkActivity extends PhotoBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Intent extra key that onCreate reads into mVideoLimit, defaulting to 100 when the caller
     * does not pass it.
     */
    public static String INTENT_FLOAT_VIDEO_LIMIT = "INTENT_FLOAT_VIDEO_LIMIT";

    private TextView mTitle;
    private ImageView mIvBack;
    private TextView mTvEmptyView;
    private RelativeLayout mTitleBar;
    private GridView mGvPhotoList;
    private ListView mLvFolderList;
    private LinearLayout mLlFolderPanel;
    private View line;

    /**
     * Backing list of the photo grid. When mPosition is 1, index 0 holds localPhotoInfo as the
     * camera tile, so grid positions index this list directly with no offset arithmetic.
     */
    private List<PhotoInfo> mCurPhotoList;

    private PhotoListAdapter mPhotoListAdapter;
    private FolderListAdapter mFolderListAdapter;
    /**
     * Shared with FolderListAdapter and refilled in place. Index 0 is the all-photos folder; the
     * rest are bucket folders in the order their first photo appeared in the query.
     */
    private List<PhotoFolderInfo> mAllPhotoFolderList;
    /**
     * Camera-tile placeholder with photo id "-1", placed at grid index 0 whenever mPosition is 1.
     */
    private PhotoInfo localPhotoInfo;
    /**
     * Set when a taken photo is sent to editing; onResume clears it and reloads the gallery once.
     */
    private boolean mHasRefreshGallery = false;
    private TextView tvSelectNum;
    /**
     * The current selection, handed to PhotoListAdapter in onCreate. Because the adapter keeps
     * this instance, every change is a clear, add or remove, never a reassignment.
     */
    private ArrayList<PhotoInfo> mSelectPhotoList = new ArrayList<>();
    /**
     * 1 when the camera tile occupies grid index 0, otherwise 0. It also serves as the insert
     * index for new photos, so they land just after the tile.
     */
    private int mPosition = 0; // 第一个位置，是否为拍照
    private float mVideoLimit;
    private boolean isCheck = false;

    /**
     * Read from the "select_type" extra and saved across recreation. The handler picks the
     * no_video empty text only when it equals 1002.
     */
    private int mSelectType = 1004;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // ArrayList is Serializable, so the selection is stored as-is. Any exception is
            // printed and ignored, so saving state cannot crash the activity.
            outState.putSerializable("selectPhotoMap", mSelectPhotoList);
            // The int is boxed to an Integer here; onRestoreInstanceState reads it back with
            // getInt, which unboxes that same value.
            outState.putSerializable("select_type", mSelectType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            try {
                // Refilled in place, since the adapter built in onCreate holds this list.
                mSelectPhotoList.clear();
                // If the key is absent, getSerializable gives null and addAll throws. The catch
                // absorbs it, leaving the selection empty.
                mSelectPhotoList.addAll((ArrayList<PhotoInfo>) savedInstanceState.getSerializable("selectPhotoMap"));
                mSelectType = savedInstanceState.getInt("select_type", 1004);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without GalleryManager configuration the activity reports a failure and returns before
        // setContentView. In that case no view field is ever assigned, and later callbacks must
        // not rely on them.
        if (GalleryManager.getFunctionConfig() == null || GalleryManager.getGalleryTheme() == null) {
            resultFailureDelayed(getString(R.string.please_reopen_gf), true);
            return;
        }

        Intent intent = getIntent();
        mSelectType = intent.getIntExtra("select_type", 1004);
        setContentView(R.layout.gf_activity_photo_mark);
        // Null stands for the all-photos folder; folderItemClick sets it to the chosen folder's
        // directory.
        mPhotoTargetFolder = null;
        // 查找控件
        findViews();
        // Listeners are attached right after findViews, because they dereference the view fields
        // it assigns.
        setListener();
        // 是否需要拍照
        if (GalleryManager.getFunctionConfig().isCamera()) {
            mPosition = 1;
        } else {
            mPosition = 0;
        }
        // 初始化照片数据
        mAllPhotoFolderList = new ArrayList<>();
        // 初始化文件夹数据
        mFolderListAdapter = new FolderListAdapter(this, mAllPhotoFolderList, GalleryManager.getFunctionConfig());
        mLvFolderList.setAdapter(mFolderListAdapter);

        mCurPhotoList = new ArrayList<>();

        setTheme();
        // 显示标题
        mTitle.setText(R.string.photo);
        // 初始化拍照
        localPhotoInfo = new PhotoInfo();
        localPhotoInfo.setPhotoId("-1");
        // 初始化适配器
        mPhotoListAdapter =
                new PhotoListAdapter(this, mCurPhotoList, mSelectPhotoList, mScreenWidth, mPosition == 1);
        mGvPhotoList.setAdapter(mPhotoListAdapter);
        mGvPhotoList.setEmptyView(mTvEmptyView);
        // Shows a count of 0 here; the 1002 refresh after loading updates it, including any
        // restored or preselected entries.
        refreshSelectCount();
        // 请求相册权限
        requestGalleryPermission();

        // 监听滑动事件
        mGvPhotoList.setOnScrollListener(GalleryManager.getCoreConfig().getPauseOnScrollListener());
        // 视频时长选择限定
        mVideoLimit = getIntent().getFloatExtra(INTENT_FLOAT_VIDEO_LIMIT, 100);
    }

    /**
     * Applies the configured theme to the title bar. The tint is applied only when the default
     * back icon is in use, so a custom icon keeps its own colours.
     */
    private void setTheme() {
        // 返回按钮动态修改
        mIvBack.setImageResource(GalleryManager.getGalleryTheme().getIconBack());// 设置返回按钮
        if (GalleryManager.getGalleryTheme().getIconBack() == R.drawable.ic_gf_back) {
            mIvBack.setColorFilter(GalleryManager.getGalleryTheme().getTitleBarIconColor());
        }
        mTitleBar.setBackgroundColor(GalleryManager.getGalleryTheme().getTitleBarBgColor());// 设置menubar背景色
        mTitle.setTextColor(GalleryManager.getGalleryTheme().getTitleBarTextColor());// 设置menubar文字颜色
        line.setVisibility(GalleryManager.getGalleryTheme().isHasLine() ? View.VISIBLE : View.GONE);
        // 是否显示分割线
    }

    /**
     * Must run before setListener and setTheme, which use these fields.
     */
    private void findViews() {
        mGvPhotoList = (GridView) findViewById(R.id.gv_photo_list);
        mLvFolderList = (ListView) findViewById(R.id.lv_folder_list);
        mLlFolderPanel = (LinearLayout) findViewById(R.id.ll_folder_panel);
        mTitle = (TextView) findViewById(R.id.iv_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvEmptyView = (TextView) findViewById(R.id.tv_empty_view);
        mTitleBar = (RelativeLayout) findViewById(R.id.titlebar);
        line = (View) findViewById(R.id.titlebar_line);
        tvSelectNum = (TextView) findViewById(R.id.tv_select_num);
    }

    @SuppressLint("SetTextI18n")
    private void setListener() {
        mIvBack.setOnClickListener(this);
        mLvFolderList.setOnItemClickListener(this);
        mGvPhotoList.setOnItemClickListener(this);
        tvSelectNum.setOnClickListener(this);
        findViewById(R.id.ll_title).setOnClickListener(this);
        findViewById(R.id.iv_folder_arrow).setOnClickListener(this);
    }

    /**
     * Removes the first selected entry whose photo id equals the argument. The break right after
     * remove stops the for-each before it advances over the changed list, which would otherwise
     * throw ConcurrentModificationException. A refresh is then scheduled.
     */
    protected void deleteSelect(String photoPath) {
        try {
            for (PhotoInfo temp : mSelectPhotoList) {
                if (temp != null) {
                    if (TextUtils.equals(temp.getPhotoId(), photoPath)) {
                        mSelectPhotoList.remove(temp);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshAdapter();
    }

    /**
     * Posts code 1002 after 100 ms. Each call queues its own message, so rapid calls cause
     * repeated refreshes.
     */
    private void refreshAdapter() {
        mHandler.sendEmptyMessageDelayed(1002, 100);
    }

    /**
     * Adds the photo to the selection immediately, then defers inserting it into the grid and
     * folders to the handler's 1000 case. Nothing happens while finishing or when the photo is
     * null.
     */
    protected void takeRefreshGallery(final PhotoInfo photoInfo, boolean isDo) {
        if (!this.isFinishing() && photoInfo != null) {
            Message message = mHandler.obtainMessage();
            message.obj = photoInfo;
            message.what = 1000;
            mSelectPhotoList.add(photoInfo);
            mHandler.sendMessageDelayed(message, 100);
        }
    }

    @SuppressWarnings("unchecked")
    private void takeRefreshGallery(final PhotoInfo photoInfo) {
        mCurPhotoList.add(mPosition, photoInfo);// 指定位置(从第一张开始位置加入，防止重复)
        mPhotoListAdapter.notifyDataSetChanged();

        List<PhotoInfo> currentPhotoList = mAllPhotoFolderList.get(0).getPhotoList();
        if (currentPhotoList == null) {
            currentPhotoList = new ArrayList<>();
        }
        currentPhotoList.add(0, photoInfo);
        mAllPhotoFolderList.get(0).setPhotoList(currentPhotoList);

        PhotoFolderInfo selectFolder = null;
        // If the folder adapter reports a selected folder, the photo is prepended there. Otherwise
        // the bucket folders are searched by directory.
        if (null != mFolderListAdapter.getSelectFolder()) {// 非所有图片文件夹显示
            selectFolder = mFolderListAdapter.getSelectFolder();
            List<PhotoInfo> folderPhotoList = selectFolder.getPhotoList();
            if (folderPhotoList == null) {
                folderPhotoList = new ArrayList<>();
            }
            folderPhotoList.add(0, photoInfo);
            // A folder that held no photos before gets this one as its cover.
            if (folderPhotoList.size() == 1) {
                selectFolder.setCoverPhoto(photoInfo);
            }
            mFolderListAdapter.getSelectFolder().setPhotoList(folderPhotoList);
        } else {
            // The new photo's parent directory is compared with each bucket's cover directory,
            // starting at index 1 to skip the all-photos folder. Every match is updated, since the
            // loop does not break.
            String tempPath = new File(photoInfo.getPhotoPath()).getParent();
            for (int i = 1; i < mAllPhotoFolderList.size(); i++) {
                PhotoFolderInfo item = mAllPhotoFolderList.get(i);
                PhotoInfo itemCover = item.getCoverPhoto();
                String targetPath =
                        itemCover != null && !StringUtils.isEmpty(itemCover.getPhotoPath())
                                ? new File(itemCover.getPhotoPath()).getParent()
                                : null;
                if (TextUtils.equals(tempPath, targetPath)) {
                    List<PhotoInfo> folderPhotoList = item.getPhotoList();
                    if (folderPhotoList == null) {
                        folderPhotoList = new ArrayList<>();
                    }
                    folderPhotoList.add(0, photoInfo);
                    item.setPhotoList(folderPhotoList);
                    if (folderPhotoList.size() == 1) {
                        item.setCoverPhoto(photoInfo);
                    }
                }
            }
        }
        mFolderListAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void takeResult(PhotoInfo imageInfo) {
        Message message = mHandler.obtainMessage();
        message.obj = imageInfo;
        message.what = 1000;
        if (GalleryManager.getFunctionConfig() == null)
            return;
        if (!GalleryManager.getFunctionConfig().isMutiSelect()) {// 单选
            mSelectPhotoList.clear();
            // 如果拍照直接加入到选择的图片
            mSelectPhotoList.add(imageInfo);
            if (GalleryManager.getFunctionConfig().isEditPhoto()) {// 拍照后去编辑
                mHasRefreshGallery = true;
                // The flag makes onResume reload the gallery when the user comes back from
                // editing.
                toPhotoEdit();
            } else {
                ArrayList<PhotoInfo> resultList = new ArrayList<>();
                resultList.add(imageInfo);
                resultData(resultList, isCheck);
            }
            mHandler.sendMessageDelayed(message, 100);
            return;
        } else {// 多选
            mSelectPhotoList.add(imageInfo);
            mHandler.sendMessageDelayed(message, 100);
        }
    }

    /**
     * Sends the whole selection under "select_map". No request code is given, so no result comes
     * back through onActivityResult.
     */
    protected void toPhotoEdit() {
        Intent intent = new Intent(this, PhotoEditActivity.class);
        intent.putExtra("select_map", mSelectPhotoList);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_title || id == R.id.iv_folder_arrow) {
            if (mLlFolderPanel.getVisibility() == View.VISIBLE) {
                mLlFolderPanel.setVisibility(View.GONE);
                mLlFolderPanel
                        .setAnimation(AnimationUtils.loadAnimation(PhotoMarkActivity.this, R.anim.slide_out_to_bottom));
            } else {
                mLlFolderPanel.setAnimation(
                        AnimationUtils.loadAnimation(PhotoMarkActivity.this, R.anim.slide_in_from_bottom));
                mLlFolderPanel.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.iv_back) {
            if (Utils.isFastRepeatClick(600)) {
                return;
            }
            finish();
        } else if (id == R.id.tv_select_num) {
            if (Utils.isFastRepeatClick(600)) {
                return;
            }
            // Returns the current selection through resultData, passing isCheck as given.
            resultData(mSelectPhotoList, isCheck);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.lv_folder_list) {
            folderItemClick(position);
        } else {
            photoItemClick(view, position);
        }
    }

    /**
     * Rebuilds the grid from the tapped folder. The camera tile is prepended only when the folder
     * has a photo list. Example: with the camera on and an empty list, the size is 1, equal to
     * mPosition, so the no_photo text is set.
     */
    private void folderItemClick(int position) {
        mLlFolderPanel.setVisibility(View.GONE);
        mCurPhotoList.clear();
        PhotoFolderInfo currentFolder = mAllPhotoFolderList.get(position);
        if (currentFolder.getPhotoList() != null) {
            if (mPosition == 1 && localPhotoInfo != null) {
                mCurPhotoList.add(localPhotoInfo);
            }
            mCurPhotoList.addAll(currentFolder.getPhotoList());
        }
        mPhotoListAdapter.notifyDataSetChanged();
        if (position == 0) {
            mPhotoTargetFolder = null;
        } else {
            // A bucket folder's directory is taken from its cover photo's parent; without a usable
            // cover the target folder stays null.
            PhotoInfo coverPhoto = currentFolder.getCoverPhoto();
            if (coverPhoto != null && !StringUtils.isEmpty(coverPhoto.getPhotoPath())) {
                mPhotoTargetFolder = new File(currentFolder.getCoverPhoto().getPhotoPath()).getParent();
            } else {
                mPhotoTargetFolder = null;
            }
        }
        mFolderListAdapter.setSelectFolder(currentFolder);
        mFolderListAdapter.notifyDataSetChanged();
        if (mCurPhotoList.size() == mPosition) {
            mTvEmptyView.setText(R.string.no_photo);
        }
    }

    @SuppressLint("SetTextI18n")
    private void photoItemClick(View view, int position) {
        if ((mPosition == 1) && position == 0) {// 拍照
            if (GalleryManager.getFunctionConfig().isMutiSelect()
                    && mSelectPhotoList.size() == GalleryManager.getFunctionConfig().getMaxSize()) {
                toast(getString(R.string.select_max_tips));
                return;
            }
            if (!DeviceUtils.existSDCard()) {
                toast(getString(R.string.empty_sdcard));
                return;
            }
            takePhotoPermission();
        } else {
            PhotoInfo imageInfo = mCurPhotoList.get(position);
            // Single-select replaces the selection with this photo. With cropping configured it
            // opens PhotoEditNewActivity in a new task and returns; otherwise it returns the
            // one-item result at once.
            if (!GalleryManager.getFunctionConfig().isMutiSelect()) {// 单选
                mSelectPhotoList.clear();
                mSelectPhotoList.add(imageInfo);
                ArrayList<PhotoInfo> resultList = new ArrayList<>();
                resultList.add(imageInfo);
                if (GalleryManager.getFunctionConfig().isCrop()) {
                    Intent intent = new Intent(this, PhotoEditNewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("select_map", resultList);
                    startActivity(intent);
                    return;
                }
                resultData(resultList, isCheck);
                return;
            }
            boolean isSelect = true;
            // 多选： 如果图片已经选中,则取消选中状态
            if (mSelectPhotoList.contains(imageInfo)) {
                try {
                    for (PhotoInfo temp : mSelectPhotoList) {
                        if (temp == null)
                            continue;
                        if (TextUtils.equals(temp.getPhotoPath(), imageInfo.getPhotoPath())) {
                            mSelectPhotoList.remove(temp);
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                isSelect = false;
            } else { // 否则，就是要选中状态
                // Single-select has already returned, so only the size check matters here.
                // Example: with a maximum of 9 and 9 selected, a toast is shown and nothing
                // changes.
                if (GalleryManager.getFunctionConfig().isMutiSelect()
                        && mSelectPhotoList.size() == GalleryManager.getFunctionConfig().getMaxSize()) {
                    toast(getString(R.string.select_max_tips));
                    return;
                }
                // The selected flag is what onActivityResult later reads to rebuild the selection.
                imageInfo.setSelected(true);
                mSelectPhotoList.add(imageInfo);
            }
            // 刷新数量
            refreshSelectCount();
            // Updates only the tapped cell's check icon through its view holder rather than
            // rebinding the whole grid. The full refresh is the fallback when the view carries no
            // holder.
            PhotoListAdapter.PhotoViewHolder holder = (PhotoListAdapter.PhotoViewHolder) (view.getTag());
            if (holder != null) {
                if (isSelect) {
                    holder.mIvCheck.setImageResource(GalleryManager.getGalleryTheme().getIconCheck());
                } else {
                    holder.mIvCheck.setImageResource(GalleryManager.getGalleryTheme().getIconUnCheck());
                }
            } else {
                mPhotoListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Formats the start_mark string with the current selection size.
     */
    public void refreshSelectCount() {
        tvSelectNum.setText(getString(R.string.start_mark, mSelectPhotoList.size()));
        setSelectPhotoSize();
    }

    /**
     * Sums the byte lengths of selected items with file type 1001 that fit the image limit in
     * megabytes; a limit of 0 or less means no limit. Other types are kept but not counted.
     * Example: a limit of 2 allows up to 2097152 bytes, so a 3000000-byte image is dropped from
     * the selection and a toast is shown.
     */
    public String getFileSize() {
        boolean isOverLimit = false;
        float imageLimit = GalleryManager.getFunctionConfig().getImageLimit();
        double size = 0;
        List<PhotoInfo> validImages = new ArrayList<PhotoInfo>();
        for (int i = 0; i < mSelectPhotoList.size(); i++) {
            PhotoInfo image = mSelectPhotoList.get(i);
            if (image.getFileType() == 1001) {// 如果是图片才限制，否则不限制
                if (imageLimit <= 0f || image.getLength() <= imageLimit * 1024 * 1024) {
                    validImages.add(mSelectPhotoList.get(i));
                    size += image.getLength();
                } else {
                    isOverLimit = true;
                }
            } else {
                validImages.add(mSelectPhotoList.get(i));
            }
        }
        if (isOverLimit) { // 需要移除的图片文件过大
            toast(getString(R.string.remove_select_photo_over_limit, String.valueOf(imageLimit)));
            mSelectPhotoList.clear();
            mSelectPhotoList.addAll(validImages);
            mPhotoListAdapter.notifyDataSetChanged();
        }
        return FileUtils.getFileSize(size);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (requestCode == 2001) {
            getPhotos();
        } else if (requestCode == 3001) {
            if (GalleryManager.copyGlobalFuncationConfig() != null) {
                takePhotoAction(GalleryManager.copyGlobalFuncationConfig().getCameraFacing());
            } else {
                takePhotoAction(0);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denied gallery request leaves the permission tip in the empty view instead of the
        // waiting text.
        if (requestCode == 2001) {
            mTvEmptyView.setText(R.string.permissions_denied_tips);
            toast(getString(R.string.gallery_permission_fail));
        } else if (requestCode == 3001) {
            toast(getString(R.string.take_photo_permission_fail));
        }
    }

    @AfterPermissionGranted(2001)
    private void requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                getPhotos();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
                finish();
            }
        } else {

            String[] perms;
            if (Build.VERSION.SDK_INT >= 33) {
                perms = new String[] {
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.CAMERA
                };
            } else {
                perms = new String[] {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
            }

            // Loads at once when every permission is already held; otherwise asks with rationale
            // text under code 2001 and waits for the callbacks above.
            if (EasyPermissions.hasPermissions(this, perms)) {
                getPhotos();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permissions_tips_gallery),
                        2001, perms);
            }
        }
    }

    private void getPhotos() {
        getPhotosByPaging();
    }

    private static final int FIRST_LOAD_PAGESIZE = 500;

    @SuppressLint("Range")
    private void getPhotosByPaging() {
        mTvEmptyView.setText(R.string.waiting);
        mGvPhotoList.setEnabled(false);
        Flowable.create(new FlowableOnSubscribe<List<PhotoFolderInfo>>() {

            @Override
            public void subscribe(FlowableEmitter<List<PhotoFolderInfo>> e) throws Exception {
                mAllPhotoFolderList.clear();
                List<PhotoFolderInfo> photoFolderInfos = new ArrayList<>();
                // Called before the query below, which reads VideoFileTools.mContentResolver.
                VideoFileTools.getInstance(PhotoMarkActivity.this);
                List<String> selectedList = GalleryManager.getFunctionConfig().getSelectedList();
                List<String> filterList = GalleryManager.getFunctionConfig().getFilterList();
                // Snapshot of the select type, taken once for use on the background thread.
                int mSelectTypeCopy = mSelectType;

                String[] PHOTO_PROJECTION = {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DATE_TAKEN,
                        MediaStore.Images.Media.DATE_MODIFIED,
                        MediaStore.Images.Media.ORIENTATION,
                        MediaStore.Images.Media.WIDTH,
                        MediaStore.Images.Media.HEIGHT,
                        MediaStore.Images.Media.DATA
                };

                List<PhotoFolderInfo> folderList = new ArrayList<PhotoFolderInfo>();
                // Maps each bucket ID to its folder so later photos join an existing folder.
                // folderList keeps the folders in order of first appearance, with the all-photos
                // folder pinned at index 0.
                SparseArray<PhotoFolderInfo> folders = new SparseArray<PhotoFolderInfo>();
                PhotoFolderInfo folder = new PhotoFolderInfo();
                folder.setFolderId(0);
                folder.setFolderName(getResources().getString(R.string.all_photo));
                folder.setPhotoList(new ArrayList<PhotoInfo>());
                folderList.add(0, folder);
                long miniImageSize = GalleryManager.getFunctionConfig().getMiniImageSize();

                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Newest modification first, so the first photo seen for any folder, which becomes
                // its cover, is its most recent one.
                String mSortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";

                Cursor mCursor = null;
                try {
                    long time1 = System.currentTimeMillis();
                    // 查询
                    mCursor = VideoFileTools.mContentResolver.query(
                            mImageUri, PHOTO_PROJECTION, "", null, mSortOrder);

                    long time2 = System.currentTimeMillis();
                    Log.e("kaka", "查询耗时：" + (time2 - time1) / 1000.0F);
                    if (null != mCursor) {
                        int index = 0;
                        int bucketIndex = mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        final int idIndex = mCursor
                                .getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

                        // Only one early emission happens. index starts at 1, and when the
                        // all-photos list passes 500 the partial list is pushed and index becomes
                        // 2. At 1001 it becomes 3 without pushing, and so on.
                        index = 1;
                        while (mCursor.moveToNext()) {
                            int folderSize = folderList.get(0).getPhotoList().size();
                            // 第一页数据加载完后先推送一次
                            if (folderSize > FIRST_LOAD_PAGESIZE * index) {
                                if (index == 1) {
                                    e.onNext(folderList);
                                }
                                index++;
                            }
                            int id = mCursor.getInt(idIndex);
                            String name = mCursor.getString(bucketIndex);

                            int photoId = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media._ID));
                            String photoPath = mCursor.getString(mCursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA));

                            long photoSize = mCursor.getLong(mCursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                            long photoTaken = mCursor.getLong(mCursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                            int photoWidth = mCursor.getInt(mCursor
                                    .getColumnIndex(MediaStore.Images.Media.WIDTH));
                            int photoHeight = mCursor.getInt(mCursor
                                    .getColumnIndex(MediaStore.Images.Media.HEIGHT));

                            File photoFile = new File(photoPath);
                            // Skips paths in the configured filter list, files that are missing or
                            // empty, and images whose size is at or below the minimum. Example:
                            // with a minimum of 10240, a 10240-byte image is skipped.
                            if (filterList != null && filterList.contains(photoPath)) {
                                continue;
                            }
                            boolean isExist = photoFile.exists();

                            if (!isExist || photoFile.length() <= 0 || photoSize <= miniImageSize) {
                                continue;
                            }

                            PhotoInfo photo = new PhotoInfo();

                            if (mSelectTypeCopy != 1004) {
                                photo.setFileType(1001);
                            } else {
                                photo.setFileType(1001);
                            }

                            photo.setPhotoId(String.valueOf(photoId));
                            photo.setPhotoPath(photoPath);
                            photo.setLength(photoSize);
                            photo.setModifiedDate(photoTaken);
                            photo.setWidth(photoWidth);
                            photo.setHeight(photoHeight);

                            // 所有文件夹保存第一张文件夹封面
                            if (folder.getCoverPhoto() == null) {
                                folder.setCoverPhoto(photo);
                            }
                            folder.getPhotoList().add(photo);

                            // 其他文件夹
                            PhotoFolderInfo itemFolder = folders.get(id);
                            if (itemFolder == null) {
                                itemFolder = new PhotoFolderInfo();
                                itemFolder.setPhotoList(new ArrayList<PhotoInfo>());
                                itemFolder.setFolderId(id);
                                itemFolder.setFolderName(name);
                                itemFolder.setCoverPhoto(photo);

                                folders.put(id, itemFolder);
                                folderList.add(itemFolder);
                            }
                            itemFolder.getPhotoList().add(photo);
                            // Paths in the configured preselection list are added to the selection
                            // as their rows are read, on the IO thread.
                            if (selectedList != null) {
                                if ((selectedList.size() > 0) &&
                                        (selectedList.contains(photoPath))) {
                                    mSelectPhotoList.add(photo);
                                }
                            }

                        }
                    }
                    long time4 = System.currentTimeMillis();
                    Log.e("kaka", "处理数据耗时：" + (time4 - time2) / 1000.0F);
                } catch (Exception ee) {
                    ee.printStackTrace();
                } finally {
                    if (mCursor != null)
                        mCursor.close();
                }

                photoFolderInfos.addAll(folderList);
                // The final emission carries every folder in a fresh list. Index 0 always exists,
                // because the all-photos folder is added before the query, so the subscriber's
                // get(0) cannot fail.
                e.onNext(photoFolderInfos);
            }

        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PhotoFolderInfo>>() {
                    @Override
                    public void accept(List<PhotoFolderInfo> photoFolderInfos) throws Exception {
                        Log.e("kaka", "photoFolderInfos.get(0).getPhotoList().size()：" + photoFolderInfos.get(0).getPhotoList().size());
                        updateAdapter(photoFolderInfos);
                    }
                });
    }

    private void setSelectPhotoSize() {

    }

    /**
     * Replaces the folder list and resets the grid to the all-photos folder, with the camera tile
     * first when enabled, then schedules the 1002 refresh.
     */
    public void updateAdapter(List<PhotoFolderInfo> photoFolderInfos) {
        mAllPhotoFolderList.clear();
        mAllPhotoFolderList.addAll(photoFolderInfos);
        mCurPhotoList.clear();
        if (photoFolderInfos.size() > 0 && photoFolderInfos.get(0).getPhotoList() != null) {
            if (mPosition == 1 && localPhotoInfo != null) {
                mCurPhotoList.add(localPhotoInfo);
            }
            mCurPhotoList.addAll(photoFolderInfos.get(0).getPhotoList());
        }
        refreshAdapter();
    }

    /**
     * Bound to the main looper, so messages posted from any thread update views on the UI thread.
     * Code 1000 inserts a taken photo; code 1002 refreshes everything, sets the empty text when
     * folder 0 has no photos, and re-enables the grid.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                PhotoInfo imageInfo = (PhotoInfo) msg.obj;
                takeRefreshGallery(imageInfo);
                refreshSelectCount();
            } else if (msg.what == 1002) {
                refreshSelectCount();
                mPhotoListAdapter.notifyDataSetChanged();
                mFolderListAdapter.notifyDataSetChanged();
                if (ListUtil.isEmpty(mAllPhotoFolderList) || mAllPhotoFolderList.get(0) == null ||
                        ListUtil.isEmpty(mAllPhotoFolderList.get(0).getPhotoList())) {
                    mTvEmptyView.setText(mSelectType == 1002 ? R.string.no_video : R.string.no_photo);
                }
                mGvPhotoList.setEnabled(true);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mLlFolderPanel.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHasRefreshGallery) {
            mHasRefreshGallery = false;
            requestGalleryPermission();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (GalleryManager.getCoreConfig() != null && GalleryManager.getCoreConfig().getImageLoader() != null) {
            GalleryManager.getCoreConfig().getImageLoader().clearMemoryCache();
        }
    }

    @Override
    protected void onDestroy() {
        // The selection is cleared in place because the adapter shares the same list.
        super.onDestroy();
        mPhotoTargetFolder = null;
        if (mSelectPhotoList != null) {
            mSelectPhotoList.clear();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {

            // 接收回传的list集合 重新赋值
            if (10002 == requestCode) {
                ArrayList<PhotoInfo> filePath = (ArrayList<PhotoInfo>) data.getSerializableExtra("FILE_PATH");
                // 进入打标界面前的list
                // 接收回传的list
                if (ListUtil.isEmpty(filePath) || mSelectPhotoList.size() != filePath.size()) {
                    return;
                }
                Flowable.just(filePath)
                        .doOnNext(new Consumer<ArrayList<PhotoInfo>>() {
                            @Override
                            public void accept(ArrayList<PhotoInfo> photoInfos) throws Exception {
                                mSelectPhotoList.clear();
                                for (PhotoInfo photoInfo : photoInfos) {
                                    if (photoInfo.isSelected()) {
                                        mSelectPhotoList.add(photoInfo);
                                    }
                                }
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ArrayList<PhotoInfo>>() {
                            @Override
                            public void accept(ArrayList<PhotoInfo> photoInfos) throws Exception {
                                getPhotos();
                            }
                        });
            }
        }
    }

}
