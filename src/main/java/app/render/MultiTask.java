/*
 * Bundles many small no-argument functions into one type: kind picks the branch, and first and
 * second hold its two captured values, whose types depend on kind. p dispatches on kind. Most
 * kinds return a debug message built by describe, and kinds 1, 3, 4 and 5 run side effects through
 * execute and yield Unit. The rest compute a value, such as a fling permission flag, a FrameEntry,
 * a resolved member, a list of argument projections or newly built descriptors. A kind with no
 * branch of its own reaches the default branch of p.
 */
package app.render;

import android.net.Uri;

import app.cache.ModalCache;
import app.colorpicker.ChartUtils;
import com.bravotec.pap2.ui.world.WorldViewState;
import app.effects2.EditorViewModel;
import app.effects2.EffectStatus;
import app.effects2.EmptyLayer;
import app.effects2.NamedEffect;
import app.effects2.Notice;
import expr.ExprNode;
import expr.ValueSupplier;
import app.extract.ExtractParameters;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import app.gesture.MultiTouchHandler;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import linalg.Mat3;
import linalg.Vector2;
import media.MediaDescriptor;
import media.MediaItem;
import media.MediaSpec;
import app.preferences2.InteractionSettings;
import app.preferences2.PreferencesHolder;
import app.selector.NumberSelectorModel;
import app.selector.SliderAnimationBinding;
import app.video2.FrameCache;
import app.video2.FrameEntry;

