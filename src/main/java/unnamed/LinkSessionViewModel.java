/*
 * Keeps the login screen state in a StateFlow and stores the chosen Login through a TrackingStore.
 * Every state change reads the current UiState, builds a copy and retries compareAndSet until it
 * succeeds, so updates made elsewhere in between are not lost. handleUrl checks a pasted URL and
 * either stores an invalid-link error or calls openSession, which updates the state and launches a
 * worker. onSelection saves a login, while refresh and submitGpsConsent start coroutines that use
 * the current login.
 */
package unnamed;

import android.app.Application;

import java.net.URI;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import kotlin.text.StringsKt;

public final class LinkSessionViewModel extends AppViewModel {
   public final TrackingStore cacheSource;
   public final StateFlow<UiState> stateFlow;
   /**
    * The same object as stateFlow, kept under a second public name.
    */
   public final StateFlow<UiState> uiState;

   public LinkSessionViewModel(Application application) {
      super(application);
      application.getClass();
      // The store must exist before the first state is built, because that state is built from the
      // store's saved login.
      this.cacheSource = new TrackingStore(application);
      this.stateFlow = new StateHolder<>(new UiState(this.cacheSource.load(), 254));
      this.uiState = this.stateFlow;
      // refresh reads stateFlow, so it runs only after the field is set; a position-sync coroutine
      // is launched right after it.
      this.refresh();
      CoroutineBuilders.launch(ViewModelScopes.of(this), null, new PositionSyncCoroutine(this, null, (byte) 4), 3);
   }

   public final void onSelection(LoginResult selection) {
      // The login is saved to the store before it is put into the state.
      AppLink link = selection.link;
      Login params = new Login(link.token, link.server, selection.session);
      this.cacheSource.save(params);
      StateFlow flow;
      Object value;
      // If another update lands between getValue and compareAndSet, the loop rereads the value and
      // rebuilds the copy from it.
      do {
         flow = this.stateFlow;
         value = flow.getValue();
      } while (!flow.compareAndSet(value, UiState.copy((UiState) value, params, false, null, null, false, null, false, 248)));
   }

   public final void handleUrl(String url) {
      Set allowedHosts = AppLink.ALLOWED_HOSTS;
      AppLink link = null;
      AppLink parsed;
      parse: {
         invalid: {
            URI uri;
            try {
               // Surrounding whitespace is trimmed first; any exception from the URI constructor
               // sends the URL to the invalid branch.
               uri = new URI(StringsKt.trim(url).toString());
            } catch (Exception e) {
               break invalid;
            }
            String scheme = uri.getScheme();
            if (scheme != null) {
               Locale locale = Locale.ROOT;
               // Locale.ROOT makes lowercasing independent of the device language, so a scheme
               // written HTTPS still compares equal.
               String lowerScheme = scheme.toLowerCase(locale);
               lowerScheme.getClass();
               String host = uri.getHost();
               if (host != null) {
                  String lowerHost = host.toLowerCase(locale);
                  lowerHost.getClass();
                  RegexPattern pathPattern = AppLink.PATH_PATTERN;
                  String rawPath = uri.getRawPath();
                  if (rawPath != null) {
                     pathPattern.getClass();
                     // matches requires the whole raw path to fit the pattern, not just part of
                     // it.
                     Matcher matcher = pathPattern.pattern.matcher(rawPath);
                     matcher.getClass();
                     RegexMatch match;
                     if (!matcher.matches()) {
                        match = null;
                     } else {
                        match = new RegexMatch(matcher, rawPath);
                     }
                     if (match != null) {
                        // The group list is built once and cached on the match, so the three
                        // lookups below share it.
                        GroupList groups = match.cachedGroups;
                        if (groups == null) {
                           groups = new GroupList(match);
                           match.cachedGroups = groups;
                        }
                        String prefix = groups.get(1);
                        GroupList keyGroups = match.cachedGroups;
                        if (keyGroups == null) {
                           keyGroups = new GroupList(match);
                           match.cachedGroups = keyGroups;
                        }
                        String key = keyGroups.get(2);
                        GroupList idGroups = match.cachedGroups;
                        if (idGroups == null) {
                           idGroups = new GroupList(match);
                           match.cachedGroups = idGroups;
                        }
                        String id = idGroups.get(3);
                        // A link is built only for https, a host in ALLOWED_HOSTS and an empty
                        // first group; group 3 becomes the link id and group 2 its key.
                        if (lowerScheme.equals("https")
                              && AppLink.ALLOWED_HOSTS.contains(lowerHost)
                              && prefix.length() <= 0) {
                           parsed = new AppLink(id, key, "https://app.example/ws/app/");
                           break parse;
                        }
                     }
                  }
               }
            }
         }
         // Every failed check falls through to here.
         parsed = null;
      }
      if (parsed != null) {
         link = parsed;
      }
      // A rejected URL stores InvalidLink in the state and opens no session.
      if (link == null) {
         StateFlow flow;
         Object value;
         do {
            flow = this.stateFlow;
         } while (!flow.compareAndSet(value = flow.getValue(), UiState.copy((UiState) value, null, false, null, InvalidLink.INSTANCE, false, null, false, 247)));
         return;
      }
      this.openSession(link);
   }

