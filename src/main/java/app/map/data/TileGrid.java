/*
 * Maps coordinates to tile keys and back, using the floor extent and the map's tile width and
 * height.
 */
package app.map.data;

import org.locationtech.jts.geom.Coordinate;
import app.map.core.MapRecord;
import app.map.core.TileKey;

class TileGrid {

    private FloorInfo.Extent bounds;
    private MapRecord.TileSpec tileSpec;

    public TileGrid(FloorInfo.Extent bounds, MapRecord.TileSpec tileSpec) {
        this.bounds = bounds;
        this.tileSpec = tileSpec;
    }

    public TileKey toTile(Coordinate coord) {
        // For example, with minX 0, width 10 and coord.x 25, this gives x = 2, i = 5 and a key
        // third value of 3.
        int x = (int) Math.floor((coord.x - bounds.getMinX()) / tileSpec.getWidth());
        double i = coord.x - x * tileSpec.getWidth();
        double j = coord.y + tileSpec.getHeight();
        return new TileKey(i, j, x + 1);
    }

    public boolean containsTile(TileKey tile) {
        return tile.getX() >= bounds.getMinX() && tile.getX() <= bounds.getMaxX()
                && tile.getY() >= bounds.getMinY() && tile.getY() <= bounds.getMaxY();
    }

    public Coordinate tileCorner(TileKey tileKey) {
        // This reverses toTile. With that key, 5 + 10 × (3 − 1) gives 25, and subtracting the
        // height restores coord.y when minX is 0.
        double x = tileKey.getX() + tileSpec.getWidth() * (tileKey.getFloor() - 1);
        double y = tileKey.getY() - tileSpec.getHeight();
        return new Coordinate(x, y);
    }
}
