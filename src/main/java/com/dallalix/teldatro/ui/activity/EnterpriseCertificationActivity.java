/*
 * Shows an enterprise's certificate pictures in a grid, lets the user add up to four photos from
 * the gallery or delete pictures, and uploads the list for review. onCreate reads the Enterprise
 * from the intent extras. addEvents binds the views and hooks the clicks. initViews needs the
 * bound grid; it builds the adapter and fetches the existing certificates into picList. The
 * adapter's drr list holds the server picture URLs first, in picList order, followed by local
 * paths of newly picked photos, and deletion relies on that split. A successful upload and the
 * change-account link both only post an ExitEvent on EventBus, and the back key is consumed.
 */
package com.dallalix.teldatro.ui.activity;

import butterknife.ButterKnife;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.DataManager;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.model.ungroup.BDMessage;
import com.teldatro.model.ungroup.Enterprise;
import com.teldatro.model.ungroup.PictureInfo;
import com.teldatro.ui.adapter.AddPictureGridViewAdapter;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StorageUtils;
import com.teldatro.utils.TLog;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.glide.GalleryUtils;
import com.socks.library.KLog;
import com.lorletia.business.data.modle.ExitEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseCertificationActivity
  extends ToolbarActivity {
  private String TAG = EnterpriseCertificationActivity.class.getSimpleName();
  @BindView(R.id.enterprise_certification_gv)
  GridView mPicGrideView;
  @BindView(R.id.enterprise_upload_pictures)
  Button mUploadBtn;
  @BindView(R.id.enterprise_review_tv)
  TextView mDesTv;
  @BindView(R.id.enterprise_change_account)
  TextView mChangeAcTv;
  /**
   * Its drr list is what the grid shows, one entry per position; the position just past the last
   * entry is the add cell.
   */
  private AddPictureGridViewAdapter mAddPicGvAdapter;
  public static final String ENTERPRISE = "ENTERPRISE";

  private Enterprise enterprise;
  /**
   * Stays -1 unless onCreate finds an Enterprise; uploadPic sends this value as enterpriseId
   * either way.
   */
  private int enterpriseid = -1;
  /**
   * Server certificates from the last successful fetch, aligned by index with the first entries of
   * drr; while it is null, the delete listener does nothing.
   */
  private List<PictureInfo> picList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getExtras() has to be non-null here; a missing ENTERPRISE extra just leaves enterprise null.
    enterprise = (Enterprise)getIntent().getExtras()
                                        .getSerializable(ENTERPRISE);
    if (enterprise != null) {
      enterpriseid = enterprise.getId();
      TLog.d(TAG, enterprise.toString());
    }
  }

  @Override
  public void addEvents() {
    // The layout is set by now; its views are bound onto the @BindView fields before use.
    ButterKnife.bind(this);
    mUploadBtn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        uploadPic();
      }
    });

    mChangeAcTv.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        changeAccount(false);
      }
    });

    mPicGrideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 3 pictures, position 3 is the add cell and opens the gallery for 4 - 3 = 1 more
        // photo.
        if (position == mAddPicGvAdapter.getDrr()
                                        .size()) {
          GalleryUtils.showGalleryMuti(4 - mAddPicGvAdapter.getDrr()
                                                           .size(), new GalleryManager.OnHandlerResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, boolean isSuccess, List<PhotoInfo> resultList) {
              // Picked paths are appended after existing entries, so server pictures keep indexes
              // that match picList.
              List<String> drr = mAddPicGvAdapter.getDrr();
              drr.addAll(getPicList(resultList));
              mAddPicGvAdapter.setDrr(drr);
              mAddPicGvAdapter.notifyDataSetChanged();
              // needUploadPic writes files, so the button shows only when at least one file was
              // produced.
              if (ListUtils.isEmpty(needUploadPic())) {
                mUploadBtn.setVisibility(View.GONE);
              } else {
                mUploadBtn.setVisibility(View.VISIBLE);
              }
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {}
          });
        } else {
          // Any other cell opens its URL or local path full screen through the ARouter route under
          // INTENT_IMAGE_URL.
          Bundle mBundle = new Bundle();
          mBundle.putString("INTENT_IMAGE_URL", mAddPicGvAdapter.getDrr()
                                                                          .get(position));
          ARouter.getInstance()
                 .build("/libproblem/ProblemPicShowActivity")
                 .with(mBundle)
                 .navigation();
        }
      }
    });
  }

  /**
   * Maps gallery results to their photo paths in the same order; an empty result gives an empty
   * list.
   */
  private List<String> getPicList(List<PhotoInfo> resultList) {
    List<String> mPList = new ArrayList<>();
    for (PhotoInfo info : resultList) {
      mPList.add(info.getPhotoPath());
    }
    return mPList;
  }

  @Override
  public void initViews() {
    setTitle(R.string.title_enterprise_certification);

    // Adapter width is two thirds of the screen, e.g. 1080 px wide gives 720.
    mAddPicGvAdapter = new AddPictureGridViewAdapter(this, getResources().getDisplayMetrics().widthPixels * 2 / 3);
    // Four matches the 4 used to cap gallery picks in addEvents.
    mAddPicGvAdapter.setMaxPic(4);

    // A transparent colour hides the grid's default press highlight.
    mPicGrideView.setSelector(new ColorDrawable(0));
    mPicGrideView.setAdapter(mAddPicGvAdapter);

    // The fetch starts only after the adapter exists because its callback fills the adapter.
    getCertificates();

    mAddPicGvAdapter.setOnPicOperationListener(new AddPictureGridViewAdapter.OnPicOperationListener() {

      @Override
      public void onDeleteListener(final int position) {
        if (picList != null) {
          // Positions past the server pictures are local picks: with 2 server pictures, position 2
          // or 3 is dropped from drr only, with no request.
          if (position > picList.size() - 1) {
            mAddPicGvAdapter.getDrr()
                            .remove(position);
            mAddPicGvAdapter.notifyDataSetChanged();
            if (ListUtils.isEmpty(needUploadPic())) {
              mUploadBtn.setVisibility(View.GONE);
            } else {
              mUploadBtn.setVisibility(View.VISIBLE);
            }
          } else {
            // A server picture is deleted by its certificate id; drr and picList lose the entry
            // only after the server answers ok, so both stay aligned.
            String id      = picList.get(position)
                                     .getId();
            OkHttpRequestParams params = new OkHttpRequestParams();
            // With no cached user nothing is sent and the picture stays.
            if (getCachedUser() == null) {
              return;
            }
            params.addBodyParameter("groupCertificateId", id);
            // This URL is prefixed with the base URL from DataManager, unlike the paths in
            // getCertificates and uploadPic.
            String url = DataManager.getInstance()
                                    .getBaseUrl() + "sysmanager/deleteCertificateById.action";
            startDialog(getString(R.string.being_deleted));
            OkHttpRequest.post(url, params, new StringHttpRequestCallback() {

              @Override
              public void onFailure(int error_code, String msg) {}

              @Override
              public void onSuccess(String json) {

                JSONObject mJSONObject = (JSONObject)JSON.parse(json);
                // Only a result of ok counts as deleted; anything else shows a delete-failed
                // toast.
                if (mJSONObject.getString("result")
                               .equals("ok")) {
                  picList.remove(position);
                  mAddPicGvAdapter.getDrr()
                                  .remove(position);
                  mAddPicGvAdapter.notifyDataSetChanged();
                } else {
                  CommonUtils.showToast(EnterpriseCertificationActivity.this, getString(R.string.delete_failed));

                }
              }

              @Override
              public void onFinish() {
                // The dialog closes here whatever the outcome; onFailure itself shows nothing.
                closeDialog();
              }
            });
          }
        }
      }

      @Override
      public void onAddListener() {}
    });
  }

  @Override
  public int provideContentViewId() {
    return R.layout.activity_enterprisecertification;
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void handlerLocalMessage(Message msg) {

  }

  @Override
  public void onNetDisconnected() {

  }

  @Override
  public void onNetConnected(NetUtils.NetType currentNetType) {

  }

  @Override
  public void onBackPressed() {
    // Only closeDialog runs; super is not called, so this method never finishes the activity.
    closeDialog();
  }

  /**
   * With isUpload true the event carries a reminder title and upload-success text; with false it
   * carries a BDMessage with nothing set.
   */
  private void changeAccount(boolean isUpload) {
    BDMessage msg = new BDMessage();
    if (isUpload) {
      msg.setData(getString(R.string.message_certified_upload_success));
      msg.setTitle(getString(R.string.message_reminder));
    }
    KLog.i(TAG, "send ExitEvent!");
    EventBus.getDefault()
            .post(new ExitEvent(msg));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the back key here instead of passing it on to the default key
    // handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean canBack() {
    return false;
  }

  /**
   * Loads the existing certificates and sets both picList and drr from one response, which is what
   * keeps their indexes equal.
   */
  private void getCertificates() {
    OkHttpRequestParams params = new OkHttpRequestParams();
    if (getCachedUser() == null) {
      return;
    }
    String url = "service/getCertificates.action";
    OkHttpRequest.post(url, params, new StringHttpRequestCallback() {

      @Override
      public void onFailure(int error_code, String msg) {
        ToastUtil.showToast(EnterpriseCertificationActivity.this, msg);

      }

      @Override
      public void onSuccess(String json) {
        TLog.d(TAG, json);
        ResponseData<PictureInfo> mResponseData = DataProvider.getInstance()
                                                              .providerPicListData(EnterpriseCertificationActivity.this,
                                                                                   json);
        // Only this status code counts as success; any other shows the server's failure message.
        if (mResponseData.getStatusCode() == 24577) {
          picList = mResponseData.getResponseEntity()
                                 .getSuccessList();
          // Text is chosen in order: no pictures asks for an upload, else isPass 0 shows under
          // review, else isPass 2 shows not passed; any other isPass leaves the text unchanged.
          if (picList.size() == 0) {
            mDesTv.setText(R.string.please_upload_business_license);
          } else if (enterprise.getIsPass() == 0) {
            mDesTv.setText(R.string.business_license_is_under_review);
          } else if (enterprise.getIsPass() == 2) {
            mDesTv.setText(R.string.business_license_audit_does_not_pass);
          }
          List<String> urls = new ArrayList<String>();
          for (PictureInfo info : picList) {
            urls.add(info.getPicUrl());
          }
          // drr gets the URLs in picList order, so one position indexes both lists.
          mAddPicGvAdapter.setDrr(urls);
          mAddPicGvAdapter.notifyDataSetInvalidated();
        } else {
          ToastUtil.showToast(EnterpriseCertificationActivity.this, mResponseData.getResponseEntity()
                                                                                 .getFailureMsg());
        }
      }

      @Override
      public void onStart() {}
    });
  }

  /**
   * Sends enterpriseid plus the files from needUploadPic as certificate form parts; on success it
   * posts the upload ExitEvent.
   */
  private void uploadPic() {
    OkHttpRequestParams params = new OkHttpRequestParams();
    if (getCachedUser() == null) {
      return;
    }
    params.addBodyParameter("enterpriseId", enterpriseid);
    // needUploadPic runs again here, writing fresh compressed files for every entry of drr.
    params.addFormDataPartFiles("certificate", needUploadPic());
    startDialog(getString(R.string.dialog_upload_message));
    String url = "service/saveEnterpriseCers.action";
    OkHttpRequest.post(url, params, new StringHttpRequestCallback() {

      @Override
      public void onFailure(int error_code, String msg) {
        closeDialog();
        ToastUtil.showToast(EnterpriseCertificationActivity.this, msg);
      }

      @Override
      public void onSuccess(String json) {
        TLog.d(TAG, json);
        ResponseData<PictureInfo> mResponseData = DataProvider.getInstance()
                                                              .providerPicListData(EnterpriseCertificationActivity.this,
                                                                                   json);
        if (mResponseData.getStatusCode() == 24577) {
          // The ExitEvent carries the upload-success message; this screen does not close itself
          // here.
          changeAccount(true);
        } else {
          ToastUtil.showToast(EnterpriseCertificationActivity.this, mResponseData.getResponseEntity()
                                                                                 .getFailureMsg());
        }
        closeDialog();
      }

      @Override
      public void onStart() {

      }
    });
  }

  public List<File> needUploadPic() {
    List<String> drr    = mAddPicGvAdapter.getDrr();
    List<File>   result = new ArrayList<File>();
    for (String url : drr) {
      String   s = url.replace("file://", "");
      try {
        Bitmap bitmap  = BitmapUtils.revitionImageSize(s);
        String imagePath = BitmapUtils.buildImagePath(1);
        StorageUtils.saveBitmap(imagePath, bitmap);
        File file = new File(imagePath);
        if (file.exists()) {
          result.add(file);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
}
