/*
 * Result of an evaluation: a payload, its DataType and a status (2 means error, per isError), plus
 * cache bookkeeping. Each addClient locks the payload's GL textures and adds a client entry. Each
 * removeClient removes matching entries and unlocks, and both refresh accessedMillis under this
 * object's lock. sizeOf, sizesByModality and estimateCost estimate memory and cost per modality
 * from payload size, time since last access, complexity and whether clients remain.
 * computeSignature fills in the signature as a SHA-1 digest of other values' signatures, and
 * signature() refuses to return an empty one.
 */
package expr;

import animation.AnimationHelpers;
import app.cache2.AppLogger;
import app.effect.ImageValue;
import app.effect.ImageView;
import app.imagefx.ui.UiUtilsKt;
import app.render.GlTexture;
import clock.Circle;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import app.enums.LocationMapper;

public final class Value {
    public Marker cacheEntry;
    /**
     * Used only by estimateCost: through smoothStep over 0 to 10000 for StorageType, and through
     * interpolateLog between 0.001 and 10 for the RAM case.
     */
    public double complexity;
    public int priority;
    public String description;
    public final Object payload;
    public final DataType valueType;
    public final int status;
    /**
     * One entry per addClient call. Changes happen only inside synchronized (this) in addClient
     * and removeClient, and whether the list is empty changes estimateCost.
     */
    public final ArrayList<ca.f_2> dependencies;
    public long createdMillis;
    /**
     * Set together with createdMillis at construction and refreshed by addClient and removeClient;
     * estimateCost measures age from it.
     */
    public long accessedMillis;
    /**
     * May be the empty string, as the flag-8 constructors set it, until computeSignature replaces
     * it; signature() throws while it is empty.
     */
    public String signature;
    /** Errors met while computing this value; ComputeJob publishes timing stats only for values with none. */
    public int errorCount;

    /**
     * A ValueSource payload gets a back-reference to this Value. If its cachedResult is already
     * set, the constructor throws, so one ValueSource can back only one Value.
     */
    public Value(Object obj, DataType dataType, int i, String str) {
        n6.b_2.B(obj, "x");
        n6.b_2.B(dataType, "type");
        AnimationHelpers.requireNonNullField(i, "status");
        n6.b_2.B(str, "signature");
        this.payload = obj;
        this.valueType = dataType;
        this.status = i;
        this.dependencies = new ArrayList<>();
        Circle.instance.getClass();
        this.accessedMillis = this.createdMillis = System.currentTimeMillis();
        if (obj instanceof ValueSource) {
            ValueSource valueSource = (ValueSource) obj;
            if (valueSource.cachedResult != null) {
                throw rethrow(new Exception("value field was reassigned on " + valueSource));
            }
            valueSource.cachedResult = this;
        }
        this.signature = str;
    }

    public Value(Object obj, DataType dataType, int i, String str, int i2) {
        // Bit 2 of i2 derives the type from the payload. Bit 4 sets status 2 for a null payload, a
        // ValueSource whose isReady() is true, or a kotlin.Unit, and status 1 otherwise. Bit 8 makes
        // the signature "". So 14 applies all three defaults.
        this(obj, (i2 & 2) != 0 ? TypeRegistry.typeOf(obj) : dataType, (i2 & 4) != 0 ? (obj == null || (obj instanceof ValueSource ? ((ValueSource) obj).isReady() : obj instanceof kotlin.Unit)) ? 2 : 1 : i, (i2 & 8) != 0 ? "" : str);
    }

    /** Kotlin's call with the defaults: the type comes from the payload (see the mask above). */
    public Value(Object obj) {
        this(obj, null, 0, null, 14);
    }

    /**
     * Mask 12 keeps the given type, derives status from the payload and leaves the signature
     * empty. For example, a plain Integer payload gets status 1.
     */
    public Value(Object obj, DataType dataType) {
        this(obj, dataType, 0, null, 12);
    }

    /**
     * Builds an error value: the payload is kotlin.Unit, the status is explicitly 2, and mask 8
     * only blanks the signature.
     */
    public Value(DataType dataType) {
        this(kotlin.Unit.INSTANCE, dataType, 2, null, 8);
        n6.b_2.B(dataType, "type");
    }

