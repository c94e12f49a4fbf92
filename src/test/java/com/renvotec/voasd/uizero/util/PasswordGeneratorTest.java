/*
 * Checks PasswordGenerator.generate(type, length) for types 0 to 3: exact length, only characters
 * of its type's set, and every character class present.
 */
package com.renvotec.voasd.uizero.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordGeneratorTest {

    @Test
    public void eachTypeDrawsExactlyLengthCharactersFromItsOwnSetAndUsesAllOfIt() {
        // The index is the type: digits, letters, both, and both plus ASCII punctuation.
        String[] allowed = {"[0-9]+", "[a-zA-Z]+", "[0-9a-zA-Z]+", "[0-9a-zA-Z\\p{Punct}]+"};
        for (int type = 0; type < allowed.length; type++) {
            String password = PasswordGenerator.generate(type, 400);
            assertEquals(400, password.length());
            assertTrue(password, password.matches(allowed[type]));
        }
        String mixed = PasswordGenerator.generate(3, 400);
        assertTrue(mixed.matches(".*[0-9].*") && mixed.matches(".*[a-z].*")
                && mixed.matches(".*[A-Z].*") && mixed.matches(".*\\p{Punct}.*"));
        // A digit and a letter match in either order, so type 2 just needs both.
        assertTrue(PasswordGenerator.generate(2, 400).matches(".*[0-9].*[a-zA-Z].*|.*[a-zA-Z].*[0-9].*"));
    }
}
