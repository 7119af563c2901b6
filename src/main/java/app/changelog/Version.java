/*
 * Value object describing one release: an identifier, a release date, a text of changes and an
 * announcement. equals compares all four fields, and hashCode folds all four, with announcement as
 * the only one allowed to be null.
 */
package app.changelog;

import runtime.Equality;

public final class Version {
    public final String versionId;
    public final String releaseDate;
    public final String changes;
    public final String announcement;

    public Version(String versionId, String releaseDate, String changes, String announcement) {
        this.versionId = versionId;
        this.releaseDate = releaseDate;
        this.changes = changes;
        this.announcement = announcement;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        Version version = (Version) obj;
        if (!Equality.areEqual(this.versionId, version.versionId)) {
            return false;
        }
        if (!Equality.areEqual(this.releaseDate, version.releaseDate)) {
            return false;
        }
        if (!Equality.areEqual(this.changes, version.changes)) {
            return false;
        }
        if (!Equality.areEqual(this.announcement, version.announcement)) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds the fields left to right with multiplier 31, and int arithmetic wraps on overflow.
        // versionId, releaseDate and changes are dereferenced directly, so they must be non-null.
        int iHashCode = ((((this.versionId.hashCode() * 31) + this.releaseDate.hashCode()) * 31) + this.changes.hashCode()) * 31;
        String str = this.announcement;
        // A null announcement contributes 0. For example, "a", "b", "c" and null give
        // (97*31+98)*31+99 = 96354, then 96354*31 = 2986974, plus 0.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Version(versionId=");
        sb.append(this.versionId);
        sb.append(", releaseDate=");
        sb.append(this.releaseDate);
        sb.append(", changes=");
        sb.append(this.changes);
        sb.append(", announcement=");
        sb.append(this.announcement);
        sb.append(')');
        return sb.toString();
    }
}
