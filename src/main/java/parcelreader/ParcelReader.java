package parcelreader;

import android.os.Parcel;

/** Reads what ParcelWriter writes; a field's size is the high 16 bits of its header. */
public final class ParcelReader {
    private static final int OBJECT_HEADER = 20293;

    private ParcelReader() {
    }

    /** Reads the object header and answers the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int id = parcel.readInt();
        int length = parcel.readInt();
        int start = parcel.dataPosition();
        if (id != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(id));
        }
        if (length < 0 || start + length > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + (start + length));
        }
        return start + length;
    }

    public static int readInt(int header, Parcel parcel) {
        if (size(header) != 4) {
            throw new IllegalArgumentException("Expected size 4 got " + size(header));
        }
        return parcel.readInt();
    }

    public static String readString(int header, Parcel parcel) {
        int start = parcel.dataPosition();
        if (size(header) == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size(header));
        return value;
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        int start = parcel.dataPosition();
        if (size(header) == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size(header));
        return value;
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        parcel.setDataPosition(parcel.dataPosition() + size(header));
    }

    public static void validateObjectHeader(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    private static int size(int header) {
        return header >>> 16;
    }
}
