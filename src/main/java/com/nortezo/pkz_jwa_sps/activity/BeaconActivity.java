package com.nortezo.pkz_jwa_sps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.ownparking.BeaconListAdapter;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.zalvania.locationengine.swig.IPXTriangulationType;
import com.zalvania.map.map3d.BRTMapView;
import com.zalvania.map.map3d.MapSdkInitializer;
import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.model.MarkerInfo;
import com.zalvania.map.map3d.route.RoutePlanner;
import com.zalvania.map.map3d.util.MarkerLoader;

import app.map.data.StorageDirs;
import d.f.a.a.g_2;

/**
 * Indoor navigation: the building's map with the position found from its beacons. A place is
 * searched by keyword in the map's POIs and picked from the list; the route button plans a route
 * from the current position to it and draws it. A failed plan leaves the map as it was.
 * Extras: EXTRA_MAP_ID (the indoor map, at least four characters), EXTRA_APP_KEY (the map SDK key).
 */
public class BeaconActivity extends BaseActivity implements BRTMapView.MapLoadListener {

    public static final String EXTRA_MAP_ID = "map_id";
    public static final String EXTRA_APP_KEY = "app_key";

    BRTMapView mapView;
    EditText editText;
    RecyclerView recyclerView;

    /** Keyword search over the map's POI database. */
    MarkerLoader buildingListener;
    /** The search results. */
    BeaconListAdapter spaceAdapter;
    /** The picked result. */
    MarkerInfo selectedMarker;
    /** The located position, where a route starts. */
    BrtPoint routeStartPoint;
    /** The picked place, where a route ends. */
    BrtPoint routeEndPoint;

    private String mapId;
    private String appKey;
    private g_2 locator;
    private BeaconListener locatorListener;
    private RoutePlanner routePlanner;
    private boolean mapLoaded;
    private boolean resumed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Context context, String mapId) {
        Intent intent = new Intent(context, BeaconActivity.class);
        intent.putExtra(EXTRA_MAP_ID, mapId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reads the extras and starts the map engine before the layout with the map view is inflated.
     */
    @Override
    protected int getLayoutId() {
        setTitle(R.string.indoor_navigation);
        mapId = getIntent().getStringExtra(EXTRA_MAP_ID);
        appKey = getIntent().getStringExtra(EXTRA_APP_KEY);
        if (appKey == null) {
            appKey = "";
        }
        MapSdkInitializer.initialize(this);
        return R.layout.activity_beacon;
    }

    @Override
    protected void initView() {
        spaceAdapter = new BeaconListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(spaceAdapter);
        recyclerView.setVisibility(View.GONE);

        buildingListener = new MarkerLoader(mapId);
        locator = new g_2(this, StorageDirs.dirFor(mapId.substring(0, 4), mapId), mapId,
                IPXTriangulationType.IPXQuadraticWeighting);
        locatorListener = new BeaconListener(this);
        locator.addListener(locatorListener);

        mapView.addMapLoadListener(this);
        mapView.init(mapId, appKey);
    }

    @Override
    protected void initData() {
        editText.addTextChangedListener(new BeaconSearchWatcher(this));
        spaceAdapter.setOnItemClickListener(new BeaconSearchItemListener(this));
    }

    /**
     * Routes can be planned once the map is there; positioning starts then, so fixes find a floor
     * to show.
     */
    @Override
    public void onMapLoaded() {
        mapLoaded = true;
        routePlanner = new RoutePlanner(mapView.getMapConfig(), appKey, mapView.getFloors(), false);
        routePlanner.addListener(new BeaconMapListener(this));
        handler.postDelayed(new MapTiltRunnable(this), 500);
        if (resumed) {
            locator.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (mapLoaded) {
            locator.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        locator.stop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        locator.removeListener(locatorListener);
        super.onDestroy();
    }

    /**
     * The clear button empties the search and drops the picked place and its route; the route
     * button plans from the current position to the picked place.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_beacon_clear:
                editText.setText("");
                recyclerView.setVisibility(View.GONE);
                selectedMarker = null;
                routeEndPoint = null;
                mapView.setRouteEnd(null);
                mapView.setRouteResult(null);
                break;
            case R.id.btn_beacon_route:
                planRoute();
                break;
        }
    }

    void planRoute() {
        if (routePlanner == null) {
            ToastUtils.showShort(this, "室内地图尚未加载");
        } else if (routeStartPoint == null) {
            ToastUtils.showShort(this, "正在定位，请稍候");
        } else if (routeEndPoint == null) {
            ToastUtils.showShort(this, "请先选择目的地");
        } else {
            routePlanner.planRoute(routeStartPoint, routeEndPoint);
        }
    }

    /**
     * A marker label: the text in white on a rounded blue box.
     */
    public Bitmap createTextBitmap(String text, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float padding = 4 * density;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.WHITE);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(textPaint.measureText(text) + 2 * padding));
        int height = Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top + 2 * padding));

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(0xCC1E88E5);
        canvas.drawRoundRect(new RectF(0, 0, width, height), padding, padding, boxPaint);
        canvas.drawText(text, padding, padding - metrics.top, textPaint);
        return bitmap;
    }
}
