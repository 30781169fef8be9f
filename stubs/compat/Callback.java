// Stand-in for a library marker interface TaskResultCallback implements; declares nothing.
package compat;

public interface Callback {
}
