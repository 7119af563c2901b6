package util.map;

/**
 * Slot storage of a hash map, as its iterators and entries read it: slots 0..length-1 hold keys and
 * values side by side; a slot whose presence value is negative has been removed.
 */
public final class HashStorage {
    public Object[] keyArray;
    public Object[] valueArray;
    public int[] presence;
    public int length;
    public boolean readOnly;

    public HashStorage(int capacity) {
        keyArray = new Object[capacity];
        presence = new int[capacity];
    }

    public void checkMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    // Frees the slot: its key and value are dropped and it is marked absent.
    public void removeAt(int index) {
        keyArray[index] = null;
        if (valueArray != null) valueArray[index] = null;
        presence[index] = -1;
    }
}