    /**
     * A ValueSource reports its own size for any modality. Other payloads count only for
     * RamModality: Integer 4, Float 4, Double 8, a String 2 bytes per char (so "abc" gives 6), and
     * anything else 4. Every other modality gives 0.
     */
    public final long sizeOf(NamedModality modality) {
        n6.b_2.B(modality, "modality");
        Object obj = this.payload;
        if (obj instanceof ValueSource) {
            return ((ValueSource) obj).lengthOf(modality);
        }
        return n6.b_2.u(modality, RamModality.instance) ? obj instanceof Integer ? 4L : obj instanceof Float ? 4L : obj instanceof Double ? 8L : obj instanceof String ? ((String) obj).length() * 2L : 4L : 0L;
    }

    public final MemoryUsageMap sizesByModality() {
        return new MemoryUsageMap(sizeOf(RamModality.instance), sizeOf(StorageType.instance), sizeOf(TextureType.instance));
    }

    /**
     * Age is j - accessedMillis in milliseconds, and dLog10 is log10 of that age in seconds; an
     * age of exactly 0 uses 1e-18 instead of log10(0). For example, 10000 ms gives 1. TextureType
     * gives 5 with no clients or 10 with clients, minus 5 * smoothStep(0.1, 2, age). StorageType
     * multiplies an age factor by 1 + 9 * the complexity factor. Any other modality scales the age
     * factor by 1 + 4 * the complexity factor and adds 5 when clients exist.
     */
    public final double estimateCost(NamedModality modality, long j) {
        n6.b_2.B(modality, "modality");
        long j2 = j - this.accessedMillis;
        double dLog10 = j2 == 0 ? 1.0E-18d : Math.log10(j2 * 0.001d);
        boolean z = modality instanceof TextureType;
        ArrayList<ca.f_2> arrayList = this.dependencies;
        if (z) {
            return (arrayList.isEmpty() ? 5.0d : 10.0d) - (UiUtilsKt.smoothStep(0.1d, 2.0d, dLog10) * 5.0d);
        }
        if (modality instanceof StorageType) {
            return UiUtilsKt.smoothStep(7.0d, 2.0d, dLog10) * ((UiUtilsKt.smoothStep(0.0d, 10000.0d, this.complexity) * 9.0d) + 1.0d);
        }
        double d = arrayList.isEmpty() ? 0.0d : 5.0d;
        double dInterpolateLog = UiUtilsKt.interpolateLog(dLog10, 1000.0d, 0.01d);
        return (((UiUtilsKt.interpolateLog(this.complexity, 0.001d, 10.0d) * 4.0d) + 1.0d) * dInterpolateLog) + d;
    }

    /**
     * An empty signature prints a stack trace and then throws a checked Exception undeclared
     * through rethrow.
     */
    public final String signature() {
        if (this.signature.length() == 0) {
            Exception exc = new Exception("Request for missing signature on " + this);
            exc.printStackTrace();
            throw rethrow(exc);
        }
        return this.signature;
    }

    /** The payload, as Kotlin callers read it (value). */
    public final Object getValue() {
        return this.payload;
    }

    public final boolean isError() {
        return this.status == 2;
    }

    /**
     * Compares payload, type and status only; signature, timestamps, clients and cost fields are
     * ignored. hashCode uses the payload alone, which must be non-null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Value)) {
            return false;
        }
        Value value = (Value) obj;
        return n6.b_2.u(this.payload, value.payload) && n6.b_2.u(this.valueType, value.valueType) && this.status == value.status;
    }

    /**
     * Locks the texture of an ImageValue payload, or of an ImageView payload's image. A texture
     * larger than 4,000,000 pixels is logged first: 2000 x 2000 is not logged, but 2001 x 2000 is.
     * Each call should be balanced by unlockTextures, as addClient and removeClient do.
     */
    public final void lockTextures() {
        Object obj = this.payload;
        ImageValue imageValue = (ImageValue) (obj instanceof ImageValue ? obj : null);
        if (imageValue != null) {
            GlTexture glTexture = imageValue.texture;
            if (glTexture != null) {
                if (glTexture.width * glTexture.height > 4000000) {
                    AppLogger.INSTANCE.debugLazy("Value", new TextureLockLog(glTexture, 0));
                }
                glTexture.lock();
            }
        }
        Object obj2 = this.payload;
        ImageView imageView = (ImageView) (obj2 instanceof ImageView ? obj2 : null);
        if (imageView != null) {
            ImageValue imageValue2 = imageView.image;
            if (imageValue2 != null) {
                GlTexture glTexture2 = imageValue2.texture;
                if (glTexture2 != null) {
                    if (glTexture2.width * glTexture2.height > 4000000) {
                        AppLogger.INSTANCE.debugLazy("Value", new TextureLockLog(glTexture2, 1));
                    }
                    glTexture2.lock();
                }
            }
        }
    }

