// Stands for OkHttp's internal Util.EMPTY_BYTE_ARRAY.
package mh;

public final class b_2 {
    public static final byte[] a = new byte[0];
}
