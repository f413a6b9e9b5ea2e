// Stand-in for the mini-game SDK's ByteArrayBlockingQueue: a bounded byte queue; writers drop what does
// not fit, readers wait for bytes.
package tech.sud.mgp.asr.base.utils;

public class ByteArrayBlockingQueue {
    private final byte[] buffer;
    private int head;
    private int size;

    public ByteArrayBlockingQueue(int capacity) {
        buffer = new byte[Math.max(capacity, 1)];
    }

    public synchronized boolean offer(byte b) {
        if (size == buffer.length) return false;
        buffer[(head + size) % buffer.length] = b;
        size++;
        notifyAll();
        return true;
    }

    /** Adds as many bytes as fit; answers how many. */
    public synchronized int offerBuffer(byte[] data) {
        int n = Math.min(data.length, buffer.length - size);
        for (int i = 0; i < n; i++) buffer[(head + size + i) % buffer.length] = data[i];
        size += n;
        if (n > 0) notifyAll();
        return n;
    }

    /** Waits for bytes, then copies up to out.length - offset of them into out; answers how many. */
    public synchronized int takeBuffer(byte[] out, int offset) throws InterruptedException {
        while (size == 0) wait();
        int n = Math.min(size, out.length - offset);
        for (int i = 0; i < n; i++) out[offset + i] = buffer[(head + i) % buffer.length];
        head = (head + n) % buffer.length;
        size -= n;
        return n;
    }
}