public final class MultiTask extends na.j_2 implements ma.a_2 {
    /**
     * Selects the branch in p, describe and execute; it must match the types stored in first and
     * second, or the casts there throw ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as first, kind, second, which is not the field order.
     */
    public MultiTask(Object obj, int i, Object obj2) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Builds the log text for the kinds p sends here. Java tries every listed case before default
     * wherever default sits, so default serves only kinds without a case, such as 24.
     */
    public final String describe() {
        switch (this.kind) {
            case 0: {
                Set set = (Set) this.second;
                // Prints the integer, then the set's size and the set's own toString.
                return ((Integer) this.first).intValue() + " (" + set.size() + " : " + set;
            }
            default: {
                // getCanonicalName returns null for anonymous and local classes, and StringBuilder
                // then appends the text null.
                Class cls = (Class) this.first;
                Map map = (Map) this.second;
                StringBuilder sb2 = new StringBuilder();
                sb2.append('@');
                sb2.append(cls.getCanonicalName());
                da.t_2.J1(map.entrySet(), sb2, ", ", "(", ")", xa.r1_2.C, 48);
                String string = sb2.toString();
                n6.b_2.A(string, "StringBuilder().apply(builderAction).toString()");
                return string;
            }
            case 2: {
                ExprNode exprNode = (ExprNode) this.first;
                return "request bitmap for expr " + exprNode.hashCode() + " " + exprNode.computeSignature() + " returned : " + ((androidx.compose.ui.graphics.ImageBitmap) this.second);
            }
            case 6: {
                ModalCache modalCache = (ModalCache) this.first;
                // first may be null, and then the cache part prints as null; second must be
                // non-null or the field read throws.
                return "*=*=*=* cache max sizes=" + (modalCache != null ? modalCache.getMaxSizes() : null) + " textureManager max size=" + ((TextureManager) this.second).maxSize;
            }
            case 7: {
                // second holds recorded positions, and first is the touch handler whose history
                // size is reported.
                List<Vector2> list = (List) this.second;
                n6.b_2.B(list, "<this>");
                // Consecutive pairs of recorded positions
                Iterator pairIterator = list.iterator();
                Iterable pairs;
                if (!pairIterator.hasNext()) {
                    pairs = da.v_2.x;
                } else {
                    ArrayList pairList = new ArrayList();
                    Object previous = pairIterator.next();
                    // With a single position this loop never runs, so pairList stays empty and no
                    // distances are listed.
                    while (pairIterator.hasNext()) {
                        Object current = pairIterator.next();
                        pairList.add(new ca.f_2(previous, current));
                        previous = current;
                    }
                    pairs = pairList;
                }
                ArrayList arrayList = new ArrayList(da.q_2.k1(pairs));
                for (ca.f_2 pair : (Iterable<ca.f_2>) pairs) {
                    // Each pair gives the Euclidean distance between its two points; for (0,0) and
                    // (3,4) that is 5.0.
                    float f = ((Vector2) pair.x).x - ((Vector2) pair.y).x;
                    float f2 = ((Vector2) pair.x).y - ((Vector2) pair.y).y;
                    arrayList.add(Float.valueOf((float) Math.sqrt((f2 * f2) + (f * f))));
                }
                StringBuilder sb3 = new StringBuilder("history size: ");
                String str = "";
                sb3.append(((MultiTouchHandler) this.first).history.size);
                sb3.append(" - last distances: ");
                sb3.append(arrayList);
                sb3.append(" - avg: ");
                // The guard keeps size minus 1 above zero; with fewer than two points avg prints
                // as an empty string.
                if (list.size() >= 2) {
                    Vector2 vector2 = (Vector2) da.t_2.E1(list);
                    Vector2 vector22 = (Vector2) da.t_2.M1(list);
                    float f3 = vector2.x - vector22.x;
                    float f4 = vector2.y - vector22.y;
                    // The difference of the two picked points is divided by the number of gaps,
                    // and then its length is taken; a difference of (-3,0) over 3 points gives
                    // (-1.5,0) and 1.5.
                    float size = list.size() - 1;
                    float f5 = f3 / size;
                    float f6 = f4 / size;
                    str = String.valueOf((float) Math.sqrt((f6 * f6) + (f5 * f5)));
                }
                sb3.append(str);
                return sb3.toString();
            }
            case 8:
                return ((na.t_2) this.first).x + " - easeToValue = " + ((SliderAnimationBinding) this.second).getStartValue();
            case 9:
                return "transform dimensions: " + ((EvalResult) this.first).dimensions + " and matrix: " + ((Mat3) this.second);
            case 10:
                return "onDown position=" + ((Vector2) this.first) + " - worldPosition=" + ((Vector2) this.second);
            case 12: {
                e0.b1_2 worldState = (e0.b1_2) this.second;
                // worldState is read twice, once for the projection and once for the world
                // transform.
                return "touchClient = " + ((kotlinx.coroutines.flow.MutableStateFlow) this.first) + " - getGLTransform=" + ((WorldViewState) worldState.getValue()).computeProjection() + " - getWorldTransform=" + ((WorldViewState) worldState.getValue()).transformInWorld;
            }
            case 13:
                return "onTransform position=" + ((Vector2) this.first) + " lt=" + ((na.v_2) this.second).x;
            case 14:
                return "Image bounding box: " + ((Bounds2D) this.first) + " in " + ((WorldViewState) this.second).dimensions.width + " x " + ((WorldViewState) this.second).dimensions.height;
            case 15:
                return "Creating " + ((MediaItem) this.first) + " from " + ((MediaDescriptor) this.second);
            case 16:
                return "Creating " + ((MediaItem) this.first) + " from " + ((MediaSpec) this.second);
            case 17:
                return "cachedFrames array created with " + ((List[]) this.first).length + " cells - cellSizeUs=" + ((FrameEntry) this.second).cellSizeUs;
            case 18:
                return "cached file " + ((File) this.first) + " could not be deleted! " + ((Exception) this.second);
            case 19:
                return "found a file with improper naming scheme in " + ((FrameEntry) this.first).directory + ": " + ((File) this.second);
            case 20:
                return "<<<<< [+] " + ((ExtractParameters) this.first).uid + " calling frameExtractor.extractFrames with uriHandler = " + ((FrameCache) this.second).pendingFetch;
        }
    }

    /**
     * Runs the side-effect kinds that p sends here; default serves kind 5 and any kind without a
     * case.
     */
    public final void execute() {
        switch (this.kind) {
            case 1:
                ((ma.k_2) this.first).G(this.second);
                break;
            case 3: {
                EffectStatus effectStatus = (EffectStatus) this.first;
                // The status action runs before the notice is dismissed; if the first throws, the
                // dismiss never runs.
                effectStatus.kind.p();
                Notice notice = (Notice) this.second;
                notice.dismiss.p();
                break;
            }
            case 4:
                ((SliderAnimationBinding) ((e0.b1_2) this.second).getValue()).setTarget(((NumberSelectorModel) this.first).value);
                break;
            default:
                ((ma.a_2) ((EditorViewModel) this.first).letterSpacing.getValue()).p();
                ((a1.b_2) this.second).a(0);
                break;
        }
    }

