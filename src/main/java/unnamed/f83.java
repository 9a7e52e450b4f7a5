package unnamed;

public final class f83 implements vi1 {

    public static final f83 a = new f83();

    static {
        final Class<b13> clazz = b13.class;

        hh2.q(hh2.k(clazz, new s03(1)));
    }

    /**
     * encode never returns normally; it always throws what hh2.j builds.
     */
    @Override          
    public final void encode(Object object, Object object2) {
        throw hh2.j(object);
    }
}
