package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Stand-in for the LitePal library (not served by any registry): initialize(Context) and the
 * database that LitePalSupport.save() writes to, named by the dbname in assets/litepal.xml.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase(dbName() + ".db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /**
     * Only dbname is read: unlike LitePal, this stub ignores litepal.xml's version and mapping
     * list, so it never upgrades or creates mapped tables.
     */
    private static String dbName() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "value");
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml unreadable", e);
        }
        throw new IllegalStateException("assets/litepal.xml names no dbname");
    }
}
