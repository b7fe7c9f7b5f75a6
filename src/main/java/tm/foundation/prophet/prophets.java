/*
 * Activity that shows one chapter as a RecyclerView of rows: a Send3 header followed by
 * alternating Send and Send2 rows cut from a string array four strings at a time. onCreate picks
 * the chapter either from the name extra through Data or, when the resume extra is nonzero, from
 * the bookmark through resumeposition. The toolbar's save item toggles that bookmark via
 * saveposition, which stores the first visible position, its pixel offset and the chapter number
 * in the MyAppSett preferences shared with the home fragment. The enter transition is postponed in
 * onCreate and released by whichever chapter builder runs.
 */
package tm.foundation.prophet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tm.foundation.prophet.MyCustomAdapter.MyCustomAdapter;
import tm.foundation.prophet.Pojo.Send;
import tm.foundation.prophet.Pojo.Send2;
import tm.foundation.prophet.Pojo.Send3;

public class prophets extends AppCompatActivity {
    private static final String TAG = "MyApp";
    public int nomerclass;

    /**
     * Rows handed to the adapter by reference; the chapter builders append to it after the adapter
     * is attached in onCreate.
     */
    List<RowType> items = new ArrayList<>();
    MyCustomAdapter adapter;
    LinearLayoutManager mLayoutManager;
    RecyclerView recyclerView;
    ImageView mainImage;
    int name;
    int resume;
    String trans;
    /**
     * True when the shown chapter is the bookmarked one; being static, it is shared by every
     * prophets instance and drives the save icon.
     */
    private static boolean save_positionb;
    /**
     * Last saved first-visible position and pixel offset; -1 means unset, matching the value
     * written to the preferences when the bookmark is cleared.
     */
    public static int index = -1;
    public static int top = -1;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Held until a chapter builder calls supportStartPostponedEnterTransition, so the
        // shared-element transition runs only after rows exist.
        supportPostponeEnterTransition();
        setContentView(R.layout.prophets);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("frag_tag");

        Log.i(TAG, "FRG prophets "+fragment);

        final Intent intent = getIntent();
        name = intent.getIntExtra("name", 0);
        resume = intent.getIntExtra("resume", 0);
        recyclerView = findViewById(R.id.recylerView);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new MyCustomAdapter(this, items);
        recyclerView.setAdapter(adapter);


        nomerclass = name;

