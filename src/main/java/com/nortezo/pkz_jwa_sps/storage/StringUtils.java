package com.nortezo.pkz_jwa_sps.storage;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * The app's string checks and number formats. isEmpty comes from the SDK's app.util.StringUtils;
 * the money formats all give two decimals, e.g. 12.5 gives "12.50".
 */
public class StringUtils extends app.util.StringUtils {

    /**
     * Mainland mobile numbers: 11 digits starting 13 to 19.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Province character, issuing letter, then 5 (ordinary) or 6 (new energy) letters and digits;
     * I and O are not used.
     */
    private static final Pattern PLATE = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");

    /**
     * Base of the ExtraHelper classes; it holds nothing itself.
     */
    static class BaseHelper {
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Null-safe: two nulls are equal, a null and a string are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    /**
     * A picked value counts as valid when it is not empty.
     */
    public static boolean isValid(String str) {
        return isNotEmpty(str);
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(String str) {
        return isNotEmpty(str) && str.matches("\\d+");
    }

    public static boolean isValidPhone(String phone) {
        return isNotEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isPlateNumber(String plate) {
        return isNotEmpty(plate) && PLATE.matcher(plate).matches();
    }

    public static boolean isValidCarNo(String plate) {
        return isPlateNumber(plate);
    }

    public static boolean isValidPlate(String plate) {
        return isPlateNumber(plate);
    }

    /**
     * Letters and digits only, with at least one of each.
     */
    public static boolean isLetterAndDigit(String str) {
        return isNotEmpty(str) && str.matches("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+$");
    }

    public static boolean isLetterDigit(String str) {
        return isLetterAndDigit(str);
    }

    /**
     * Two decimals, e.g. 2.3456 gives "2.35".
     */
    public static String formatNumber(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatMoney(double money) {
        return formatNumber(money);
    }

    public static String formatAmount(double amount) {
        return formatNumber(amount);
    }

    public static String formatPrice(double price) {
        return formatNumber(price);
    }
}
