/*
 * Abstract linked node holding a long value; createNext by default builds a CachedSnapshotEntry
 * successor.
 */
package unnamed;

public abstract class ChainedValue {
   public long value;
   public ChainedValue next;

   public ChainedValue(long value) {
      this.value = value;
   }

   public abstract void link(ChainedValue other);

   public ChainedValue createNext(long value) {
      return new CachedSnapshotEntry(value);
   }
}
