/*
 * Turns the day's stored statistic records into a compact JSON payload and uploads it, and holds
 * the process-wide session id that logging uses as each record's page id. upload reads today's
 * rows from the database and buildPayload groups them by business id and page id. The JSON text is
 * then AES-encrypted and posted with its timestamp, and the callback clears the stored records
 * once the post succeeds. The app and library versions set here go into every payload.
 */
package app.stat;

import app.license.CipherUtils;
import app.license.DeviceIdUtils;
import app.license.LicenseClient;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticManager {
    /**
     * Holder-class singleton: the instance is built when InstanceHolder is first loaded, which
     * happens on the first call.
     */
    public static synchronized StatisticManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    String appVersion = "0.0.0";
    String libVersion = "0.0.0";

    /**
     * Millisecond timestamp as a string, created lazily by getSessionId and replaced by
     * refreshSessionId.
     */
    private String sessionId;


    /**
     * Builds the payload in two passes. The first fills nested maps keyed by business id and page
     * id, tracking each page's earliest and latest time and counting keywords and POIs. The second
     * flattens them into the array b, turning the time span into a duration and the maps into
     * arrays. Returns null if any JSON call throws.
     */
    private JSONObject buildPayload(List<StatisticRecord> recordList) {
        JSONObject payload = new JSONObject();
        String deviceId = DeviceIdUtils.getDeviceId();
        try {
            payload.put("di", deviceId);
            payload.put("dt", "1");
            payload.put("vm", appVersion);
            payload.put("vl", libVersion);
            payload.put("t", new Date().getTime()+"");

            JSONObject businessMap = new JSONObject();
            for (StatisticRecord record : recordList) {
                // Pages are keyed by page id inside their business, so records of one session
                // under one tag merge into one page object.
                JSONObject pageMap = businessMap.optJSONObject(record.getBusinessId());
                if (pageMap == null) {
                    pageMap = new JSONObject();
                    businessMap.put(record.getBusinessId(), pageMap);
                }
                JSONObject page = pageMap.optJSONObject(record.getPageId());
                if (page == null) {
                    page = new JSONObject();
                    page.put("bi", record.getBusinessId());
                    page.put("pi", record.getPageId());

                    JSONObject ks = new JSONObject();
                    page.put("ks", ks);
                    JSONObject pois = new JSONObject();
                    page.put("pois", pois);
                    page.put("timeMax", record.getOptTime());
                    page.put("timeMin", record.getOptTime());
                    page.put("t", record.getOptTime());

                    page.put("d", 0); // 停留时间，在结尾处处理

                    pageMap.put(record.getPageId(), page);
                }

                double time = record.getOptTime();
                double timeMax = page.optDouble("timeMax");
                double timeMin = page.optDouble("timeMin");
                // The first record set both bounds to its own time, so else-if suffices: a later
                // time can only raise the maximum, an earlier one only lower the minimum.
                if (time > timeMax) {
                    page.put("timeMax", time);
                }
                else if (time < timeMin) {
                    page.put("timeMin", time);
                }

                if (record.getType() == StatisticRecord.OpType.OTKeySearch) {
                    JSONObject ks = page.optJSONObject("ks");
                    JSONObject k = ks.optJSONObject(record.getData());
                    // Keyword counts per page: the first sighting stores n = 1 and each repeat
                    // increments it, so three searches for the same word end with n = 3.
                    if (k == null) {
                        k = new JSONObject();
                        k.put("k", record.getData());
                        k.put("n", 1);
                    }
                    else {
                        int n = k.optInt("n");
                        k.put("n", ++n);
                    }
                    ks.put(record.getData(), k);
                }
                else if (record.getType() == StatisticRecord.OpType.OTMapRoute) {
                    JSONObject pois = page.optJSONObject("pois");
                    JSONObject poi = pois.optJSONObject(record.getData());
                    if (poi == null) {
                        poi = new JSONObject();
                        poi.put("poi", record.getData());
                        poi.put("n", 1);
                    }
                    else {
                        int n = poi.optInt("n");
                        poi.put("n", ++n);
                    }
                    pois.put(record.getData(), poi);
                }
            }

            JSONArray b = new JSONArray();
            Iterator<String> businessIt = businessMap.keys();
            while (businessIt.hasNext()) {
                String bi = businessIt.next();
                JSONObject businessObj = businessMap.optJSONObject(bi);

                Iterator<String> pageIt = businessObj.keys();
                while (pageIt.hasNext()) {
                    String pi = pageIt.next();
                    JSONObject page = businessObj.optJSONObject(pi);
                    double timeMax = page.optDouble("timeMax");
                    double timeMin = page.optDouble("timeMin");
                    double d = timeMax - timeMin;
                    // Duration in seconds from millisecond bounds: timeMin 1,000 and timeMax 4,500
                    // give d = 3.5, and a page with one record gets 0.
                    page.put("d", d/1000);

                    // The bounds are only working values and are dropped before sending.
                    page.remove("timeMax");
                    page.remove("timeMin");

                    // keep only keywords that are not contained in another keyword
                    JSONObject ksMap = page.optJSONObject("ks");
                    Iterator<String> keyIt = ksMap.keys();
                    JSONArray ks = new JSONArray();
                    while (keyIt.hasNext()) {
                        String key = keyIt.next();
                        Boolean isTopKey = true;
                        Iterator<String> searchIt = ksMap.keys();
                        while (searchIt.hasNext()) {
                            String searchWord = searchIt.next();
                            // Drops a keyword when another keyword contains it: if both caf and
                            // cafe were searched, only cafe and its count are sent.
                            if (searchWord != key && searchWord.contains(key)) {
                                isTopKey = false;
                                break;
                            }
                        }
                        if (isTopKey) {
                            JSONObject word = ksMap.optJSONObject(key);
                            ks.put(word);
                        }
                    }
                    page.put("ks", ks);

                    JSONObject poisMap = page.optJSONObject("pois");
                    Iterator<String> poiIt = poisMap.keys();
                    JSONArray pois = new JSONArray();
                    while (poiIt.hasNext()) {
                        String poi = poiIt.next();
                        JSONObject poiObj = poisMap.optJSONObject(poi);
                        pois.put(poiObj);
                    }
                    page.put("pois", pois);

                    b.put(page);
                }
            }
            payload.put("b", b);
        }
        catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return payload;
    }

    private static class InstanceHolder {
        private static final StatisticManager INSTANCE = new StatisticManager();

    }

    private List<StatisticRecord> loadRecords() {
        // A fresh database handle on each call; null selects the default directory.
        StatisticDb db = new StatisticDb(null);
        List<StatisticRecord> records = db.queryToday();
        return records;
    }

    /**
     * Deletes every stored record, not only those that were uploaded.
     */
    final Boolean clearRecords() {
        StatisticDb db = new StatisticDb(null);
        return db.clearAll();
    }

    public void setLibVersion(String libVersion) {
        this.libVersion = libVersion;
    }

    public String getSessionId() {
        if (sessionId == null) {
            refreshSessionId();
        }
        return sessionId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void refreshSessionId() {
        sessionId = new Date().getTime() + "";
    }

    public void upload() {
        List<StatisticRecord> records = loadRecords();
        // Nothing is sent when today has no records.
        if(records.size() > 0){

            JSONObject json = buildPayload(records);
            // The whole JSON text is encrypted; the payload's own t value travels alongside it in
            // the form post.
            String base64Content = CipherUtils.encryptAes(json.toString());
            LicenseClient.postForm(CipherUtils.xorDecrypt("2A262023075B5B46125A0B1136303132170E1A471D111D4C233125261D121D1D1A1B074C2F1B", "BRTStatistic"), base64Content, json.optString("t"), new UploadCallback(this));

        }
    }
}
