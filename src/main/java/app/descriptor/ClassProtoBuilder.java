/*
 * Accumulates a c0_2 message from parsed input or other messages and freezes it with buildPartial.
 * In bitField, bits 1, 2 and 4 mark that typeList, nameList or memberList is an ArrayList this
 * builder owns and may append to. Bits 8 and 16 record that descriptor or typeTable was set.
 */
package app.descriptor;

import cc.o_2;
import app.descriptor.c0_2;
import app.descriptor.e1_2;
import app.descriptor.f_2;
import app.descriptor.m_2;
import app.descriptor.w0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClassProtoBuilder extends o_2 {
    public List nameList = Collections.emptyList();
    public List memberList = Collections.emptyList();
    public List typeList = Collections.emptyList();
    public w0_2 descriptor = w0_2.D;
    public e1_2 typeTable = e1_2.B;
    public int bitField;

    @Override
    public final Object clone() {
        ClassProtoBuilder builder = new ClassProtoBuilder();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final cc.b_2 d(cc.h_2 input, cc.l_2 extensionRegistry) throws cc.w_2 {
        c0_2 parsed = null;
        c0_2 result;
        try {
            try {
                if (false) {
                    throw (cc.w_2) null;
                }
                result = (c0_2) c0_2.I.b(input, extensionRegistry);
            } catch (cc.w_2 e) {
                parsed = (c0_2) e.x;
                throw e;
            }
        } catch (Throwable t) {
            if (parsed != null) {
                mergeFrom(parsed);
            }
            throw t;
        }
        mergeFrom(result);
        return this;
    }

    @Override
    public final cc.c_2 c() {
        c0_2 result = buildPartial();
        // Differs from buildPartial only by this check: a result whose b() is false is rejected
        // with cc.b_2.e().
        if (!result.b()) {
            throw cc.b_2.e();
        }
        return result;
    }

    @Override
    public final cc.n_2 f(cc.s_2 message) {
        // Throws ClassCastException for any message that is not a c0_2.
        mergeFrom((c0_2) message);
        return this;
    }

    public final c0_2 buildPartial() {
        c0_2 result = new c0_2(this);
        int bits = this.bitField;

        int mask = 1;
        // The result now shares this list, so it is frozen and un-owned; a later mergeFrom then
        // copies into a new ArrayList instead of changing what the result holds.
        if ((this.bitField & 1) == mask) {
            this.typeList = Collections.unmodifiableList(this.typeList);
            this.bitField &= -2;
        }
        result.A = this.typeList;

        if ((this.bitField & 2) == 2) {
            this.nameList = Collections.unmodifiableList(this.nameList);
            this.bitField &= -3;
        }
        result.B = this.nameList;

        if ((this.bitField & 4) == 4) {
            this.memberList = Collections.unmodifiableList(this.memberList);
            this.bitField &= -5;
        }
        result.C = this.memberList;

        // Builder bits 8 and 16 become result bits 1 and 2. For example, bitField 25 (1|8|16)
        // yields z = 3 and leaves bitField at 24 once typeList is frozen.
        int bits2 = 0;
        if ((bits & 8) == 8) {
            bits2 = 0x00_00_00_01;
        }
        result.D = this.descriptor;
        if ((bits & 16) == 16) {
            bits2 |= 0x00_00_00_02;
        }
        result.E = this.typeTable;
        result.z = bits2;
        return result;
    }

    public final void mergeFrom(c0_2 packageProto) {
        // Merging the default instance would change nothing, so it is skipped.
        if (packageProto == c0_2.H) {
            return;
        }

        if (!packageProto.A.isEmpty()) {
            // An empty builder list simply adopts the incoming list without owning it. Otherwise
            // the list is copied once into an ArrayList and the new items are appended after the
            // existing ones.
            if (this.typeList.isEmpty()) {
                this.typeList = packageProto.A;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.typeList = new ArrayList<>(this.typeList);
                    this.bitField |= 1;
                }
                this.typeList.addAll(packageProto.A);
            }
        }

        if (!packageProto.B.isEmpty()) {
            if (this.nameList.isEmpty()) {
                this.nameList = packageProto.B;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.nameList = new ArrayList<>(this.nameList);
                    this.bitField |= 2;
                }
                this.nameList.addAll(packageProto.B);
            }
        }

        if (!packageProto.C.isEmpty()) {
            if (this.memberList.isEmpty()) {
                this.memberList = packageProto.C;
                this.bitField &= -5;
            } else {
                if ((this.bitField & 4) != 4) {
                    this.memberList = new ArrayList<>(this.memberList);
                    this.bitField |= 4;
                }
                this.memberList.addAll(packageProto.C);
            }
        }

        if (((packageProto.z & 1) == 1 ? 1 : 0) != 0) {
            w0_2 desc = packageProto.D;
            // A descriptor that is already set and not the default is merged through a w0_2
            // builder; otherwise the incoming one replaces it.
            if ((this.bitField & 8) == 8 && this.descriptor != w0_2.D) {
                f_2 builder = w0_2.i(this.descriptor);
                builder.l(desc);
                desc = builder.i();
            }
            this.descriptor = desc;
            this.bitField |= 8;
        }

        if (((packageProto.z & 2) == 2 ? 1 : 0) != 0) {
            e1_2 tt = packageProto.E;
            // Same rule for typeTable, combining both tables in order through an m_2 builder.
            if ((this.bitField & 16) == 16 && this.typeTable != e1_2.B) {
                m_2 tb = new m_2(2);
                tb.n(this.typeTable);
                tb.n(tt);
                tt = tb.j();
            }
            this.typeTable = tt;
            this.bitField |= 16;
        }

        g(packageProto);
        this.x = this.x.d(packageProto.y);
    }
}
