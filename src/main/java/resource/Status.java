package resource;

/** The state of a Resource; the order is the one its readers switch on. */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
