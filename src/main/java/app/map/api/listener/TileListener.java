/*
 * Receives either the parsed tile response with its raw JSON, or a negative error code.
 */
package app.map.api.listener;

import app.map.api.response.TileResponse;

public interface TileListener {
    void onSuccess(TileResponse response, String rawData);

    void onError(int code, Exception error);
}
