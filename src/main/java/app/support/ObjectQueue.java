/*
 * First-in, first-out queue backed by a Vector: enqueue appends at the end and dequeue removes
 * from index 0.
 */
package app.support;

import java.util.Vector;

public class ObjectQueue {
    protected Vector items;
    private static String emptyMessage = "".intern();
    
    public ObjectQueue() {
        items = new Vector();
    }
    
    public int size() {
        return items.size();
    }

    public synchronized void enqueue(Object item) {
        items.addElement(item);
    }

    /**
     * On an empty queue, dequeue and peek throw CodecException rather than return null. They are
     * synchronized so the size check and the removal happen together.
     */
    public synchronized Object dequeue() throws CodecException {
        if (size() <= 0) {
            throw new CodecException(emptyMessage);
        }
        Object obj = items.elementAt(0);
        items.removeElementAt(0);
        return obj;
    }
    
    public synchronized Object peek() throws CodecException {
        if (size() <= 0) {
            throw new CodecException(emptyMessage);
        }
        return items.elementAt(0);
    }
}
