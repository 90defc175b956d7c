// Stand-in for where Play Core keeps the app update component once it is made.
package core;

import support.ComponentHolder;

public class ActionBarBase {

    public static ComponentHolder updateComponent;
}
