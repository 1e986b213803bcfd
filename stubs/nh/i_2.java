// Stands for OkHttp's DiskLruCache: o = the journal has errors (private in OkHttp).
package nh;

public class i_2 {
    public boolean o;
}
