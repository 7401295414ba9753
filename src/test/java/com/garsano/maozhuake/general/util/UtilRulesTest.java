/*
 * Checks the string and input rules of StringUtils, CommonUtils, MD5 and two InputFilter classes
 * against fixed inputs and expected outputs. The checker tests call static methods directly. The
 * two filter tests run under Robolectric because they need a real EditText, whose setText, append
 * and delete each pass through the attached filter, so the assertions read back only what the
 * filter let through.
 */
package com.garsano.maozhuake.general.util;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 校验与格式化规则：手机号、密码、银行卡、金额、身份证、MD5、输入框过滤
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void phoneCheckAndMasking() {
        // Both valid numbers have 11 digits and start with 1. Each rejected case changes one
        // thing: the second digit, length 10, length 12, a letter, or empty input, which gives
        // false rather than an exception.
        assertTrue(StringUtils.isPhone("13800138000"));
        assertTrue(StringUtils.isPhone("19912345678"));
        assertFalse(StringUtils.isPhone("12800138000"));   // 第二位不能是2
        assertFalse(StringUtils.isPhone("1380013800"));    // 10位
        assertFalse(StringUtils.isPhone("138001380001"));  // 12位
        assertFalse(StringUtils.isPhone("1380013800a"));
        assertFalse(StringUtils.isPhone(""));

        // Masking keeps the first three and last four digits, so 13800138000 becomes 138 + **** +
        // 8000. A text label that is not a number of this shape comes back unchanged.
        assertEquals("138****8000", StringUtils.savePhone("13800138000"));
        assertEquals("物联网卡", StringUtils.savePhone("物联网卡"));
    }

    @Test
    public void passwordAndNumberRules() {
        // isPassWord为true表示格式不对：须为6-16位字母或数字
        assertFalse(StringUtils.isPassWord("abc123"));
        // The length bounds are inclusive: 16 characters pass while 5 and 17 fail. A space, a
        // symbol or a Chinese character anywhere makes the whole string fail.
        assertFalse(StringUtils.isPassWord("123456"));
        assertFalse(StringUtils.isPassWord("Abcdefgh12345678"));  // 16位
        assertTrue(StringUtils.isPassWord("abc12"));              // 5位
        assertTrue(StringUtils.isPassWord("Abcdefgh123456789"));  // 17位
        assertTrue(StringUtils.isPassWord("abc 123"));
        assertTrue(StringUtils.isPassWord("abc@123"));
        assertTrue(StringUtils.isPassWord("密码abc123"));

        // Empty input is not a number, so a digits-only string needs at least one digit to pass.
        assertTrue(StringUtils.isNum("123456"));
        assertFalse(StringUtils.isNum("12345a"));
        assertFalse(StringUtils.isNum(""));
    }

    @Test
    public void bankCardLuhn() {
        // The expected results agree with the Luhn check. In 6217000000000006, doubling every
        // second digit from the right gives 2 (from 1) and 12→3 (from 6); the undoubled 6, 7 and 2
        // add 15; the total is 20, which divides by 10. A final 7 makes the total 21, hence false.
        assertTrue(StringUtils.isBankCard("6217000000000006"));
        assertTrue(StringUtils.isBankCard("6222021234567890128"));
        assertFalse(StringUtils.isBankCard("6217000000000007"));      // 校验位错
        assertFalse(StringUtils.isBankCard("6222021234567890129"));
        // An 11-digit number that passes the check sum is still refused, so a length rule applies
        // on top of it; 16 and 19 digits both pass.
        assertFalse(StringUtils.isBankCard("79927398713"));           // Luhn对但太短
        assertFalse(StringUtils.isBankCard("621700000000000a"));
    }

    @Test
    public void moneyWithTwoDecimals() {
        // The output always has exactly two decimals, with no grouping and no exponent, even for
        // 1e7, whose Double.toString form is 1.0E7.
        assertEquals("12.00", StringUtils.save2Money(12));
        assertEquals("1234.50", StringUtils.save2Money(Double.valueOf("1234.5")));
        // The double nearest 2.675 lies just below it, yet the result is 2.68, so rounding treats
        // the value as 2.675 and goes half up. Likewise 0.1 + 0.2, which is 0.30000000000000004 as
        // a double, prints as 0.30.
        assertEquals("2.68", StringUtils.save2Money(2.675));
        assertEquals("0.30", StringUtils.save2Money(0.1 + 0.2));
        assertEquals("10000000.00", StringUtils.save2Money(1e7));
    }

    @Test
    public void idCardCheckDigit() {
        assertTrue(CommonUtils.isIdCard("440304199001011233"));
        // The results agree with the weighted mod-11 check digit. For 11010519491231002X, the
        // first 17 digits times the weights 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2 sum to 167. 167
        // mod 11 is 2, and remainder 2 maps to X, which is accepted in either case.
        assertTrue(CommonUtils.isIdCard("11010519491231002X"));
        assertTrue(CommonUtils.isIdCard("11010519491231002x"));
        // The same sum for 44030419900101123 is 196, remainder 9, which maps to check digit 3, so
        // a final 4 fails.
        assertFalse(CommonUtils.isIdCard("440304199001011234"));   // 校验位错
        assertFalse(CommonUtils.isIdCard("110105194912310021"));
        assertFalse(CommonUtils.isIdCard("44030419900101123"));    // 17位
    }

    @Test
    public void md5OfKnownStrings() {
        // Each expected digest is 32 lowercase hex characters. The Chinese input also fixes which
        // character encoding is hashed.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.getMD5ofStr(""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMD5ofStr("123456"));
        assertEquals("44469a572c8a6dc1741eeb582669a1c8", MD5.getMD5ofStr("猫抓客"));
    }

    @Test
    public void priceFilterKeepsMoneyOnly() {
        // The EditText is built on the application context, with no activity.
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new EditPriceInputFilter()});

        // setText also passes through the filter, so the starting value must already be valid
        // money.
        et.setText("12.5");
        et.getText().append("6");
        assertEquals("12.56", et.getText().toString());
        // Each refused append here and below leaves the text exactly as it was, rather than
        // clearing it.
        et.getText().append("7");                 // 第三位小数
        assertEquals("12.56", et.getText().toString());
        et.getText().append(".");                 // 第二个小数点
        assertEquals("12.56", et.getText().toString());

        et.setText("");
        et.getText().append(".");                 // 小数点前没有数字
        assertEquals("", et.getText().toString());
        et.getText().append("a");
        assertEquals("", et.getText().toString());
        et.getText().append("0");
        et.getText().append("5");                 // 0开头的整数
        assertEquals("0", et.getText().toString());
        et.getText().append(".5");
        assertEquals("0.5", et.getText().toString());

        // A whole replacement that breaks the rules is dropped completely, and the previous 0.5 is
        // lost with it, leaving empty text.
        et.setText("1.234");                      // 整段不合规则
        assertEquals("", et.getText().toString());
        et.setText("100");
        // Deleting the leading 1 leaves 00, which could not be typed, because the filter does not
        // judge deletions.
        et.getText().delete(0, 1);                // 删除总是允许
        assertEquals("00", et.getText().toString());
    }

    @Test
    public void nameFilterKeepsChineseAndLetters() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new EditStringInputFilter()});

        // Unlike the price filter, this filter removes only the offending characters: the digit
        // and the exclamation mark are dropped from 王5五! while the Chinese characters stay.
        et.setText("王5五!");
        assertEquals("王五", et.getText().toString());
        // The middle dot and Latin letters are kept. In the next append, the space, the digit, the
        // symbol and the emoji (a surrogate pair) are all removed.
        et.getText().append("·Tom");
        assertEquals("王五·Tom", et.getText().toString());
        et.getText().append(" 1@\uD83D\uDE00");    // 空格、数字、符号、表情
        assertEquals("王五·Tom", et.getText().toString());
    }
}
