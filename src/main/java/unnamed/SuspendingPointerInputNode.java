/*
 * Compose pointer-input node that feeds pointer events to suspending handler coroutines. The first
 * event launches a job in the node's coroutine scope, and awaitPointerEventScope adds a
 * PointerEventHandlerCoroutine to handlers under the shared lock. For each pass, dispatchChanges
 * copies the handlers and resumes those waiting on that pass. Detach, reset and view detach all
 * cancel the job. The last event with a pointer still down is kept, so resendPendingChanges can
 * replay it with pointers released.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class SuspendingPointerInputNode extends ModifierNodeBase implements PointerInputModifierNode, Density, PointerInputNode {
   public Object key1;
   public Object key2;
   public PointerInputEventHandler pointerInputHandler;
   /**
    * Null until the first pointer event launches the handling coroutine; cancelPointerInput clears
    * it so a later event launches a fresh one.
    */
   public JobHandle job;
   public final HandlerVector lock;
   public final HandlerVector handlers;
   /**
    * Copy of handlers made at each dispatch and cleared afterwards; handlers added while a
    * dispatch runs are not visited by it.
    */
   public final HandlerVector pendingHandlers;
   public PointerEvent currentChanges;
   public long eventUptime;
   /**
    * The last event while any of its pointers is still down, otherwise null; read by
    * resendPendingChanges.
    */
   public PointerEvent pendingChanges;

   public SuspendingPointerInputNode(Object key1, Object key2, PointerInputEventHandler pointerInputHandler) {
      this.key1 = key1;
      this.key2 = key2;
      this.pointerInputHandler = pointerInputHandler;
      this.currentChanges = PointerInputDefaults.EMPTY_EVENT;
      this.handlers = new HandlerVector(new PointerEventHandlerCoroutine[16]);
      // The handler list doubles as its own lock.
      this.lock = this.handlers;
      this.pendingHandlers = new HandlerVector(new PointerEventHandlerCoroutine[16]);
      this.eventUptime = 0L;
   }

   @Override
   public final void onDetach() {
      this.cancelPointerInput();
   }

   @Override
   public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
      this.eventUptime = bounds;
      // currentChanges changes only on the Initial pass, the first of an event's three passes.
      if (pass == PointerEventPass.Initial) {
         this.currentChanges = pointerEvent;
      }

      if (this.job == null) {
         this.job = CoroutineBuilders.launch(this.getCoroutineScope(), null, new SuspendLambdaBlock(this, null, (byte) 1), 1);
      }

      this.dispatchChanges(pointerEvent, pass);
      List changes = pointerEvent.changes;
      int size = changes.size();
      int i = 0;
      // Keep the event only while some pointer has not been released.
      while (true) {
         if (i >= size) {
            pointerEvent = null;
            break;
         }
         // Example: one pointer lifted and another still down keeps the event; all pointers lifted
         // sets pendingChanges to null.
         if (!PointerChangeUtils.changedToUpIgnoreConsumed((PointerInputChange) changes.get(i))) {
            break;
         }
         i++;
      }

      this.pendingChanges = pointerEvent;
   }

   public final Object awaitPointerEventScope(ComposableFunction block, Continuation continuation) {
      CancellableContinuationRef cancellable = new CancellableContinuationRef(1, CoroutineIntrinsics.intercepted(continuation));
      cancellable.initCancellability();
      PointerEventHandlerCoroutine handler = new PointerEventHandlerCoroutine(this, cancellable);
      // Adding the handler and starting its block share the lock dispatchChanges takes when
      // copying, so a copy sees the handler only after the call that starts its block has
      // returned.
      synchronized (this.lock) {
         this.handlers.add(handler);
         new WrappedContinuation(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(handler, handler, block)))
               .resumeWith(Unit.INSTANCE);
      }

      cancellable.invokeOnCancellation(new LambdaCallback(handler, (byte) 26));
      return cancellable.getResult();
   }

   public final void cancelPointerInput() {
      JobHandle job = this.job;
      if (job != null) {
         // Clearing job after cancelling lets the next onPointerEvent launch a new coroutine.
         job.cancel(new InputCancellationException("Pointer input was reset", (byte) 2));
         this.job = null;
      }
   }

   public final void dispatchChanges(PointerEvent pointerEvent, PointerEventPass pointerEventPass) {
      synchronized (this.lock) {
         // Only the copy is made under the lock; handlers are resumed outside it.
         this.pendingHandlers.addAll(this.pendingHandlers.size, this.handlers);
      }
      try {
         switch (pointerEventPass.ordinal()) {
            // Initial and Final, ordinals 0 and 2, visit handlers in the order they were added.
            case 0:
            case 2: {
               Object[] content = this.pendingHandlers.content;
               int size = this.pendingHandlers.size;
               for (int i = 0; i < size; i++) {
                  PointerEventHandlerCoroutine handler = (PointerEventHandlerCoroutine) content[i];
                  if (pointerEventPass == handler.pass) {
                     // Only handlers waiting on this pass are resumed; the continuation is cleared
                     // before resuming, so each stored continuation is resumed once and a handler
                     // without one is skipped.
                     CancellableContinuationRef continuation = handler.continuation;
                     if (continuation != null) {
                        handler.continuation = null;
                        continuation.resumeWith(pointerEvent);
                     }
                  }
               }
               break;
            }
            case 1: {
               // The main pass visits handlers in reverse order.
               int i = this.pendingHandlers.size - 1;
               Object[] content = this.pendingHandlers.content;
               if (i < content.length) {
                  for (; i >= 0; i--) {
                     PointerEventHandlerCoroutine handler = (PointerEventHandlerCoroutine) content[i];
                     if (pointerEventPass == handler.pass) {
                        CancellableContinuationRef continuation = handler.continuation;
                        if (continuation != null) {
                           handler.continuation = null;
                           continuation.resumeWith(pointerEvent);
                        }
                     }
                  }
               }
               break;
            }
            default: {
               throw new DefaultProviderException();
            }
         }
      } finally {
         // The copy is cleared even if a resume throws, so the next dispatch starts from an empty
         // list.
         this.pendingHandlers.clear();
      }
   }

   @Override
   public final void onReset() {
      this.cancelPointerInput();
   }

   @Override
   public final float getDensity() {
      // Density and font scale come from the layout node this node belongs to.
      return NodeUtils.requireLayoutNode(this).density.getDensity();
   }

   @Override
   public final float getFontScale() {
      return NodeUtils.requireLayoutNode(this).density.getFontScale();
   }

   @Override
   public final void onViewDetach() {
      this.cancelPointerInput();
   }

   @Override
   public final void resendPendingChanges() {
      PointerEvent pointerEvent = this.pendingChanges;
      // Without a pending event there is nothing to replay; an event with no pressed pointer is
      // left as it is and not replayed.
      if (pointerEvent == null) {
         return;
      }
      List changes = pointerEvent.changes;
      int size = changes.size();
      int index = 0;
      for (int i = 0; i < size; i++) {
         if (((PointerInputChange) changes.get(i)).pressed) {
            // Replays the last event with every pointer released.
            ArrayList list = new ArrayList<>(changes.size());
            int count = changes.size();
            for (; index < count; index++) {
               PointerInputChange change = (PointerInputChange) changes.get(index);
               long id = change.id;
               long position = change.position;
               long uptimeMillis = change.uptimeMillis;
               float pressure = change.pressure;
               boolean pressed = change.pressed;
               int type = change.type;
               list.add(new PointerInputChange(id, uptimeMillis, position, false, pressure, uptimeMillis, position, pressed, pressed, type, 0L));
            }
            PointerEvent cancelEvent = new PointerEvent(list, null);
            this.currentChanges = cancelEvent;
            // The replay goes through all three passes in order, like a real event, and clearing
            // pendingChanges afterwards keeps it from being replayed twice.
            this.dispatchChanges(cancelEvent, PointerEventPass.Initial);
            this.dispatchChanges(cancelEvent, PointerEventPass.Main);
            this.dispatchChanges(cancelEvent, PointerEventPass.Final);
            this.pendingChanges = null;
            return;
         }
      }
   }
}
