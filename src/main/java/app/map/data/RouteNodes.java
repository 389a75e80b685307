package app.map.data;

import org.locationtech.jts.geom.LineString;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for routes.
 */
public class RouteNodes {

    /**
     * The same route travelled the other way: sections in reverse order, each line reversed, on
     * the same floors.
     */
    public static RouteNode reverse(RouteNode route) {
        List<RouteSection> reversed = new ArrayList<>();
        List<RouteSection> sections = route.getSections();
        for (int i = sections.size() - 1; i >= 0; i--) {
            RouteSection section = sections.get(i);
            reversed.add(new RouteSection((LineString) section.getLine().reverse(), section.getRoom()));
        }
        return new RouteNode(reversed);
    }
}
