// Stand-in for the messenger app's interface of a home tab that names its tab type.
package core;

public interface TabTypeProvider {

    int getTabType();
}
