/*
 * Names the columns of a task table served by a content provider at CONTENT_URI and wraps the
 * query and the single-column update on it. getMyTaskList returns a cursor ordered by id whose
 * rows feed anato_MyTask's constructor. remain turns a total and a current count into a remaining
 * count clamped at zero, and updateTask writes one column of the row whose id matches.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

public class anato_Utility {
    public static anato_MyTask task = null;
    public static final Uri CONTENT_URI = Uri
            .parse("content://com.wewin.makewallet/task");
    /**
     * These names are not final, so reassigning one changes both the queries here and the columns
     * anato_MyTask reads.
     */
    public static String ID = "id",
            TASK_NAME = "task_name", TASK_DATE = "task_date",
            PACKAGE_NAME = "package_name", IS_FULL = "is_full",
            REMAIN_CLICK = "remain_click",
            REMAIN_IMPRESSION = "remain_impressions",
            REMAIN_DOWNLOAD = "remain_download", TASK_AMOUNT = "task_amount",
            TOTAL_CLICK = "total_click", TOTAL_DOWNLOAD = "total_download",
            TOTAL_IMPRESSION = "total_impressions", IS_BANNER_CLICK = "is_banner_click";

    public static Cursor getMyTaskList(Activity con) {
        Cursor cursor = null;
        try {
            // A null projection returns every column; passing ID as the sort order sorts rows by
            // id ascending.
            cursor = con.getContentResolver().query(CONTENT_URI, null, null,
                    null, anato_Utility.ID);
        } catch (Exception e) {
            System.out.println("============" + e.getMessage());
        }
        // The result is null if the query threw or the provider returned none, so callers must
        // check for null and close the cursor.
        return cursor;
    }

    public static int remain(String total, String now) {
        // Example: remain("10", "3") returns 7, and remain("3", "10") computes -7 and returns 0.
        // Non-numeric or null text throws NumberFormatException, which is not caught here.
        int value = Integer.parseInt(total) - Integer.parseInt(now);
        if (value < 0)
            return 0;
        return value;
    }

    public static void updateTask(Activity context, String colName,
                                  String value, String id) {
        try {
            ContentValues cval = new ContentValues();
            cval.put(colName, value);
            // Matches rows by id with a bound argument; the returned count of updated rows is
            // ignored.
            context.getContentResolver().update(CONTENT_URI, cval, ID + "=?", new String[]{id});
            // The toast appears only when the impression counter is written, not for other
            // columns.
            if (colName.equals(anato_Utility.REMAIN_IMPRESSION)) {
                Toast.makeText(context, " Watch Done", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            System.out.println("============" + e.getMessage());
        }
    }

}
