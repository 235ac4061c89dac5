/*
 * Holds one row of a task table as strings: the constructor copies columns from a Cursor, using
 * the column names defined in anato_Utility, and plain getters and setters expose them. The caller
 * must move the cursor onto a valid row first, because only the current row is read. If any read
 * throws, the exception is swallowed, and that field and every field assigned after it stay null.
 * Several fields are never read from the cursor and stay null until a setter runs. Counts are kept
 * as text; anato_Utility.remain parses them as ints.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

import android.database.Cursor;

public class anato_MyTask {

    /**
     * Of this group, the constructor fills only id, name, pkg_name, today_date and
     * is_banner_click, and it sets is_active to a constant. created, modified, icon and the three
     * rate fields are never read from the cursor.
     */
    String id, name, pkg_name, is_active, created, modified, icon,
            click_rate, impression_rate, download_rate, today_date,is_banner_click;
    /**
     * All of these except app_id are filled from the cursor as text, so arithmetic on them needs
     * parsing first; app_id is only ever set through setApp_id.
     */
    String task_amount, total_click, total_download, total_impression,
            remain_click, remain_imp, remain_download, app_id, is_full;


    /**
     * The assignment order matters: an exception at one column skips every later assignment, so a
     * column missing from the table silently nulls the remaining fields instead of failing.
     */
    public anato_MyTask(Cursor c) {
        try {
            // Each lookup resolves the column position by name on the current row, so the query
            // must include these columns, for example by using a null projection as
            // anato_Utility.getMyTaskList does.
            id = c.getString(c.getColumnIndex(anato_Utility.ID));
            name = c.getString(c.getColumnIndex(anato_Utility.TASK_NAME));
            pkg_name = c.getString(c.getColumnIndex(anato_Utility.PACKAGE_NAME));
            today_date = c.getString(c.getColumnIndex(anato_Utility.TASK_DATE));
            total_click = c.getString(c.getColumnIndex(anato_Utility.TOTAL_CLICK));
            total_impression = c.getString(c.getColumnIndex(anato_Utility.TOTAL_IMPRESSION));
            total_download = c.getString(c.getColumnIndex(anato_Utility.TOTAL_DOWNLOAD));
            // is_active is not read from the row; every task built from a cursor reports "1", even
            // when an exception occurs on a later column.
            is_active = "1";
            task_amount = c.getString(c.getColumnIndex(anato_Utility.TASK_AMOUNT));
            remain_click = c.getString(c.getColumnIndex(anato_Utility.REMAIN_CLICK));
            remain_imp = c.getString(c.getColumnIndex(anato_Utility.REMAIN_IMPRESSION));
            remain_download = c.getString(c.getColumnIndex(anato_Utility.REMAIN_DOWNLOAD));
            // is_full is stored as whatever text the row holds; nothing here interprets it.
            is_full = c.getString(c.getColumnIndex(anato_Utility.IS_FULL));
            is_banner_click = c.getString(c.getColumnIndex(anato_Utility.IS_BANNER_CLICK));
        } catch (Exception e) {

        }
    }

    /**
     * Remaining counters read here and changed through the setters live only in this object;
     * writing them back to the provider goes through anato_Utility.updateTask.
     */
    public String getRemain_click() {
        return remain_click;
    }

    public void setRemain_click(String remain_click) {
        this.remain_click = remain_click;
    }

    public String getRemain_imp() {
        return remain_imp;
    }

    public void setRemain_imp(String remain_imp) {
        this.remain_imp = remain_imp;
    }

    public String getRemain_download() {
        return remain_download;
    }

    public void setRemain_download(String remain_download) {
        this.remain_download = remain_download;
    }

    public String getTask_amount() {
        return task_amount;
    }

    public void setTask_amount(String task_amount) {
        this.task_amount = task_amount;
    }

    /**
     * app_id has no cursor source, so this returns null unless setApp_id was called.
     */
    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getToday_date() {
        return today_date;
    }

    public void setToday_date(String today_date) {
        this.today_date = today_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public String getTotal_click() {
        return total_click;
    }

    public void setTotal_click(String total_click) {
        this.total_click = total_click;
    }

    public String getTotal_impression() {
        return total_impression;
    }

    public void setTotal_impression(String total_impression) {
        this.total_impression = total_impression;
    }

    public String getTotal_download() {
        return total_download;
    }

    public void setTotal_download(String total_download) {
        this.total_download = total_download;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClick_rate() {
        return click_rate;
    }

    public void setClick_rate(String click_rate) {
        this.click_rate = click_rate;
    }

    public String getImpression_rate() {
        return impression_rate;
    }

    public void setImpression_rate(String impression_rate) {
        this.impression_rate = impression_rate;
    }

    public String getDownload_rate() {
        return download_rate;
    }

    public void setDownload_rate(String download_rate) {
        this.download_rate = download_rate;
    }

    public String getIs_full() {
        return is_full;
    }

    public void setIs_full(String is_full) {
        this.is_full = is_full;
    }

    /**
     * is_banner_click has no setter, so after construction it keeps the value read from the
     * cursor, or null if reading failed before it.
     */
    public String getIs_banner_click() {
        return is_banner_click;
    }
}
