/*
 * Validates email addresses against one precompiled pattern; null is never valid.
 */
package com.mivitra.taxi.client.core.util;

import java.util.regex.Pattern;

public final class EmailValidator {
    /**
     * Needs a local part, '@', dot-separated labels and a final alphabetic label of at least two
     * letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    private EmailValidator() {
    }

    public static boolean validate(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
