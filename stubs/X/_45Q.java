// Stand-in for the messenger app's (obfuscated) provider of one of its components.
package X;

public interface _45Q {

    Object get();
}
