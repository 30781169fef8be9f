// Stand-in for gms IAccountAccessor (sign-in account access); type only.
package client;

public interface AccountAccessor {
}
