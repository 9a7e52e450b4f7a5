package unnamed;

public abstract class ColorDefaultsKt {
   public static final ColorStyle DefaultStyle;

   static {
      MainDispatcher main = MainDispatchers.main;
      // DefaultStyle is IoDispatchers.io, set once when the class loads.
      DefaultStyle = IoDispatchers.io;
   }
}
