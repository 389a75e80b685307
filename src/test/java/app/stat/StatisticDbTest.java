/*
 * Checks that a StatisticDb in a fresh temporary directory returns from queryToday only records
 * timed today, in the order they were inserted, and that clearAll leaves none.
 */
package app.stat;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticDbTest {

    private static StatisticRecord record(String page, StatisticRecord.OpType type, double time) {
        StatisticRecord record = new StatisticRecord();
        record.setBusinessId("B1");
        record.setPageId(page);
        record.setType(type);
        record.setOptTime(time);
        record.setData("{}");
        return record;
    }

    @Test
    public void keepsTodaysRecordsUntilCleared() throws Exception {
        // A new temporary directory means no records from earlier runs count toward the sizes
        // asserted.
        File dir = Files.createTempDirectory("stat").toFile();
        // The path is given with a trailing separator, as a directory prefix.
        StatisticDb db = new StatisticDb(dir.getPath() + File.separator);
        long now = System.currentTimeMillis();
        db.insert(record("search", StatisticRecord.OpType.OTKeySearch, now));
        db.insert(record("route", StatisticRecord.OpType.OTMapRoute, now));
        // Two days back (2 × 86,400,000 ms) falls outside today at any hour the test runs.
        db.insert(record("old", StatisticRecord.OpType.OTMapLoad, now - 2 * 86400000L));

        List<StatisticRecord> today = db.queryToday();
        assertEquals(2, today.size());
        // Insertion order holds: the search inserted first comes first, then the route.
        assertEquals(StatisticRecord.OpType.OTKeySearch, today.get(0).getType());
        assertEquals("route", today.get(1).getPageId());

        db.clearAll();
        assertEquals(0, db.queryToday().size());
    }
}
