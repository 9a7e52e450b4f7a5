package unnamed;

/** The admin list's rule under an obfuscated name: e, whether a DNF is settled ({@link StandingsUtils#isWithdrawn}). */
public final class q20 {
    private q20() {
    }

    public static boolean e(ParticipantInfo participant) {
        return StandingsUtils.isWithdrawn(participant);
    }
}
