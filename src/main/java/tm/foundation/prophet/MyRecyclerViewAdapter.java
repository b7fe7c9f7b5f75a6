/*
 * Fills a RecyclerView with card rows, each showing the text and image of one sp item. Each image
 * gets a transition name built from its position. A tap on a card opens the prophets activity and
 * passes the row's adapter position as the "name" extra. The tapped image is used as a shared
 * element in the scene transition. One click listener is attached per holder when the holder is
 * created. The listener reads the holder's current position at click time, so a recycled holder
 * still opens the item it shows now.
 */
package tm.foundation.prophet;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "MyApp";

    /**
     * Must be an Activity, because the click handler casts it to one to build the scene transition
     * options.
     */
    Context mContext;
    /**
     * Kept as passed in; its size sets the item count, and a position is read from it on every
     * bind.
     */
    List<sp> mData;

    public MyRecyclerViewAdapter(Context mContext, List<sp> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }


    @Override
    public MyRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_row, parent, false);

        final ViewHolder vHolder = new ViewHolder(view);
        // Set once here rather than in onBindViewHolder, so rebinding a recycled holder does not
        // add more listeners.
        vHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time; NO_POSITION (-1) for a removed row, or any
                // position from 14 up, matches no case, and the tap does nothing.
                switch (vHolder.getAdapterPosition()) {

                    case 0:
                        Intent intent = new Intent(mContext, prophets.class);
                        // Pairs the image with its own transition name, set in onBindViewHolder,
                        // so the started activity can animate a view that has the same name.
                        Pair pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        // Only this case and the next also pass a "trans" extra; for row 0 it is
                        // "imagelogo0".
                        intent.putExtra("name", 0);
                        intent.putExtra("trans", vHolder.imageview.getTransitionName());
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 1:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 1);
                        intent.putExtra("trans", "imagelogo" + vHolder.imageview.getTransitionName());
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    // Cases 2 to 13 are the same except for the "name" value and pass no "trans"
                    // extra.
                    case 2:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 2);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 3:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 3);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 4:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 4);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 5:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 5);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 6:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 6);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 7:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 7);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 8:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 8);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 9:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 9);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 10:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 10);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 11:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 11);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 12:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 12);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                    case 13:
                        intent = new Intent(mContext, prophets.class);
                        pair = Pair.create(vHolder.imageview, vHolder.imageview.getTransitionName());
                        options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, pair);
                        intent.putExtra("name", 13);
                        mContext.startActivity(intent, options.toBundle());
                        break;
                }

            }


        });
        return vHolder;
    }

    @Override
    public void onBindViewHolder(final MyRecyclerViewAdapter.ViewHolder holder, final int position) {

        // Text and image resource come from the sp item at this position.
        holder.myTextView.setText(mData.get(position).getText());
        holder.imageview.setImageResource(mData.get(position).getImageid());
        // Gives each position its own shared-element name, for example position 3 gets
        // "imagelogo3", so the transition can tell rows apart.
        holder.imageview.setTransitionName("imagelogo" + position);


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the row's views once by id; the card is the click target and the image is the
     * shared element.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView myTextView;
        private ImageView imageview;
        private CardView card;

        public ViewHolder(View itemView) {
            super(itemView);

            myTextView = itemView.findViewById(R.id.ProrokName);
            card = itemView.findViewById(R.id.card);
            imageview = itemView.findViewById(R.id.imageid);
        }
    }
}
