package ads.internal.client;

import java.util.Comparator;

public final class IntegerOrder implements Comparator {
    public static final Comparator INSTANCE = new IntegerOrder();

    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        int i = SortSettings.MODE;
        return num.compareTo(num2);
    }
}
