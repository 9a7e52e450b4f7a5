package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A text view under its obfuscated name (ApiHelper reads its text metrics params). */
public abstract class qh extends TextView {
    protected qh(Context context) {
        super(context);
    }
}
