/*
 * Validation and formatting helpers for phone numbers, passwords, bank cards and money, plus thin
 * wrappers over string resources.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;

import com.garsano.maozhuake.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/***********
 * 字符串校验与格式化
 */
public class StringUtils {

    /**
     * 人民币符号
     */
    public static String getRMB(Context context) {
        return context.getString(R.string.rmb);
    }

    /**
     * 取字符串资源
     */
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * 保留两位小数（四舍五入），如 12 → 12.00
     */
    public static String save2Money(double money) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds half-up to
        // 2.68 and 12 gives 12.00.
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 11位手机号隐去中间4位，如 13800138000 → 138****8000；其它内容原样返回
     */
    public static String savePhone(String phone) {
        // Null or anything other than exactly 11 digits comes back unchanged, for example
        // "+8613800138000".
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * null或空串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 大陆手机号：1开头，第二位3-9，共11位数字
     */
    public static boolean isPhone(String phone) {
        // For example, 12345678901 fails because its second digit is 2.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 密码格式不正确时返回true：密码须为6-16位字母或数字
     */
    public static boolean isPassWord(String password) {
        // For example, abc123 returns false, while abc12 (five chars) or any string with a symbol
        // returns true.
        return password == null || !password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * 全部为数字（至少一位）
     */
    public static boolean isNum(String str) {
        return str != null && str.matches("\\d+");
    }

    /**
     * 银行卡号：15-19位数字，且通过Luhn校验
     */
    public static boolean isBankCard(String cardNum) {
        if (cardNum == null || !cardNum.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // The Luhn check walks from the last digit leftwards and doubles every second digit; a
        // doubled value over 9 has 9 subtracted, so 8 becomes 16 and then 7.
        for (int i = cardNum.length() - 1; i >= 0; i--) {
            int d = cardNum.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        // The card passes only when the digit sum is a multiple of 10.
        return sum % 10 == 0;
    }
}
