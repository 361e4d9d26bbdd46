/*
 * Manages the files and folders of a store (department) or enterprise storage space for a
 * StoreFileManageView. It lists folders, creates or renames folders, deletes, uploads and reads
 * the remaining storage. Each method builds OkHttpRequestParams tied to the caller's
 * HttpCycleContext, sends one request and answers through view?, so nothing is delivered while no
 * view is attached. Responses are read as an envelope with an isError flag and a data payload.
 * Failure paths (isError, a parse exception, onSuccessError or onFailure) call the same view
 * method as success, with an empty list, false or 0. A panType of "PAN_TYPE_STORE" selects
 * department scoping; any other value uses the cached user's groupId.
 */
package com.teldatro.lib_store_home.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.callback.StoreFileManageView
import com.teldatro.lib_store_home.model.StoreFileModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import org.json.JSONObject

class FileManageListPresenter : BaseMvpPresenter<StoreFileManageView>() {

    override fun initialize() {}

    /**
     * Lists one folder level, optionally filtered by name. A fileLevelId of -1 sends no folder,
     * and an empty keyWord adds no fileName filter, so ("PAN_TYPE_STORE", "7", -1, "") sends only
     * departmentId=7.
     */
    fun getStoreFileList(httpCycleContext: HttpCycleContext, panType: String, depId: String, fileLevelId: Int, keyWord: String) {
        val params = OkHttpRequestParams(httpCycleContext)
        if (fileLevelId != -1) {
            params.addBodyParameter("fileLevelId", fileLevelId)
        }
        if (!TextUtils.isEmpty(keyWord)) {
            params.addBodyParameter("fileName", keyWord)
        }
        // Store pans are scoped by department, enterprise pans by group
        if (panType == "PAN_TYPE_STORE") {
            params.addBodyParameter("departmentId", depId)
        } else {
            // groupId is read from the cached login user; if no user is cached, the ?. yields null
            // for this parameter.
            params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        }
        OkHttpRequest.get("/teldatro-organize/departmentFileManagement/getFileAndFileLevelByFileId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // optBoolean returns false when isError is absent, so a response without the
                    // flag is taken as success. Each JSONObject(data) call parses the body again.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val dataString = JSONObject(data).optString("data")
                        // The data object holds both lists under separate keys, as in
                        // {"departmentFile":[...],"enterpriseFile":[...]}. The pan type picks
                        // which one is converted, and optString yields an empty string if that key
                        // is missing.
                        val list = GsonUtils.fromJson<List<StoreFileModel>>(
                                if (panType == "PAN_TYPE_STORE") JSONObject(dataString).optString("departmentFile")
                                else JSONObject(dataString).optString("enterpriseFile"),
                                object : TypeToken<List<StoreFileModel>>() {}.type)
                        view?.getStoreFileListResult(list)
                    } else {
                        view?.getStoreFileListResult(emptyList())
                    }
                } catch (e: Exception) {
                    view?.getStoreFileListResult(emptyList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getStoreFileListResult(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getStoreFileListResult(emptyList())
            }
        })
    }

    /**
     * Lists all files under a folder with the same folder and scope parameters as
     * getStoreFileList, but with no name filter. Here data is itself the JSON array, not an object
     * with per-pan keys, and results go to getAllFileListResult.
     */
    fun getAllFolderFile(httpCycleContext: HttpCycleContext, panType: String, depId: String, fileLevelId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        if (fileLevelId != -1) {
            params.addBodyParameter("fileLevelId", fileLevelId)
        }
        if (panType == "PAN_TYPE_STORE") {
            params.addBodyParameter("departmentId", depId)
        } else {
            params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        }
        OkHttpRequest.get("/teldatro-organize/departmentFileManagement/getAllDepartmentFileByFileLevelId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val dataString = JSONObject(data).optString("data")
                        // The data string goes to Gson directly because it already holds the list.
                        val list = GsonUtils.fromJson<List<StoreFileModel>>(dataString, object : TypeToken<List<StoreFileModel>>() {}.type)
                        view?.getAllFileListResult(list)
                    } else {
                        view?.getAllFileListResult(emptyList())
                    }
                } catch (e: Exception) {
                    view?.getAllFileListResult(emptyList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getAllFileListResult(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAllFileListResult(emptyList())
            }
        })
    }

    /**
     * Creates a folder when folderId is null and otherwise renames the folder with that id,
     * posting to a different endpoint per pan type. The store branch sends the name as "name" and
     * places the folder under fileLevelId as parentId unless that is -1. The enterprise branch
     * sends it as "fileName" and uses neither depId nor fileLevelId.
     */
    fun renameOrCreateFolder(httpCycleContext: HttpCycleContext, panType: String, folderName: String, depId: String, fileLevelId: Int, folderId: Int?) {
        val params = OkHttpRequestParams(httpCycleContext)
        val url: String
        if (panType == "PAN_TYPE_STORE") {
            params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
            params.addBodyParameter("departmentId", depId)
            params.addBodyParameter("name", folderName)
            if (fileLevelId != -1) {
                params.addBodyParameter("parentId", fileLevelId)
            }
            if (folderId != null) {
                params.addBodyParameter("id", folderId)
            }
            url = "/teldatro-organize/departmentFileManagement/saveFileLevel"
        } else {
            params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
            params.addBodyParameter("fileName", folderName)
            if (folderId != null) {
                params.addBodyParameter("id", folderId)
            }
            url = "/teldatro-organize/enterpriseFileManagement/saveEnterpriseFile"
        }
        // Applied for both branches once every field has been added, before the POST.
        params.applicationJson()
        OkHttpRequest.post(url, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The server message reaches the view on both success and isError, so the view
                    // can show the server's text either way; the failure paths below pass an empty
                    // string instead.
                    val isError = JSONObject(data).optBoolean("isError")
                    val message = JSONObject(data).optString("message")
                    if (!isError) {
                        view?.createOrRenameFolderResult(true, message)
                    } else {
                        view?.createOrRenameFolderResult(false, message)
                    }
                } catch (e: Exception) {
                    view?.createOrRenameFolderResult(false, "")
                }
            }

            // A result-code error is reported as failure with an empty message.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                view?.createOrRenameFolderResult(false, "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.createOrRenameFolderResult(false, "")
            }
        })
    }

    /**
     * Deletes one folder or one file by id, and one callback instance reports both paths through
     * deleteResult. Folders go by GET with an "id" parameter. Files go by POST whose body is a
     * JSON array, so file id 42 is sent as [42]. Neither path sends a pan type or department.
     */
    fun deleteFolderOrFile(httpCycleContext: HttpCycleContext, id: Int, isFolder: Boolean) {
        val callback = object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        view?.deleteResult(true)
                    } else {
                        view?.deleteResult(false)
                    }
                } catch (e: Exception) {
                    view?.deleteResult(false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.deleteResult(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.deleteResult(false)
            }
        }
        val params = OkHttpRequestParams(httpCycleContext)
        if (isFolder) {
            params.addBodyParameter("id", id)
            OkHttpRequest.get("/teldatro-organize/departmentFileManagement/deletedFileLevel", params, callback)
            // Returning here keeps a folder id from also being posted to the file deletion
            // endpoint.
            return
        }
        // Files are deleted through a JSON array of ids
        val array = JSONArray()
        array.add(id)
        params.applicationJsonArray(array)
        OkHttpRequest.post("/teldatro-organize/departmentFileManagement/deletedDepartmentFile", params, callback)
    }

    /**
     * Saves uploaded file records. The caller supplies the complete JSON body string, which is
     * sent unchanged through applicationStringJson; this method adds no fields of its own.
     */
    fun uploadFile(httpCycleContext: HttpCycleContext, json: String) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.applicationStringJson(json)
        OkHttpRequest.post("/teldatro-organize/departmentFileManagement/saveDepartmentFileList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        view?.uploadResult(true)
                    } else {
                        view?.uploadResult(false)
                    }
                } catch (e: Exception) {
                    view?.uploadResult(false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.uploadResult(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.uploadResult(false)
            }
        })
    }

    /**
     * Asks for a department's remaining storage before an upload. previewPath and uploadType are
     * not sent; they are handed back to the view with the size so it can continue with the same
     * selection and upload type.
     */
    fun getRemainingSize(httpCycleContext: HttpCycleContext, depId: String, previewPath: List<String>, uploadType: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("departmentId", depId)
        params.applicationJson()
        OkHttpRequest.post("/teldatro-organize/departmentFileManagement/getRemainingMemorySize", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        // optInt yields 0 when data is missing or not a number, and toMutableList
                        // hands the view a new mutable copy of the paths.
                        view?.getStoreUploadRemandSize(JSONObject(data).optInt("data"), previewPath.toMutableList(), uploadType)
                    } else {
                        view?.getStoreUploadRemandSize(0, previewPath.toMutableList(), uploadType)
                    }
                } catch (e: Exception) {
                    view?.getStoreUploadRemandSize(0, previewPath.toMutableList(), uploadType)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getStoreUploadRemandSize(0, previewPath.toMutableList(), uploadType)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getStoreUploadRemandSize(0, previewPath.toMutableList(), uploadType)
            }
        })
    }
}
