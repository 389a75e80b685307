/*
 * Builds and maintains the Mapbox style layers for an indoor map. The constructor creates eighteen
 * layers, caches them by id and inserts them into the MapboxMap. Most layers read one vector tile
 * source and split its features by the numeric "layer" property, while route, marker and location
 * layers each read their own source. Highlight state is held in the feature list, the per-feature
 * color map and the default fill color. The setters rebuild the affected filters and color
 * expressions whenever that state or the floor changes.
 */
package com.zalvania.map.map3d.style;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;

import com.zalvania.map.map3d.model.MapFeature;
import com.zalvania.map.map3d.model.MapInfo;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.mapbox.mapboxsdk.style.expressions.Expression;

/**
 * 地图样式管理器
 */
public class MapStyleManager extends MapConfig {

  /**
   * Receives every layer in initLayers; it is not touched again after construction.
   */
  private MapboxMap map;

  /**
   * Layers by id string; each get method creates its layer once and caches it here, and the update
   * methods look layers up by the same literal ids, so an id must change in both places.
   */
  private Map<String, Layer> layers = new HashMap<>();

  /**
   * Current floor; null until setFloorState is called, and updateLayerStyles does nothing while it
   * is null.
   */
  private MapInfo floorState;

  /**
   * Highlight color: the fallback of buildColorExpression and the single color given to every
   * highlighted asset.
   */
  private int defaultFillColor = Color.BLUE;
  private float opacity = 1.0f;
  /**
   * Route colors reach the map only when the matching line getter runs; the setters below trigger
   * that.
   */
  private int routeColor = Color.RED;
  private int passedRouteColor = Color.GREEN;
  private int multipleRouteColor = Color.RED;

  /**
   * Features to highlight; getIndex is compared with the tile's numeric "layer" property, so index
   * 2 selects features drawn by the room layer and index 3 those of the assets layer.
   */
  private List<MapFeature> features = new LinkedList<>();
  /**
   * Per-feature colors; buildColorExpression reads only entries whose key has the requested index.
   */
  private Map<MapFeature, Integer> featureValues = new HashMap<>();
  /**
   * Bitmaps keyed by category id; only the keys are read here, to choose which labels get an icon.
   */
  private Map<String, Bitmap> images = new HashMap<>();

  Handler handler = new Handler();
  Runnable refreshTask = new RedrawRunnable(this);


  /**
   * Layers are built and added during construction, before any floor is known, so they start
   * without floor filters.
   */
  public MapStyleManager(MapboxMap map) {
    this.map = map;
    initLayers();
  }

  /**
   * Builds one condition/result pair per registered image id. A label whose CATEGORY_ID equals a
   * registered id uses that id as its icon name. For ids {"12","34"} the expression is
   * case(CATEGORY_ID=="12", CATEGORY_ID, CATEGORY_ID=="34", CATEGORY_ID, "00000").
   */
  private void updateLabelIcons() {
    SymbolLayer label = (SymbolLayer) layers.get("layer_label");
    if (label == null) return;
    List<Expression> stops = new LinkedList<>();
    for (String id: images.keySet()) {
      stops.add(Expression.eq(Expression.get("CATEGORY_ID"), id));
      stops.add(Expression.get("CATEGORY_ID"));
    }
    // The lone trailing argument is the switch fallback; without it the arguments would be an even
    // count of pairs with no default.
    stops.add(Expression.literal("00000"));
    label.setProperties(
        PropertyFactory.iconImage(
          Expression.switchCase(stops.toArray(new Expression[0]))
        )
    );
  }

