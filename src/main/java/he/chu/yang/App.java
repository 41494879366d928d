package he.chu.yang;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * Keeps the running application for the static helpers that need a context, and sets up LitePal.
 */
public class App extends Application {

    private static App instance;

    /**
     * Null until onCreate of the application has run, so static helpers must not be called
     * earlier.
     */
    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before LitePal starts, so code run from here on can already reach the context.
        instance = this;
        LitePal.initialize(this);
    }
}
