package com.pelrelix.studyabroad.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the login and registration forms. A phone number is checked against the
 * numbering rules of its country code (no '+', e.g. "86"), so a number valid for one country can
 * fail for another. Countries without a rule here accept 5 to 15 digits.
 */
public final class PhoneUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private PhoneUtils() {
    }

    public static boolean validPhoneNumber(String areaCode, String phone) {
        if (areaCode == null || phone == null) {
            return false;
        }
        String code = areaCode.trim().replace("+", "");
        String number = phone.replaceAll("[\\s-]", "");
        String rule;
        switch (code) {
            case "86": // 中国大陆
                rule = "1[3-9]\\d{9}";
                break;
            case "852": // 香港
                rule = "[5-9]\\d{7}";
                break;
            case "853": // 澳门
                rule = "6\\d{7}";
                break;
            case "886": // 台湾
                rule = "0?9\\d{8}";
                break;
            case "1": // USA, Canada
                rule = "[2-9]\\d{2}[2-9]\\d{6}";
                break;
            case "44": // UK
                rule = "0?7\\d{9}";
                break;
            case "61": // Australia
                rule = "0?4\\d{8}";
                break;
            case "81": // Japan
                rule = "0?[789]0\\d{8}";
                break;
            case "82": // Korea
                rule = "0?1\\d{8,9}";
                break;
            case "65": // Singapore
                rule = "[89]\\d{7}";
                break;
            default:
                rule = "\\d{5,15}";
                break;
        }
        return number.matches(rule);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
