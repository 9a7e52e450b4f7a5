package unnamed;

import android.text.TextUtils;

/**
 * One-argument lambdas of the map screen: kind 10 the default map-state listener and 11 the map
 * view's update (both do nothing), 12 a popup line escaped for the popup's HTML.
 */
public final class SimpleLambda implements Callback {
    public final byte kind;

    public SimpleLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 12) {
            return TextUtils.htmlEncode((String) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
