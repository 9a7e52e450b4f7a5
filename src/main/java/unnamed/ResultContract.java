/*
 * Wraps one of two androidx permission contracts, chosen at construction. It forwards
 * createIntent, parseResult and getSynchronousResult to that contract unchanged, so callers can
 * hold a single raw ActivityResultContract<Object, Object> whatever the kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity result contract chosen by kind: 0 requests several permissions (String[] in, grants out),
 * 1 one permission (String in, Boolean out).
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    /**
     * Set once in the constructor; every override delegates to it.
     */
    private final ActivityResultContract<Object, Object> real;

    @SuppressWarnings("unchecked")
    public ResultContract(byte kind) {
        // Only values above 1 are rejected. Kind 0 picks the multiple-permission contract, and any
        // other accepted value picks the single-permission one.
        if (kind > 1) {
            throw new IllegalArgumentException("contract kind " + kind);
        }
        real = kind == 0 ? (ActivityResultContract) new ActivityResultContracts.RequestMultiplePermissions()
                : (ActivityResultContract) new ActivityResultContracts.RequestPermission();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return real.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return real.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // Lets the wrapped contract answer at once without launching anything, for example when
        // the permissions are already granted.
        return real.getSynchronousResult(context, input);
    }
}
