// Stand-in for cn.pedant.SafeWebViewBridge (Safe Java-JS WebView bridge), not served by any registry: only the members this project calls.
package cn.pedant.SafeWebViewBridge;

import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A WebChromeClient that gives the page a JavaScript object (window.&lt;injectedName&gt;) whose
 * functions call the public static methods of a Java class. Each method takes the WebView first,
 * then the page's arguments. A call reaches Java through prompt(); its return value goes back as
 * the prompt's answer.
 */
public class InjectedChromeClient extends WebChromeClient {
    private static final String TAG = "InjectedChromeClient";
    private final String injectedName;
    private final Class<?> injectedCls;
    private final String js;
    private boolean injected;

    public InjectedChromeClient(String injectedName, Class<?> injectedCls) {
        this.injectedName = injectedName;
        this.injectedCls = injectedCls;
        this.js = buildJs();
    }

    private String buildJs() {
        Set<String> names = new LinkedHashSet<>();
        if (injectedCls != null) {
            for (Method m : injectedCls.getDeclaredMethods()) {
                int mod = m.getModifiers();
                Class<?>[] types = m.getParameterTypes();
                if (Modifier.isPublic(mod) && Modifier.isStatic(mod) && types.length > 0 && types[0] == WebView.class) {
                    names.add(m.getName());
                }
            }
        }
        StringBuilder sb = new StringBuilder("javascript:(function(){if(window.").append(injectedName)
                .append("){return;}var o={};");
        for (String name : names) {
            sb.append("o.").append(name).append("=function(){var a=Array.prototype.slice.call(arguments);")
                    .append("var r=prompt(JSON.stringify({bridge:'").append(injectedName).append("',method:'")
                    .append(name).append("',args:a}));try{r=JSON.parse(r);}catch(e){return undefined;}")
                    .append("return r?r.result:undefined;};");
        }
        sb.append("window.").append(injectedName).append("=o;})()");
        return sb.toString();
    }

    /** Injects the object once the page has loaded far enough, again for each new page. */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress <= 25) {
            injected = false;
        } else if (!injected) {
            injected = true;
            view.loadUrl(js);
        }
        super.onProgressChanged(view, newProgress);
    }

    /** Answers prompts that are bridge calls; other prompts behave as usual. */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (JSONException | NullPointerException e) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        if (!injectedName.equals(call.optString("bridge"))) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        JSONObject answer = new JSONObject();
        try {
            Object value = invoke(view, call.getString("method"), call.optJSONArray("args"));
            answer.put("code", 200);
            answer.put("result", value == null ? JSONObject.NULL : value);
        } catch (Exception e) {
            Log.w(TAG, "bridge call failed: " + message, e);
            try {
                answer.put("code", 500);
                answer.put("result", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (JSONException ignored) {
                // cannot happen with these values
            }
        }
        result.confirm(answer.toString());
        return true;
    }

    private Object invoke(WebView view, String name, JSONArray args) throws Exception {
        int count = args == null ? 0 : args.length();
        for (Method m : injectedCls.getDeclaredMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(name) || types.length != count + 1 || types[0] != WebView.class
                    || !Modifier.isStatic(m.getModifiers())) {
                continue;
            }
            Object[] values = new Object[count + 1];
            values[0] = view;
            boolean fits = true;
            for (int i = 0; i < count && fits; i++) {
                Object v = args.isNull(i) ? null : args.get(i);
                Object converted = convert(v, types[i + 1]);
                fits = converted != null || (v == null && !types[i + 1].isPrimitive());
                values[i + 1] = converted;
            }
            if (fits) {
                return m.invoke(null, values);
            }
        }
        throw new NoSuchMethodException(injectedCls.getName() + "." + name + " with " + count + " argument(s)");
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) {
            return null;
        }
        if (type == String.class) {
            return String.valueOf(v);
        }
        if ((type == int.class || type == Integer.class) && v instanceof Number) {
            return ((Number) v).intValue();
        }
        if ((type == long.class || type == Long.class) && v instanceof Number) {
            return ((Number) v).longValue();
        }
        if ((type == double.class || type == Double.class) && v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if ((type == float.class || type == Float.class) && v instanceof Number) {
            return ((Number) v).floatValue();
        }
        if ((type == boolean.class || type == Boolean.class) && v instanceof Boolean) {
            return v;
        }
        if (type.isInstance(v)) {
            return v;
        }
        return null;
    }

    /**
     * The file chooser hook of older WebViews (accept type and capture mode of an &lt;input
     * type="file"&gt;). Without a picker of its own it answers no file, which cancels the request;
     * screens override it to show theirs.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }
    }
}
