/*
 * Formats money and dates for display and checks 11-digit phone numbers against a fixed set of
 * leading-digit prefixes, showing a toast through ToastUtils on each rejection.
 */
package com.norledor.taxenterprise.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {
    /**
     * Uses the default locale's separators, groups by thousands and always shows two decimals: in
     * an English locale 1234567.891 gives 1,234,567.89 and 0.5 gives 0.50.
     */
    public static String formatMoney(double money) {
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        df.applyPattern("#,##0.00");

        return df.format(money);
    }

    /**
     * pattern is a SimpleDateFormat pattern. Format errors return "", but a bad pattern throws
     * from the constructor.
     */
    public static String formatDate(long longDate, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String date = "";
        try {
            date = format.format(longDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * phone must be non-null. A wrong length is rejected before the pattern runs, so each failure
     * shows one of two toasts; 13812345678 passes through the 13[0-9] branch followed by eight
     * digits.
     */
    public static boolean isPhoneNumber(String phone) {
        if (phone.length() != 11) {
            ToastUtils.showShort("手机号应为11位数");
            return false;
        } else {
            Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
            Matcher m = p.matcher(phone);
            boolean isMatch = m.matches();
            if (!isMatch) {
                ToastUtils.showShort("请填入正确的手机号");
                return false;
            }
            return true;
        }
    }
}
