/*
 * Iterates the longs of every item in owner.items in order, one inner iterator at a time. index
 * points at the next item to open and current holds the open inner iterator. hasNext and next both
 * go through nextIterator, which reuses current or opens the next item.
 */
package unnamed;

import java.util.Iterator;

public final class NestedLongIterator implements Iterator {
   public int index;
   public LongIteratorImpl current;
   public final LongNode owner;

   public NestedLongIterator(LongNode owner) {
      this.owner = owner;
   }

   public final Iterator nextIterator() {
      if (current != null) {
         return current;
      }

      if (index < this.owner.items.size()) {
         NodeItem item = (NodeItem) owner.items.get(index++);
         item.getClass();
         return current = new LongIteratorImpl(item, (byte) 1);
      }
      // Returns null once every item has been opened.
      return null;
   }

   @Override
   public final boolean hasNext() {
      Iterator next = nextIterator();
      // An item without longs is passed over, so the longs of later items still come.
      while (next != null && !((LongIteratorImpl) next).hasNext()) {
         current = null;
         next = nextIterator();
      }
      return next != null;
   }

   @Override
   public final Object next() {
      // Expects a preceding true from hasNext, which leaves current on an inner iterator that
      // still has a value.
      Iterator iterator = nextIterator();
      Long value = (Long) ((LongIteratorImpl) iterator).next();
      value.getClass();

      // Dropping a drained inner iterator lets the next call open the following item.
      if (!((LongIteratorImpl) nextIterator()).hasNext()) {
         current = null;
      }
      return value;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
