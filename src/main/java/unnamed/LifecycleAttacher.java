/*
 * Registers the owner's saved-state provider under key and observes a lifecycle. Only one attach
 * is allowed until an ON_DESTROY event clears attached and removes the observer; close does
 * nothing.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

public final class LifecycleAttacher implements LifecycleListener, AutoCloseable {
   public boolean attached;
   public final String key;
   public final Holder owner;

   public LifecycleAttacher(String key, Holder owner) {
      this.key = key;
      this.owner = owner;
   }

   public final void attach(SavedStateRegistryRef registry, LifecycleHandle lifecycle) {
      registry.getClass();
      lifecycle.getClass();
      // A second attach before ON_DESTROY fails and registers nothing.
      if (!this.attached) {
         this.attached = true;
         lifecycle.addObserver(this);
         SavedStateProvider provider = (SavedStateProvider)this.owner.entry.provider;
         registry.registerProvider(this.key, provider);
      } else {
         CoroutineErrors.fail("Already attached to lifecycleOwner");
      }
   }

   @Override
   public final void close() {
   }

   @Override
   public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      if (event == LifecycleEvent.ON_DESTROY) {
         this.attached = false;
         source.lifecycle().removeObserver(this);
      }
   }
}
