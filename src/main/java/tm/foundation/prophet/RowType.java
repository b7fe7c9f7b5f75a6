/*
 * Integer constants for three kinds of list row, numbered 0 to 2.
 */
package tm.foundation.prophet;

public interface RowType {

    int LIST_ITEM = 0;

    int LIST_ITEM2 = 1;

    int LIST_ITEM3 = 2;

}
