/*
 * Wraps a map in an org.json JSONObject built from its entries.
 */
package me.welrelio.android.util;

import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {

    public static JSONObject map2json(Map<String, Object> map) {
        return new JSONObject(map);
    }
}
