package app.license;

import static app.map.data.IndoorFixture.MAP_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.api.MapApi;
import app.map.data.FloorInfo;
import app.map.data.IndoorFixture;
import app.map.data.StorageDirs;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.zalvania.map.map3d.loader.MapTileLoader;
import com.zalvania.map.map3d.loader.TileResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.MapServer;

@RunWith(RobolectricTestRunner.class)
public class LicenseClientTest {

    private MapServer server;
    /** What each listener got: "ok: <result>" or "error <code>: <message>", by listener name. */
    private final Map<String, String> results = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = IndoorFixture.startMapServer();
    }

    @After
    public void tearDown() {
        IndoorFixture.stopMapServer(server);
    }

    /**
     * Both outcomes are stored under the same name. A null code shows up as "error null: …".
     */
    private LicenseClient.ResultListener<String> listener(final String name) {
        return new LicenseClient.ResultListener<String>() {
            @Override
            public void onSuccess(String s) {
                results.put(name, "ok: " + s);
            }

            @Override
            public void onError(String message, Integer code) {
                results.put(name, "error " + code + ": " + message);
            }
        };
    }

    private String await(String name) {
        // The listener name is the assertion message, so a timeout shows which call never
        // answered.
        assertTrue(name, TestSupport.idleUntil(() -> results.containsKey(name), 10000));
        return results.get(name);
    }

    /**
     * Arguments come in pairs: an entry name, then its text written as UTF-8. For example,
     * zip("a.txt", "hi") gives one entry, a.txt, containing "hi".
     */
    private static byte[] zip(String... namesAndTexts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void licenceRequestsAreRefused() {
        // the online map loader asks the map service first
        new MapTileLoader(RuntimeEnvironment.getApplication(), MAP_ID, "app-key", new MapTileLoader.Callback() {
            @Override
            public void onLoaded(MapTileLoader loader, TileResult result) {
                results.put("tiles", "ok");
            }

            @Override
            public void onError(MapTileLoader loader, int stage, int code, Exception e) {
                results.put("tiles", "error " + stage + "/" + code + ": " + e.getMessage());
            }
        }).start();
        // Stage -1 and code -5 are what the loader passes for a licence refusal by the map
        // service.
        assertEquals("error -1/-5: licence refused: no licence for building " + MAP_ID, await("tiles"));

        // the SDK's licence client
        LicenseClient.fetchLicense(MapApi.licenseUrl(), MAP_ID, "app-key", listener("fetch"));
        // await is called twice for the message and the check. The second call returns the same
        // value, because results keeps each entry.
        assertTrue(await("fetch"), await("fetch").startsWith("error 105: "));
        LicenseClient.requestLicense(MapApi.licenseUrl(), StorageDirs.getRootPath(), MAP_ID, "app-key", "", "V1", listener("version"));
        assertTrue(await("version"), await("version").startsWith("error 0: "));
        // Three requests reached the server: one from the tile loader, one from fetchLicense and
        // one from requestLicense.
        assertEquals(3, server.licenceRequests());
    }

    @Test
    public void mapPackageIsDownloadedAndUnzippedIntoTheBuildingFolder() throws Exception {
        String mapFile = new String(Files.readAllBytes(IndoorFixture.writeMapFile().toPath()), StandardCharsets.UTF_8);
        File root = new File(StorageDirs.getRootPath());
        // The storage root is emptied first, so the floors read below can only come from the
        // unpacked package.
        FileUtils.deleteRecursively(root);
        root.mkdirs();
        // The entry path starts with the first four characters of MAP_ID, then the map folder and
        // the map file, relative to the root that the package is unpacked into.
        server.addPackage(MAP_ID + "-V2", zip("ABCD/" + MAP_ID + "/" + MAP_ID + ".tymap", mapFile));

        LicenseClient.downloadPackage(root.getPath(), server.packageUrl(MAP_ID + "-V2"), "V2", listener("download"));
        // On success the listener receives the version that was passed in, here "V2".
        assertEquals("ok: V2", await("download"));

        // the unpacked map is where the SDK reads it
        List<FloorInfo> floors = FloorInfo.loadFloors(IndoorFixture.record("V2"));
        // Two floors, matching the two FLOOR lines of the fixture's map file.
        assertEquals(2, floors.size());
        assertEquals(MAP_ID, floors.get(0).getMapId());
    }

    @Test
    public void failedDownloadsAreReported() {
        String root = StorageDirs.getRootPath();
        new File(root).mkdirs();
        LicenseClient.downloadPackage(root, server.packageUrl("missing"), "V2", listener("missing"));
        // A package the server does not have is reported with code 101.
        assertTrue(await("missing"), await("missing").startsWith("error 101: "));

        server.addPackage("broken", "not a zip".getBytes(StandardCharsets.UTF_8));
        LicenseClient.downloadPackage(root, server.packageUrl("broken"), "V2", listener("broken"));
        // Bytes that are not a zip archive fail with code 102 and the message "unZipError".
        assertEquals("error 102: unZipError", await("broken"));
    }
}
