// Stand-in for com.idlefish.flutterboost (FlutterBoost), not served by any registry: only the members this project calls.
package com.idlefish.flutterboost;

import java.util.Map;

public final class Messages {
    private Messages() { }

    public interface Reply<T> {
        void reply(T reply);
    }

    public static class CommonParams {
        private String pageName;
        private Map<Object, Object> arguments;

        public String getPageName() { return pageName; }
        public void setPageName(String pageName) { this.pageName = pageName; }
        public Map<Object, Object> getArguments() { return arguments; }
        public void setArguments(Map<Object, Object> arguments) { this.arguments = arguments; }
    }

    /** Calls into the Flutter router. Without a Dart side each call is answered at once with no value. */
    public static class FlutterRouterApi {
        public void onNativeResult(CommonParams params, Reply<Void> callback) {
            if (callback != null) callback.reply(null);
        }
    }
}
