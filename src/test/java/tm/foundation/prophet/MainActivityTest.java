/*
 * Drives MainActivity under Robolectric and checks the home list, the resume card, the drawer
 * items, the store fallback, back handling and the in-app review counter. State passes through two
 * preference files: MyAppSett holds the bookmark that the home card and the chapter screen share,
 * and sharedfile holds the review counter. The helpers build the activity, drain the main looper
 * so posted work has run, and pop the next started intent, so each assertion sees what a click
 * launched.
 */
package tm.foundation.prophet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same file name and mode the bookmark code uses, so values written here are the
     * ones MainActivity and prophets read.
     */
    private final SharedPreferences settings = app.getSharedPreferences("MyAppSett", Context.MODE_PRIVATE);

    /**
     * Stores a bookmark at item 5, offset 0, in the given chapter. The resume test then expects
     * the chapter to open with item 5 as the first visible row.
     */
    private void bookmark(int chapter) {
        settings.edit().putInt("index", 5).putInt("top", 0).putInt("name_resume", chapter).commit();
    }

    /**
     * Runs everything queued on the main looper, so work the activity posts during setup is done
     * before any assertion. It is static so that ProphetsTest can reuse it.
     */
    static <T extends android.app.Activity> T idle(T activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MainActivity start() {
        return idle(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Runs the drawer's close animation, which Robolectric otherwise never draws to its end. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The one-second idle only makes the animation frames due; computeScroll moves the drawer
        // to its end, and the final idle runs the callbacks that follow.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started(MainActivity activity) {
        // Each call removes the intent it returns and gives null when nothing was started, so a
        // later call sees only newer launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    private View home(MainActivity activity) {
        // The fragment is looked up again on every call because the home view can be replaced once
        // the activity resumes.
        return activity.getSupportFragmentManager().findFragmentByTag("frag_tag").getView();
    }

    /**
     * The tall h1500dp screen lets all 14 rows be laid out at once, so getChildCount and
     * getChildAt can reach every chapter.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void homeListsTheChaptersAndOpensTheTappedOne() {
        MainActivity activity = start();
        assertEquals("Истории о Пророках", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(R.id.container, activity.getSupportFragmentManager().findFragmentByTag("frag_tag").getId());
        // With no bookmark stored, the resume card stays hidden. Rows reuse the card id, which is
        // why each row click below searches inside its own row.
        assertEquals(View.GONE, home(activity).findViewById(R.id.card).getVisibility());
        RecyclerView list = home(activity).findViewById(R.id.prorok);
        assertEquals(14, list.getChildCount());
        assertEquals("Пророк Худ ﷺ", ((TextView) list.getChildAt(3).findViewById(R.id.ProrokName)).getText().toString());
        assertEquals(R.drawable.hud_small,
                shadowOf(((ImageView) list.getChildAt(3).findViewById(R.id.imageid)).getDrawable()).getCreatedFromResId());
        // Row k carries transition name imagelogo plus k and opens prophets with extra name k, so
        // row 3 sends name 3: the chapter number is the row position counting from 0.
        for (int k = 0; k < 14; k++) {
            View row = list.getChildAt(k);
            assertEquals("imagelogo" + k, row.findViewById(R.id.imageid).getTransitionName());
            row.findViewById(R.id.card).performClick();
            Intent intent = started(activity);
            assertEquals(prophets.class.getName(), intent.getComponent().getClassName());
            assertEquals(k, intent.getIntExtra("name", -1));
        }
        list.getChildAt(0).findViewById(R.id.card).performClick();
        prophets chapter = Robolectric.buildActivity(prophets.class, started(activity)).setup().get();
        // Row 0's chapter holds one header and two text items; the 1 + n form used in these tests
        // counts the header separately.
        assertEquals(1 + 2, chapter.items.size());
    }

    @Test
    public void resumeCardOpensTheBookmarkOnce() {
        // Bookmarks chapter 2, so the card shows resume[2] and the started intent carries resume
        // 1. The opened chapter has 1 + 28 items, the same as name 2 gives in ProphetsTest, and
        // scrolls to the stored index 5.
        bookmark(2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = idle(controller.get());
        View card = home(activity).findViewById(R.id.card);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(app.getResources().getStringArray(R.array.resume)[2],
                ((TextView) card.findViewById(R.id.resume)).getText().toString());
        card.performClick();
        Intent intent = started(activity);
        assertEquals(1, intent.getIntExtra("resume", 0));
        prophets chapter = idle(Robolectric.buildActivity(prophets.class, intent).setup().get());
        assertEquals(1 + 28, chapter.items.size());
        assertEquals(5, chapter.mLayoutManager.findFirstVisibleItemPosition());
        // Opening the bookmark sets name_resume to -1, so after pause and resume the card is
        // hidden again and opens only once.
        assertEquals(-1, settings.getInt("name_resume", 0));
        controller.pause().resume();
        idle(activity);
        assertEquals(View.GONE, home(activity).findViewById(R.id.card).getVisibility());
    }

    @Test
    public void closingTheResumeCardClearsTheBookmark() {
        bookmark(4);
        MainActivity activity = start();
        // The card's close button resets all three keys to -1 as well as hiding the card.
        home(activity).findViewById(R.id.x).performClick();
        assertEquals(View.GONE, home(activity).findViewById(R.id.card).getVisibility());
        assertEquals(-1, settings.getInt("index", 0));
        assertEquals(-1, settings.getInt("top", 0));
        assertEquals(-1, settings.getInt("name_resume", 0));
    }

    @Test
    public void resumePositionOpensTheBookmarkedChapter() {
        // Bookmarks chapter 11, yet the intent carries name 14. It still yields 1 + 4 items, the
        // same as opening name 11 directly in ProphetsTest.
        bookmark(11);
        MainActivity activity = start();
        activity.ResumePosition();
        Intent intent = started(activity);
        assertEquals(14, intent.getIntExtra("name", 0));
        prophets chapter = Robolectric.buildActivity(prophets.class, intent).setup().get();
        assertEquals(1 + 4, chapter.items.size());
    }

    @Test
    public void drawerItemsDoTheirJobAndCloseTheDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The order here fixes which index each intent is checked at below. nav_home starts no
        // activity, so its slot holds null.
        int[] items = {R.id.nav_tools, R.id.feedback, R.id.nav_send, R.id.nav_share, R.id.nav_home};
        List<Intent> intents = new ArrayList<>();
        for (int item : items) {
            // The drawer opens without animation so each pass starts from an open drawer; settle
            // then finishes the close that the item triggers.
            drawer.openDrawer(GravityCompat.START, false);
            menu.performIdentifierAction(item, 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            intents.add(started(activity));
        }
        assertEquals(Settings.class.getName(), intents.get(0).getComponent().getClassName());
        assertEquals(Feedback.class.getName(), intents.get(1).getComponent().getClassName());
        assertEquals(Uri.parse("market://details?id=tm.foundation.prophet"), intents.get(2).getData());
        // The flags are compared with equals, so the rate intent must carry exactly these three
        // and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, intents.get(2).getFlags());
        // Share goes through a chooser, and the wrapped intent is a plain-text ACTION_SEND.
        Intent shared = intents.get(3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertNull(intents.get(4));
        assertEquals(activity.home, activity.getSupportFragmentManager().findFragmentByTag("frag_tag"));
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAMarketApp() {
        MainActivity activity = start();
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=tm.foundation.prophet"));
        // The fake browser resolves only the web store URL. With checkActivities on, starting an
        // intent that nothing resolves throws, so the market intent fails and the test expects the
        // activity to fall back to the web link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.rateApp();
        Intent intent = started(activity);
        assertEquals(web.getData(), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void backClosesTheDrawerBeforeLeaving() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The first Back only closes the open drawer and keeps the activity; the second Back
        // finishes it.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewCounterFiresOnceInThirtyCallsAndWraps() {
        SharedPref pref = new SharedPref(app);
        List<Integer> fired = new ArrayList<>();
        // Starting from an empty file, the counter fires on call 6, is back at 0 on call 30 and
        // fires again on call 36, which is six calls after the wrap.
        for (int call = 1; call <= 36; call++) {
            if (pref.setInAppCount(app)) fired.add(call);
            if (call == 30) assertEquals(0, app.getSharedPreferences("sharedfile", 0).getInt("InAppCount", -1));
        }
        assertEquals(Arrays.asList(6, 36), fired);
    }

    @Test
    public void countedResumeAsksPlayForAReview() {
        // A fresh counter requests no review. Presetting InAppCount to 5 makes the next start
        // reach the firing point, which creates a review manager, while reviewInfo is still null
        // right after start.
        assertNull(start().reviewManager);
        app.getSharedPreferences("sharedfile", 0).edit().putInt("InAppCount", 5).commit();
        MainActivity activity = start();
        assertNotNull(activity.reviewManager);
        assertNull(activity.reviewInfo);
    }
}
