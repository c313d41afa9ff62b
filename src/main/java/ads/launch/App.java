package ads.launch;

import android.app.Application;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The process lifecycle that AppOpenManager observes tracks the activities from here.
        androidx.lifecycle.ProcessLifecycleOwner.init(this);
        // Set only here, so instance is null until the application has been created.
        instance = this;
    }
}
