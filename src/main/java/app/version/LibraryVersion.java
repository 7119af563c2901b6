/*
 * Immutable value pairing a library name with a version string; both fields take part in equality,
 * hashing and the text form.
 */
package app.version;

import androidx.activity.g_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Null arguments throw NullPointerException at construction, which lets equals and hashCode
     * dereference both fields without checks.
     */
    public LibraryVersion(String str, String str2) {
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = str;
        if (str2 == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            str = libraryVersion.libraryName;
            if (this.libraryName.equals(str) && this.version.equals(libraryVersion.version)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the multiplier 1000003, so equal pairs hash alike and swapping
        // name and version usually changes the result.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }

    @Override
    public final String toString() {
        return g_2.m(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
