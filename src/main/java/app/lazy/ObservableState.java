/*
 * One mutable holder used for several unrelated roles, chosen by the constructor and tagged in
 * kind; source, storage, cache and changeTracking mean something different in each. The int
 * constructor keeps a sorted node set used by add, remove and toString. The (int, int) constructor
 * keeps index and integer states used by setIndex. The MessageHolder constructors walk a field map
 * in order for writeTo. The PreferenceStore constructor caches one string preference for getString
 * and putString. Each method casts the fields to the types of its own role, so it must be called
 * only on an instance built for that role.
 */
package app.lazy;

import android.content.SharedPreferences;

import androidx.appcompat.widget.w_2;
import androidx.datastore.preferences.protobuf.g0_2;
import androidx.datastore.preferences.protobuf.m1_2;

import app.buffers.PooledBuffer;
import app.colorpicker.CoroutineScopes;
import app.factory.ComposeNodeFactory;
import app.nodes.Measure;
import app.nodes.SortedNodeSet;
import app.parser.ExpressionParser;
import app.prefs.PreferenceStore;
import app.proto.CodedOutput;
import app.proto.FieldCodec;
import app.proto.FieldDescriptor;
import app.proto.FieldType;
import app.proto.JavaType;
import app.proto.MessageHolder;
import app.proto.MessageValue;
import app.runtime.ComposeRuntime;

