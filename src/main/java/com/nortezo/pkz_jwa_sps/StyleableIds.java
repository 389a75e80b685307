package com.nortezo.pkz_jwa_sps;

/**
 * Attribute sets read by index from obtainStyledAttributes. Each array lists R.attr ids in
 * ascending order, as obtainStyledAttributes needs; res/values/attrs.xml declares them in this
 * order, so aapt gives them ascending ids.
 */
public final class StyleableIds {

    /**
     * 0 centre colour, 1 distance (not read), 2 step, 3 spawn radius, 4 max radius, 5 ring colour.
     */
    public static final int[] SpreadView = {
            R.attr.spread_center_color,
            R.attr.spread_distance,
            R.attr.spread_step,
            R.attr.spread_spawn_radius,
            R.attr.spread_max_radius,
            R.attr.spread_ring_color
    };

    private StyleableIds() {
    }
}
