package unnamed;

public abstract class f8 {

	public static final float a;

	static {
		// 25 * 2 / 2.4142137 ≈ 20.71.
		a = 25.0F * 2.0F / 2.4142137F;
	}

	public static final void a(pj1 state, xd1 modifier, long value, s10 ComposerImpl, int changed) {

		ComposerImpl.Z(1776202187);

		// Bits 1 to 3 record whether state changed (4) or not (2), bits 4 to 6 do the same for
		// modifier (32 or 16), and 0x80 covers value.
		int dirty = (ComposerImpl.f(state) ? 4 : 2) | changed | (ComposerImpl.f(modifier) ? 32 : 16) | 0x80;
		int unchanged = 0;

		// Skips the body only when every tracked argument reports unchanged.
		if (ComposerImpl.P(dirty & 1, (dirty & 0x93) != 146)) {
			ComposerImpl.U();
			int flags;
			if ((changed & 1) != 0 && !ComposerImpl.z()) {
				ComposerImpl.S();
				// Both paths clear value's change bits (0x380).
				flags = dirty & ~0x380;
			} else {
				flags = dirty & ~0x380;
				// default value when the caller passed none
				value = 9205357640488583168L;
			}
			ComposerImpl.q();
			int stateBits = flags & 0xe;
			// The cached object is rebuilt only when state changed or nothing is cached yet.
			int invalid = stateBits == 4 ? 1 : unchanged;
			Object cached = ComposerImpl.M();
			if (invalid != 0 || cached == m10.a) {
				cached = new o(state, (byte) 3);
				ComposerImpl.i0(cached);
			}
			xd1 semanticsModifier = q72.a(modifier, (fo0) cached);
			hh3.a(state, nq0.M, ChallengeComposablesKt.rememberEffect(-1653527038, new d4(value, semanticsModifier), ComposerImpl), ComposerImpl, stateBits | 0x1b0);
		} else
			ComposerImpl.S();

		dy1 scope = ComposerImpl.s();
		if (scope != null)
			scope.d = new b8(state, modifier, value, changed);
	}

	public static final void b(xd1 modifier0, s10 ComposerImpl, int i0, int i1) {

		ComposerImpl.Z(694251107);

		int useDefault = i1 & 1;
		int dirty;
		if (useDefault != 0) {
			// When bit 0 of i1 is set, modifier0 is replaced by ud1.a below.
			dirty = i0 | 6;
		} else {
			dirty = (ComposerImpl.f(modifier0) ? 4 : 2) | i0;
		}

		if (ComposerImpl.P(dirty & 1, (dirty & 3) != 2)) {
			if (useDefault != 0) {
				modifier0 = ud1.a;
			}
			float f = a;
			d23.d(ComposerImpl, n13.b(Sizing.size(modifier0, f, 25), new r00((byte) 1)));
		} else
			ComposerImpl.S();

		dy1 scope = ComposerImpl.s();
		if (scope != null)
			scope.d = new c8(modifier0, i0, i1);
	}
}
