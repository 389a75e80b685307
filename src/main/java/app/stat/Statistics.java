/*
 * Static entry point for logging: each log call builds a record with the current time and the
 * manager's session id as page id, and inserts it into the default database at once.
 * flushStatistics uploads today's records and then starts a new session. The enabled flag silences
 * both logging and flushing.
 */
package app.stat;

import java.util.Date;

/**Statistics 类用于上传App的统计信息
 */
public class Statistics {

    /**
     * Only the log and flush calls check this; the version setters and resetTimestamp work
     * regardless.
     */
    public static Boolean enabled = true;

    public static void setLibVersion(String version) {
        StatisticManager.getInstance().setLibVersion(version);
    }

    /**调用一次 做一次记录
     *
     */
    public static void logKeySearch(String tag, String keyword) {
        if (!enabled)
            return;

        // Each call opens, writes and closes the database file on the calling thread.
        StatisticDb db = new StatisticDb(null);
        StatisticRecord record = new StatisticRecord();
        record.setBusinessId(tag);
        record.setType(StatisticRecord.OpType.OTKeySearch);
        // Milliseconds since the epoch, held as a double to match the REAL column oti.
        double time = new Date().getTime();
        record.setOptTime(time);
        String pageId = StatisticManager.getInstance().getSessionId();
        record.setPageId(pageId);
        record.setData(keyword);
        db.insert(record);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void resetTimestamp() {
        StatisticManager.getInstance().refreshSessionId();
    }

    public static void setAppVersion(String version) {
        StatisticManager.getInstance().setAppVersion(version);
    }

    /**调用一次 做一次记录
     *
     */
    public static void logMapRoute(String tag, String  POIID) {
        if (!enabled)
            return;

        StatisticDb db = new StatisticDb(null);
        StatisticRecord record = new StatisticRecord();
        record.setBusinessId(tag);
        record.setType(StatisticRecord.OpType.OTMapRoute);
        double time = new Date().getTime();
        record.setOptTime(time);
        String pageId = StatisticManager.getInstance().getSessionId();
        record.setPageId(pageId);
        record.setData(POIID);
        db.insert(record);
    }

    /**执行上传,上传完成后清除上传的日志，不对服务端做保证
     *
     */
    public static void flushStatistics() {
        if(!enabled)
            return ;
        StatisticManager.getInstance().upload();
        // Records logged from here on carry the new page id, so they form a separate page in the
        // next payload.
        StatisticManager.getInstance().refreshSessionId();//为下一段日志生成新的pageId
    }

    /**调用一次 做一次记录
     *
     */
    public static void logMapLoad(String tag) {
        if (!enabled)
            return;

        StatisticDb db = new StatisticDb(null);
        StatisticRecord record = new StatisticRecord();
        record.setBusinessId(tag);
        record.setType(StatisticRecord.OpType.OTMapLoad);
        double time = new Date().getTime();
        record.setOptTime(time);
        String pageId = StatisticManager.getInstance().getSessionId();
        record.setPageId(pageId);
        // The data column is NOT NULL, so map loads store an empty string.
        record.setData("");
        db.insert(record);
    }
}
