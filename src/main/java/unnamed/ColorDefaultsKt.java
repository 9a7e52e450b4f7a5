package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class ColorDefaultsKt {
   public static final CoroutineDispatcher DefaultStyle;

   static {
      MainCoroutineDispatcher main = Dispatchers.getMain();
      // DefaultStyle is IoDispatchers.io, set once when the class loads.
      DefaultStyle = Dispatchers.getIO();
   }
}
