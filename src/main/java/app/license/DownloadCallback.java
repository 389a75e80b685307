/*
 * Receives the downloaded package file from xUtils, unzips it into unzipDir, and on success hands
 * resultPath to the listener; otherwise it reports a numeric error code.
 */
package app.license;

import android.util.Log;

import java.io.File;

import app.license.LicenseClient.ResultListener;

final class DownloadCallback implements org.xutils.common.Callback.CommonCallback<File> {
    final ResultListener<String> listener;
    final String unzipDir;
    final String resultPath;

    DownloadCallback(ResultListener<String> listener, String unzipDir, String resultPath) {
        this.listener = listener;
        this.unzipDir = unzipDir;
        this.resultPath = resultPath;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException ex) {
        // Codes used across the callbacks: 100 for cancellation, 101 for transport errors, and 102
        // here for a failed unzip.
        listener.onError(ex.getMessage(), 100);
    }

    @Override
    public void onSuccess(File result) {
        //unzip
        if (FileUtils.unzip(result.getPath(), unzipDir)) {
            listener.onSuccess(resultPath);
        } else {
            // The archive is only scheduled for deletion when the JVM exits; it is not removed
            // now.
            result.deleteOnExit();
            listener.onError("unZipError",102);
        }
    }

    @Override
    public void onError(Throwable ex, boolean b) {
        Log.e("msg", "downloadData:onError:" + ex.getMessage());
        listener.onError(ex.getMessage(), 101);
    }
}
