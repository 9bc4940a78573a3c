/*
 * Keeps the activity passed to its constructor in a final field.
 */
package module;

import android.app.Activity;

/**
 * Supplies the activity a component is built for.
 */
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
