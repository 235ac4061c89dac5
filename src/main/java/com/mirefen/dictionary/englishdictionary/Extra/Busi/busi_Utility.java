/*
 * Column names and access to the task table of a content provider, used by busi_HomeActivity and
 * busi_MyTask. Queries and updates catch and print their exceptions rather than throwing.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

public class busi_Utility {


    public static final Uri CONTENT_URI = Uri.parse("content://com.wewin.makewallet/task");

    public static String ID                 = "id";
    public static String TASK_NAME          = "task_name";
    public static String PACKAGE_NAME       = "package_name";
    public static String TASK_DATE          = "task_date";
    public static String TOTAL_CLICK        = "total_click";
    public static String TOTAL_IMPRESSION   = "total_impressions";
    public static String TOTAL_DOWNLOAD     = "total_download";
    public static String TASK_AMOUNT        = "task_amount";
    public static String REMAIN_CLICK       = "remain_click";
    public static String REMAIN_IMPRESSION  = "remain_impressions";
    public static String REMAIN_DOWNLOAD    = "remain_download";
    public static String IS_FULL            = "is_full";
    public static String IS_BANNER_CLICK    = "is_banner_click";

    /**
     * Set by busi_HomeActivity.getData to today's matching row, or to null when none matches.
     */
    public static busi_MyTask task          = null;



    /**
     * Asks for all columns, sorted by id. Returns null if the query threw, so callers must check
     * for null and close the cursor.
     */
    public static Cursor getMyTaskList(Activity activity){

        Cursor cursor = null;

        try{

            cursor = activity.getContentResolver()
                    .query(CONTENT_URI,null, null, null, ID);


        } catch (Exception e){
            System.out.println("============" + e.getMessage());
        }

        return cursor;
    }
    /**
     * Returns total minus remain, never below 0. For ("5","2") it returns 3; for ("5","7") it
     * returns 0. NumberFormatException from a null or non-numeric argument is not caught here.
     */
    public static int remain(String total, String remain) {


        int value;
        int remainValue;
        value = Integer.parseInt(total);
        remainValue = Integer.parseInt(remain);

        value = value - remainValue;

        if (value < 0) {
            value = 0;
        }
        return value;
    }

    /**
     * Updates every row whose id equals the given id. A failure is printed and swallowed, so the
     * caller cannot tell whether anything changed. Only a remain_impressions update shows a toast.
     */
    public static void updateTask(Activity activity, String columnName, String value, String id) {


        try {
            ContentValues values = new ContentValues();
            values.put(columnName, value);
            activity.getContentResolver().update(CONTENT_URI, values, ID + "=?", new String[]{id});

            if (columnName.equals(REMAIN_IMPRESSION)) {

                Toast.makeText(activity, " Watch Done", Toast.LENGTH_LONG).show();


            }

        } catch (Exception e){
            System.out.println("============" + e.getMessage());
        }
    }

}
