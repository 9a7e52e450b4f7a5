package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

/**
 * The desk's actions, by kind: 0 loads the typed code (value), 1 starts over with the next
 * participant (DispatchAction 16) and clears the typed code (value) and the scanner's last code,
 * 2 asks for the camera through the launcher (value).
 */
public final class PrezentaceAction implements Function0 {
    public final FetchOwner viewModel;
    public final Object value;
    public final byte kind;

    public PrezentaceAction(FetchOwner viewModel, Object value, byte kind) {
        this.viewModel = viewModel;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (kind) {
            case 0:
                viewModel.load((String) ((MutableValue) value).getValue());
                break;
            case 1:
                ((MutableValue) value).setValue("");
                viewModel.scanner.reset();
                MainContent.action(viewModel, "next", 16).invoke();
                break;
            default:
                ((ActivityResultLauncher) value).launch("android.permission.CAMERA");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
