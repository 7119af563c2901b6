/*
 * Parcelable state holding three flags, a count and a ratio, written after the superclass's
 * parcelable x. The constructor reads the fields in the order writeToParcel writes them: checked,
 * expanded, count, ratio, flag. Changing one order without the other misreads every later field.
 */
package widget.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.f3_2;

public final class SavedState extends e3.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new f3_2(6);
    public boolean checked;
    public int count;
    public boolean expanded;
    public boolean flag;
    public float ratio;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Booleans are stored as single bytes, 1 or 0, and any nonzero byte reads back as true.
        this.checked = parcel.readByte() != 0;
        this.expanded = parcel.readByte() != 0;
        this.count = parcel.readInt();
        this.ratio = parcel.readFloat();
        this.flag = parcel.readByte() != 0;
    }

    @Override // e3.b_2, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.x, flags);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.count);
        parcel.writeFloat(this.ratio);
        parcel.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }
}
