/*
 * Wraps the file-operation and file-role endpoints. Each method posts the given parameters through
 * the inherited httpRequestLoader to a path under the base URL from
 * NewAddressUtils.getNewServerUrl(2), then reports the parsed result to the callback.
 * FileManageParamSet has a builder of the same name for every call here. Methods whose callback
 * expects a List also pass the element class, and the others use the overload without it.
 * getInstance creates one shared instance lazily.
 */
package com.teldatro.api.filemanager;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.filemanage.FileListBean;
import com.teldatro.model.filemanage.FileManageBean;
import com.teldatro.model.filemanage.FileRoleCountsBean;
import com.teldatro.model.filemanage.FileRootBean;
import com.teldatro.model.filemanage.FileSingleFileBean;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.NewAddressUtils;

import java.util.List;


public class FileManageApi extends BaseApi {

    private FileManageApi() {
    }

    private static volatile FileManageApi fileManageApi = null;

    /**
     *
     * @return FileManageApi instance
     */
    public static FileManageApi getInstance() {
        // Synchronizes on every call, so two threads asking first cannot create two instances.
        synchronized (FileManageApi.class) {
            if (fileManageApi == null) {
                fileManageApi = new FileManageApi();
            }
        }
        return fileManageApi;
    }

    public void findGroupAndPrivateFile(OkHttpRequestParams params,
                               OnResponseCallback2<List<FileRootBean>> callback) {
        // FileRootBean.class is passed as the element type, matching the callback typed as a List
        // of FileRootBean.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/findGroupAndPrivateFile",
                params, FileRootBean.class,callback);
    }

    public void findFolder(OkHttpRequestParams params,
                               OnResponseCallback2<FileListBean> callback) {
        // The callback takes a single FileListBean, not a list, so no element class is passed.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/findFolder",
                params,callback);
    }


    public void uploadFile(OkHttpRequestParams params,
                                OnResponseCallback callback) {
        // The raw OnResponseCallback leaves the parsed result untyped, as in deleteFile,
        // changeName, saveToMine, addUserRole and deleteUserRole.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/uploadFile",
                params,callback);
    }

    public void deleteFile(OkHttpRequestParams params,
                           OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/deleteFile",
                params,callback);
    }

    public void changeName(OkHttpRequestParams params,
                           OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/changeName",
                params,callback);
    }

    /**
     * moveFile and copyFile get bodies of the same shape from their builders (parentId, fileCode,
     * fileString). Only the path differs.
     */
    public void moveFile(OkHttpRequestParams params,
                           OnResponseCallback2 callback) {
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/moveFile",
                params,callback);
    }

    public void copyFile(OkHttpRequestParams params,
                         OnResponseCallback2 callback) {
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/copyFile",
                params,callback);
    }

    public void findRecycle(OkHttpRequestParams params,
                         OnResponseCallback2<List<FileManageBean> > callback) {
        // FileManageBean.class is the element type for the List callback. The request carries only
        // the operationType field from the builder.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/findRecycle",
                params,FileManageBean.class,callback);
    }

    public void deleteRestore(OkHttpRequestParams params,
                         OnResponseCallback<String> callback) {
        // The callback is typed for a String result. The body uses the same operationType field as
        // findRecycle, plus fileString.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/deleteRestore",
                params,callback);
    }

    public void downloadFile(OkHttpRequestParams params,
                              OnResponseCallback<String> callback) {
        // The callback is typed for a String result rather than a bean.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/downloadFile",
                params,callback);
    }

    public void shareFile(OkHttpRequestParams params,
                             OnResponseCallback2<FileManageBean> callback) {
        // The callback takes a single FileManageBean, so the overload without an element class is
        // used.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/shareFile",
                params,callback);
    }

    public void saveToMine(OkHttpRequestParams params,
                             OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/saveToMine",
                params,callback);
    }

    public void countUserRole(OkHttpRequestParams params,
                             OnResponseCallback2<List<FileRoleCountsBean>> callback) {
        // The path is under fileRole/ rather than fileOperation/, like the four role methods below
        // it. FileRoleCountsBean.class is passed as the List element type.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileRole/countUserRole",
                params,FileRoleCountsBean.class,callback);
    }

    public void associateUser(OkHttpRequestParams params,
                              OnResponseCallback2<List<User>> callback) {
        // The response is parsed as User elements for the List callback, the same as findUser.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileRole/associateUser",
                params,User.class,callback);
    }

    public void findUser(OkHttpRequestParams params,
                              OnResponseCallback2<List<User>> callback) {
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileRole/findUser",
                params,User.class,callback);
    }

    public void addUserRole(OkHttpRequestParams params,
                             OnResponseCallback callback) {
        // The body carries fileCode, roleId and userIds. deleteUserRole below sends no roleId.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileRole/addUserRole",
                params,callback);
    }

    public void deleteUserRole(OkHttpRequestParams params,
                             OnResponseCallback callback) {
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileRole/deleteUserRole",
                params,callback);
    }

    public void selectFile(OkHttpRequestParams params,
                                 OnResponseCallback<FileSingleFileBean> callback) {
        // The callback is the OnResponseCallback kind, typed for one FileSingleFileBean.
        httpRequestLoader.postFormParseRequest(
                NewAddressUtils.getNewServerUrl(2)+"fileOperation/selectFile",
                params,callback);
    }
}
