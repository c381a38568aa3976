package com.u1city.androidframe.common.text;

/**
 * Stand-in for the maker's input validation utility: checks what a user typed.
 */
public class ValidateUtils {

    protected ValidateUtils() {
    }

    /** An 11-digit mainland mobile number starting with 1, e.g. "13812345678". */
    public static boolean isMobile(String text) {
        return text != null && text.matches("1\\d{10}");
    }
}
