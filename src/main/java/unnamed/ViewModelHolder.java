package unnamed;

/** Holds a lazily made view model (RunnerComposablesKt.createViewModelHolder). */
public final class ViewModelHolder {
    public Object viewModel;
}
