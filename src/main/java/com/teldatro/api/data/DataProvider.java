/*
 * Turns raw JSON response bodies from the server into ResponseData objects that wrap a
 * ResponseEntity, with a method for each of many response shapes. A method parses the text with
 * Gson or fastjson into a generic envelope (BaseNetData, BaseNetData2 or BaseTokenData, often
 * nesting BaseNetEntityData or BaseNetListData). It then reads a status string, code or error
 * flag, and copies either the payload (one entity, or a list with a total count) or a failure
 * message taken from the passed Context. The numeric status code on ResponseData records which
 * branch was taken. The only mutable field is the lazily created singleton, and several methods
 * are static and need no instance.
 */
package com.teldatro.api.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teldatro.api.gson.BaseFlowDetailEntity;
import com.teldatro.api.gson.BaseFlowListEntity;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.api.gson.BaseNetData2;
import com.teldatro.api.gson.BaseNetEntityData;
import com.teldatro.api.gson.BaseNetEntityWithType;
import com.teldatro.api.gson.BaseNetListData;
import com.teldatro.api.gson.BaseOperateEntity;
import com.teldatro.api.gson.BaseTokenData;
import com.teldatro.api.gson.BaseUploadEntity;
import com.teldatro.lib_common.R;
import com.teldatro.model.handover.HandoverBookBo;
import com.teldatro.model.handover.HandoverBookCommentBo;
import com.teldatro.model.handover.HandoverBookMoudle;
import com.teldatro.model.handover.HandoverBookSubItemBo;
import com.teldatro.model.problem.ProblemOperateData;
import com.teldatro.model.ungroup.AccountInfo;
import com.teldatro.model.ungroup.Advertisements;
import com.teldatro.model.ungroup.AlarmInfor;
import com.teldatro.model.ungroup.ApplyEntity;
import com.teldatro.model.ungroup.Approver4ApplyRequestEntity;
import com.teldatro.model.ungroup.Category;
import com.teldatro.model.ungroup.CheckProblemData;
import com.teldatro.model.ungroup.CheckingCenterData;
import com.teldatro.model.ungroup.CommentNewModel;
import com.teldatro.model.ungroup.CompanyProblem;
import com.teldatro.model.ungroup.CourseByType;
import com.teldatro.model.ungroup.CourseData;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.model.ungroup.CourseType;
import com.teldatro.model.ungroup.DepartmentDeviceEntity;
import com.teldatro.model.ungroup.Device;
import com.teldatro.model.ungroup.DeviceStatistic;
import com.teldatro.model.ungroup.DeviceStatusTrendEntity;
import com.teldatro.model.ungroup.FlowChartData;
import com.teldatro.model.ungroup.FlowModel;
import com.teldatro.model.ungroup.GoodType;
import com.teldatro.model.ungroup.HomeTrain;
import com.teldatro.model.ungroup.HourlyPassenger;
import com.teldatro.model.ungroup.IposShopVo;
import com.teldatro.model.ungroup.Parker;
import com.teldatro.model.ungroup.PictureInfo;
import com.teldatro.model.ungroup.Pictures;
import com.teldatro.model.ungroup.PosItem;
import com.teldatro.model.ungroup.Poster;
import com.teldatro.model.ungroup.PresetsData;
import com.teldatro.model.ungroup.PresettingInfo;
import com.teldatro.model.ungroup.Scenes;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.model.ungroup.ShakeInitData;
import com.teldatro.model.ungroup.ShopCategory;
import com.teldatro.model.ungroup.TopRankModel;
import com.teldatro.model.ungroup.UnFinishedData;
import com.teldatro.model.ungroup.UncheckedSignUsers;
import com.teldatro.model.ungroup.User;
import com.teldatro.model.ungroup.UserApplyList;
import com.teldatro.model.ungroup.UserApplyMoreEntity;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.model.ungroup.Userconfigs;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Status codes: 24577 success, 24578 failure; the others mark special account or login states.
public class DataProvider {

    public static final String TAG = "DataProvider";
    /**
     * Placed verbatim into failureMsg, instead of a localized resource string, whenever the server
     * rejects the session token: result INVALID_TOKEN in most methods, message INVALID_TOKEN in
     * providerDeviceData, and code 20000 in providerOperateDataNew. Because the text is this fixed
     * constant rather than translated wording, a caller can compare failureMsg against
     * DataProvider.INVALID_TOKEN to tell token problems apart from ordinary failures, which all
     * share status 24578.
     */
    public static final String INVALID_TOKEN = "INVALID_TOKEN";
    public static final String NET_FAILE= "NET_FAILE";

    /**
     * Declared volatile so that a thread reading a non-null reference in the unlocked first check
     * of getInstance also sees a fully constructed object. Under the Java memory model,
     * double-checked locking without volatile may publish the reference before construction has
     * finished.
     */
    private static volatile DataProvider instance;

    /**
     * Private, so instances only come from getInstance; the static provider methods further down
     * are called on the class and never touch the singleton.
     */
    private DataProvider() {
    }

    /**
     * Creates the shared instance lazily with double-checked locking. The outer null test lets
     * every call after the first return without taking the class lock. The inner test, made while
     * holding the lock, stops two threads that both saw null from each constructing an object, so
     * at most one DataProvider is ever created.
     */
    public static DataProvider getInstance() {
        if (instance == null) {
            synchronized (DataProvider.class) {
                if (instance == null) {
                    instance = new DataProvider();
                }
            }
        }

        return instance;
    }