        Fade fade = new Fade();
        fade.excludeTarget(R.id.toolbar, true);
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        getWindow().setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(R.transition.shared_element_transation));
        trans = intent.getStringExtra("trans");

        Log.i(TAG,"Номер: " +trans);

        SharedPreferences settings = getSharedPreferences("MyAppSett", MODE_PRIVATE);
        int name_resume = settings.getInt("name_resume", 0);
        // The save icon starts filled when this chapter matches the stored one; since name_resume
        // defaults to 0, chapter 0 also counts as bookmarked when no key has ever been written.
        save_positionb = name == name_resume;
        // Resume mode ignores the name extra: resumeposition replaces name with the stored chapter
        // before building rows.
        if (resume == 0)
            Data(name);
        else {
            resumeposition();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so updateMenuIcons can reach the save item later; that method relies on this having
        // run first.
        this.menu = menu;

        getMenuInflater().inflate(R.menu.menu_save, menu);

        updateMenuIcons();

        return true;
    }

    private void updateMenuIcons() {
        MenuItem savemenu = menu.findItem(R.id.menu_publish);
        if (save_positionb)
            savemenu.setIcon(getResources().getDrawable(R.drawable.ic_turned_in));
        else
            savemenu.setIcon(getResources().getDrawable(R.drawable.ic_turned_in_not));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_publish) {
            saveposition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    // Toggles the bookmark: stores the current scroll position or clears the stored one
    public void saveposition() {
        SharedPreferences settings = getSharedPreferences("MyAppSett", MODE_PRIVATE);
        if (!save_positionb) {
            index = mLayoutManager.findFirstVisibleItemPosition();
            View v = recyclerView.getChildAt(0);
            // Offset of that row from the content top: a row scrolled 40 px above the padding
            // gives -40, which scrollToPositionWithOffset later reproduces; an empty list stores
            // 0.
            top = (v == null) ? 0 : (v.getTop() - recyclerView.getPaddingTop());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("index", index);
            editor.putInt("top", top);
            // The chapter number is stored too, so resumeposition and the home card know which
            // chapter to reopen.
            editor.putInt("name_resume", name);
            editor.apply();
            save_positionb = true;
            updateMenuIcons();
        } else {
            // Clearing writes -1 to all three keys, the state both this activity and the home
            // fragment read as no bookmark.
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("index", -1);
            editor.putInt("top", -1);
            editor.putInt("name_resume", -1);
            editor.apply();
            save_positionb = false;
            updateMenuIcons();
        }
    }

    public void resumeposition() {
        SharedPreferences settings = getSharedPreferences("MyAppSett", MODE_PRIVATE);
        // Defaults of 0 mean a missing index or top restores to the first row with no offset.
        int loadindex = settings.getInt("index", 0);
        int loadtop = settings.getInt("top", 0);
        name = settings.getInt("name_resume", 0);
        // Rows are built before scrolling so the saved position exists in the list; when the keys
        // hold the cleared -1, Data matches no case and adds no rows.
        Data(name);


        // After scrolling, the keys are reset to -1, so a bookmark is restored once and the save
        // icon starts empty.
        if (loadindex != -1) {
            mLayoutManager.scrollToPositionWithOffset(loadindex, loadtop);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("index", -1);
            editor.putInt("top", -1);
            editor.putInt("name_resume", -1);
            editor.apply();
        }
        // Matches the cleared preferences, so pressing save next stores a new position rather than
        // clearing one.
        save_positionb = false;

    }

    public void Data(int i) {

        // Maps a chapter number to its builder, with 0 to 13 in the home list order; a number
        // outside 0 to 14 adds no rows.
        switch (i) {

            case 0:
                Vstup();
                Log.i(TAG,"Vstup запущен");
                break;
            case 1:
                Adam();
                break;
            case 2:
                Nuh();
                break;
            case 3:
                Hud();
                break;
            case 4:
                Ibrahim();
                break;
            case 5:
                Salih();
                break;
            case 6:
                Lut();
                break;
            case 7:
                Shuayb();
                break;
            case 8:
                Musaharun();
                break;
            case 9:
                Unus();
                break;
            case 10:
                Davudsuleman();
                break;
            case 11:
                Aub();
                break;
            case 12:
                Hidrmusa();
                break;
            case 13:
                Isa();
                break;
            // resumeposition loads the bookmarked chapter itself.
            case 14:
                resumeposition();
                break;
        }
    }

    public void Vstup() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.mystup);
        // The header takes the title, the large image and the same chapter number that Data used
        // to reach this builder.
        Send3 header = new Send3(R.string.vstup, R.drawable.vstup, 0);
        items.add(header);
        // With a bound of 4 the loop runs once, turning pr[0] into a Send row and pr[1] to pr[3]
        // into one Send2 row.
        for (int j = 0; j < 4; j += 4) {
            items.add(new Send(pr[j]));
            items.add(new Send2(pr[j+1],pr[j+2],pr[j+3]));
        }

    }

    public void Adam() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.myadam);
        Send3 header = new Send3(R.string.adam, R.drawable.adam, 1);
        items.add(header);
        // Each pass consumes four strings: j=0 reads pr[0] to pr[3]; a bound of 92 gives 23 passes
        // and 46 rows after the header, so the array needs at least 92 entries.
        for (int j = 0; j < 92; j += 4) {
            items.add(new Send(pr[j]));
            items.add(new Send2(pr[j+1],pr[j+2],pr[j+3]));


        }

    }

    public void Nuh() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.mynuh);
        Send3 header = new Send3(R.string.nuh, R.drawable.nuh, 2);
        items.add(header);
        // i takes 0, 4, up to 52, so there are 14 passes and the last reads pr[55]; the array
        // needs at least 56 entries.
        for (int i = 0; i < 55; i += 4) {

            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Hud() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.myhud);
        Send3 header = new Send3(R.string.hud, R.drawable.hud, 3);
        items.add(header);
        for (int i = 0; i< 56; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Ibrahim() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.myibrahim);
        Send3 header = new Send3(R.string.ibrahim, R.drawable.ibrahim, 4);
        items.add(header);
        // 212 / 4 gives 53 passes, the longest chapter here, reading pr[0] to pr[211].
        for (int i = 0; i< 212; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Salih() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.mysalih);
        Send3 header = new Send3(R.string.salih, R.drawable.salih, 5);
        items.add(header);
        for (int i = 0; i < 40 ; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Lut() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.mylut);
        Send3 header = new Send3(R.string.lut, R.drawable.lut, 6);
        items.add(header);
        for (int i = 0; i< 40; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Shuayb() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.myshuayb);
        Send3 header = new Send3(R.string.shuayb, R.drawable.shuaib, 7);
        items.add(header);
        for (int i = 0; i< 68; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Musaharun() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.mymusaharun);
        Send3 header = new Send3(R.string.musaharun, R.drawable.musaharun, 8);
        items.add(header);
        for (int i = 0; i < 124 ; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Unus() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.myunus);
        Send3 header = new Send3(R.string.unus, R.drawable.unus, 9);
        items.add(header);
        for (int i = 0; i< 36; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Davudsuleman() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.mydavudsuleman);
        Send3 header = new Send3(R.string.davudsuleman, R.drawable.davud, 10);
        items.add(header);
        for (int i = 0; i< 156; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Aub() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.myaub);
        Send3 header = new Send3(R.string.aub, R.drawable.auyb, 11);
        items.add(header);
        // A bound of 8 gives two passes, reading pr[0] to pr[7].
        for (int i = 0; i< 8; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Hidrmusa() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.myhidrmusa);
        Send3 header = new Send3(R.string.hidrmusa, R.drawable.hidrmusa, 12);
        items.add(header);
        for (int i = 0; i < 100 ; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

    public void Isa() {
        supportStartPostponedEnterTransition();
        String pr[] = getResources().getStringArray(R.array.myisa);
        Send3 header = new Send3(R.string.isa, R.drawable.isa, 13);
        items.add(header);
        for (int i = 0; i < 152 ; i += 4) {
            items.add(new Send(pr[i]));
            items.add(new Send2(pr[i + 1],pr[i + 2],pr[i+3]));
        }

    }

}
