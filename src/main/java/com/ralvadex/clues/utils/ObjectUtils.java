package com.ralvadex.clues.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class ObjectUtils {

    private ObjectUtils() {
        // Throws even if the constructor is reached by reflection, so no instance ever exists.
        throw new AssertionError();
    }

    public static boolean objectsEqual(Object a, Object b) {
        // a == b covers both-null and the same reference before equals is called.
        return a == b || (a == null ? b == null : a.equals(b));
    }

    /**
     * 安全转换为String,如果o是null返回空字符串，
     * 如果是其他对象类型，返回其toString()的内容
     */
    public static String toStringSafe(Object o) {
        return o == null ? "" : o instanceof String ? (String) o :
                o.toString();
    }

    /* Boxing and unboxing helpers */

    public static Long[] boxLongs(final long[] unboxed) {
        // A null array throws NullPointerException on .length.
        final Long[] boxed = new Long[unboxed.length];
        for (int i = 0; i < unboxed.length; i++) {
            boxed[i] = unboxed[i];
        }
        return boxed;
    }

    public static long[] unboxLongs(final Long[] boxed) {
        final long[] unboxed = new long[boxed.length];
        for (int i = 0; i < boxed.length; i++) {
            // A null element throws NullPointerException while unboxing.
            unboxed[i] = boxed[i];
        }
        return unboxed;
    }

    public static Integer[] boxInts(final int[] unboxed) {
        final Integer[] boxed = new Integer[unboxed.length];
        for (int i = 0; i < unboxed.length; i++) {
            boxed[i] = unboxed[i];
        }
        return boxed;
    }

    public static int[] unboxInts(final Integer[] boxed) {
        final int[] unboxed = new int[boxed.length];
        for (int i = 0; i < boxed.length; i++) {
            // A null element throws NullPointerException while unboxing.
            unboxed[i] = boxed[i];
        }
        return unboxed;
    }

    /**
     * 将两个值（可空安全）进行比较，如果两者都是非空的，
     * 那么将使用它们在Comparable中的自然顺序进行比较。
     * 空值都被认为小于非null。
     *
     * @param one The first object to compare
     * @param two The second object to compare.
     * @param <V> The type of the values being compared.
     * @return The comparator result value
     * @see Comparable#compareTo(Object)
     */
    public static <V> int compareNullable(final V one, final V two) {
        if (one == null) {
            return two == null ? 0 : -1;
        } else if (two == null) {
            return 1;
        } else {
            // A non-null one must implement Comparable<V>, or this cast throws ClassCastException.
            return ((Comparable<V>) one).compareTo(two);
        }
    }

    /**
     * 使用serializable去计算obj的byte大小
     *
     * 注意：The exact value that this method returns for a given object
     * should be considered to be an internal implementation detail 小心使用，不推荐
     *
     * @param obj The object whose size is to be determined
     * @return The approximate size of the object in bytes
     */
    public static int serializedSize(Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new
                ByteArrayOutputStream();
        int serializedSize;
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // A non-serializable obj throws NotSerializableException, an IOException, so the
            // method returns 1.
            objectOutputStream.writeObject(obj);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // 4 is the stream header that ObjectOutputStream writes in its constructor (2 magic
            // bytes and 2 version bytes), so it is excluded from the count.
            serializedSize = byteArray.length - 4;
        } catch (IOException e) {
            e.printStackTrace();
            serializedSize = 1;
        }
        return serializedSize;
    }

    /**
     * Check for non-existent 检查是否为null，如果为null 抛错
     *
     * @param obj obj
     * @param message message
     * @param <T> T
     * @return obj if it passes
     */
    public static <T> T requireNonNullWithMessage(T obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }
}
