package com.galnemex.yo.autoschedreply;

public class object_alert {
    private final int _id;
    private final String e_e;
    private final String b_b;
    private final String c_c;
    private final String d_d;
    private final String a_a;
    private final String f_f;

    public object_alert(int _id, String e_e, String b_b, String c_c, String d_d, String a_a, String f_f) {
        this._id = _id;
        this.e_e = e_e;
        this.b_b = b_b;
        this.c_c = c_c;
        this.d_d = d_d;
        this.a_a = a_a;
        this.f_f = f_f;
    }

    public int get_id() {
        return _id;
    }

    public String getA_a() {
        return a_a;
    }

    public String getB_b() {
        return b_b;
    }

    public String getC_c() {
        return c_c;
    }

    public String getD_d() {
        return d_d;
    }

    public String getE_e() {
        return e_e;
    }

    public String getF_f() {
        return f_f;
    }
}
