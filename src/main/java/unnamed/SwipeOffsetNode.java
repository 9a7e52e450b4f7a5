package unnamed;

/**
 * Positions are packed longs. In every orientation switch here, ordinal 0 reads the low 32 bits
 * and ordinal 1 the high 32 bits.
 */
public final class SwipeOffsetNode extends ModifierNodeBase implements LocalConsumerNode, RemeasureListener {
   public ScrollOrientation orientation;
   public final TrackSource scrollState;
   public boolean reverseLayout;
   public final BoundsSource anchorSource;
   public final RequestQueue velocityTracker;
   public boolean flingPending;
   public long position;
   public boolean animating;

   public SwipeOffsetNode(ScrollOrientation orientation, TrackSource scrollState, boolean reverseLayout, BoundsSource anchorSource) {
      this.orientation = orientation;
      this.scrollState = scrollState;
      this.reverseLayout = reverseLayout;
      this.anchorSource = anchorSource;
      RequestQueue queue = new RequestQueue((byte)0);
      this.velocityTracker = queue;
      this.position = 0L;
   }

   public final void launchAnimation(long j) {
      LocalKey local = ScrollLocals.SCROLL_SPEC;
      ScrollSpec spec = (ScrollSpec)LocalReaders.read(this, local);
      // Only one animation may run at a time; a second launch while animating throws.
      if (this.animating) {
         StateErrors.throwIllegalState("launchAnimation called when previous animation was running");
      }

      MotionSpec motionSpec = SpecDefaults.motionSpec;
      AnimationRunner runner = new AnimationRunner(motionSpec);
      CoroutineBuilders.launch(this.coroutineScope(), null, new OffsetAnimationTask(this, runner, spec, j, null), 1);
   }

   /**
    * Bit 1 of i substitutes the node's position for j, and bit 2 substitutes 0 for j2. Returns
    * true when the resulting offset is at most 0.5 on both axes.
    */
   public static boolean isWithinThreshold(SwipeOffsetNode node, BoundsRect that, long j, long j2, int i) {
      long a = node.calculateOffsetBounds(that, (i & 1) != 0 ? node.position : j, (i & 2) != 0 ? 0L : j2);
      float f = Float.intBitsToFloat((int)(a >> 32));
      if (Math.abs(f) <= 0.5F) {
         int lowBits = (int)(a & 4294967295L);
         float f2 = Float.intBitsToFloat(lowBits);
         if (Math.abs(f2) <= 0.5F) {
            return true;
         }
      }

      return false;
   }

