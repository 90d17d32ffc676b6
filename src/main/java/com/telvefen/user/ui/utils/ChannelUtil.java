/*
 * Finds the app's distribution channel by scanning the installed APK for a META-INF entry named
 * "newschannel_<channel>". A found result is cached in a static field and saved with the version
 * code in default shared preferences. readMetaDataIntStr falls back to a manifest meta-data value
 * when no entry exists. getChannelBySharedPreferences returns the saved value only when it was
 * stored under the current version code.
 */
package com.telvefen.user.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Describe: 渠道工具类
 */

public class ChannelUtil {
    /**
     * Only a non-empty result is cached, so a missing channel is searched for in the APK again on
     * every call.
     */
    private static String mChannel;
    private static final String CHANNEL_KEY = "newschannel";
    private static final String CHANNEL_VERSION_KEY = "newschannel_version";

    public static String getChannel(Context context) {
        return getChannel(context, "");
    }

    public static String getChannel(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(mChannel)) {
            return mChannel;
        }
        mChannel = getChannelFromApk(context, CHANNEL_KEY);
        if (!TextUtils.isEmpty(mChannel)) {
            saveChannelBySharedPreferences(context, mChannel);
            return mChannel;
        }

        // The default is returned but not cached, so the next call scans the APK again.
        return defaultChannel;
    }

    // 渠道文件名格式：META-INF/<key>_<渠道名>
    private static String getChannelFromApk(Context context, String channelKey) {
        // 从apk包中获取
        String ret = "";
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String key = "META-INF/" + channelKey;
        ZipFile zipfile = null;
        String channelName = "";
        try {
            // An IOException while opening or reading the APK is logged and leaves channelName
            // empty.
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first entry whose name starts with the key is used.
                if (entryName.startsWith(key)) {
                    channelName = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // "META-INF/newschannel_store1" splits into "META-INF/newschannel" and "store1"; dropping
        // the first part and its underscore gives "store1", while "META-INF/newschannel_a_b" keeps
        // "a_b". An empty or underscore-free name splits into one element and gives "".
        String[] split = channelName.split("_");
        if (split != null && split.length >= 2) {
            ret = channelName.substring(split[0].length() + 1);
        }
        return ret;
    }

    //数据存储
    private static void saveChannelBySharedPreferences(Context context, String channel) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString(CHANNEL_KEY, channel);
        // The version code is stored with the channel so a value saved by an earlier build can be
        // rejected after an update.
        edit.putInt(CHANNEL_VERSION_KEY, getVersionCode(context));
        // commit writes synchronously and blocks until the value is saved.
        edit.commit();
    }

    private static String getChannelBySharedPreferences(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int curVersion = getVersionCode(context);
        // Returns "" when the version code cannot be read, when nothing was saved, or when it was
        // saved under another version; for example, saved at 5 and now running 6 gives "".
        if (curVersion == -1) {
            return "";
        }
        int oldVersion = sp.getInt(CHANNEL_VERSION_KEY, -1);
        if (oldVersion == -1) {
            return "";
        }
        if (curVersion != oldVersion) {
            return "";
        }
        return sp.getString(CHANNEL_KEY, "");
    }

    public static int getVersionCode(Context context) {
        // -1 marks a failed package lookup, and getChannelBySharedPreferences checks for it.
        int versionCode = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String readMetaDataIntStr(Context context, String configKey) {
        String channelId = ChannelUtil.getChannel(context);
        if (TextUtils.isEmpty(channelId)) {
            try {
                //读取AndroidManifest中的meta-data
                String packageName = context.getPackageName();
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // Reached only when the APK has no channel entry; a missing metaData bundle or key
                // throws, the catch logs it, and the empty channel string is returned.
                channelId = appInfo.metaData.get(configKey).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return channelId;
    }
}
