package app.ads;

import e.m.a.k.b_2;
import e.m.a.o.a_2;

public class TMAdCallbackAdapter extends a_2 {

    @Override
    public void a(b_2 adError) {
        super.a(adError);
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void d(b_2 adError) {
        super.d(adError);
    }

    @Override
    public void e(b_2 adError) {
        super.e(adError);
    }
}
