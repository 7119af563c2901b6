/*
 * Describes a named module of UI elements with a special flag, an optional color function and a
 * button scaling, normalising its element list at construction. String entries are wrapped in
 * BuiltinGroups, ModuleElement entries are kept, and anything else is rejected. equals, hashCode
 * and toString cover all five fields.
 */
package app.effects2;

import animation.AnimationHelpers;
import collections.CollectionUtils;
import java.util.ArrayList;
import java.util.List;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;
import app.iap.SingletonLambda;

public final class ModuleDefinition {
    public final float buttonScaling;
    public final SuspendFunction2 color;
    public final List elements;
    public final boolean isSpecial;
    public final String name;

    public ModuleDefinition(String str, List list, boolean z, float f, SingletonLambda singletonLambda, int i) {
        // Bits of i select defaults: 4 forces isSpecial to false, 8 sets buttonScaling to 1.0, and
        // 16 sets color to null.
        z = (i & 4) != 0 ? false : z;
        f = (i & 8) != 0 ? 1.0f : f;
        singletonLambda = (i & 16) != 0 ? null : singletonLambda;
        this.name = str;
        this.isSpecial = z;
        this.color = singletonLambda;
        this.buttonScaling = f;
        ArrayList arrayList = new ArrayList(CollectionUtils.copyToList(list));
        // Input order is preserved, so ["blur", elem] becomes [BuiltinGroups("blur"), elem]. A
        // null entry fails both type tests and is rejected.
        for (Object obj : list) {
            if (obj instanceof String) {
                obj = new BuiltinGroups((String) obj);
            } else if (!(obj instanceof ModuleElement)) {
                // The message names both the module and the offending element.
                throw new IllegalArgumentException("Illegal element for Module " + str + ": " + obj);
            }
            arrayList.add(obj);
        }
        this.elements = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModuleDefinition)) {
            return false;
        }
        ModuleDefinition moduleDefinition = (ModuleDefinition) obj;
        if (Intrinsics.areEqual(this.name, moduleDefinition.name) && this.isSpecial == moduleDefinition.isSpecial && Intrinsics.areEqual(this.color, moduleDefinition.color) && Float.compare(this.buttonScaling, moduleDefinition.buttonScaling) == 0 && Intrinsics.areEqual(this.elements, moduleDefinition.elements)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = ((this.isSpecial ? 1 : 0) + (this.name.hashCode() * 31)) * 31;
        SuspendFunction2 suspendFunction2 = this.color;
        // A null color contributes 0 to the hash.
        return this.elements.hashCode() + AnimationHelpers.hashCombineFloat(this.buttonScaling, (hashCode + (suspendFunction2 == null ? 0 : suspendFunction2.hashCode())) * 31, 31);
    }

    public final String toString() {
        // The text begins with "Module(" rather than the class name.
        return "Module(name=" + this.name + ", isSpecial=" + this.isSpecial + ", color=" + this.color + ", buttonScaling=" + this.buttonScaling + ", elements=" + this.elements + ")";
    }
}
