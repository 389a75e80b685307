/*
 * Binds a CBM query to its unsent call and callback, sent via send().
 */
package app.map.api.query;

import okhttp3.Call;
import okhttp3.Callback;

public class CbmRequest extends MapRequest<CbmQuery> {

    public CbmRequest(CbmQuery query, Call call, Callback callback) {
        super(query, call, callback);
    }
}
