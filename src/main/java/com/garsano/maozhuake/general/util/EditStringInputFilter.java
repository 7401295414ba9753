/*
 * Drops every char outside the allowed ranges from the inserted text and keeps the rest, so
 * pasting "张3三" inserts "张三".
 */
package com.garsano.maozhuake.general.util;

import android.text.InputFilter;
import android.text.Spanned;

/***********
 * 姓名输入框过滤：只保留汉字、英文字母和间隔号“·”，数字、空格、符号和表情都去掉
 */
public class EditStringInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Emoji are surrogate pairs outside these ranges, so both halves of an emoji are
            // dropped.
            if ((c >= '\u4e00' && c <= '\u9fa5') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '\u00b7') {
                kept.append(c);
            }
        }
        if (kept.length() == end - start) {
            // 全部合规，按原样接收
            return null;
        }
        return kept.toString();
    }
}
