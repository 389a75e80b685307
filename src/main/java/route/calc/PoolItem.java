package route.calc;

/**
 * An object that can sit in an ObjectPool's lists, linked by next.
 */
public class PoolItem<T extends PoolItem<T>> {
    T next;
}
