/*
 * Accepts an edit to a price field only when the whole text after the edit still matches PRICE.
 * Otherwise it returns an empty string, so nothing is inserted and the field keeps its old value.
 */
package com.garsano.maozhuake.general.util;

import android.text.InputFilter;
import android.text.Spanned;

/***********
 * 金额输入框过滤：只能输入数字和一个小数点，小数点前须有数字，最多两位小数，整数部分不以0开头（0.xx除外）
 */
public class EditPriceInputFilter implements InputFilter {

    private static final String PRICE = "(0|[1-9]\\d*)(\\.\\d{0,2})?";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // 删除总是允许
            return null;
        }
        // The result is rebuilt as it would look after the edit. For example, dest "12.3" plus a
        // typed "4" gives "12.34", which is accepted; a further "5" gives "12.345", which is
        // rejected, and so is "01".
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches(PRICE)) {
            return null;
        }
        // 不合规则的输入整段不接收
        return "";
    }
}
