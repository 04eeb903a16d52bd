/*
 * Holds version information as six text fields plus one int: desc, gray, privacy, status, url,
 * version and update. The plain getters and setters apply no parsing or checks. As the sample
 * above shows, values arrive as text except update, so any comparison between version strings has
 * to be done by the caller.
 */
package com.belsabex.android.data;

import java.io.Serializable;

public class GetVersionData implements Serializable {


    /**
     * desc : string
     * gray : string
     * privacy : string
     * status : string
     * update : 0
     * url : string
     * version : string
     */

    private String desc;
    private String gray;
    private String privacy;
    private String status;
    /**
     * update is the only primitive field, so an instance that never had it set reports 0 rather
     * than null. Every other field stays null until its setter runs.
     */
    private int update;
    private String url;
    private String version;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGray() {
        return gray;
    }

    public void setGray(String gray) {
        this.gray = gray;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
