// Stand-in for Play Core's AppUpdateOptions.
package update;

public final class UpdateOptions {

    public static UpdateOptions defaultOptions() {
        return new UpdateOptions();
    }
}
