/*
 * Holds one row of the third list layout as integers: the adapter passes text to TextView.setText
 * as a string resource id and imageid to setImageResource as a drawable id, and appends nameclass
 * to the image's transition name. It is given the LIST_ITEM3 type by the adapter's class check.
 */
package tm.foundation.prophet.Pojo;

import android.content.Context;
import android.view.View;

import tm.foundation.prophet.RowType;

public class Send3 implements RowType {
    private int text;
    private int imageid;
    private int nameclass;
    private Context context;


    public Send3(int text, int imageid, int nameclass) {
        this.text = text;
        this.imageid = imageid;
        this.nameclass = nameclass;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public int getNameclass() {
        return nameclass;
    }

    public void setNameclass(int nameclass) {
        this.nameclass = nameclass;
    }

    public View.OnClickListener getOnClickListener(int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
    }

}
