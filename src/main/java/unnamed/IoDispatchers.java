package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class IoDispatchers {
   public static final CoroutineDispatcher IO;

   static {
      MainCoroutineDispatcher main = Dispatchers.getMain();
      // IO is Dispatchers.IO, set once when the class loads.
      IO = Dispatchers.getIO();
   }
}
