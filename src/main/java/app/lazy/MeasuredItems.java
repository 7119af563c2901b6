/*
 * Read access to a list of measured items and a count, which an implementation may report apart
 * from the list size.
 */
package app.lazy;

import java.util.List;

public interface MeasuredItems {
    List getItems();

    int getCount();
}
