/*
 * Shows a mixed list of RowType rows in a RecyclerView, giving each row class its own layout and
 * view holder. For each position, getItemViewType picks a type from the row's class,
 * onCreateViewHolder inflates the matching layout into one of three holders, and onBindViewHolder
 * copies the row's fields into that holder's views. Binding's casts line up because the holder's
 * class and the row's class at a position both follow from that one type choice. The list passed
 * in is kept by reference and read on each of these calls.
 */
package tm.foundation.prophet.MyCustomAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tm.foundation.prophet.Pojo.Send;
import tm.foundation.prophet.Pojo.Send2;
import tm.foundation.prophet.Pojo.Send3;
import tm.foundation.prophet.R;
import tm.foundation.prophet.RowType;

public class MyCustomAdapter extends RecyclerView.Adapter {

    private Context context;



    /*Обычный список*/

    public class ListViewHolder extends RecyclerView.ViewHolder{
        /**
         * Field initializers run after super(itemView) has set itemView, so each view lookup
         * happens once when the holder is built, not on every bind.
         */
        TextView text = itemView.findViewById(R.id.text);
        public Button button;
        public ListViewHolder(View itemView){
            super(itemView);
        }
    }

    /*Список2*/
    public class List2ViewHolder extends RecyclerView.ViewHolder{
        TextView textar = itemView.findViewById(R.id.textar);
        TextView textar2 = itemView.findViewById(R.id.textar2);
        TextView sura = itemView.findViewById(R.id.sura);
        public List2ViewHolder(View itemView){
            super(itemView);
        }
    }

    /*Список3*/
    public class List3ViewHolder extends RecyclerView.ViewHolder {
        TextView text = itemView.findViewById(R.id.text);
        ImageView imageid = itemView.findViewById(R.id.imageidproroc);

        public List3ViewHolder(View itemView){
            super(itemView);
        }
    }

    /**
     * Rows in display order; adapter positions index straight into this list, and getItemCount
     * reports its size.
     */
    private List<RowType> dataSet;

    public MyCustomAdapter(Context context, List<RowType> data){
        this.dataSet = data;
        this.context = context;
    }

    /**
     * The classes are tested in the order Send, Send2, Send3, and a row gets the type of the first
     * one it is an instance of.
     */
    @Override
    public int getItemViewType(int position) {
        // The RowType view types map Send, Send2 and Send3 rows to their layouts, and
        // onCreateViewHolder relies on them.
        if (dataSet.get(position) instanceof Send){
            return RowType.LIST_ITEM;
        }
        else if (dataSet.get(position) instanceof Send2){
            return RowType.LIST_ITEM2;
        }else if (dataSet.get(position) instanceof Send3){
            return RowType.LIST_ITEM3;
        }
        return -1;
    }

    //Создание
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        if (viewType == RowType.LIST_ITEM){
            // Inflating against the parent with attachToRoot false gives the row layout params
            // from the RecyclerView while leaving the RecyclerView to attach it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ListViewHolder(v);
    }
        else
            if (viewType == RowType.LIST_ITEM2){
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item2, parent, false);
                return new List2ViewHolder(v);
        }else
                if (viewType == RowType.LIST_ITEM3){
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item3, parent, false);
                    return new List3ViewHolder(v);
                }
                return null;
    }

    //Привязка
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the row at this position to the class behind this holder's view type;
        // a List3ViewHolder, for example, is only made for LIST_ITEM3, which getItemViewType
        // returns for Send3 rows. For Send3 the text and image are resource ids, and the
        // transition name joins the prefix with the nameclass number, so nameclass 3 gives
        // imagelogo3.
        if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).text.setText(((Send) dataSet.get(position)).getText());

        }
            else
                if (holder instanceof List2ViewHolder) {
            ((List2ViewHolder) holder).textar.setText(((Send2) dataSet.get(position)).getTextar());
            ((List2ViewHolder) holder).textar2.setText(((Send2) dataSet.get(position)).getTextar2());
            ((List2ViewHolder) holder).sura.setText(((Send2) dataSet.get(position)).getSura());
        }
            else
                if (holder instanceof List3ViewHolder) {
            ((List3ViewHolder) holder).text.setText(((Send3) dataSet.get(position)).getText());
            ((List3ViewHolder) holder).imageid.setImageResource(((Send3) dataSet.get(position)).getImageid());
            ((List3ViewHolder) holder).imageid.setTransitionName("imagelogo" + ((Send3) dataSet.get(position)).getNameclass());
        }

    }

    @Override
    public int getItemCount(){
        return dataSet.size();
    }
}
