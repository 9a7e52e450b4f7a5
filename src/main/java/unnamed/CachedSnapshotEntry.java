/*
 * Caches a derived value together with the dependency table it was computed from and a hash of
 * those dependencies' current records. isValid first compares the stored version id and write
 * count with the given version while holding the shared SnapshotLocks lock. Only when they differ
 * does it call computeHash, which walks the table and mixes in the dependencies' readable records.
 * A matching hash keeps the cached value and stamps the new id and count, so the next check
 * against the same version skips hashing. link copies the table, value and hash from another entry
 * of this type.
 */
package unnamed;

public final class CachedSnapshotEntry extends ChainedValue {
   /**
    * cachedTime and cachedCount hold the version id and write count seen at the last successful
    * check; they are read and written only while holding SnapshotLocks.lock.
    */
   public long cachedTime;
   public int cachedCount;
   public int cachedHash;
   public SnapshotTable snapshotTable;
   public Object cachedValue;
   /**
    * Identity sentinel for a value that was never stored; isValid reports false while cachedValue
    * is still this object.
    */
   public static final Object UNSET = new Object();

   public CachedSnapshotEntry(long time) {
      super(time);
      SnapshotTable empty = EmptySnapshotTables.EMPTY;
      // getClass only throws NullPointerException if the shared empty table is null.
      empty.getClass();
      this.snapshotTable = empty;
      this.cachedValue = UNSET;
   }

   @Override
   public final void link(ChainedValue other) {
      // other must be a CachedSnapshotEntry or the cast below throws; cachedTime and cachedCount
      // are left as they were.
      other.getClass();
      CachedSnapshotEntry entry = (CachedSnapshotEntry) other;
      this.snapshotTable = entry.snapshotTable;
      this.cachedValue = entry.cachedValue;
      this.cachedHash = entry.cachedHash;
   }

   public final boolean isValid(SnapshotNode parent, SnapshotVersion version) {
      Object lock = SnapshotLocks.lock;
      boolean modified;
      synchronized (lock) {
         // Both fields are read in one locked block, so they are compared as a pair.
         modified = this.cachedTime != version.id()
               || this.cachedCount != version.writeCount();
      }

      // When nothing changed, no hashing is done; otherwise the stored hash must equal one
      // recomputed for this version.
      boolean valid = cachedValue != UNSET &&
            (!modified || this.cachedHash == computeHash(parent, version));
      if (valid && modified) {
         synchronized (lock) {
            this.cachedTime = version.id();
            cachedCount = version.writeCount();
         }
      }
      return valid;
   }

   public final int computeHash(SnapshotNode parent, SnapshotVersion version) {
      SnapshotTable table;
      synchronized (SnapshotLocks.lock) {
         table = this.snapshotTable;
      }

      int hash = 7;
      // An empty table leaves the hash at 7 and notifies no observers.
      if (table.count != 0) {
         ObserverList observers = Snapshots.observers();
         Object[] startItems = observers.items;
         int startCount = observers.count;

         // Every observer gets onStart before the walk and onDone in the finally block, even if
         // reading a record throws.
         for (int i = 0; i < startCount; i++) {
            ((DerivedObserver) startItems[i]).onStart();
         }

         try {
            Object[] keys = table.keys;
            int[] counts = table.counts;
            long[] controls = table.controls;
            // With fewer than two control words there is no group to scan.
            int lastGroup = controls.length - 2;
            if (lastGroup >= 0) {
               int offset = 0;
               while (true) {
                  long mask = controls[offset];
                  // skip groups of eight control bytes that hold no entry
                  if ((~mask << 7 & mask & 0x8080808080808080L) != 0x8080808080808080L) {
                     // Each group before the last scans eight slots and the last scans seven: at
                     // offset 3 with lastGroup 3, ~0 >>> 31 is 1, giving 7.
                     int entriesInGroup = 8 - (~(offset - lastGroup) >>> 31);

                     for (int slot = 0; slot < entriesInGroup; slot++) {
                        // A control byte below 128 marks an occupied slot; mask shifts right by
                        // eight after each slot, so the low byte is always the current one.
                        if ((255L & mask) < 128L) {
                           int index = (offset << 3) + slot;
                           Object record = keys[index];
                           int timesSeen = counts[index];

                           // Only keys whose count is exactly 1 enter the hash.
                           if (timesSeen == 1) {
                              Observable source = (Observable) record;
                              ChainedValue current;
                              // A SnapshotNode's readable record goes through its own
                              // resolveRecord with its policy before hashing; other sources use
                              // their readable record as is.
                              if (source instanceof SnapshotNode) {
                                 SnapshotNode node = (SnapshotNode) source;
                                 current = node.resolveRecord((CachedSnapshotEntry) SnapshotLocks.readable(node.firstRecord, version), version, false, node.policy);
                              } else {
                                 current = SnapshotLocks.readable(source.firstRecord(), version);
                              }
                              // With one dependency the hash is (7 * 31 + identity hash) * 31 +
                              // the value's hash, so a different record object or a different
                              // value changes the result.
                              hash = (hash * 31 + System.identityHashCode(current)) * 31
                                    + Long.hashCode(current.value);
                           }
                        }
                        mask >>= 8;
                     }
                     // The last group scans fewer than eight slots, which ends the walk.
                     if (entriesInGroup != 8) {
                        break;
                     }
                  }
                  if (offset == lastGroup) {
                     break;
                  }
                  offset++;
               }
            }
         } finally {
            Object[] doneItems = observers.items;
            int doneCount = observers.count;
            for (int i = 0; i < doneCount; i++) {
               ((DerivedObserver) doneItems[i]).onDone();
            }
         }
      }
      return hash;
   }
}
