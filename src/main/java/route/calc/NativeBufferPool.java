/*
 * Hands out direct, native-order byte buffers viewed as float or short buffers, reusing them
 * across calls. Each get takes an item from the inherited free list or makes a new one, grows its
 * storage when too small, and pushes it onto an in-use list starting at head. releaseAll hands
 * that whole list back through recycleList, so returned views stay valid only until then.
 */
package route.calc;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * 原生的ByteBuffer的池
 */
public final class NativeBufferPool extends ObjectPool<NativeBufferPool.PooledBuffer> {

    /**
     * Pooled entry holding one direct buffer plus typed views over it that are cached for reuse;
     * capacity is the byte size of bytes.
     */
    static final class PooledBuffer extends PoolItem<PooledBuffer> {
        ByteBuffer bytes;
        ShortBuffer shorts;
        FloatBuffer floats;
        IntBuffer ints;
        int capacity;
    }

    /**
     * Start of the in-use list, linked through next; null when nothing is handed out.
     */
    private PooledBuffer head;

    /**
     * 从空闲列表取出一个缓冲区（没有则新建），容量不足时重新申请，并放入使用中的列表
     */
    private PooledBuffer obtain(int size) {
        PooledBuffer obj = freeList;
        if (obj == null) {
            obj = new PooledBuffer();
        } else {
            freeList = obj.next;
            obj.next = null;
        }
        // Reallocation uses a 32768-byte floor, so a request for 1000 floats (4000 bytes) gets
        // 32768 bytes and later small requests can reuse it. The cached views are dropped because
        // they belong to the old buffer.
        if (obj.capacity < size) {
            if (size < 32768) {
                size = 32768;
            }
            obj.bytes = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
            obj.capacity = size;
            obj.shorts = null;
            obj.ints = null;
            obj.floats = null;
        }
        PooledBuffer previous = head;
        if (obj.next != null) {
            throw new IllegalArgumentException("'item' is a list");
        }
        obj.next = previous;
        head = obj;
        return obj;
    }

    /**
     * @param numFloats numFloats = (Total length in bytes) / 4
     *                  内存在调用{@link #releaseAll()}之前一直被占用
     */
    public FloatBuffer getFloatBuffer(int numFloats) {
        // The shift by 2 turns a float count into bytes, e.g. 100 floats become 400 bytes.
        PooledBuffer obj = obtain(numFloats << 2);
        FloatBuffer floats = obj.floats;
        if (floats == null) {
            ((Buffer) obj.bytes).clear();
            // The byte buffer is cleared first so the new view spans its full capacity.
            floats = obj.floats = obj.bytes.asFloatBuffer();
        } else {
            ((Buffer) floats).clear();
        }
        ((Buffer) floats).clear();
        return floats;
    }

    public void releaseAll() {
        // The in-use list goes back to the pool as a whole; head is cleared afterwards so the next
        // get starts a fresh list.
        recycleList(head);
        head = null;
    }

    public ShortBuffer getShortBuffer() {
        // Fixed 60000-byte request, room for 30000 shorts; the view covers the whole capacity,
        // which may be larger.
        PooledBuffer obj = obtain(60000);
        ShortBuffer shorts = obj.shorts;
        if (shorts == null) {
            ((Buffer) obj.bytes).clear();
            shorts = obj.shorts = obj.bytes.asShortBuffer();
        } else {
            ((Buffer) shorts).clear();
        }
        return shorts;
    }
}