    /**
     * Side-effect kinds break out of the switch and return Unit at the end; every other listed
     * kind returns its own value directly.
     */
    @Override
    public final Object p() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return describe();
            case 1:
                execute();
                break;
            case 2:
                return describe();
            case 3:
                execute();
                break;
            case 4:
                execute();
                break;
            case 5:
                execute();
                break;
            case 6:
                return describe();
            case 7:
                return describe();
            case 8:
                return describe();
            case 9:
                return describe();
            case 10:
                return describe();
            case 11: {
                EditorViewModel editorViewModel = (EditorViewModel) this.first;
                boolean z = false;
                // Returns true when the target is removable and parameters can be flung.
                // Otherwise it returns true only for EmptyLayer.EMPTY with the canvas flingable.
                if (((NamedEffect) editorViewModel.editingTarget.getValue()).isRemovable()) {
                    InteractionSettings interactionSettings = ((PreferencesHolder) this.second).appPrefs;
                    // getClass on a null settings object throws NullPointerException, so a missing
                    // appPrefs fails here rather than later.
                    interactionSettings.getClass();
                    // Reads the setting through its delegated property entry at index 0; index 1
                    // is used for the canvas setting below.
                    if (((Boolean) interactionSettings.parametersCanBeFlung.getValue(InteractionSettings.$$delegatedProperties[0])).booleanValue()) {
                        return Boolean.TRUE;
                    }
                }
                if (n6.b_2.u(editorViewModel.editingTarget.getValue(), EmptyLayer.EMPTY)) {
                    InteractionSettings interactionSettings2 = ((PreferencesHolder) this.second).appPrefs;
                    interactionSettings2.getClass();
                    if (((Boolean) interactionSettings2.canvasCanBeFlung.getValue(InteractionSettings.$$delegatedProperties[1])).booleanValue()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            }
            case 12:
                return describe();
            case 13:
                return describe();
            case 14:
                return describe();
            case 15:
                return describe();
            case 16:
                return describe();
            case 17:
                return describe();
            case 18:
                return describe();
            case 19:
                return describe();
            case 20:
                return describe();
            case 21:
                // Builds a new FrameEntry for the Uri, reusing the cache's context and data
                // provider.
                return new FrameEntry((Uri) this.first, ((FrameCache) this.second).context, ((FrameCache) this.second).dataProvider);
            case 22: {
                xa.e0_2 reference = (xa.e0_2) this.first;
                xa.c0_2 container = reference.y;
                String name = (String) this.second;
                container.getClass();
                n6.b_2.B(name, "name");
                String signature = reference.z;
                n6.b_2.B(signature, "signature");
                // The name <init> takes its candidates from g; every other name takes them from h,
                // with the name converted by bc.f_2.e.
                Iterable members = (Iterable) (n6.b_2.u(name, "<init>") ? da.t_2.j2((Iterable) container.g()) : container.h(bc.f_2.e(name)));
                ArrayList matches = new ArrayList();
                Iterator it = members.iterator();
                while (it.hasNext()) {
                    Object member = it.next();
                    // Keeps only members whose computed signature string equals the requested
                    // signature exactly.
                    if (n6.b_2.u(xa.t1_2.c((db.w_2) member).a(), signature)) {
                        matches.add(member);
                    }
                }
                // Exactly one match is required. Zero or several matches throw, and the message
                // lists every candidate one per line, or says no members found when the list is
                // empty.
                if (matches.size() != 1) {
                    String memberList = da.t_2.K1(members, "\n", null, null, app.effects2.ValueMapper.Mapper28, 30);
                    StringBuilder message = new StringBuilder("Function '");
                    message.append(name);
                    message.append("' (JVM signature: ");
                    message.append(signature);
                    message.append(") not resolved in ");
                    message.append(container);
                    message.append(':');
                    message.append(memberList.length() == 0 ? " no members found" : "\n".concat(memberList));
                    throw new ca.e_2(message.toString(), 1);
                }
                return (db.w_2) da.t_2.b2(matches);
            }
            case 23: {
                xa.j1_2 typeImpl = (xa.j1_2) this.first;
                List arguments = typeImpl.a.K0();
                // A type with no arguments returns early without building the shared object below.
                if (arguments.isEmpty()) {
                    return da.v_2.x;
                }
                // Built once before the loop and shared by every argument's supplier.
                ca.d_2 lazyArguments = q6.e_2.H0(2, new xa.i1_2(typeImpl, 0));
                ma.a_2 javaTypeProvider = (ma.a_2) this.second;
                ArrayList projections = new ArrayList(da.q_2.k1(arguments));
                int i2 = 0;
                for (Object obj : arguments) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        h6.a_2.e1();
                        throw null;
                    }
                    sc.y0_2 projection = (sc.y0_2) obj;
                    // Arguments for which d() is true add the shared ua.r_2.c entry and get no
                    // wrapped type.
                    if (projection.d()) {
                        projections.add(ua.r_2.c);
                    } else {
                        Object companion = xa.j1_2.e;
                        sc.x_2 type = projection.b();
                        n6.b_2.A(type, "typeProjection.type");
                        // A supplier is attached only when second is non-null, and it carries the
                        // argument's zero-based index i2.
                        ValueSupplier supplier = javaTypeProvider == null ? null : new ValueSupplier(typeImpl, i2, lazyArguments, 3);
                        xa.j1_2 argumentType = new xa.j1_2(type, supplier);
                        // Ordinals 0, 1 and 2 map to codes 1, 2 and 3 in ua.r_2; for example,
                        // ordinal 1 adds new ua.r_2(2, argumentType).
                        int iOrdinal = projection.c().ordinal();
                        if (iOrdinal == 0) {
                            projections.add(new ua.r_2(1, argumentType));
                        } else if (iOrdinal == 1) {
                            projections.add(new ua.r_2(2, argumentType));
                        } else if (iOrdinal == 2) {
                            projections.add(new ua.r_2(3, argumentType));
                        } else {
                            // An ordinal above 2 throws NoWhenBranchMatchedException.
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    i2 = i3;
                }
                return projections;
            }
            case 24:
                return describe();
            case 25: {
                cb.f_2 factory = (cb.f_2) this.first;
                ma.k_2 containerProvider = factory.b;
                db.b0_2 module = factory.a;
                // The container is obtained by applying the factory's provider to its module.
                db.l_2 container = (db.l_2) containerProvider.G(module);
                bc.f_2 className = cb.f_2.g;
                db.a0 modality = db.a0.ABSTRACT;
                List supertypes = h6.a_2.E0(module.m().f());
                rc.t_2 storage = (rc.t_2) this.second;
                // Builds an ABSTRACT class descriptor from the factory's fixed name, the supertype
                // list from the module and the given storage. It then passes the descriptor to K0,
                // with a cb.a_2 made from the same storage and descriptor, before returning it.
                gb.n_2 classDescriptor = new gb.n_2(container, className, modality, 2, supertypes, storage);
                classDescriptor.K0(new cb.a_2(storage, classDescriptor), da.x_2.x, null);
                return classDescriptor;
            }
            case 26: {
                Object descriptors = cb.n_2.E;
                ab.j_2 builtIns = (cb.h_2) this.first;
                gb.g0_2 module = builtIns.l();
                n6.b_2.A(module, "builtInsModule");
                rc.t_2 storage = (rc.t_2) this.second;
                // Creates the result from the built-ins module, the storage in second and a
                // provider wrapping builtIns.
                ab.m_2 provider = new ab.m_2(1, builtIns);
                return new cb.n_2(module, storage, provider);
            }
            case 27: {
                cb.n_2 customizer = (cb.n_2) this.first;
                ua.n_2[] properties = cb.n_2.E;
                // Looks up the class id cb.f_2.h in the module, using a g.h_2 built from the
                // storage and a second read of the module, and returns i() of the result.
                db.b0_2 module = customizer.g().a;
                cb.f_2.d.getClass();
                bc.b_2 classId = cb.f_2.h;
                rc.t_2 storage = (rc.t_2) this.second;
                db.b0_2 module2 = customizer.g().a;
                return q6.e_2.Z(module, classId, new g.h_2(storage, module2)).i();
            }
            default: {
                // Returns a new pb.i_2 for the same containing declaration and Java class under
                // the owner in second. It gets its own copy of the resolver components but keeps
                // the original second and third context values.
                pb.i_2 descriptor = (pb.i_2) this.first;
                db.g_2 owner = (db.g_2) this.second;
                descriptor.getClass();
                u6.b_2 resolveContext = descriptor.H;
                // getClass throws NullPointerException when the components are null, before any
                // copying starts.
                ob.a_2 components = (ob.a_2) resolveContext.x;
                components.getClass();
                // Copy of the resolver components with the same values
                ob.a_2 copiedComponents = new ob.a_2(components.a, components.b, components.c, components.d, components.e, components.f, components.h, components.i, components.j, components.k, components.l, components.m, components.n, components.o, components.p, components.q, components.r, components.s, components.t, components.u, components.v, components.w);
                ob.g_2 typeResolver = (ob.g_2) resolveContext.y;
                ca.d_2 lazyDefaults = (ca.d_2) resolveContext.z;
                u6.b_2 copiedContext = new u6.b_2(copiedComponents, typeResolver, lazyDefaults);
                db.l_2 containingDeclaration = descriptor.o_4();
                n6.b_2.A(containingDeclaration, "containingDeclaration");
                sb.g_2 javaClass = descriptor.F;
                return new pb.i_2(copiedContext, containingDeclaration, javaClass, owner);
            }
        }
        return unit;
    }
}
