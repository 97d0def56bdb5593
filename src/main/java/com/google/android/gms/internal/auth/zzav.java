package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable value holding a non-null string and an int beside a version field, serialised in
 * SafeParcel format as fields 1, 2 and 3, and read back by zzaw through CREATOR.
 */
public final class zzav extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    public final int zzc;
    public final String zzb;
    final int zza;

    public zzav(int version, String zzb, int zzc) {
        super();
        // the stored version is always 1, whatever is passed in
        this.zza = 1;
        Preconditions.checkNotNull(zzb);
        this.zzb = zzb;
        // zzc is not checked, so any int is kept, including zero and negative values.
        this.zzc = zzc;
    }

    public zzav(String zzb, int zzc) {
        this(1, zzb, zzc);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.zza);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        // These field ids must match the cases in zzaw.createFromParcel, or the value is skipped
        // on read.
        SafeParcelWriter.writeInt(parcel, 3, this.zzc);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
