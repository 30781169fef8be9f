// Stand-in for the mobile-ads SDK's OnPaidEventListener under its obfuscated name: a() tells of a paid event.
package n3;

public interface m_2 {
    void a();
}
