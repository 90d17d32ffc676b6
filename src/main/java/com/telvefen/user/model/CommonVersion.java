/*
 * Carries app version data as seven independent strings with plain accessors. No method parses,
 * compares or interprets them, so all version logic belongs to callers. Each field is null until
 * set.
 */
package com.telvefen.user.model;

public class CommonVersion {

    /**
     * Kept as text rather than boolean, so callers choose how to read it and must handle null, the
     * unset default.
     */
    private String forceUpdate;
    private String apkurl;
    /**
     * The version fields are strings. Comparing them lexically ranks "1.10" below "1.9", so
     * callers should split them on dots and compare each part numerically.
     */
    private String androidVersion;
    private String iosVersion;
    private String androidCheckVersion;
    private String iosCheckVersion;
    private String versionInfo;

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getAndroidCheckVersion() {
        return androidCheckVersion;
    }

    public void setAndroidCheckVersion(String androidCheckVersion) {
        this.androidCheckVersion = androidCheckVersion;
    }

    public String getIosCheckVersion() {
        return iosCheckVersion;
    }

    public void setIosCheckVersion(String iosCheckVersion) {
        this.iosCheckVersion = iosCheckVersion;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }
}
