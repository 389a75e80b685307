package app.license;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import h.c.f.i_2;

import java.io.File;

public class LicenseClient {
    static {
        initApplication();
    }

    public interface ResultListener<T> {
        void onSuccess(T t);

        void onError(String message, Integer code);
    }

    public static h.c.b.a_2.b_2 postLicenseRequest(String api, final Boolean beacon, final String baseDir, final String buildingId, String appKey, String license,
                                         String localVersion, final ResultListener<String> listener) {

        i_2 params = new i_2(api);
        params.a("Content-Type", "application/json");
        params.a("Charset", "utf-8");
        params.b("appkey", appKey);
        params.b("buildingID", buildingId);
        params.b("license", license);

        h.c.b.a_2.b_2 ex = h.c.c_2.b().a(params, new VersionCallback(listener,baseDir,buildingId,beacon,localVersion));
        return ex;
    }

    public static h.c.b.a_2.b_2 postForm(String api, String key, String content, final ResultListener<String> listener) {

        i_2 params = new i_2(api);
        params.a("Content-Type", "application/x-www-form-urlencoded");
        params.a("Charset", "utf-8");
        params.b("", key);
        params.b("", content);
        params.a(8000);

        h.c.b.a_2.b_2 ex = h.c.c_2.b().a(params, new ResultCallback(listener));
        return ex;
    }

    public static h.c.b.a_2.b_2 downloadPackage(String baseDir,
                                                String downloadUrl,
                                                String resultPath,
                                                ResultListener<String> listener) {
        String timestamp = System.currentTimeMillis() + resultPath;
        String fileName = timestamp + ".zip";
        i_2 params = new i_2(downloadUrl);
        // download request options
        params.c(true);
        params.b(false);
        ((h.c.f.a_2) params).a(true);
        String fullPath = baseDir + File.separator + fileName;
        if (FileUtils.fileExists(fullPath)) {
            File versionFile = new File(fullPath);
            FileUtils.deleteRecursively(versionFile);
        }
        params.b(fullPath);

        h.c.b.a_2.b_2 ex = h.c.c_2.b().b(params,
                new DownloadCallback(listener, baseDir, resultPath));
        return ex;
    }

    public static h.c.b.a_2.b_2 requestLicense(String api, final String baseDir, final String buildingId, String appKey, String license,
                                     String localVersion, final ResultListener<String> listener) {
        return postLicenseRequest(api, false, baseDir, buildingId, appKey, license, localVersion, listener);
    }

    public static String getPreference(Context context, String key, String def) {
        SharedPreferences perf = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String result = perf.getString(key, def);
        return result;
    }

    public static void initApplication() {
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, (Object[]) null);
            if (application == null) {
                application = (Application) Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication").invoke(null, (Object[]) null);
            }

            h.c.c_2.a_2.b(application);
            h.c.c_2.a_2.a(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static h.c.b.a_2.b_2 fetchLicense(String api, final String buildingId, String appKey,
                                   final ResultListener<String> listener) {

        i_2 params = new i_2(api);
        params.a("Content-Type", "application/json");
        params.a("Charset", "utf-8");
        params.b("appkey", appKey);
        params.b("buildingID", buildingId);

        h.c.b.a_2.b_2 ex = h.c.c_2.b().a(params, new LicenseCallback(listener));
        return ex;
    }

    public static h.c.b.a_2.b_2 requestLicenseWithBeacon(String api, final String baseDir, final String buildingId, String appKey, String license,
                                               String localVersion, final ResultListener<String> listener) {
        return postLicenseRequest(api, true, baseDir, buildingId, appKey, license, localVersion, listener);
    }

    public static void setPreference(Context context, String key, String value) {
        SharedPreferences perf = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = perf.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
