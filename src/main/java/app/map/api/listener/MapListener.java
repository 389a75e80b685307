package app.map.api.listener;

/**
 * 结果接口.
 */
public interface MapListener {
}
