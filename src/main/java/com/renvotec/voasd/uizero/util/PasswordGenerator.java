/*
 * Builds a string of random characters drawn from one of four fixed alphabets. SecureRandom
 * chooses each character on its own.
 */
package com.renvotec.voasd.uizero.util;

import java.security.SecureRandom;

/**
 * Random passwords: type 0 digits, 1 letters, 2 digits and letters, 3 digits, letters and
 * symbols.
 */
public final class PasswordGenerator {
    private static final String DIGITS = "0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String SYMBOLS = "!@#$%^&*()-_=+[]{};:,.?/";
    /**
     * Index order is the type: sizes 10, 52, 62 and 86, since there are 24 symbols.
     */
    private static final String[] CHARS = {
            DIGITS, LETTERS, DIGITS + LETTERS, DIGITS + LETTERS + SYMBOLS};
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordGenerator() {
    }

    public static String generate(int type, int length) {
        // type must be 0 to 3, or the array access throws.
        String chars = CHARS[type];
        // A length of 0 returns an empty string; a negative length makes the StringBuilder
        // constructor throw.
        StringBuilder password = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each position is uniform over the alphabet; for type 0 and length 6 there are 10^6
            // possible results.
            password.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return password.toString();
    }
}
