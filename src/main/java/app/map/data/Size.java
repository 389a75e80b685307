/*
 * Mutable pair of width and height; FloorInfo.getSize builds a new one on each call.
 */
package app.map.data;

public class Size {
    public double width;
    public double height;

    public Size(double w, double h) {
        this.width = w;
        this.height = h;
    }
}
