/*
 * Concrete subclass that adds nothing to its request base and is used as a plain instance of it.
 */
package ads.internal;

public final class AdRequestResult extends AdRequestBase {}
