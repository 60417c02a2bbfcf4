// Stand-in for the messenger app's (obfuscated) singleton component: providers of its parts.
package X;

public class _3H7 {

    public _45Q A4d;
    public _45Q AHj;
    public _45Q AXx;
}
