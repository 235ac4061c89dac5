package com.mirefen.dictionary.englishdictionary.Extra.Finance;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

/**
 * Column names in the task provider, used by Fic_MyTask to read a row.
 */
public class Fic_Utility {
    public static String REMAIN_CLICK="remain_click",REMAIN_IMPRESSION="remain_impressions",
            REMAIN_DOWNLOAD="remain_download",IS_FULL="is_full",IS_BANNER_CLICK="is_banner_click",
            TASK_DATE="task_date",ID="id",TASK_NAME="task_name",PACKAGE_NAME="package_name",
    TOTAL_CLICK="total_click",TOTAL_IMPRESSION="total_impressions",TOTAL_DOWNLOAD="total_download",TASK_AMOUNT="task_amount";
    public static Fic_MyTask task=null;
    public static final Uri CONTENT_URI=Uri.parse("content://com.wewin.makewallet/task");



    /**
     * Returns rows sorted by id. It returns null when the query throws, and the resolver itself
     * may also return null, so callers must handle null.
     */
    public static Cursor getMyTaskList(Activity act)
    {  try
    {
        ContentResolver cr = act.getContentResolver();
       return cr.query(CONTENT_URI, null, null, null,ID);

    }catch (Exception ex)
    {
        System.out.println("============"+ex.getMessage());
        return null;
    }
    }
    /**
     * Both arguments must parse as ints, otherwise NumberFormatException is thrown. The result
     * never goes below zero: remain("10","3") is 7 and remain("3","10") is 0.
     */
    public static int remain(String max, String current)
    {
        int value=0;
        value=Integer.parseInt(max)-Integer.parseInt(current);
        if (value<0)
        {
            value=0;
        }
        return value;
    }

    public static void updateTask(Activity act,String column_name,String current,String id)
    {
        try{
            ContentValues cv = new ContentValues();
            cv.put(column_name, current);
            act.getContentResolver().update(CONTENT_URI, cv, ID + "=?", new String[]{id});
            // Only an update to the impression column shows the toast.
            if(column_name.equals(REMAIN_IMPRESSION))
            {
                Toast.makeText(act, " Watch Done", Toast.LENGTH_LONG).show();
            }
        }catch (Exception ex)
        {
            System.out.println("============"+ex.getMessage());
        }


    }


}
