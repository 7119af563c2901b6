/*
 * Draws one list item for the four-argument entry point c0, which unpacks its arguments and calls
 * invoke for every kind. The kind fixed at construction decides how an item is cast and drawn.
 * Kind 0 shows a Version card, kind 1 a QuestionAnswer bar, and kind 2 a swipe-to-dismiss row for
 * a String. Kind 3 shows a memory row, and any other kind shows a ModalValueData row coloured from
 * its memory figures. The list is indexed by pos, so pos must be a valid index, and each element
 * must have the type its kind expects or the cast throws.
 */
package app.debug.ui;

import app.cache2.FormatUtils;
import app.changelog.QuestionAnswer;
import app.changelog.Version;
import app.colorpicker.ChartUtils;
import app.delayed.ContentLambda2;
import app.selector.ModalMemoryData;
import app.selector.ModalValueData;
import app.ui.StateSetterLambda;
import e0.b1_2;
import expr.MemoryUsageMap;
import expr.RamModality;
import expr.StorageType;
import expr.TextureType;
import java.util.Arrays;
import java.util.List;
import app.cymevia.ui.y4_2;

public final class ListItemRenderer extends na.j_2 implements ma.p_2 {
    public final int kind;
    public final List items;

    public ListItemRenderer(int n, List pageDataProvider) {
        super(4);
        this.kind = n;
        this.items = pageDataProvider;
    }

