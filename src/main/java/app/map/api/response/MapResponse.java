package app.map.api.response;

/**
 * Common part of the map service's answers: whether the request succeeded and the server's
 * message.
 */
public class MapResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
