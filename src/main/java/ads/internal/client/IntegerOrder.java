/*
 * Orders Integer values ascending through a raw Comparator, shared as one instance.
 */
package ads.internal.client;

import java.util.Comparator;

public final class IntegerOrder implements Comparator {
    public static final Comparator INSTANCE = new IntegerOrder();

    @Override
    public final int compare(Object first, Object second) {
        // Arguments that are not Integer throw ClassCastException, and a null argument makes
        // compareTo throw NullPointerException.
        Integer firstValue = (Integer) first;
        Integer secondValue = (Integer) second;
        return firstValue.compareTo(secondValue);
    }
}