  /**
   * Update layers styles for current floor.
   */
  private void updateLayerStyles() {
    // Until a floor is set the layers keep whatever filter they had, which after construction is
    // none.
    if (floorState == null) return;
    for (Layer layer: layers.values()) {
      // Dispatch is by id string; each cast relies on the id having been created by the getter of
      // the matching layer type.
      switch (layer.getId()) {
        case "layer_floor":
          ((FillLayer) layer).setFilter(Expression.all(new Expression[]{Expression.eq(Expression.get("floor"), floorState.getFloor()), Expression.eq(Expression.get("layer"), 1)}));
          break;
        // Rooms are tile layer 2 on this floor; a feature is dropped only when it has
        // extrusion-opacity and that value is 0, so features lacking the property stay visible.
        case "layer_room":
          ((FillLayer) layer).setFilter(Expression.all(Expression.eq(Expression.get("floor"), floorState.getFloor()), Expression.eq(Expression.get("layer"), 2),
            Expression.any(new Expression[]{Expression.not(Expression.has("extrusion-opacity")), Expression.neq(Expression.get("extrusion-opacity"), 0)})));
          break;
        case "layer_shade":
          ((FillLayer) layer).setFilter(Expression.all(new Expression[]{Expression.eq(Expression.get("floor"), floorState.getFloor()), Expression.eq(Expression.get("layer"), 6)}));
          break;
        // Assets and extrusion set their own floor filters inside their update methods, because
        // those methods also rebuild highlight colors.
        case "layer_assets":
          updateAssetsLayer();
          break;
        case "layer_assets_line":
          ((LineLayer) layer).setFilter(Expression.all(new Expression[]{Expression.eq(Expression.get("floor"), floorState.getFloor()),
            Expression.any(new Expression[]{Expression.not(Expression.has("extrusion-opacity")), Expression.neq(Expression.get("extrusion-opacity"), 0)})}));
          break;
        // These layers read their own sources rather than the shared tiles, so only the floor
        // property is matched.
        case "layer_route_arrow":
        case "layer_multiple_route_symbol":
        case "layer_route_symbol":
        case "layer_route_symbol_foreground":
        case "layer_building_logo":
        case "layer_location":
        case "layer_route_marker":
          ((SymbolLayer) layer).setFilter(Expression.eq(Expression.get("floor"), floorState.getFloor()));
          break;
        // Facilities are tile layer 4; their icons are then switched for highlighted features.
        case "layer_facility":
          ((SymbolLayer) layer).setFilter(Expression.all(new Expression[]{Expression.eq(Expression.get("floor"), floorState.getFloor()), Expression.eq(Expression.get("layer"), 4)}));
          updateFacilityLayer();
          break;
        // Labels are tile layer 5; their icon expression is managed separately by
        // updateLabelIcons.
        case "layer_label":
          ((SymbolLayer) layer).setFilter(Expression.all(new Expression[]{Expression.eq(Expression.get("floor"), floorState.getFloor()), Expression.eq(Expression.get("layer"), 5)}));
          break;
        case "layer_multiple_route":
        case "layer_route":
        case "layer_route_foreground":
        case "layer_route_passed_foreground":
          ((LineLayer) layer).setFilter(Expression.eq(Expression.get("floor"), floorState.getFloor()));
          break;
        case "layer_building_extrusion":
          updateBuildingExtrusionLayer();
          break;
      }
    }
  }

