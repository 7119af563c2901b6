/*
 * Packs several unrelated callbacks into one class, with the constructor's kind deciding what each
 * interface method does. l builds container components, b applies sRGB transfer curves or passes
 * the value through, and a maps SQLite databases and cursors to results, throws timeout errors or
 * encodes an object to UTF-8 bytes. Case 4 of a creates a second instance with kind 8 to turn its
 * query rows into objects.
 */
package app.registry;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import e6.x_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import l6.s_2;

import app.colorpicker.q1_2;

import t4.k_2;

import v0.i_2;

public final class RegistrarFactory implements l6.d_2, i_2, t4.i_2, x_2, k7.e_2, f7.a_2 {

    public final int kind;

    public RegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void c(f7.c_2 toml) {
    }

    @Override
    public Object l(s_2 container) {
        switch (this.kind) {
            case 0:
                Context context = (Context) container.a(Context.class);
                container.b(HeartBeatListener.class);
                return new HeartBeatClient(context);
            case 1:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                Set componentRegistrars = container.b(k7.a_2.class);
                // Lazily create the shared registry once
                k7.c_2 registry = k7.c_2.b;
                // The null check is repeated inside the lock so that two threads which both saw
                // null before locking don't each build and publish their own registry.
                if (registry == null) {
                    synchronized (k7.c_2.class) {
                        registry = k7.c_2.b;
                        if (registry == null) {
                            registry = new k7.c_2(0);
                            k7.c_2.b = registry;
                        }
                    }
                }
                return new k7.b_2(componentRegistrars, registry);
        }
    }

    // sRGB transfer functions: kind 0 encodes linear values, kind 1 decodes them
    @Override
    public double b(double value) {
        // Both curves mirror negative inputs through copySign. Decoding 0.5 with kind 1 gives
        // (0.9479*0.5 + 0.0521)^2.4 = 0.526^2.4, about 0.214. Encoding 0.214 with kind 0 gives
        // (0.214^(1/2.4) - 0.0521)/0.9479, about 0.5 again. Below the thresholds, both use a
        // straight-line segment.
        switch (this.kind) {
            case 0:
                double absVal = value < 0.0d ? -value : value;
                if (absVal >= 0.0031308049535603718d) {
                    return Math.copySign((Math.pow(absVal, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d, value);
                }
                return Math.copySign(absVal / 0.07739938080495357d, value);
            default:
                return value;
            case 1:
                double absVal2 = value < 0.0d ? -value : value;
                if (absVal2 < 0.04045d) {
                    return Math.copySign(0.07739938080495357d * absVal2, value);
                }
                return Math.copySign(Math.pow(0.9478672985781991d * absVal2 + 0.05213270142180095d, 2.4d), value);
        }
    }

    @Override
    public Object a(Object obj) {
        switch (this.kind) {
            case 4:
                j4.a_2 function = k_2.C;
                // DISTINCT and the join list each transport context that has at least one event
                // only once; the column order here fixes the indexes that kind 8 reads.
                return (List) k_2.f(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new RegistrarFactory(8));
            case 5:
                j4.a_2 function2 = k_2.C;
                // Kinds 5 and 7 need obj to be a Throwable, which becomes the cause of the thrown
                // error.
                throw new u4.a_2("Timed out while trying to open db.", (Throwable) obj);
            case 6:
                j4.a_2 function8 = k_2.C;
                Cursor cursor4 = (Cursor) obj;
                return Long.valueOf(cursor4.moveToNext() ? cursor4.getLong(0) : 0L);
            case 7:
                j4.a_2 function3 = k_2.C;
                throw new u4.a_2("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 8:
                j4.a_2 function4 = k_2.C;
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // Column 0, the id, is skipped. The extras column is Base64-decoded with default
                // flags, and a SQL NULL there leaves the builder's field null rather than an empty
                // array.
                while (cursor.moveToNext()) {
                    e.c_2 builder = m4.i_2.a();
                    builder.N(cursor.getString(1));
                    builder.A = w4.a_2.b(cursor.getInt(2));
                    String string = cursor.getString(3);
                    builder.z = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.k());
                }
                return arrayList;
            case 9:
                j4.a_2 function5 = k_2.C;
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            case 10:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 11:
                j4.a_2 function6 = k_2.C;
                Cursor cursor2 = (Cursor) obj;
                ArrayList arrayList2 = new ArrayList();
                // Two passes: the first sums the blob lengths, and the second copies each blob at
                // a running offset. Blobs of 3 and 5 bytes give an 8-byte array with the second
                // blob starting at offset 3; an empty cursor gives a zero-length array.
                int i2 = 0;
                while (cursor2.moveToNext()) {
                    byte[] blob = cursor2.getBlob(0);
                    arrayList2.add(blob);
                    i2 += blob.length;
                }
                byte[] bArr = new byte[i2];
                int i3 = 0;
                for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                    byte[] bArr2 = (byte[]) arrayList2.get(i4);
                    System.arraycopy(bArr2, 0, bArr, i3, bArr2.length);
                    i3 += bArr2.length;
                }
                return bArr;
            case 12:
                j4.a_2 function7 = k_2.C;
                Cursor cursor3 = (Cursor) obj;
                return cursor3.moveToNext() ? Long.valueOf(cursor3.getLong(0)) : null;
            default:
                q4.c_2 xmlEncoder = t6.a_2.a;
                StringWriter stringWriter = new StringWriter();
                try {
                    xmlEncoder.m((q1_2) obj, stringWriter);
                } catch (IOException ignored) {
                    // writing to a StringWriter does not fail
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

}
