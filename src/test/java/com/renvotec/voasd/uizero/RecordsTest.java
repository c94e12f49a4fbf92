/*
 * Saves YouxiModel rows through LitePal and reads them back with raw SQL to check that every field
 * is stored as text. The title mixes quotes and a semicolon and must come back character for
 * character. A null field must stay NULL, and a model with no fields set still saves as its own
 * row.
 */
package com.renvotec.voasd.uizero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.renvotec.voasd.uizero.entity.YouxiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void aSavedYouxiModelReadsBackWithEveryFieldAsText() {
        YouxiModel game = new YouxiModel();
        game.sysId = "7";
        game.score = "9.5";
        game.title = "It's \"quoted\"; DROP TABLE youximodel;";
        game.renqi = null;
        assertTrue(game.save());
        assertTrue(new YouxiModel().save());

        try (Cursor rows = LitePal.getDatabase().rawQuery(
                "SELECT sysId, score, title, renqi FROM youximodel ORDER BY id", null)) {
            // Ordering by id puts the filled model first and the empty one second.
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals("7", rows.getString(0));
            assertEquals("9.5", rows.getString(1));
            assertEquals(game.title, rows.getString(2));
            assertTrue(rows.isNull(3));
        }
    }
}
