/*
 * Tests the network status indicator by calling the ConnectivityManager callback the activity
 * registered, with capabilities built through Robolectric. A loss shows the icon and message, both
 * animated. Later capability changes hide both and clear the icon's animation, while the transport
 * and the Wi-Fi signal level pick the icon. The checks depend on running in this order, because
 * each state builds on the one before.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mytv.dreamtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class NetworkIndicatorTest {
    /**
     * Fresh capabilities carrying the single transport given, with no signal strength set.
     */
    private static NetworkCapabilities network(int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        return capabilities;
    }

    @Test
    public void aLostNetworkBlinksTheIndicatorAndTheConnectionPicksTheIcon() {
        try (AppRunner app = AppRunner.start()) {
            // Uses the first registered callback; if none is registered, next() throws
            // NoSuchElementException.
            ConnectivityManager.NetworkCallback callback = shadowOf(app.activity.getSystemService(ConnectivityManager.class))
                    .getNetworkCallbacks().iterator().next();
            ImageView icon = app.activity.findViewById(R.id.ivTvStatus);
            TextView message = app.activity.findViewById(R.id.tvMessage);

            // The callbacks run on the main thread; the blink repeats forever, so the looper is
            // not idled while it runs.
            callback.onLost(null);
            // After a loss the icon shows the lost-Wi-Fi drawable.
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertEquals(View.VISIBLE, message.getVisibility());
            assertNotNull(icon.getAnimation());
            assertNotNull(message.getAnimation());
            assertEquals(R.drawable.ic_wifi_lost, shadowOf(icon.getDrawable()).getCreatedFromResId());

            NetworkCapabilities wifi = network(NetworkCapabilities.TRANSPORT_WIFI);
            callback.onCapabilitiesChanged(null, wifi);
            assertEquals(View.INVISIBLE, icon.getVisibility());
            assertEquals(View.INVISIBLE, message.getVisibility());
            assertNull(icon.getAnimation());
            // The icon keeps the lost drawable, since this change carries no signal strength.
            assertEquals(R.drawable.ic_wifi_lost, shadowOf(icon.getDrawable()).getCreatedFromResId());

            wifi.setSignalStrength(-70);
            ShadowWifiManager.setSignalLevelInPercent(0.75f); // Robolectric's level for any RSSI
            callback.onCapabilitiesChanged(null, wifi);
            // With the signal level set to 0.75, the third Wi-Fi icon is chosen.
            assertEquals(R.drawable.ic_signal_wifi_3, shadowOf(icon.getDrawable()).getCreatedFromResId());
            // An Ethernet transport picks the Ethernet icon, with no signal strength involved.
            callback.onCapabilitiesChanged(null, network(NetworkCapabilities.TRANSPORT_ETHERNET));
            assertEquals(R.drawable.ic_ethernet, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