   public final long calculateOffsetBounds(BoundsRect that, long j, long j2) {
      long b = SizeConversions.toSize(j);
      switch (this.orientation.ordinal()) {
         case 0: {
            ScrollSpec spec = (ScrollSpec)LocalReaders.read(this, ScrollLocals.SCROLL_SPEC);
            float f = that.top;
            float distance = spec.distance(f - (int)(j2 & 4294967295L), that.bottom - f, Float.intBitsToFloat((int)(b & 4294967295L)));
            // Packs the distance on the scrolled axis and 0.0 on the other axis.
            return (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(distance) & 4294967295L;
         }
         case 1: {
            ScrollSpec spec = (ScrollSpec)LocalReaders.read(this, ScrollLocals.SCROLL_SPEC);
            float f = that.left;
            float distance = spec.distance(f - (int)(j2 >> 32), that.right - f, Float.intBitsToFloat((int)(b >> 32)));
            return (long)Float.floatToRawIntBits(distance) << 32 | (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
         }
         default:
            CoroutineErrors.unreachable();
            return 0L;
      }
   }

   public final float computeOffset(ScrollSpec spec, long offset) {
      // A zero position gives no offset and skips the request scan.
      if (IntSizes.equal(this.position, 0L)) {
         return 0.0F;
      }
      HandlerVector requests = this.velocityTracker.requests;
      BoundsRect that = null;
      int index = requests.size - 1;
      Object[] objectsArray = requests.content;
      int capacity = objectsArray.length;
      if (index < capacity) {
         // newest request first, stopping at the first one larger than the container
         for (; index >= 0; index--) {
            BoundsRect candidate = (BoundsRect)((BoundsRequest)objectsArray[index]).currentBounds.run();
            if (candidate != null) {
               long c = candidate.size();
               long b = SizeConversions.toSize(this.position);
               int compare;
               switch (this.orientation.ordinal()) {
                  case 0:
                     compare = Float.compare(Float.intBitsToFloat((int)(c & 4294967295L)), Float.intBitsToFloat((int)(b & 4294967295L)));
                     break;
                  case 1:
                     compare = Float.compare(Float.intBitsToFloat((int)(c >> 32)), Float.intBitsToFloat((int)(b >> 32)));
                     break;
                  default:
                     CoroutineErrors.unreachable();
                     return 0.0F;
               }

               // The first oversized candidate is used only if no earlier candidate was kept.
               // Otherwise the last candidate that fit wins.
               if (compare > 0) {
                  if (that == null) {
                     that = candidate;
                  }
                  break;
               }
               that = candidate;
            }
         }
      }

      if (that == null) {
         // The anchor fallback applies only while a fling is pending.
         if (this.flingPending) {
            that = (BoundsRect)this.anchorSource.run();
         }
         if (that == null) {
            return 0.0F;
         }
      }

      long b2 = SizeConversions.toSize(this.position);
      switch (this.orientation.ordinal()) {
         case 0: {
            float f = that.top;
            return spec.distance(f - (int)(offset & 4294967295L), that.bottom - f, Float.intBitsToFloat((int)(b2 & 4294967295L)));
         }
         case 1: {
            float f = that.left;
            return spec.distance(f - (int)(offset >> 32), that.right - f, Float.intBitsToFloat((int)(b2 >> 32)));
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
   public final void updatePosition(long newValue) {
      long previous = this.position;
      // The position is stored first, so the isWithinThreshold call with bit 1 below sees
      // newValue.
      this.position = newValue;
      int direction;
      switch (this.orientation.ordinal()) {
         case 0:
            direction = UiHelpersKt.compareInts((int)(newValue & 4294967295L), (int)(previous & 4294967295L));
            break;
         case 1:
            direction = UiHelpersKt.compareInts((int)(newValue >> 32), (int)(previous >> 32));
            break;
         default:
            CoroutineErrors.unreachable();
            return;
      }

      // Only a shrink along the scroll axis can start an animation. For example, a vertical size
      // going from 1000 to 800 gives velocity 200 in the low half. A reverse layout gives 0.
      if (direction < 0) {
         // the shrink along the scroll axis, packed as an offset
         long velocity;
         if (!this.reverseLayout) {
            int layoutSize = 0, currentSize = 0;
            if (this.orientation == ScrollOrientation.Vertical) {
               layoutSize = (int) (previous & 0xFFFFFFFFL);
               currentSize = (int) (newValue & 0xFFFFFFFFL);
               velocity = (layoutSize - currentSize) & 0xFFFFFFFFL;
            } else {
               layoutSize = (int) (previous >> 32);
               currentSize = (int) (newValue >> 32);
               velocity = (long) (layoutSize - currentSize) << 32;
            }
         } else velocity = 0L;

         BoundsRect that = (BoundsRect)this.anchorSource.run();
         // flingPending is set before launchAnimation, so a further shrink during the same fling
         // does not start another one.
         if (that != null && !this.animating && !this.flingPending) {
            // Starts only if the anchor was within 0.5 before the shrink (j2 forced to 0) and is
            // no longer within it at the new position shifted by velocity.
            if (isWithinThreshold(this, that, previous, 0L, 2) && !isWithinThreshold(this, that, 0L, velocity, 1)) {
               this.flingPending = true;
               this.launchAnimation(velocity);
            }
         }
      }
   }
}
