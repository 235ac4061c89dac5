package com.mirefen.dictionary.englishdictionary.Extra.Finance;

import android.database.Cursor;

/**
 * One row of the task table read through a content provider, with every column kept as a string.
 */
public class Fic_MyTask {


    /**
     * The constructor never fills app_id, created, modified, icon or the three rates. They stay
     * null unless a setter is called.
     */
    String id,app_id,name,pkg_name,total_click,total_impression,total_download,is_active,created,
            modified,icon,click_rate,impression_rate,download_rate,today_date,
            remain_click,remain_imp,remain_download,task_amount,is_full,is_banner_click;

    /**
     * Reads whatever row the cursor is on, so the caller positions it first. For a missing column
     * getColumnIndex gives -1 and getString fails. The exception is swallowed, so fields from that
     * column onward stay null while earlier ones keep their values.
     */
    public Fic_MyTask(Cursor cursor) {
        try {
            id = cursor.getString(cursor.getColumnIndex(Fic_Utility.ID));
            name = cursor.getString(cursor.getColumnIndex(Fic_Utility.TASK_NAME));
            pkg_name = cursor.getString(cursor.getColumnIndex(Fic_Utility.PACKAGE_NAME));
            today_date = cursor.getString(cursor.getColumnIndex(Fic_Utility.TASK_DATE));
            total_click = cursor.getString(cursor.getColumnIndex(Fic_Utility.TOTAL_CLICK));
            total_impression = cursor.getString(cursor.getColumnIndex(Fic_Utility.TOTAL_IMPRESSION));
            total_download = cursor.getString(cursor.getColumnIndex(Fic_Utility.TOTAL_DOWNLOAD));
            // Not read from the cursor: every object built here is marked active.
            is_active = "1";
            task_amount = cursor.getString(cursor.getColumnIndex(Fic_Utility.TASK_AMOUNT));

            // Stored as strings. Fic_Utility.remain parses strings like these to ints.
            remain_click = cursor.getString(cursor.getColumnIndex(Fic_Utility.REMAIN_CLICK));
            remain_imp = cursor.getString(cursor.getColumnIndex(Fic_Utility.REMAIN_IMPRESSION));
            remain_download = cursor.getString(cursor.getColumnIndex(Fic_Utility.REMAIN_DOWNLOAD));
            is_full = cursor.getString(cursor.getColumnIndex(Fic_Utility.IS_FULL));
            is_banner_click = cursor.getString(cursor.getColumnIndex(Fic_Utility.IS_BANNER_CLICK));

        }catch (Exception e){}

    }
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
     * There is no setter. Only the constructor sets this value.
     */
    public String getIs_banner_click() {
        return is_banner_click;
    }



}