  /**
   * Update room styles by property
   */
  private void updateRoomLayer() {
    // With no index-2 features, room colors come straight from the tile properties. Otherwise
    // rooms whose GEO_ID matches a highlighted title take their color from
    // buildColorExpression(2), and every other room keeps fill-color.
    FillLayer layer = (FillLayer) layers.get("layer_room");
    if (layer == null) return;
    List<MapFeature> annotationFeatures = new LinkedList<>();
    for (MapFeature feature: features) {
      if (feature.getIndex() == 2) annotationFeatures.add(feature);
    }
    if (annotationFeatures.isEmpty()) {
      layer.setProperties(PropertyFactory.fillAntialias(true), PropertyFactory.fillOutlineColor(Expression.get("outline-color")), PropertyFactory.fillColor(Expression.get("fill-color")));
    }
    else {
      List<Expression> filter = new ArrayList<>();
      for (MapFeature feature: annotationFeatures) {
        // A feature without a title cannot be matched by GEO_ID, so it is left out of the
        // highlight condition.
        if (!TextUtils.isEmpty(feature.getTitle())) {
          filter.add(Expression.eq(Expression.get("GEO_ID"), feature.getTitle()));
        }
      }
      layer.setProperties(
        PropertyFactory.fillAntialias(true),
        PropertyFactory.fillOutlineColor(Expression.get("outline-color")),
        PropertyFactory.fillColor(
          Expression.switchCase(
            Expression.any(filter.toArray(new Expression[0])),
            buildColorExpression(2),
            Expression.get("fill-color")
          )
        )
      );
    }
  }
  /**
   * Replaces the point settings made in getRouteArrowLayer: arrows are placed along the route
   * lines, spaced 10 apart, and rotated a fixed 90 degrees instead of by the feature's rotate
   * property.
   */
  final void updateRouteArrowLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_route_arrow");
    if (layer == null) return;
    layer.setProperties(
      PropertyFactory.symbolAvoidEdges(true),
      PropertyFactory.symbolPlacement("line"),
      PropertyFactory.symbolSpacing(10f),
      PropertyFactory.iconRotate(90f),
      PropertyFactory.iconIgnorePlacement(true),
      PropertyFactory.iconAllowOverlap(true),
      PropertyFactory.iconImage("d3db4ef0-ab9e-4da7-8a2a-52bbf5400afc")
    );
  }
  /**
   * Like the other get methods, returns the cached layer or creates it on the first call; this one
   * reads the "fill" source layer of the shared tile source.
   */
  private FillLayer getAssetsLayer() {
    FillLayer layer = (FillLayer) layers.get("layer_assets");
    if (layer == null) {
      layer = new FillLayer("layer_assets", "vector_tile_map");
      layer.setSourceLayer("fill");
      layer.setProperties(PropertyFactory.fillAntialias(true), PropertyFactory.fillColor(Expression.get("fill-color")));
      layers.put("layer_assets", layer);
    }
    return layer;
  }

  /**
   * Builds a GEO_ID match mapping the features of the given index to their colors.
   */
  private Expression buildColorExpression(int index) {
    // Only entries whose feature index matches are kept; if two features share a title, HashMap
    // iteration order decides which pair comes first and therefore wins.
    List<Map.Entry<MapFeature, Integer>> values = new ArrayList<>();
    for (Map.Entry<MapFeature, Integer> entry: featureValues.entrySet()) {
      if (entry.getKey().getIndex() == index) {
        values.add(entry);
      }
    }
    List<Expression> stops = new ArrayList<>();
    for (Map.Entry<MapFeature, Integer> entry: values) {
      stops.add(Expression.eq(Expression.get("GEO_ID"), entry.getKey().getTitle()));
      stops.add(Expression.color(entry.getValue().intValue()));
    }
    // The fallback closes the switch. With entries {R1→green} the result is case(GEO_ID=="R1",
    // green, defaultFillColor), so a highlighted room with no entry in featureValues gets the
    // default color.
    stops.add(Expression.color(defaultFillColor));
    return Expression.switchCase(stops.toArray(new Expression[0]));
  }

  private LineLayer getAssetsLineLayer() {
    LineLayer layer = (LineLayer) layers.get("layer_assets_line");
    if (layer == null) {
      layer = new LineLayer("layer_assets_line", "vector_tile_map");
      layer.setSourceLayer("fill");
      layer.setProperties(PropertyFactory.lineColor(Expression.get("outline-color")), PropertyFactory.lineWidth(Expression.get("outline-width")));
      layers.put("layer_assets_line", layer);
    }
    return layer;
  }

  /**
   * Base and height are tile properties divided by 10, so an extrusion-height of 35 renders as 3.5
   * meters.
   */
  private FillExtrusionLayer getBuildingExtrusionLayer() {
    FillExtrusionLayer layer = (FillExtrusionLayer) layers.get("layer_building_extrusion");
    if (layer == null) {
      layer = new FillExtrusionLayer("layer_building_extrusion", "vector_tile_map");
      layer.setSourceLayer("fill");
      layer.setProperties(
        PropertyFactory.fillExtrusionColor(Expression.get("fill-color")),
        PropertyFactory.fillExtrusionBase(Expression.division(Expression.get("extrusion-base"), Expression.literal(Float.valueOf(10f)))),
        PropertyFactory.fillExtrusionHeight(Expression.division(Expression.get("extrusion-height"), Expression.literal(Float.valueOf(10f))))
      );
      layers.put("layer_building_extrusion", layer);
    }
    return layer;
  }

  /**
   * Icons start from image-normal at natural size; updateFacilityLayer later switches highlighted
   * features to image-highlighted.
   */
  private SymbolLayer getFacilityLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_facility");
    if (layer == null) {
      layer = new SymbolLayer("layer_facility", "vector_tile_map");
      layer.setSourceLayer("facility");
      layer.setProperties(PropertyFactory.iconImage(Expression.get("image-normal")), PropertyFactory.iconSize(1f));
      layers.put("layer_facility", layer);
    }
    return layer;
  }

  private FillLayer getFloorLayer() {
    FillLayer layer = (FillLayer) layers.get("layer_floor");
    if (layer == null) {
      layer = new FillLayer("layer_floor", "vector_tile_map");
      layer.setSourceLayer("fill");
      layer.setProperties(PropertyFactory.fillAntialias(true), PropertyFactory.fillColor(Expression.get("fill-color")), PropertyFactory.fillOutlineColor(Expression.get("outline-color")));
      layers.put("layer_floor", layer);
    }
    return layer;
  }

  /**
   * Text comes from NAME and is offset 9 ems right of the anchor, left-justified, with a white
   * halo so it stays readable over fills; the icon image is set later by updateLabelIcons.
   */
  private SymbolLayer getLabelLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_label");
    if (layer == null) {
      layer = new SymbolLayer("layer_label", "vector_tile_map");
      layer.setSourceLayer("label");
      layer.setProperties(
        PropertyFactory.textField(Expression.get("NAME")),
        PropertyFactory.textHaloWidth(1f),
        PropertyFactory.textHaloColor(Color.WHITE),
        PropertyFactory.textSize(14f),
        PropertyFactory.textOffset(new Float[]{9f, 0f}),
        PropertyFactory.textJustify("left"),
        PropertyFactory.textAnchor("left"),
        PropertyFactory.textRotationAlignment("viewport"),
        PropertyFactory.iconSize(0.35f)
      );
      layers.put("layer_label", layer);
    }
    return layer;
  }

  /**
   * The icon turns by each feature's image-rotate value and lies in the map plane, so it rotates
   * and tilts with the map.
   */
  private SymbolLayer getLocationLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_location");
    if (layer == null) {
      layer = new SymbolLayer("layer_location", "e0afb398-944d-411b-aa96-ded35ba7a0f8");
      layer.setProperties(
        PropertyFactory.iconImage(Expression.get("image-normal")),
        PropertyFactory.iconRotate(Expression.get("image-rotate")),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconRotationAlignment("map"),
        PropertyFactory.iconPitchAlignment("map")
      );
      layers.put("layer_location", layer);
    }
    return layer;
  }

  /**
   * Unlike the symbol and fill getters, the line getters reapply their paint properties on every
   * call; this is how the color setters push a new color into an existing layer.
   */
  private LineLayer getMultipleRouteLayer() {
    LineLayer layer = (LineLayer) layers.get("layer_multiple_route");
    if (layer == null) {
      layer = new LineLayer("layer_multiple_route", "2819174f-be3c-406b-9887-e2573e247d65");
      layers.put("layer_multiple_route", layer);
    }
    layer.setProperties(
      PropertyFactory.lineColor(multipleRouteColor),
      PropertyFactory.lineWidth(6f),
      PropertyFactory.lineOpacity(0.25f),
      PropertyFactory.lineJoin("round"),
      PropertyFactory.lineCap("round")
    );
    return layer;
  }

  /**
   * The 0.25 icon opacity matches the 0.25 opacity of the multiple route line.
   */
  private SymbolLayer getMultipleRouteSymbolLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_multiple_route_symbol");
    if (layer == null) {
      layer = new SymbolLayer("layer_multiple_route_symbol", "08c86b7b-2f71-48c0-89bd-01a9d576b523");
      layer.setProperties(
        PropertyFactory.iconImage(Expression.get("image-normal")),
        PropertyFactory.iconOpacity(0.25f),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconPitchAlignment("map")
      );
      layers.put("layer_multiple_route_symbol", layer);
    }
    return layer;
  }

  /**
   * Registers the room layer; its colors are replaced by updateRoomLayer once features are
   * highlighted.
   */
  private FillLayer getRoomLayer() {
    FillLayer layer = (FillLayer) layers.get("layer_room");
    if (layer == null) {
      layer = new FillLayer("layer_room", "vector_tile_map");
      layer.setSourceLayer("fill");
      layer.setProperties(PropertyFactory.fillAntialias(true), PropertyFactory.fillColor(Expression.get("fill-color")), PropertyFactory.fillOutlineColor(Expression.get("outline-color")));
      layers.put("layer_room", layer);
    }
    return layer;
  }

  /**
   * Initial arrow style: each icon is rotated by the feature's rotate property in the map plane
   * and is never hidden by collisions.
   */
  private SymbolLayer getRouteArrowLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_route_arrow");
    if (layer == null) {
      layer = new SymbolLayer("layer_route_arrow", "ebd13828-3787-4505-8933-02bb69cd98c2");
      layer.setProperties(
        PropertyFactory.iconRotationAlignment("map"),
        PropertyFactory.iconRotate(Expression.get("rotate")),
        PropertyFactory.iconIgnorePlacement(true),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconImage("d3db4ef0-ab9e-4da7-8a2a-52bbf5400afc")
      );
      layers.put("layer_route_arrow", layer);
    }
    return layer;
  }

  /**
   * Shares its source and routeColor with the route layer, but is drawn at 0.25 opacity.
   */
  private LineLayer getRouteForegroundLayer() {
    LineLayer layer = (LineLayer) layers.get("layer_route_foreground");
    if (layer == null) {
      layer = new LineLayer("layer_route_foreground", "a71320b0-5a37-4229-8c82-540c661bc2f5");
      layers.put("layer_route_foreground", layer);
    }
    layer.setProperties(
      PropertyFactory.lineColor(routeColor),
      PropertyFactory.lineWidth(6f),
      PropertyFactory.lineJoin("round"),
      PropertyFactory.lineCap("round"),
      PropertyFactory.lineOpacity(0.25f)
    );
    return layer;
  }

  /**
   * Full-opacity route line in routeColor, 6 wide with round joins and caps.
   */
  private LineLayer getRouteLayer() {
    LineLayer layer = (LineLayer) layers.get("layer_route");
    if (layer == null) {
      layer = new LineLayer("layer_route", "a71320b0-5a37-4229-8c82-540c661bc2f5");
      layers.put("layer_route", layer);
    }
    layer.setProperties(
      PropertyFactory.lineColor(routeColor),
      PropertyFactory.lineWidth(6f),
      PropertyFactory.lineJoin("round"),
      PropertyFactory.lineCap("round")
    );
    return layer;
  }

  /**
   * Markers are drawn at 1.25 times the icon size and are never hidden by collisions.
   */
  private SymbolLayer getRouteMarkerLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_route_marker");
    if (layer == null) {
      layer = new SymbolLayer("layer_route_marker", "0dea1b00-26b4-4030-b8a7-dedb9e13cdb7");
      layer.setProperties(
        PropertyFactory.iconImage(Expression.get("image-normal")),
        PropertyFactory.iconSize(1.25f),
        PropertyFactory.iconIgnorePlacement(true),
        PropertyFactory.iconAllowOverlap(true)
      );
      layers.put("layer_route_marker", layer);
    }
    return layer;
  }

  /**
   * Drawn in passedRouteColor; it reapplies that color on every call, like the other line getters.
   */
  private LineLayer getRoutePassedForegroundLayer() {
    LineLayer layer = (LineLayer) layers.get("layer_route_passed_foreground");
    if (layer == null) {
      layer = new LineLayer("layer_route_passed_foreground", "64a59030-1ff3-493f-b7c7-e0440c6477ff");
      layers.put("layer_route_passed_foreground", layer);
    }
    layer.setProperties(
      PropertyFactory.lineColor(passedRouteColor),
      PropertyFactory.lineWidth(6f),
      PropertyFactory.lineJoin("round"),
      PropertyFactory.lineCap("round")
    );
    return layer;
  }

  /**
   * Reads the same source as getRouteSymbolLayer, but with 0.9 icon opacity.
   */
  private SymbolLayer getRouteSymbolForegroundLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_route_symbol_foreground");
    if (layer == null) {
      layer = new SymbolLayer("layer_route_symbol_foreground", "fc0d5189-f300-44f0-aa29-65a790c57810");
      layer.setProperties(
        PropertyFactory.iconImage(Expression.get("image-normal")),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconOpacity(0.9f),
        PropertyFactory.iconPitchAlignment("map")
      );
      layers.put("layer_route_symbol_foreground", layer);
    }
    return layer;
  }

  private SymbolLayer getRouteSymbolLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_route_symbol");
    if (layer == null) {
      layer = new SymbolLayer("layer_route_symbol", "fc0d5189-f300-44f0-aa29-65a790c57810");
      layer.setProperties(
        PropertyFactory.iconImage(Expression.get("image-normal")),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconPitchAlignment("map")
      );
      layers.put("layer_route_symbol", layer);
    }
    return layer;
  }

  /**
   * Shade areas are tile layer 6 in the "fill" source layer; their filter is set in
   * updateLayerStyles.
   */
  private FillLayer getShadeLayer() {
    FillLayer layer = (FillLayer) layers.get("layer_shade");
    if (layer == null) {
      layer = new FillLayer("layer_shade", "vector_tile_map");
      layer.setSourceLayer("fill");
      layer.setProperties(PropertyFactory.fillAntialias(true), PropertyFactory.fillColor(Expression.get("fill-color")), PropertyFactory.fillOutlineColor(Expression.get("outline-color")));
      layers.put("layer_shade", layer);
    }
    return layer;
  }

  /**
   * Each layer is inserted directly beneath the annotation points layer, so every later insert
   * lands above the earlier ones. List order is therefore bottom-to-top drawing order, from the
   * floor fill up to the route markers, all under point annotations.
   */
  private void initLayers() {
    List<Layer> ll = new LinkedList<>();
    ll.add(getFloorLayer());
    ll.add(getShadeLayer());
    ll.add(getRoomLayer());
    ll.add(getAssetsLayer());
    ll.add(getAssetsLineLayer());
    ll.add(getRouteLayer());
    ll.add(getRouteSymbolLayer());
    ll.add(getBuildingExtrusionLayer());
    ll.add(getMultipleRouteLayer());
    ll.add(getMultipleRouteSymbolLayer());
    ll.add(getRouteForegroundLayer());
    ll.add(getRoutePassedForegroundLayer());
    ll.add(getRouteArrowLayer());
    ll.add(getLocationLayer());
    ll.add(getFacilityLayer());
    ll.add(getRouteSymbolForegroundLayer());
    ll.add(getLabelLayer());
    ll.add(getRouteMarkerLayer());
    for (Layer layer: ll) {
      map.addLayerBelow(layer, "com.mapbox.annotations.points");
    }
    // floorState is still null here, so this call returns without setting any filter.
    updateLayerStyles();
  }

  /**
   * Update assets layer's property
   */
  private void updateAssetsLayer() {
    // Assets are tile layer 3. Every highlighted asset is painted defaultFillColor, unlike rooms,
    // which take per-feature colors.
    FillLayer layer = (FillLayer) layers.get("layer_assets");
    if (layer == null) return;
    layer.setFilter(Expression.all(new Expression[]{Expression.eq(Expression.get("floor"), floorState.getFloor()), Expression.eq(Expression.get("layer"), 3)}));
    List<MapFeature> annotationFeatures = new LinkedList<>();
    for (MapFeature feature: features) {
      if (feature.getIndex() == 3) annotationFeatures.add(feature);
    }
    if (annotationFeatures.isEmpty()) {
      layer.setProperties(PropertyFactory.fillAntialias(true), PropertyFactory.fillColor(Expression.get("fill-color")));
    }
    else {
      List<Expression> filter = new LinkedList<>();
      for (MapFeature feature: annotationFeatures) {
        if (!TextUtils.isEmpty(feature.getTitle())) {
          filter.add(Expression.eq(Expression.get("GEO_ID"), feature.getTitle()));
        }
      }
      layer.setProperties(
        PropertyFactory.fillColor(
          Expression.switchCase(
            Expression.any(filter.toArray(new Expression[0])),
            Expression.color(defaultFillColor),
            Expression.get("fill-color")
          )
        )
      );
    }
  }

  /**
   * Update extrusion layer's property
   */
  private void updateBuildingExtrusionLayer() {
    // Matches extruded features on the current floor. The highlight condition checks both GEO_ID
    // and layer for features of every index. Colors still come from buildColorExpression(2), so a
    // match with no index-2 color entry for its GEO_ID gets defaultFillColor.
    FillExtrusionLayer layer = (FillExtrusionLayer) layers.get("layer_building_extrusion");
    if (layer == null) return;
    layer.setFilter(Expression.all(new Expression[]{Expression.eq(Expression.get("floor"), floorState.getFloor()), Expression.eq(Expression.get("extrusion"), true)}));
    if (features.isEmpty()) {
      layer.setProperties(PropertyFactory.fillExtrusionColor(Expression.get("fill-color")));
    }
    else {
      List<Expression> stops = new LinkedList<>();
      for (MapFeature feature: features) {
        if (!TextUtils.isEmpty(feature.getTitle())) {
          stops.add(Expression.all(new Expression[]{Expression.eq(Expression.get("GEO_ID"), feature.getTitle()), Expression.eq(Expression.get("layer"), feature.getIndex())}));
        }
      }
      layer.setProperties(
        PropertyFactory.fillExtrusionColor(
          Expression.switchCase(
            Expression.any(stops.toArray(new Expression[0])),
            buildColorExpression(2),
            Expression.get("fill-color")
          )
        )
      );
    }
  }

  /**
   * Highlighted facilities use each feature's image-highlighted property. Pitch and rotation
   * follow the viewport, so icons stay upright and face the screen.
   */
  private void updateFacilityLayer() {
    SymbolLayer layer = (SymbolLayer) layers.get("layer_facility");
    if (layer == null) return;
    if (features.isEmpty()) {
      layer.setProperties(
        PropertyFactory.iconImage(Expression.get("image-normal")),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconPitchAlignment("viewport"),
        PropertyFactory.iconRotationAlignment("viewport")
      );
    }
    else {
      List<Expression> filter = new LinkedList<>();
      for (MapFeature feature: features) {
        if (!TextUtils.isEmpty(feature.getTitle())) {
          filter.add(Expression.all(new Expression[]{Expression.eq(Expression.get("GEO_ID"), feature.getTitle()), Expression.eq(Expression.get("layer"), feature.getIndex())}));
        }
      }
      layer.setProperties(
        PropertyFactory.iconImage(Expression.switchCase(Expression.any(filter.toArray(new Expression[0])), Expression.get("image-highlighted"), Expression.get("image-normal"))),
        PropertyFactory.iconAllowOverlap(true),
        PropertyFactory.iconPitchAlignment("viewport"),
        PropertyFactory.iconRotationAlignment("viewport")
      );
    }
  }

  public int getDefaultFillColor() {
    return defaultFillColor;
  }

  /**
   * Layers embed this color only while features is non-empty, so an empty list needs no rebuild
   * and returns early.
   */
  public void setDefaultFillColor(int defaultFillColor) {
    this.defaultFillColor = defaultFillColor;
    if (features.isEmpty()) return;
    // Update layers style with new default color
    updateRoomLayer();
    updateAssetsLayer();
    updateBuildingExtrusionLayer();
  }

  public void setFloorState(MapInfo floorState) {
    // Reapplies every floor filter and rebuilds the feature-dependent colors of the assets,
    // facility and extrusion layers.
    this.floorState = floorState;
    updateLayerStyles();
  }

  public void addImages(Map<String, Bitmap> images) {
    // A null map is ignored; otherwise a repeated key keeps the new bitmap, and the label icon
    // expression is rebuilt from the merged key set.
    if (images == null) return;
    this.images.putAll(images);
    updateLabelIcons();
  }

  public int getMultipleRouteColor() {
    return multipleRouteColor;
  }

  public void setMultipleRouteColor(int multipleRouteColor) {
    this.multipleRouteColor = multipleRouteColor;
    // Calling the getter reapplies the new color to the existing layer.
    getMultipleRouteLayer();
  }

  public int getRouteColor() {
    return routeColor;
  }

  public void setRouteColor(int routeColor) {
    // The route line and the route foreground both draw in routeColor, so both getters are called
    // to refresh them.
    this.routeColor = routeColor;
    getRouteLayer();
    getRouteForegroundLayer();
  }

  public int getPassedRouteColor() {
    return passedRouteColor;
  }

  public void setPassedRouteColor(int passedRouteColor) {
    // Calling the getter reapplies the new color to the passed-route line.
    this.passedRouteColor = passedRouteColor;
    getRoutePassedForegroundLayer();
  }
}
