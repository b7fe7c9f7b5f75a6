/*
 * Application subclass that, at process start, scales the app's font size from the size_coef value
 * stored in the MyAppSett preferences.
 */
package tm.foundation.prophet;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

public class myApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fontsize();
    }

    public void Fontsize() {

        Resources res = getResources();
        int size_coef = 0;
        SharedPreferences settings = getSharedPreferences("MyAppSett", MODE_PRIVATE);
        try {
            size_coef = settings.getInt("size_coef", 0);
        }
        catch (Exception e){}
        // Each step of size_coef adds ten percent: 0 gives 1.0 and 3 gives 1.3, and a failed read
        // leaves 0 and so the normal size.
        float fontScale = size_coef * 0.1f + 1.0f;
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.fontScale = fontScale;
        res.updateConfiguration(configuration, res.getDisplayMetrics());

    }

}
