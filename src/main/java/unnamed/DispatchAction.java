/*
 * Runs one no-argument action on a bound receiver, picked by kind. The actions include finishing
 * an activity, returning a content capture session paired with its view, and rewriting view-model
 * state flows before launching work in the view model's scope. Others deliver pending focus events
 * or delegate to the receiver. Each branch casts receiver to the type it expects, so kind and
 * receiver must match when constructed. Branches 1, 8 and 10 return a computed value, branch 1
 * possibly null; every other branch returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import cz.dalnotor.trasch.AdminActivity;
import cz.dalnotor.trasch.MapActivity;
import cz.dalnotor.trasch.RaceActivity;
import cz.dalnotor.trasch.RecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction extends BoundFunctionReference implements Function0 {
   /**
    * Values 0 to 19 select a branch; any other value, negatives included, reaches the default
    * branch, which finishes a RecordActivity.
    */
   public final byte kind;

   public DispatchAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            ((AdminActivity)receiver).finish();
            return Unit.INSTANCE;
         case 1: {
            View view = (View)receiver;
            // API 30 and later prepare the view first. API 29 skips the preparation but still
            // looks up the session, and earlier levels return null without touching the view.
            if (Build.VERSION.SDK_INT >= 30) {
               ViewApi30.prepare(view);
            }

            if (Build.VERSION.SDK_INT < 29) {
               return null;
            }

            ContentCaptureSession contentCaptureSession = ViewApi29.getContentCaptureSession(view);
            // A view without a session yields null rather than a pair.
            return contentCaptureSession == null ? null : new ValuePair(contentCaptureSession, view, (byte) 18);
         }
         case 2: {
            LinkSessionViewModel viewModel = (LinkSessionViewModel)receiver;
            LoginResult selection = viewModel.stateFlow.getValue().selection;
            if (selection != null) {
               // The application state is invalidated only when the session changed, but
               // onSelection runs for any non-null selection.
               if (viewModel.hasSelectionChanged(selection.session)) {
                  StateFlow stateFlow = AppStateHolder.state;
                  AppStateHolder.invalidate(viewModel.getApplication());
               }

               viewModel.onSelection(selection);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            LinkSessionViewModel viewModel = (LinkSessionViewModel)receiver;
            StateFlow flow = viewModel.stateFlow;
            Login queryParams = ((UiState)flow.getValue()).query;
            // Without query parameters, the state is left alone and nothing is launched.
            if (queryParams != null) {
               Object current;
               Object copy;
               // Compare-and-set retry: the copy is rebuilt from the freshest value until no other
               // writer changed the flow in between, so concurrent updates are not lost. The last
               // copy argument differs from branch to branch.
               do {
                  current = flow.getValue();
                  copy = UiState.copy((UiState)current, null, false, null, null, false, null, true, 127);
               } while(!flow.compareAndSet(current, copy));

               // Launched only after the state write succeeds, so the work starts with the updated
               // state already published.
               CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, InvalidateSessionKt.disputeFinish(queryParams, viewModel), 3);
            }

            return Unit.INSTANCE;
         }
         case 4:
            ((LinkSessionViewModel)receiver).refresh();
            return Unit.INSTANCE;
         case 5: {
            LinkSessionViewModel viewModel = (LinkSessionViewModel)receiver;
            StateFlow flow = viewModel.stateFlow;
            Object current;
            Object copy;
            // Same retry pattern as branch 3, but unconditional and with no launched work.
            do {
               current = flow.getValue();
               copy = UiState.copy((UiState)current, null, false, null, null, false, null, false, 183);
            } while(!flow.compareAndSet(current, copy));

            return Unit.INSTANCE;
         }
         case 6: {
            LinkSessionViewModel viewModel = (LinkSessionViewModel)receiver;
            StateFlow flow = viewModel.stateFlow;

            Object current;
            Object copy;
            do {
               current = flow.getValue();
               copy = UiState.copy((UiState)current, null, false, null, null, false, null, false, 251);
            } while(!flow.compareAndSet(current, copy));

            return Unit.INSTANCE;
         }
         case 7: {
            LinkSessionViewModel viewModel = (LinkSessionViewModel)receiver;
            StateFlow flow = viewModel.stateFlow;

            Object current;
            Object copy;
            do {
               current = flow.getValue();
               copy = UiState.copy((UiState)current, null, false, null, null, false, null, false, 223);
            } while(!flow.compareAndSet(current, copy));

            return Unit.INSTANCE;
         }
         case 8: {
            LazyValueSource source = (LazyValueSource)receiver;
            return source.compute();
         }
         case 9: {
            FocusInvalidator invalidator = (FocusInvalidator)receiver;
            NodeSet targetNodes = invalidator.targetNodes;
            NodeSet eventNodes = invalidator.eventNodes;
            FocusController owner = invalidator.owner;
            FocusTarget activeTarget = owner.activeTarget();
            FocusStateValue inactive = FocusStateValue.Inactive;
            if (activeTarget == null) {
               // every event node still in the set loses focus
               Object[] elements = eventNodes.elements;
               long[] metadata = eventNodes.metadata;
               // Metadata is read in groups of eight bytes; fewer than two longs means no scan. A
               // group whose masked bits equal -9187201950435737472L, the same value as
               // 0x8080808080808080L, has every slot empty or deleted and is skipped.
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;

                  while(true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // limit is 8 for every group before lastGroup and 7 for lastGroup. ~(group
                        // - lastGroup) is negative only when the two are equal, and the scan ends
                        // after that short group.
                        int limit = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < limit; slot++) {
                           // A slot byte below 128 has its high bit clear and marks an occupied
                           // slot, whose element sits at index group * 8 + slot.
                           if ((slots & 0xffL) < 128L) {
                              ((FocusEventNode)elements[(group << 3) + slot]).onFocusEvent(inactive);
                           }

                           slots >>= 8;
                        }

                        if (limit != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     ++group;
                  }
               }
            } else if (activeTarget.attached) {
               if (targetNodes.contains(activeTarget)) {
                  activeTarget.invalidateFocus();
               }

               FocusStateValue focusState = activeTarget.focusState();
               if (!activeTarget.node.attached) {
                  // Fails before any ancestor walk when the target's node is detached.
                  CoroutineErrors.fail("visitAncestors called on an unattached node");
               }

               ModifierNodeBase node = activeTarget.node;
               LayoutTreeNode layoutNode = NodeLookups.requireLayoutNode(activeTarget);
               int targetCount = 0;

               // walk up through the ancestors, notifying focus event nodes on the way
               while(layoutNode != null) {
                  // Chains whose aggregate kind set has none of the 0x1400 bits are skipped
                  // without visiting their nodes.
                  if ((layoutNode.nodeChain.head.aggregateChildKindSet & 0x1400) != 0) {
                     for (; node != null; node = node.parent) {
                        int kindSet = node.kindSet;
                        if ((kindSet & 0x1400) != 0) {
                           // Nodes with bit 0x400 raise targetCount. While at most one has been
                           // counted, the target's focus state is passed on; after that, nodes get
                           // ActiveParent.
                           if ((kindSet & 0x400) != 0) {
                              ++targetCount;
                           }

                           if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                              if (targetCount <= 1) {
                                 ((FocusEventNode)node).onFocusEvent(focusState);
                              } else {
                                 ((FocusEventNode)node).onFocusEvent(FocusStateValue.ActiveParent);
                              }

                              // Removing a notified node keeps it out of the Inactive pass below,
                              // so each node gets one event.
                              eventNodes.remove(node);
                           }
                        }
                     }
                  }

                  layoutNode = layoutNode.parent();
                  if (layoutNode != null) {
                     NodeChain chain = layoutNode.nodeChain;
                     if (chain != null) {
                        // The walk resumes at the tail of the parent's chain; a parent without a
                        // chain sets node to null, so nothing of it is walked.
                        node = chain.tail;
                        continue;
                     }
                  }

                  node = null;
               }

               // the event nodes that were not reached become inactive
               Object[] elements = eventNodes.elements;
               long[] metadata = eventNodes.metadata;
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;

                  while(true) {
                     long slots = metadata[group];
                     if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int limit = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < limit; slot++) {
                           if ((slots & 0xffL) < 128L) {
                              ((FocusEventNode)elements[(group << 3) + slot]).onFocusEvent(inactive);
                           }

                           slots >>= 8;
                        }

                        if (limit != 8) {
                           break;
                        }
                     }

                     if (group == lastGroup) {
                        break;
                     }

                     ++group;
                  }
               }
            }

            // Focus is reset when no target remains or the root reports Inactive.
            if (owner.activeTarget() == null || owner.root.focusState() == inactive) {
               owner.resetFocus();
            }

            // Both sets are emptied and scheduled is cleared on every path through this branch.
            targetNodes.clear();
            eventNodes.clear();
            invalidator.scheduled = false;
            return Unit.INSTANCE;
         }
         case 10:
            return FocusTarget.resolveState(((FocusPropertiesHolder)receiver).target);
         case 11:
            ((MapActivity)receiver).finish();
            return Unit.INSTANCE;
         case 12:
            ((ActionTarget)receiver).perform();
            return Unit.INSTANCE;
         case 13:
            ((ActionTarget)receiver).perform();
            return Unit.INSTANCE;
         case 14:
            ((Activity)receiver).finish();
            return Unit.INSTANCE;
         case 15: {
            FetchOwner fetchOwner = (FetchOwner)receiver;
            StateFlow stateFlow = fetchOwner.stateFlow;
            Login queryParams = fetchOwner.query;
            // Both the query parameters and the current entry must be present; otherwise nothing
            // changes.
            if (queryParams != null) {
               DeskParticipant cacheEntry = ((DeskState)stateFlow.getValue()).entry;
               if (cacheEntry != null) {
                  Object current;
                  Object copy;
                  do {
                     current = stateFlow.getValue();
                     copy = DeskState.copy((DeskState)current, false, 9);
                  } while(!stateFlow.compareAndSet(current, copy));

                  // The fetcher receives the query and entry read before the state write.
                  CoroutineBuilders.launch(ViewModelScopes.scopeOf(fetchOwner), null, new ResourceFetcher(fetchOwner, queryParams, cacheEntry), 3);
               }
            }

            return Unit.INSTANCE;
         }
         case 16: {
            FetchOwner fetchOwner = (FetchOwner)receiver;
            StateFlow stateFlow = fetchOwner.stateFlow;

            Object current;
            Object copy;
            do {
               current = stateFlow.getValue();
               // The current value is ignored; the loop just replaces it with a fresh DeskState.
               copy = new DeskState(null, null, 15);
            } while(!stateFlow.compareAndSet(current, copy));

            return Unit.INSTANCE;
         }
         case 17:
            ((RaceActivity)receiver).finish();
            return Unit.INSTANCE;
         case 18: {
            RaceViewModel viewModel = (RaceViewModel)receiver;
            StateFlow flow = viewModel.stateFlow;
            // Same pattern as branch 3, applied to the race state.
            Login queryParams = ((RaceUiState)flow.getValue()).query;
            if (queryParams != null) {
               Object current;
               Object copy;
               do {
                  current = flow.getValue();
                  copy = RaceUiState.copy((RaceUiState)current, null, true, false, false, false, 25);
               } while(!flow.compareAndSet(current, copy));

               CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, new SuspendWorker(queryParams, viewModel, null, (byte) 17), 3);
            }

            return Unit.INSTANCE;
         }
         case 19: {
            RaceViewModel viewModel = (RaceViewModel)receiver;
            // Throws NullPointerException on a null receiver before dispatching.
            viewModel.getClass();
            viewModel.dispatch(new SuspendStringCall());
            return Unit.INSTANCE;
         }
         default:
            ((RecordActivity)receiver).finish();
            return Unit.INSTANCE;
      }
   }
}
