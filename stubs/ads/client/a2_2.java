// Stand-in for the mobile-ads SDK's local IOnPaidEventListener (obfuscated name): a is the app's paid-event listener.
package ads.client;

public final class a2_2 extends PaidEventListenerStub {
    public final n3.m_2 a;

    public a2_2(n3.m_2 listener) {
        this.a = listener;
    }
}
