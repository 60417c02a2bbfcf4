// Stand-in for the messenger app's helper that builds SQL selections.
package dbutil;

public final class Selections {

    public static String whereEquals(String column, long value) {
        return column + " = " + value;
    }
}
