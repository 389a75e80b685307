package app.map.api.query;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * A prepared map service request: its query, the unsent call and the callback that parses the
 * answer. Nothing goes out until send().
 */
public abstract class MapRequest<Q> {
    protected final Q query;
    protected final Call call;
    protected final Callback callback;

    protected MapRequest(Q query, Call call, Callback callback) {
        this.query = query;
        this.call = call;
        this.callback = callback;
    }

    /**
     * Sends the request in the background; the callback gets the answer on OkHttp's thread.
     */
    public void send() {
        call.enqueue(callback);
    }
}
