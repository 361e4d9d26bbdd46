/*
 * Runs the camera barcode scanner and routes each decoded result either to ScanDetailActivity or,
 * when a token extra is present, to web pages. onResume opens the camera once the preview surface
 * exists, either directly or later from surfaceCreated, and initCamera then creates a
 * CaptureActivityHandler that receives this activity. onPause quits that handler and closes the
 * camera, so each resume builds a fresh one. The checkId chosen with the radio group and the
 * shopId from the intent travel with every switch to InputCodeActivity or the detail screen. Beep
 * and vibration flags are refreshed on each resume and used when a code is decoded.
 */
package com.dallalix.teldatro.module.scancode.activity;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.oblaria.gallery.GalleryManager;
import cn.oblaria.gallery.model.PhotoInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.scancode.camera.CameraManager;
import com.dallalix.teldatro.module.scancode.decoding.CaptureActivityHandler;
import com.dallalix.teldatro.module.scancode.util.Utils;
import com.dallalix.teldatro.module.scancode.view.ViewfinderView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.scancode.ScanCodeApi;
import com.teldatro.api.scancode.ScanCodeParamSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.AppInfoBean;
import com.teldatro.model.ungroup.AppInfoDetailBean;
import com.teldatro.ui.base.BaseActivity;
import com.teldatro.utils.JsonUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GalleryUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.lorletia.core.utilscode.util.ToastUtils;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**

 * @描述:扫描条形码(继承页面Activity)

 */
