/*
 * Per-texture record with a fixed last-access time, a mutable access count starting at 0 and an
 * active flag starting true, compared and hashed by value over all three.
 */
package app.render;

public final class TextureDebugInfo {
    public final long lastAccessTime;
    public int accessCount;
    public boolean active;

    public TextureDebugInfo(long j) {
        this.lastAccessTime = j;
        this.accessCount = 0;
        this.active = true;
    }

    /**
     * accessCount and active are mutable and are part of equals and hashCode, so changing them
     * while an instance is a hash key or set member makes it unfindable.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextureDebugInfo)) {
            return false;
        }
        TextureDebugInfo textureDebugInfo = (TextureDebugInfo) obj;
        return this.lastAccessTime == textureDebugInfo.lastAccessTime && this.accessCount == textureDebugInfo.accessCount && this.active == textureDebugInfo.active;
    }

    public final int hashCode() {
        return (this.active ? 1 : 0) + q.k0_2.d(this.accessCount, Long.hashCode(this.lastAccessTime) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TexDebugInfo(lastAccessTime=");
        sb.append(this.lastAccessTime);
        sb.append(", accessCount=");
        sb.append(this.accessCount);
        sb.append(", active=");
        return l.a_2.p(sb, this.active, ')');
    }
}
