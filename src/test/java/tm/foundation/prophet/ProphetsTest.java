/*
 * Opens the chapter screen, prophets, with a name extra and checks its item list, the rows it
 * draws and the bookmark toggle in its toolbar. The bookmark is stored in MyAppSett under index,
 * top and name_resume, the keys the home screen's resume card reads.
 */
package tm.foundation.prophet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tm.foundation.prophet.Pojo.Send;
import tm.foundation.prophet.Pojo.Send2;

@RunWith(RobolectricTestRunner.class)
public class ProphetsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("MyAppSett", Context.MODE_PRIVATE);

    /**
     * Builds the screen from the same kind of intent the home list sends, then drains the looper
     * so the list is drawn before the checks run.
     */
    private prophets open(int name) {
        Intent intent = new Intent(app, prophets.class).putExtra("name", name);
        return MainActivityTest.idle(Robolectric.buildActivity(prophets.class, intent).setup().get());
    }

    /**
     * The drawable the bookmark item was built from shows whether the open chapter is bookmarked.
     */
    private int bookmarkIcon(prophets chapter) {
        Menu menu = ((Toolbar) chapter.findViewById(R.id.toolbar)).getMenu();
        return shadowOf(menu.findItem(R.id.menu_publish).getIcon()).getCreatedFromResId();
    }

    @Test
    public void chapterShowsItsHeaderThenItsTextRows() {
        prophets adam = open(1);
        // Chapter 1 has 46 text items after its header. Item 1 is a Send row, and item 2 is a
        // Send2 row whose three fields hold the next three strings.
        assertEquals(1 + 46, adam.items.size());
        assertEquals("Адам 1", ((Send) adam.items.get(1)).getText());
        Send2 verse = (Send2) adam.items.get(2);
        assertEquals("Адам 2 Адам 3 Адам 4", verse.getTextar() + " " + verse.getTextar2() + " " + verse.getSura());
        verse.setTextar("Адам 5");
        assertEquals("Адам 5", verse.getTextar());
        // Child 0 is the header, with the chapter title and an image whose transition name
        // imagelogo1 matches the home row that opened it.
        View header = adam.recyclerView.getChildAt(0);
        assertEquals(app.getString(R.string.adam), ((TextView) header.findViewById(R.id.text)).getText().toString());
        assertEquals("imagelogo1", header.findViewById(R.id.imageidproroc).getTransitionName());
        assertEquals("Адам 1", ((TextView) adam.recyclerView.getChildAt(1)).getText().toString());
        assertEquals(1 + 4, open(11).items.size());
        assertEquals(1 + 28, open(2).items.size());
    }

    @Test
    public void numberOutsideTheChaptersAddsNoRows() {
        // Name 15 falls outside the chapters, so the list stays empty, without even a header.
        assertEquals(0, open(15).items.size());
    }

    @Test
    public void bookmarkTogglesAndMarksItsChapter() {
        prophets nuh = open(2);
        // Toggling on stores index 0 and top 0 with the chapter number, and a newly opened screen
        // for the same chapter shows the filled icon too. Toggling off resets all three keys to
        // -1.
        assertEquals(R.drawable.ic_turned_in_not, bookmarkIcon(nuh));
        ((Toolbar) nuh.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_publish, 0);
        assertEquals(0, settings.getInt("index", -1));
        assertEquals(0, settings.getInt("top", -1));
        assertEquals(2, settings.getInt("name_resume", -1));
        assertEquals(R.drawable.ic_turned_in, bookmarkIcon(nuh));
        assertEquals(R.drawable.ic_turned_in, bookmarkIcon(open(2)));
        ((Toolbar) nuh.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_publish, 0);
        assertEquals(-1, settings.getInt("index", 0));
        assertEquals(-1, settings.getInt("top", 0));
        assertEquals(-1, settings.getInt("name_resume", 0));
        assertEquals(R.drawable.ic_turned_in_not, bookmarkIcon(nuh));
    }
}
