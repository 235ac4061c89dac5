/*
 * Reads and updates task rows held by a content provider under a fixed URI, and names its columns.
 * getMyTaskList returns all rows sorted by id, and updateTask writes one column of the row with a
 * given id. remain computes a non-negative difference of two numeric strings. The static task
 * field holds the row acc_HomeActivity picked for today.
 */
package com.mirefen.dictionary.englishdictionary.Extra.account;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

public class acc_Utility  {
    public static final Uri CONTENT_URI = Uri.parse("content://com.wewin.makewallet/task");

    public static String ID="id";
    public static String TASK_NAME="task_name";
    public static String  PACKAGE_NAME="package_name";
    public static String TASK_DATE="task_date";

    public static String TOTAL_CLICK="total_click";
    public static String TOTAL_IMPRESSION="total_impressions";
    public static String TOTAL_DOWNLOAD="total_download";

    public static String TASK_AMOUNT="task_amount";
    public static String REMAIN_CLICK="remain_click";
    public static String REMAIN_IMPRESSION="remain_impressions";
    public static String REMAIN_DOWNLOAD="remain_download";
    public static String IS_FULL="is_full";
    public static String IS_BANNER_CLICK="is_banner_click";

    public static acc_MyTask task = null;


    public static Cursor getMyTaskList(Activity activity){
        try{
            // The last argument is the sort order, so rows come back ordered by id.
            return activity.getContentResolver().query(CONTENT_URI, null, null, null, ID);

        }catch (Exception e){
            System.out.println("============"+e.getMessage());
            return null;
        }

    }

    public static int remain(String total, String remain) {

        // For total "5" and remain "7" this gives -2, which is raised to 0; non-numeric text
        // throws NumberFormatException.
        int remain_int = Integer.parseInt(total) - Integer.parseInt(remain);
        if (remain_int < 0)
            remain_int = 0;
        return remain_int;
    }
    public static void updateTask(Activity activity,String column_name,String value,String id){
        try{
            ContentValues contentValues=new ContentValues();
            contentValues.put(column_name,value);
            // The id is passed as a selection argument, so only the row with that id changes.
            activity.getContentResolver().update(CONTENT_URI,contentValues,ID+"=?",new String[]{id});
            // Only an update to the impressions column shows the toast.
            if(column_name.equals(REMAIN_IMPRESSION)){
                Toast.makeText(activity," Watch Done",Toast.LENGTH_LONG).show();
            }

        }catch (Exception e){
            System.out.println("============"+e.getMessage());

        }

    }


}
