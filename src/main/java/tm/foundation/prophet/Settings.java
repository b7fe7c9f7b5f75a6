package tm.foundation.prophet;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows a seek bar that sets the app's text scale. The bar's progress is stored as "size_coef" in
 * the "MyAppSett" preferences and turned into a font scale on this app's Resources.
 */
public class Settings extends AppCompatActivity {



    /**
     * The font scale is start_value plus progress times step, so progress 0 gives 1.0 and progress
     * 5 gives 1.5.
     */
    final float start_value = 1.0f;
    final float step = 0.1f;
    /**
     * Holds the latest progress; it is written before Fontsize reads it.
     */
    int size_coef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Настройки");
        toolbar.setTitleTextColor(Color.WHITE);
        // The toolbar's up arrow acts the same as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        SeekBar sBar = findViewById(R.id.seekBar);
        SharedPreferences sp = getSharedPreferences("MyAppSett", MODE_PRIVATE);
        // Defaults to 0, which is scale 1.0, when nothing has been saved yet.
        int level_seek = sp.getInt("size_coef", 0);

        if (sBar != null) {
            // The saved level is restored before the listener is attached, so restoring it does
            // not save it again or reapply it.
            sBar.setProgress(level_seek);
            sBar.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar arg0) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar arg0) {

                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress,
                                                      boolean fromUser) {
                            size_coef = progress;

                            // Fires on every progress change after the listener is set, so the
                            // value is stored and applied while dragging.
                            Fontsize();
                        }
                    });
        }
    }

    /**
     * Saves the level with an asynchronous apply and then updates this app's Resources
     * configuration; views that are already inflated keep their old text size until they are
     * inflated again.
     */
    public void Fontsize() {
        SharedPreferences.Editor ed = getSharedPreferences("MyAppSett", MODE_PRIVATE).edit();
        ed.putInt("size_coef", size_coef);
        ed.apply();

        Resources res = getResources();
        float actual_size_multiplier = start_value + size_coef * step;
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.fontScale = actual_size_multiplier;
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }
}
