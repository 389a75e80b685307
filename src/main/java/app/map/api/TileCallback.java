/*
 * Converts an OkHttp call result for a tile request into TileListener events. A transport failure
 * reports -2 and a non-2xx status reports -3. A 2xx body is parsed by Gson into TileResponse and
 * handed over with its raw JSON, and a failure while parsing reports -4.
 */
package app.map.api;

import app.map.api.listener.TileListener;
import app.map.api.response.TileResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class TileCallback implements Callback {

    final MapApi api;
    final TileListener listener;

    TileCallback(MapApi api, TileListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Reached when no HTTP response arrived, for example on a timeout or a cancelled call.
        listener.onError(-2, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String rawData = response.body().string();
            Gson gson = new GsonBuilder()
                    .create();
            // Because onSuccess runs inside this try, an exception thrown by the listener is also
            // reported as -4.
            try {
                TileResponse tileResponse = gson.fromJson(rawData, TileResponse.class);
                listener.onSuccess(tileResponse, rawData);
            } catch (Exception e) {
                listener.onError(-4, e);
            }

        } else {
            // -3 means the server answered with a non-2xx status; the body is closed unread.
            response.close();
            listener.onError(-3, new Exception("HTTP CODE: " + response.code()));
        }
    }
}
