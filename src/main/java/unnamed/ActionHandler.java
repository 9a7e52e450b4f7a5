/*
 * Turns a callback argument into one of three activity launches from the stored AdminActivity,
 * chosen by caseId. caseId 0 treats the argument as a phone string and opens the dialer. 1 opens
 * MapActivity at a ParticipantInfo's coordinates, and any other value opens MapActivity with that
 * participant's track. Each branch casts the argument to the type it expects and returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import cz.dalnotor.trasch.AdminActivity;
import cz.dalnotor.trasch.MapActivity;

import kotlin.Unit;

public final class ActionHandler implements Callback {
    public final byte caseId;
    public final AdminActivity activity;
    public ActionHandler(AdminActivity activity, byte caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    /** FileProvider's failure for a file outside the configured roots: message and file. */
    public static void reportFailure(Object file, String message) {
        throw new IllegalArgumentException(message + file);
    }
    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;

        switch (this.caseId) {
            case 0: {
                String phone = (String) argument;
                int flags = AdminActivity.defaultFlags;
                // getClass() throws NullPointerException for a null phone, so no intent is ever
                // built from a null argument.
                phone.getClass();

                StringBuilder digits = new StringBuilder();

                // Only digits and '+' are kept, so (12) 3-4 becomes 1234 and +1 23 becomes +123
                // before going into the tel: URI.
                for (int index = 0; index < phone.length(); ++index) {
                    char ch;
                    filter:
                    {
                        ch = phone.charAt(index);

                        if (!Character.isDigit(ch)) {
                            if (ch != '+') {
                                break filter;
                            }
                        }

                        digits.append(ch);
                    }
                }

                final Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + digits.toString()));
                activity.startActivity(dialIntent);
                return unit;
            }

            case 1: {
                final ParticipantInfo participant = (ParticipantInfo) argument;
                int flags = AdminActivity.defaultFlags;
                participant.getClass();

                int number = participant.number;

                // The participant number and both coordinates travel as intent extras under the
                // keys cislo, lat and lon.
                Intent mapIntent = (new Intent(activity, MapActivity.class))
                        .putExtra("cislo", number)
                        .putExtra("lat", participant.latitude)
                        .putExtra("lon", participant.longitude);
                activity.startActivity(mapIntent);
                return unit;
            }

            default: {
                final ParticipantInfo participant = (ParticipantInfo) argument;
                int flags = AdminActivity.defaultFlags;
                participant.getClass();

                int number = participant.number;
                // The title joins number and name with a middle dot, so number 7 and name Ana give
                // 7 · Ana.
                String title = number + " \u00b7 " + participant.name;

                final Intent trackIntent = (new Intent(activity, MapActivity.class))
                        .putExtra("track", number)
                        .putExtra("name", title);
                activity.startActivity(trackIntent);
                return unit;
            }
        }
    }

}
