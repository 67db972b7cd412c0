/*
 * Immutable result holder built only through its three factories, each of which sets the status
 * and leaves every unrelated field null.
 */
package resource;

/** A result that is loading, arrived (data) or failed (message and cause). */
public final class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;
    public final Throwable error;

    /**
     * Private, so the factories are the only way to build one: a success never carries a message,
     * and an error never carries data.
     */
    private Resource(Status status, T data, String message, Throwable error) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.error = error;
    }

    /**
     * success(null) is accepted, so readers must go by status, not by data being non-null.
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null, null);
    }

    public static <T> Resource<T> error(String message, Throwable error) {
        return new Resource<>(Status.ERROR, null, message, error);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null, null);
    }
}
