/*
 * An x_2 visitor whose behaviour depends on kind: 0, 1 or any other value. For each name it
 * recognises, d() returns a c_2 or e_2 string collector tied to this visitor with a slot number,
 * and b() copies recognised scalar values into fields of the f_2 target. With kind 1, d() accepts
 * only the name b and b() ignores every scalar. f() returns null, and a(), c() and e() do nothing,
 * for every kind.
 */
package app.metadata;

import ub.x_2;
import ub.y_2;

import app.metadata.a_2;
import app.metadata.c_2;
import app.metadata.e_2;
import app.metadata.f_2;

// Reads header annotation arguments into its target.
public final class HeaderVisitor implements x_2 {
    public int kind;
    public final f_2 target;

    public HeaderVisitor(f_2 classHeader, int kind) {
        this.kind = kind;

        this.target = classHeader;
    }

    // Any kind other than 1 or 2 falls back to 0.
    public HeaderVisitor(f_2 classHeader, int kind, int ignored) {
        // So kind 3 or -1 becomes 0. Only the two-argument constructor can store some other value
        // and reach the default branches below.
        this(classHeader, kind == 1 ? 1 : (kind == 2 ? 2 : 0));
    }

    @Override
    public final y_2 d(bc.f_2 name) {
        int kind = this.kind;
        // These assignments require c_2 and e_2 to be StringCollector subtypes. The variable stays
        // null for names that are not recognised, and that null is returned.
        StringCollector collector = null;
        switch(kind) {
            case 0: {
                String key = name.b();
                if("d1".equals(key)) {
                    // Inside case 0 this inner switch always takes its own case 0, so d1 gets a
                    // c_2 with slot 0 and d2, below, gets a c_2 with slot 1.
                    switch(kind) {
                        case 0: {
                            collector = new c_2(this, 0);
                            break;
                        }
                        default: {
                            collector = new e_2(this, 0);
                            break;
                        }
                    }
                }
                else if("d2".equals(key)) {
                    switch(kind) {
                        case 0: {
                            collector = new c_2(this, 1);
                            break;
                        }
                        default: {
                            collector = new e_2(this, 1);
                            break;
                        }
                    }
                }

                return collector;
            }
            case 1: {
                // Any name other than b yields null here.
                return "b".equals(name.b()) ? new c_2(this, 2) : collector;
            }
            default: {
                String key = name.b();
                // The else branch handles data and filePartClassNames, both with slot 0. strings
                // gets slot 1, and any other name leaves the result null.
                if(!"data".equals(key) && !"filePartClassNames".equals(key)) {
                    if("strings".equals(key)) {
                        // kind can never be 0 here, because case 0 has already returned, so these
                        // inner switches always choose e_2.
                        switch(kind) {
                            case 0: {
                                collector = new c_2(this, 1);
                                break;
                            }
                            default: {
                                collector = new e_2(this, 1);
                                break;
                            }
                        }
                    }
                }
                else {
                    switch(kind) {
                        case 0: {
                            collector = new c_2(this, 0);
                            break;
                        }
                        default: {
                            collector = new e_2(this, 0);
                            break;
                        }
                    }
                }

                return collector;
            }
        }
    }

    @Override
    public final x_2 f(bc.b_2 id, bc.f_2 name) {
        // Returns null for every kind, so no nested x_2 visitor is ever handed out.
        switch(this.kind) {
            case 0: {
                return null;
            }
            case 1: {
                return null;
            }
        }

        return null;
    }

    @Override
    public final void b(Object value, bc.f_2 name) {
        int kind = this.kind;
        f_2 header = this.target;
        switch (kind) {
            case 0:
                String key = name.b();
                if ("k".equals(key)) {
                    if (value instanceof Integer) {
                        // When a_2.y.get returns null, h is set to a_2.UNKNOWN instead. A value
                        // that is not an Integer leaves h untouched.
                        a_2 resolved = (a_2) a_2.y.get(((Integer) value).intValue());
                        if (resolved == null) {
                            resolved = a_2.UNKNOWN;
                        }
                        header.h = resolved;
                    }
                } else if ("mv".equals(key)) {
                    if (value instanceof int[]) {
                        header.a = (int[]) value;
                    }
                } else if ("xs".equals(key)) {
                    if (value instanceof String) {
                        String str = (String) value;
                        // An empty string is skipped, so b keeps whatever it already held.
                        if (!str.isEmpty()) {
                            header.b = str;
                        }
                    }
                } else if ("xi".equals(key)) {
                    if (value instanceof Integer) {
                        header.c = (Integer) value;
                    }
                } else if ("pn".equals(key)) {
                    if (value instanceof String) {
                        String str = (String) value;
                        if (!str.isEmpty()) {
                            header.d = str;
                        }
                    }
                }
                return;
            case 1:
                return;
            // This branch writes the same target fields as kind 0: version shares a with mv, and
            // multifileClassName shares b with xs.
            default:
                String key2 = name.b();
                if ("version".equals(key2)) {
                    if (value instanceof int[]) {
                        header.a = (int[]) value;
                    }
                } else if ("multifileClassName".equals(key2)) {
                    // Unlike xs, a value that is not a String sets b to null, and an empty string
                    // is stored as it is.
                    header.b = value instanceof String ? (String) value : null;
                }
                return;
        }
    }

    @Override
    public final void a() {
        switch(this.kind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
        }
    }

    @Override
    public final void c(bc.f_2 name, gc.f_2 value) {
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public final void e(bc.f_2 name, bc.b_2 enumId, bc.f_2 entryName) {
    }
}
