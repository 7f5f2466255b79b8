// Stand-in for DSBridge's DWebView (wendu.dsbridge): a WebView that exposes the handler methods of Java objects to
// the page and calls the page's functions.
// Page -> Java: the page calls _dsbridge.call("namespace.method", argJson); the object registered under that
// namespace runs its public method(Object) or method(Object, CompletionHandler) with the parsed argument (a JSON
// object/array as org.json's JSONObject/JSONArray, whose toString() is the JSON text; a string as String), and what it
// returns or completes with right away comes back to the page as the call's result.
// Java -> page: callHandler("name", args, onReturn) evaluates name(arg1, ...) with the args as JSON and hands the
// value the function returns (a string decoded, anything else as its JSON text) to onReturn.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Gson gson = new Gson();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(this, "_dsbridge");
    }

    /** Registers the handler methods of object under namespace (null means no namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    /** The page's way in: runs the registered handler method and returns its result (null if none yet). */
    @JavascriptInterface
    public String call(String method, String argJson) {
        int dot = method.lastIndexOf('.');
        String namespace = dot < 0 ? "" : method.substring(0, dot);
        String name = method.substring(dot + 1);
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            return null;
        }
        Object arg = parse(argJson);
        final Object[] result = new Object[1];
        try {
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name)) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                if (params.length == 2 && params[1] == CompletionHandler.class) {
                    m.invoke(target, arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            result[0] = retValue;
                        }
                    });
                    return result[0] == null ? null : String.valueOf(result[0]);
                } else if (params.length == 1) {
                    Object ret = m.invoke(target, arg);
                    return ret == null ? null : String.valueOf(ret);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("handler " + method + " failed", e);
        }
        return null;
    }

    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            js.append(i == 0 ? "" : ",").append(gson.toJson(args[i]));
        }
        final String script = js.append(')').toString();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, new ValueCallback<String>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onReceiveValue(String value) {
                        if (handler != null) {
                            Object parsed = parse(value);
                            handler.onValue((T) (parsed == null || parsed instanceof String ? parsed : value));
                        }
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            new Handler(Looper.getMainLooper()).post(run);
        }
    }

    private static Object parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return json;
        }
    }
}
