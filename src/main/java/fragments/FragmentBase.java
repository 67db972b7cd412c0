package fragments;

/** The injection point of the app's plain fragments (com.jalvavia.base.BaseFragment). */
public interface FragmentBase {
}
