package tm.foundation.prophet.Pojo;

import tm.foundation.prophet.RowType;

/**
 * A row of chapter text shown by the first list layout.
 */
public class Send implements RowType {
    private String text;

    /**
     * The text is stored as given. Null is not rejected.
     */
    public Send(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
