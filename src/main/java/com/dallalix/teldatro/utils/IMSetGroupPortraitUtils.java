/*
 * Builds a group avatar by laying out members in a nine-grid view, snapshotting it into an image
 * file, uploading that file, and then setting the returned URL as the group's face both locally
 * and through TIMGroupManager. Control runs from start through setGroupInfo2View,
 * generatePortraitShoot and uploadPicture to updateGroupPortrait, with each later step fired from
 * the callback of the step before it. The one-argument start first fetches member ids and their
 * profiles before it enters the same chain. The singleton keeps the grid view, its adapter and the
 * last group id as shared fields that each start overwrites.
 */
package com.dallalix.teldatro.utils;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.GenerateImGroupPortraitEvent;
import com.dallalix.teldatro.widgets.groupimageview.NineGridImageView;
import com.dallalix.teldatro.widgets.groupimageview.NineGridImageViewAdapter;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.enums.ColorEnum;
import com.teldatro.model.conversation.GroupInfo;
import com.teldatro.model.conversation.GroupProfile;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.BitmapUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.UserProfileUtils;
import com.teldatro.utils.WindowUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IMSetGroupPortraitUtils {

    /**
     * Created lazily by getInstance on first use and then reused, so the grid view and groupId
     * fields outlive a single call.
     */
    private static IMSetGroupPortraitUtils instance;

    public static IMSetGroupPortraitUtils getInstance() {
        if(null == instance) {
            instance = new IMSetGroupPortraitUtils();
        }
        return instance;
    }
    private NineGridImageView nineGridImageView;
    private NineGridImageViewAdapter<User> mAdapter;
    /**
     * Read by the public uploadPicture and updateGroupPortrait entry points, so it holds whichever
     * group start last set.
     */
    private String groupId = "";


    /**
     * 方式一
     * 没有群用户的，传入数据，拼群组头像
     * @param userList        传入的用户数据
     * @param groupId         群id
     */
    public void start(List<User> userList, String groupId) {
        this.groupId = groupId;
        // The grid must be filled before the snapshot is taken, so these two calls stay in this
        // order.
        setGroupInfo2View(userList);
        generatePortraitShoot(groupId);

    }


    /**
     * 方式二
     * 有群用户的，根据群id，拼群组头像
     * @param groupId         群id
     */
    public void start(final String groupId) {
        this.groupId = groupId;
        // A failed member lookup is ignored, so no avatar is produced and the caller is not told.
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                // A group with no members returns without building an avatar.
                if(ListUtils.isEmpty(timGroupMemberInfos)) {
                    return;
                }
                List<String> ids = new ArrayList<>();
                for(TIMGroupMemberInfo g : timGroupMemberInfos) {
                    ids.add(g.getUser());
                }
                // Profiles are fetched for every member id, and the grid is filled and shot only
                // once they arrive, inside this callback.
                UserProfileUtils.getInstance(BaseApplication.getContext()).getUserInfos(ids, new UserProfileUtils.UserInfosCallBack() {
                    @Override
                    public void getUserInfosSuccess(List<? extends User> userInfoDOS) {
                        setGroupInfo2View(userInfoDOS);
                        generatePortraitShoot(groupId);
                    }
                });
            }
        });
    }

    private void setGroupInfo2View(List<? extends User> userList) {
        final LayoutInflater layoutInflater = (LayoutInflater)BaseApplication.getContext().getSystemService(
                Service.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the grid is not attached to any visible layout and is
        // rendered only through the bitmap snapshot.
        final View inflate = layoutInflater.inflate(R.layout.view_used_for_set_group_portrait, null);
        nineGridImageView = (NineGridImageView) inflate.findViewById(R.id.ngiv_group_portrait);
        mAdapter = new NineGridImageViewAdapter<User>() {

            @Override
            protected void onDisplayImage(Context context, View imageView, User s) {
                // A blank thumbnail URL skips the download and leaves the tile with its short-name
                // text only; otherwise the bitmap is set whenever the asynchronous download
                // returns.
                if(!StringUtils.isBlank(s.getThumbUrl())) {
                    final ImageView iv = (ImageView) imageView.findViewById(R.id.iv_thumb);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtils.downLoad(BaseApplication.getContext(), s.getThumbUrl(), new GlideUtils.IGlideDownLoadCallBack() {
                        @Override
                        public void onGetBitmap(final Bitmap bitmap) {
                            iv.setImageBitmap(bitmap);
                        }
                    });
                }
                TextView tv = imageView.findViewById(R.id.tv);
                tv.setText(s.getShortName());
                // The tile background comes from ColorEnum, keyed by StringUtils.getLastInt of the
                // user id as text, so users whose ids give the same value share a color.
                tv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(s.getId())))));
            }

            @Override
            protected View generateItemView(Context context, List<User> urlList, int i) {
                View imageView = layoutInflater.inflate(R.layout.view_ninegrid_item, null);
                TextView tv = imageView.findViewById(R.id.tv);
                tv.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.white));
                // Text shrinks as the grid fills: more than four users gives 8dp, two to four
                // users give 14dp, and one or zero gives 20dp; for example, three members get
                // 14dp.
                int size = urlList.size();
                if(size > 4) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                }else if(size > 1){
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else{
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                }
                return imageView;
            }
        };
        nineGridImageView.setAdapter(mAdapter);
        nineGridImageView.setImagesData(userList);
    }

    /**
     * 生成一张群组合并的头像并返回保存的地址...
     */
    private void generatePortraitShoot(final String groupId) {
        // The snapshot is 110dp square, converted to pixels for the current screen density, and
        // the saved file's path and name are passed on to the upload.
        BitmapUtils.shootViewGroupBitmap(nineGridImageView, WindowUtil.dp2px(BaseApplication.getContext(), 110), WindowUtil.dp2px(BaseApplication.getContext(), 110), new BitmapUtils.BitmapSave2PathCallback() {
            @Override
            public void success(String path, String fileName) {
                uploadPicture(path, fileName, groupId);
            }

            @Override
            public void failed() {

            }
        });
    }
    /**
     * 调用上传图片接口
     * @param path
     * @param fileName
     */
    public void uploadPicture(String path, String fileName) {
        uploadPicture(path, fileName, groupId);
    }

    /**
     * Takes the id as a parameter, so callbacks from an earlier start keep their own group even
     * after the field changes.
     */
    private void uploadPicture(String path, String fileName, final String groupId) {
        OkHttpRequestParams params = new OkHttpRequestParams();
        // Both the file part and the fileName part depend on fileName rather than on path, so a
        // blank fileName sends the request with no parameters.
        if (!StringUtils.isBlank(fileName)) {
            File imgFile = new File(path);
            params.addBodyParameter("upload", imgFile);
        }
        if (!StringUtils.isBlank(fileName)) {
            params.addBodyParameter("fileName", fileName);
        }
        String url = "service/uploadPicture.action";
        OkHttpRequest.post(url, params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ob = new JSONObject(response);
                    String result = ob.optString("result");
                    // Only a response of the form {"result":"ok","data":{"data":url}}, with result
                    // matched ignoring case, leads on to the portrait update; any other shape ends
                    // the chain silently.
                    if ("ok".equalsIgnoreCase(result)) {
                        JSONObject resultData = ob.optJSONObject("data");
                        if (null != resultData) {
                            String imageUrl = resultData.optString("data");
                            updateGroupPortrait(imageUrl, groupId);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON is only printed, and the group face is left unchanged.
                    e.printStackTrace();
                }
            }

            // Upload failures and the start notification are ignored.
            @Override
            public void onFailure(int errorNo, String strMsg) {
            }

            @Override
            public void onStart() {

            }
        });
    }

    public void updateGroupPortrait(final String imgUrl) {
        updateGroupPortrait(imgUrl, groupId);
    }

    private void updateGroupPortrait(final String imgUrl, final String groupId) {
        // The cached local profile gets the new URL as a temporary face before the server call, so
        // it changes even if modifyGroupFaceUrl later fails; a missing profile is skipped.
        GroupInfo instance = GroupInfo.getInstance();
        GroupProfile groupProfile = instance.getGroupProfile(groupId);
        if(null != groupProfile) {
            groupProfile.setFaceUrlTemp(imgUrl);
        }
        TIMGroupManager.getInstance().modifyGroupFaceUrl(groupId, imgUrl, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                // Listeners learn of the new portrait only after the server accepts it; errors
                // post nothing.
                EventBus.getDefault().post(new GenerateImGroupPortraitEvent());
            }
        });
    }

}
