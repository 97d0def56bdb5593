package com.google.android.gms.internal.auth;

import parcelbase.ParcelableBase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import parcelwriter.ParcelWriter;

public final class zzav extends ParcelableBase {

    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    public final int zzc;
    public final String zzb;
    final int zza;

    public zzav(int version, String zzb, int zzc) {
        super();
        // the stored version is always 1, whatever is passed in
        this.zza = 1;
        // zzb is required, while zzc has no check, so any int, including 0, is kept.
        Preconditions.checkNotNull(zzb);
        this.zzb = zzb;
        this.zzc = zzc;
    }

    public zzav(String zzb, int zzc) {
        this(1, zzb, zzc);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields 1 to 3 hold the version, the string and the int. The numbers must match the ones
        // zzaw reads.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        int version = this.zza;
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, this.zzb, false);
        int value = this.zzc;
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(value);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
