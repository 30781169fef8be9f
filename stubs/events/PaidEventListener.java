// Stand-in for the mobile-ads SDK's public OnPaidEventListener.
package events;

public interface PaidEventListener {
}
