package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** An activity result contract chosen by kind: 0 requests several permissions (String[] in, grants out). */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract<Object, Object> real;

    @SuppressWarnings("unchecked")
    public ResultContract(byte kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("contract kind " + kind);
        }
        real = (ActivityResultContract) new ActivityResultContracts.RequestMultiplePermissions();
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
        return real.getSynchronousResult(context, input);
    }
}
