/*
 * Holds a class header in one of two shapes, chosen by constructor: a string-based form that sets
 * kindId to 0 and a kind/version form that sets it to 1. kindId steers toString, while
 * multiFileClassName reads kind as a Kind. Every field is final, so a header is fixed once built.
 */
package app.model;

import version.HeaderVersion;

import java.io.Serializable;

import payload.Payload;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind;

public final class ClassHeader {
    // 0 for the string-based form, 1 for the kind/version form
    public final int kindId;
    public final String name;
    public final String packageName;
    public final Object kind;
    public final Object version;
    public final Object extraData;
    public final Serializable data1;
    public final Serializable strings2;
    public final Serializable strings3;
    public final int flags;

    /**
     * String-based form: kind and version are plain strings, extraData is a Payload, and the
     * string arguments fill the Serializable slots.
     */
    public ClassHeader(String name, String packageName, String kind, String version, Payload extraData, String data1, String strings2, String strings3, int flags) {
        this.kindId = 0;
        this.name = name;
        this.packageName = packageName;
        this.kind = kind;
        this.version = version;
        this.extraData = extraData;
        this.data1 = data1;
        this.strings2 = strings2;
        this.strings3 = strings3;
        this.flags = flags;
    }

    public final String multiFileClassName() {
        // Yields the name only for a MULTIFILE_CLASS_PART kind; any other kind gives null.
        return ((Kind) this.kind) == Kind.MULTIFILE_CLASS_PART ? this.name : null;
    }

    public String toString() {
        switch (this.kindId) {
            case 0:
                return super.toString();
            default:
                return ((Kind) this.kind) + " version=" + ((HeaderVersion) this.version);
        }
    }

    /**
     * Array form: the three String[] and the byte[] go into the same Serializable and Object
     * fields that the string form uses.
     */
    public ClassHeader(Kind kind, HeaderVersion version, String[] data1, String[] strings2, String[] strings3, String name, int flags, String packageName, byte[] extraData) {
        this.kindId = 1;
        n6.b_2.B(kind, "kind");
        this.kind = kind;
        this.version = version;
        this.data1 = data1;
        this.strings2 = strings2;
        this.strings3 = strings3;
        this.name = name;
        this.flags = flags;
        this.packageName = packageName;
        this.extraData = extraData;
    }
}
