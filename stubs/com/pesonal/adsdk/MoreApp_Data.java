/*
 * Stand-in for the ad SDK's "more apps" entry (com.pesonal.adsdk), filled by AppManage from
 * more_apps.txt.
 */
package com.pesonal.adsdk;

public class MoreApp_Data {
    private final String app_id;
    private final String app_name;
    private final String app_packageName;
    private final String app_logo;
    private final String app_status;

    public MoreApp_Data(String app_id, String app_name, String app_packageName, String app_logo, String app_status) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_packageName = app_packageName;
        this.app_logo = app_logo;
        this.app_status = app_status;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_packageName() {
        return app_packageName;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_status() {
        return app_status;
    }
}