    /**
     * Parses a BaseNetData whose data field is the UnFinishedData itself, with no inner
     * BaseNetEntityData wrapper, so success reads netData.getData() once. Only a result equal to
     * "ok", ignoring case, yields status 24577 with that object as success entity. Every other
     * non-empty result, NO_DATA included, is reported as status 24578 with the error_please_again
     * text, and a missing or empty result gives the get_data_exception text.
     */
    public ResponseData<UnFinishedData> providerUnFinishNumData(Context context, String json) {
        ResponseData<UnFinishedData> responseData = new ResponseData<UnFinishedData>();
        ResponseEntity<UnFinishedData> responseEntity = new ResponseEntity<UnFinishedData>();
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // UnFinishedData instead of a generic map. Gson returns null for a null or empty json
        // string, so callers of this and the other unguarded parsers must pass a non-empty JSON
        // document, or the getResult call that follows fails on null.
        BaseNetData<UnFinishedData> netData = gson.fromJson(json, new TypeToken<BaseNetData<UnFinishedData>>() {
        }.getType());
        String result = netData.getResult();
        // A response without a result field leaves result null, and both null and the empty string
        // fall to the get_data_exception branch at the end; every other string is decided by the
        // checks inside.
        if (result != null && !TextUtils.isEmpty(result)) {

            // equalsIgnoreCase means "OK" or "Ok" is accepted as success just like "ok".
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Reads a doubly wrapped payload: the outer BaseNetData carries the result string, its data is
     * a BaseNetEntityData, and that object's own data is the PictureInfo, which is why success
     * calls getData().getData(). A success response therefore needs both levels present; a result
     * of ok with a missing data object fails on the first getData call rather than reaching a
     * failure branch.
     */
    public ResponseData<PictureInfo> providerPictureInfoData(Context context, String json) {

        ResponseData<PictureInfo> responseData = new ResponseData<PictureInfo>();
        ResponseEntity<PictureInfo> responseEntity = new ResponseEntity<PictureInfo>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<PictureInfo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<PictureInfo>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equals("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
                responseData.setResponseEntity(responseEntity);
                return responseData;
        }
    }

    /**
     * Parses with fastjson's JSON.parseObject, passing the java.lang.reflect.Type captured by a
     * Gson TypeToken; fastjson accepts any reflective Type, so the Gson class only serves to carry
     * the generic parameters. The picture list lives at getData().getData(). On ok the list is
     * stored but totalCount is not, unlike the user and category list parsers that also copy
     * getTotal().
     */
    public ResponseData<PictureInfo> providerPicListData(Context context, String json) {
        ResponseData<PictureInfo> responseData = new ResponseData<PictureInfo>();
        ResponseEntity<PictureInfo> responseEntity = new ResponseEntity<PictureInfo>();
        BaseNetData<BaseNetListData<PictureInfo>> netData = JSON.parseObject(json,
                new TypeToken<BaseNetData<BaseNetListData<PictureInfo>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                // NO_DATA, matched ignoring case, is treated as a successful empty page: status
                // 24577, a fresh empty ArrayList and totalCount 0, so a list screen gets an empty
                // list instead of an error. Example: {"result":"no_data"} yields status 24577 with
                // zero items and no failure message.
                responseData.setStatusCode(24577);
                ArrayList<PictureInfo> datas = new ArrayList<PictureInfo>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                // Any other non-empty result, such as INVALID_TOKEN, is not singled out here and
                // becomes the generic error_please_again failure.
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Same doubly wrapped single-entity shape as providerPictureInfoData, here for
     * ProblemOperateData, and the same three outcomes: ok returns getData().getData(), an exact
     * "NO_DATA" becomes a no_data failure, and anything else non-empty becomes error_please_again.
     */
    public ResponseData<ProblemOperateData> providerProblemOperateData(Context context, String json) {

        ResponseData<ProblemOperateData> responseData = new ResponseData<ProblemOperateData>();
        ResponseEntity<ProblemOperateData> responseEntity = new ResponseEntity<ProblemOperateData>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<ProblemOperateData>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<ProblemOperateData>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equals("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Parses a paged user list with fastjson. On ok it copies both the server's total count and
     * the items of the current page, so totalCount comes from getTotal() and need not equal the
     * size of the success list. NO_DATA in any case becomes a successful empty page with
     * totalCount 0, while other non-empty results give error_please_again.
     */
    public ResponseData<User> providerUserListData(Context context, String json) {
        ResponseData<User> responseData = new ResponseData<User>();
        ResponseEntity<User> responseEntity = new ResponseEntity<User>();
        @SuppressWarnings("unchecked")
        BaseNetData<BaseNetListData<User>> netData = JSON.parseObject(json,
                new TypeToken<BaseNetData<BaseNetListData<User>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<User> datas = new ArrayList<User>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }
        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Reads the outcome from the message field, not result, and expects the word SUCCESS. Three
     * scene states each map to their own localized text: a scene that needs a manual picture
     * upload, a deleted scene, and a scene that does not apply in the store. All of them use
     * status 24578, so callers must read failureMsg to tell them apart from a generic failure.
     */
    public ResponseData<ShakeCheckEntity> providerSnapshotData(Context context, String json) {

        ResponseData<ShakeCheckEntity> responseData = new ResponseData<ShakeCheckEntity>();
        ResponseEntity<ShakeCheckEntity> responseEntity = new ResponseEntity<ShakeCheckEntity>();
        Gson gson = new Gson();
        BaseNetData<ShakeCheckEntity> netData = gson.fromJson(json, new TypeToken<BaseNetData<ShakeCheckEntity>>() {
        }.getType());
        // A response that fills result but leaves message null or empty ends in the
        // get_data_exception branch, since result is never consulted in this method.
        String message = netData.getMessage();
        if (message != null && !TextUtils.isEmpty(message)) {

            if (message.equalsIgnoreCase("SUCCESS")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("HAND_CAPTURE_SCENE")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.picture_need_manually_upload));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("DELETED_SCENE")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.scene_has_been_deleted));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("DISABLED_SCENE")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.scene_does_not_apply_in_the_store));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Gson version of the paged-list pattern for shop categories: ok copies total and items,
     * NO_DATA in any case becomes a successful empty page with totalCount 0, any other non-empty
     * result is an error_please_again failure, and a missing result gives get_data_exception.
     */
    public ResponseData<ShopCategory> providerShopCategoryListData(Context context, String json) {
        ResponseData<ShopCategory> responseData = new ResponseData<ShopCategory>();
        ResponseEntity<ShopCategory> responseEntity = new ResponseEntity<ShopCategory>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<ShopCategory>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<ShopCategory>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                // Reporting NO_DATA as success lets a caller that only checks for status 24577
                // render an empty category list without showing an error message.
                responseData.setStatusCode(24577);
                ArrayList<ShopCategory> datas = new ArrayList<ShopCategory>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Paged list of CheckProblemData with the same branch layout as providerShopCategoryListData.
     * Example: {"result":"ok","data":{"total":40,"data":[...20 items]}} gives status 24577,
     * totalCount 40 and a 20-item list, assuming the list wrapper maps those keys to getTotal and
     * getData.
     */
    public ResponseData<CheckProblemData> providerCheckProblemListData(Context context, String json) {
        ResponseData<CheckProblemData> responseData = new ResponseData<CheckProblemData>();
        ResponseEntity<CheckProblemData> responseEntity = new ResponseEntity<CheckProblemData>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<CheckProblemData>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<CheckProblemData>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<CheckProblemData> datas = new ArrayList<CheckProblemData>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Parses problem categories as a paged list of Category and returns them under the same
     * success, empty-page and failure rules as the other list parsers in this group.
     */
    public ResponseData<Category> providerCheckProblemCategoryData(Context context, String json) {
        ResponseData<Category> responseData = new ResponseData<Category>();
        ResponseEntity<Category> responseEntity = new ResponseEntity<Category>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<Category>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<Category>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<Category> datas = new ArrayList<Category>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Maps the result codes of operation-style responses to localized messages. Covered codes
     * include email, password, username, device binding, file format, permission, duplicate submit
     * and device initialization problems. The chain is evaluated top to bottom with
     * equalsIgnoreCase and returns at the first branch that matches, so the order of the branches
     * decides which text a code receives. On ok the BaseOperateEntity in data is passed through
     * directly; unlisted codes give error_please_again.
     */
    public ResponseData<BaseOperateEntity> providerOperateData(Context context, String json) {
        ResponseData<BaseOperateEntity> responseData = new ResponseData<BaseOperateEntity>();
        ResponseEntity<BaseOperateEntity> responseEntity = new ResponseEntity<BaseOperateEntity>();
        Gson gson = new Gson();
        BaseNetData<BaseOperateEntity> netData = gson.fromJson(json, new TypeToken<BaseNetData<BaseOperateEntity>>() {
        }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("UNKNOWN_EMAIL")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.can_not_find_mailbox_corresponding_to_user));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("EXCEPTION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.server_error));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.could_not_find_comment_device));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_FILE_FORMAT")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.file_type_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_PERMISSION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_permissions));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("PASSWD_ERROR")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.original_password_error));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("USERNAME_REGISTERED")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.username_already_exists));
                responseData.setResponseEntity(responseEntity);
                return responseData;

            } else if (result.equalsIgnoreCase("DEVICE_REGISTERED")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.device_has_been_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_MAC")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.serial_number_invalid_can_not_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("DEVICE_OFFLINE")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.device_no_power_or_network_operation_fails));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("UNSUPPORT_OPERATION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.enterprise_users_can_not_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_EMAIL_FORMAT")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.mailbox_address_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("EMAIL_INVALID")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.mailbox_address_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("PASSWD_ERROR")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.original_password_error));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_relevant_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("EXCEPTION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.server_side_exception));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("DUPLICATE_SUBMIT")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.can_not_repeated_to_submit));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("DEVICE_INITIALIZED")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.device_is_initialized_try_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;

            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Handles the BaseNetData2 envelope, which carries a code string plus a message. The code is
     * checked first: "0" is success, while 20000, 20001, 20002 and 20003 map to invalid token,
     * invalid parameter, missing device and duplicate submit. For any other non-empty code,
     * message is then compared against the word list providerOperateData uses. For example
     * {"code":"1","message":"NO_PERMISSION"} ends with the no_permissions text, and {"code":"1"}
     * with no message ends with error_please_again.
     */
    public ResponseData<BaseOperateEntity> providerOperateDataNew(Context context, String json) {
        ResponseData<BaseOperateEntity> responseData = new ResponseData<BaseOperateEntity>();
        ResponseEntity<BaseOperateEntity> responseEntity = new ResponseEntity<BaseOperateEntity>();
        Gson gson = new Gson();
        BaseNetData2<BaseOperateEntity> netData = gson.fromJson(json,
                new TypeToken<BaseNetData2<BaseOperateEntity>>() {
                }.getType());
        String result = netData.getCode();
        // A null message is replaced by "" so the equalsIgnoreCase calls below never run on null;
        // an absent message simply fails every comparison and falls through to the generic error.
        String message = netData.getMessage() == null ? "" : netData.getMessage();
        // A null or empty code goes straight to get_data_exception even when message holds a
        // recognisable word, because the message checks sit inside this branch.
        if (result != null && !TextUtils.isEmpty(result)) {

            // Codes are compared as text, so only the exact digits match: "0" is success, but "00"
            // or " 0" would fall through to the message checks.
            if (result.equalsIgnoreCase("0")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("20001")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("20002")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.could_not_find_comment_device));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("20000")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("20003")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.can_not_repeated_to_submit));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("EXCEPTION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.server_error));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("UNKNOWN_EMAIL")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.can_not_find_mailbox_corresponding_to_user));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("INVALID_FILE_FORMAT")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.file_type_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("NO_PERMISSION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_permissions));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("PASSWD_ERROR")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.original_password_error));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("USERNAME_REGISTERED")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.username_already_exists));
                responseData.setResponseEntity(responseEntity);
                return responseData;

            } else if (message.equalsIgnoreCase("DEVICE_REGISTERED")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.device_has_been_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("INVALID_MAC")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.serial_number_invalid_can_not_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("DEVICE_OFFLINE")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.device_no_power_or_network_operation_fails));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("UNSUPPORT_OPERATION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.enterprise_users_can_not_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("INVALID_EMAIL_FORMAT")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.mailbox_address_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("EMAIL_INVALID")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.mailbox_address_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("PASSWD_ERROR")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.original_password_error));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_relevant_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("EXCEPTION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.server_side_exception));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("DEVICE_INITIALIZED")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.device_is_initialized_try_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;

            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Device lists report their outcome in message with the word SUCCESS, and the rows are read
     * through getList() on the list wrapper instead of getData(), together with getTotal().
     * INVALID_TOKEN is recognised in message and returned as the token constant.
     */
    public ResponseData<Device> providerDeviceData(Context context, String json) {
        ResponseData<Device> responseData = new ResponseData<Device>();
        ResponseEntity<Device> responseEntity = new ResponseEntity<Device>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<Device>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<Device>>>() {
                }.getType());
        String message = netData.getMessage();
        if (message != null && !TextUtils.isEmpty(message)) {
            if (message.equalsIgnoreCase("SUCCESS")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getList());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<Device> datas = new ArrayList<Device>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;

            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Paged list of CheckingCenterData keyed on result. As in providerDeviceData, NO_DATA returns
     * status 24577 with an empty list and zero total while also filling failureMsg with no_data;
     * all other non-empty results are error_please_again failures.
     */
    public ResponseData<CheckingCenterData> providerCheckData(Context context, String json) {
        ResponseData<CheckingCenterData> responseData = new ResponseData<CheckingCenterData>();
        ResponseEntity<CheckingCenterData> responseEntity = new ResponseEntity<CheckingCenterData>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<CheckingCenterData>> netData =
                gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<CheckingCenterData>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<CheckingCenterData> datas = new ArrayList<CheckingCenterData>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }
        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Scene lists treat NO_DATA as a failure, not as an empty page: status 24578 with the no_data
     * text and no list at all. A caller must therefore handle a missing success list on this path
     * rather than expect an empty one.
     */
    public ResponseData<Scenes> providerScenesData(Context context, String json) {
        ResponseData<Scenes> responseData = new ResponseData<Scenes>();
        ResponseEntity<Scenes> responseEntity = new ResponseEntity<Scenes>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<Scenes>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<Scenes>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }
        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Paged list of Pictures keyed on result; NO_DATA in any case becomes a successful empty page
     * with totalCount 0, the same rule as providerPicListData, while other codes fail with
     * error_please_again.
     */
    public ResponseData<Pictures> providerPicturesData(Context context, String json) {
        ResponseData<Pictures> responseData = new ResponseData<Pictures>();
        ResponseEntity<Pictures> responseEntity = new ResponseEntity<Pictures>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<Pictures>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<Pictures>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<Pictures> datas = new ArrayList<Pictures>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Paged list of Parker entries. On ok it copies total and items, NO_DATA is a failure with the
     * no_data text, and INVALID_TOKEN is passed back as the token constant so the caller can react
     * to a rejected session. Anything else non-empty is error_please_again.
     */
    public ResponseData<Parker> providerParkData(Context context, String json) {
        ResponseData<Parker> responseData = new ResponseData<Parker>();
        ResponseEntity<Parker> responseEntity = new ResponseEntity<Parker>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<Parker>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<Parker>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                ArrayList<Parker> datas = netData.getData().getData();
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Static login and registration parser built on fastjson. The switch compares result with
     * case-sensitive String.equals, so "ok" and "true" succeed but "OK" goes to default.
     * USER_UNCHECK, USER_UNPASS, USER_FROZEN and need_sms_login set status codes 24582 to 24585.
     * Unlike the other failures, they also keep the parsed User as success entity alongside the
     * message, so the caller can read the account data.
     */
    public static ResponseData<User> fasetjsonProviderUserData(
            Context context, String json) {
        ResponseData<User> responseData = new ResponseData<User>();
        ResponseEntity<User> responseEntity = new ResponseEntity<User>();
        @SuppressWarnings("unchecked")
        BaseNetData<BaseNetEntityData<User>> netData = JSON.parseObject(json,
                new TypeToken<BaseNetData<BaseNetEntityData<User>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            // A switch on a String throws on null, so the enclosing test that excludes null and
            // empty results must stay before it.
            switch (result) {
                case "ok":
                case "true":

                    responseData.setStatusCode(24577);
                    responseEntity.setSuccessEntity(netData.getData().getData());
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                // Example: {"result":"USER_UNCHECK","data":{"data":{...}}} gives status 24582, the
                // message_register_audit text and the User from the inner data object; the inner
                // object must be present, since getData().getData() is called here too.
                case "USER_UNCHECK":

                    responseData
                            .setStatusCode(24582);
                    responseEntity.setFailureMsg(context.getString(R.string.message_register_audit));
                    responseEntity.setSuccessEntity(netData.getData().getData());
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "USER_UNPASS":

                    responseData.setStatusCode(24583);
                    responseEntity.setFailureMsg(context.getString(R.string.unfortunately_audit_failure_re_apply));
                    responseEntity.setSuccessEntity(netData.getData().getData());
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "USER_FROZEN":

                    responseData.setStatusCode(24584);
                    responseEntity.setFailureMsg(context.getString(R.string.account_has_frozen));
                    responseEntity.setSuccessEntity(netData.getData().getData());
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "need_sms_login":

                    responseData.setStatusCode(24585);
                    responseEntity.setFailureMsg(context.getString(R.string.account_login_by_sms));
                    responseEntity.setSuccessEntity(netData.getData().getData());
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                // USER_EXPIRED and USER_OVERDUE share one message asking the user to contact a
                // superior and, like the plain failures below, attach no User object.
                case "USER_EXPIRED":
                case "USER_OVERDUE":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.
                            getString(R.string.account_has_expired_contact_superior));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "USER_NOT_EXIST":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.getString(R.string.account_has_not_exit));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "NO_DATA":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.getString(R.string.no_data));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "INVALID_TOKEN":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(INVALID_TOKEN);
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                // Three spellings of a wrong verification code are accepted and all show the same
                // verification_code_input_error text; EXPIRE, just below, is the separate
                // expired-code case.
                case "VALIDATE_CODE_ERROR":
                case "INPUT_FAILED":
                case "CODE_ERROR":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(
                            context.getString(R.string.verification_code_input_error));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "EXPIRE":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.getString(R.string.verification_code_has_expired));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "PHONE_REGISTERED":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(
                            context.getString(R.string.phone_number_has_been_registered));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "INVALID_PHONE_FORMAT":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(
                            context.getString(R.string.phone_number_not_correct));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                // In this method INVALID_EMAIL_FORMAT gets the mailbox_format_not_correct text,
                // while EMAIL_INVALID gets mailbox_address_not_valid.
                case "INVALID_EMAIL_FORMAT":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(
                            context.getString(R.string.mailbox_format_not_correct));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "EMAIL_INVALID":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(
                            context.getString(R.string.mailbox_address_not_valid));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "EMAIL_REGISTERED":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.getString(R.string.mailbox_has_been_registered));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "EMAIL_NOT_NULL":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(
                            context.getString(R.string.mailbox_cannot_be_empty));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "PASSWORD_NOT_NULL":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.getString(R.string.password_can_not_be_empty));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                case "USERNAME_REGISTERED":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(
                            context.getString(R.string.username_has_been_registered));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                // LOGIN_FAILED uses a local text that names both username and password, since the
                // response does not say which of the two was wrong.
                case "LOGIN_FAILED":
                    responseData.setStatusCode(24578);
                    responseEntity
                            .setFailureMsg(context.getString(R.string.login_failed_username_password_error));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
                // Any result not listed, including "OK" in upper case, ends here with status 24578
                // and the error_please_again text.
                default:
                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                    responseData.setResponseEntity(responseEntity);
                    return responseData;
            }
        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }



    /**
     * Login parser for the BaseTokenData envelope, where the outcome string and an
     * errordescription live on the data object (netData.getData().result) rather than on the
     * envelope. Branches only fill fields and break. The entity is attached once after the try
     * block, so every path, the error and exception paths included, returns a ResponseData with
     * its ResponseEntity set.
     */
    public static ResponseData<User> fasetjsonProviderUserDataNew(
            Context context, String json) {
        ResponseData<User> responseData = new ResponseData<User>();
        ResponseEntity<User> responseEntity = new ResponseEntity<User>();
        BaseTokenData<User> netData = JSON.parseObject(json,
                new TypeToken<BaseTokenData<User>>() {
                }.getType());
        // The try block catches the NullPointerException raised when netData itself or its data
        // object is null, for example for an empty body or an error response without data. It
        // reports str_data_parse_error and sets no status code.
        try {
             // When the envelope flags an error, the server's own message is passed through and
             // this method sets no status code, so callers must rely on failureMsg for this case.
             if (netData.isError()) {
                 responseEntity.setFailureMsg(netData.getMessage());
                 responseData.setResponseEntity(responseEntity);
                 return responseData;
             }

            String result = netData.getData().result;
            if (result != null && !TextUtils.isEmpty(result)) {
                switch (result) {
                    case "ok":
                    case "true":

                        // Success stores netData.getData() itself as the User, one level shallower
                        // than in fasetjsonProviderUserData, which unwraps getData().getData().
                        responseData.setStatusCode(24577);
                        responseEntity.setSuccessEntity(netData.getData());
                        break;
                    case "USER_UNCHECK":

                        responseData
                                .setStatusCode(24582);
                        responseEntity.setFailureMsg(context.getString(R.string.message_register_audit));
                        responseEntity.setSuccessEntity(netData.getData());
                        break;
                    case "USER_UNPASS":

                        responseData.setStatusCode(24583);
                        responseEntity.setFailureMsg(context.getString(R.string.unfortunately_audit_failure_re_apply));
                        responseEntity.setSuccessEntity(netData.getData());
                        break;
                    case "USER_FROZEN":

                        responseData.setStatusCode(24584);
                        responseEntity.setFailureMsg(context.getString(R.string.account_has_frozen));
                        responseEntity.setSuccessEntity(netData.getData());
                        break;
                    case "need_sms_login":

                        responseData.setStatusCode(24585);
                        responseEntity.setFailureMsg(context.getString(R.string.account_login_by_sms));
                        responseEntity.setSuccessEntity(netData.getData());
                        break;
                    case "USER_EXPIRED":
                    case "USER_OVERDUE":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(context.
                                getString(R.string.account_has_expired_contact_superior));
                        break;
                    case "USER_NOT_EXIST":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(context.getString(R.string.account_has_not_exit));
                        break;
                    case "NO_DATA":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(context.getString(R.string.no_data));
                        break;
                    case "INVALID_TOKEN":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(INVALID_TOKEN);
                        break;
                    case "VALIDATE_CODE_ERROR":
                    case "INPUT_FAILED":
                    case "CODE_ERROR":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(
                                context.getString(R.string.verification_code_input_error));
                        break;
                    case "EXPIRE":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(context.getString(R.string.verification_code_has_expired));
                        break;
                    case "PHONE_REGISTERED":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(
                                context.getString(R.string.phone_number_has_been_registered));
                        break;
                    case "INVALID_PHONE_FORMAT":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(
                                context.getString(R.string.phone_number_not_correct));
                        break;
                    case "INVALID_EMAIL_FORMAT":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(
                                context.getString(R.string.mailbox_format_not_correct));
                        break;
                    case "EMAIL_INVALID":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(
                                context.getString(R.string.mailbox_address_not_valid));
                        break;
                    case "EMAIL_REGISTERED":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(context.getString(R.string.mailbox_has_been_registered));
                        break;
                    case "EMAIL_NOT_NULL":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(
                                context.getString(R.string.mailbox_cannot_be_empty));
                        break;
                    case "PASSWORD_NOT_NULL":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(context.getString(R.string.password_can_not_be_empty));
                        break;
                    // USER_IS_LOCK, PWD_IS_DELAY, PWD_INPUT_IS_BEYOND and USER_IS_ABNORMAL get the
                    // distinct codes 24587, 24588, 24586 and 24589. They show the server-supplied
                    // errordescription instead of a local string, so the wording comes from the
                    // server.
                    case "USER_IS_LOCK":

                        responseData.setStatusCode(24587);
                        responseEntity.setFailureMsg(netData.getData().errordescription);
                        break;
                    case "PWD_IS_DELAY":

                        responseData.setStatusCode(24588);
                        responseEntity.setFailureMsg(netData.getData().errordescription);
                        break;
                    case "PWD_INPUT_IS_BEYOND":

                        responseData.setStatusCode(24586);
                        responseEntity.setFailureMsg(netData.getData().errordescription);
                        break;
                    case "USER_IS_ABNORMAL":

                        responseData.setStatusCode(24589);
                        responseEntity.setFailureMsg(netData.getData().errordescription);
                        break;
                    case "USERNAME_REGISTERED":

                        responseData.setStatusCode(24578);
                        responseEntity.setFailureMsg(
                                context.getString(R.string.username_has_been_registered));
                        break;
                    // Three credential-failure codes share status 24578 and use errordescription
                    // directly, without the blank-text fallback the default branch applies.
                    case "USER_NAME_OR_PWD_ERROR":
                    case "LOGIN_FAILED":
                    case "PWD_NOT_RIGHT":
                        responseData.setStatusCode(24578);
                        responseEntity
                                .setFailureMsg(netData.getData().errordescription);
                        break;
                    // For unknown codes the server's errordescription is shown when it has text;
                    // only when StringUtils.isBlank reports it blank does the generic
                    // error_please_again text replace it.
                    default:
                        responseData.setStatusCode(24578);
                        if(StringUtils.isBlank(netData.getData().errordescription)) {
                            responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                        } else {
                            responseEntity.setFailureMsg(netData.getData().errordescription);
                        }
                }
            } else {
                // An empty result inside a present data object is reported as get_data_exception,
                // the same text the older parser uses for a missing result.
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            }
        } catch (NullPointerException e) {
            responseEntity.setFailureMsg(context.getString(R.string.str_data_parse_error));
            e.printStackTrace();
        }

        // Single exit point: attaching the entity here means each switch branch and the catch
        // block only need to fill fields.
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }

    /**
     * Passes the whole BaseFlowListEntity through as success entity instead of unwrapping a list,
     * so the caller receives the flow container with its FlowChartData items still inside.
     * NO_DATA, INVALID_PARAMETER, INVALID_NO_DATA and INVALID_TOKEN are separate failures, the
     * last one returning the token constant; anything else non-empty is error_please_again.
     */
    public ResponseData<BaseFlowListEntity<FlowChartData>> providerFlowData(Context context, String json) {
        ResponseData<BaseFlowListEntity<FlowChartData>> responseData = new ResponseData<BaseFlowListEntity<FlowChartData>>();
        ResponseEntity<BaseFlowListEntity<FlowChartData>> responseEntity = new ResponseEntity<BaseFlowListEntity<FlowChartData>>();
        BaseNetData<BaseFlowListEntity<FlowChartData>> netData = new Gson().fromJson(json,
                new TypeToken<BaseNetData<BaseFlowListEntity<FlowChartData>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.could_not_find_comment_device));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Same branch layout as providerFlowData, but the envelope's data is a BaseFlowDetailEntity of
     * FlowChartData, which is returned whole as the success entity.
     */
    public ResponseData<BaseFlowDetailEntity<FlowChartData>> providerFlowDetailData(Context context, String json) {
        ResponseData<BaseFlowDetailEntity<FlowChartData>> responseData = new ResponseData<BaseFlowDetailEntity<FlowChartData>>();
        ResponseEntity<BaseFlowDetailEntity<FlowChartData>> responseEntity = new ResponseEntity<BaseFlowDetailEntity<FlowChartData>>();
        BaseNetData<BaseFlowDetailEntity<FlowChartData>> netData = new Gson().fromJson(json,
                new TypeToken<BaseNetData<BaseFlowDetailEntity<FlowChartData>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.could_not_find_comment_device));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Parses the same paged User envelope as providerUserListData but with Gson and different
     * rules: NO_DATA here is a failure with the no_data text rather than an empty page, and
     * INVALID_TOKEN is recognised and returned as the token constant.
     */
    public ResponseData<User> providerFolloweesData(Context context, String json) {
        ResponseData<User> responseData = new ResponseData<User>();
        ResponseEntity<User> responseEntity = new ResponseEntity<User>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<User>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<User>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Paged list of ShakeCheckEntity keyed on result, unlike providerSnapshotData, which reads
     * message. NO_DATA becomes a successful empty page with totalCount 0, INVALID_TOKEN returns
     * the token constant, and other codes give error_please_again.
     */
    public ResponseData<ShakeCheckEntity> providerSnapshotListData(Context context, String json) {
        ResponseData<ShakeCheckEntity> responseData = new ResponseData<ShakeCheckEntity>();
        ResponseEntity<ShakeCheckEntity> responseEntity = new ResponseEntity<ShakeCheckEntity>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<ShakeCheckEntity>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<ShakeCheckEntity>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<ShakeCheckEntity> datas = new ArrayList<ShakeCheckEntity>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Doubly wrapped ShakeInitData: success unwraps getData().getData(). NO_DATA is matched
     * case-sensitively and becomes a no_data failure, and INVALID_TOKEN, matched ignoring case,
     * returns the token constant.
     */
    public ResponseData<ShakeInitData> providerShakeInitData(Context context, String json) {
        ResponseData<ShakeInitData> responseData = new ResponseData<ShakeInitData>();
        ResponseEntity<ShakeInitData> responseEntity = new ResponseEntity<ShakeInitData>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<ShakeInitData>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<ShakeInitData>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equals("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Branch logic and envelope type match providerSnapshotListData exactly: ok copies total and
     * items, NO_DATA is an empty successful page, and INVALID_TOKEN returns the token constant.
     */
    public ResponseData<ShakeCheckEntity> providerShakeCheckListData(Context context, String json) {
        ResponseData<ShakeCheckEntity> responseData = new ResponseData<ShakeCheckEntity>();
        ResponseEntity<ShakeCheckEntity> responseEntity = new ResponseEntity<ShakeCheckEntity>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<ShakeCheckEntity>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<ShakeCheckEntity>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<ShakeCheckEntity> datas = new ArrayList<ShakeCheckEntity>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Upload results use most of providerOperateData's code table, with the BaseUploadEntity in
     * data returned directly on ok. NO_DATA maps to no_data rather than no_relevant_data, and
     * there are no EXCEPTION, DUPLICATE_SUBMIT or DEVICE_INITIALIZED branches, so those codes end
     * with error_please_again here.
     */
    public ResponseData<BaseUploadEntity> providerUploadData(Context context, String json) {
        ResponseData<BaseUploadEntity> responseData = new ResponseData<BaseUploadEntity>();
        ResponseEntity<BaseUploadEntity> responseEntity = new ResponseEntity<BaseUploadEntity>();
        Gson gson = new Gson();
        BaseNetData<BaseUploadEntity> netData = gson.fromJson(json, new TypeToken<BaseNetData<BaseUploadEntity>>() {
        }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("UNKNOWN_EMAIL")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.can_not_find_mailbox_corresponding_to_user));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.could_not_find_comment_device));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_FILE_FORMAT")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.file_type_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_PERMISSION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_permissions));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("PASSWD_ERROR")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.original_password_error));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("USERNAME_REGISTERED")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.username_already_exists));
                responseData.setResponseEntity(responseEntity);
                return responseData;

            } else if (result.equalsIgnoreCase("DEVICE_REGISTERED")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.device_has_been_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_MAC")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.serial_number_invalid_can_not_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("DEVICE_OFFLINE")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.device_no_power_or_network_operation_fails));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("UNSUPPORT_OPERATION")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.enterprise_users_can_not_registered));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_EMAIL_FORMAT")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.mailbox_address_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("EMAIL_INVALID")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.mailbox_address_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("PASSWD_ERROR")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.original_password_error));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;

            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Paged list of PresetsData. On ok it copies total and items, NO_DATA in any case is a
     * successful empty page with totalCount 0, other non-empty results give error_please_again,
     * and a missing result gives get_data_exception.
     */
    public ResponseData<PresetsData> providerPresetsData(Context context, String json) {

        ResponseData<PresetsData> responseData = new ResponseData<PresetsData>();
        ResponseEntity<PresetsData> responseEntity = new ResponseEntity<PresetsData>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<PresetsData>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<PresetsData>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24577);
                ArrayList<PresetsData> datas = new ArrayList<PresetsData>();
                responseEntity.setTotalCount(0);
                responseEntity.setSuccessList(datas);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Here data is a plain List of PresettingInfo with no paging wrapper, so success sets only the
     * list and leaves totalCount unset. The outcome is read from message with the word SUCCESS;
     * NO_DATA and INVALID_PARAMETER are separate failures with their own texts.
     */
    public ResponseData<PresettingInfo> providerPresettingData(Context context, String json) {
        ResponseData<PresettingInfo> responseData = new ResponseData<PresettingInfo>();
        ResponseEntity<PresettingInfo> responseEntity = new ResponseEntity<PresettingInfo>();
        Gson gson = new Gson();
        BaseNetData<List<PresettingInfo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<List<PresettingInfo>>>() {
                }.getType());
        String message = netData.getMessage();
        if (message != null && !TextUtils.isEmpty(message)) {

            if (message.equalsIgnoreCase("SUCCESS")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessList(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (message.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {

            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Paged alarm list: on ok both items and total are copied. NO_DATA is matched case-sensitively
     * and reported as a no_data failure, so a lower-case variant ends with the generic error
     * instead.
     */
    public ResponseData<AlarmInfor> providerAlarmListData(Context context, String json) {

        ResponseData<AlarmInfor> responseData = new ResponseData<AlarmInfor>();
        ResponseEntity<AlarmInfor> responseEntity = new ResponseEntity<AlarmInfor>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<AlarmInfor>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<AlarmInfor>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessList(netData.getData().getData());
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equals("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Only the status matters here: the payload is parsed as an alarm list but never copied. "ok"
     * gives 24577, "eversended" in any case gives 24579, and any other result gives 24578 with
     * error_please_again. The entity is attached once at the end, so on success it carries neither
     * an entity nor a message. Raw types are used, so callers receive an untyped ResponseData.
     */
    public ResponseData providerDemonstration(Context context, String json) {

        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();

        BaseNetData<BaseNetListData<AlarmInfor>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<AlarmInfor>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
            } else if (result.equalsIgnoreCase("eversended")) {
                responseData.setStatusCode(24579);
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
        }
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }

    /**
     * Reads a single Device directly from data, with no inner wrapper, and returns it as the
     * success entity. NO_DATA is matched case-sensitively. Only the empty-result branch reaches
     * the shared attach-and-return lines at the end; every other branch returns early.
     */
    public ResponseData providerDeviceName(Context context, String json) {

        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();

        BaseNetData<Device> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<Device>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equals("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
        }

        responseData.setResponseEntity(responseEntity);
        return responseData;
    }

    /**
     * Paged list of CourseInfor returned through raw ResponseData, so callers have to cast the
     * list items. NO_DATA and INVALID_PARAMETER are distinct failures with the no_data and
     * parameter_not_valid texts.
     */
    public ResponseData providerListCourseData(Context context, String json) {

        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<CourseInfor>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<CourseInfor>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Doubly wrapped CourseData: success unwraps getData().getData() into an entity; NO_DATA and
     * INVALID_PARAMETER, both matched ignoring case, give their own failure texts.
     */
    public ResponseData providerCourseDataById(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<CourseData>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<CourseData>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Unwraps three levels. BaseNetEntityWithType holds a type value next to its data, and that
     * data is a page object exposing getTotalCount and getContent. Success copies the total, the
     * content list and the type into the entity, so the caller learns which course type the page
     * belongs to without tracking it separately.
     */
    public ResponseData providerCourseByPageAndType(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityWithType<CourseByType>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityWithType<CourseByType>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getData().getTotalCount());
                responseEntity.setSuccessList(netData.getData().getData().getContent());
                responseEntity.setType(netData.getData().getType());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * List of HomeTrain items without a total: only the list is copied on ok, so totalCount keeps
     * whatever ResponseEntity starts with. NO_DATA is a failure rather than an empty list.
     */
    public ResponseData providerHomeTrainCourses(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<HomeTrain>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<HomeTrain>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Same shape and rules as providerHomeTrainCourses, here for CourseType entries: list only on
     * ok, no total copied, NO_DATA and INVALID_PARAMETER reported as failures.
     */
    public ResponseData providerCourseType(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<CourseType>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<CourseType>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * The only parser in this class that guards the Gson call: a parse exception is printed and
     * leaves netData null. TextUtils.isEmpty(null) returns true, so malformed JSON ends in the
     * get_data_exception branch instead of propagating the exception to the caller.
     */
    public ResponseData providerCommentData(Context context, String json) {

        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();

        BaseNetData<Poster> netData = null;
        try {
            netData = gson.fromJson(json,
                    new TypeToken<BaseNetData<Poster>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = netData != null ? netData.getResult() : null;
        if (!TextUtils.isEmpty(result)) {

            // The isEmpty check above excludes null before this String switch, which would
            // otherwise throw. Cases are matched with case-sensitive equals, so "OK" goes to
            // default.
            switch (result) {
                case "ok":

                    responseData.setStatusCode(24577);
                    responseEntity.setSuccessEntity(netData.getData());
                    responseData.setResponseEntity(responseEntity);
                    break;
                // INVALID_DEVICE_LOGIN and TOKEN_EXPIRED share status 24581, and PASSWD_ERROR uses
                // 24580. All three still hand over the parsed Poster as success entity but set no
                // failure message, so callers must branch on the status code for these cases.
                case "INVALID_DEVICE_LOGIN":
                case "TOKEN_EXPIRED":

                    responseData.setStatusCode(24581);
                    responseEntity.setSuccessEntity(netData.getData());
                    responseData.setResponseEntity(responseEntity);
                    break;
                case "PASSWD_ERROR":

                    responseData.setStatusCode(24580);
                    responseEntity.setSuccessEntity(netData.getData());
                    responseData.setResponseEntity(responseEntity);
                    break;
                case "NO_DATA":

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.getString(R.string.no_data));
                    responseData.setResponseEntity(responseEntity);
                    break;
                default:

                    responseData.setStatusCode(24578);
                    responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                    responseData.setResponseEntity(responseEntity);
                    break;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));

        }
        // Attaching here covers the empty-result branch, which sets status and message but does
        // not attach the entity itself; for the switch branches it repeats an assignment they
        // already made.
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }

    /**
     * Paged list of Advertisements. Each branch only sets fields, and the entity is attached at
     * the end for all paths. NO_DATA is matched case-sensitively and becomes a no_data failure; on
     * ok both items and total are copied.
     */
    public ResponseData<Advertisements> providerAdvertisements(Context context, String json){
        ResponseData<Advertisements> responseData = new ResponseData<>();
        ResponseEntity<Advertisements> responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<Advertisements>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<Advertisements>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessList(netData.getData().getData());
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseData.setResponseEntity(responseEntity);
            } else if (result.equals("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
        }
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }

    /**
     * Paged list of UncheckedSignUsers: ok copies total and items, NO_DATA is a failure with the
     * no_data text, INVALID_TOKEN returns the token constant, and anything else non-empty gives
     * error_please_again.
     */
    public ResponseData<UncheckedSignUsers> providerUnCheckUserData(Context context, String json) {
        ResponseData<UncheckedSignUsers> responseData = new ResponseData<UncheckedSignUsers>();
        ResponseEntity<UncheckedSignUsers> responseEntity = new ResponseEntity<UncheckedSignUsers>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<UncheckedSignUsers>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<UncheckedSignUsers>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * A single Userconfigs object read directly from data. Here only TextUtils.isEmpty guards
     * result; it also returns true for null, so a missing result still reaches get_data_exception.
     * NO_DATA and INVALID_TOKEN are distinct failures.
     */
    public ResponseData<Userconfigs> providerUserConfigsData(Context context, String json) {
        ResponseData<Userconfigs> responseData = new ResponseData<Userconfigs>();
        ResponseEntity<Userconfigs> responseEntity = new ResponseEntity<Userconfigs>();
        Gson gson = new Gson();
        BaseNetData<Userconfigs> netData = gson.fromJson(json, new TypeToken<BaseNetData<Userconfigs>>() {
        }.getType());
        String result = netData.getResult();
        if (!TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Paged list of UserShopTagModel through raw ResponseData. On ok it copies total and items;
     * NO_DATA and INVALID_PARAMETER are failures with their own texts, not an empty page.
     */
    public ResponseData providerListUserShopTag(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<UserShopTagModel>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<UserShopTagModel>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Doubly wrapped CompanyProblem entity returned through raw ResponseData; the NO_DATA,
     * INVALID_PARAMETER and fallback branches follow the same layout as providerCourseDataById.
     */
    public ResponseData providerCompanyProblem(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<CompanyProblem>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<CompanyProblem>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Doubly wrapped AccountInfo entity; success unwraps getData().getData(), and the failure
     * branches give no_data, parameter_not_valid or error_please_again depending on result.
     */
    public ResponseData providerAccountInfo(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<AccountInfo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<AccountInfo>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Doubly wrapped DeviceStatistic entity with the same branch layout as providerAccountInfo;
     * callers receive an untyped ResponseData and must cast the success entity.
     */
    public ResponseData providerDeviceStatistics(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<DeviceStatistic>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<DeviceStatistic>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Paged list whose element type is the nested class CommentNewModel.CommentModel, named
     * through its outer class in the TypeToken so Gson builds instances of the inner class. On ok
     * the total and items are copied; NO_DATA is a failure.
     */
    public ResponseData providerCommentList(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<CommentNewModel.CommentModel>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<CommentNewModel.CommentModel>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Handover responses signal the outcome through a boolean error flag instead of a result
     * string, so no code table is consulted. The Gson instance is built with the pattern
     * yyyy-MM-dd'T'HH:mm:ss, so Date fields of HandoverBookBo sent as date, literal T and time of
     * day are read into java.util.Date. Success unwraps getData().getData().
     */
    public ResponseData<HandoverBookBo> providerHandoverBook(Context context, String json) {
        ResponseData<HandoverBookBo> responseData = new ResponseData<HandoverBookBo>();
        ResponseEntity<HandoverBookBo> responseEntity = new ResponseEntity<HandoverBookBo>();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        BaseNetData<BaseNetEntityData<HandoverBookBo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<HandoverBookBo>>>() {
                }.getType());
        if (!netData.getError()) {
            responseData.setStatusCode(24577);
            responseEntity.setSuccessEntity(netData.getData().getData());
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

        responseData.setStatusCode(24578);
        // On failure the server's message is preferred, with the generic text used only when
        // StringUtils.isEmpty reports it empty; the other handover parsers always use a fixed
        // resource string.
        String message = netData.getMessage();
        if (StringUtils.isEmpty(message)) {
            message = context.getString(R.string.error_please_again);
        }
        responseEntity.setFailureMsg(message);
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }

    /**
     * Same error-flag check and date-aware Gson as providerHandoverBook, for a single
     * HandoverBookCommentBo; failures always show error_please_again instead of the server
     * message.
     */
    public ResponseData<HandoverBookCommentBo> providerHandoverBookCommentBo(Context context, String json) {
        ResponseData<HandoverBookCommentBo> responseData = new ResponseData<HandoverBookCommentBo>();
        ResponseEntity<HandoverBookCommentBo> responseEntity = new ResponseEntity<HandoverBookCommentBo>();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        BaseNetData<BaseNetEntityData<HandoverBookCommentBo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<HandoverBookCommentBo>>>() {
                }.getType());
        if (!netData.getError()) {
            responseData.setStatusCode(24577);
            responseEntity.setSuccessEntity(netData.getData().getData());
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

        responseData.setStatusCode(24578);
        responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }
    /**
     * Handover sub-item list parsed with a plain Gson without the date pattern. On success it
     * copies only the list and no total count, which distinguishes it from
     * providerHandoverBookSubItems.
     */
    public ResponseData<HandoverBookSubItemBo> constructHandoverBookSubItem(Context context, String json) {
        ResponseData<HandoverBookSubItemBo> responseData = new ResponseData<HandoverBookSubItemBo>();
        ResponseEntity<HandoverBookSubItemBo> responseEntity = new ResponseEntity<HandoverBookSubItemBo>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<HandoverBookSubItemBo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<HandoverBookSubItemBo>>>() {
                }.getType());
        if (!netData.getError()) {
            responseData.setStatusCode(24577);
            responseEntity.setSuccessList(netData.getData().getData());
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

        responseData.setStatusCode(24578);
        responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }

    /**
     * Paged list of handover books using the date-aware Gson; success copies total and items. The
     * failure text here is get_data_exception rather than error_please_again.
     */
    public ResponseData<HandoverBookBo> providerHandoverBooks(Context context, String json) {
        ResponseData<HandoverBookBo> responseData = new ResponseData<HandoverBookBo>();
        ResponseEntity<HandoverBookBo> responseEntity = new ResponseEntity<HandoverBookBo>();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        BaseNetData<BaseNetListData<HandoverBookBo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<HandoverBookBo>>>() {
                }.getType());
        if (!netData.getError()) {
            responseData.setStatusCode(24577);
            responseEntity.setTotalCount(netData.getData().getTotal());
            responseEntity.setSuccessList(netData.getData().getData());
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

        responseData.setStatusCode(24578);
        responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }
    /**
     * Paged sub-item list using the date-aware Gson, so Date fields in HandoverBookSubItemBo are
     * read with the same pattern as the book parsers; success copies total and items.
     */
    public ResponseData<HandoverBookSubItemBo> providerHandoverBookSubItems(Context context, String json) {
        ResponseData<HandoverBookSubItemBo> responseData = new ResponseData<HandoverBookSubItemBo>();
        ResponseEntity<HandoverBookSubItemBo> responseEntity = new ResponseEntity<HandoverBookSubItemBo>();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        BaseNetData<BaseNetListData<HandoverBookSubItemBo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<HandoverBookSubItemBo>>>() {
                }.getType());
        if (!netData.getError()) {
            responseData.setStatusCode(24577);
            responseEntity.setTotalCount(netData.getData().getTotal());
            responseEntity.setSuccessList(netData.getData().getData());
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

        responseData.setStatusCode(24578);
        responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }
    /**
     * Paged list of HandoverBookMoudle parsed with plain Gson; success copies total and items, and
     * any error flag gives error_please_again.
     */
    public ResponseData<HandoverBookMoudle> providerHandoverBookModule(Context context, String json) {
        ResponseData<HandoverBookMoudle> responseData = new ResponseData<HandoverBookMoudle>();
        ResponseEntity<HandoverBookMoudle> responseEntity = new ResponseEntity<HandoverBookMoudle>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<HandoverBookMoudle>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<HandoverBookMoudle>>>() {
                }.getType());
        if (!netData.getError()) {
            responseData.setStatusCode(24577);
            responseEntity.setTotalCount(netData.getData().getTotal());
            responseEntity.setSuccessList(netData.getData().getData());
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

        responseData.setStatusCode(24578);
        responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
        responseData.setResponseEntity(responseEntity);
        return responseData;
    }

    /**
     * Takes no Context, so it produces no localized text. Because the TypeToken names the raw
     * BaseNetData, Gson fills data with generic maps, lists or primitives, and that value is
     * passed through as the success entity. On failure only status 24578 is set and no entity is
     * attached.
     */
    public ResponseData handoverBookCommonPost(String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData netData = gson.fromJson(json, new TypeToken<BaseNetData>() {
        }.getType());
        if (!netData.getError()) {
            responseData.setStatusCode(24577);
            responseEntity.setSuccessEntity(netData.getData());
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

        responseData.setStatusCode(24578);
        return responseData;
    }
    /**
     * Category save result: ok passes the raw data through, and DUPLICATE gets the
     * pos_addcategory_duplicate text. Any other non-empty result returns the object with no status
     * code or entity set by this method, and an empty result sets only status 24578.
     */
    public ResponseData savePosCategory(Context context, String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData netData = gson.fromJson(json, new TypeToken<BaseNetData>() {
        }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("DUPLICATE")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getResources().getString(R.string.pos_addcategory_duplicate));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            return responseData;
        }
    }
    /**
     * On failure the raw result code itself becomes the failure message: a result of NO_DATA
     * yields failureMsg "NO_DATA", so callers see server wording rather than localized text. A
     * missing result sets only status 24578 and attaches no entity.
     */
    public ResponseData savePosTicket(String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData netData = gson.fromJson(json, new TypeToken<BaseNetData>() {
        }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(result);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            return responseData;
        }
    }

    /**
     * Paged list of GoodType categories: ok copies total and items, and NO_DATA and
     * INVALID_PARAMETER are failures with their own texts, so an empty category set arrives as a
     * failure, not as an empty list.
     */
    public ResponseData<GoodType> providerGetAllPosCategory(Context context, String json){
        ResponseData<GoodType> responseData = new ResponseData<>();
        ResponseEntity<GoodType> responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<GoodType>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<GoodType>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Same rules as savePosTicket: ok passes the untyped data through, any other non-empty result
     * is returned verbatim as the failure message, and an empty result sets only the failure
     * status.
     */
    public ResponseData updatePosCategory(String json) {
        ResponseData responseData = new ResponseData();
        ResponseEntity responseEntity = new ResponseEntity();
        Gson gson = new Gson();
        BaseNetData netData = gson.fromJson(json, new TypeToken<BaseNetData>() {
        }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(result);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            return responseData;
        }
    }
    
    /**
     * Doubly wrapped IposShopVo entity; ok unwraps getData().getData(), while NO_DATA and
     * INVALID_PARAMETER, both matched ignoring case, give their own failure texts.
     */
    public ResponseData<IposShopVo> getIposShopVo(Context context, String json){
        ResponseData<IposShopVo> responseData = new ResponseData<>();
        ResponseEntity<IposShopVo> responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<IposShopVo>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<IposShopVo>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * The page arrives as one PosItem object wrapped in BaseNetEntityData, not as a list, so
     * success sets a single entity and no total count; any list inside PosItem is left for the
     * caller to read.
     */
    public ResponseData<PosItem> getTicketByPage(Context context, String json){
        ResponseData<PosItem> responseData = new ResponseData<>();
        ResponseEntity<PosItem> responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<PosItem>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<PosItem>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }    
    
    /**
     * TopRankModel sits directly in data with no inner wrapper, so success passes
     * netData.getData() through; the status branches match getPassengerTraffic.
     */
    public ResponseData getTopRankHourly(Context context, String json){
        ResponseData responseData = new ResponseData<>();
        ResponseEntity responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<TopRankModel> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<TopRankModel>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * FlowModel is read directly from data and returned as an untyped success entity; NO_DATA,
     * INVALID_PARAMETER and other codes fail with their respective texts.
     */
    public ResponseData getPassengerTraffic(Context context, String json) {
        ResponseData responseData = new ResponseData<>();
        ResponseEntity responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<FlowModel> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<FlowModel>>() {}.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }
    
    /**
     * Doubly wrapped HourlyPassenger: success unwraps getData().getData() and attaches the entity
     * before returning; the failure branches follow the common query layout.
     */
    public ResponseData getHourlyPassenger(Context context, String json) {
        ResponseData responseData = new ResponseData<>();
        ResponseEntity responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<HourlyPassenger>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<HourlyPassenger>>>() {}.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {

            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_PARAMETER")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.parameter_not_valid));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Parses with org.json and returns one of three kinds of value. The result word itself is
     * returned when it is NOT_SUPPORTED or EXCEPTION, the url string from data otherwise, and null
     * when parsing fails. getString and getJSONObject throw JSONException when a key is missing,
     * so an absent result, data or url also leads to null. Callers must compare the return value
     * with the two words before using it as an address.
     */
    public String getRecordUrl(String json) {
        JSONObject jsonObj;
        String url = null;
        try {
            jsonObj = new JSONObject(json);
            String result = jsonObj.getString("result");
            if ("NOT_SUPPORTED".equals(result) || "EXCEPTION".equals(result)) {
                url = result;
            } else {
                JSONObject m = jsonObj.getJSONObject("data");
                url = m.getString("url");
                // JSONObject has already decoded JSON escapes such as \/ into /, so this step only
                // removes backslash characters still present in the decoded text; for example a
                // value written as a\\b in the JSON becomes ab.
                url = url.replace("\\", "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns true as soon as any device has type 0, so for types [1, 0] the loop stops at the
     * second element with true. An empty list returns false without looping, and callers must not
     * pass null, because isEmpty is called on the argument directly.
     */
    public boolean isHasFolders(List<Device> datas) {

        if (!datas.isEmpty()) {

            for (int i = 0, len = datas.size(); i < len; i++) {

                Device os = datas.get(i);
                if (os.getType() == 0) {

                    return true;
                }
            }
        }
        return false;
    }



    /**
     * Returns true at the first picture whose public hasChildFolder field equals exactly 1; values
     * such as 0 or 2 are not counted. An empty list gives false, and the argument must not be
     * null.
     */
    public boolean isHasPictureFolders(List<Pictures> datas) {

        if (!datas.isEmpty()) {

            for (int i = 0, len = datas.size(); i < len; i++) {

                Pictures os = datas.get(i);
                if (os.hasChildFolder == 1) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Doubly wrapped UserApplyList entity: ok unwraps getData().getData(), an exact "NO_DATA"
     * becomes a no_data failure, and every other non-empty result gives error_please_again.
     */
    public ResponseData<UserApplyList> providerUserApplysData(Context context, String json) {
        ResponseData<UserApplyList> responseData = new ResponseData<UserApplyList>();
        ResponseEntity<UserApplyList> responseEntity = new ResponseEntity<UserApplyList>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<UserApplyList>> netData =
                gson.fromJson(json, new TypeToken<BaseNetData<BaseNetEntityData<UserApplyList>>>() {}.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equals("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Same layout as providerUserApplysData, for a UserApplyMoreEntity; NO_DATA is matched
     * case-sensitively, so only the exact upper-case word gets the no_data text.
     */
    public ResponseData<UserApplyMoreEntity> providerUserApplyMoreData(Context context, String json) {
        ResponseData<UserApplyMoreEntity> responseData = new ResponseData<UserApplyMoreEntity>();
        ResponseEntity<UserApplyMoreEntity> responseEntity = new ResponseEntity<UserApplyMoreEntity>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<UserApplyMoreEntity>> netData =
                gson.fromJson(json, new TypeToken<BaseNetData<BaseNetEntityData<UserApplyMoreEntity>>>() {}.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equals("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }

    }

    /**
     * Static paged-list parser for ApplyEntity, callable without getInstance. On ok it copies
     * total and items; NO_DATA is a failure with the no_data text, and INVALID_TOKEN returns the
     * token constant.
     */
    public static ResponseData<ApplyEntity> providerGroupIsApplysData(Context context,
                                                                   String json) {
        ResponseData<ApplyEntity> responseData = new ResponseData<>();
        ResponseEntity<ApplyEntity> responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<ApplyEntity>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<ApplyEntity>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Static paged-list parser for Approver4ApplyRequestEntity with the same branches as
     * providerGroupIsApplysData: success with total and items, no_data failure, token constant, or
     * generic error.
     */
    public static ResponseData<Approver4ApplyRequestEntity> providerApproversData(Context context,
                                                                   String json) {
        ResponseData<Approver4ApplyRequestEntity> responseData = new ResponseData<>();
        ResponseEntity<Approver4ApplyRequestEntity> responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetListData<Approver4ApplyRequestEntity>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetListData<Approver4ApplyRequestEntity>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setTotalCount(netData.getData().getTotal());
                responseEntity.setSuccessList(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Static parser for a doubly wrapped DeviceStatusTrendEntity; ok unwraps getData().getData(),
     * and NO_DATA and INVALID_TOKEN, both matched ignoring case, are distinct failures.
     */
    public static ResponseData<DeviceStatusTrendEntity> providerDevicesStatusTrend(Context context,
                                                                   String json) {
        ResponseData<DeviceStatusTrendEntity> responseData = new ResponseData<>();
        ResponseEntity<DeviceStatusTrendEntity> responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<DeviceStatusTrendEntity>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<DeviceStatusTrendEntity>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }

    /**
     * Static parser for a doubly wrapped DepartmentDeviceEntity with the same branches as
     * providerDevicesStatusTrend; a missing or empty result gives get_data_exception with status
     * 24578.
     */
    public static ResponseData<DepartmentDeviceEntity> providerDepartmentDeviceTable(Context context,
                                                                   String json) {
        ResponseData<DepartmentDeviceEntity> responseData = new ResponseData<>();
        ResponseEntity<DepartmentDeviceEntity> responseEntity = new ResponseEntity<>();
        Gson gson = new Gson();
        BaseNetData<BaseNetEntityData<DepartmentDeviceEntity>> netData = gson.fromJson(json,
                new TypeToken<BaseNetData<BaseNetEntityData<DepartmentDeviceEntity>>>() {
                }.getType());
        String result = netData.getResult();
        if (result != null && !TextUtils.isEmpty(result)) {
            if (result.equalsIgnoreCase("ok")) {
                responseData.setStatusCode(24577);
                responseEntity.setSuccessEntity(netData.getData().getData());
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("NO_DATA")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.no_data));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else if (result.equalsIgnoreCase("INVALID_TOKEN")) {
                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(INVALID_TOKEN);
                responseData.setResponseEntity(responseEntity);
                return responseData;
            } else {

                responseData.setStatusCode(24578);
                responseEntity.setFailureMsg(context.getString(R.string.error_please_again));
                responseData.setResponseEntity(responseEntity);
                return responseData;
            }

        } else {
            responseData.setStatusCode(24578);
            responseEntity.setFailureMsg(context.getString(R.string.get_data_exception));
            responseData.setResponseEntity(responseEntity);
            return responseData;
        }
    }
}
