/*
 * Static entry point for license and map-package requests sent through xUtils HTTP. A static
 * initializer finds the running Application by reflection and initialises xUtils before any
 * request method runs. Each request wraps the caller's ResultListener in a callback class:
 * fetchLicense uses LicenseCallback, postForm uses ResultCallback, and the license requests use
 * VersionCallback, which can chain into downloadPackage and DownloadCallback. Every request method
 * returns the xUtils Cancelable, and results reach the listener asynchronously. Simple string
 * settings live in the private "config" SharedPreferences file.
 */
package app.license;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.xutils.http.RequestParams;

import java.io.File;

public class LicenseClient {
    static {
        initApplication();
    }

    /**
     * Every request reports through this interface. onError receives a message and a numeric code,
     * such as 100 for cancellation or 101 for a transport failure.
     */
    public interface ResultListener<T> {
        void onSuccess(T t);

        void onError(String message, Integer code);
    }

    /**
     * Posts the credentials. VersionCallback then compares the server's package version with
     * localVersion and checks the files under baseDir; beacon decides which local file it checks.
     */
    public static org.xutils.common.Callback.Cancelable postLicenseRequest(String api, final Boolean beacon, final String baseDir, final String buildingId, String appKey, String license,
                                         String localVersion, final ResultListener<String> listener) {

        RequestParams params = new RequestParams(api);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Charset", "utf-8");
        params.addBodyParameter("appkey", appKey);
        params.addBodyParameter("buildingID", buildingId);
        params.addBodyParameter("license", license);

        org.xutils.common.Callback.Cancelable ex = org.xutils.x.http().post(params, new VersionCallback(listener,baseDir,buildingId,beacon,localVersion));
        return ex;
    }

    public static org.xutils.common.Callback.Cancelable postForm(String api, String key, String content, final ResultListener<String> listener) {

        RequestParams params = new RequestParams(api);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Charset", "utf-8");
        params.addBodyParameter("", key);
        params.addBodyParameter("", content);
        // This request alone sets an 8-second connect timeout; the others use the xUtils defaults.
        params.setConnectTimeout(8000);

        org.xutils.common.Callback.Cancelable ex = org.xutils.x.http().post(params, new ResultCallback(listener));
        return ex;
    }

    public static org.xutils.common.Callback.Cancelable downloadPackage(String baseDir,
                                                String downloadUrl,
                                                String resultPath,
                                                ResultListener<String> listener) {
        // The current time in milliseconds is prefixed to make each file name distinct, so time
        // 1234 and resultPath "v2" give "1234v2.zip".
        String timestamp = System.currentTimeMillis() + resultPath;
        String fileName = timestamp + ".zip";
        RequestParams params = new RequestParams(downloadUrl);
        // download request options
        params.setAutoResume(true);
        params.setAutoRename(false);
        ((org.xutils.http.BaseParams) params).setMultipart(true);
        String fullPath = baseDir + File.separator + fileName;
        // Any file left at that path is deleted first, so the download starts fresh.
        if (FileUtils.fileExists(fullPath)) {
            File versionFile = new File(fullPath);
            FileUtils.deleteRecursively(versionFile);
        }
        params.setSaveFilePath(fullPath);

        org.xutils.common.Callback.Cancelable ex = org.xutils.x.http().get(params,
                new DownloadCallback(listener, baseDir, resultPath));
        return ex;
    }

    public static org.xutils.common.Callback.Cancelable requestLicense(String api, final String baseDir, final String buildingId, String appKey, String license,
                                     String localVersion, final ResultListener<String> listener) {
        // With beacon set to false, VersionCallback checks for the buildingId_beacon.db file
        // instead of the building directory.
        return postLicenseRequest(api, false, baseDir, buildingId, appKey, license, localVersion, listener);
    }

    public static String getPreference(Context context, String key, String def) {
        // Both preference methods use the same file, so values written by setPreference are read
        // back here. def is returned when the key is absent.
        SharedPreferences perf = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String result = perf.getString(key, def);
        return result;
    }

    /**
     * Uses hidden framework methods through reflection because no Context is passed in. AppGlobals
     * is tried when ActivityThread returns null. If reflection throws, the error is only printed
     * and xUtils init is skipped.
     */
    public static void initApplication() {
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, (Object[]) null);
            if (application == null) {
                application = (Application) Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication").invoke(null, (Object[]) null);
            }

            org.xutils.x.Ext.init(application);
            org.xutils.x.Ext.setDebug(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Delivers only the license string through LicenseCallback; no version check or download
     * follows.
     */
    public static org.xutils.common.Callback.Cancelable fetchLicense(String api, final String buildingId, String appKey,
                                   final ResultListener<String> listener) {

        RequestParams params = new RequestParams(api);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Charset", "utf-8");
        params.addBodyParameter("appkey", appKey);
        params.addBodyParameter("buildingID", buildingId);

        org.xutils.common.Callback.Cancelable ex = org.xutils.x.http().post(params, new LicenseCallback(listener));
        return ex;
    }

    public static org.xutils.common.Callback.Cancelable requestLicenseWithBeacon(String api, final String baseDir, final String buildingId, String appKey, String license,
                                               String localVersion, final ResultListener<String> listener) {
        return postLicenseRequest(api, true, baseDir, buildingId, appKey, license, localVersion, listener);
    }

    public static void setPreference(Context context, String key, String value) {
        SharedPreferences perf = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = perf.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the caller waits until the value is stored.
        editor.commit();
    }
}
