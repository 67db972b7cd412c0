package injection;

/** Where a registered class is injected: the type it is injected as. */
public final class InjectionPoint {
    public final Class<?> type;

    public InjectionPoint(Class<?> type) {
        this.type = type;
    }
}
