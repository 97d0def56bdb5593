/*
 * Rebuilds zzaz instances from a Parcel. It reads fields by id up to the header's end offset and
 * skips unknown ids, then ensureAtEnd confirms the reader landed on that offset before the object
 * is built.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzba implements Parcelable.Creator {
    public zzba() {
        super();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        byte[] bytes = null;
        int version = 0;
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // A header whose low 16 bits are 3 reads a byte array, whatever its upper bits
                // hold.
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
                        bytes = SafeParcelReader.createByteArray(parcel, header);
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
        // Both text and bytes must have been present; if either is still null here, the zzaz
        // constructor throws.
        return new zzaz(version, text, bytes);
    }

    @Override
    public Object[] newArray(int size) {
        return new zzaz[size];
    }
}
