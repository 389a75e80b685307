/*
 * Receives the upload result: success clears the stored records, while failure only prints the
 * error, so the rows stay for a later flush.
 */
package app.stat;

import app.license.LicenseClient;

class UploadCallback implements LicenseClient.ResultListener<String> {
    final StatisticManager owner;
    UploadCallback(StatisticManager mgr) {
        owner = mgr;
    }

    @Override
    public void onSuccess(String s) {
        owner.clearRecords();
    }

    @Override
    public void onError(String error, Integer code) {
        //出错 不处理
        System.out.println(error);
    }
}
