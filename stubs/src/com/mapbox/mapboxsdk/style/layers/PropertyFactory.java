/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyFactory of the Mapbox Maps SDK for
 * Android 6.x (not served): the style properties the indoor map sets, each a named PropertyValue.
 * Color ints are kept as the library keeps them, as an "rgba(r, g, b, a)" string.
 */
package com.mapbox.mapboxsdk.style.layers;

import android.graphics.Color;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.Locale;

/**
 * Each factory method pairs a style-spec property name with its value for Layer.setProperties, and
 * color ints become "rgba(r, g, b, a)" strings through colorToRgbaString, as in the Mapbox SDK.
 * Unlike the SDK, which returns PaintPropertyValue or LayoutPropertyValue subclasses, this stub
 * returns plain PropertyValue objects that carry no paint-or-layout distinction.
 */
public class PropertyFactory {

    private PropertyFactory() {
    }

    public static PropertyValue<Boolean> fillAntialias(Boolean value) {
        return new PropertyValue<>("fill-antialias", value);
    }

    public static PropertyValue<Expression> fillColor(Expression expression) {
        return new PropertyValue<>("fill-color", expression);
    }

    public static PropertyValue<Expression> fillOutlineColor(Expression expression) {
        return new PropertyValue<>("fill-outline-color", expression);
    }

    public static PropertyValue<String> lineColor(int value) {
        return new PropertyValue<>("line-color", colorToRgbaString(value));
    }

    public static PropertyValue<Expression> lineColor(Expression expression) {
        return new PropertyValue<>("line-color", expression);
    }

    public static PropertyValue<Float> lineOpacity(Float value) {
        return new PropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<Expression> lineWidth(Expression expression) {
        return new PropertyValue<>("line-width", expression);
    }

    public static PropertyValue<String> lineCap(String value) {
        return new PropertyValue<>("line-cap", value);
    }

    public static PropertyValue<String> lineJoin(String value) {
        return new PropertyValue<>("line-join", value);
    }

    public static PropertyValue<Expression> fillExtrusionColor(Expression expression) {
        return new PropertyValue<>("fill-extrusion-color", expression);
    }

    public static PropertyValue<Expression> fillExtrusionHeight(Expression expression) {
        return new PropertyValue<>("fill-extrusion-height", expression);
    }

    public static PropertyValue<Expression> fillExtrusionBase(Expression expression) {
        return new PropertyValue<>("fill-extrusion-base", expression);
    }

    public static PropertyValue<String> symbolPlacement(String value) {
        return new PropertyValue<>("symbol-placement", value);
    }

    public static PropertyValue<Float> symbolSpacing(Float value) {
        return new PropertyValue<>("symbol-spacing", value);
    }

    public static PropertyValue<Boolean> symbolAvoidEdges(Boolean value) {
        return new PropertyValue<>("symbol-avoid-edges", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) {
        return new PropertyValue<>("icon-ignore-placement", value);
    }

    public static PropertyValue<String> iconRotationAlignment(String value) {
        return new PropertyValue<>("icon-rotation-alignment", value);
    }

    public static PropertyValue<String> iconPitchAlignment(String value) {
        return new PropertyValue<>("icon-pitch-alignment", value);
    }

    public static PropertyValue<Float> iconSize(Float value) {
        return new PropertyValue<>("icon-size", value);
    }

    public static PropertyValue<Float> iconOpacity(Float value) {
        return new PropertyValue<>("icon-opacity", value);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Expression> iconImage(Expression expression) {
        return new PropertyValue<>("icon-image", expression);
    }

    public static PropertyValue<Float> iconRotate(Float value) {
        return new PropertyValue<>("icon-rotate", value);
    }

    public static PropertyValue<Expression> iconRotate(Expression expression) {
        return new PropertyValue<>("icon-rotate", expression);
    }

    public static PropertyValue<Expression> textField(Expression expression) {
        return new PropertyValue<>("text-field", expression);
    }

    public static PropertyValue<Float> textSize(Float value) {
        return new PropertyValue<>("text-size", value);
    }

    public static PropertyValue<String> textHaloColor(int value) {
        return new PropertyValue<>("text-halo-color", colorToRgbaString(value));
    }

    public static PropertyValue<Float> textHaloWidth(Float value) {
        return new PropertyValue<>("text-halo-width", value);
    }

    public static PropertyValue<Float[]> textOffset(Float[] value) {
        return new PropertyValue<>("text-offset", value);
    }

    public static PropertyValue<String> textAnchor(String value) {
        return new PropertyValue<>("text-anchor", value);
    }

    public static PropertyValue<String> textJustify(String value) {
        return new PropertyValue<>("text-justify", value);
    }

    public static PropertyValue<String> textRotationAlignment(String value) {
        return new PropertyValue<>("text-rotation-alignment", value);
    }

    public static String colorToRgbaString(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0f);
    }
}
