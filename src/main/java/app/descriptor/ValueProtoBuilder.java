/*
 * Accumulates a d_2 message of scalar fields, a kind, a nested type table and a repeated value
 * list, and freezes the state in buildPartial. flags records which fields are set, except bit 256,
 * which instead marks that valueList is an ArrayList this builder owns. Presence bits line up with
 * the message's y bits, but extra and extraTwo use 512 and 1024 here against 256 and 512 in the
 * message.
 */
package app.descriptor;

import cc.n_2;
import app.descriptor.c_2;
import app.descriptor.d_2;
import app.descriptor.f_2;
import app.descriptor.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueProtoBuilder extends n_2 {
    public float ratio;
    public double weight;
    public g_2 typeTable = g_2.D;
    public List valueList = Collections.emptyList();
    public c_2 kind = c_2.BYTE;
    public long timestamp;
    public int count;
    public int offset;
    public int length;
    public int extra;
    public int extraTwo;
    public int flags;

    @Override
    public final Object clone() {
        ValueProtoBuilder builder = new ValueProtoBuilder();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final cc.b_2 d(cc.h_2 input, cc.l_2 extensionRegistry) throws cc.w_2 {
        d_2 parsed = null;
        d_2 result;
        try {
            try {
                if (false) {
                    throw (cc.w_2) null;
                }
                result = (d_2) d_2.N.b(input, extensionRegistry);
            } catch (cc.w_2 exception) {
                parsed = (d_2) exception.x;
                throw exception;
            }
        } catch (Throwable throwable) {
            if (parsed != null) {
                mergeFrom(parsed);
            }
            throw throwable;
        }
        mergeFrom(result);
        return this;
    }

    @Override
    public final cc.c_2 c() {
        d_2 result = buildPartial();
        // Rejects the built message with cc.b_2.e() when its b() check fails.
        if (!result.b()) {
            throw cc.b_2.e();
        }
        return result;
    }

    @Override
    public final cc.n_2 f(cc.s_2 message) {
        // Accepts only d_2; any other message throws ClassCastException.
        mergeFrom((d_2) message);
        return this;
    }

    public final d_2 buildPartial() {
        // Every field is copied whether or not its bit is set, so unset fields carry builder
        // defaults such as 0, BYTE or g_2.D. Only the y bits record which fields were set.
        d_2 result = new d_2(this);
        int bits = this.flags;
        int from = 0;

        if ((bits & 1) == 1) {
            from = 1;
        }
        result.z = kind;
        if ((bits & 2) == 2) {
            from |= 0x00_00_00_02;
        }
        result.A = timestamp;
        if ((bits & 4) == 4) {
            from |= 0x00_00_00_04;
        }
        result.B = ratio;
        if ((bits & 8) == 8) {
            from |= 0x00_00_00_08;
        }
        result.C = weight;
        if ((bits & 16) == 16) {
            from |= 0x00_00_00_10;
        }
        result.D = count;
        if ((bits & 32) == 32) {
            from |= 0x00_00_00_20;
        }
        result.E = offset;
        if ((bits & 64) == 64) {
            from |= 0x00_00_00_40;
        }
        result.F = length;
        if ((bits & 128) == 128) {
            from |= 0x00_00_00_80;
        }
        result.G = typeTable;
        // Bit 256 means ownership, not presence: the list is frozen and un-owned because the
        // result shares it. Example: flags 0x301 gives y = 0x101 and leaves flags at 0x201.
        if ((bits & 256) == 256) {
            valueList = Collections.unmodifiableList(valueList);
            flags &= -257;
        }
        result.H = valueList;
        if ((bits & 512) == 512) {
            from |= 0x00_00_01_00;
        }
        result.I = extra;
        if ((bits & 1024) == 1024) {
            from |= 0x00_00_02_00;
        }
        result.J = extraTwo;
        result.y = from;
        return result;
    }

    public final void mergeFrom(d_2 annotationsProto) {
        if (annotationsProto == d_2.M) {
            return;
        }

        if ((annotationsProto.y & 1) == 1) {
            c_2 value = annotationsProto.z;
            // Throws NullPointerException, before any flag changes, if the incoming kind is null.
            value.getClass();

            flags |= 1;
            kind = value;
        }
        if ((annotationsProto.y & 2) == 2) {
            long value = annotationsProto.A;
            flags |= 2;
            timestamp = value;
        }
        if ((annotationsProto.y & 4) == 4) {
            float value = annotationsProto.B;
            flags |= 4;
            ratio = value;
        }
        if ((annotationsProto.y & 8) == 8) {
            double value = annotationsProto.C;
            flags |= 8;
            weight = value;
        }
        if ((annotationsProto.y & 16) == 16) {
            int value = annotationsProto.D;
            flags |= 16;
            count = value;
        }
        if ((annotationsProto.y & 32) == 32) {
            int value = annotationsProto.E;
            flags |= 32;
            offset = value;
        }
        if ((annotationsProto.y & 64) == 64) {
            int value = annotationsProto.F;
            flags |= 64;
            length = value;
        }
        if ((annotationsProto.y & 128) == 128) {
            g_2 tt = annotationsProto.G;

            // A type table that is already set and not the default is combined with the incoming
            // one through an f_2 builder; otherwise it is replaced.
            if ((flags & 128) != 128 || typeTable == g_2.D) {
                typeTable = tt;
            } else {
                f_2 tb = new f_2(0);
                tb.k(typeTable);
                tb.k(tt);
                typeTable = tb.h();
            }

            flags |= 128;
        }

        if (!annotationsProto.H.isEmpty()) {
            // Adopts the incoming list when this one is empty; otherwise copies once into an owned
            // ArrayList and appends.
            if (valueList.isEmpty()) {
                valueList = annotationsProto.H;
                flags &= -257;
            } else {
                if ((flags & 256) != 256) {
                    valueList = new ArrayList<>(valueList);
                    flags |= 256;
                }

                valueList.addAll(annotationsProto.H);
            }
        }

        // Message bit 256 maps to builder bit 512 here, and message bit 512 maps to builder bit
        // 1024 below.
        if ((annotationsProto.y & 256) == 256) {
            int value = annotationsProto.I;
            flags |= 512;
            extra = value;
        }

        if ((annotationsProto.y & 512) == 512) {
            int value = annotationsProto.J;
            flags |= 1024;
            extraTwo = value;
        }

        x = x.d(annotationsProto.x);
    }
}
