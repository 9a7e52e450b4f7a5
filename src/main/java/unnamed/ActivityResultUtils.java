/*
 * Compose helper that returns an activity-result launcher which stays the same across
 * recompositions. The latest contract and callback are held in updated states, and a saveable key
 * identifies the registration. The registry comes from a RegistryOwner, taken from a composition
 * local or else from the Context's wrapper chain. A remembered LauncherHolder is shared by the
 * remembered ManagedLauncher and a LauncherRegistration, whose DisposableEffectImpl is rebuilt
 * only when registry, key or contract changes.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ActivityResultUtils {

    public static final ManagedLauncher rememberLauncherForActivityResult(ResultContract contract, Callback callback,
                                                                          Composer composer, int changed) {
        composer.startReplaceableGroup(-1408504823);

        ValueFactory.rememberUpdatedState(contract, composer);

        // The callback reaches the registration as a state object, so a new callback on
        // recomposition gets there without counting as a key change at the effect.
        MutableState updateCallback = ValueFactory.rememberUpdatedState(callback, composer);

        String key = (String) SaveableState.rememberSaveable(new Object[0], null, LauncherKeys.KEY_INIT, composer, 3080, 6);

        ValueHolder localOwner = RegistryOwnerLocals.LOCAL_OWNER;
        composer.startReplaceableGroup(1418020823);

        RegistryOwner owner = (RegistryOwner) composer.consume(RegistryOwnerLocals.LOCAL_OWNER);

        // Without a provided owner, unwrap the context until one is found.
        if (owner == null) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Trace: a ContextWrapper that is not a RegistryOwner is unwrapped and checked again;
            // a ContextWrapper that is one ends the search as the owner; any other Context ends it
            // with null.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof RegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (RegistryOwner) context;
                break;
            }
        }

        composer.end(false);

        if (owner != null) {
            ResultRegistry registry = owner.getRegistry();
            composer.startReplaceableGroup(-3687241);

            // Comparing with Markers.EMPTY tells the first composition, which creates and stores
            // the holder, from later ones, which reuse the same instance; the launcher below is
            // remembered the same way around that holder.
            Object holderSlot = composer.rememberedValue();
            Object empty = Markers.EMPTY;
            if (holderSlot == empty) {
                holderSlot = new LauncherHolder();
                composer.updateRememberedValue(holderSlot);
            }
            composer.end(false);

            LauncherHolder holder = (LauncherHolder) holderSlot;
            composer.startReplaceableGroup(-3687241);
            Object launcherSlot = composer.rememberedValue();
            if (launcherSlot == empty) {
                launcherSlot = new ManagedLauncher(holder);
                composer.updateRememberedValue(launcherSlot);
            }
            composer.end(false);

            ManagedLauncher launcher = (ManagedLauncher) launcherSlot;
            LauncherRegistration registration = new LauncherRegistration(holder, registry, key, contract, updateCallback);
            // The non-short-circuit | makes all three changed calls run on every composition,
            // keeping the composer's slot reads the same each time.
            boolean keysChanged = composer.changed(registry) | composer.changed(key) | composer.changed(contract);

            Object effectSlot = composer.rememberedValue();

            if (keysChanged || effectSlot == empty) {
                effectSlot = new DisposableEffectImpl(registration);
                composer.updateRememberedValue(effectSlot);
            }

            DisposableEffectImpl effect = (DisposableEffectImpl) effectSlot;

            composer.end(false);
            return launcher;
        }
        // Reached when neither the composition local nor the context chain yields a RegistryOwner.
        CoroutineErrors.fail("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }
}
