/*
 * Static helpers for null-tolerant equality, comparison and string conversion, for converting
 * between primitive and wrapper arrays, and for measuring an object's Java serialized size.
 */
package com.ralvadex.carmodel.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class ObjectUtils {

    /**
     * Throwing here stops even reflective construction of this helper class.
     */
    private ObjectUtils() {

        throw new AssertionError();
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a == null ? b == null : a.equals(b));
    }

    public static String toStringSafe(Object o) {
        return o == null ? "" : o instanceof String ? (String) o : o.toString();
    }

    public static Long[] boxLongs(final long[] longs) {
        final Long[] lx = new Long[longs.length];
        for (int i = 0; i < longs.length; i++) {
            lx[i] = longs[i];
        }
        return lx;
    }

    /**
     * Here and in unboxInts, a null element makes the unboxing assignment throw
     * NullPointerException, and a null array throws as well.
     */
    public static long[] unboxLongs(final Long[] lx) {
        final long[] longs = new long[lx.length];
        for (int i = 0; i < lx.length; i++) {
            longs[i] = lx[i];
        }
        return longs;
    }

    public static Integer[] boxInts(final int[] ints) {
        final Integer[] ix = new Integer[ints.length];
        for (int i = 0; i < ints.length; i++) {
            ix[i] = ints[i];
        }
        return ix;
    }

    public static int[] unboxInts(final Integer[] ix) {
        final int[] ints = new int[ix.length];
        for (int i = 0; i < ix.length; i++) {
            ints[i] = ix[i];
        }
        return ints;
    }

    /**
     * null sorts before any non-null value, and two nulls compare equal; otherwise a must
     * implement Comparable, or the cast throws ClassCastException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <V> int compareNullSafe(V a, V b) {
        return a == null ? (b == null ? 0 : -1) : b == null ? 1 : ((Comparable) a).compareTo(b);
    }

    /**
     * Subtracts the 4-byte stream header, two bytes of magic number and two of version, that
     * ObjectOutputStream writes first. An IOException, such as from an object that is not
     * Serializable, is printed and 1 is returned.
     */
    public static int serializedSize(Object object) {
        final ByteArrayOutputStream byteInOut = new ByteArrayOutputStream();
        try {
            new ObjectOutputStream(byteInOut).writeObject(object);
            return byteInOut.toByteArray().length - 4;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

}