import compose.runtime.internal.Flag;
import compose.runtime.internal.NodeComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableState {
    /**
     * Role tag set by each constructor: 0 index states, 1 default, 2 node set, 3 preference, 4
     * widget buffer, 5 field writer. Only toString reads it.
     */
    public int kind;
    public Object source;
    /**
     * Meaning depends on the role. In add and remove it turns on version bookkeeping; in writeTo
     * it selects group encoding for singular message fields; in getString it marks that the
     * preference was already read; in the widget role it picks the larger buffer.
     */
    public boolean changeTracking;
    public Object storage;
    public Object cache;

    public ObservableState() {
        this.kind = 1;
        this.source = new Object();
        this.storage = new ArrayList();
        this.cache = new ArrayList();
        this.changeTracking = true;
    }

    public ObservableState(MessageHolder messageHolder, int i) {
        this.kind = 5;
        this.source = messageHolder;
        FieldCodec fieldCodec = messageHolder.config;
        if (fieldCodec.lazy) {
            this.storage = new g0_2(((m1_2) fieldCodec.map.get()).iterator(), 1);
        } else {
            this.storage = ((m1_2) fieldCodec.map.get()).iterator();
        }
        // cache holds the next unwritten entry. It stays null for an empty map, which makes
        // writeTo return at once.
        if (((Iterator) this.storage).hasNext()) {
            this.cache = (Map.Entry) ((Iterator) this.storage).next();
        }
        this.changeTracking = false;
    }

    public ObservableState(MessageHolder messageHolder) {
        this(messageHolder, 0);
    }

    /**
     * Requires an attached node. With tracking on, the first add records the node's version, and a
     * repeat add must carry the same version or the check fails.
     */
    public final void add(Measure node) {
        Intrinsics.checkNotNullParameter(node, "node");
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (this.changeTracking) {
            Integer num = (Integer) ((Map) ((Lazy) this.storage).getValue()).get(node);
            if (num == null) {
                ((Map) ((Lazy) this.storage).getValue()).put(node, Integer.valueOf(node.version));
            } else if (!(num.intValue() == node.version)) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        ((SortedNodeSet) this.source).add(node);
    }

    /**
     * Returns whether the set held the node. With tracking on, the recorded version is removed
     * too: it must match the node's version when the set held the node, and must be absent when it
     * did not.
     */
    public final boolean remove(Measure node) {
        Intrinsics.checkNotNullParameter(node, "node");
        if (!node.isAttached()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        boolean remove = ((SortedNodeSet) this.source).remove(node);
        if (this.changeTracking) {
            Integer num = (Integer) ((Map) ((Lazy) this.storage).getValue()).remove(node);
            if (remove) {
                if (!(num != null && num.intValue() == node.version)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } else if (!(num == null)) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        return remove;
    }

    /**
     * Rejects negative indexes: setIndex(-1, 0) throws with "Index should be non-negative (-1)".
     * Each state is then written only when its value differs, so repeating the same values
     * performs no write.
     */
    public final void setIndex(int i, int i2) {
        if (!(((float) i) >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + i + ')').toString());
        }
        if (!(i == ((DataIndex) ((Flag) this.storage).getValue()).value)) {
            ((Flag) this.storage).setValue(new DataIndex(i));
        }
        if (i2 != ((Number) ((Flag) this.cache).getValue()).intValue()) {
            ((Flag) this.cache).setValue(Integer.valueOf(i2));
        }
    }

    /**
     * Writes pending entries in iteration order and stops at the first entry whose field number is
     * at least i, leaving it pending for a later call with a higher limit. cache advances after
     * each written entry.
     */
    public final void writeTo(int i, CodedOutput codedOutput) {
        Object obj;
        while (true) {
            obj = this.cache;
            if (obj == null || ((FieldDescriptor) ((Map.Entry) obj).getKey()).number >= i) {
                return;
            }
            FieldDescriptor key = (FieldDescriptor) ((Map.Entry) this.cache).getKey();
            if (this.changeTracking && key.type.javaType == JavaType.MESSAGE && !key.repeated) {
                // message extensions are written as a group of type id and message
                MessageValue value = (MessageValue) ((Map.Entry) this.cache).getValue();
                // Wire types 3 and 4 open and close group 1. Inside it, field 2 is a varint
                // holding the extension's field number and field 3 holds the message.
                codedOutput.writeTag(1, 3);
                codedOutput.writeTag(2, 0);
                codedOutput.writeVarint(key.number);
                codedOutput.writeMessage(3, value);
                codedOutput.writeTag(1, 4);
            } else {
                Object value2 = ((Map.Entry) this.cache).getValue();
                FieldCodec fieldCodec = FieldCodec.DEFAULT;
                FieldType fieldType = key.type;
                boolean z = key.repeated;
                int i2 = key.number;
                if (!z) {
                    FieldCodec.writeField(codedOutput, fieldType, i2, value2);
                } else {
                    List list = (List) value2;
                    // Packed fields use one length-delimited tag, then the summed byte size of all
                    // elements, then the untagged elements. Three elements of sizes 1, 2 and 1
                    // give a length of 4, and an empty list writes the tag and length 0.
                    if (key.packed) {
                        codedOutput.writeTag(i2, 2);
                        Iterator it = list.iterator();
                        int i3 = 0;
                        while (it.hasNext()) {
                            i3 += FieldCodec.computeSize(fieldType, it.next());
                        }
                        codedOutput.writeVarint(i3);
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            FieldCodec.writeElement(codedOutput, fieldType, it2.next());
                        }
                    } else {
                        // Unpacked fields repeat the full tag for each element, so an empty list
                        // writes nothing.
                        Iterator it3 = list.iterator();
                        while (it3.hasNext()) {
                            FieldCodec.writeField(codedOutput, fieldType, i2, it3.next());
                        }
                    }
                }
            }
            // Advancing after every written entry keeps cache on the next unwritten one; null
            // marks the end.
            if (((Iterator) this.storage).hasNext()) {
                this.cache = (Map.Entry) ((Iterator) this.storage).next();
            } else {
                this.cache = null;
            }
        }
    }

    /**
     * Reads the preference under the key in storage only on the first call and then serves cache.
     * A missing key yields null, and that null is also served from then on.
     */
    public final String getString() {
        if (!this.changeTracking) {
            this.changeTracking = true;
            this.cache = ((PreferenceStore) this.source).preferences().getString((String) this.storage, null);
        }
        return (String) this.cache;
    }

    /**
     * Saves with apply and updates cache directly. changeTracking is left untouched, so if
     * getString has not run yet, its first call still reads the preference.
     */
    public final void putString(String value) {
        SharedPreferences.Editor editor = ((PreferenceStore) this.source).preferences().edit();
        editor.putString((String) this.storage, value);
        editor.apply();
        this.cache = value;
    }

    @Override
    public final String toString() {
        // Only the node-set role prints its set; every other role falls back to Object.toString.
        switch (this.kind) {
            case 2:
                String obj = ((SortedNodeSet) this.source).toString();
                Intrinsics.checkNotNullExpressionValue(obj, "set.toString()");
                return obj;
            default:
                return super.toString();
        }
    }

    /**
     * Node-set role: the comparator kept in cache orders the set in source. Tracking is off, so
     * add and remove skip the version checks.
     */
    public ObservableState(int i) {
        this.kind = 2;
        this.changeTracking = false;
        this.storage = ExpressionParser.parse(3, ComposeNodeFactory.INSTANCE);
        this.cache = new NodeComparator(1);
        this.source = new SortedNodeSet((Comparator) this.cache);
    }

    /**
     * Index role: storage holds a DataIndex state and cache an Integer state, both read and
     * written by setIndex.
     */
    public ObservableState(int i, int i2) {
        this.kind = 0;
        this.storage = ComposeRuntime.createState(new DataIndex(i));
        this.cache = ComposeRuntime.createState(Integer.valueOf(i2));
    }

    /**
     * Widget role: the PooledBuffer is built with 8192 when z is true and 1024 otherwise, and held
     * unmarked in an AtomicMarkableReference. cache starts as an AtomicReference holding null.
     */
    public ObservableState(w_2 widgetHost, boolean z) {
        this.kind = 4;
        this.source = widgetHost;
        this.cache = new AtomicReference((Object) null);
        this.changeTracking = z;
        this.storage = new AtomicMarkableReference(new PooledBuffer(z ? 8192 : 1024), false);
    }

    /**
     * Preference role: the key is checked by CoroutineScopes.requireValid before being kept in
     * storage. cache stays null until getString or putString runs.
     */
    public ObservableState(PreferenceStore preferenceStore, String str) {
        this.kind = 3;
        this.source = preferenceStore;
        CoroutineScopes.requireValid(str);
        this.storage = str;
    }
}