@SuppressWarnings("deprecation")
public class ScanCodeActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * 手机的屏幕展示类（相当于1个View）
     */
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    /**
     * 单选按钮组
     */
    @BindView(R.id.rg_scan)
    RadioGroup radioGroup;
    /**
     * 手输编号
     */
    @BindView(R.id.tv_code_input)
    TextView inputTv;
    @BindView(R.id.iv_scan_back)
    ImageView backIv;
    @BindView(R.id.iv_scan_pic)
    ImageView picIv;

    /**
     * 是否有SurfaceView（相机预览界面）
     */
    private boolean hasSurface;
    /**
     * 可解码的条码格式（条形码、二维码）
     */
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * 扫码文本的编码方式
     */
    private String characterSet;
    /**
     * 控制经过解码后返回或重新开始解码过程的类，类似于图片预览中的Handler
     */
    private CaptureActivityHandler handler;
    /**
     * 是否播放扫码提示音
     */
    private boolean playBeep;
    /**
     * 控制手机振动
     */
    private boolean vibrate;
    /**
     * Last app info received in getAppInfo; set to null when that request reports an error or
     * fails.
     */
    private AppInfoBean bean;
    /**
     * 用于实现扫码事件成功后的声音提示
     */
    private MediaPlayer mediaPlayer;
    /**
     * 手机振动的时长
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * 扫码成功的提示音量
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Index of the selected radio button, 0 to 2; addEvents and initViews hold the mapping in both
     * directions.
     */
    private int checkId=0;
    private String shopId="";
    /**
     * Non-blank only when launched with a token extra, which switches initViews and handleDecode
     * into web-login mode.
     */
    private String token = "";

    @Override
    protected void initToolBar() {
        // 设置布局页面
        setContentView(R.layout.activity_scan_code);
        //相机初始化
        CameraManager.init(getApplication());
        // False until surfaceCreated fires, so the first onResume waits for the surface instead of
        // opening the camera.
        hasSurface = false;
    }

    @Override
    protected void addEvents() {
        // Maps the three buttons to checkId 0, 1 and 2; any other id leaves checkId unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i==R.id.rb_scan_btn1) {
                    checkId = 0;
                }
                if (i==R.id.rb_scan_btn2) {
                    checkId = 1;
                }
                if (i==R.id.rb_scan_btn3) {
                    checkId = 2;
                }
            }
        });
        inputTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转手写编码页面
                Bundle bundle=new Bundle();
                bundle.putInt("checkId",checkId);
                bundle.putString("shopId",shopId);
                // Passes the current option so InputCodeActivity starts with the same choice.
                readyGoThenKill(InputCodeActivity.class,bundle);
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GalleryUtils.showGallerySingle(new GalleryManager.OnHandlerResultCallback() {
                    @Override
                    public void onHandlerSuccess(int requestCode, boolean isCamera, List<PhotoInfo> resultList) {
                        // Same gallery path as in InputCodeActivity: a blank decode or an empty
                        // pick still opens the detail screen with an empty barCode.
                        if(!ListUtils.isEmpty(resultList)){
                            String text=Utils.scanningImage(resultList.get(0).getPhotoPath());
                            if(!StringUtils.isBlank(text)){
                                goToDetail(shopId,checkId,text);
                            }else{
                                goToDetail(shopId,checkId,"");
                            }
                        }else{
                            goToDetail(shopId,checkId,"");
                        }
                    }

                    @Override
                    public void onHandlerFailure(int requestCode, String errorMsg) {

                    }
                });
            }
        });
    }

    /**
     * Requests app info for a scanned qrCodeId and parses the JSON reply into AppInfoDetailBean.
     * An error result shows its message and closes this screen. Otherwise the data is stored under
     * "webApp" in the bundle, which already holds qrCodeId, and WebLoginActivity is opened with
     * it.
     */
    public void getAppInfo(final Bundle bundle, final String qrCodeId){
        ScanCodeApi.getInstance().getLoginAppInfo1(ScanCodeParamSet.getAppInfoRest(this, qrCodeId), new OnResponseCallback<String>() {

            @Override
            protected void onSuccess(String data) {
                super.onSuccess(data);
                Log.i("-----res",data);
                AppInfoDetailBean result = JsonUtil.jsonToBean(data, AppInfoDetailBean.class);
                if (result.isError()){
                    // 进行异常判断
                    ToastUtils.showLong(result.getMessage());
                    finish();
                }else {
                    bean = result.getData();
                    bundle.putSerializable("webApp",bean);
                    readyGo(WebLoginActivity.class,bundle);
                }
            }

            @Override
            protected void onSuccessError(String code, String response) {
                super.onSuccessError(code, response);
                bean=null;
            }

            @Override
            public void onFailure(int code, String response) {
                super.onFailure(code, response);
                bean=null;
            }
        });
    }

    @Override
    protected void initViews() {
        // checkId defaults to 0, and shopId and token may be null when their extras are absent.
        checkId=getIntent().getIntExtra("checkId",0);
        shopId=getIntent().getStringExtra("shopId");
        token = getIntent().getStringExtra("token");

        // With a token the screen only scans with the camera: gallery, manual entry and option
        // choice are hidden.
        if(!StringUtils.isBlank(token)){
            // 隐藏条形码识别页面
            picIv.setVisibility(View.GONE);
            inputTv.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }

        // 进行选择框默认选择
        if(checkId==0){
            // Checking a button may fire the addEvents listener, which writes back the same value;
            // values outside 0 to 2 leave no button checked.
            radioGroup.check(R.id.rb_scan_btn1);
        }
        if(checkId==1){
            radioGroup.check(R.id.rb_scan_btn2);
        }
        if(checkId==2){
            radioGroup.check(R.id.rb_scan_btn3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // hasSurface stays set across a pause, so a resume with a live surface opens the camera at
        // once; otherwise surfaceCreated opens it later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer type is the deprecated setting older Android versions need for camera
            // preview, hence the class-level deprecation suppression.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes both turn the beep off; vibration is switched on
        // regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops decoding before the camera closes; clearing the field lets initCamera build a new
        // handler on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here rather than in onPause, so the prepared beep is reused
        // across resumes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles one decoded code by beeping and vibrating first. Without a token, the text opens
     * ScanDetailActivity as barCode. With a token, the text is treated as web input and the screen
     * is finished afterwards on every branch, including those that open nothing: JSON whose type
     * is not qrcodeLogin, or JSON that fails to parse.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        playBeepSoundAndVibrate();
        // 获取结果
        String resultString = result.getText();

        if(!StringUtils.isBlank(token)){
            // 来自web端的跳转
            StringBuilder webUrl = new StringBuilder(resultString);
            // Appending the token also guarantees that an "&" follows any qrCodeId value, which
            // the substring below uses as its end.
            webUrl.append("&token="+token);
            Bundle bundle = new Bundle();
            if (webUrl.toString().contains("qrCodeId")){
                // For text ending "?qrCodeId=42" with token t, webUrl ends "?qrCodeId=42&token=t".
                // The value starts 9 characters past the key (8 for the name, 1 for "=") and ends
                // at the next "&", giving "42".
                int keyIndex = webUrl.toString().indexOf("qrCodeId");
                int len = "qrCodeId".length();
                // 跳过参数名和"="
                int valueStart = keyIndex + len + 1;
                int valueEnd = webUrl.toString().indexOf("&",valueStart);
                String qrCodeId = webUrl.toString().substring(valueStart,valueEnd);
                bundle.putString("qrCodeId",qrCodeId);
                getAppInfo(bundle,qrCodeId);
            }else {
                // Only JSON text takes this path; a URL, even one with a "type" parameter, is
                // opened below.
                if (resultString.trim().startsWith("{") && webUrl.toString().contains("type")){
                    try {
                        JSONObject jsonObject = new JSONObject(resultString);
                        // Only the qrcodeLogin type opens a page. The confirm page gets the token
                        // and the uuId read from the same JSON, and a missing uuId throws a
                        // JSONException that is caught below.
                        if ("qrcodeLogin".equals(jsonObject.optString("type"))){
                            String preUrl = WebViewIntentUtils.getBaseHttpsUrl();
                            JSONObject data = new JSONObject(resultString);
                            String uuId = data.getString("uuId");
                            bundle.putString("INTENT_URL_TAG",preUrl+"mobile/qrcodeloginonfirm.html?token="+token+"&uuId="+uuId);
                            ARouter.getInstance().build("/lib_base_webview/WebOtherActivity").with(bundle).navigation();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The token is added only when the scanned text shares scheme and host with
                    // the app's base URL; any other address is opened exactly as scanned.
                    String openUrl = isBaseHost(resultString, WebViewIntentUtils.getBaseHttpsUrl())
                            ? webUrl.toString() : resultString;
                    bundle.putString("INTENT_URL_TAG",openUrl);
                    bundle.putInt("WEBVIEW_TYPE",2012);
                    ARouter.getInstance().build("/lib_base_webview/WebOtherActivity").with(bundle).navigation();
                }
            }
            finish();
        } else {
            // 跳转详情页
            goToDetail(shopId, checkId, resultString);
        }
    }

    /**
     * Compares scheme and host case-insensitively and ignores port and path. For example, "HTTPS"
     * with the base host matches an https base, while the same host over http or a subdomain does
     * not. Blank input, or text that parses without a scheme or host, gives false.
     */
    private boolean isBaseHost(String url, String baseUrl) {
        if (StringUtils.isBlank(url) || StringUtils.isBlank(baseUrl)) {
            return false;
        }
        Uri target = Uri.parse(url.trim());
        Uri base = Uri.parse(baseUrl.trim());
        String host = target.getHost();
        String baseHost = base.getHost();
        String scheme = target.getScheme();
        String baseScheme = base.getScheme();
        return host != null && baseHost != null && scheme != null && baseScheme != null
                && host.equalsIgnoreCase(baseHost) && scheme.equalsIgnoreCase(baseScheme);
    }

    /**
     * If opening the camera fails, no handler is created, so nothing is decoded until a later
     * resume succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is kept, so a repeated call does not start a second one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first creation after surfaceDestroyed cleared the flag.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated again rather than open the camera on a
        // destroyed surface.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Null while paused, or when the camera failed to open.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 初始化扫码提示音
     */
    private void initBeepSound() {
        // Builds the player once and keeps it until onDestroy. If the beep is off at this point,
        // no player is made; a later resume with a normal ringer creates it then.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor is closed once the player has its source, and the error path
                // closes it too.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On failure the player is dropped, so playBeepSoundAndVibrate skips the sound but
                // still vibrates.
                mediaPlayer.release();
                mediaPlayer = null;
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSoundAndVibrate() {
        // beepListener rewinds the player after each play, so start() plays the beep from its
        // beginning.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // VIBRATE_DURATION is in milliseconds, so each decode vibrates for 200 ms.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Uses the same bundle keys as InputCodeActivity's goToDetail, so ScanDetailActivity receives
     * the same data from either entry screen.
     */
    private void goToDetail(String shopId, int checkId, final String barCode){
        // 跳转详情页
        Bundle bundle=new Bundle();
        bundle.putString("shopId",shopId);
        bundle.putInt("checkId",checkId);
        bundle.putString("barCode",barCode);
        readyGo(ScanDetailActivity.class,bundle);
    }

}
