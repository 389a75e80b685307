/*
 * Tests the statistics path. Keyword searches, route plans and map loads write records to the
 * database opened with a null path, Statistics.flushStatistics posts them through xUtils, and
 * StatisticManager's private buildPayload groups them per business id. setUp swaps xUtils'
 * HttpManager for RecordingHttp and empties that database, and tearDown restores the saved
 * manager. Because posts are only recorded, the test itself answers each one through the callback
 * it kept, success or failure.
 */
package app.stat;

import static app.map.data.IndoorFixture.MAP_ID;
import static app.map.data.IndoorFixture.point;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.core.MapRecord;
import app.map.data.IndoorFixture;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.zalvania.map.map3d.BRTMapView;
import com.zalvania.map.map3d.route.RoutePlanner;
import com.zalvania.map.map3d.util.MarkerLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /** Takes xUtils' posts instead of sending them: the upload's address stays as the code has it. */
    private static final class RecordingHttp implements HttpManager {
        /**
         * The two lists run in parallel: callbacks.get(i) belongs to posts.get(i).
         */
        final List<RequestParams> posts = new ArrayList<>();
        final List<Callback.CommonCallback<String>> callbacks = new ArrayList<>();

        @SuppressWarnings("unchecked")
        @Override
        public <T> Callback.Cancelable post(RequestParams params, Callback.CommonCallback<T> callback) {
            posts.add(params);
            // The cast assumes the flush asks for String replies, which the test then feeds to
            // onSuccess.
            callbacks.add((Callback.CommonCallback<String>) callback);
            // No Cancelable is returned, so the caller gets null for the request.
            return null;
        }

        @Override
        public <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback) {
            // Any request other than an asynchronous post fails the test at once.
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> Callback.Cancelable request(HttpMethod method, RequestParams params, Callback.CommonCallback<T> callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T getSync(RequestParams params, Class<T> type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T postSync(RequestParams params, Class<T> type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T requestSync(HttpMethod method, RequestParams params, Class<T> type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T requestSync(HttpMethod method, RequestParams params, Callback.TypedCallback<T> callback) {
            throw new UnsupportedOperationException();
        }
    }

    private final RecordingHttp http = new RecordingHttp();
    private HttpManager original;

    @Before
    public void setUp() {
        // The current manager is saved before it is replaced, so tearDown can put it back for
        // later tests.
        original = x.http();
        x.Ext.setHttpManager(http);
        // The null path opens the same database the app code logs to, emptied so each test counts
        // only its own records.
        new StatisticDb(null).clearAll();
    }

    @After
    public void tearDown() {
        x.Ext.setHttpManager(original);
    }

    private static List<String> logged() {
        List<String> out = new ArrayList<>();
        // Each record becomes "type businessId data", for example "OTKeySearch <MAP_ID> Lift".
        for (StatisticRecord record : new StatisticDb(null).queryToday()) {
            out.add(record.getType() + " " + record.getBusinessId() + " " + record.getData());
        }
        return out;
    }

    @Test
    public void searchesRoutesAndMapLoadsAreLoggedAndFlushedToTheUpload() throws Exception {
        // The marker loader and the route planner below read these fixture files.
        IndoorFixture.writePois();
        IndoorFixture.writeMapFile();
        new MarkerLoader(MAP_ID).loadMarkers("Lift");
        // Plans on floor 1 from (10, 10) to (20, 80), which must produce an OTMapRoute record
        // named for the destination.
        new RoutePlanner(IndoorFixture.record("V2"), "app-key", IndoorFixture.floors(), false)
                .planRoute(point(1, 10, 10), point(1, 20, 80));   // to the toilet
        // the map view takes a loaded map (as its local and online loaders hand it over)
        Method loadMapData = BRTMapView.class.getDeclaredMethod("loadMapData", MapRecord.class, List.class, Source.class);
        // loadMapData is called by reflection, since getDeclaredMethod plus setAccessible are
        // needed to reach it. It is given no Source.
        loadMapData.setAccessible(true);
        loadMapData.invoke(new BRTMapView(RuntimeEnvironment.getApplication()), IndoorFixture.record("V2"), IndoorFixture.floors(), null);

        List<String> logged = logged();
        // The whole list is the failure message, so a missing entry shows what was logged instead.
        assertTrue(logged.toString(), logged.contains("OTKeySearch " + MAP_ID + " Lift"));
        assertTrue(logged.toString(), logged.contains("OTMapRoute " + MAP_ID + " Toilet"));
        // A map load logs empty data, so the expected line ends with a space.
        assertTrue(logged.toString(), logged.contains("OTMapLoad " + MAP_ID + " "));

        // The time is taken just before flushing, which brackets the payload's stamp between
        // before and the time after the call.
        long before = System.currentTimeMillis();
        Statistics.flushStatistics();
        assertEquals(1, http.posts.size());
        RequestParams upload = http.posts.get(0);
        // The upload must use an 8000 ms connect timeout.
        assertEquals(8000, upload.getConnectTimeout());
        List<KeyValue> form = upload.getBodyParams();
        long stamp = Long.parseLong(form.get(form.size() - 1).getValueStrOrNull());   // the payload's time stamp
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());

        // a failed upload keeps the records for the next flush; an accepted one clears them
        http.callbacks.get(0).onError(new Exception("offline"), false);
        assertEquals(logged, logged());
        Statistics.flushStatistics();
        // The second flush made the second post, whose callback is at index 1.
        http.callbacks.get(1).onSuccess("ok");
        assertTrue(logged().isEmpty());
        Statistics.flushStatistics();
        // Only two posts are made in all: the third flush, with nothing logged, sends nothing.
        assertEquals(2, http.posts.size());
    }

    /**
     * Every record here shares page id "session-1".
     */
    private static StatisticRecord record(String business, StatisticRecord.OpType type, String data, long time) {
        StatisticRecord record = new StatisticRecord();
        record.setBusinessId(business);
        record.setPageId("session-1");
        record.setType(type);
        record.setData(data);
        record.setOptTime(time);
        return record;
    }

    @Test
    public void payloadCountsKeywordsAndDestinationsPerPage() throws Exception {
        // Starting five seconds back keeps every record today and before now.
        long t = System.currentTimeMillis() - 5000;
        StatisticDb db = new StatisticDb(null);
        db.insert(record(MAP_ID, StatisticRecord.OpType.OTMapLoad, "", t));
        db.insert(record(MAP_ID, StatisticRecord.OpType.OTKeySearch, "Lift", t + 100));
        db.insert(record(MAP_ID, StatisticRecord.OpType.OTKeySearch, "Lift A", t + 200));
        db.insert(record(MAP_ID, StatisticRecord.OpType.OTKeySearch, "Exit", t + 300));
        db.insert(record(MAP_ID, StatisticRecord.OpType.OTKeySearch, "Exit", t + 400));
        db.insert(record(MAP_ID, StatisticRecord.OpType.OTMapRoute, "Toilet", t + 1500));
        // A second business id with a map load only, so the payload needs two page entries.
        db.insert(record("EFGH0001", StatisticRecord.OpType.OTMapLoad, "", t + 1600));

        Method build = StatisticManager.class.getDeclaredMethod("buildPayload", List.class);
        build.setAccessible(true);
        // Builds the payload from today's records directly, with nothing posted.
        JSONObject payload = (JSONObject) build.invoke(StatisticManager.getInstance(), db.queryToday());

        // Array "b" holds one object per business id ("bi"). Their order is not relied on.
        JSONArray pages = payload.getJSONArray("b");
        assertEquals(2, pages.length());
        JSONObject page = pages.getJSONObject(0).getString("bi").equals(MAP_ID) ? pages.getJSONObject(0) : pages.getJSONObject(1);
        assertEquals("session-1", page.getString("pi"));
        // 1.5 matches the 1500 ms between this page's first record at t and its last, the route at
        // t + 1500, counted in seconds.
        assertEquals(1.5, page.getDouble("d"), 1e-9);
        // "Lift" is left out: it is part of the longer keyword "Lift A"
        assertEquals("[{\"k\":\"Lift A\",\"n\":1},{\"k\":\"Exit\",\"n\":2}]", page.getJSONArray("ks").toString());
        // Destinations are counted by name: one route to Toilet.
        assertEquals("[{\"poi\":\"Toilet\",\"n\":1}]", page.getJSONArray("pois").toString());
    }
}
