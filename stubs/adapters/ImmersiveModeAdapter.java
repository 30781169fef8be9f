// Stand-in for the mobile-ads SDK's mediation interface of adapters told about immersive mode (mediation code 25).
package adapters;

public interface ImmersiveModeAdapter {
    void onImmersiveModeUpdated(boolean immersiveModeEnabled);
}
