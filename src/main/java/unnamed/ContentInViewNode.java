/*
 * Keeps bring-into-view bounds on screen as its scroll container resizes. onRemeasured stores each
 * new viewportSize and, when the container shrinks along the scroll axis while an anchor was in
 * view, sets flingPending and calls launchAnimation. computeOffset picks the bounds to show,
 * either from the queued requests or from the anchor while a fling is pending, and asks the
 * ScrollSpec from the composition local how far to scroll. calculateOffsetBounds does the same for
 * given bounds and packs the distance into the axis' half, and isWithinThreshold tests that result
 * against half a pixel.
 */
package unnamed;

/**
 * Sizes and offsets are packed longs. In every orientation switch here, ordinal 0 reads the low 32 bits
 * and ordinal 1 the high 32 bits.
 */
public final class ContentInViewNode extends ModifierNodeBase implements LocalConsumerNode, RemeasureListener {
   /**
    * Ordinal 0 measures along top and bottom (the low halves), ordinal 1 along left and right (the
    * high halves); any other ordinal throws NoWhenBranchMatchedException through unreachable.
    */
   public ScrollOrientation orientation;
   public final ScrollingLogic scrollState;
   public boolean reverseLayout;
   public final BoundsSource anchorSource;
   public final RequestQueue requestQueue;
   public boolean flingPending;
   /**
    * Packed IntSize with width in the high 32 bits and height in the low ones; it stays 0 until
    * the first onRemeasured, and computeOffset returns 0 while it is 0.
    */
   public long viewportSize;
   /**
    * While true, launchAnimation throws IllegalStateException and onRemeasured launches nothing.
    */
   public boolean animating;

   public ContentInViewNode(ScrollOrientation orientation, ScrollingLogic scrollState, boolean reverseLayout, BoundsSource anchorSource) {
      this.orientation = orientation;
      this.scrollState = scrollState;
      this.reverseLayout = reverseLayout;
      this.anchorSource = anchorSource;
      RequestQueue queue = new RequestQueue((byte)0);
      this.requestQueue = queue;
      this.viewportSize = 0L;
   }

   public final void launchAnimation(long velocity) {
      ScrollSpec spec = (ScrollSpec)LocalReaders.read(this, ScrollLocals.SCROLL_SPEC);
      if (this.animating) {
         CoroutineErrors.fail("launchAnimation called when previous animation was running");
      }

      MotionSpec motionSpec = SpecDefaults.motionSpec;
      AnimationRunner runner = new AnimationRunner(motionSpec);
      // The task gets this node, a runner over the default motion spec, the current ScrollSpec and
      // the shrink velocity.
      CoroutineBuilders.launch(this.coroutineScope(), null, new OffsetAnimationTask(this, runner, spec, velocity, null), 1);
   }

   /**
    * Bit 1 of mask substitutes the node's own viewportSize for the argument, and bit 2 substitutes 0 for offset. Returns
    * true when the resulting offset is at most 0.5 on both axes.
    */
   public static boolean isWithinThreshold(ContentInViewNode node, BoundsRect bounds, long viewportSize, long offset, int mask) {
      long distance = node.calculateOffsetBounds(bounds, (mask & 1) != 0 ? node.viewportSize : viewportSize, (mask & 2) != 0 ? 0L : offset);
      // The x half is the high 32 bits and y the low, and both are tested, so the half
      // calculateOffsetBounds leaves at 0 always passes.
      float x = Float.intBitsToFloat((int)(distance >> 32));
      if (Math.abs(x) <= 0.5F) {
         int lowBits = (int)(distance & 4294967295L);
         float y = Float.intBitsToFloat(lowBits);
         if (Math.abs(y) <= 0.5F) {
            return true;
         }
      }

      return false;
   }

