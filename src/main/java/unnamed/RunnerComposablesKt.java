/*
 * Compose functions for a runner card, an error dialog, a title card and a race header, plus small
 * helpers. Each composable opens a restart group and builds a dirty mask with three bits per
 * parameter. It skips its body when shouldExecute reports nothing relevant changed, and after
 * endRestartGroup it stores a block that can call it again with the same arguments. rememberEffect
 * keeps one EffectHolder per call position, so card and dialog contents reuse a holder across
 * recompositions and invalidate readers only when the wrapped block changes.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;

public abstract class RunnerComposablesKt {
   public static final void RunnerContent(Runner runner, Modifier modifier, ComposableFunction onNavigate, Composer composer, int changed) {
      runner.getClass();
      composer.startRestartGroup(1142022415);
      // Each parameter has a three-bit slot in the dirty mask. For runner, 4 means changed and 2
      // means unchanged. 0x30 marks the modifier as static, and 256/128 do the same job as 4/2 for
      // onNavigate.
      int dirty = changed | (composer.changedInstance(runner) ? 4 : 2) | 0x30 | (composer.changedInstance(onNavigate) ? 256 : 128);
      // 0x93 keeps bit 0 and the unchanged bits of runner, modifier and onNavigate. The result
      // equals 146 (2 + 16 + 128) only when runner and onNavigate report unchanged and bit 0 is
      // clear, which lets the body be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // Draws a full-width card with a 2.0 stroke; its content is a remembered block over
         // runner and onNavigate.
         CardLayout.render(Sizing.FILL_MAX_WIDTH, null, null, null, StrokeFactory.create(2.0F, StrokeColors.standard),
               rememberEffect(474830723, new AdminScreenLambda(runner, onNavigate, (byte) 0), composer), composer, 196608);
         // The restart block gets the empty modifier after a run and the caller's modifier after a
         // skip.
         modifier = ModifierCompanion.INSTANCE;
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         // The block keeps the caller's original changed value, not dirty.
         scopeUpdate.block = new RunnerContentUpdate(runner, modifier, onNavigate, changed, (byte) 2);
      }
   }

   /**
    * Picks the dialog title from the state. A SessionExpired joins a reason header, an optional body
    * and an optional token line.
    */
   public static final void ErrorDialog(LoginError dialogState, Callback onContentClick, Function0 onDismiss, TokenRefreshState errorDetail, final Callback onErrorReload, Composer composer, int changed) {
      dialogState.getClass();
      onContentClick.getClass();
      onDismiss.getClass();
      composer.startRestartGroup(-2015863504);
      // The same three-bit slots are used for five parameters; the first value of each pair means
      // changed and the second means unchanged.
      int dirty = changed | (composer.changed(dialogState) ? 4 : 2)
            | (composer.changedInstance(onContentClick) ? 32 : 16)
            | (composer.changedInstance(onDismiss) ? 256 : 128)
            | (composer.changed(errorDetail) ? 2048 : 1024)
            | (composer.changedInstance(onErrorReload) ? 16384 : 8192);
      // 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged bits of all five parameters, so the
      // dialog is skipped only when no parameter changed and bit 0 is clear.
      if (!composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         composer.skipToGroupEnd();
      } else {
         TokenRefreshing detailNone = TokenRefreshing.INSTANCE;
         String titleText;
         // InvalidLink and Unauthorized use fixed strings, SessionExpired builds a joined text,
         // ConnectionError and NetworkError share the connection string, and HttpError formats its
         // code.
         if (dialogState.equals(InvalidLink.INSTANCE)) {
            titleText = GroupedStrings.get(composer, -214568839, R.string.main_error_invalid_link, composer, false);
         } else if (dialogState.equals(Unauthorized.INSTANCE)) {
            titleText = GroupedStrings.get(composer, -214566436, R.string.main_login_unauthorized, composer, false);
         } else if (dialogState instanceof SessionExpired) {
            composer.startReplaceGroup(-214524732);
            SessionExpired expired = (SessionExpired) dialogState;
            String reason = expired.reason;
            String titleHeader;
            // Reasons other than the two known codes fall back to the generic expired header.
            if (UiHelpersKt.areEqual(reason, "token_replaced")) {
               titleHeader = GroupedStrings.get(composer, -214561091, R.string.main_session_token_replaced, composer, false);
            } else if (UiHelpersKt.areEqual(reason, "number_changed")) {
               titleHeader = GroupedStrings.get(composer, -214558467, R.string.main_session_number_changed, composer, false);
            } else {
               titleHeader = GroupedStrings.get(composer, -214556226, R.string.main_session_expired, composer, false);
            }

            String body;
            // The renewal offer appears only while the state has a payload and no refresh detail
            // exists yet.
            if (expired.payload != null && errorDetail == null) {
               body = GroupedStrings.get(composer, -214549417, R.string.main_renew_offer, composer, false);
            } else {
               // An empty replace group keeps the group sequence balanced when this branch emits
               // no text.
               composer.startReplaceGroup(1938946221);
               composer.end(false);
               body = null;
            }

            String tokenLine;
            if (errorDetail == null) {
               composer.startReplaceGroup(1939003757);
               composer.end(false);
               tokenLine = null;
            } else if (errorDetail.equals(detailNone)) {
               // TokenRefreshing shows the sending text; TokenRefreshed formats its mail field
               // into the sent text.
               tokenLine = GroupedStrings.get(composer, -214544712, R.string.main_renew_sending, composer, false);
            } else if (errorDetail instanceof TokenRefreshed) {
               composer.startReplaceGroup(-214542043);
               tokenLine = StringResources.format(R.string.main_renew_sent, new Object[]{((TokenRefreshed) errorDetail).mail}, composer);
               composer.end(false);
            } else {
               // Only TokenRefreshing, TokenRefreshed and TokenRefreshFailed details are handled; any other subtype ends
               // composition here.
               if (!(errorDetail instanceof TokenRefreshFailed)) {
                  composer.startReplaceGroup(-214546743);
                  composer.end(false);
                  CoroutineErrors.unreachable();
                  return;
               }

               composer.startReplaceGroup(1939234987);
               String status = ((TokenRefreshFailed) errorDetail).status;
               if (status != null) {
                  // Each known status picks its own resource; an unknown or null status shows the
                  // generic failure text.
                  switch (status) {
                     case "token_active":
                        tokenLine = GroupedStrings.get(composer, -214531971, R.string.main_renew_token_active, composer, false);
                        break;
                     case "offline":
                        tokenLine = GroupedStrings.get(composer, -214529450, R.string.main_error_connection, composer, false);
                        break;
                     case "obnova_brzy":
                        tokenLine = GroupedStrings.get(composer, -214537190, R.string.main_renew_too_soon, composer, false);
                        break;
                     case "obnova_limit":
                        tokenLine = GroupedStrings.get(composer, -214534597, R.string.main_renew_limit, composer, false);
                        break;
                     default:
                        tokenLine = GroupedStrings.get(composer, -214527307, R.string.main_renew_failed, composer, false);
                        break;
                  }
               } else {
                  tokenLine = GroupedStrings.get(composer, -214527307, R.string.main_renew_failed, composer, false);
               }

               composer.end(false);
            }

            // Null parts are dropped before joining with a blank line, so a header with only a
            // token line becomes the header, two newlines, then the token line.
            titleText = JoinUtils.joinToString(CollectionsKt.listOfNotNull(new String[]{titleHeader, body, tokenLine}), "\n\n", null, null, null, 62);
            composer.end(false);
         } else if (!(dialogState instanceof ConnectionError) && !dialogState.equals(NetworkError.INSTANCE)) {
            if (!(dialogState instanceof HttpError)) {
               composer.startReplaceGroup(-214568667);
               composer.end(false);
               CoroutineErrors.unreachable();
               return;
            }

            composer.startReplaceGroup(-214520251);
            // The HTTP code is passed as the only format argument.
            titleText = StringResources.format(R.string.main_error_http, new Object[]{((HttpError) dialogState).code}, composer);
            composer.end(false);
         } else {
            titleText = GroupedStrings.get(composer, -214522474, R.string.main_error_connection, composer, false);
         }

         boolean showRetry;
         // Retry is offered only for a SessionExpired that has a payload and whose detail is absent
         // or TokenRefreshing.
         if (dialogState instanceof SessionExpired && ((SessionExpired) dialogState).payload != null && (errorDetail != null && errorDetail.equals(detailNone) || errorDetail == null)) {
            showRetry = true;
         } else {
            showRetry = false;
         }

         EffectHolder dismissButton;
         // A dismiss button exists only for ConnectionError or when retry is offered.
         if (!(dialogState instanceof ConnectionError) && !showRetry) {
            composer.startReplaceGroup(1940849869);
            composer.end(false);
            dismissButton = null;
         } else {
            composer.startReplaceGroup(1940746733);
            // The remembered dismiss block wraps onDismiss.
            dismissButton = rememberEffect(1735563273, new DialogButtonLambda(onDismiss, (byte) 0), composer);
            composer.end(false);
         }

         // dirty >> 6 & 14 moves onDismiss's change bits (128/256) into the first parameter slot
         // (bits 2–4), because onDismiss is passed first.
         DialogLayout.show(onDismiss,
               rememberEffect(952929768, new ErrorDialogConfirmButton(showRetry, dialogState, onErrorReload, errorDetail, onContentClick, onDismiss), composer), null,
               dismissButton, null,
               rememberEffect(-149832125, new SubtitleLambda(titleText, (byte) 0), composer), null,
               0L, 0L, 0L, 0L, null, composer, dirty >> 6 & 14 | 0x180030, 16308);
      }

      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         // The restart block keeps the original changed value.
         scopeUpdate.block = new ErrorDialogRestarter(dialogState, onContentClick, onDismiss, errorDetail, onErrorReload, changed);
      }
   }

   public static final void TitleLabel(String label, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(1357410563);
      Modifier usedModifier;
      // label uses 4 for changed and 2 for unchanged; 0x30 marks the modifier as static.
      int dirty = changed | (composer.changed(label) ? 4 : 2) | 0x30;
      // 0x13 against 18 (2 + 16) skips the body only when label is unchanged and bit 0 is clear.
      if (!composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      } else {
         // After a run the restart block receives the empty modifier; after a skip it keeps the
         // caller's.
         usedModifier = ModifierCompanion.INSTANCE;
         CardLayout.render(Sizing.FILL_MAX_WIDTH, null, null, null, StrokeFactory.create(2.0F, StrokeColors.standard),
               rememberEffect(1432978039, new TitleLambda(label, (byte) 0), composer), composer, 196608);
      }

      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new TitleUpdate((byte) 1, changed, label, usedModifier);
      }
   }

   /**
    * Bit 2 of defaults means the caller left out the modifier, and the empty modifier is used.
    */
   public static final void DateSubtitle(Race race, Modifier modifier, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1295442527);
      Modifier usedModifier;
      int dirty = changed | (composer.changedInstance(race) ? 4 : 2);
      // A defaulted modifier slot is marked static with 48. When the caller sent no information
      // for it (bits 4 and 5 clear), the composer is asked, giving 32 for changed and 16 for
      // unchanged.
      if ((defaults & 2) != 0) {
         dirty |= 48;
         usedModifier = modifier;
      } else if ((changed & 48) == 0) {
         usedModifier = modifier;
         dirty |= composer.changed(modifier) ? 32 : 16;
      } else {
         usedModifier = modifier;
      }

      // This is the same skip test as in TitleLabel, here over race and modifier.
      if (!composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         composer.skipToGroupEnd();
      } else {
         if ((defaults & 2) != 0) {
            // The empty modifier is substituted only when the body runs, so after a skip the
            // restart block still holds the passed value.
            usedModifier = ModifierCompanion.INSTANCE;
         }

         // A row with start arrangement and vertically centred children.
         MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, usedModifier);
         NodeFactory.companion.getClass();
         // A reusable layout node is created on first insertion and reused on recomposition. The
         // updaters then set its measure policy, locals, key, attach hook and modifier.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
         } else {
            composer.useNode();
         }

         Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, policy);
         Updater.set(composer, NodeSetters.SET_LOCALS, locals);
         Updater.setKey(composer, hashCode, NodeSetters.SET_KEY);
         Updater.apply(composer, NodeSetters.ON_ATTACH);
         Updater.set(composer, NodeSetters.SET_MODIFIER, materialized);
         String title = race.name;
         TextStyleSpec titleStyle = ((TypeScale) composer.consume(Theme.LOCAL_TYPOGRAPHY)).titleLarge;
         TextKt.Text(title, null, 0L, 0L, null, null, 0L,
               new TextAlignment(3),
               0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
         String place = race.place;
         String date = race.date;
         try {
            // LocalDate.parse accepts only ISO year-month-day text; a parsed date is shown in the
            // medium localized style of the default locale.
            String formatted = LocalDate.parse(date).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
            formatted.getClass();
            date = formatted;
         } catch (Exception e) {
            // not an ISO date: the raw value is shown
         }

         Iterable parts = CollectionsKt.listOf(new String[]{place, date});
         ArrayList nonBlank = new ArrayList();

         for (Object element : parts) {
            // A blank place or date is dropped, so with a blank place only the date remains and no
            // separator is added.
            if (!StringsKt.isBlank((String) element)) {
               nonBlank.add(element);
            }
         }

         String subtitle = JoinUtils.joinToString(nonBlank, " \u00b7 ", null, null, null, 62);
         // The two branches use different replace-group keys so their slots stay apart; the
         // subtitle is drawn only when it is not empty.
         if (subtitle.length() > 0) {
            composer.startReplaceGroup(-786023979);
            TextStyleSpec bodyStyle = ((TypeScale) composer.consume(Theme.LOCAL_TYPOGRAPHY)).bodyMedium;
            TextKt.Text(subtitle, null, ((AppColors) composer.consume(Theme.LOCAL_COLORS)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false,
                  0, 0, bodyStyle, composer, 0, 0, 131066);
         } else {
            composer.startReplaceGroup(-790624007);
         }

         composer.end(false);
         // end(true) closes the node opened by startReusableNode; the end(false) before it closes
         // the replace group.
         composer.end(true);
      }

      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new SubtitleUpdate(race, usedModifier, changed, defaults);
      }
   }

   public static final int computeShift(int key, int index) {
      // By operator precedence the shift is (index % 10) * 3 + 1, which lies between 1 and 28. For
      // example, index 12 gives 2 * 3 + 1 = 7, so the result is key << 7.
      return key << index % 10 * 3 + 1;
   }

   public static ViewModelHolder createViewModelHolder(ComposableFunction viewModelFactory) {
      // The holder is created first because its lazy view model is built with the holder itself as
      // two of the arguments.
      ViewModelHolder holder = new ViewModelHolder();
      holder.viewModel = LazyDelegates.create(holder, holder, viewModelFactory);
      return holder;
   }

   public static final EffectHolder rememberEffect(int key, Object block, Composer composer) {
      Object remembered = composer.rememberedValue();
      // Markers.EMPTY means this position has no remembered value yet, so a tracked holder is
      // created and stored.
      if (remembered == Markers.EMPTY) {
         remembered = new EffectHolder(key, true, block);
         composer.updateRememberedValue(remembered);
      }

      EffectHolder holder = (EffectHolder) remembered;
      // areEqual decides whether the block is new; an equal block leaves the holder untouched.
      if (!UiHelpersKt.areEqual(holder.block, block)) {
         Object previous = holder.block;
         boolean wasEmpty;
         if (previous == null) {
            wasEmpty = true;
         } else {
            wasEmpty = false;
         }

         holder.block = block;
         // a replaced block invalidates every scope that read the old one
         if (!wasEmpty && holder.tracked) {
            ScopeUpdate scope = holder.scope;
            if (scope != null) {
               ScopeOwner owner = scope.owner;
               if (owner != null) {
                  owner.invalidate(scope, null);
               }

               // The single scope and the scope list are cleared after invalidation, so a later
               // replacement does not invalidate the same scopes again.
               holder.scope = null;
            }

            ArrayList scopes = holder.scopes;
            if (scopes != null) {
               int size = scopes.size();

               for (int index = 0; index < size; index++) {
                  ScopeUpdate other = (ScopeUpdate) scopes.get(index);
                  ScopeOwner otherOwner = other.owner;
                  if (otherOwner != null) {
                     otherOwner.invalidate(other, null);
                  }
               }

               scopes.clear();
            }
         }
      }

      return holder;
   }
}
