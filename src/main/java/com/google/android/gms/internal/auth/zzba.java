package com.google.android.gms.internal.auth;

import parcelreader.ParcelReader;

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
        int end = ParcelReader.readObjectHeader(parcel);
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the low 16 bits select the field. Ids other than 1, 2 and 3 are skipped
                // instead of failing.
                switch(((char)header)) {
                    case 1: {
                        version = ParcelReader.readInt(header, parcel);
                        continue;
                    }
                    case 2: {
                        text = ParcelReader.readString(header, parcel);
                        continue;
                    }
                    case 3: {
                        bytes = ParcelReader.readByteArray(header, parcel);
                        continue;
                    }
                }

                ParcelReader.skipUnknownField(header, parcel);
                continue;
            }
            else {
                break;
            }
        }

        ParcelReader.validateObjectHeader(end, parcel);
        // If field 2 or field 3 is absent, its value stays null and the zzaz constructor throws.
        // The version read here is not kept.
        return new zzaz(version, text, bytes);
    }

    @Override
    public Object[] newArray(int size) {
        return new zzaz[size];
    }
}
