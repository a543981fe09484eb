// Stand-in for the app shell (not served): JSON and size helpers the plug-ins call.
package com.lt.plugin;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The object that the JSON fills, or null when it can't be parsed into one. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static JsonBuilder createBuilder(int capacity) {
        return new JsonBuilder(capacity);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static final class JsonBuilder {
        private final Map<String, Object> values;

        private JsonBuilder(int capacity) {
            values = new LinkedHashMap<>(capacity);
        }

        public JsonBuilder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public JSONObject build() {
            return new JSONObject(values);
        }
    }
}
