/*
 * Home screen fragment that lists the chapters and offers a card for resuming a bookmarked reading
 * position. onCreate builds the chapter list, onCreateView hands it to a RecyclerView and wires
 * the card and its x view, and onResume hides the card once the bookmark is gone. The bookmark
 * lives in the MyAppSett preferences under index, top and name_resume, which the prophets activity
 * writes and clears, with -1 in index meaning no bookmark.
 */
package tm.foundation.prophet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class main extends Fragment {
    private static final String TAG = "MyApp";
    private RecyclerView myrecylerview;
    private List<sp> spList;
    int mSavedYScroll;
    View v;
    private CardView CardResume;
    private ScrollView vSv;
    private TextView TextX;
    private TextView TextResume;
    private ImageView ImageMain;
    private Context mContext;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        SharedPreferences settings = getActivity().getSharedPreferences("MyAppSett", Context.MODE_PRIVATE);
        v = inflater.inflate(R.layout.fragment_main, container, false);
        // spList is already filled here because the fragment's onCreate runs before onCreateView,
        // so the adapter starts with all fourteen chapters.
        MyRecyclerViewAdapter myadapter = new MyRecyclerViewAdapter(getContext(), spList);
        myrecylerview = v.findViewById(R.id.prorok);
        myrecylerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        myrecylerview.setAdapter(myadapter);
        myrecylerview.setFocusable(false);
        CardResume = v.findViewById(R.id.card);
        TextResume = v.findViewById(R.id.resume);
        TextX = v.findViewById(R.id.x);
        ImageMain = v.findViewById(R.id.imageid);
        vSv = v.findViewById(R.id.sv);

        // Dismiss the resume card and clear the saved reading position
        TextX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = settings.edit();
                // All three keys get -1, the same cleared state that prophets writes, so prophets
                // also sees no bookmark afterwards.
                editor.putInt("index", -1);
                editor.putInt("top", -1);
                editor.putInt("name_resume", -1);
                editor.apply();
                CardResume.setVisibility(View.GONE);
            }
        });
        CardResume.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), prophets.class);
                // A nonzero resume extra makes prophets ignore the name extra and load the chapter
                // and scroll offset stored in the preferences.
                i.putExtra("resume", 1);
                getContext().startActivity(i);
            }
        });

        // Missing keys default to 0 here but to -1 in onResume: with no bookmark ever saved, this
        // branch shows the card with the first resume entry, and onResume, which runs right after,
        // hides it.
        int index = settings.getInt("index", 0);
        int name_resume = settings.getInt("name_resume", 0);
        if (index == -1) {
            CardResume.setVisibility(View.GONE);
        } else {
            final String []pr = getResources().getStringArray(R.array.resume);
            // name_resume is the chapter number that prophets saved, used directly as an index
            // into the resume string array.
            TextResume.setText(pr[name_resume]);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences settings = getActivity().getSharedPreferences("MyAppSett", Context.MODE_PRIVATE);
        int index = settings.getInt("index", -1);
        // This branch only hides the card and never makes it visible again, so a bookmark cleared
        // inside prophets disappears from the home screen on return.
        if (index == -1) {
            CardResume.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entries are in the same order as the chapters that prophets.Data numbers 0 to 13, each
        // pairing a title with a small image.
        spList= new ArrayList<>();
        spList.add(new sp("Вступление о пророках Аллаха",R.drawable.vstup_small));
        spList.add(new sp("Пророк Адам ﷺ", R.drawable.adam_small));
        spList.add(new sp("Пророке Нух (Ной) ﷺ", R.drawable.nuh_small));
        spList.add(new sp("Пророк Худ ﷺ", R.drawable.hud_small));
        spList.add(new sp("Пророк Ибрахим (Авраам) ﷺ", R.drawable.ibrahim_small));
        spList.add(new sp("Пророке Салих ﷺ", R.drawable.salih_small));
        spList.add(new sp("Пророк Лут ﷺ", R.drawable.lut_small));
        spList.add(new sp("Пророк Шуайб ﷺ", R.drawable.shuaib_small));
        spList.add(new sp("Пророки Муса и Харун ﷺ", R.drawable.musaharun_small));
        spList.add(new sp("Пророк Юнус ﷺ", R.drawable.unus_small));
        spList.add(new sp("Пророки Давуд ﷺ и Сулейман ﷺ", R.drawable.davud_small));
        spList.add(new sp("Пророк Айюб ﷺ", R.drawable.auyb_small));
        spList.add(new sp("Пророки Хидр ﷺ и Муса ﷺ", R.drawable.hidrmusa_small));
        spList.add(new sp("Пророк Иса (Иисус) ﷺ", R.drawable.isa_small));
    }

}
