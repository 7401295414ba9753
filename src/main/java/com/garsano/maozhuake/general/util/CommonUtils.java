/*
 * Two unrelated helpers: an 18-character ID number check that uses the weight and check tables
 * above, and hiding the soft keyboard from the view that has focus.
 */
package com.garsano.maozhuake.general.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/***********
 * 通用工具
 */
public class CommonUtils {

    /**
     * 18位身份证号前17位的加权因子
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 加权和除以11的余数对应的校验码
     */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18位居民身份证号：17位数字加校验码（数字或X），校验码须与前17位算出的一致
     */
    public static boolean isIdCard(String idCard) {
        // The regex fixes the length at 18 characters and accepts x in either case.
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The weights sum to 100, so the total is at most 900. For example, seventeen 1s give
            // 100, and 100 % 11 = 1 selects '0' as the required check character.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Upper-casing lets a lowercase x match 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK[sum % 11];
    }

    /**
     * 隐藏软键盘（context为当前界面的Activity时有效）
     */
    public static void hideSoftInputView(Context context) {
        // Only an Activity can report its focused view, so any other context is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
