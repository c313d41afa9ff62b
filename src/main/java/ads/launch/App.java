package ads.launch;

import android.app.Application;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so instance is null until the application has been created.
        instance = this;
    }
}
