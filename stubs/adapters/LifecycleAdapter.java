// Stand-in for the mobile-ads SDK's mediation interface of adapters that follow the activity lifecycle (mediation codes 5, 8, 9).
package adapters;

public interface LifecycleAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
