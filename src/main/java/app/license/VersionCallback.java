/*
 * Handles the reply to a license request. On code 1 it compares the server's package version with
 * localVersion and checks whether the local files exist, then either reports the current version
 * or starts downloadPackage for the new one. Other codes, and replies that cannot be parsed or
 * used, reach the listener as errors.
 */
package app.license;

import java.io.File;

import org.json.JSONObject;

import app.license.LicenseClient.ResultListener;

final class VersionCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final String baseDir;
    final String buildingId;
    final Boolean beacon;
    final String localVersion;
    final ResultListener<String> listener;

    VersionCallback(ResultListener<String> listener, String baseDir, String buildingId, Boolean beacon, String localVersion) {
        this.listener = listener;
        this.baseDir = baseDir;
        this.buildingId = buildingId;
        this.beacon = beacon;
        this.localVersion = localVersion;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException ex) {
        listener.onError(ex.getMessage(), 100);

    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optInt gives 0 when "code" is missing, so such replies become errors with code 0.
            Integer code = json.optInt("code");
            if (code == 1) {
                // The local layout is baseDir/first four characters of buildingId/buildingId, so
                // "B0012345" maps to baseDir/B001/B0012345. An id shorter than four characters
                // makes substring throw, which ends as error 102.
                Boolean mapExists = FileUtils.fileExists(baseDir
                        + File.separator + buildingId.substring(0, 4)
                        + File.separator + buildingId);
                // When beacon is false, presence is judged by the buildingId_beacon.db file inside
                // that directory instead.
                if (!beacon) {
                    mapExists = FileUtils.fileExists(baseDir
                            + File.separator
                            + buildingId.substring(0, 4)
                            + File.separator
                            + buildingId
                            + File.separator
                            + buildingId
                            + "_beacon.db");
                }
                JSONObject map = json.optJSONObject("");
                String newVersion = map.getString("version");
                // A download starts unless the files exist and the versions match, ignoring case.
                // Local "1.2" against server "1.3" downloads; matching versions with the files
                // present report success at once.
                if (!(mapExists && newVersion.equalsIgnoreCase(localVersion))) {
                    String url = map.optString("path");
                    // The same listener is passed on, so after the download it receives newVersion
                    // as DownloadCallback's resultPath.
                    LicenseClient.downloadPackage(baseDir, url, newVersion, listener);
                } else {
                    listener.onSuccess(newVersion);
                }

            } else {
                // The server's own code is forwarded as the error code, together with the full
                // JSON text.
                listener.onError(json.toString(), code);
            }
        } catch (Exception e) {
            // Covers invalid JSON, a null map object, a missing "version", a short buildingId, and
            // exceptions thrown by the listener.
            listener.onError(e.getMessage(), 102);
        }
    }

    @Override
    public void onError(Throwable ex, boolean b) {
        listener.onError(ex.getMessage(), 101);
    }
}
