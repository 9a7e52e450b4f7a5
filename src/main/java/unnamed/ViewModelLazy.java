package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** An activity's view model, made on first use (androidx.lifecycle.ViewModelLazy: class, store, factory, extras). */
public final class ViewModelLazy {
    public final androidx.lifecycle.ViewModelLazy real;

    @SuppressWarnings("unchecked")
    public ViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        real = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public Object getValue() {
        return real.getValue();
    }
}
