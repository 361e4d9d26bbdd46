/*
 * Builds the request parameters for the video-setting and device endpoints, one static method per
 * call. Each method assigns the static params field inherited from BaseHttpParamsSet, fills it,
 * and returns it. Most start from getBaseParams(context); the two builders that take a model bean
 * start from a bare OkHttpRequestParams instead. Values go either as form body parameters or as a
 * JSON body built with fastjson or Gson. Optional inputs that are blank or absent are usually left
 * out rather than sent empty.
 */
package com.teldatro.api.videosetting;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.google.gson.Gson;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.api.videosetting.beans.EncodeParam;
import com.teldatro.model.videosetting.AddNvrDevice;
import com.teldatro.model.videosetting.DeviceEncodeParamModel;
import com.teldatro.model.videosetting.RemoveDeviceRelation;
import com.teldatro.utils.StringUtils;

public class VideoSettingParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams getUserDeviceList(HttpCycleContext context, String deptId, Boolean needSD) {
        // Unlike the other builders, this uses the no-argument getBaseParams, so the context
        // argument is not passed on.
        params = getBaseParams();
        params.addBodyParameter("deptId", deptId);
        // needSD is a boxed Boolean and is unboxed here, so a null value throws
        // NullPointerException; true sends "1" and false sends "0".
        params.addBodyParameter("needSDStorageInfo", needSD ? "1" : "0");
        return params;
    }

    /**
     * Sends a JSON body in which devicesIds is present only when non-blank, while isUpdateThumbUrl
     * is always 1.
     */
    public static OkHttpRequestParams getBatchSnapShot(HttpCycleContext context, String devicesIds) {
        params = getBaseParams(context);
        JSONObject jsonObject = new JSONObject();
        if (!StringUtils.isBlank(devicesIds)) {
            jsonObject.put("devicesIds", devicesIds);
        }
        jsonObject.put("isUpdateThumbUrl", 1);
        params.applicationJson(jsonObject);
        return params;
    }

    public static OkHttpRequestParams getNvrDeviceList(HttpCycleContext context, String nodeIds) {
        params = getBaseParams(context);
        if (!StringUtils.isBlank(nodeIds)) {
            // The node id is prefixed, so "12" is sent as "S_12".
            params.addBodyParameter("nodeIds", "S_" + nodeIds);
        }
        return params;
    }

    public static OkHttpRequestParams searchNvrDevice(HttpCycleContext context, String mac) {
        params = getBaseParams(context);
        if (!StringUtils.isBlank(mac)) {
            params.addBodyParameter("mac", mac);
        }
        return params;
    }

    public static OkHttpRequestParams removeDeviceRelation(HttpCycleContext context, RemoveDeviceRelation deviceRelation) {
        // The relation's toString output is parsed as JSON; if parsing throws, the trace is
        // printed and the params are returned with no JSON body.
        params = new OkHttpRequestParams(context);
        try {
            params.applicationJson(JSON.parseObject(deviceRelation.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public static OkHttpRequestParams resetDevice(HttpCycleContext context, String mac, boolean reboot) {
        params = getBaseParams(context);
        if (!StringUtils.isBlank(mac)) {
            params.addBodyParameter("mac", mac);
        }
        // Exactly one flag is sent: reboot=1 when reboot is true, otherwise restore=1.
        if (reboot) {
            params.addBodyParameter("reboot", 1);
        } else {
            params.addBodyParameter("restore", 1);
        }
        return params;
    }

    public static OkHttpRequestParams addNvrDevice(HttpCycleContext context, AddNvrDevice addNvrDevice) {
        params = new OkHttpRequestParams(context);
        // The bean is serialised to a JSON string and parsed back into a JSONObject for the body.
        params.applicationJson(JSON.parseObject(JSON.toJSONString(addNvrDevice)));
        return params;
    }

    public static OkHttpRequestParams devOutLine(HttpCycleContext context, String mac) {
        params = getBaseParams(context);
        // Unlike the other mac-based builders, mac is added even when blank or null.
        params.addBodyParameter("mac", mac);
        return params;
    }

    public static OkHttpRequestParams updateDevice(HttpCycleContext context, String id) {
        params = getBaseParams(context);
        if (!StringUtils.isBlank(id)) {
            params.addBodyParameter("id", id);
        }
        // isAuto is always sent as false.
        params.addBodyParameter("isAuto", false);
        return params;
    }

    public static OkHttpRequestParams deviceId(HttpCycleContext context, String id) {
        params = getBaseParams(context);
        if (!StringUtils.isBlank(id)) {
            params.addBodyParameter("id", id);
        }
        return params;
    }

    public static OkHttpRequestParams getEncodeParam(HttpCycleContext context, String id, int isSlave) {
        params = getBaseParams(context);
        if (!StringUtils.isBlank(id)) {
            params.addBodyParameter("id", id);
        }
        params.addBodyParameter("isSlave", isSlave);
        return params;
    }

    /**
     * Assembles an EncodeParam with a nested EpDTO, serialises it with Gson and sends the string
     * as the JSON body. Gson leaves out null fields by default, so any setter that is skipped
     * below is simply absent from the request.
     */
    public static OkHttpRequestParams setEncodeParam(HttpCycleContext context, String id, String quality, String maxRate,
                                                     String frameRate, String iframe, int mir, int ismute, String noiselevel, String viceEncParam, String audioEncType, DeviceEncodeParamModel paramModel) {
        params = getBaseParams(context);

        EncodeParam encodeParam = new EncodeParam();
        encodeParam.setSlave(viceEncParam);
        if (!StringUtils.isBlank(id)) {
            encodeParam.setDevicesId(id);
        }
        EncodeParam.EpDTO epDTO = new EncodeParam.EpDTO();


        // The four image settings come from paramModel only when the model is non-null and the
        // value is non-blank.
        if (paramModel != null && !StringUtils.isBlank(paramModel.getBrightness())) {

            epDTO.setBrightness(paramModel.getBrightness());
        }

        if (paramModel != null && !StringUtils.isBlank(paramModel.getContrast())) {
            epDTO.setContrast(paramModel.getContrast());
        }

        if (paramModel != null && !StringUtils.isBlank(paramModel.getSaturation())) {
            epDTO.setSaturation(paramModel.getSaturation());
        }

        if (paramModel != null && !StringUtils.isBlank(paramModel.getSharpness())) {
            epDTO.setSharpness(paramModel.getSharpness());
        }

        if (!StringUtils.isBlank(quality)) {
            epDTO.setValue(quality);
        }
        if (!StringUtils.isBlank(maxRate)) {
            epDTO.setMalv(maxRate);
        }
        if (!StringUtils.isBlank(frameRate)) {
            epDTO.setZhenlv(frameRate);
        }
        // The key-frame value is iframe multiplied by frameRate; for example iframe "2" and
        // frameRate "25" give "50". If either is non-numeric or frameRate is null, parseInt throws
        // NumberFormatException, which is printed, and the field stays unset.
        if (!StringUtils.isBlank(iframe)) {
            try {
                epDTO.setGuanjianzhen(String.valueOf(Integer.parseInt(iframe) * Integer.parseInt(frameRate)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Only values 1 to 7 are sent; 0, negatives and 8 or more leave mpValue unset.
        if (mir > 0 && mir < 8) {
            epDTO.setMpValue(String.valueOf(mir));
        }
        // For 0 or 1 the mute state is sent. With 0 the volume is forced to "12", and with 1 it is
        // noiselevel. Any other value sends no mute state and uses noiselevel.
        if (ismute == 1 || ismute == 0) {
            epDTO.setDumbState(String.valueOf(ismute));
            epDTO.setVolume(ismute == 0 ? "12" : noiselevel);
        } else {
            epDTO.setVolume(noiselevel);
        }

        // Set without a blank check, so a null audioEncType becomes a null field and is dropped by
        // Gson.
        epDTO.setAudioEncType(audioEncType);
        encodeParam.setEp(epDTO);

        Gson gson = new Gson();
        String jsonStr = gson.toJson(encodeParam);
        params.applicationStringJson(jsonStr);
        return params;
    }

    public static OkHttpRequestParams saveDeviceThumbnail(HttpCycleContext context, int deviceId, String fileId){
        params = getBaseParams(context);
        JSONObject jsonObject = new JSONObject();
        // A deviceId of 0 is treated as absent and not put in the JSON.
        if (deviceId != 0){
            jsonObject.put("deviceId", deviceId);
        }
        if (!StringUtils.isBlank(fileId)){
            jsonObject.put("thumbUrl", fileId);
        }
        params.applicationJson(jsonObject);
        return params;
    }

    public static OkHttpRequestParams saveScene(HttpCycleContext context, String soleMark, String depId, Integer sceneModel, String deviceId, int saveAll){
        params = getBaseParams(context);
        // TextUtils.isEmpty is used here instead of isBlank, so whitespace-only strings are still
        // sent. soleMark goes out under the key "id".
        if (!TextUtils.isEmpty(soleMark)){
            params.addBodyParameter("id", soleMark);
        }
        if (!TextUtils.isEmpty(depId)){
            params.addBodyParameter("depId", depId);
        }
        if (sceneModel != null){
            params.addBodyParameter("sceneModel", sceneModel.intValue());
        }
        // operate always carries saveAll; deviceId is added only when saveAll is 0 and the id is
        // non-empty.
        params.addBodyParameter("operate", saveAll);
        if (saveAll == 0 && !TextUtils.isEmpty(deviceId)){
            params.addBodyParameter("deviceId", deviceId);
        }

        return params;
    }

    public static OkHttpRequestParams ptzCtrlAll(HttpCycleContext context, String devicesId, boolean right) {
        params = getBaseParams(context);
        if(!StringUtils.isBlank(devicesId)){
            params.addBodyParameter("devicesId", devicesId);
        }
        // right=true sends commandValue 130 with ptzStatus "1"; right=false sends 131 with "0".
        params.addBodyParameter("commandValue",right?130:131);
        params.addBodyParameter("ptzStatus",right?"1":"0");
        return params;
    }

    public static OkHttpRequestParams getSnapShotNew(HttpCycleContext context,int devicesId){
        params = getBaseParams(context);
        JSONObject jsonObject = new JSONObject();
        // Unlike saveDeviceThumbnail, devicesId is always put, including 0.
        jsonObject.put("devicesId",devicesId);
        jsonObject.put("isUpdateThumbUrl",1);
        params.applicationJson(jsonObject);
        return  params;
    }

    public static OkHttpRequestParams deviceFormatStorage(HttpCycleContext context, int deviceStatusId, String pwd) {
        params = getBaseParams(context);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceStatusId", deviceStatusId);
        // pwd is put as given with no blank check.
        jsonObject.put("pwd", pwd);
        params.applicationJson(jsonObject);
        return params;
    }

    public static OkHttpRequestParams getStorageInfo(HttpCycleContext context, String deviceStatusId) {
        params = getBaseParams(context);
        params.addBodyParameter("deviceStatusId", deviceStatusId);
        return params;
    }
}
