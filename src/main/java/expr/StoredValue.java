/*
 * An immutable pairing of a File with a size, with value equality, hashing and a string form.
 */
package expr;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class StoredValue {
    public final File file;
    public final long size;

    /**
     * file must be non-null for hashCode, which calls file.hashCode directly.
     */
    public StoredValue(File file, long j) {
        this.file = file;
        this.size = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredValue)) {
            return false;
        }
        StoredValue storedValue = (StoredValue) obj;
        // Two instances are equal only when both the file (by File.equals) and the size match.
        return Intrinsics.areEqual(this.file, storedValue.file) && this.size == storedValue.size;
    }

    public int hashCode() {
        return (this.file.hashCode() * 31) + Long.hashCode(this.size);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("StoredValue(file=");
        sb.append(this.file);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(')');
        return sb.toString();
    }
}
