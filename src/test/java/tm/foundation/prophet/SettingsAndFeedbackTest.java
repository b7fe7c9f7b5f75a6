/*
 * Follows the font size from the Settings seek bar into MyAppSett, into the Settings screen's
 * configuration, into the home view rebuilt on resume, and into the application's start. Also
 * checks that Feedback passes the typed message to a mail chooser.
 */
package tm.foundation.prophet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The screens that MainActivity opens beside the chapters: Settings and Feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndFeedbackTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void fontSizeIsStoredAppliedAndKeptForTheNextStart() {
        // Settings is reached through the toolbar's action_favorite item, and its started intent
        // is used to build two separate Settings instances.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((Toolbar) home.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_favorite, 0);
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        Settings settings = Robolectric.buildActivity(Settings.class, open).setup().get();
        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(3);
        assertEquals(3, app.getSharedPreferences("MyAppSett", 0).getInt("size_coef", 0));
        assertEquals(1.3f, settings.getResources().getConfiguration().fontScale, 0.001f);
        settings = Robolectric.buildActivity(Settings.class, open).setup().get();
        assertEquals(3, ((SeekBar) settings.findViewById(R.id.seekBar)).getProgress());

        // After pause and resume the home fragment has a new view, so the home screen is rebuilt
        // when the user returns from Settings.
        View before = home.get().getSupportFragmentManager().findFragmentByTag("frag_tag").getView();
        home.pause().resume();
        MainActivityTest.idle(home.get());
        assertNotSame(before, home.get().getSupportFragmentManager().findFragmentByTag("frag_tag").getView());

        // Resets the scale to 1.0 and reruns the application's onCreate, as a fresh process start
        // would; it restores 1.3 from the stored value.
        Resources res = app.getResources();
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.fontScale = 1.0f;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        ((myApp) app).onCreate();
        assertEquals(1.3f, res.getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void feedbackHandsTheMessageToAMailApp() {
        // The chooser wraps a mailto SENDTO intent whose subject is the app name and whose body is
        // the typed text.
        Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
        ((EditText) feedback.findViewById(R.id.message)).setText("Спасибо");
        feedback.findViewById(R.id.send).performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Истории о Пророках", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Спасибо", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