    /**
     * The hashed text is the given value's signature, followed in list order by the signatures of
     * the first frame's entries, skipping any that equal "SPECIMEN". An empty signature anywhere
     * throws through signature(). The 20-byte SHA-1 digest is decoded as ISO-8859-1, which maps
     * each byte to exactly one char, giving a 20-char signature that depends on entry order.
     */
    public final void computeSignature(Value value, Environment2 environment2) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        sb.append(value.signature());
        ArrayList<Value> arrayList = ((EnvFrame) environment2.frames.get(0)).entries;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (!n6.b_2.u(((Value) obj).signature(), "SPECIMEN")) {
                arrayList2.add(obj);
            }
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            sb.append(((Value) it.next()).signature());
        }
        String string = sb.toString();
        n6.b_2.A(string, "StringBuilder().apply(builderAction).toString()");
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        Charset charset = bd.a_2.a;
        byte[] bytes = string.getBytes(charset);
        n6.b_2.A(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] bArrDigest = messageDigest.digest(bytes);
        n6.b_2.A(bArrDigest, "getInstance(\"SHA-1\").digest(str.toByteArray())");
        this.signature = new String(bArrDigest, StandardCharsets.ISO_8859_1);
    }

    /**
     * Removes the entries that an ExprMatcher built for this client accepts, then unlocks textures
     * once and refreshes accessedMillis, all under this object's lock.
     */
    public final void removeClient(EvalTask evalTask) {
        n6.b_2.B(evalTask, "client");
        synchronized (this) {
            na.q_2 cancelFlag = new na.q_2();
            cancelFlag.x = true;
            this.dependencies.removeIf(new PredicateAdapter(0, new ExprMatcher(evalTask, 1, cancelFlag)));
            unlockTextures();
            Circle.instance.getClass();
            this.accessedMillis = System.currentTimeMillis();
        }
    }

    @Override
    public final int hashCode() {
        return this.payload.hashCode();
    }

    public final void unlockTextures() {
        Object obj = this.payload;
        ImageValue imageValue = (ImageValue) (obj instanceof ImageValue ? obj : null);
        if (imageValue != null) {
            GlTexture glTexture = imageValue.texture;
            if (glTexture != null) {
                if (glTexture.width * glTexture.height > 4000000) {
                    AppLogger.INSTANCE.debugLazy("Value", new TextureLockLog(glTexture, 2));
                }
                glTexture.unlock();
            }
        }
        Object obj2 = this.payload;
        ImageView imageView = (ImageView) (obj2 instanceof ImageView ? obj2 : null);
        if (imageView != null) {
            ImageValue imageValue2 = imageView.image;
            if (imageValue2 != null) {
                GlTexture glTexture2 = imageValue2.texture;
                if (glTexture2 != null) {
                    if (glTexture2.width * glTexture2.height > 4000000) {
                        AppLogger.INSTANCE.debugLazy("Value", new TextureLockLog(glTexture2, 3));
                    }
                    glTexture2.unlock();
                }
            }
        }
    }

    /**
     * Textures are locked before the client entry is added, and the whole step runs under the same
     * lock as removeClient.
     */
    public final void addClient(EvalTask evalTask) {
        n6.b_2.B(evalTask, "client");
        synchronized (this) {
            lockTextures();
            this.dependencies.add(new ca.f_2(evalTask, ActionPriority.DEFAULT));
            Circle.instance.getClass();
            this.accessedMillis = System.currentTimeMillis();
        }
    }

    @Override
    public final String toString() {
        // The status is mapped through LocationMapper.ordinal. Ordinal 0 shows the payload, 1
        // shows "<type>", 2 is prefixed "cancelled: " and 3 is prefixed "error: "; any other
        // ordinal throws.
        int iD = LocationMapper.ordinal(this.status);
        Object obj = this.payload;
        if (iD == 0) {
            return obj.toString();
        }
        if (iD != 1) {
            if (iD == 2) {
                return "cancelled: " + obj;
            }
            if (iD != 3) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return "error: " + obj;
        }
        return "<" + this.valueType + ">";
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
