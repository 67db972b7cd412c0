/*
 * Shows the navigation host and drives the network status icon and message from a
 * NetworkViewModel. A default-network callback, registered in onCreate and removed in onDestroy,
 * turns each capability change or loss into a NetworkStatus. Key presses go to the screen the
 * navigation host shows, except that Back on the TV destination opens the exit dialog.
 */
package com.jalvavia.mytv;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.network.NetworkViewModel;
import com.jalvavia.mytv.service.broadcast.NetworkStatus;
import com.jalvavia.mytv.service.broadcast.NetworkType;
import com.jalvavia.mytv.service.broadcast.WifiSignalStrength;
import com.jalvavia.mytv.ui.exit.ExitDialog;

import com.mytv.dreamtv.R;

/** The launcher: hosts the navigation graph and the network indicator. */
public final class MainActivity extends BaseHiltActivity {
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NetworkViewModel network = new ViewModelProvider(this).get(NetworkViewModel.class);
        ImageView ivTvStatus = findViewById(R.id.ivTvStatus);
        // The status icon, the message view and the loaded blink animation are handed to the same
        // observer.
        network.getStatusLiveData().observe(this, new LiveDataObserver(0, ivTvStatus, findViewById(R.id.tvMessage),
                AnimationUtils.loadAnimation(this, R.anim.slide_blink)));
        network.getIconLiveData().observe(this, ivTvStatus::setImageResource);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network net, NetworkCapabilities capabilities) {
                network.updateStatus(connected(capabilities));
            }

            @Override
            public void onLost(Network net) {
                network.updateStatus(NetworkStatus.Disconnected.INSTANCE);
            }
        };
        // Passing a main-looper handler makes every callback, and so every updateStatus call, run
        // on the UI thread.
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback, new Handler(Looper.getMainLooper()));
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate, so the system stops holding a callback that
        // refers to this activity's view model.
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    /** The status of the default network: its type and, on Wifi, its signal level (0 to 4) where known. */
    static NetworkStatus connected(NetworkCapabilities capabilities) {
        // Ethernet takes priority even when Wifi is also reported. Any network with neither
        // transport is reported as Cellular with no signal level.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return new NetworkStatus.Connected(NetworkType.Ethernet, null);
        }
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return new NetworkStatus.Connected(NetworkType.Cellular, null);
        }
        // Either an RSSI in dBm or SIGNAL_STRENGTH_UNSPECIFIED.
        int rssi = capabilities.getSignalStrength();
        // With 5 levels, an RSSI of -50 dBm gives level 4 and -100 dBm gives level 0. The level is
        // used directly as an index into WifiSignalStrength's constants.
        return new NetworkStatus.Connected(NetworkType.Wifi, rssi == NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED
                ? null : WifiSignalStrength.values()[WifiManager.calculateSignalLevel(rssi, 5)]);
    }

    /**
     * Hands each key press to the screen shown, whose own handling of Back replaces going back. On
     * the TV screen, Back opens its menu.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the navigation host is the screen currently shown.
        Fragment screen = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The destination is checked only for Back with a screen present. Showing the dialog and
        // returning true stops the press from also navigating back.
        if (keyCode == KeyEvent.KEYCODE_BACK && screen != null
                && NavHostFragment.findNavController(host).getCurrentDestination().getId() == R.id.tvFragment) {
            new ExitDialog().show(screen.getChildFragmentManager(), null);
            return true;
        }
        // When a BaseDialogFragment handles the key, Back is consumed afterwards, so the
        // activity's own Back handling does not run as well.
        if (screen instanceof BaseDialogFragment) {
            ((BaseDialogFragment<?>) screen).onKeyDown(keyCode, event);
            if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        }
        // Other keys, and every key for screens of any other type, get the activity's default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