    /**
     * Each branch first fills the flag bits of n. When n & 14 is 0 it ORs in 4 or 2, depending on
     * e(state_machine). When n & 112 is 0 it ORs in 32 or 16, depending on c(pos). The item is
     * drawn unless n & 731 equals 146 and y() is true, in which case S() is called instead. For
     * example, n = 0 with both checks false becomes 18, and 18 & 731 = 18, so the item is drawn.
     */
    public final void invoke(r.g_2 state_machine, int pos, e0.i_2 composer, int n) {
        int gray = 4;
        int oneInt = 32;
        List obj_list = this.items;
        switch (kind) {
            case 0: {
                if ((n & 14) == 0) {
                    n |= (!((e0.x_2)composer).e(state_machine) ? 2 : gray);
                }
                if ((n & 112) == 0) {
                    n |= (!((e0.x_2)composer).c(pos) ? 16 : oneInt);
                }
                if ((n & 731) != 146 || !((e0.x_2)composer).y()) {
                    Version version = (Version)obj_list.get(pos);
                    app.changelog.VersionCard.show(version, composer, (n & 14) >> 3 & 14);
                    ChartUtils.drawPlaceholder(composer, 0);
                    return;
                }
                ((e0.x_2)composer).S();
                return;
            }
            case 1: {
                if ((n & 14) == 0) {
                    n |= (!((e0.x_2)composer).e(state_machine) ? 2 : gray);
                }
                if ((n & 112) == 0) {
                    n |= (!((e0.x_2)composer).c(pos) ? 16 : oneInt);
                }
                if ((n & 731) != 146 || !((e0.x_2)composer).y()) {
                    QuestionAnswer qa = (QuestionAnswer)obj_list.get(pos);
                    app.ui2.ComposeHelpersKt.showQaBar(qa, composer, (n & 14) >> 3 & 14);
                    ChartUtils.drawPlaceholder(composer, 0);
                    return;
                }
                ((e0.x_2)composer).S();
                return;
            }
            case 2: {
                if ((n & 14) == 0) {
                    n |= (((e0.x_2)composer).e(state_machine) ? gray : 2);
                }
                if ((n & 112) == 0) {
                    n |= (!((e0.x_2)composer).c(pos) ? 16 : oneInt);
                }
                if ((n & 731) != 146 || !((e0.x_2)composer).y()) {
                    String label = (String)obj_list.get(pos);
                    // Only the low bits n & 14 are handed on to the content lambda below.
                    int changed = n & 14;
                    e0.x_2 composerImpl = (e0.x_2)composer;
                    // remembered flag holding whether the item was dismissed
                    composerImpl.X(-492369756);
                    Object dismissed = composerImpl.B();
                    b0.z empty = androidx.compose.ui.platform.n0_2.K;
                    if (dismissed == empty) {
                        dismissed = g5.g_2.N0(Boolean.FALSE);
                        composerImpl.k0(dismissed);
                    }
                    composerImpl.r(false);
                    b1_2 dismissedState = (b1_2)dismissed;
                    composerImpl.X(1157296644);
                    // The setter lambda is rebuilt when e(dismissedState) reports true or when B()
                    // returned the sentinel.
                    boolean stateChanged = composerImpl.e(dismissedState);
                    Object onChange = composerImpl.B();
                    if (stateChanged || onChange == empty) {
                        onChange = new StateSetterLambda(dismissedState, 8);
                        composerImpl.k0(onChange);
                    }
                    composerImpl.r(false);
                    // The dismiss state is built from that setter. y4_2.a then receives it
                    // together with both swipe directions, the threshold lambda, a background
                    // lambda, and a content lambda carrying the label and the dismissed-flag
                    // holder.
                    y.h0_2 dismissState = y4_2.b((ma.k_2)onChange, composer);
                    y4_2.a(dismissState, h6.a_2.Q0(p0.i_2.x, 0.0F, 4, 1),
                            n6.b_2.I0(new material.DismissDirection[]{material.DismissDirection.StartToEnd, material.DismissDirection.EndToStart}), DismissThresholdLambda.INSTANCE,
                            na.i_2.F(composer, -2052204011, new SwipeDismissBackgroundLambda(dismissState, 0)),
                            na.i_2.F(composer, 94362454, new ContentLambda2(dismissState, label, changed, dismissedState, 3)),
                            composer, 224688, 0);
                    return;
                }
                ((e0.x_2)composer).S();
                return;
            }
            case 3:{

                if ((n & 14) == 0) {
                    n |= (!((e0.x_2)composer).e(state_machine) ? 2 : gray);
                }
                if ((n & 112) == 0) {
                    n |= (!((e0.x_2)composer).c(pos) ? 16 : oneInt);
                }
                if (((n & 731) != 146 || !((e0.x_2)composer).y()) ) {
                    ModalMemoryData md = (ModalMemoryData)obj_list.get(pos);
                    // The three texts come from constant zeros. With a dot as decimal separator
                    // they read "0.0Mb", "0" and "0.00".
                    String ram = String.format("%.1fMb", Arrays.copyOf(new Object[]{Double.valueOf(0)}, 1));
                    String locks = String.valueOf(0);
                    String kpm = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(0)}, 1));
                    ChartUtils.memoryRow(null, ram,locks,kpm,composer,0);
                    return;
                }else{((e0.x_2)composer).S();
                    return;}
}
            default:{

                if ((n & 14) == 0) {
                    n |= (!((e0.x_2)composer).e(state_machine) ? 2 : gray);
                }
                if ((n & 112) == 0) {
                    n |= (!((e0.x_2)composer).c(pos) ? 16 : oneInt);
                }
                if (((n & 731) != 146 || !((e0.x_2)composer).y()) ) {
                    ModalValueData item = (ModalValueData)obj_list.get(pos);
                    String index = item.text;
                    MemoryUsageMap k = item.size;
                    RamModality ram = RamModality.INSTANCE;
                    // the colour depends on which of the three memory values are exactly zero
                    Long rl = (Long) k.get(ram);
                    Long sl = (Long) k.get(StorageType.INSTANCE);
                    Long tl = (Long) k.get(TextureType.INSTANCE);
                    // A missing entry counts as non-zero, because each flag needs both a non-null
                    // value and a value of exactly 0.
                    boolean ramZero = rl != null && rl.longValue() == 0L;
                    boolean storageZero = sl != null && sl.longValue() == 0L;
                    boolean textureZero = tl != null && tl.longValue() == 0L;
                    long blue;
                    // The eight branches cover every combination of the three flags. For example,
                    // ram 0, storage 5 and texture 0 give ramZero true, storageZero false and
                    // textureZero true, which selects u0.r_2.h. All three non-zero fall through to
                    // u0.r_2.c.
                    if (ramZero && storageZero && textureZero) {
                        blue = u0.r_2.e;
                    } else if (!ramZero && storageZero && textureZero) {
                        blue = u0.r_2.f;
                    } else if (ramZero && !storageZero && textureZero) {
                        blue = u0.r_2.h;
                    } else if (!ramZero && !storageZero && textureZero) {
                        blue = u0.r_2.k;
                    } else if (ramZero && storageZero && !textureZero) {
                        blue = u0.r_2.g;
                    } else if (!ramZero && storageZero && !textureZero) {
                        blue = u0.r_2.i;
                    } else if (ramZero && !storageZero && !textureZero) {
                        blue = u0.r_2.j;
                    } else {
                        blue = u0.r_2.c;
                    }
                    // The three sizes are joined with | in the fixed order RAM, storage, texture,
                    // the same order the flags use.
                    String fs = FormatUtils.formatBytes((Number) k.get(ram)) + "|" + FormatUtils.formatBytes((Number) k.get(StorageType.INSTANCE)) + "|" + FormatUtils.formatBytes((Number) k.get(TextureType.INSTANCE));
                    String texes = String.valueOf(item.siblings);
                    String string2 = String.valueOf(item.accessCount);
                    // Priority is shown with two decimals in the default locale, so 1.5 becomes
                    // 1.50. The boolean passed after the colour tells whether lock is non-null.
                    String kpm = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(item.priority)}, 1));
                    ChartUtils.valueRow(index,fs,texes,string2,kpm,blue,item.lock!=null,composer,0);
                    return;
                }else{((e0.x_2)composer).S();
                    return;}
            }

        }

    }


    @Override
    public final Object c0(Object object, Object object2, Object object3, Object object4) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invoke((r.g_2) object, ((Number) object2).intValue(), (e0.i_2) object3, ((Number) object4).intValue());
                return unit;
            case 1:
                invoke((r.g_2) object, ((Number) object2).intValue(), (e0.i_2) object3, ((Number) object4).intValue());
                return unit;
            case 2:
                invoke((r.g_2) object, ((Number) object2).intValue(), (e0.i_2) object3, ((Number) object4).intValue());
                return unit;
            case 3:
                invoke((r.g_2) object, ((Number) object2).intValue(), (e0.i_2) object3, ((Number) object4).intValue());
                return unit;
            default:
                invoke((r.g_2) object, ((Number) object2).intValue(), (e0.i_2) object3, ((Number) object4).intValue());
                return unit;
        }
    }
}
