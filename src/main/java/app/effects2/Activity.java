/*
 * Immutable record of an activity: a name, a title, an optional description, image id and color
 * function, and a module list. equals, hashCode and toString each cover all six fields, so two
 * instances holding the same values compare equal and hash alike.
 */
package app.effects2;

import app.iap.SingletonLambda;
import checks.RuntimeChecks;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class Activity {
    public final String name;
    public final String title;
    public final String description;
    public final Integer imageId;
    public final Function2 color;
    public final List modules;

    /**
     * The bits of defaultsMask decide which arguments are dropped. With bit 2 set the title
     * becomes the same string as the name; with it clear the title is null. Bits 4, 8 and 16 null
     * out description, imageId and color. For example, mask 6 gives title = name and description =
     * null, while imageId and color keep the values passed in.
     */
    public Activity(String str, String str2, Integer num, SingletonLambda singletonLambda, List list, int defaultsMask) {
        String str3 = (defaultsMask & 2) != 0 ? str : null;
        RuntimeChecks.checkParameter(str3, "title");
        str2 = (defaultsMask & 4) != 0 ? null : str2;
        num = (defaultsMask & 8) != 0 ? null : num;
        singletonLambda = (defaultsMask & 16) != 0 ? null : singletonLambda;
        this.name = str;
        this.title = str3;
        this.description = str2;
        this.imageId = num;
        this.color = singletonLambda;
        this.modules = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) obj;
        return RuntimeChecks.areEqual(this.name, activity.name) && RuntimeChecks.areEqual(this.title, activity.title) && RuntimeChecks.areEqual(this.description, activity.description) && RuntimeChecks.areEqual(this.imageId, activity.imageId) && RuntimeChecks.areEqual(this.color, activity.color) && RuntimeChecks.areEqual(this.modules, activity.modules);
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-based combination in field order. The three nullable fields count
        // as 0 when they are null.
        int iHashCode = ((this.name.hashCode() * 31) + this.title.hashCode()) * 31;
        String str = this.description;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.imageId;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Function2 suspendFunction2 = this.color;
        return this.modules.hashCode() + ((iHashCode3 + (suspendFunction2 != null ? suspendFunction2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Activity(name=" + this.name + ", title=" + this.title + ", description=" + this.description + ", imageId=" + this.imageId + ", color=" + this.color + ", modules=" + this.modules + ")";
    }
}
