/*
 * Lets the user type a message and send it by mail. The toolbar's navigation button acts as Back.
 * The send button builds a SENDTO intent with the app name as subject and the typed text as body,
 * then shows a chooser so the user picks the mail app.
 */
package tm.foundation.prophet;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Hands the typed message to a mail app of the user's choice.
 */
public class Feedback extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Обратная связь");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final EditText message = findViewById(R.id.message);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bare mailto: URI with ACTION_SENDTO limits the chooser to apps that handle
                // mail, and it leaves the recipient for the user to fill in.
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The text is read when the button is clicked, not when the listener is set, so
                // whatever the user typed up to that moment is sent.
                mailIntent.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
                startActivity(Intent.createChooser(mailIntent, "Обратная связь"));
            }
        });
    }
}
