/*
 * Stand-in for Firebase Remote Config (the backend can't be had here). Defaults come from an XML
 * resource (<defaultsMap><entry><key/><value/></entry>...); fetchAndActivate reads a flat JSON
 * object of key/value pairs from the URL named by the system property "informer.remoteconfig.url"
 * (unset, the fetch fails as it does offline). Activated values are kept in the app's
 * SharedPreferences, so they survive restarts, and win over the defaults.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    public static final String URL_PROPERTY = "informer.remoteconfig.url";
    private static final String PREFS = "firebase_remote_config_activated";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Context context;
    private final SharedPreferences activated;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        activated = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) instance = new FirebaseRemoteConfig(context);
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Settings are only kept: nothing here reads them, so fetchAndActivate is never throttled
        // by a minimum fetch interval and always uses its own 10-second timeouts, unlike Firebase,
        // which takes both from these settings.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int xmlResourceId) {
        try (XmlResourceParser xml = context.getResources().getXml(xmlResourceId)) {
            Map<String, String> read = new HashMap<>();
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = xml.getText();
                    else if (tag.equals("value")) value = xml.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if (xml.getName().equals("entry") && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            synchronized (this) {
                defaults.putAll(read);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        String url = System.getProperty(URL_PROPERTY);
        executor.execute(() -> {
            try {
                if (url == null || url.isEmpty()) throw new java.net.UnknownHostException("no remote config server");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                JsonObject values;
                try (InputStream in = connection.getInputStream()) {
                    values = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                } finally {
                    connection.disconnect();
                }
                SharedPreferences.Editor editor = activated.edit().clear();
                for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                    JsonElement v = entry.getValue();
                    editor.putString(entry.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
                editor.commit();
                // Every successful fetch resolves true here, while Firebase resolves false when
                // the fetched values were already activated.
                result.setResult(true);
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    public synchronized String getString(String key) {
        String value = activated.getString(key, null);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            // An activated value that does not parse as a number gives 0 here; Firebase instead
            // falls back to the default for the key before giving 0.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
