// Stand-in for androidx.activity 1.4's MenuHost.addMenuProvider (not in the activity 1.2 used here):
// a headless fragment puts the provider's items in the activity's options menu while the owner is at least at state.
package androidx.core.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun FragmentActivity.addMenuProvider(provider: MenuProvider, owner: LifecycleOwner, state: Lifecycle.State) {
    val host = MenuProviderFragment().also { it.provider = provider }
    val fragmentManager = supportFragmentManager
    fragmentManager.beginTransaction().add(host, null).commit()
    owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!fragmentManager.isDestroyed) fragmentManager.beginTransaction().remove(host).commitAllowingStateLoss()
        } else {
            host.setHasOptionsMenu(source.lifecycle.currentState.isAtLeast(state))
        }
    })
}

class MenuProviderFragment : Fragment() {
    var provider: MenuProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy restored after recreation has no provider; its owner adds a fresh one.
        if (provider == null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        provider?.onCreateMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        provider?.onPrepareMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = provider?.onMenuItemSelected(item) ?: false

    override fun onOptionsMenuClosed(menu: Menu) {
        provider?.onMenuClosed(menu)
    }
}
