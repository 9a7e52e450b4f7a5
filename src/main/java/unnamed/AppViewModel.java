package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** androidx's AndroidViewModel: a view model that holds the application. */
public abstract class AppViewModel extends AndroidViewModel {
    protected AppViewModel(Application application) {
        super(application);
    }
}
