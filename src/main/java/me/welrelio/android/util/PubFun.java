/*
 * Helpers for form parameters held as arrays of key/value pairs: concat merges two such arrays and
 * arrayEnCode turns one into a URL-encoded query string.
 */
package me.welrelio.android.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PubFun {

    /**
     * 把二维参数数组编码成 key1=value1&key2=value2 的形式
     */
    public static String arrayEnCode(String[][] arr) {
        StringBuilder sb = new StringBuilder();
        if (arr != null) {
            for (String[] pair : arr) {
                // The separator goes before every pair but the first, so {{"a","b c"},{"d","e"}}
                // gives a=b+c&d=e.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                try {
                    // Each pair needs at least two entries; index 0 is the key and index 1 the
                    // value.
                    sb.append(URLEncoder.encode(pair[0], "UTF-8")).append('=').append(URLEncoder.encode(pair[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Every JVM must support UTF-8, so this is only a rethrow as an unchecked
                    // exception.
                    throw new IllegalStateException(e);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 连接两个二维参数数组, 为null的数组当作空数组
     */
    public static String[][] concat(String[][] first, String[][] second) {
        if (first == null) {
            // An input array is returned itself, not copied, when the other is null; two nulls
            // give an empty array.
            return second == null ? new String[0][] : second;
        }
        if (second == null) {
            return first;
        }
        String[][] result = new String[first.length + second.length][];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
