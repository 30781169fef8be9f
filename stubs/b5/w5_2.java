// Stand-in for an analytics measurement state holder (obfuscated): u is the pending value, p the current one.
package b5;

public class w5_2 {
    public Object p;
    public Object u;
}