   public final void refresh() {
      Login params = this.stateFlow.getValue().query;
      // Without a current login there is nothing to refresh and no coroutine starts.
      if (params == null) {
         return;
      }
      CoroutineBuilders.launch(ViewModelScopes.of(this), null, InvalidateSessionKt.refreshProfile(params, this), 3);
   }

   public final void updateFromCache() {
      // The stored login is loaded once, outside the retry loop.
      Login cached = this.cacheSource.load();
      StateFlow flow;
      Object value;
      UiState state;
      do {
         flow = this.stateFlow;
         value = flow.getValue();
         state = (UiState) value;
         Login current = state.query;
         String cachedId = null;
         String currentId = current != null ? current.token : null;
         if (cached != null) {
            cachedId = cached.token;
         }
         // The state takes the stored login only when its token matches the current one; otherwise
         // the loop writes back the state it read, unchanged.
         if (UiHelpersKt.areEqual(currentId, cachedId)) {
            state = UiState.copy(state, cached, false, null, null, false, null, false, 254);
         }
      } while (!flow.compareAndSet(value, state));
   }

   /**
    * Returns false when there is no current login or session. Otherwise it returns true when the
    * runner numbers differ, with a missing runner counting as null, or when the race ids differ.
    * For example, a current runner 12 and a new session without a runner gives true.
    */
   public final boolean hasSelectionChanged(SessionStatus session) {
      Login params = this.stateFlow.getValue().query;
      if (params != null) {
         SessionStatus current = params.session;
         if (current != null) {
            Runner currentRunner = current.runner;
            Integer currentId = currentRunner != null ? Integer.valueOf(currentRunner.number) : null;
            Runner newRunner = session.runner;
            if (!UiHelpersKt.areEqual(currentId, newRunner != null ? Integer.valueOf(newRunner.number) : null)
                  || current.race.id != session.race.id) {
               return true;
            }
         }
      }
      return false;
   }

   public final void submitGpsConsent(int consent) {
      StateFlow flow = this.stateFlow;
      // The consent is submitted with the login read here, before the state is updated; with no
      // login the call does nothing.
      Login params = ((UiState) flow.getValue()).query;
      if (params == null) {
         return;
      }

      Object value;
      do {
         value = flow.getValue();
      } while (!flow.compareAndSet(value, UiState.copy((UiState) value, null, false, null, null, true, null, false, 239)));

      CoroutineBuilders.launch(ViewModelScopes.of(this), null, new ConsentSubmitter(params, consent, this, null), 3);
   }

   public final void openSession(AppLink link) {
      StateFlow flow;
      Object value;
      // The state update completes before the worker is launched with the link.
      do {
         flow = this.stateFlow;
         value = flow.getValue();
      } while (!flow.compareAndSet(value, UiState.copy((UiState) value, null, true, null, null, false, null, false, 241)));

      CoroutineBuilders.launch(ViewModelScopes.of(this), null, new SuspendWorker(link, this, null, (byte) 13), 3);
   }
}
