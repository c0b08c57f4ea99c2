package app.ads;

import e.m.a.k.b_2;
import e.m.a.o.a_2;
import android.util.Log;

public class TMAdErrorLogger extends a_2 {

    private static final String TAG = "TMAdError";

    @Override
    public void a(b_2 adError) {
        Log.e(TAG, adError.c());
    }

    @Override
    public void e(b_2 adError) {
        Log.e(TAG, adError.c());
    }
}
