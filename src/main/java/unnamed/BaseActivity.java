package unnamed;

import androidx.activity.ComponentActivity;

/** The app's activities' base: a ComponentActivity, whose result registry the project's launchers use. */
public abstract class BaseActivity extends ComponentActivity implements RegistryOwner {
}
