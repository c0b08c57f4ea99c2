package app.ads;

import e.m.a.k.b_2;
import e.m.a.o.c_2;

public class TMAdEmptyListener extends c_2 {
    @Override
    public void c(b_2 adError2) {
        super.c(adError2);
    }

    @Override
    public void d() {
        super.d();
    }
}
