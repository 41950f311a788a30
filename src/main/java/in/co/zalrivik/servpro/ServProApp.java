/*
 * Application start-up: initialises PreferenceStorage before any screen runs, because every read
 * and write needs it.
 */
package in.co.zalrivik.servpro;

import android.app.Application;

import in.co.zalrivik.servpro.utils.PreferenceStorage;

public class ServProApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceStorage.init(this);
    }
}
