package bf;

/**
 * One of the app's DI modules, under the name the component builder gives it. It holds no
 * provision method: the hand-written AppComponent creates the objects itself.
 */
public final class a_2 {
}
