package route.calc;

/**
 * A pool of reusable objects kept in a linked free list.
 */
public abstract class ObjectPool<T extends PoolItem<T>> {
    T freeList;

    /**
     * Puts every item of the linked list (may be null) back on the free list.
     */
    void recycleList(T list) {
        while (list != null) {
            T next = list.next;
            list.next = freeList;
            freeList = list;
            list = next;
        }
    }
}
