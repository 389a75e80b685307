package app.license;

import android.util.Log;

import java.io.File;

import app.license.LicenseClient.ResultListener;

final class DownloadCallback implements h.c.b.a_2.d_2<File> {
    final ResultListener<String> listener;
    final String unzipDir;
    final String resultPath;

    DownloadCallback(ResultListener<String> listener, String unzipDir, String resultPath) {
        this.listener = listener;
        this.unzipDir = unzipDir;
        this.resultPath = resultPath;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(h.c.b.a_2.c_2 ex) {
        listener.onError(ex.getMessage(), 100);
    }

    @Override
    public void a(File result) {
        //unzip
        if (FileUtils.unzip(result.getPath(), unzipDir)) {
            listener.onSuccess(resultPath);
        } else {
            result.deleteOnExit();
            listener.onError("unZipError",102);
        }
    }

    @Override
    public void a(Throwable ex, boolean b) {
        Log.e("msg", "downloadData:onError:" + ex.getMessage());
        listener.onError(ex.getMessage(), 101);
    }
}
