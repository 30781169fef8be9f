// Stand-in for the body of a gms Tasks.call (a Callable).
package requests;

public interface ResultCall {
    Object call() throws Exception;
}
