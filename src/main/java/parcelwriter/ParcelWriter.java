package parcelwriter;

import android.os.Parcel;

/**
 * Writes objects as ParcelReader reads them: an object header (id, then length) around fields, each
 * behind a header int with the field id in its low 16 bits and the field's size in its high 16 bits.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the object header and answers where the object's body starts. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishField(parcel, id, start);
        } else if (writeNull) {
            writeFieldHeader(parcel, id, 0);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeByteArray(value);
            finishField(parcel, id, start);
        } else if (writeNull) {
            writeFieldHeader(parcel, id, 0);
        }
    }

    private static int beginField(Parcel parcel, int id) {
        writeFieldHeader(parcel, id, 0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int id, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        writeFieldHeader(parcel, id, end - start);
        parcel.setDataPosition(end);
    }
}
