/*
 * Binds a tile query to its unsent call and callback, sent via send().
 */
package app.map.api.query;

import okhttp3.Call;
import okhttp3.Callback;

public class TileRequest extends MapRequest<TileQuery> {

    public TileRequest(TileQuery query, Call call, Callback callback) {
        super(query, call, callback);
    }
}
