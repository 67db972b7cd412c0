package injection;

/** A class that the registry injects, with its injection points. */
public final class InjectionTarget {
    public final Class<?> type;
    public final InjectionPoint[] points;

    public InjectionTarget(Class<?> type, InjectionPoint[] points) {
        this.type = type;
        this.points = points;
    }
}