   /**
    * offset is taken as packed ints and subtracted from the bounds' start. For example, with
    * vertical bounds top 120 and bottom 180 and an offset whose low half is 100, the spec gets
    * offset 20, size 60 and the container height.
    */
   public final long calculateOffsetBounds(BoundsRect bounds, long viewportSize, long offset) {
      long containerSize = SizeConversions.toSize(viewportSize);
      switch (this.orientation.ordinal()) {
         case 0: {
            ScrollSpec spec = (ScrollSpec)LocalReaders.read(this, ScrollLocals.SCROLL_SPEC);
            float start = bounds.top;
            float distance = spec.distance(start - (int)(offset & 4294967295L), bounds.bottom - start, Float.intBitsToFloat((int)(containerSize & 4294967295L)));
            return (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(distance) & 4294967295L;
         }
         case 1: {
            ScrollSpec spec = (ScrollSpec)LocalReaders.read(this, ScrollLocals.SCROLL_SPEC);
            float start = bounds.left;
            float distance = spec.distance(start - (int)(offset >> 32), bounds.right - start, Float.intBitsToFloat((int)(containerSize >> 32)));
            return (long)Float.floatToRawIntBits(distance) << 32 | (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
         }
         default:
            CoroutineErrors.unreachable();
            return 0L;
      }
   }

   public final float computeOffset(ScrollSpec spec, long offset) {
      // A zero viewport size gives no offset and skips the request scan.
      if (IntSizes.equal(this.viewportSize, 0L)) {
         return 0.0F;
      }
      HandlerVector requests = this.requestQueue.requests;
      BoundsRect bounds = null;
      int index = requests.size - 1;
      Object[] content = requests.content;
      int capacity = content.length;
      // The scan runs only while size - 1 is below the backing array's length.
      if (index < capacity) {
         // newest request first, stopping at the first one larger than the container
         for (; index >= 0; index--) {
            // Requests whose bounds source gives null are skipped.
            BoundsRect candidate = (BoundsRect)((BoundsRequest)content[index]).currentBounds.run();
            if (candidate != null) {
               long candidateSize = candidate.size();
               long containerSize = SizeConversions.toSize(this.viewportSize);
               int compare;
               switch (this.orientation.ordinal()) {
                  case 0:
                     compare = Float.compare(Float.intBitsToFloat((int)(candidateSize & 4294967295L)), Float.intBitsToFloat((int)(containerSize & 4294967295L)));
                     break;
                  case 1:
                     compare = Float.compare(Float.intBitsToFloat((int)(candidateSize >> 32)), Float.intBitsToFloat((int)(containerSize >> 32)));
                     break;
                  default:
                     CoroutineErrors.unreachable();
                     return 0.0F;
               }

               // Scanning newest to oldest, each request that fits replaces bounds; the first one
               // larger than the container is taken only if nothing fits yet, and the scan stops
               // there. With a container of 200 and requests [300, 50], the newest (50) is kept
               // and the scan stops at 300; with [50, 300], 300 is taken alone.
               if (compare > 0) {
                  if (bounds == null) {
                     bounds = candidate;
                  }
                  break;
               }
               bounds = candidate;
            }
         }
      }

      if (bounds == null) {
         // The anchor is consulted only while a fling is pending.
         if (this.flingPending) {
            bounds = (BoundsRect)this.anchorSource.run();
         }
         if (bounds == null) {
            return 0.0F;
         }
      }

      long containerSize = SizeConversions.toSize(this.viewportSize);
      switch (this.orientation.ordinal()) {
         case 0: {
            float start = bounds.top;
            return spec.distance(start - (int)(offset & 4294967295L), bounds.bottom - start, Float.intBitsToFloat((int)(containerSize & 4294967295L)));
         }
         case 1: {
            float start = bounds.left;
            return spec.distance(start - (int)(offset >> 32), bounds.right - start, Float.intBitsToFloat((int)(containerSize >> 32)));
         }
         default:
            CoroutineErrors.unreachable();
            return 0.0F;
      }
   }

   @Override
   public final boolean canScrollBack() {
      return false;
   }

   @Override
   public final void onRemeasured(long size) {
      long previous = this.viewportSize;
      // The size is stored first, so the isWithinThreshold call with bit 1 below sees
      // size.
      this.viewportSize = size;
      int direction;
      switch (this.orientation.ordinal()) {
         case 0:
            direction = UiHelpersKt.compareInts((int)(size & 4294967295L), (int)(previous & 4294967295L));
            break;
         case 1:
            direction = UiHelpersKt.compareInts((int)(size >> 32), (int)(previous >> 32));
            break;
         default:
            CoroutineErrors.unreachable();
            return;
      }

      // A negative compare means the container shrank along the scroll axis; growth or an equal
      // size starts nothing.
      if (direction < 0) {
         // the shrink along the scroll axis, packed as an offset
         long velocity;
         // The shrink is packed into the axis' own half. For example, a vertical height going from
         // 800 to 600 gives 200 in the low 32 bits.
         if (!this.reverseLayout) {
            int layoutSize = 0, currentSize = 0;
            if (this.orientation == ScrollOrientation.Vertical) {
               layoutSize = (int) (previous & 0xFFFFFFFFL);
               currentSize = (int) (size & 0xFFFFFFFFL);
               velocity = (layoutSize - currentSize) & 0xFFFFFFFFL;
            } else {
               layoutSize = (int) (previous >> 32);
               currentSize = (int) (size >> 32);
               velocity = (long) (layoutSize - currentSize) << 32;
            }
         } else velocity = 0L;

         BoundsRect anchor = (BoundsRect)this.anchorSource.run();
         if (anchor != null && !this.animating && !this.flingPending) {
            // Starts only if the anchor was within 0.5 before the shrink (offset forced to 0) and is
            // no longer within it at the new size shifted by velocity.
            if (isWithinThreshold(this, anchor, previous, 0L, 2) && !isWithinThreshold(this, anchor, 0L, velocity, 1)) {
               // Set before the launch, so later remeasures neither start a second animation nor
               // stop computeOffset from falling back to the anchor.
               this.flingPending = true;
               this.launchAnimation(velocity);
            }
         }
      }
   }
}
