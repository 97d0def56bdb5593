/*
 * Rebuilds zzav instances from a Parcel. It reads id-tagged fields up to the header's end
 * position, ignores unknown ids, and then verifies that the read finished exactly at that end.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaw implements Parcelable.Creator {
    public zzaw() {
        super();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing int fields stay 0, so a parcel without field 3 yields a zzc of 0 rather than an
        // error.
        int number = 0;
        int version = 0;
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the low 16 bits as the field id. A repeated id overwrites
                // the earlier value, so the last occurrence wins.
                switch(((char)header)) {
                    case 1: {
                        version = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    case 2: {
                        text = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    case 3: {
                        number = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                }

                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            else {
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzav(version, text, number);
    }

    @Override
    public Object[] newArray(int size) {
        return new zzav[size];
    }
}
