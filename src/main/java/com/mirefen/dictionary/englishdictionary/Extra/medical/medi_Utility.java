/*
 * Holds the content URI and column names of a task table, plus two calls against it. getMyTaskList
 * queries every row sorted by id, and updateTask writes one column of one row chosen by id.
 * medi_MyTask's cursor constructor reads columns by these same constants, so renaming a column
 * here changes both the queries and that read. The static task field is shared by all callers and
 * starts null.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

public class medi_Utility {
    public static final Uri CONTENT_URI = Uri.parse(
            "content://com.wewin.makewallet/task");

    /**
     * The column names are not final. Reassigning one changes the name used by every later query,
     * update and medi_MyTask read.
     */
    public static String ID = "id";
    public static String TASK_NAME = "task_name";
    public static String PACKAGE_NAME = "package_name";
    public static String TASK_DATE = "task_date";
    public static String TOTAL_CLICK = "total_click";
    public static String TOTAL_IMPRESSION = "total_impressions";
    public static String TOTAL_DOWNLOAD = "total_download";

    public static String TASK_AMOUNT = "task_amount";
    public static String REMAIN_CLICK = "remain_click";
    public static String REMAIN_IMPRESSION = "remain_impressions";
    public static String REMAIN_DOWNLOAD = "remain_download";
    public static String IS_FULL = "is_full";
    public static String IS_BANNER_CLICK  = "is_banner_click";
    public static medi_MyTask task = null;

    public static Cursor getMyTaskList(Activity activity) {
        try {
            ContentResolver cr = activity.getContentResolver();

            // The sort order is just the id column name, with no direction. The null projection,
            // selection and arguments ask for every column of every row.
            String sortOrder = ID + "";
            return cr.query(CONTENT_URI,
                    null, null, null, sortOrder);

        } catch (Exception e) {
            System.out.println("============" + e.getMessage());
            // query can also return null by itself. Callers therefore check for null in both cases
            // and close any cursor they receive.
            return null;
        }

    }

    /**
     * Gives total minus remain_download, floored at 0: "10" and "4" give 6, "3" and "5" give 0.
     * Null or non-numeric input throws NumberFormatException.
     */
    public static int remain(String total, String remain_download) {
        int remain = Integer.parseInt(total) - Integer.parseInt(remain_download);
        if (remain < 0) {
            remain = 0;
        }
        return remain;
    }

    /**
     * Writes the value to the task row with this id, then shows the "Watch Done" toast only for
     * REMAIN_IMPRESSION. Exceptions are printed, never thrown, and the toast needs the UI thread.
     */
    public static void updateTask(Activity activity, String column_name, String value, String id) {
        try {
            ContentValues values = new ContentValues();
            values.put(column_name, value);
            // The id is bound as the argument of id=? rather than pasted into the selection text.
            // If no row matches, nothing is written, but the REMAIN_IMPRESSION toast still shows.
            activity.getContentResolver().update(CONTENT_URI, values, ID + "=?", new String[]{id});
            if (column_name.equals(REMAIN_IMPRESSION)) {
                Toast.makeText(activity, " Watch Done",
                        Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            System.out.println("============" + e.getMessage());
        }
    }
}
