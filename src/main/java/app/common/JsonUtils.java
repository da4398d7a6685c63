/*
 * Keeps one shared Gson behind an eager singleton, so all JSON reading and writing uses the same
 * default configuration.
 */
package app.common;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 全局共用的 Gson
 */
public class JsonUtils {

    private static final JsonUtils instance = new JsonUtils();

    /**
     * Default Gson settings leave null fields out of the output; a Gson instance is thread-safe,
     * so concurrent callers can share it.
     */
    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return instance;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
