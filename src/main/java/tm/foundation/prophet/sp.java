package tm.foundation.prophet;

/**
 * A chapter on the home list: its title and the drawable id of its image.
 */
public class sp {
    private String text;
    /**
     * This is a drawable resource id, not a view id.
     */
    private int imageid;

    public sp(String text, int imageid) {
        this.text = text;
        this.imageid = imageid;
    }

    public String getText() {
        return text;
    }

    public int getImageid() {
        return imageid;
    }

}
