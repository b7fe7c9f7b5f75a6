/*
 * Holds the three strings for one row of the second list layout; the adapter reads them through
 * the getters and puts them into the textar, textar2 and sura text views. Being a Send2, it is
 * given the LIST_ITEM2 type by the adapter's class check.
 */
package tm.foundation.prophet.Pojo;

import android.view.View;

import tm.foundation.prophet.RowType;

public class Send2 implements RowType {
    private String textar;
    private String textar2;
    private String sura;

    public Send2(String textar, String textar2, String sura){
        this.textar = textar;
        this.textar2 = textar2;
        this.sura = sura;
    }

    public String getTextar() {
        return textar;
    }

    public void setTextar(String textar) {
        this.textar = textar;
    }

    public String getTextar2() {
        return textar2;
    }

    public void setTextar2(String textar2) {
        this.textar2 = textar2;
    }

    public String getSura() {
        return sura;
    }

    public void setSura(String sura) {
        this.sura = sura;
    }

    public View.OnClickListener getOnClickListener(int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
    }

}
