// Stand-in for media3 ExoPlayerImpl (obfuscated W.D_2): only the members this app calls.
package W;

public class D_2 extends N.b implements app.player.PlaybackSession {
    public S.c_2 C;
    public Object F;
    public int H;
    public boolean I;
    public int J;
    public Object K;
    public boolean L;
    public g0.g0_2 Q;
    public P.D_2 T;
    public Object U;
    public Object a;
    public boolean e0;
    public R.c_2 f0_2;
    public W.K_2 l;
    public S.ListenerSet m;
    public P.S_2 o;
    public java.util.ArrayList p;
    public W.f0 p0;
    public int q0;
    public long r0;
    public X.e_2 s;
    public D_2(W.n_2 p0) {}
    public int B(W.f0 p0) { return 0; }
    public long C() { return 0L; }
    public boolean D() { return false; }
    public int E() { return 0; }
    public P.Z_2 H() { return null; }
    public static W.f0 J(W.f0 p0, int p1) { return null; }
    public W.f0 K(W.f0 p0, W.k0_2 p1, android.util.Pair p2) { return null; }
    public android.util.Pair L(W.k0_2 p0, int p1, long p2) { return null; }
    public void N() {}
    public void O() {}
    public void S(java.util.ArrayList p0, int p1, long p2, boolean p3) {}
    public void V(P.Z_2 p0) {}
    public void X(Object p0) {}
    public void Z(int p0, boolean p1) {}
    public void a0(W.f0 p0, int p1, boolean p2, int p3, Object p4, int p5, boolean p6) {}
    public void a0(W.f0 p0, int p1, boolean p2, Object p3, long p4, int p5, boolean p6) {}
    public void b() {}
    public void c0() {}
    public void h() {}
    public void i(int p0, long p1, boolean p2) {}
    public void m(int p0) {}
    public java.util.ArrayList p(j1.Y_2 p0) { return null; }
    public java.util.ArrayList p(java.util.ArrayList p0) { return null; }
    public void releaseAll() {}
    public long s(W.f0 p0) { return 0L; }
    public int v() { return 0; }
    public long x() { return 0L; }
    public Object y(W.f0 p0) { return null; }
    public P.U_2 z() { return null; }
}
