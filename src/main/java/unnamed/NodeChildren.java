/*
 * Identifies one group's children in a NodeTable and iterates over them. It remembers the table's
 * modCount at creation, so a stale instance is detected.
 */
package unnamed;

import java.util.Iterator;

public final class NodeChildren implements Ranged, Iterable, IdentityKey {
   public final NodeTable owner;
   public final int index;
   public final int modCount;

   public NodeChildren(NodeTable owner, int index, int modCount) {
      this.owner = owner;
      this.index = index;
      this.modCount = modCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof NodeChildren)) {
         return false;
      }

      NodeChildren children = (NodeChildren) other;
      // The owner is compared by identity, and two views of one group taken before and after a
      // change are not equal.
      return children.index == this.index
            && children.modCount == this.modCount
            && children.owner == this.owner;
   }

   @Override
   public final int hashCode() {
      // modCount is left out of the hash, which still keeps equal objects equal in hash because
      // they agree on owner and index.
      return this.owner.hashCode() * 31 + this.index;
   }

   @Override
   public final Iterator iterator() {
      // Iterating after the table has changed throws instead of reading shifted groups.
      if (owner.modCount != this.modCount) {
         ConcurrentModificationChecks.throwConcurrentModification();
      }

      // checkGroup runs before the table is read. The range starts just after the group and ends
      // at index plus the group's fourth int: index 4 with a stored 3 gives 5 to 7.
      owner.checkGroup(index);
      // each group takes five ints in the table
      return owner.iterator(index + 1, owner.groups[index * 5 + 3] + index);
   }
}
