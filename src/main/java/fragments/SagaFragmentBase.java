package fragments;

/** The injection point of the settings fragments (BaseSagaFragment). */
public interface SagaFragmentBase {
}
