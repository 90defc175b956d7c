// Stand-in for where Play Core keeps the app update component once it is made.
package core;

import support.ComponentHolder;

public class UpdateManagerFactory {

    public static ComponentHolder updateComponent;
}
