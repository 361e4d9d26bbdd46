/*
 * Builds the request parameters for the FileManageApi calls. Each builder calls getBaseParams,
 * stores the result in the inherited static params field, adds its body fields and returns that
 * same object. The next builder call replaces the field with a new object. uploadFile is the only
 * builder that leaves out a field depending on its value; every other field is added as given.
 */
package com.teldatro.api.filemanager;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.utils.StringUtils;

public class FileManageParamSet extends BaseHttpParamsSet {


    /**
     * @param context
     * @return OkHttpRequestParams
     */
    public static OkHttpRequestParams findGroupAndPrivateFile(HttpCycleContext context) {
        // Adds no fields beyond the base set.
        params = BaseHttpParamsSet.getBaseParams(context);
        return params;
    }

    /**
     * @param context
     * @return OkHttpRequestParams
     */
    public static OkHttpRequestParams findFolder(HttpCycleContext context,int parentId,String fileCode) {
        params = BaseHttpParamsSet.getBaseParams(context);
        // parentId is sent as an int and fileCode as a string. The same pair also goes into
        // uploadFile, moveFile and copyFile.
        params.addBodyParameter("parentId", parentId);
        params.addBodyParameter("fileCode",fileCode);
        return params;
    }

    public static OkHttpRequestParams uploadFile(HttpCycleContext context,int parentId,String fileCode,String fileString) {
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("parentId",parentId);
        // When StringUtils.isBlank reports fileCode blank, the body has no fileCode key at all.
        // findFolder, moveFile and copyFile always send it.
        if (!StringUtils.isBlank(fileCode)){
            params.addBodyParameter("fileCode",fileCode);
        }
        params.addBodyParameter("fileString",fileString);
        return params;
    }

    public static OkHttpRequestParams deleteFile(HttpCycleContext context,String fileString) {
        // fileString is the only field added. downloadFile, shareFile and saveToMine build the
        // same body.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileString",fileString);
        return params;
    }

    public static OkHttpRequestParams changeName(HttpCycleContext context,int id,String fileCode,String fileName) {
        // Identifies the item by its numeric id together with its fileCode, and carries the new
        // fileName.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("id",id);
        params.addBodyParameter("fileName",fileName);
        params.addBodyParameter("fileCode",fileCode);
        return params;
    }

    public static OkHttpRequestParams moveFile(HttpCycleContext context, int parentId,String fileCode,
                                               String fileString) {
        // The body is built the same way as in copyFile below, with the target parentId, fileCode
        // and fileString.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("parentId",parentId);
        params.addBodyParameter("fileCode",fileCode);
        params.addBodyParameter("fileString",fileString);
        return params;
    }

    public static OkHttpRequestParams copyFile(HttpCycleContext context, int parentId,String fileCode,
                                               String fileString) {
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("parentId",parentId);
        params.addBodyParameter("fileCode",fileCode);
        params.addBodyParameter("fileString",fileString);
        return params;
    }

    public static OkHttpRequestParams findRecycle(HttpCycleContext context,int operationType) {
        // operationType is the only field added. deleteRestore sends the same key with fileString.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("operationType",operationType);
        return params;
    }

    public static OkHttpRequestParams deleteRestore(HttpCycleContext context,int operationType,
                                                    String fileString) {
        // Pairs operationType with fileString, so a single request covers whatever items
        // fileString names.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("operationType",operationType);
        params.addBodyParameter("fileString",fileString);
        return params;
    }

    public static OkHttpRequestParams downloadFile(HttpCycleContext context,String fileString) {
        // The body is the same as deleteFile's, with only fileString.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileString",fileString);
        return params;
    }

    public static OkHttpRequestParams shareFile(HttpCycleContext context,String fileString) {
        // The body is the same as deleteFile's, with only fileString.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileString",fileString);
        return params;
    }

    public static OkHttpRequestParams saveToMine(HttpCycleContext context,String fileString) {
        // The body is the same as deleteFile's, with only fileString.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileString",fileString);
        return params;
    }

    public static OkHttpRequestParams countUserRole(HttpCycleContext context,String fileCode) {
        // fileCode is the only field added, and selectFile builds the same body.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileCode",fileCode);
        return params;
    }

    public static OkHttpRequestParams associateUser(HttpCycleContext context, String fileCode, int roleId) {
        // roleId is added as an int next to fileCode.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileCode",fileCode);
        params.addBodyParameter("roleId",roleId);
        return params;
    }

    public static OkHttpRequestParams findUser(HttpCycleContext context, String fileCode, int isPrivate) {
        // isPrivate is sent as an int, not a boolean.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileCode",fileCode);
        params.addBodyParameter("isPrivate",isPrivate);
        return params;
    }

    public static OkHttpRequestParams addUserRole(HttpCycleContext context, String fileCode,int roleId,
                                                  String userIds) {
        // userIds is one string, not a list. It is added after fileCode and roleId.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileCode",fileCode);
        params.addBodyParameter("roleId",roleId);
        params.addBodyParameter("userIds",userIds);
        return params;
    }

    public static OkHttpRequestParams deleteUserRole(HttpCycleContext context, String fileCode,
                                                  String userIds) {
        // Unlike addUserRole, no roleId is added, only fileCode and userIds.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileCode",fileCode);
        params.addBodyParameter("userIds",userIds);
        return params;
    }

    public static OkHttpRequestParams selectFile(HttpCycleContext context, String fileCode) {
        // fileCode is the only field added.
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("fileCode",fileCode);
        return params;
    }
}
