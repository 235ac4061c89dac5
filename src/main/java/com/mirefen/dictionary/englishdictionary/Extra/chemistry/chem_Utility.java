/*
 * Reads and updates task rows through the content provider at CONTENT_URI, using the same
 * column-name constants chem_MyTask reads by. getMyTaskList returns a cursor sorted by id,
 * updateTask sets one column on one row, and remain computes a clamped difference of two numeric
 * strings.
 */
package com.mirefen.dictionary.englishdictionary.Extra.chemistry;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

public class chem_Utility {

	public static final Uri CONTENT_URI = Uri
			.parse("content://com.wewin.makewallet/task");

	public static String ID = "id";
	public static String TASK_NAME = "task_name";
	public static String REMAIN_CLICK = "remain_click";
	public static String REMAIN_IMPRESSION = "remain_impressions";
	public static String REMAIN_DOWNLOAD = "remain_download";

	public static String TOTAL_CLICK = "total_click";
	public static String TOTAL_IMPRESSION = "total_impressions";
	public static String TOTAL_DOWNLOAD = "total_download";

	public static String PACKAGE_NAME = "package_name";
	public static String TASK_AMOUNT = "task_amount";
	public static String TASK_DATE = "task_date";
	public static String IS_FULL = "is_full";
	public static String IS_BANNER_CLICK = "is_banner_click";

	public static chem_MyTask task = null;

	public static Cursor getMyTaskList(Activity activity) {
		try {
			return activity.getContentResolver().query(CONTENT_URI, null, null,
					null, ID);
		} catch (Exception e) {

			System.out.println("============" + e.getMessage());
		}
		// Returns null when the query throws, after printing the message, so callers must check
		// for null as well as for an empty cursor.
		return null;
	}

	/**
	 * Example: remain("10", "4") gives 6, while remain("3", "5") would be -2 and is clamped to 0.
	 * A null or non-numeric string throws NumberFormatException, which is not caught here.
	 */
	public static int remain(String total, String remain_download) {
		int value = Integer.parseInt(total)
				- Integer.parseInt(remain_download);
		if (value < 0) {
			value = 0;
		}
		return value;
	}

	public static void updateTask(Activity activity, String column_name,
			String value, String id) {
		try {
			ContentValues values = new ContentValues();
			values.put(column_name, value);
			// Only the row whose id column equals id is changed; the returned update count is
			// ignored.
			activity.getContentResolver().update(CONTENT_URI, values, ID + "=?", new String[]{id});
			// The toast appears only after an update to the remaining-impressions column.
			if (column_name.equals(REMAIN_IMPRESSION)) {
				Toast.makeText(activity, " Watch Done", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception e) {
			System.out.println("============" + e.getMessage());
		}
	}
}
