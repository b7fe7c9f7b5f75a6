/*
 * Runs the app's main screen: a toolbar, a navigation drawer and a container that holds the main
 * fragment under the tag "frag_tag". Drawer items either swap the home fragment back into that
 * container or start other screens: settings, feedback, the store page for rating, or a share
 * chooser. On every resume, the tagged fragment is detached and attached again so its views are
 * rebuilt. The resume is also counted through SharedPref, and the in-app review flow is started
 * when that count says one is due.
 */
package tm.foundation.prophet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MyApp";
    /**
     * Reused each time the home drawer item is chosen; the fragment shown first by onCreate is a
     * separate instance.
     */
    main home;
    setting setting;
    Context mContext;
    MyRecyclerViewAdapter adapter;
    SharedPref sharedPref;
    /**
     * Created in inApp and then used from the async callback to launch the flow.
     */
    ReviewManager reviewManager;
    ReviewInfo reviewInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onResume runs, because onResume calls setInAppCount on it each time.
        sharedPref = new SharedPref(this);
        setContentView(R.layout.activity_main);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("Истории о Пророках");
        toolbar.setTitleTextColor(Color.WHITE);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Ties the drawer to the toolbar's navigation button; syncState sets the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        home = new main();
        setting = new setting();
        // The tag "frag_tag" is what onResume looks up and what the home drawer item replaces, so
        // all three must use the same tag.
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.container, new main(), "frag_tag");
        tr.commit();
    }

    /**
     * Asks Play for review info asynchronously and launches the review flow over this activity
     * only if that request succeeded; a failed request or launch is silently dropped.
     */
    private void inApp() {

        reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()){
                    reviewInfo = task.getResult();
                    Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
                    flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {

                        }
                    });
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public void Showapp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Приложение История Пророков, скачивай из Google Play ");
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Поделиться"));

    }

    public void Setting() {
        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);
    }

    public void Feedback() {
        Intent intent = new Intent(this, Feedback.class);
        startActivity(intent);
    }

    /**
     * Tries the store app through the market scheme, and falls back to the web page when no app
     * can handle that intent.
     */
    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            //noinspection deprecation
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Detaching and reattaching the same fragment destroys and recreates its view, so it is
        // redrawn with the current resources, for example after a font scale change.
        Fragment frg = getSupportFragmentManager().findFragmentByTag("frag_tag");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Reordering is turned off so the detach and attach are both carried out instead of
        // cancelling each other out.
        transaction.setAllowOptimization(false);
        transaction.detach(frg);
        transaction.attach(frg);
        // Allowing state loss avoids an exception if the state has already been saved when this
        // commit runs.
        transaction.commitAllowingStateLoss();
        Log.i(TAG, "REsume");
        // Counts every resume; the review is requested only on the resume that SharedPref reports
        // as due.
        if (sharedPref.setInAppCount(this)){
            inApp();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This menu item opens the same Settings screen as the drawer's tools item.
        if(id == R.id.action_favorite) {
            Intent intent = new Intent(this, Settings.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void ResumePosition(){
        // Sends index 14, one past the 0–13 range the list adapter sends.
        Intent intent = new Intent(this, prophets.class);
        intent.putExtra("name",14);
        startActivity(intent);
    }
    /**
     * Ids that match no case just close the drawer; returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_home:
                // Commits immediately, so the fragment looked up on the next line may still be the
                // old one until the transaction has run.
                transaction.replace(R.id.container, home, "frag_tag");
                transaction.commit();
                Log.i(TAG, "Состояние " + transaction);
                Log.i(TAG, "FRG main " + getSupportFragmentManager().findFragmentByTag("frag_tag"));
                break;
            case R.id.nav_tools:
                Setting();
                break;
            case R.id.nav_send:
                rateApp();
                break;
            case R.id.nav_share:
                Showapp();
                break;
            case R.id.feedback:
                Feedback();
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
