package com.teldatro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.common.Constants;
import com.teldatro.lib_common.R;
import com.teldatro.model.crm.CrmCustomerBankInfo;
import com.teldatro.model.filemanage.FileListBean;
import com.teldatro.model.ungroup.MyInfoData;
import com.teldatro.utils.LoginUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's request path (OkHttpRequest / OkHttpToRetrofit -> RequestSender) against the backend
 * stand-in, started here and reached through the address setting (Constants.Prefs.BASE_URL_KEY).
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpToRetrofitTest {

    private static Process backend;
    private static String backendUrl;

    @BeforeClass
    public static void startBackend() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        backend = new ProcessBuilder(java, "stubs/backend/BackendStub.java", "0", "src/main/java")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("backend stand-in on ")) { }
        backendUrl = line.substring("backend stand-in on ".length()).split(" ")[0];
        Thread drain = new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } });
        drain.setDaemon(true);
        drain.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.destroy();
    }

    private Application app;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        LoginUtils.setSPContentForKey(app, Constants.Prefs.BASE_URL_KEY, backendUrl);
    }

    /** Runs the main looper (where answers are delivered) until the callback has its answer. */
    private static void await(AtomicBoolean done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.get());
    }

    @Test
    public void savedBankIsReadBackIntoTheModel() throws Exception {
        OkHttpRequestParams save = new OkHttpRequestParams();
        JSONObject bank = new JSONObject();
        bank.put("basicId", 7);
        bank.put("customerOpenBank", "Harbour Bank");
        bank.put("customerOpenAccount", "6222 0001");
        save.applicationJson(bank);
        AtomicBoolean saved = new AtomicBoolean();
        OkHttpRequest.post("api/crm/customer/v1/saveBank", save, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String s) {
                saved.set(true);
            }
        });
        await(saved);

        OkHttpRequestParams read = new OkHttpRequestParams();
        read.addBodyParameter("basicId", 7);
        List<CrmCustomerBankInfo> banks = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        OkHttpToRetrofit.getInstance().postFormParseRequest("api/crm/customer/v1/getBankList", read,
                CrmCustomerBankInfo.class, new OnResponseCallback<List<CrmCustomerBankInfo>>() {
                    @Override
                    public void onSuccess(List<CrmCustomerBankInfo> list) {
                        banks.addAll(list);
                        done.set(true);
                    }
                });
        await(done);

        assertEquals(1, banks.size());
        assertEquals("Harbour Bank", banks.get(0).getCustomerOpenBank());
        assertEquals("6222 0001", banks.get(0).getCustomerOpenAccount());
    }

    @Test
    public void errorAnswerReachesOnSuccessErrorWithItsErrorCode() throws Exception {
        String[] error = new String[2];
        AtomicBoolean done = new AtomicBoolean();
        // No one is signed in, so the backend answers isError (token invalid, data.errorCode).
        OkHttpToRetrofit.getInstance().getFormParseRequest("teldatro-organize/enterprise/getMyInfo",
                new OkHttpRequestParams(), new OnResponseCallback<MyInfoData>() {
                    @Override
                    public void onSuccessError(String errorCode, String errorMsg) {
                        error[0] = errorCode;
                        error[1] = errorMsg;
                        done.set(true);
                    }
                });
        await(done);

        assertEquals("INVALID_TOKEN", error[0]);
        assertEquals("9990001", error[1]);
    }

    @Test
    public void missingInnerDataGivesNullWithTotalZero() throws Exception {
        Object[] got = {"unset", -1};
        AtomicBoolean done = new AtomicBoolean();
        // Nothing was written to this resource: its data holds no inner "data".
        OkHttpToRetrofit.getInstance().postFormParseRequest("fileOperation/findFolder",
                new OkHttpRequestParams(), new OnResponseCallback2<FileListBean>() {
                    @Override
                    public void onSuccess(FileListBean folder, Integer total) {
                        got[0] = folder;
                        got[1] = total;
                        done.set(true);
                    }
                });
        await(done);

        assertNull(got[0]);
        assertEquals(0, got[1]);
    }

    @Test
    public void unreachableBackendGivesTheNetworkFailureCode() throws Exception {
        String port;
        do {
            try (ServerSocket s = new ServerSocket(0)) {
                port = String.valueOf(s.getLocalPort());
            }
        } while (port.matches(".*(404|403|414|500|502|503).*")); // these digits would read as an HTTP status
        LoginUtils.setSPContentForKey(app, Constants.Prefs.BASE_URL_KEY, "http://127.0.0.1:" + port + "/");
        int[] code = new int[1];
        String[] msg = new String[1];
        AtomicBoolean done = new AtomicBoolean();
        OkHttpRequest.post("api/crm/customer/v1/getBankList", new OkHttpRequestParams(), new OnResponseCallback<String>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                code[0] = errorCode;
                msg[0] = errorMsg;
                done.set(true);
            }
        });
        await(done);

        assertEquals(1003, code[0]);
        assertEquals(app.getString(R.string.error_str_null), msg[0]);
    }
}
