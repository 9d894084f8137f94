package com.ralvadex.interaction_evaluation.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * <p>
 * util consists of static methods that operate on or return objects
 *
 */
public class ObjectUtils {

    /**
     * Throwing here also blocks reflective instantiation.
     */
    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * 判断两个对象是否相等
     *
     * @param first 第一个对象
     * @param second 第二个对象
     * @return true or false
     */
    public static boolean equal(final Object first, final Object second) {
        // The identity check short-circuits the same instance, and null equals only null.
        return first == second || (first == null ? second == null : first.equals(second));
    }

    /**
     * 返回值不为null的字符串
     *
     * @param object 对象
     * @return string
     */
    public static String toStringOrEmpty(final Object object) {
        if (object == null) {
            return "";
        } else if (object instanceof String) {
            return (String) object;
        } else {
            return object.toString();
        }
    }

    /**
     * Returns a boxed {@link Long} array containing the given primitives.
     *
     * @param array long[] 原始数组
     * @return Long[]  包装对象数组
     */
    public static Long[] boxLongs(final long[] array) {
        // A null array throws NullPointerException. An empty array gives an empty result.
        Long[] boxArray = new Long[array.length];
        for (int i = 0; i < array.length; i++) {
            boxArray[i] = array[i];
        }
        return boxArray;
    }

    /**
     * Returns a new primitive {@code long} array containing the values of the
     * given boxed {@link Long}s.
     *
     * @param boxArray Long[] 包装数组
     * @return array 原始数组
     */
    public static long[] unboxLongs(final Long[] boxArray) {
        // A null element throws NullPointerException during auto-unboxing.
        long[] array = new long[boxArray.length];
        for (int i = 0; i < boxArray.length; i++) {
            array[i] = boxArray[i];
        }
        return array;
    }

    /**
     * Returns a boxed {@link Integer} array containing the given primitives.
     *
     * @param array int[] 原始数组
     * @return integer[] 包装数组
     */
    public static Integer[] boxInts(final int[] array) {
        Integer[] boxArray = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            boxArray[i] = array[i];
        }
        return boxArray;
    }

    /**
     * Returns a new primitive {@code int} array containing the values of the
     * given boxed {@link Integer}s.
     *
     * @param boxArray Integer[] 包装数组
     * @return array int[] 原始数组
     */
    public static int[] unboxInts(final Integer[] boxArray) {
        int[] array = new int[boxArray.length];
        for (int i = 0; i < boxArray.length; i++) {
            // A null element throws NullPointerException during auto-unboxing.
            array[i] = boxArray[i];
        }
        return array;
    }


    /**
     * Null-safe equivalent of {@code a.compareTo(b)}.
     *
     * @param a Object a 对象a
     * @param b Object b 对象b
     * @return comparison of a and b
     */
    public static <V> int compareNullSafe(final V a, final V b) {
        // Null sorts before any non-null value. A non-null a must implement Comparable<V>, or the
        // cast throws ClassCastException.
        if (a == null) {
            return b == null ? 0 : -1;
        } else {
            return b == null ? 1 : ((Comparable<V>) a).compareTo(b);
        }
    }

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is {@code null}
     */

    public static <T> T requireNonNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Returns 1 when writing fails, e.g. NotSerializableException, which is an IOException. The
     * count still includes class descriptors, not just field data. Serializing null writes 4
     * header bytes plus 1 marker byte, so the result is 1.
     */
    public static int serializedSize(Object object) {
        int size = 1;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        ObjectOutputStream objectOutputStream;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // ObjectOutputStream 会在头部加上四个字节
            size = bytes.length - 4;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return size;
    }
}
