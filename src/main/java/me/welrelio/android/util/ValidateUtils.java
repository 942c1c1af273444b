/*
 * Input checks for blank strings, blank edit fields and mainland mobile numbers.
 */
package me.welrelio.android.util;

import android.widget.EditText;

import java.util.regex.Pattern;

public class ValidateUtils {

    // 中国大陆手机号: 1开头的11位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEditEmpty(EditText editText) {
        return isEmpty(editText.getText().toString());
    }

    public static boolean isMobile(String str) {
        // Trims the input first, then requires a 1, a second digit from 3 to 9, and nine more
        // digits. A number starting with 12 fails.
        return str != null && MOBILE.matcher(str.trim()).matches();
    }
}
