// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

/**
 * Player event listener fed by S.ListenerSet; each method defaults to a no-op, so implementers
 * override only the events they handle.
 */
public interface M_2 {
    public default void B(int p0, boolean p1) {}
    public default void C(P.b0_2 p0) {}
    public default void D(float p0) {}
    public default void F(P.D_2 p0) {}
    public default void G(int p0) {}
    public default void H(boolean p0) {}
    public default void a(P.f0 p0) {}
    public default void b(int p0) {}
    public default void c(int p0, P.N_2 p1, P.N_2 p2) {}
    public default void d(int p0) {}
    public default void g(P.I_2 p0) {}
    public default void h(int p0) {}
    public default void i(com.google.common.collect.ImmutableList p0) {}
    public default void j(P.A_2 p0, int p1) {}
    public default void l(boolean p0) {}
    public default void m(int p0, int p1) {}
    public default void n(int p0) {}
    public default void o(P.L_2 p0) {}
    public default void p(P.Z_2 p0) {}
    public default void q(boolean p0) {}
    public default void s() {}
    public default void t(boolean p0) {}
    public default void u(P.J_2 p0) {}
    public default void v(P.K_2 p0) {}
    public default void w(R.c_2 p0) {}
    public default void x(P.F_2 p0) {}
    public default void y(P.I_2 p0) {}
    public default void z(int p0, boolean p1) {}
}
